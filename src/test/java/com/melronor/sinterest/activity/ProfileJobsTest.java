/*
 * Exercises the profile screens: another user's profile with its boards, pins, follow button and
 * block sheet, and the home screen's profile tab with its header, topics, followers and followings
 * pages. twoUsers signs Mia in, keeps Oli's id in other and gives Oli one board with one pin. It
 * also clears the static Constants.PREFERENCES_ID, so no selection carries over from an earlier
 * test. Results are checked both on screen and through the server, often via followings().
 */
package com.melronor.sinterest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.model.FollowResponse;
import com.melronor.sinterest.rest.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTest {
    @Before
    public void twoUsers() throws IOException {
        miaSignedIn();
        other = oli();
        int board = createBoard(other, "Trips");
        createPin(board, "Blue lake", "A lake in the hills");
        Constants.PREFERENCES_ID.clear();
    }

    private FollowResponse followings() throws IOException {
        return api().FollowList(map("user_id", me, "my_id", me, "type", "1")).execute().body();
    }

    private static OtherUserActivity profileOf(String userId) {
        OtherUserActivity profile = start(OtherUserActivity.class, new Intent().putExtra("user_id", userId));
        // The user name being filled shows the profile answer has been bound.
        waitFor(() -> ((TextView) profile.findViewById(R.id.tvUserName)).getText().length() > 0);
        return profile;
    }

    /** The profile tab of the home screen, on the page at this position. */
    private static MainActivity profileTabAt(int page) {
        MainActivity main = start(MainActivity.class);
        main.binding.tabs.getTabAt(3).select();
        waitFor(() -> main.findViewById(R.id.viewpager) != null);
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(page);
        // settle lets the selected page create its views and load.
        settle();
        return main;
    }

    @Test
    public void anotherUsersProfileShowsBoardsAndPinsAndFollowToggles() throws IOException {
        OtherUserActivity profile = profileOf(other);
        assertEquals("Oli Brook", ((TextView) profile.findViewById(R.id.tvUserName)).getText().toString());
        Button follow = profile.findViewById(R.id.btnFollow);
        assertEquals("0 Follow", follow.getText().toString());
        View board = row(profile.findViewById(R.id.rvBoards), 0);
        assertEquals("Trips", ((TextView) board.findViewById(R.id.tvName)).getText().toString());
        // Page 1 of the profile's pager holds the pins list, which only exists once that page is
        // shown.
        profile.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        waitFor(() -> profile.findViewById(R.id.rvPins) != null);
        row(profile.findViewById(R.id.rvPins), 0);

        // J32: follow, then unfollow, from the profile.
        click(follow);
        waitFor(() -> follow.getText().toString().equals("Following"));
        assertEquals(1, followings().getData().size());
        click(follow);
        waitFor(() -> follow.getText().toString().equals("0 Follow"));
        assertEquals(0, followings().getData().size());

        // A profile left before its answer came fills nothing in.
        synchronized (server) {
            Robolectric.buildActivity(OtherUserActivity.class, new Intent(profile, OtherUserActivity.class)
                    .putExtra("user_id", other)).setup().pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void blockThenUnblockFromTheSheet() throws IOException {
        OtherUserActivity profile = profileOf(other);
        View flag = profile.findViewById(R.id.rlFlag);
        // Cancelled with its button, then with Back: the flag works again each time.
        click(flag);
        click(dialogFragment(profile).getDialog().findViewById(R.id.btnCancel));
        settle();
        assertTrue(flag.isEnabled());
        click(flag);
        dialogFragment(profile).getDialog().cancel();
        settle();
        assertTrue(flag.isEnabled());
        click(flag);
        DialogFragment sheet = dialogFragment(profile);
        assertEquals("Block Oli Brook?", ((TextView) sheet.getDialog().findViewById(R.id.tvBlockUserName)).getText().toString());
        click(sheet.getDialog().findViewById(R.id.btnBlock));
        waitFor(() -> dialogText().equals("User blocked successfully"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Once Oli is blocked, a follow attempt gets success "no".
        assertEquals("no", api().UserFollowUnFollow(map("user_id", me, "following_id", other)).execute().body().getSuccess());

        click(profile.findViewById(R.id.rlFlag));
        DialogFragment again = dialogFragment(profile);
        // Opening the sheet again offers the reverse action, with the same block button.
        assertEquals("Unblock Oli Brook?", ((TextView) again.getDialog().findViewById(R.id.tvBlockUserName)).getText().toString());
        click(again.getDialog().findViewById(R.id.btnBlock));
        waitFor(() -> dialogText().equals("User unblocked successfully"));
    }

    @Test
    public void myFollowersCanBeFollowedBackAndMyFollowingsUnfollowed() throws IOException {
        // Oli following me gives me one follower to follow back.
        api().UserFollowUnFollow(map("user_id", other, "following_id", me)).execute();
        MainActivity main = profileTabAt(3);
        TextView followers = main.findViewById(R.id.tvFollowersCount);
        waitFor(() -> followers.getText().toString().equals("1 followers"));
        View follower = row(main.findViewById(R.id.rvFollowers), 0);
        assertEquals("Oli Brook", ((TextView) follower.findViewById(R.id.tvUserName)).getText().toString());
        click(follower.findViewById(R.id.tvFollow));
        RecyclerView followerList = main.findViewById(R.id.rvFollowers);
        // Following back removes Oli's row from the followers page, and followings() on the server
        // now holds him.
        waitFor(() -> followerList.getAdapter().getItemCount() == 0);
        assertEquals(1, followings().getData().size());

        // J35: the followings page unfollows.
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(4);
        settle();
        RecyclerView followingList = main.findViewById(R.id.rvFollowing);
        click(row(followingList, 0).findViewById(R.id.tvFollowing));
        // Unfollowing from page 4 empties both the list and the server's followings.
        waitFor(() -> followingList.getAdapter().getItemCount() == 0);
        assertEquals(0, followings().getData().size());
    }

    @Test
    public void headerShowsMyNameAndCounts() throws IOException {
        api().UserFollowUnFollow(map("user_id", me, "following_id", other)).execute();
        MainActivity main = profileTabAt(0);
        TextView following = main.findViewById(R.id.tvFollowingCount);
        waitFor(() -> following.getText().toString().equals("1 following"));
        assertEquals("Mia Stone", ((TextView) main.findViewById(R.id.tvFullName)).getText().toString());
        assertEquals("0 followers", ((TextView) main.findViewById(R.id.tvFollowersCount)).getText().toString());
        // The following count is also stored in Prefs under Constants.FOLLOWING.
        assertEquals("1", Prefs.getString(Constants.FOLLOWING, ""));
    }

    @Test
    public void topicsAreAddedThenRemovedDownToFive() throws IOException {
        MainActivity main = profileTabAt(2);
        RecyclerView topics = main.findViewById(R.id.rvTopics);
        // The account starts with five topics; at five, a topic's remove control is disabled.
        waitFor(() -> topics.getAdapter().getItemCount() == 5);
        assertTrue(!row(topics, 0).findViewById(R.id.tvFollowing).isEnabled());

        click(main.findViewById(R.id.btnMoreTopics));
        Intent more = shadowOf(main).peekNextStartedActivity();
        // The more-topics launch carries update=true, so PreferencesActivity adds to the selection
        // instead of starting a fresh one.
        assertTrue(more.getBooleanExtra("update", false));
        PreferencesActivity add = next(main, PreferencesActivity.class);
        RecyclerView grid = add.findViewById(R.id.rvPreferences);
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        click(row(grid, 0));
        click(add.findViewById(R.id.btnDone));
        waitFor(add::isFinishing);
        // Picking one more topic stores six ids in Prefs.
        assertEquals("1,2,3,4,5,6", Prefs.getString(Constants.SELECTED_PREFERENCES, ""));

        MainActivity back = profileTabAt(2);
        RecyclerView six = back.findViewById(R.id.rvTopics);
        waitFor(() -> six.getAdapter().getItemCount() == 6);
        View first = row(six, 0);
        // At six topics, removing is allowed again.
        assertTrue(first.findViewById(R.id.tvFollowing).isEnabled());
        // A removal the server does not take leaves the topic chosen.
        String stub = ApiClient.BASE_URL;
        serverFails();
        click(first.findViewById(R.id.tvFollowing));
        // A failed removal shows the failure dialog and keeps the first topic chosen.
        waitFor(() -> dialogText().equals(back.getString(R.string.failure_response)));
        pressDialog(DialogInterface.BUTTON_NEGATIVE);
        ApiClient.BASE_URL = stub;
        click(row(six, 1).findViewById(R.id.tvFollowing));
        // Removing the second row's topic leaves five. A fresh login returns the server's stored
        // selection, which shows id 1 survived the failed attempt.
        waitFor(() -> six.getAdapter().getItemCount() == 5);
        assertEquals("1,3,4,5,6", api().Login(map("email", "mia@example.com", "password",
                com.melronor.sinterest.helper.Utils.get_SHA_512_SecurePassword("mypass12", ""), "device_token", "",
                "device_type", "0")).execute().body().getData().getSelected_preference());
    }
}
