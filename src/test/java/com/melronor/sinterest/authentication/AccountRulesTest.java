/*
 * Checks the validation rules on the account screens, both the local field checks and the refusals
 * that come back from the server. The refused helper types a value, presses a button and returns
 * the field's error after asserting that no screen opened, so every local rejection is tested the
 * same way. The server-side cases seed Prefs or register users first, so that a single screen can
 * be started on its own. The last two tests check that an offline tap or a failing server leaves
 * the button usable and shows the expected message.
 */
package com.melronor.sinterest.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.melronor.sinterest.AppTest;
import com.melronor.sinterest.R;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * Each test starts only the screen under test; earlier steps are replaced by seeded Prefs where
 * needed.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AppTest {

    /** Types the text, presses the button and returns the field's error; nothing may open. */
    private static String refused(Activity screen, int field, String text, int button) {
        EditText edit = screen.findViewById(field);
        type(edit, text);
        click(screen.findViewById(button));
        // settle lets any queued work run, so the null check also catches a screen opened
        // asynchronously.
        settle();
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // String.valueOf turns a missing error into "null", so a field that sets no error fails
        // the comparison instead of throwing.
        return String.valueOf(edit.getError());
    }

    private static String string(Activity screen, int id) {
        return screen.getString(id);
    }

    @Test
    public void emailStepRefusesBlankAndMalformedAddresses() {
        RegisterStepOneActivity one = start(RegisterStepOneActivity.class);
        assertEquals(string(one, R.string.email_blank_msg), refused(one, R.id.etEmail, "", R.id.btnContinue));
        // An address without a dot after the @ is treated as malformed, not blank.
        assertEquals(string(one, R.string.email_valid_msg), refused(one, R.id.etEmail, "ann@example", R.id.btnContinue));
    }

    @Test
    public void passwordNeedsSevenCharactersWithLettersAndDigits() {
        RegisterStepTwoActivity two = start(RegisterStepTwoActivity.class);
        String rule = string(two, R.string.password_valid_msg);
        assertEquals(string(two, R.string.password_blank_msg), refused(two, R.id.etPassword, "", R.id.btnNext));
        // These three inputs are too short (six characters), letters only, and digits only; each
        // breaks the same rule and gets the same message.
        assertEquals(rule, refused(two, R.id.etPassword, "abc123", R.id.btnNext));
        assertEquals(rule, refused(two, R.id.etPassword, "abcdefgh", R.id.btnNext));
        assertEquals(rule, refused(two, R.id.etPassword, "12345678", R.id.btnNext));
    }

    @Test
    public void nameAgeAndGenderAreRequired() {
        RegisterStepThreeActivity three = start(RegisterStepThreeActivity.class);
        assertEquals(string(three, R.string.fullname_blank_msg), refused(three, R.id.etFullName, "", R.id.btnNext));
        RegisterStepFourActivity four = start(RegisterStepFourActivity.class);
        assertEquals(string(four, R.string.age_blank_msg), refused(four, R.id.etAge, "", R.id.btnNext));
        // An age of zero is refused with the same message as an empty age.
        assertEquals(string(four, R.string.age_blank_msg), refused(four, R.id.etAge, "0", R.id.btnNext));
        RegisterStepFiveActivity five = start(RegisterStepFiveActivity.class);
        // With no gender chosen, Done shows a dialog instead of a field error.
        click(five.findViewById(R.id.btnDone));
        assertEquals(string(five, R.string.gender_blank_msg), dialogText());
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersRefusal() throws IOException {
        register("gus@example.com", "Gus Hale", "gusgus12");
        // Filling Prefs with what steps one to four would save lets step five submit an email that
        // is already registered.
        Prefs.putString(Constants.EMAIL, "gus@example.com");
        Prefs.putString(Constants.FULL_NAME, "Another Gus");
        Prefs.putString(Constants.AGE, "40");
        Prefs.putString(Constants.REGISTER_TYPE, "0");
        Prefs.putInt(Constants.GENDER, 1);
        RegisterStepFiveActivity five = start(RegisterStepFiveActivity.class);
        click(five.findViewById(R.id.btnDone));
        waitFor(() -> dialogText().equals("Email already registered"));
        // No user id is saved when the server refuses the sign-up.
        assertEquals("", Prefs.getString(Constants.USER_ID, ""));
    }

    @Test
    public void changePasswordRefusesAMismatchAndAWrongCurrentPassword() throws IOException {
        String id = register("hal@example.com", "Hal Voss", "halhal12");
        signIn(id, "Hal Voss");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change.findViewById(R.id.etCurrentPassword), "halhal12");
        type(change.findViewById(R.id.etNewPassword), "newpass3");
        // A confirmation that differs from the new password is caught locally before any request.
        assertEquals(string(change, R.string.confirm_password_valid_msg),
                refused(change, R.id.etConfirmPassword, "newpass4", R.id.tvDone));
        // With a matching confirmation the request is sent, and the server rejects the wrong
        // current password.
        type(change.findViewById(R.id.etCurrentPassword), "notmine99");
        type(change.findViewById(R.id.etConfirmPassword), "newpass3");
        click(change.findViewById(R.id.tvDone));
        waitFor(() -> dialogText().equals("Current password is incorrect"));
    }

    @Test
    public void anOfflineTapKeepsTheButtonForARetry() throws IOException {
        String id = register("ivy@example.com", "Ivy Moss", "ivyivy12");
        RegisterStepOneActivity one = start(RegisterStepOneActivity.class);
        type(one.findViewById(R.id.etEmail), "ivy@example.com");
        // Each offline tap must leave the screen usable; the final online tap on the same Done
        // button then succeeds.
        clickOffline(one.findViewById(R.id.btnContinue));
        // The offline Continue opened nothing, so the login screen is started directly.
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.etPassword), "ivyivy12");
        clickOffline(login.findViewById(R.id.btnLogin));
        signIn(id, "Ivy Moss");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change.findViewById(R.id.etCurrentPassword), "ivyivy12");
        type(change.findViewById(R.id.etNewPassword), "newpass3");
        type(change.findViewById(R.id.etConfirmPassword), "newpass3");
        clickOffline(change.findViewById(R.id.tvDone));
        click(change.findViewById(R.id.tvDone));
        waitFor(() -> dialogText().equals("Password changed successfully"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void anErrorStatusIsShownAsAFailure() throws IOException {
        Prefs.putString(Constants.EMAIL, "ivy@example.com");
        LoginActivity login = start(LoginActivity.class);
        // The server is made to fail only after the screen has started, so only the login request
        // is affected.
        serverFails();
        type(login.findViewById(R.id.etPassword), "ivyivy12");
        click(login.findViewById(R.id.btnLogin));
        waitFor(() -> dialogText().equals(string(login, R.string.failure_response)));
        // After the failure the login button is enabled again for a retry.
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The alert's message text must use the alert_message dimension, compared within 0.01.
        assertEquals(login.getResources().getDimension(R.dimen.alert_message), message.getTextSize(), 0.01);
        click(login.findViewById(R.id.tvForgottenPassword));
        // Under the same failing server, a forgotten-password request shows the empty-result
        // message.
        waitFor(() -> dialogText().equals(string(login, R.string.result_null_msg)));
    }
}
