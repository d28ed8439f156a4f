/*
 * Password step of sign-in: the email is read from Prefs, and only the password is typed here. The
 * saved password is prefilled and spaces are stripped as the user types. The Firebase messaging
 * token is fetched on create and again before each login and stored under DEVICE_TOKEN. If that
 * fetch fails, a token kept in the "ah_firebase" preferences is used instead. Login validates,
 * checks connectivity, disables its button and posts email, hashed password, token and device
 * type. Success stores profile values and opens PreferencesActivity or MainActivity depending on
 * whether a preference was already chosen. The forgotten-password link posts the email and shows
 * ForgotPasswordDialog on success.
 */
package com.melronor.sinterest.authentication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.PreferencesActivity;
import com.melronor.sinterest.databinding.ActivityLoginBinding;
import com.melronor.sinterest.dialog.ForgotPasswordDialog;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.LoginResponse;
import com.melronor.sinterest.model.PasswordResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    /**
     * Tracks the visibility toggle; false means the password is masked.
     */
    private boolean showPassword = false;
    /**
     * Set by checkValidation and read by Login, so Login must only run after a successful
     * validation.
     */
    private String mPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.headerLayout.tvHeaderName.setText(getString(R.string.login_in));

        // Tablet layout: margins are set in raw pixels, and the four views are centred
        // horizontally.
        if (Utils.isTablet(LoginActivity.this)) {

            LinearLayout.LayoutParams params_etPassword = (LinearLayout.LayoutParams) binding.etPassword.getLayoutParams();
            params_etPassword.setMargins(60, 10, 60, 0);
            params_etPassword.gravity = Gravity.CENTER_HORIZONTAL;
            binding.etPassword.setLayoutParams(params_etPassword);

            RelativeLayout.LayoutParams params_btnLogin = (RelativeLayout.LayoutParams) binding.btnLogin.getLayoutParams();
            params_btnLogin.setMargins(70, 5, 70, 20);
            params_btnLogin.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.btnLogin.setLayoutParams(params_btnLogin);

            LinearLayout.LayoutParams params_tvTitle = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            params_tvTitle.setMargins(60, 0, 60, 0);
            params_tvTitle.gravity = Gravity.CENTER_HORIZONTAL;
            binding.tvTitle.setLayoutParams(params_tvTitle);

            LinearLayout.LayoutParams params_showPassword = (LinearLayout.LayoutParams) binding.llShowPassword.getLayoutParams();
            params_showPassword.setMargins(60, 5, 60, 0);
            params_showPassword.gravity = Gravity.CENTER_HORIZONTAL;
            binding.llShowPassword.setLayoutParams(params_showPassword);

        }

        // Prefills only when a non-empty password is stored; a "no" login reply clears it, so a
        // rejected password is not offered again.
        if (!Prefs.getString(Constants.PASSWORD, "").equals("")) {
            binding.etPassword.setText(Prefs.getString(Constants.PASSWORD, ""));
        }
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.etPassword.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removes every space. The setText call fires this watcher again, but the second
                // pass finds no spaces and stops. For example, "ab c" becomes "abc" with the
                // cursor placed at 3.
                final String text = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(text)) {
                    binding.etPassword.setText(text);
                    binding.etPassword.setSelection(text.length()); //  sets the cursor at the end of the text you are entering.
                }

            }
        });

        displayFirebaseRegId();
        clickEvent();


    }

    /**
     * Requests the token asynchronously and returns at once. With a Play Services Task, a failure
     * reaches both onComplete (not successful, so it only logs) and onFailure (which tries the
     * stored fallback).
     */
    private void displayFirebaseRegId() {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Utils.isLogReadThree("TAG", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Store the new FCM token
                        String token = Objects.requireNonNull(task.getResult());
                        // Later reads of DEVICE_TOKEN by Login pick up this value.
                        Prefs.putString(Constants.DEVICE_TOKEN, token);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Utils.isLogRead("Firebase Token2", ": false");
                        generateDeviceToken();
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        Utils.isLogRead("Firebase Token3", ": false");
                    }
                });


    }

    /**
     * Fallback source: copies "regId" from the private "ah_firebase" preferences only when it is
     * non-empty; otherwise DEVICE_TOKEN keeps its previous value.
     */
    private void generateDeviceToken() {
        // Fetching the device token from shared preferences
        SharedPreferences preferences = getSharedPreferences("ah_firebase", MODE_PRIVATE);

        String device_token = preferences.getString("regId", null);

        if (!TextUtils.isEmpty(device_token)) {
            Utils.isLogRead("Firebase Reg Id", ": " + device_token);
            Prefs.putString(Constants.DEVICE_TOKEN, device_token);
        } else {
            Utils.isLogRead("Not Received", "Firebase Reg Id is not received yet!");
        }
    }

    /**
     * DEVICE_TOKEN is read at call time. Because the fetch started just before this call is
     * asynchronous, the request may carry an earlier stored token, or "" if none was ever stored.
     */
    private void Login() {

        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("email", Prefs.getString(Constants.EMAIL, ""));
        hashmap.put("password", Utils.get_SHA_512_SecurePassword(mPassword, ""));
        hashmap.put("device_token", Prefs.getString(Constants.DEVICE_TOKEN, ""));
        hashmap.put("device_type", Constants.DEVICE_TYPE);

        apiInterface.Login(hashmap).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Utils.isLogRead("onResponse code: ", ":" + response.code());
                binding.btnLogin.setEnabled(true);
                try {
                    // A null body or null success value throws NullPointerException, which the
                    // catch only prints.
                    if (response.body().getSuccess().equals("yes")) {
                        ProgressBarDialog.getInstance().hide();
                        // Gender, age and image are stored before the branch, so both destinations
                        // see them.
                        Prefs.putInt(Constants.GENDER, response.body().getData().getGender());
                        Prefs.putInt(Constants.AGE, response.body().getData().getAge());
                        Prefs.putString(Constants.IMAGE, response.body().getData().getImage());

                        // TextUtils.isEmpty treats null and "" alike: either means no preference
                        // is chosen yet and leads to PreferencesActivity. Only the other branch
                        // stores SELECTED_PREFERENCES.
                        if (TextUtils.isEmpty(response.body().getData().getSelected_preference())) {

                            Prefs.putString(Constants.USER_ID, "" + response.body().getData().getUserId());
                            Prefs.putString(Constants.FULL_NAME, response.body().getData().getFull_name());
                            Prefs.putString(Constants.FOLLOWERS, "" + response.body().getData().getTotal_follower());
                            Prefs.putString(Constants.FOLLOWING, "" + response.body().getData().getTotal_following());

                            Intent intent = new Intent(LoginActivity.this, PreferencesActivity.class);
                            // These flags replace the whole task, so Back from the next screen
                            // does not return to login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {

                            Prefs.putString(Constants.SELECTED_PREFERENCES, response.body().getData().getSelected_preference());
                            Prefs.putString(Constants.USER_ID, "" + response.body().getData().getUserId());
                            Prefs.putString(Constants.FULL_NAME, response.body().getData().getFull_name());
                            Prefs.putString(Constants.FOLLOWERS, "" + response.body().getData().getTotal_follower());
                            Prefs.putString(Constants.FOLLOWING, "" + response.body().getData().getTotal_following());


                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        }


                    } else if (response.body().getSuccess().equals("no")) {
                        ProgressBarDialog.getInstance().hide();
                        // Clears the saved password so the field is not prefilled with it next
                        // time.
                        Prefs.putString(Constants.PASSWORD, "");

                        DialogAlert.show_alert_dialog(LoginActivity.this, response.body().getMessage());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                binding.btnLogin.setEnabled(true);
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                DialogAlert.show_alert_dialog(LoginActivity.this, getResources().getString(R.string.failure_response));
            }
        });
    }

    /**
     * Sends only the stored email; unlike Login, it does not validate the password first.
     */
    private void ForgotPassword() {

        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("email", Prefs.getString(Constants.EMAIL, ""));


        apiInterface.ForgotPassword(hashmap).enqueue(new Callback<PasswordResponse>() {
            @Override
            public void onResponse(Call<PasswordResponse> call, Response<PasswordResponse> response) {
                // The progress dialog is hidden before the body is inspected, so it closes for
                // every reply.
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("login onResponse code: ", ":" + response.code());

                // On "yes", an empty argument bundle is passed to ForgotPasswordDialog; on "no",
                // the server message is shown with show_dialog rather than show_alert_dialog.
                if (response.body().getSuccess().equals("yes")) {
                    ForgotPasswordDialog fragment = new ForgotPasswordDialog();
                    Bundle args = new Bundle();
                    fragment.setArguments(args);
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                } else if (response.body().getSuccess().equals("no")) {

                    DialogAlert.show_dialog(LoginActivity.this, response.body().getMessage());
                }


            }

            @Override
            public void onFailure(Call<PasswordResponse> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                // A transport failure shows the result_null_msg text, which differs from the
                // message Login uses for its failures.
                DialogAlert.show_alert_dialog(LoginActivity.this, getResources().getString(R.string.result_null_msg));
            }
        });
    }

    /**
     * The first failing check wins: empty, then under 7 characters, then Utils.isPasswordValid.
     * For example, "abc12" has length 5, so it gets password_valid_msg and the format rule is
     * never run.
     */
    private boolean checkValidation() {

        boolean cancel = false;

        mPassword = binding.etPassword.getText().toString();

        if (mPassword.equals("")) {
            cancel = true;
            binding.etPassword.setError(getResources().getString(R.string.password_blank_msg));
            binding.etPassword.requestFocus();
        } else if (mPassword.length() < 7) {
            cancel = true;
            binding.etPassword.setError(getResources().getString(R.string.password_valid_msg));
            binding.etPassword.requestFocus();
        } else if (!Utils.isPasswordValid(mPassword)) {
            cancel = true;
            binding.etPassword.setError(getResources().getString(R.string.password_valid_msg));
            binding.etPassword.requestFocus();
            // The Done IME action is set only when the format check fails.
            binding.etPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            cancel = false;
        }

        return !cancel;
    }

    private void clickEvent() {


        binding.headerLayout.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvForgottenPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, the tap does nothing.
                if (Utils.isConnectingToInternet(LoginActivity.this))
                    ForgotPassword();
            }
        });

        binding.rlShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // HideReturnsTransformationMethod shows the text as typed;
                // PasswordTransformationMethod masks it again. The check icon mirrors the state.
                if (!showPassword) {
                    showPassword = true;
                    binding.ivShowPassword.setBackground(getResources().getDrawable(R.drawable.check));
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPassword = false;
                    binding.ivShowPassword.setBackground(getResources().getDrawable(R.drawable.uncheck));
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkValidation()) {

                    // Starts a token refresh before each login attempt, even if the device turns
                    // out to be offline.
                    displayFirebaseRegId();
                    if (Utils.isConnectingToInternet(LoginActivity.this)) {
                        // Disabled to stop a duplicate request; both Login callbacks re-enable it.
                        binding.btnLogin.setEnabled(false);
                        Login();
                    }

                }
            }
        });

    }
}
