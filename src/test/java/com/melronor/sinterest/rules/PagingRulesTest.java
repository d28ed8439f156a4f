/*
 * Checks that every paged list shows each item once, in order, and loads further pages only as the
 * user scrolls to the end. Board pins, my pins, the home and following feeds, recommended users,
 * recent chats and a conversation are all covered. The scrolling helpers imitate a user's downward
 * scroll, with scrollDown as the single gesture. toTheEnd and scrollUntil repeat that gesture, and
 * scrollUntil also proves that no extra page arrives. titles and numbered build the actual and
 * expected row texts. Tests also pause and resume activities, cancel searches, go offline or make
 * the server fail, and expect the list to reload from the first page or ask for the missed page
 * again.
 */
package com.melronor.sinterest.rules;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.AllUsersActivity;
import com.melronor.sinterest.activity.BoardDetailActivity;
import com.melronor.sinterest.activity.ChatListActivity;
import com.melronor.sinterest.activity.RecentChatListActivity;
import com.melronor.sinterest.model.MessageList;
import com.melronor.sinterest.rest.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/** Every list pages by 20 on the stand-in; each shows its items once, in order, to the end. */
@RunWith(RobolectricTestRunner.class)
public class PagingRulesTest extends AppTest {
    /**
     * Each test runs as the signed-in user me.
     */
    @Before
    public void signedIn() throws IOException {
        miaSignedIn();
    }

    /** A board of mine with pins "Pin 1" to "Pin n", created in that order. */
    private int boardWithPins(int n) throws IOException {
        int board = createBoard(me, "Many");
        for (int i = 1; i <= n; i++) {
            // Pins are created from "Pin 1" upwards, so a newest-first list shows them from "Pin
            // n" down to "Pin 1".
            createPin(board, "Pin " + i, "Words");
        }
        return board;
    }

    /** A little up, then down to the end: a downward scroll that reaches the last row. */
    private static void scrollDown(RecyclerView list) {
        // At the bottom, a plain downward scroll moves nothing and reports no scroll. Moving up
        // first guarantees the downward scroll really moves and reaches the last row.
        list.scrollBy(0, -300);
        list.scrollBy(0, 5000);
    }

    /** Scrolls down until the last row shows. */
    private static void toTheEnd(RecyclerView list) {
        // Stops once the list cannot move further down, even if no new page arrived, for example
        // while offline.
        while (list.canScrollVertically(1)) {
            scrollDown(list);
        }
        settle();
    }

    /** Scrolls down to the end of the list, as a user would, until it holds this many rows. */
    private static void scrollUntil(RecyclerView list, int rows) {
        // Keeps scrolling as a user would until the item count reaches the target.
        waitFor(() -> {
            scrollDown(list);
            return list.getAdapter().getItemCount() == rows;
        });
        // Five more scrolls with settling give any extra or duplicate page a chance to load, which
        // the assertion below would catch.
        for (int i = 0; i < 5; i++) {
            scrollDown(list);
            settle();
        }
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    private static List<String> titles(RecyclerView list, int id) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling first makes row i laid out, so it can be read even far down the list.
            list.scrollToPosition(i);
            titles.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return titles;
    }

    private static List<String> numbered(String prefix, int from, int to) {
        List<String> names = new ArrayList<>();
        // The step follows the direction: numbered("Pin ", 23, 1) counts down and yields "Pin 23"
        // to "Pin 1". The loop ends when i reaches to + step, 0 in that case.
        int step = from <= to ? 1 : -1;
        for (int i = from; i != to + step; i += step) {
            names.add(prefix + i);
        }
        return names;
    }

    @Test
    public void aBoardsPinsPageToTheEndAndReloadFromTheFirstPage() throws IOException {
        // Twenty-three pins give a first page of 20 and a second page of 3.
        int board = boardWithPins(23);
        ActivityController<BoardDetailActivity> controller = Robolectric.buildActivity(BoardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BoardDetailActivity.class).putExtra("board_id", board)).setup();
        RecyclerView pins = controller.get().findViewById(R.id.rvBoardPins);
        waitFor(() -> pins.getAdapter().getItemCount() == 20);
        scrollUntil(pins, 23);

