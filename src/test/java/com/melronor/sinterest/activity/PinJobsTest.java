/*
 * Covers the pin screens: the home feed and its search, the detail of another user's pin and of my
 * own, saving to a board, downloading from the more-options sheet, and editing and deleting.
 * twoUsersWithPins signs Mia in, keeps Oli's id in other and gives Oli the board otherBoard with
 * two pins, Red canyon created last, so newestPin(other) opens Red canyon. openPin starts the
 * detail screen and waits until the pin name is filled, so each test acts on a loaded screen.
 */
package com.melronor.sinterest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.MediaProvider;
import com.melronor.sinterest.R;
import com.melronor.sinterest.model.PinDetailResponce;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PinJobsTest extends AppTest {
    /**
     * The board holding Oli's two pins, which are created in twoUsersWithPins.
     */
    private int otherBoard;

    @Before
    public void twoUsersWithPins() throws IOException {
        miaSignedIn();
        other = oli();
        otherBoard = createBoard(other, "Oli's travels");
        createPin(otherBoard, "Blue lake", "A lake in the hills");
        createPin(otherBoard, "Red canyon", "Rocks at dusk");
    }

    private static PinDetailActivity openPin(int pinId) {
        PinDetailActivity detail = start(PinDetailActivity.class, new Intent()
                .putExtra("pin_id", pinId).putExtra("fromProfile", false));
        // A non-empty name shows the detail answer has arrived and been bound.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvPinName)).getText().length() > 0);
        return detail;
    }

    @Test
    public void homeFeedShowsPinsAndSearchFindsOrMisses() {
        MainActivity main = start(MainActivity.class);
        RecyclerView pins = main.findViewById(R.id.rvPins);
        // At least Oli's two pins are in the feed; the check is >= because other pins may also be
        // listed.
        waitFor(() -> pins.getAdapter().getItemCount() >= 2);

        // J15: a tap opens the pin's detail.
        click(row(pins, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PinDetailActivity.class.getName(), open.getComponent().getClassName());

        // J14: a search keeps the matching pin only; a miss shows the empty text.
        TextView search = main.findViewById(R.id.etSearch);
        // Setting the text alone does not search; the IME search action at 349 runs it. "canyon"
        // matches only Red canyon, so one row remains.
        search.setText("canyon");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> pins.getAdapter().getItemCount() == 1);
        search.setText("volcano");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TextView empty = main.findViewById(R.id.tvEmptyFeed);
        // A search with no match leaves no rows and shows tvEmptyFeed with the not-found text.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Searched result not found.", empty.getText().toString());
    }

    @Test
    public void anotherUsersPinOffersSaveAndShare() throws IOException {
        PinDetailActivity detail = openPin(newestPin(other));
        assertEquals("Red canyon", ((TextView) detail.findViewById(R.id.tvPinName)).getText().toString());
        // For another user's pin the save control shows and the edit control is hidden; the owner
        // test checks the reverse.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llSave).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rlEdit).getVisibility());

        // J16: share sends the title and description to the system chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        click(detail.findViewById(R.id.llSend));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; its text carries the pin's title as
        // "Title: Red canyon".
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Title: Red canyon"));
    }

    @Test
    public void savePinToABoardThenChangeItsBoard() throws IOException {
        // Ideas is my only board, so it is row 0 in the board picker.
        int myBoard = createBoard(me, "Ideas");
        PinDetailActivity detail = openPin(newestPin(other));
        click(detail.findViewById(R.id.llSave));
        // The picker starts some time after the tap, so it is awaited before next takes it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CreatePinStepThreeActivity pick = next(detail, CreatePinStepThreeActivity.class);
        RecyclerView boards = pick.findViewById(R.id.rvBoards);
        click(row(boards, 0));
        waitFor(() -> dialogText().equals("Pin saved to Ideas"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the save dialog finishes the picker.
        assertTrue(pick.isFinishing());
        // The first board returned is Ideas, which now counts the saved pin.
        assertEquals(1, api().BoardList(map("user_id", me, "my_id", me)).execute().body().getData().get(0).getPin_count());

        // Saved already: the dialog names the board; yes removes it and opens the picker again.
        click(detail.findViewById(R.id.llSave));
        // A second save finds the pin already in Ideas, and the dialog names that board.
        waitFor(() -> dialogText().contains("already saved in Ideas"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, CreatePinStepThreeActivity.class);
        // Confirming removed the pin from Ideas before the picker reopened, so its count is back
        // to 0.
        assertEquals(0, api().BoardList(map("user_id", me, "my_id", me)).execute().body().getData().get(0).getPin_count());
        assertTrue(myBoard > 0);
    }

    @Test
    public void moreOptionsDownloadTheImage() throws IOException {
        PinDetailActivity detail = openPin(newestPin(other));
        click(detail.findViewById(R.id.rlMore));
        // rlMore opens a DialogFragment whose tvDldImage entry starts the download.
        DialogFragment options = dialogFragment(detail);
        click(options.getDialog().findViewById(R.id.tvDldImage));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.photo_download_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(MediaProvider.files.get(0).getName().matches("IMG_\\d{14}\\.jpg"));
        // The saved file has a name of IMG_, fourteen digits and .jpg, and it is not empty.
        assertTrue(MediaProvider.files.get(0).length() > 0);
    }

    @Test
    public void ownerEditsTheDescriptionThenDeletesThePin() throws IOException {
        int myBoard = createBoard(me, "Mine");
        createPin(myBoard, "Green field", "First words");
        PinDetailActivity detail = openPin(newestPin(me));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rlEdit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llSave).getVisibility());

        // J19: the edit saves and the detail reloads with the new description.
        click(detail.findViewById(R.id.rlEdit));
        // peek leaves the intent queued, so next can still start EditPinActivity from it, while
        // editIntent is kept for receiveResult and the pin_id read at 433.
        Intent editIntent = shadowOf(detail).peekNextStartedActivity();
        EditPinActivity edit = next(detail, EditPinActivity.class);
        type(edit.findViewById(R.id.etDescription), "Second words");
        // Done is pressed offline first and then online, so the edit must survive a failed save
        // and still finish on the retry.
        clickOffline(edit.findViewById(R.id.btnDone));
        click(edit.findViewById(R.id.btnDone));
        waitFor(edit::isFinishing);
        // The edit's result code and intent are passed back by hand, as the system would on
        // return, and this makes the detail reload.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TextView description = detail.findViewById(R.id.tvPinDescription);
        waitFor(() -> description.getText().toString().equals("Second words"));

        // J20: delete asks first, then the pin is gone and the detail closes.
        deleteThroughEdit(detail, EditPinActivity.class, "Pin deleted successfully");
        // Deleting through the edit screen also finishes the detail screen.
        assertTrue(detail.isFinishing());
        PinDetailResponce gone = api().PinDetail(map("pin_id", "" + editIntent.getStringExtra("pin_id"))).execute().body();
        // The server answers success "no" for the deleted pin.
        assertEquals("no", gone.getSuccess());
    }
}
