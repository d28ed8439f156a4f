/*
 * Robolectric tests of the rules between two users, me and other, both set up before each test.
 * They cover a blocked user who can't be messaged or followed, a user who can't follow themself,
 * and blank messages that are not sent. They also check that an incoming push either posts a
 * notification or reloads the recent-chat list. The tests drive the chat and profile screens
 * through the AppTest helpers and check dialog texts, API answers and the notification manager.
 */
package com.melronor.sinterest.rules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.ChatListActivity;
import com.melronor.sinterest.activity.OtherUserActivity;
import com.melronor.sinterest.activity.RecentChatListActivity;
import com.melronor.sinterest.notification.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;


@RunWith(RobolectricTestRunner.class)
public class SocialRulesTest extends AppTest {
    @Before
    public void twoUsers() throws IOException {
        miaSignedIn();
        other = oli();
    }

    @Test
    public void aBlockedUserCanNotBeMessagedOrFollowed() throws IOException {
        // Called with user_id other and block_id me, so the checks below are what me meets after
        // other's call.
        api().BlockUser(map("user_id", other, "block_id", me)).execute();
        ChatListActivity chat = chatWith(other);
        settle();
        type(chat.findViewById(R.id.etMessage), "Hello?");
        click(chat.findViewById(R.id.rlSend));
        waitFor(() -> dialogText().equals("You can not message this user"));
        // The same rule holds through the API, where following other answers success "no".
        assertEquals("no", api().UserFollowUnFollow(map("user_id", me, "following_id", other)).execute().body().getSuccess());
    }

    @Test
    public void followingOneselfIsRefused() {
        OtherUserActivity self = start(OtherUserActivity.class, new Intent().putExtra("user_id", me));
        // Waiting for rvBoards ensures the profile screen is built before the follow button is
        // tapped.
        waitFor(() -> self.findViewById(R.id.rvBoards) != null);
        click(self.findViewById(R.id.btnFollow));
        waitFor(() -> dialogText().equals("You can not follow yourself"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws IOException {
        ChatListActivity chat = chatWith(other);
        settle();
        // Only spaces count as blank: a dialog shows the blank_message_valid text, and getMessages
        // then finds no message stored.
        type(chat.findViewById(R.id.etMessage), "   ");
        click(chat.findViewById(R.id.rlSend));
        assertEquals(chat.getString(R.string.blank_message_valid), dialogText());
        settle();
        assertEquals(0, api().getMessages(map("user_id", me, "page", "0", "sender_id", other)).execute().body().getData().size());
    }

    @Test
    public void aMessageForAChatThatIsNotOpenIsNotifiedAndTheRecentListReloads() throws IOException {
        says(other, me, "Ping");
        String third = register("tia@example.com", "Tia Lund", "tipass12");
        // The open chat is with a third user, so the push from other is for a chat that is not on
        // screen.
        ChatListActivity chat = chatWith(third);
        settle();
        inForeground(true);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Replays the newest push the test server recorded through the service, wrapped as a
        // RemoteMessage.
        service.onMessageReceived(new RemoteMessage(server.pushes().get(server.pushes().size() - 1)));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // With the recent-chat list open, the list reloads and nothing is posted.
        RecentChatListActivity recent = start(RecentChatListActivity.class);
        settle();
        // The list is emptied first, so a size of 1 below can only come from a reload caused by
        // the push.
        recent.arrUserList.clear();
        service.onMessageReceived(new RemoteMessage(server.pushes().get(server.pushes().size() - 1)));
        waitFor(() -> recent.arrUserList.size() == 1);
        // Still exactly one notification, the one from before: with the recent list open, nothing
        // new is posted.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