        // After a pause and resume the list starts again at the first 20, then pages to 23 without
        // duplicates.
        controller.pause().resume();
        RecyclerView again = controller.get().findViewById(R.id.rvBoardPins);
        waitFor(() -> again.getAdapter().getItemCount() == 20);
        scrollUntil(again, 23);
    }

    @Test
    public void myPinsReloadFromTheFirstPageOnReturn() throws IOException {
        boardWithPins(23);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // Tab 3 holds a pager whose page 1 is my pins list, which exists only after both are
        // shown.
        main.binding.tabs.getTabAt(3).select();
        waitFor(() -> main.findViewById(R.id.viewpager) != null);
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        waitFor(() -> main.findViewById(R.id.rvPins) != null && ((RecyclerView) main.findViewById(R.id.rvPins)).getAdapter().getItemCount() == 20);
        RecyclerView pins = main.findViewById(R.id.rvPins);
        scrollUntil(pins, 23);

        // Two pause and resume cycles check that repeated returns still end at 23 items, not more.
        for (int i = 0; i < 2; i++) {
            controller.pause().resume();
            settle();
            scrollUntil(pins, 23);
        }
        // The count label and the newest-first order must both survive the reloads.
        assertEquals("23 pins", ((TextView) main.findViewById(R.id.tvPinCount)).getText().toString());
        assertEquals(numbered("Pin ", 23, 1), titles(pins, R.id.tvTitle));
    }

    @Test
    @Config(qualifiers = "+xlarge")
    public void aTabletLoadsEveryPageOfTheHomeFeedAtOnce() throws IOException {
        boardWithPins(45);
        MainActivity main = start(MainActivity.class);
        RecyclerView pins = main.findViewById(R.id.rvPins);
        waitFor(() -> pins.getAdapter().getItemCount() == 45);
        settle();
        // The count is checked again after settling, to be sure no page was added twice.
        assertEquals(45, pins.getAdapter().getItemCount());
    }

    /** Searches the list down to one pin, then cancels: the first page comes back, once. */
    private static void searchThenCancel(MainActivity main, RecyclerView list) {
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        TextView search = main.findViewById(R.id.etSearch);
        search.setText("Pin 7");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching for one pin's title narrows the list to that pin.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(main.findViewById(R.id.tvCancel));
        // Cancel restores the first page; settling before the assertion shows that it was loaded
        // only once.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aCancelledSearchReloadsTheFirstPageOnce() throws IOException {
        boardWithPins(25);
        MainActivity main = start(MainActivity.class);
        searchThenCancel(main, main.findViewById(R.id.rvPins));

        // The following tab's feed, the same way.
        other = oli();
        // The other user follows me, so my pins fill their following feed once they sign in.
        api().UserFollowUnFollow(map("user_id", other, "following_id", me)).execute();
        signIn(other, "Oli Brook");
        MainActivity theirs = start(MainActivity.class);
        theirs.binding.tabs.getTabAt(1).select();
        waitFor(() -> theirs.findViewById(R.id.rvFollowingFeed) != null);
        RecyclerView feed = theirs.findViewById(R.id.rvFollowingFeed);
        searchThenCancel(theirs, feed);
        // The feed's first page holds the 20 newest of the 25 pins, "Pin 25" down to "Pin 6".
        assertEquals(numbered("Pin ", 25, 6), titles(feed, R.id.tvPinName));
    }

    @Test
    public void aPageMissedOfflineOrOnAFailureIsAskedForAgain() throws IOException {
        // The 45 registered users fill the recommended list as pages of 20, 20 and 5.
        for (int i = 1; i <= 45; i++) {
            register("u" + i + "@example.com", "User " + i, "pass1234");
        }
        AllUsersActivity all = start(AllUsersActivity.class);
        click(all.findViewById(R.id.tvRecommended));
        settle();
        RecyclerView users = all.findViewById(R.id.rvRecommended);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 20);
        settle();
        // Reaching the end while offline loads nothing. Once back online, scrolling must ask for
        // page two again until 40 rows show.
        online(false);
        toTheEnd(users);
        online(true);
        waitFor(() -> {
            if (users.getAdapter().getItemCount() == 40) {
                return true;
            }
            scrollDown(users);
            return false;
        });

        // BASE_URL is saved because serverFails changes it; restoring it lets the failed third
        // page be asked for again and the list reach 45.
        String stub = ApiClient.BASE_URL;
        serverFails();
        toTheEnd(users);
        ApiClient.BASE_URL = stub;
        scrollUntil(users, 45);
    }

    @Test
    public void recentChatsStopAtTheLastPage() throws IOException {
        for (int i = 1; i <= 25; i++) {
            // Each of the 25 users sends me one message, giving one recent chat per user.
            says(register("u" + i + "@example.com", "User " + i, "pass1234"), me, "Hi " + i);
        }
        RecentChatListActivity recent = start(RecentChatListActivity.class);
        RecyclerView list = recent.findViewById(R.id.rvUserList);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        scrollUntil(list, 25);
        // The list stays visible after the last page, which holds only five rows.
        assertEquals(View.VISIBLE, list.getVisibility());
        // Recent chats are ordered newest first, from "User 25" to "User 1".
        assertEquals(numbered("User ", 25, 1), titles(list, R.id.tvUserName));
    }

    @Test
    public void aConversationPagesOlderMessagesAboveAndReloadsTheNewestAfterSending() throws IOException {
        other = oli();
        for (int i = 1; i <= 45; i++) {
            says(other, me, "m" + i);
        }
        ChatListActivity chat = chatWith(other);
        RecyclerView list = chat.findViewById(R.id.rvChat);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Older messages are paged in above, and all 45 end up in oldest-first order.
        scrollUntil(list, 45);
        assertEquals(numbered("m", 1, 45), messages(chat));

        type(chat.findViewById(R.id.etMessage), "m46");
        click(chat.findViewById(R.id.rlSend));
        // After sending, only the newest 20 of the 46 messages remain loaded, "m27" to "m46".
        waitFor(() -> messages(chat).equals(numbered("m", 27, 46)));
    }

    private static List<String> messages(ChatListActivity chat) {
        List<String> texts = new ArrayList<>();
        // Reads the activity's message list directly rather than the rows, so the order and count
        // are checked without scrolling.
        for (MessageList.data message : chat.arrMessages) {
            texts.add(message.getMessage());
        }
        return texts;
    }
}
