/*
 * Robolectric tests of the rules for pins and boards. Each test starts signed in through the
 * shared AppTest helpers, which also supply the me id. The UI tests drive screens with start,
 * type, click and waitFor, then check adapter counts, field errors or dialog texts. The last test
 * skips the screens and checks where a pin saved twice ends up by calling the API directly.
 */
package com.melronor.sinterest.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.MediaProvider;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.BoardDetailActivity;
import com.melronor.sinterest.activity.CreateBoardActivity;
import com.melronor.sinterest.activity.CreatePinStepOneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PinRulesTest extends AppTest {
    @Before
    public void signedIn() throws IOException {
        miaSignedIn();
    }

    @Test
    public void homePagingStopsAtTheLastPage() throws IOException {
        // 25 pins are two pages of 20: scrolling on past the end must not fetch a page again.
        int board = createBoard(me, "Many");
        // All 25 pins go into one board owned by me, so the home feed has more than one page to
        // load.
        for (int i = 0; i < 25; i++) {
            createPin(board, "Pin " + i, "Number " + i);
        }
        MainActivity main = start(MainActivity.class);
        RecyclerView pins = main.findViewById(R.id.rvPins);
        // The first page must be fully shown before scrolling, or the scroll could run against a
        // list that is only partly loaded.
        waitFor(() -> pins.getAdapter().getItemCount() == 20);
        // A scroll far longer than the list reaches its end, which must load the second page
        // holding the other 5 pins.
        pins.scrollBy(0, 100000);
        waitFor(() -> pins.getAdapter().getItemCount() == 25);
        // Three more scrolls past the end, each followed by settle so any request it starts has
        // finished. If any of them loaded a page again, the count checked below would not be 25.
        for (int i = 0; i < 3; i++) {
            pins.scrollBy(0, 100000);
            settle();
        }
        assertEquals(25, pins.getAdapter().getItemCount());
    }

    @Test
    public void emptyBoardsShowTheirEmptyText() throws IOException {
        MainActivity main = start(MainActivity.class);
        // With no board created yet in this test, the tab at index 3 must show tvEmpty carrying
        // the empty_board text.
        main.binding.tabs.getTabAt(3).select();
        // tvEmpty may not be inflated yet, so the null check comes before the cast and waitFor
        // polls until both hold.
        waitFor(() -> main.findViewById(R.id.tvEmpty) != null
                && ((TextView) main.findViewById(R.id.tvEmpty)).getText().toString().equals(main.getString(R.string.empty_board)));

        int board = createBoard(me, "Nothing yet");
        BoardDetailActivity detail = start(BoardDetailActivity.class, new Intent().putExtra("board_id", board));
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvPinsCount)).getText().toString().equals("0 pins"));
        // settle lets any pending load finish, so the count of 0 below is final rather than read
        // before loading.
        settle();
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rvBoardPins)).getAdapter().getItemCount());
    }

    @Test
    public void aPinNeedsAnImageAndATitleAndABoardNeedsAName() throws IOException {
        CreatePinStepOneActivity one = start(CreatePinStepOneActivity.class);
        type(one.findViewById(R.id.etTitle), "Sea");
        // There is a title but no image, so the image check must answer first, in a dialog.
        click(one.findViewById(R.id.tvNext));
        assertEquals(one.getString(R.string.pin_image_blank_msg), dialogText());
        click(one.findViewById(R.id.ivPinImage));
        // Tapping the image starts an activity for a result. The test answers it with RESULT_OK
        // and a file registered through MediaProvider, as if the user had picked it.
        Intent pick = shadowOf(one).getNextStartedActivityForResult().intent;
        shadowOf(one).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaProvider.add(imageFile("sea.jpg"))));
        // Takes whatever the picked image started, so the assertNull below sees only what the
        // second Next tap starts.
        shadowOf(one).getNextStartedActivity();
        // A title of only spaces counts as blank: the error goes on etTitle itself and no next
        // screen is started.
        type(one.findViewById(R.id.etTitle), "  ");
        click(one.findViewById(R.id.tvNext));
        assertEquals(one.getString(R.string.pin_title_blank_msg), String.valueOf(((EditText) one.findViewById(R.id.etTitle)).getError()));
        assertNull(shadowOf(one).getNextStartedActivity());

        CreateBoardActivity create = start(CreateBoardActivity.class);
        click(create.findViewById(R.id.tvCreate));
        assertEquals(create.getString(R.string.board_name_blank_msg), String.valueOf(((EditText) create.findViewById(R.id.etBoardName)).getError()));
        // A board named Trips exists first, so typing trips shows that the duplicate check ignores
        // letter case. That answer comes back asynchronously, hence waitFor.
        createBoard(me, "Trips");
        type(create.findViewById(R.id.etBoardName), "trips");
        click(create.findViewById(R.id.tvCreate));
        waitFor(() -> dialogText().equals("Board already exists"));
    }

    @Test
    public void aPinSavedTwiceStaysOnlyInTheLastBoard() throws IOException {
        other = oli();
        createPin(createBoard(other, "Theirs"), "Blue lake", "Water");
        // newestPin gives a number, and the "" + turns it into the string that map takes.
        String pin = "" + newestPin(other);
        int first = createBoard(me, "First");
        int second = createBoard(me, "Second");
        // The same pin is saved by me into first, then into second.
        api().SavePinToBoard(map("user_id", me, "pin_id", pin, "board_id", "" + first)).execute();
        api().SavePinToBoard(map("user_id", me, "pin_id", pin, "board_id", "" + second)).execute();
        // The pin moves rather than being added twice: first now lists 0 pins and second lists 1.
        assertEquals(0, api().PinsList(map("page", "1", "user_id", "", "board_id", "" + first, "search_text", "", "my_id", me)).execute().body().getData().size());
        assertEquals(1, api().PinsList(map("page", "1", "user_id", "", "board_id", "" + second, "search_text", "", "my_id", me)).execute().body().getData().size());
        // CheckPinIsAddedOrNot names the single board that holds the pin now.
        assertEquals("Second", api().CheckPinIsAddedOrNot(map("user_id", me, "pin_id", pin, "is_delete", "0")).execute().body().getData().getBoard_name());
    }
}
