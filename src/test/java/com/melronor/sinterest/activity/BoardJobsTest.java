/*
 * Drives board and pin jobs through the real screens against the in-process server, with Mia
 * signed in. Each test seeds data through api(), opens screens with start or next, and checks the
 * outcome both on screen and by querying the server. Screens started one after another are
 * separate activities, so results are handed back by hand with receiveResult, using an intent
 * saved by peekNextStartedActivity before next consumes it.
 */
package com.melronor.sinterest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.MediaProvider;
import com.melronor.sinterest.R;
import com.melronor.sinterest.model.BoardListResponse;
import com.melronor.sinterest.model.PinDetailResponce;
import com.melronor.sinterest.model.PinsResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest extends AppTest {
    @Before
    public void signedIn() throws IOException {
        // Each test begins with a fresh server and Mia registered with five topics, and fills the
        // field me with her id.
        miaSignedIn();
    }

    private BoardListResponse boards() throws IOException {
        // This asks for Mia's boards as seen by Mia herself, straight from the server, to check
        // what the screens saved.
        return api().BoardList(map("user_id", me, "my_id", me)).execute().body();
    }

    private static MainActivity profileTab() {
        MainActivity main = start(MainActivity.class);
        // Tab index 3 is the profile tab. Its content is a view pager that appears only after the
        // tab is selected, hence the wait.
        main.binding.tabs.getTabAt(3).select();
        waitFor(() -> main.findViewById(R.id.viewpager) != null);
        return main;
    }

    @Test
    public void createABoardFromTheProfileTab() throws IOException {
        MainActivity main = profileTab();
        // rlAdd opens a chooser dialog fragment, and dialogFragment waits until its dialog exists
        // before the test taps the board option.
        click(main.findViewById(R.id.rlAdd));
        DialogFragment chooser = dialogFragment(main);
        click(chooser.getDialog().findViewById(R.id.tvBoard));
        CreateBoardActivity create = next(main, CreateBoardActivity.class);
        type(create.findViewById(R.id.etBoardName), "Recipes");
        click(create.findViewById(R.id.tvCreate));
        waitFor(create::isFinishing);
        // The create screen reports RESULT_OK, and the new board is Mia's only board, so it is at
        // index 0.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("Recipes", boards().getData().get(0).getName());
    }

    @Test
    public void myBoardsOpenTheBoardWhichIsRenamedThenDeleted() throws IOException {
        // The board gets a pin, so the detail screen's count reads "1 pin" in the singular.
        int board = createBoard(me, "Garden");
        createPin(board, "Roses", "Red ones");
        MainActivity main = profileTab();
        RecyclerView grid = main.findViewById(R.id.rvBoards);
        click(row(grid, 0));
        // The test reads the intent of the tapped grid row and starts the detail screen from it,
        // so the board_id extra passed along is the one checked.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(board, open.getIntExtra("board_id", 0));
        BoardDetailActivity detail = start(BoardDetailActivity.class, open);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvBoardName)).getText().toString().equals("Garden"));
        assertEquals("1 pin", ((TextView) detail.findViewById(R.id.tvPinsCount)).getText().toString());
        RecyclerView pins = detail.findViewById(R.id.rvBoardPins);
        // This waits only until the pin row is laid out, which shows that the board's pins loaded.
        row(pins, 0);

        // J27: rename.
        click(detail.findViewById(R.id.rlEdit));
        // The intent is peeked first because next consumes it, and receiveResult later needs that
        // same intent to match the request.
        Intent editIntent = shadowOf(detail).peekNextStartedActivity();
        EditBoardActivity edit = next(detail, EditBoardActivity.class);
        type(edit.findViewById(R.id.etBoardName), "Flowers");
        // An offline tap must send nothing and leave Done enabled, so the tap after it can still
        // save the name.
        clickOffline(edit.findViewById(R.id.btnDone));
        click(edit.findViewById(R.id.btnDone));
        waitFor(edit::isFinishing);
        // The edit screen's result is delivered to the detail screen by hand; the detail screen
        // then reloads and shows the new name.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvBoardName)).getText().toString().equals("Flowers"));

        // J28: delete, after a yes, takes its pins with it and closes the board.
        deleteThroughEdit(detail, EditBoardActivity.class, "Board deleted successfully");
        // After the confirmed delete, the detail screen closes itself and the server holds no
        // boards for Mia.
        assertTrue(detail.isFinishing());
        assertEquals(0, boards().getData().size());
    }

    @Test
    public void myPinsTabCountsMyPins() throws IOException {
        int board = createBoard(me, "Garden");
        createPin(board, "Roses", "Red ones");
        createPin(board, "Tulips", "Yellow ones");
        MainActivity main = profileTab();
        // Page 1 of the profile pager is the pins page. Its views exist only once it is shown, so
        // the wait checks that tvPinCount exists before reading it.
        main.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        waitFor(() -> main.findViewById(R.id.tvPinCount) != null
                && ((TextView) main.findViewById(R.id.tvPinCount)).getText().toString().equals("2 pins"));
        RecyclerView pins = main.findViewById(R.id.rvPins);
        click(row(pins, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PinDetailActivity.class.getName(), open.getComponent().getClassName());
        // Opening a pin from the profile marks the intent with fromProfile, which the pin detail
        // screen receives.
        assertTrue(open.hasExtra("fromProfile"));
    }

    private static PinDetailResponce.PinDetailModel detail(int pinId) throws IOException {
        // This fetches one pin's details from the server, to check the stored title and
        // description.
        return api().PinDetail(map("pin_id", "" + pinId)).execute().body().getData();
    }

    /** Steps one and two of a new pin, up to the board picker of step three. */
    private static CreatePinStepThreeActivity pinUpToTheBoardPicker(String title, String description) throws IOException {
        CreatePinStepOneActivity one = start(CreatePinStepOneActivity.class);
        click(one.findViewById(R.id.ivPinImage));
        // Tapping the image opens a picker for a result. The test answers with a content URI from
        // MediaProvider, as a gallery would.
        Intent pick = shadowOf(one).getNextStartedActivityForResult().intent;
        shadowOf(one).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaProvider.add(imageFile("sea.jpg"))));
        type(one.findViewById(R.id.etTitle), title);
        type(one.findViewById(R.id.etDescription), description);
        type(one.findViewById(R.id.etWebsite), "sea.example.com");
        click(one.findViewById(R.id.tvNext));

        CreatePinStepTwoActivity two = next(one, CreatePinStepTwoActivity.class);
        RecyclerView topics = two.findViewById(R.id.rvCategory);
        TextView next = two.findViewById(R.id.tvNext);
        // Step two keeps Next disabled until a topic is picked; tapping topic row 2 enables it, as
        // the assert checks.
        click(row(topics, 2));
        assertTrue(next.isEnabled());
        click(next);
        return next(two, CreatePinStepThreeActivity.class);
    }

    @Test
    public void createAPinInThreeStepsIntoABoardMadeOnTheWay() throws IOException {
        CreatePinStepThreeActivity three = pinUpToTheBoardPicker("Sea cliffs", "Waves below");
        click(three.findViewById(R.id.llCreateBoard));
        // The create-board screen is started for a result, so its result goes back to step three,
        // which then lists the new board.
        Intent newBoard = shadowOf(three).getNextStartedActivityForResult().intent;
        CreateBoardActivity create = start(CreateBoardActivity.class, newBoard);
        type(create.findViewById(R.id.etBoardName), "Coast");
        click(create.findViewById(R.id.tvCreate));
        waitFor(create::isFinishing);
        shadowOf(three).receiveResult(newBoard, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        // Coast is Mia's only board, so row 0 is it. Tapping the row saves the pin there and
        // closes step three.
        click(row(three.findViewById(R.id.rvBoards), 0));
        waitFor(three::isFinishing);
        // Saving sets isSavePin on the step one and step two instances reached through
        // getInstance.
        assertTrue(CreatePinStepOneActivity.getInstance().isSavePin && CreatePinStepTwoActivity.getInstance().isSavePin);

        // A pin with no description has none.
        CreatePinStepThreeActivity bare = pinUpToTheBoardPicker("Sea stack", "");
        // Coast exists by now and stays Mia's only board, so row 0 again saves into it.
        click(row(bare.findViewById(R.id.rvBoards), 0));
        waitFor(bare::isFinishing);

        PinsResponse mine = api().PinsList(map("page", "1", "user_id", me, "board_id", "", "search_text", "", "my_id", me)).execute().body();
        // The feed lists newest first: index 0 is Sea stack, made second, and index 1 is Sea
        // cliffs.
        assertEquals("Sea stack", detail(mine.getData().get(0).getId()).getTitle());
        assertEquals("", detail(mine.getData().get(0).getId()).getDescription());
        assertEquals("Waves below", detail(mine.getData().get(1).getId()).getDescription());
        assertEquals("Coast", boards().getData().get(0).getName());
        // Both pins landed in Coast, so its pin_count is 2.
        assertEquals(2, boards().getData().get(0).getPin_count());
    }
}
