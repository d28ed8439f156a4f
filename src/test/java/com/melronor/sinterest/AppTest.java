package com.melronor.sinterest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.melronor.sinterest.activity.ChatListActivity;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.BoardListResponse;
import com.melronor.sinterest.model.CreatePinResponse;
import com.melronor.sinterest.model.SignUpResponse;
import com.melronor.sinterest.rest.ApiInterface;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * What every job test shares: the backend stand-in started in-process (a new one per test),
 * ApiClient pointed at it, and waits that let the app's own callbacks run on the main looper.
 */
public abstract class AppTest {
    protected static StubServer server;
    private static HttpServer failing;

    @Before
    public void startServer() throws IOException {
        server = new StubServer(0);
        server.start();
        ApiClient.BASE_URL = server.baseUrl();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void stopServer() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
            failing = null;
        }
    }

    /** Points the app at a server that answers every request with an error status. */
    protected static void serverFails() throws IOException {
        failing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        ApiClient.BASE_URL = "http://localhost:" + failing.getAddress().getPort() + "/";
    }

    /** Takes the device off the network, or back on it. */
    protected static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps the button with the device offline: nothing is sent, and the button stays for a retry. */
    protected static void clickOffline(View button) {
        online(false);
        click(button);
        assertTrue(button.isEnabled());
        online(true);
    }

    /** Whether the app's process counts as shown on screen, as the device reports it. */
    protected static void inForeground(boolean shown) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.importance = shown ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(process));
    }

    /** Runs the main looper until the condition holds, while the app's requests come back. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets requests in flight come back when there is nothing particular to wait for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(
                RuntimeEnvironment.getApplication(), type)).setup();
        return controller.get();
    }

    /** The activity the given one started last, then started for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
    }

    /** The row view at this adapter position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog fragment the activity shows, once its dialog is up. */
    protected static DialogFragment dialogFragment(FragmentActivity activity) {
        waitFor(() -> find(activity.getSupportFragmentManager()) != null);
        return find(activity.getSupportFragmentManager());
    }

    private static DialogFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return (DialogFragment) fragment;
            }
            DialogFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    protected static void type(View editText, String text) {
        ((TextView) editText).setText(text);
    }

    /** The message of the dialog shown last (the app's DialogAlert dialogs). */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Presses a button of the dialog shown last: DialogInterface.BUTTON_POSITIVE is "yes" / "ok". */
    protected static void pressDialog(int which) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Deletes through the edit screen that a detail screen's edit button opens: Delete, yes, then
     * ok on the given answer, whose result the detail screen then receives.
     */
    protected static void deleteThroughEdit(Activity detail, Class<? extends Activity> edit, String answer) {
        click(detail.findViewById(R.id.rlEdit));
        Intent deleteIntent = shadowOf(detail).peekNextStartedActivity();
        Activity delete = next(detail, edit);
        click(delete.findViewById(R.id.btnDelete));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogText().equals(answer));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        shadowOf(detail).receiveResult(deleteIntent, shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
    }

    protected static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    protected static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Registers a user on the server with five topics, and returns its id. */
    protected static String register(String email, String fullName, String password) throws IOException {
        SignUpResponse answer = api().SignUp(map("email", email, "full_name", fullName, "gender", "2", "age", "30",
                "register_type", "0", "password", Utils.get_SHA_512_SecurePassword(password, ""))).execute().body();
        assertEquals(answer.getMessage(), "yes", answer.getSuccess());
        String id = "" + answer.getData().getUserId();
        api().SavePreferences(map("user_id", id, "preference_ids", "1,2,3,4,5")).execute();
        return id;
    }

    /** Mia, the app's signed-in user, and Oli, a second user, once a test registers them. */
    protected String me, other;

    /** Registers Mia and signs the app in as her. */
    protected void miaSignedIn() throws IOException {
        me = register("mia@example.com", "Mia Stone", "mypass12");
        signIn(me, "Mia Stone");
    }

    /** Registers Oli, who is known to the server only, and returns his id. */
    protected static String oli() throws IOException {
        return register("oli@example.com", "Oli Brook", "otpass12");
    }

    /** Signs the app in as this user, as a login would. */
    protected static void signIn(String userId, String fullName) {
        Prefs.putString(Constants.USER_ID, userId);
        Prefs.putString(Constants.FULL_NAME, fullName);
        Prefs.putString(Constants.SELECTED_PREFERENCES, "1,2,3,4,5");
    }

    protected static int createBoard(String userId, String name) throws IOException {
        api().CreateBoard(map("user_id", userId, "name", name)).execute();
        BoardListResponse boards = api().BoardList(map("user_id", userId, "my_id", userId)).execute().body();
        return boards.getData().get(0).getBoard_id();
    }

    private static MultipartBody.Part part(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    /** Creates a pin in the board, as the pin screens send it. */
    protected static void createPin(int boardId, String title, String description) throws IOException {
        File image = imageFile(title.replace(' ', '_') + ".jpg");
        CreatePinResponse answer = api().CreatePin(part("board_id", "" + boardId), part("title", title),
                part("description", description), part("web", "example.com"), part("pin_id", ""),
                part("preference_id", "1"), MultipartBody.Part.createFormData("image", image.getName(),
                        RequestBody.create(image, MediaType.parse("image/jpg")))).execute().body();
        assertEquals(answer.getMessage(), "yes", answer.getSuccess());
    }

    /** Sends a text message on the server, as the chat screen sends one. */
    protected static void says(String from, String to, String text) throws IOException {
        api().sendMessage(part("sender_id", from), part("receiver_id", to), part("message_type", "0"),
                part("message", text)).execute();
    }

    /** The chat screen with this user, as a row or a profile opens it. */
    protected static ChatListActivity chatWith(String userId) {
        return start(ChatListActivity.class, new Intent().putExtra("receiverId", userId)
                .putExtra("receiver_name", "Oli Brook").putExtra("receiver_image", ""));
    }

    /** The newest pin of the feed. */
    protected static int newestPin(String userId) throws IOException {
        return api().PinsList(map("page", "1", "user_id", userId, "board_id", "", "search_text", "", "my_id", userId))
                .execute().body().getData().get(0).getId();
    }

    /** A small JPEG file the app can upload. */
    protected static File imageFile(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
