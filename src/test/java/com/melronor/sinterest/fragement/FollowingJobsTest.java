/*
 * Exercises the following tab and the all-users screen for a signed-in user (me) and one other
 * user who owns a board with one pin. Before each test, aUserWithPins sets up that shared state.
 * followingTab opens the tab and waits for its views, so each test starts from the same point.
 * Follow state is changed either through the UI or directly with UserFollowUnFollow, then checked
 * in rows, buttons and server lists.
 */
package com.melronor.sinterest.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.AllUsersActivity;
import com.melronor.sinterest.activity.ChatListActivity;
import com.melronor.sinterest.activity.OtherUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

/**
 * The fields me and other come from AppTest and hold the two user ids used throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowingJobsTest extends AppTest {
    @Before
    public void aUserWithPins() throws IOException {
        miaSignedIn();
        // Creating the board and pin for the other user gives the following feed something to show
        // once that user is followed.
        other = oli();
        int board = createBoard(other, "Trips");
        createPin(board, "Blue lake", "A lake in the hills");
    }

    private static MainActivity followingTab() {
        MainActivity main = start(MainActivity.class);
        // Tab index 1 is the following tab; its views appear only after the tab's content is
        // created, hence the wait.
        main.binding.tabs.getTabAt(1).select();
        waitFor(() -> main.findViewById(R.id.rvFollowingFeed) != null);
        return main;
    }

    @Test
    public void withNobodyFollowedTheDirectoryLeadsToTheFeed() {
        MainActivity main = followingTab();
        View noFollowings = main.findViewById(R.id.llNoAnyFollowings);
        // With nobody followed, the empty panel shows along with a list of users to follow, whose
        // first row is the other user.
        waitFor(() -> noFollowings.getVisibility() == View.VISIBLE);
        RecyclerView users = main.findViewById(R.id.rvFollowing);
        View user = row(users, 0);
        assertEquals("Oli Brook", ((TextView) user.findViewById(R.id.tvUserName)).getText().toString());

        // Following someone shows "view following feed", which opens the feed with their pin.
        click(user.findViewById(R.id.btnFollow));
        View feedButton = main.findViewById(R.id.llViewFollowingFeedButton);
        waitFor(() -> feedButton.getVisibility() == View.VISIBLE);
        // The feed button appears only after a follow, and opening it shows the followed user's
        // pin.
        click(main.findViewById(R.id.btnViewFolloingFeed));
        RecyclerView feed = main.findViewById(R.id.rvFollowingFeed);
        View pin = row(feed, 0);
        assertEquals("Blue lake", ((TextView) pin.findViewById(R.id.tvPinName)).getText().toString());
        // The board label is "save to " followed by the board's name.
        assertEquals("save to Trips", ((TextView) pin.findViewById(R.id.tvBoardName)).getText().toString());
    }

    @Test
    public void aUserRowTakesBackTheFollowStatusChangedInTheProfile() {
        MainActivity main = followingTab();
        RecyclerView users = main.findViewById(R.id.rvFollowing);
        TextView follow = row(users, 0).findViewById(R.id.btnFollow);
        click(follow);
        waitFor(() -> follow.getText().toString().equals(main.getString(R.string.label_tv_following)));
        click(row(users, 0));
        // The profile is opened for a result, so the row can be refreshed from whatever the
        // profile reports back.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        OtherUserActivity profile = start(OtherUserActivity.class, opened.intent);
        Button profileFollow = profile.findViewById(R.id.btnFollow);
        waitFor(() -> profileFollow.getText().toString().equals("Following"));
        click(profileFollow);
        // After unfollowing in the profile, its button shows the follower count before Follow.
        waitFor(() -> profileFollow.getText().toString().equals("0 Follow"));
        click(profile.findViewById(R.id.rlBack));
        // Delivers the profile's result code and intent to main, as returning from the profile
        // would, so the row can pick up the new state.
        shadowOf(main).receiveResult(opened.intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        waitFor(() -> ((TextView) row(users, 0).findViewById(R.id.btnFollow)).getText().toString()
                .equals(main.getString(R.string.label_btn_follow)));
    }

    @Test
    public void feedRowsOpenTheOwnersProfileAndChat() throws IOException {
        // The follow is made through the API before the tab opens, so the feed loads with the pin
        // on first display.
        api().UserFollowUnFollow(map("user_id", me, "following_id", other)).execute();
        MainActivity main = followingTab();
        View pin = row(main.findViewById(R.id.rvFollowingFeed), 0);
        click(pin.findViewById(R.id.llUserDetail));
        // getNextStartedActivity consumes the intent, so the chat check below sees only the chat
        // launch.
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other, profile.getStringExtra("user_id"));
        click(pin.findViewById(R.id.ivMessage));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the receiver's id and display name.
        assertEquals(other, chat.getStringExtra("receiverId"));
        assertEquals("Oli Brook", chat.getStringExtra("receiver_name"));

        // J21: a search that matches nothing says so.
        TextView search = main.findViewById(R.id.etSearch);
        search.setText("desert");
        // Submitting through the search action triggers the feed search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TextView empty = main.findViewById(R.id.tvEmptyFeed);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.empty_search), empty.getText().toString());
    }

    @Test
    public void allUsersListsFollowingsToUnfollowAndRecommendationsToFollow() throws IOException {
        String third = register("tia@example.com", "Tia Lund", "tipass12");
        api().UserFollowUnFollow(map("user_id", me, "following_id", other)).execute();
        AllUsersActivity all = start(AllUsersActivity.class);
        RecyclerView following = all.findViewById(R.id.rvUsers);
        View row = row(following, 0);
        assertEquals("Oli Brook", ((TextView) row.findViewById(R.id.tvUserName)).getText().toString());
        // Unfollowing from the followings list removes the row, and the server's followings feed
        // then reports no pins.
        click(row.findViewById(R.id.tvFollowing));
        waitFor(() -> following.getAdapter().getItemCount() == 0);
        assertEquals("no", api().getFollowingsPins(map("page", "1", "search_text", "", "user_id", me)).execute().body().getSuccess());

        click(all.findViewById(R.id.tvRecommended));
        settle();
        RecyclerView recommended = all.findViewById(R.id.rvRecommended);
        // The recommended list loads after its tab is chosen; it holds the two other users.
        waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 2);
        click(row(recommended, 0).findViewById(R.id.btnFollow));
        // Following from the recommended list makes the server record a second push; the test
        // waits for it before checking the follow list.
        waitFor(() -> server.pushes().size() == 2);
        // The follow list of type "1" for me holds exactly the one user just followed.
        assertEquals(1, api().FollowList(map("user_id", me, "my_id", me, "type", "1")).execute().body().getData().size());
        assertTrue(third.length() > 0);
    }
}
