/*
 * Checks where the splash screen sends the user and how the home screen survives recreation. The
 * routing test changes saved Prefs between runs, and each run starts a fresh splash, so every
 * route reflects what is stored at that moment.
 */
package com.melronor.sinterest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melronor.sinterest.activity.PreferencesActivity;
import com.melronor.sinterest.authentication.RegisterStepOneActivity;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTest {

    /**
     * Idling the main looper three seconds ahead lets the splash's delayed route fire. The class
     * name of the intent it started is then returned, and that intent is taken off the queue.
     */
    private String routeAfterDelay() {
        SplashActivity splash = start(SplashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void routesByWhatIsSaved() {
        // With no user id saved, the splash sends the user to the first step of registration.
        assertEquals(RegisterStepOneActivity.class.getName(), routeAfterDelay());
        Prefs.putString(Constants.USER_ID, "7");
        // With a user id but no saved preferences, the splash sends the user to topic selection.
        assertEquals(PreferencesActivity.class.getName(), routeAfterDelay());
        Prefs.putString(Constants.SELECTED_PREFERENCES, "1,2,3,4,5");
        // With both the user id and the preferences saved, the splash goes to the home screen.
        assertEquals(MainActivity.class.getName(), routeAfterDelay());
    }

    @Test
    public void leavingTheSplashDropsTheRoute() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed before its delay runs out, so the later idle must find that no
        // activity was started.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aRecreatedHomeScreenKeepsItsTab() {
        signIn("7", "Ann Lee");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab index 2 is the one whose page holds rvNotification, which the test checks after
        // recreation.
        controller.get().binding.tabs.getTabAt(2).select();
        settle();
        // recreate rebuilds the activity through saved instance state, so the selected tab and its
        // content must come back from that state.
        controller.recreate();
        settle();
        MainActivity main = controller.get();
        assertEquals(2, main.binding.tabs.getSelectedTabPosition());
        assertNotNull(main.findViewById(R.id.rvNotification));
    }
}
