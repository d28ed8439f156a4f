/*
 * Receives Firebase Cloud Messaging tokens and data messages, and turns each message into a system
 * notification that opens the matching screen when tapped. A new token is saved to the default
 * shared preferences, a private ah_firebase file and Prefs, and a local broadcast announces it.
 * For a message, the fnct key picks one of four kinds, and the sender id picks the profile or chat
 * to open. The app's foreground state and the stored user id then decide the outcome: open that
 * screen, send the user to the login screen, or refresh a chat screen that is already open. Every
 * notification posted takes its id from the NOTI_ID counter in Prefs, and sendNotification
 * advances that counter afterwards.
 */
package com.melronor.sinterest.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.ChatListActivity;
import com.melronor.sinterest.activity.OtherUserActivity;
import com.melronor.sinterest.activity.PinDetailActivity;
import com.melronor.sinterest.activity.RecentChatListActivity;
import com.melronor.sinterest.authentication.LoginActivity;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Each handled message kind sets this, recording whether the message arrived while the app was
     * in the background.
     */
    private boolean is_background = false;
    private static final String TAG = "Noti";

    /**
     * Holds the most recently constructed service object, which getInstance hands out.
     */
    private static MyFirebaseMessagingService instance;

    public MyFirebaseMessagingService() {
        // Each construction replaces the shared instance, including the one made when the system
        // starts the service.
        instance = this;
        System.out.println("AppInbg&noticometrue");
    }

    /**
     * Returns the last constructed instance and creates one only when none exists yet;
     * synchronized so that two callers cannot each create one.
     */
    public static synchronized MyFirebaseMessagingService getInstance() {
        if (instance == null) {
            instance = new MyFirebaseMessagingService();
        }
        return instance;
    }

    /**
     * If need to perform an operation after generating a token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // This write uses commit(), so the token is already on disk in the ah_firebase file before
        // the broadcast below goes out.
        storeRegIdInPref(token);
        sendRegistrationToServer(token);
        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        // LocalBroadcastManager delivers only inside this app's process, and only to receivers
        // registered for the registrationComplete action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        // This stores a third copy under the same Constants.DEVICE_TOKEN key that Prefs uses, in
        // the default shared preferences; apply() writes it asynchronously.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Constants.DEVICE_TOKEN, token);
        editor.apply();
    }

    /**
     * Logs the token and stores it in Prefs under DEVICE_TOKEN; that is all this method does with
     * it.
     */
    private void sendRegistrationToServer(final String token) {
        Utils.isLogRead(TAG, "sendRegistrationToServer: " + token);
        Prefs.putString(Constants.DEVICE_TOKEN, token);
    }

    private void storeRegIdInPref(String token) {
        // The private ah_firebase preferences file keeps the token under the regId key.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE).edit();
        editor.putString("regId", token);
        editor.commit();
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    // [START receive_message]
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("Application 1");
        // Only the data payload is read here; everything below works on its string values.
        Map<String, String> mapdata = remoteMessage.getData();
        // Wrapping the map makes getString throw on a missing key, and the catch at the end then
        // skips the message without posting anything.
        JSONObject object = new JSONObject(mapdata);

        String senderId = "";
        Utils.isLogRead("Object", object.toString());

        try {
            System.out.println("Application 2");

            // fnct, title and message are required; for example, a payload without title throws
            // here and nothing is shown.
            String function = object.getString("fnct");
            // msg holds the title and noti_msg the body, and every sendNotification call below
            // passes them in (body, title) order.
            String msg = object.getString("title");
            String noti_msg = object.getString("message");
            int noti_type = -1;
            // The sender comes from user_id when present, otherwise from sender_id; a payload with
            // neither throws.
            if (object.has("user_id")) {
                senderId = object.getString("user_id");
            } else {
                senderId = object.getString("sender_id");
            }

            // Maps fnct to a kind: save_pin is 0, follow_user 1, new_pin_added 2 and new_message
            // 3. Any other value leaves -1, which matches no case below, so the message is dropped
            // silently.
            switch (function) {
                case "save_pin":
                    noti_type = 0;
                    break;
                case "follow_user":
                    noti_type = 1;
                    break;
                case "new_pin_added":
                    noti_type = 2;
                    break;
                case "new_message":
                    noti_type = 3;
                    break;
            }

            switch (noti_type) {
                case 0:
                    System.out.println("Application 3");
                    // In the foreground the profile screen is targeted directly, with no check
                    // that a user id is stored.
                    if (isRunningInForeground()) {
                        Intent intent = new Intent(this, OtherUserActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("user_id", senderId);
                        sendNotification(noti_msg, msg, intent);
                        is_background = false;
                    } else {
                        // Only this background path adds isNotification=true to the intent; the
                        // foreground intent above lacks it.
                        is_background = true;

                        // An empty stored USER_ID means nobody is logged in, so the tap leads to
                        // LoginActivity and the sender id is not passed on.
                        if (!Prefs.getString(Constants.USER_ID, "").equals("")) {
                            Intent intent = new Intent(this, OtherUserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("user_id", senderId);
                            intent.putExtra("isNotification", true);
                            sendNotification(noti_msg, msg, intent);
                        } else {
                            Intent intent = new Intent(this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendNotification(noti_msg, msg, intent);
                        }

                    }
                    break;
                case 1:
                    System.out.println("Application 3");
                    // Routing here is the same as for save_pin; only the background, logged-in
                    // path also shows a toast.
                    if (isRunningInForeground()) {
                        Intent intent = new Intent(this, OtherUserActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("user_id", senderId);
                        sendNotification(noti_msg, msg, intent);
                        is_background = false;
                    } else {
                        is_background = true;
                        if (!Prefs.getString(Constants.USER_ID, "").equals("")) {
                            // Messages arrive on a worker thread, so the toast is shown from the main one.
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, "Notification receive for OPEN", Toast.LENGTH_LONG).show());
                            Intent intent = new Intent(this, OtherUserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("user_id", senderId);
                            intent.putExtra("isNotification", true);
                            sendNotification(noti_msg, msg, intent);
                        } else {
                            Intent intent = new Intent(this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendNotification(noti_msg, msg, intent);
                        }

                    }
                    break;
                case 2:
                    // pin_id is parsed before the foreground check. A missing or non-numeric value
                    // such as "12a" throws, and no notification is shown; "42" becomes the int 42.
                    int pinId = Integer.parseInt(object.getString("pin_id"));
                    System.out.println("Application 3");
                    if (isRunningInForeground()) {
                        Intent intent = new Intent(this, PinDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("pin_id", pinId);
                        // fromProfile=false is sent on both the foreground and background paths.
                        intent.putExtra("fromProfile", false);
                        sendNotification(noti_msg, msg, intent);
                        is_background = false;
                    } else {
                        is_background = true;
                        if (!Prefs.getString(Constants.USER_ID, "").equals("")) {
                            Intent intent = new Intent(this, PinDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("pin_id", pinId);
                            intent.putExtra("isNotification", true);
                            intent.putExtra("fromProfile", false);
                            sendNotification(noti_msg, msg, intent);
                        } else {
                            Intent intent = new Intent(this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendNotification(noti_msg, msg, intent);
                        }

                    }
                    break;
                case 3:
                    System.out.println("Application 3");
                    // In the foreground a new message may show no notification at all: an open
                    // recent-chat list or the open chat with this same sender is reloaded from
                    // its first page instead.
                    if (isRunningInForeground()) {
                        is_background = false;
                        // The intent is built before the open-screen checks, so a missing
                        // full_name or profile_image throws even when no notification would have
                        // been posted.
                        Intent intent = new Intent(this, ChatListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("receiverId", senderId);
                        intent.putExtra("receiver_name", object.getString("full_name"));
                        intent.putExtra("receiver_image", object.getString("profile_image"));
                        // The recent-chat flag is checked first: while that list is open, the list
                        // is reloaded and no notification is posted, whatever the sender.
                        if (Prefs.getBoolean(Constants.IS_RECENT_CHAT_OPEN, false)) {
                            // These calls go to the list screen's static instance, clearing its
                            // rows and resetting page to 1 before the list is fetched again.
                            RecentChatListActivity.getInstance().arrUserList.clear();
                            RecentChatListActivity.getInstance().page = 1;
                            RecentChatListActivity.getInstance().getChatList(false, false);
                        } else {
                            if (Prefs.getBoolean(Constants.IS_CHAT_OPEN, false)) {
                                // Example: with the chat for receiver "7" open, a message from "7"
                                // refreshes that chat's messages in place, while a message from
                                // "9" still posts a notification.
                                String chatSenderId = Prefs.getString(Constants.CURRENT_CHAT_RECEIVER_ID, "");
                                if (chatSenderId.equals(senderId)) {
                                    ChatListActivity.getInstance().arrMessages.clear();
                                    ChatListActivity.getInstance().getMessages(false, false);
                                } else {
                                    sendNotification(noti_msg, msg, intent);
                                }
                            } else {
                                sendNotification(noti_msg, msg, intent);
                            }
                        }
                    } else {
                        is_background = true;

                        // Logged in, the tap opens the chat with this sender, carrying the
                        // sender's name and image; otherwise it opens the login screen.
                        if (!Prefs.getString(Constants.USER_ID, "").equals("")) {
                            Intent intent = new Intent(this, ChatListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("receiverId", senderId);
                            intent.putExtra("receiver_name", object.getString("full_name"));
                            intent.putExtra("receiver_image", object.getString("profile_image"));
                            sendNotification(noti_msg, msg, intent);
                        } else {
                            Intent intent = new Intent(this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendNotification(noti_msg, msg, intent);
                        }

                    }
                    break;
            }

        } catch (Exception e) {
            // Any exception above ends handling after its stack trace is printed, such as a
            // missing key or a bad pin_id; no notification is posted and nothing is rethrown.
            System.out.println("Application 4");
            e.printStackTrace();
        }

    }

    /**
     * Posts one notification whose tap starts intent. The NOTI_ID counter in Prefs serves as both
     * the PendingIntent request code and the notification id, and is incremented after posting.
     */
    private void sendNotification(String message, String title, Intent intent) {

        PendingIntent pendingIntent;
        // A distinct request code per notification makes getActivity create a new PendingIntent.
        // Otherwise an existing one whose intent differs only in extras would be reused, and it
        // would keep the old user_id or pin_id. Both branches set FLAG_IMMUTABLE, as required from
        // API level S; only older versions also add FLAG_ONE_SHOT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(this, Prefs.getInt(Constants.NOTI_ID, 0), intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this, Prefs.getInt(Constants.NOTI_ID, 0), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Notification channels exist only from API level O; the else branch below covers older
        // versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Uri sound_uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The same channel id is used every time. createNotificationChannel with an existing
            // id keeps the importance, lights and lockscreen settings the channel first got, so
            // editing them here only affects devices where the channel does not exist yet.
            String CHANNEL_ID = "Carloop_Notification";               // The id of the channel.

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            CharSequence name = "Channel one";// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = null;

            mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mChannel);

            // setContentTitle is called twice on this builder, and the later call with title is
            // the one that shows.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher) // notification icon
                    .setColor(getResources().getColor(R.color.white))
                    .setContentTitle(getString(R.string.app_name)) // title for notification
                    .setContentTitle(title)
                    .setContentText(message)// message for notification
                    .setAutoCancel(true) // clear notification after click
                    .setSound(sound_uri)
                    .setChannelId(CHANNEL_ID)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent);

            NotificationManager mNotificationManager1 = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Example: with NOTI_ID stored as 5, this notification gets id 5 and the counter
            // becomes 6, so the next one is posted alongside it instead of replacing it.
            mNotificationManager1.notify(Prefs.getInt(Constants.NOTI_ID, 0), mBuilder.build());
            int notID = Prefs.getInt(Constants.NOTI_ID, 0);
            notID++;
            Prefs.putInt(Constants.NOTI_ID, notID);

        } else {

            // Below O there are no channels, so the builder's priority, sound and defaults alone
            // decide how the notification alerts.
            Uri sound_uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher) // notification icon
                        .setColor(getResources().getColor(R.color.white))
                        .setContentTitle(title) // title for notification
                        .setContentText(message)// message for notification
                        .setAutoCancel(true) // clear notification after click
                        .setSound(sound_uri)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(pendingIntent);
                NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.notify(Prefs.getInt(Constants.NOTI_ID, 0) /* ID of notification */, mBuilder.build());
                int notID = Prefs.getInt(Constants.NOTI_ID, 0);
                notID++;
                Prefs.putInt(Constants.NOTI_ID, notID);
            }
        }

    }

    private boolean isRunningInForeground() {
        // The app counts as foreground while its own process is, which is while one of its
        // screens is shown. The running-task list would only name the app's own tasks.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in the importance of the calling process only.
        ActivityManager.getMyMemoryState(process);
        // Only IMPORTANCE_FOREGROUND counts; a process at IMPORTANCE_VISIBLE or a lower importance
        // returns false.
        return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Returns true if any process in the running list has an importance other than foreground or
     * cached; for example, a single visible or service process is enough. An empty list returns
     * false.
     */
    private boolean isClearApp() {

        boolean iscloseapp = false;

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = manager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo task : tasks) {
            if (task.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && task.importance !=
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) {
                iscloseapp = true;
            }
        }
        return iscloseapp;
    }
}
