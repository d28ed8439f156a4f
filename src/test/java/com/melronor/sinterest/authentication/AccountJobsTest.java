/*
 * Drives the account screens end to end through the real activities and checks each result twice:
 * once in the UI and saved Prefs, and once by asking the server directly through the api() client.
 * The shared helper finishSignUp walks sign-up steps three to five, so email, Facebook and Google
 * sign-ups all reach the topic picker the same way. The later tests first create and sign in a
 * user with register and signIn. They then work on More, Change Password and Edit Profile.
 * Wherever a screen talks to the server before moving on, the tests poll with waitFor rather than
 * checking at once.
 */
package com.melronor.sinterest.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.MediaProvider;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.MoreActivity;
import com.melronor.sinterest.activity.PreferencesActivity;
import com.melronor.sinterest.activity.PrivacyPolicyActivity;
import com.melronor.sinterest.activity.TermsOfUseActivity;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.LoginResponse;
import com.melronor.sinterest.model.ProfileDetailResponse;

import androidx.credentials.CredentialManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {

    @Before
    public void clearTopics() {
        // PREFERENCES_ID is static, so it is emptied here so that each test starts with no topics
        // chosen.
        Constants.PREFERENCES_ID.clear();
    }

    private static LoginResponse login(String email, String password) throws IOException {
        // Signs in through the API rather than the UI, hashing the password with SHA-512 and an
        // empty salt, blank device token and device type "0", so tests can check what the server
        // stored.
        return api().Login(map("email", email, "password", Utils.get_SHA_512_SecurePassword(password, ""),
                "device_token", "", "device_type", "0")).execute().body();
    }

    /** Steps three to five of sign-up: name (when asked), age and gender, then the topic picker. */
    private static PreferencesActivity finishSignUp(RegisterStepThreeActivity three, String name) {
        // A null name leaves the prefilled field alone, which the Facebook and Google paths rely
        // on.
        if (name != null) {
            type(three.findViewById(R.id.etFullName), name);
        }
        click(three.findViewById(R.id.btnNext));
        RegisterStepFourActivity four = next(three, RegisterStepFourActivity.class);
        // The age typed here is the 34 that the server check at the end of the email test expects.
        type(four.findViewById(R.id.etAge), "34");
        click(four.findViewById(R.id.btnNext));
        RegisterStepFiveActivity five = next(four, RegisterStepFiveActivity.class);
        // The "other" gender choice is what the server later reports as gender 3.
        click(five.findViewById(R.id.tvOther));
        click(five.findViewById(R.id.btnDone));
        // Step five starts the picker only after an asynchronous step, so the test polls until an
        // activity has been started.
        waitFor(() -> shadowOf(five).peekNextStartedActivity() != null);
        return next(five, PreferencesActivity.class);
    }

    @Test
    public void registerWithEmailThenChooseFiveTopics() throws IOException {
        RegisterStepOneActivity one = start(RegisterStepOneActivity.class);
        type(one.findViewById(R.id.etEmail), "ann@example.com");
        click(one.findViewById(R.id.btnContinue));
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        RegisterStepTwoActivity two = next(one, RegisterStepTwoActivity.class);
        type(two.findViewById(R.id.etPassword), "secret77");
        click(two.findViewById(R.id.btnNext));
        PreferencesActivity topics = finishSignUp(next(two, RegisterStepThreeActivity.class), "Ann Lee");
        String userId = Prefs.getString(Constants.USER_ID, "");
        // A non-empty user id in Prefs shows that the server accepted the sign-up.
        assertTrue(!userId.isEmpty());

        // J08: the first five taps enable Next, which saves them and opens the home tabs.
        RecyclerView grid = topics.findViewById(R.id.rvPreferences);
        TextView next = topics.findViewById(R.id.tvNext);
        // For taps i = 0 to 3, Next stays disabled; only at i = 4, the fifth tap, does the
        // assertion expect it enabled.
        for (int i = 0; i < 5; i++) {
            click(row(grid, i));
            row(grid, i);
            assertEquals(i == 4, next.isEnabled());
        }
        click(next);
        waitFor(() -> shadowOf(topics).peekNextStartedActivity() != null);
        next(topics, MainActivity.class);

        // Logging in through the API confirms that the name, age, gender and five picks were all
        // saved on the server, not just on the device.
        LoginResponse answer = login("ann@example.com", "secret77");
        assertEquals("yes", answer.getSuccess());
        assertEquals("Ann Lee", answer.getData().getFull_name());
        assertEquals(34, answer.getData().getAge());
        assertEquals(3, answer.getData().getGender());
        assertEquals("1,2,3,4,5", answer.getData().getSelected_preference());
    }

    @Test
    public void logInWithEmailAndForgottenPassword() throws IOException {
        // The account is created through the API first, so step one finds the email and opens
        // LoginActivity instead of step two.
        register("bob@example.com", "Bob Stone", "hunter22");
        RegisterStepOneActivity one = start(RegisterStepOneActivity.class);
        type(one.findViewById(R.id.etEmail), "bob@example.com");
        click(one.findViewById(R.id.btnContinue));
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        LoginActivity login = next(one, LoginActivity.class);

        // J03: the reset mail goes to the e-mail typed on step one.
        click(login.findViewById(R.id.tvForgottenPassword));
        DialogFragment dialog = dialogFragment(login);
        // The dialog must name the address carried over from step one.
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.tvEmail)).getText().toString().contains("bob@example.com"));
        click(dialog.getDialog().findViewById(R.id.btnOk));

        // J02: a wrong password is refused with the server's message, the right one signs in.
        type(login.findViewById(R.id.etPassword), "wrongpass1");
        click(login.findViewById(R.id.btnLogin));
        // The wrong password must produce the server's own refusal text, and the negative button
        // dismisses it so the field can be retyped.
        waitFor(() -> dialogText().equals("Invalid email or password"));
        pressDialog(DialogInterface.BUTTON_NEGATIVE);
        type(login.findViewById(R.id.etPassword), "hunter22");
        click(login.findViewById(R.id.btnLogin));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        // After a successful login the password itself is not kept in Prefs, while the name and
        // topics are.
        assertEquals("", Prefs.getString(Constants.PASSWORD, ""));
        assertEquals("Bob Stone", Prefs.getString(Constants.FULL_NAME, ""));
        assertEquals("1,2,3,4,5", Prefs.getString(Constants.SELECTED_PREFERENCES, ""));
    }

    @Test
    public void facebookSignsUpAnUnknownAccountThenSignsItIn() {
        // Sets the first name, last name and email that the Facebook login returns for this test.
        LoginManager.setAccount("fb-1001", "Cleo", "Park", "cleo@example.com");
        RegisterStepOneActivity one = start(RegisterStepOneActivity.class);
        click(one.findViewById(R.id.btnFacebook));
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        Intent toStepThree = shadowOf(one).peekNextStartedActivity();
        // The flag marks a social sign-up, which skips the email and password steps and lands on
        // step three.
        assertTrue(toStepThree.getBooleanExtra("isFbLogin", false));
        RegisterStepThreeActivity three = next(one, RegisterStepThreeActivity.class);
        // The prefilled name is the first and last name joined by a space.
        assertEquals("Cleo Park", ((EditText) three.findViewById(R.id.etFullName)).getText().toString());
        finishSignUp(three, null);

        // Clearing Prefs signs the device out. A second Facebook tap then finds the known account
        // and goes straight to the picker.
        Prefs.clear();
        RegisterStepOneActivity again = start(RegisterStepOneActivity.class);
        click(again.findViewById(R.id.btnFacebook));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, PreferencesActivity.class);
        assertEquals("cleo@example.com", Prefs.getString(Constants.EMAIL, ""));
    }

    @Test
    public void googleSignsUpAnUnknownAccountThenSignsItIn() {
        CredentialManager.setGoogleAccount("g-2002", "dan@example.com", "Dan", "Ito");
        RegisterStepOneActivity one = start(RegisterStepOneActivity.class);
        click(one.findViewById(R.id.btnGoogle));
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        RegisterStepThreeActivity three = next(one, RegisterStepThreeActivity.class);
        // The social account id is saved under FB_GOOGLE_ID before the remaining steps run.
        assertEquals("g-2002", Prefs.getString(Constants.FB_GOOGLE_ID, ""));
        finishSignUp(three, null);

        Prefs.clear();
        RegisterStepOneActivity again = start(RegisterStepOneActivity.class);
        click(again.findViewById(R.id.btnGoogle));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, PreferencesActivity.class);
        // The returning Google sign-in restores the full name from the server, since Prefs was
        // emptied.
        assertEquals("Dan Ito", Prefs.getString(Constants.FULL_NAME, ""));
    }

    @Test
    public void termsAndPrivacyPagesShowTheServersHtml() {
        TermsOfUseActivity terms = start(TermsOfUseActivity.class);
        WebView termsView = terms.findViewById(R.id.wvTermsCondition);
        // The page HTML arrives asynchronously, so each WebView is polled until
        // loadDataWithBaseURL has been called.
        waitFor(() -> shadowOf(termsView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(termsView).getLastLoadDataWithBaseURL().data.contains("Terms of use"));

        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class);
        WebView privacyView = privacy.findViewById(R.id.wvPrivacyPolicy);
        waitFor(() -> shadowOf(privacyView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(privacyView).getLastLoadDataWithBaseURL().data.contains("Privacy policy"));
    }

    @Test
    public void changePasswordThenLogOut() throws IOException {
        String id = register("eve@example.com", "Eve Moss", "oldpass1");
        // register returns the new user id, which signIn uses to act as that user without going
        // through the UI.
        signIn(id, "Eve Moss");
        MoreActivity more = start(MoreActivity.class);
        click(more.findViewById(R.id.rlChangePassword));
        ChangePasswordActivity change = next(more, ChangePasswordActivity.class);
        type(change.findViewById(R.id.etCurrentPassword), "oldpass1");
        type(change.findViewById(R.id.etNewPassword), "newpass2");
        type(change.findViewById(R.id.etConfirmPassword), "newpass2");
        click(change.findViewById(R.id.tvDone));
        waitFor(() -> dialogText().equals("Password changed successfully"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog closes the change screen.
        assertTrue(change.isFinishing());
        // The old password must now fail and the new one succeed on the server.
        assertEquals("no", login("eve@example.com", "oldpass1").getSuccess());
        assertEquals("yes", login("eve@example.com", "newpass2").getSuccess());

        // J09: log out clears the saved user and opens sign-up.
        click(more.findViewById(R.id.rlLogout));
        // The main looper is idled so that the logout confirmation dialog exists before its button
        // is pressed.
        ShadowLooper.idleMainLooper();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", Prefs.getString(Constants.USER_ID, ""));
        next(more, RegisterStepOneActivity.class);
    }

    @Test
    public void editProfileIsSeenAgainAfterReopening() throws IOException {
        String id = register("fay@example.com", "Fay Ruiz", "fayfay12");
        signIn(id, "Fay Ruiz");
        EditProfileActivity edit = start(EditProfileActivity.class);
        waitFor(() -> ((EditText) edit.findViewById(R.id.etEmail)).getText().toString().equals("fay@example.com"));
        type(edit.findViewById(R.id.etFullName), "Fay Ruiz Ortega");
        type(edit.findViewById(R.id.etWebsite), "fay.example.com");
        type(edit.findViewById(R.id.etAboutYou), "Painter");
        click(edit.findViewById(R.id.tvMale));
        click(edit.findViewById(R.id.rlImage));
        click(dialogFragment(edit).getDialog().findViewById(R.id.tvGallery));
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Answers the gallery pick with a content Uri for a test image, as the picker would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaProvider.add(imageFile("me.jpg"))));
        click(edit.findViewById(R.id.tvDone));
        waitFor(edit::isFinishing);
        // Done both saves and closes, and the isEditProfile flag is set once saving has happened.
        assertTrue(edit.isEditProfile);
        assertEquals("Fay Ruiz Ortega", Prefs.getString(Constants.FULL_NAME, ""));

        EditProfileActivity reopened = start(EditProfileActivity.class);
        // A fresh screen loads the profile from the server, so it is polled until the saved
        // website appears.
        waitFor(() -> ((EditText) reopened.findViewById(R.id.etWebsite)).getText().toString().equals("fay.example.com"));
        assertEquals("Fay Ruiz Ortega", ((EditText) reopened.findViewById(R.id.etFullName)).getText().toString());
        assertEquals("Painter", ((EditText) reopened.findViewById(R.id.etAboutYou)).getText().toString());
        ProfileDetailResponse profile = api().Profile(map("user_id", id, "my_id", id)).execute().body();
        // Tapping the male option is stored as gender 1.
        assertEquals(1, profile.getData().getGender());
        // The uploaded image is served from the server's uploads/original path, and that same URL
        // is cached in Prefs.
        assertTrue(profile.getData().getProfile_image().startsWith(server.baseUrl() + "uploads/original/"));
        assertEquals(profile.getData().getProfile_image(), Prefs.getString(Constants.IMAGE, ""));
    }
}
