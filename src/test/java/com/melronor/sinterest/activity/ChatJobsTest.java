/*
 * Drives the notifications tab, the recent chats list, the one-to-one chat screen, the full-screen
 * image viewer and the push handler under Robolectric, against the server reached through api()
 * and server. Each test starts from the state set up in twoUsers, seeds more data with direct
 * server calls, opens a screen and acts on its views. It then checks both the rows shown and what
 * the server reports afterwards. The push tests read the pushes the server recorded, replay them
 * through deliver, and inspect what was posted to the shadow NotificationManager.
 */
package com.melronor.sinterest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.MediaProvider;
import com.melronor.sinterest.R;
import com.melronor.sinterest.model.MessageList;
import com.melronor.sinterest.model.UserChatList;
import com.melronor.sinterest.notification.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppTest {
    @Before
    public void twoUsers() throws IOException {
        miaSignedIn();
        // other is an inherited field; setting it here gives every test and the helpers below the
        // same pair of users, me and other.
        other = oli();
    }

    /**
     * Reads page 0 of the conversation between me and other straight from the server, so the
     * stored messages are checked apart from the adapter; the image checks below find the latest
     * message at index 0.
     */
    private List<MessageList.data> messages() throws IOException {
        return api().getMessages(map("user_id", me, "page", "0", "sender_id", other)).execute().body().getData();
    }

    /**
     * Counts the conversations on page 1 of a user's chat list. An IOException becomes an
     * AssertionError, which fails the test and lets lambdas call this without a throws clause.
     */
    private static int chats(String userId) {
        try {
            return api().getUserChatList(map("user_id", userId, "page", "1")).execute().body().getData().size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void notificationsListOpenAndDelete() throws IOException {
        // The seeds below leave four rows for me, awaited at 84; the assertions then find Oli's
        // message first and his new pin second, newest first.
        String third = register("tia@example.com", "Tia Lund", "tipass12");
        api().UserFollowUnFollow(map("user_id", third, "following_id", me)).execute();
        int myBoard = createBoard(me, "Mine");
        createPin(myBoard, "Green field", "Grass");
        api().UserFollowUnFollow(map("user_id", other, "following_id", me)).execute();
        api().UserFollowUnFollow(map("user_id", me, "following_id", other)).execute();
        int otherBoard = createBoard(other, "Trips");
        createPin(otherBoard, "Blue lake", "Water");
        says(other, me, "Hi Mia");

        MainActivity main = start(MainActivity.class);
        // Tab index 2 hosts the notification list, which is not in the view tree at once, so the
        // lookup waits for it.
        main.binding.tabs.getTabAt(2).select();
        waitFor(() -> main.findViewById(R.id.rvNotification) != null);
        RecyclerView list = main.findViewById(R.id.rvNotification);
        // The rows come from the server, so the count is awaited rather than read at once.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        View newest = row(list, 0);
        assertEquals("Oli Brook sent you a message", ((TextView) newest.findViewById(R.id.tvNotificationDetail)).getText().toString());

        // J39: a tap marks it read, opens the chat and drops the row.
        click(newest);
        // getNextStartedActivity consumes the started intent, so the call at 97 sees the pin
        // detail launch and not this chat launch again.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other, chat.getStringExtra("receiverId"));
        // The tapped row is removed, so the count goes from 4 to 3 and the pin notification moves
        // up to position 0.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View pinRow = row(list, 0);
        assertEquals("Oli Brook added a new pin", ((TextView) pinRow.findViewById(R.id.tvNotificationDetail)).getText().toString());
        click(pinRow);
        Intent pin = shadowOf(main).getNextStartedActivity();
        assertEquals(PinDetailActivity.class.getName(), pin.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so a positive value shows that a
        // real pin id was passed.
        assertTrue(pin.getIntExtra("pin_id", 0) > 0);

        // J40: delete asks first, then the row and the server's copy are gone; the empty text
        // shows only once the last row is.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The delete control only opens a confirmation dialog; the row stays until the positive
        // button is pressed.
        click(row(list, 0).findViewById(R.id.rlDelete));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // With one row still listed, the empty text stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(1, api().NotificationList(map("page", "1", "user_id", me)).execute().body().getData().size());
        click(row(list, 0).findViewById(R.id.rlDelete));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Once the list is empty the server answers with success "no" rather than an empty data
        // list, so this reads the flag instead of a size.
        assertEquals("no", api().NotificationList(map("page", "1", "user_id", me)).execute().body().getSuccess());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void recentChatsOpenAConversationAndDeleteIt() throws IOException {
        says(other, me, "Hi Mia");
        // One message from Oli gives me exactly one recent chat, and it is at row 0.
        RecentChatListActivity recent = start(RecentChatListActivity.class);
        RecyclerView list = recent.findViewById(R.id.rvUserList);
        View chat = row(list, 0);
        assertEquals("Oli Brook", ((TextView) chat.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("Hi Mia", ((TextView) chat.findViewById(R.id.tvMessage)).getText().toString());
        click(chat);
        Intent open = shadowOf(recent).getNextStartedActivity();
        assertEquals(other, open.getStringExtra("receiverId"));
        // The row bound again to a chat whose last message is empty shows no old text.
        recent.arrUserList.add(new Gson().fromJson("{\"full_name\":\"Tia Lund\",\"message_type\":\"0\",\"message\":\"\"}",
                UserChatList.data.class));
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals("", ((TextView) chat.findViewById(R.id.tvMessage)).getText().toString());
        // Removing the extra entry and notifying restores the one-row list, so the delete below
        // hits Oli's chat.
        recent.arrUserList.remove(1);
        list.getAdapter().notifyDataSetChanged();

        click(row(list, 0).findViewById(R.id.rlDelete));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Deletion is awaited on the server side too, since the adapter can empty before the
        // server has answered.
        waitFor(() -> chats(me) == 0);
        // Oli still lists the chat, so deleting removes it from my list only.
        assertEquals(1, chats(other));
    }

    @Test
    public void conversationShowsMessagesSendsTextAndImageAndDeletes() throws IOException {
        says(other, me, "Hi Mia");
        ChatListActivity chat = chatWith(other);
        RecyclerView list = chat.findViewById(R.id.rvChat);
        View theirs = row(list, 0);
        // Oli's message binds in the receiver layout, whose text view is tvRcvrTextMessage; my
        // messages use tvTextMessage below.
        assertEquals("Hi Mia", ((TextView) theirs.findViewById(R.id.tvRcvrTextMessage)).getText().toString());

        // J44: a text message.
        type(chat.findViewById(R.id.etMessage), "Hello Oli");
        click(chat.findViewById(R.id.rlSend));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Hello Oli", ((TextView) row(list, 1).findViewById(R.id.tvTextMessage)).getText().toString());
        // The input box is cleared after a send, so a second tap on send would not resend the same
        // text.
        assertEquals("", ((TextView) chat.findViewById(R.id.etMessage)).getText().toString());

        // An image from the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        click(chat.findViewById(R.id.ivAttachment));
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Choosing camera_roll in the attachment dialog starts an activity for result. Its intent
        // is captured so the result can be fed back with a content Uri that MediaProvider.add
        // registers.
        click(chooser.findViewById(R.id.camera_roll));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaProvider.add(imageFile("photo.jpg"))));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        MessageList.data image = messages().get(0);
        // Type "1" marks an image message; its text is the upload URL the server stores under
        // uploads/original/.
        assertEquals("1", image.getMessage_type());
        assertTrue(image.getMessage().startsWith(server.baseUrl() + "uploads/original/"));
        // A message under another of the same side shows no indicator, whatever row was bound last.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Rebinding position 0, Oli's message, makes the last bind come from the other side. The
        // fresh view type 1 holder then gets position 2, my image sitting under my text at
        // position 1, so ivSays must be INVISIBLE.
        adapter.bindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        RecyclerView.ViewHolder mine = adapter.createViewHolder(list, 1);
        adapter.bindViewHolder(mine, 2);
        assertEquals(View.INVISIBLE, mine.itemView.findViewById(R.id.ivSays).getVisibility());

        // A picked image whose media entry gives no file path, as newer devices do.
        MediaProvider.paths = false;
        click(chat.findViewById(R.id.ivAttachment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera_roll));
        pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaProvider.add(imageFile("beach.jpg"))));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The second image is also stored with type "1", so the path-less pick still uploads an
        // image message.
        assertEquals("1", messages().get(0).getMessage_type());

        // J45: the image opens full screen; a long press deletes a message, and on an image it
        // opens nothing else.
        click(row(list, 2).findViewById(R.id.ivSenderImage));
        Intent full = shadowOf(chat).getNextStartedActivity();
        assertEquals(image.getMessage(), full.getStringExtra("image"));
        // performLongClick returns true when the long press is handled. The negative button then
        // closes the delete dialog without removing anything.
        assertTrue(row(list, 2).findViewById(R.id.ivSenderImage).performLongClick());
        pressDialog(DialogInterface.BUTTON_NEGATIVE);
        // Scrolling to the top makes sure row 0 has a holder before its long press.
        list.scrollToPosition(0);
        row(list, 0).performLongClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Deleting Oli's message drops the list from 4 to 3, and the server also keeps 3 messages.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, messages().size());
    }

    @Test
    public void fullScreenImageDownloads() {
        // The image URL points at a file the test server serves, so the viewer has real bytes to
        // load and save.
        FullScreenImageViewActivity full = start(FullScreenImageViewActivity.class,
                new Intent().putExtra("image", server.baseUrl() + "topics/3.png"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // settle lets the image load before the download is tapped.
        settle();
        click(full.findViewById(R.id.rlDownload));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(full.getString(R.string.photo_download_successfully), ShadowToast.getTextOfLatestToast());
        // The saved file's name is IMG_ followed by fourteen digits and .jpg.
        assertTrue(MediaProvider.files.get(0).getName().matches("IMG_\\d{14}\\.jpg"));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the push to the app's messaging service on a worker thread, as Firebase does. */
    private static void deliver(Map<String, String> push) {
        // setupService creates the service and runs its startup; the callback is then made on a
        // new thread, not the main looper.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(push)));
        worker.start();
        try {
            // join makes any notification get posted before the caller inspects it; an
            // interruption fails the test.
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent lastNotificationTarget() {
        // Reads the last posted notification and the intent saved in its contentIntent; this fails
        // with an index error if nothing was posted.
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        return shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void pushesOfEachKindPostANotificationThatOpensTheirScreen() throws IOException {
        int myBoard = createBoard(me, "Mine");
        createPin(myBoard, "Green field", "Grass");
        api().UserFollowUnFollow(map("user_id", other, "following_id", me)).execute();
        api().UserFollowUnFollow(map("user_id", me, "following_id", other)).execute();
        // Oli saves my newest pin to a new board, which makes push 2 a save_pin.
        api().SavePinToBoard(map("user_id", other, "pin_id", "" + newestPin(me), "board_id", "" + createBoard(other, "Trips"))).execute();
        createPin(createBoard(other, "Trips"), "Blue lake", "Water");
        says(other, me, "Hi Mia");
        // pushes() lists the pushes in the order the server sent them; push 1, from my follow of
        // Oli, is neither checked nor replayed.
        List<Map<String, String>> pushes = server.pushes();
        assertEquals("follow_user save_pin new_pin_added new_message", pushes.get(0).get("fnct") + " " + pushes.get(2).get("fnct")
                + " " + pushes.get(3).get("fnct") + " " + pushes.get(4).get("fnct"));

        // In the background: each push is notified, and all but a message's say they came from one.
        inForeground(false);
        // screens is indexed by push index; entry 1 is null because the loop skips that push.
        String[] screens = {OtherUserActivity.class.getName(), null, OtherUserActivity.class.getName(),
                PinDetailActivity.class.getName(), ChatListActivity.class.getName()};
        // The loop replays pushes 0, 2, 3 and 4 in that order.
        for (int i : new int[]{0, 2, 3, 4}) {
            if (i == 2) {
                // The device still lists the app's own task as its top one.
                ActivityManager.RunningTaskInfo own = new ActivityManager.RunningTaskInfo();
                own.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
                ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
                shadowOf(manager).setTasks(Collections.singletonList(own));
            }
            deliver(pushes.get(i));
            Intent target = lastNotificationTarget();
            assertEquals(screens[i], target.getComponent().getClassName());
            // Every target except the message's (i == 4) carries isNotification set to true.
            assertTrue(i == 4 || target.getBooleanExtra("isNotification", false));
        }
        // One notification per replayed push, four in all.
        assertEquals(4, shadowOf(notifications()).getAllNotifications().size());
        // This runs after the count check because replaying push 3 posts a fifth notification; its
        // pin_id must equal Oli's newest pin.
        assertEquals(newestPin(other), lastNotificationTargetPin(pushes.get(3)));
    }

    private int lastNotificationTargetPin(Map<String, String> push) {
        // Returns the pin_id of the notification this push posts, or 0 if that extra is missing.
        deliver(push);
        return lastNotificationTarget().getIntExtra("pin_id", 0);
    }

    @Test
    public void aMessagePushReloadsTheOpenChatInsteadOfNotifying() throws IOException {
        ChatListActivity chat = chatWith(other);
        RecyclerView list = chat.findViewById(R.id.rvChat);
        // settle lets the chat load, which is empty at this point.
        settle();
        // An image of the chat viewed full screen, then back in the chat.
        start(FullScreenImageViewActivity.class, new Intent().putExtra("image", "")).finish();
        says(other, me, "Are you there?");
        inForeground(true);
        deliver(server.pushes().get(server.pushes().size() - 1));
        // With the app in the foreground, the message push reloads the open chat to one row and
        // posts no notification.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
