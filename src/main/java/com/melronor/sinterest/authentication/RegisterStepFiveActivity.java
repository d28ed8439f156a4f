/*
 * Final registration screen: the user picks a gender, and that choice plus the details gathered by
 * earlier steps are sent to a sign-up endpoint. Gender codes are 1 for male, 2 for female and 3
 * for other. Each tap writes the code to both mGender and Prefs, so reopening the screen restores
 * the highlight from Prefs. A Firebase messaging token is fetched into Prefs asynchronously, and
 * signUp reads whatever token is stored when it builds the request. On a "yes" response Prefs is
 * cleared and refilled with the server's user data, and the Preferences screen replaces the whole
 * task.
 */
package com.melronor.sinterest.authentication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.PreferencesActivity;
import com.melronor.sinterest.databinding.ActivityRegisterStepFiveBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.SignUpResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//******** This Screen is Used to Select Gender *********

public class RegisterStepFiveActivity extends BaseActivity {
    private ActivityRegisterStepFiveBinding binding;
    /**
     * Selected gender code, where 0 means nothing is chosen yet and makes checkValidation refuse
     * submission. Each option's click handler keeps it in step with the GENDER preference.
     */
    private int mGender = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegisterStepFiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headerLayout.tvHeaderName.setText(getString(R.string.gender_header_text));

        // On tablets the title, the three option views and the Done button get wider side margins,
        // and the title and the Female and Male options are centred horizontally. setMargins takes
        // pixels, not dp.
        if (Utils.isTablet(RegisterStepFiveActivity.this)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            layoutParams.setMargins(60, 10, 60, 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.tvTitle.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams DoneButtonParams = (RelativeLayout.LayoutParams) binding.btnDone.getLayoutParams();
            DoneButtonParams.setMargins(70, 5, 70, 20);
            DoneButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.btnDone.setLayoutParams(DoneButtonParams);

            LinearLayout.LayoutParams femaleParams = (LinearLayout.LayoutParams) binding.tvFemale.getLayoutParams();
            femaleParams.setMargins(60, 10, 60, 0);
            femaleParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.tvFemale.setLayoutParams(femaleParams);

            LinearLayout.LayoutParams maleParams = (LinearLayout.LayoutParams) binding.tvMale.getLayoutParams();
            maleParams.setMargins(60, 10, 60, 0);
            maleParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.tvMale.setLayoutParams(maleParams);

            LinearLayout.LayoutParams otherParams = (LinearLayout.LayoutParams) binding.tvOther.getLayoutParams();
            // The Other option gets slightly smaller side margins and a bottom margin, and its
            // gravity is left as inflated.
            otherParams.setMargins(55, 10, 55, 5);
            binding.tvOther.setLayoutParams(otherParams);
        }

        // Restores an earlier choice, e.g. after going back and returning. A stored 1, 2 or 3 sets
        // mGender and highlights that option with white text on the theme-colour rectangle, while
        // the others get black text on the plain rectangle. Any other stored value, including the
        // default 0, leaves mGender at 0 and the views as inflated.
        if (Prefs.getInt(Constants.GENDER, 0) == 1) {
            mGender = Prefs.getInt(Constants.GENDER, 0);
            binding.tvFemale.setTextColor(getResources().getColor(R.color.black));
            binding.tvMale.setTextColor(getResources().getColor(R.color.white));
            binding.tvOther.setTextColor(getResources().getColor(R.color.black));

            binding.tvFemale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
            binding.tvMale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
            binding.tvOther.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
        } else if (Prefs.getInt(Constants.GENDER, 0) == 2) {
            mGender = Prefs.getInt(Constants.GENDER, 0);
            binding.tvFemale.setTextColor(getResources().getColor(R.color.white));
            binding.tvMale.setTextColor(getResources().getColor(R.color.black));
            binding.tvOther.setTextColor(getResources().getColor(R.color.black));

            binding.tvFemale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
            binding.tvMale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
            binding.tvOther.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
        } else if (Prefs.getInt(Constants.GENDER, 0) == 3) {
            mGender = Prefs.getInt(Constants.GENDER, 0);
            binding.tvFemale.setTextColor(getResources().getColor(R.color.black));
            binding.tvMale.setTextColor(getResources().getColor(R.color.black));
            binding.tvOther.setTextColor(getResources().getColor(R.color.white));

            binding.tvFemale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
            binding.tvMale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
            binding.tvOther.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
        }

        // Display Firebase RegisterId
        displayFirebaseRegId();

        clickEvent();
    }

    //*********** Check Proper Validation  **********
    private boolean checkValidation() {
        boolean cancel = false;

        // The only rule checked is that a gender is chosen. On failure an alert is shown and false
        // is returned, so the Done handler sends nothing.
        if (mGender == 0) {
            DialogAlert.show_alert_dialog(this, getString(R.string.gender_blank_msg));
            cancel = true;
        }

        return !cancel;
    }

    //************ Get Firebase Token Id and Store in Prefs *****
    private void displayFirebaseRegId() {

        // getToken runs asynchronously and its listeners fire later on the main thread, so the
        // token may not be in Prefs yet when this method returns.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure or cancellation the complete listener still fires, with
                        // isSuccessful false. It only logs here; the failure listener below
                        // handles the fallback.
                        if (!task.isSuccessful()) {
                            Utils.isLogReadThree("TAG", "getInstanceId failed", task.getException());
                            return;
                        }
                        // requireNonNull throws if a successful task yields a null token, rather
                        // than storing null under DEVICE_TOKEN.
                        String token = Objects.requireNonNull(task.getResult());
                        Prefs.putString(Constants.DEVICE_TOKEN, token);
                    }
                })

                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Utils.isLogRead("Firebase Token2", ": false");
                        // Falls back to a token cached in the ah_firebase preference file.
                        generateDeviceToken();
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        // Cancellation only logs, and no fallback token is looked up.
                        Utils.isLogRead("Firebase Token3", ": false");
                    }
                });
    }

    /**
     * Copies the regId value from the private ah_firebase SharedPreferences into DEVICE_TOKEN when
     * it is non-empty. When it is missing or empty, whatever DEVICE_TOKEN already holds is left
     * untouched and only a log line is written.
     */
    private void generateDeviceToken() {
        String deviceToken = "";

        SharedPreferences pref = getSharedPreferences("ah_firebase", MODE_PRIVATE);
        deviceToken = pref.getString("regId", null);

        if (!TextUtils.isEmpty(deviceToken)) {
            Utils.isLogRead("Firebase Reg Id", ": " + deviceToken);
            Prefs.putString(Constants.DEVICE_TOKEN, deviceToken);
        } else
            Utils.isLogRead("Not Received", "Firebase Reg Id is not received yet!");
    }

    //**** Call SignUp API to Create Account and Register device Token/Id and go to Preferences Screen **********
    private void signUp() {
        // Shows a progress dialog, which is hidden in onFailure and in the yes and no branches of
        // onResponse.
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> params = new HashMap<>();
        // Every field comes from Prefs written by earlier steps, and missing string keys are sent
        // as empty strings.
        params.put("full_name", Prefs.getString(Constants.FULL_NAME, ""));
        params.put("email", Prefs.getString(Constants.EMAIL, ""));
        // Gender is stored as an int and sent as text, e.g. 2 becomes "2".
        params.put("gender", Prefs.getInt(Constants.GENDER, 0) + "");
        params.put("age", Prefs.getString(Constants.AGE, ""));
        params.put("register_type", Prefs.getString(Constants.REGISTER_TYPE, ""));

        // A social sign-up id is sent only when one is stored. The isFbLogin extra passed on by
        // step four decides whether it goes out as facebook_id or as google_plus_id, and an absent
        // extra means google_plus_id.
        if (!Prefs.getString(Constants.FB_GOOGLE_ID, "").equals("")) {
            if (getIntent().getBooleanExtra("isFbLogin", false)) {
                params.put("facebook_id", Prefs.getString(Constants.FB_GOOGLE_ID, ""));
            } else {
                params.put("google_plus_id", Prefs.getString(Constants.FB_GOOGLE_ID, ""));
            }
        }

        String pwd = Prefs.getString(Constants.PASSWORD, "");
        // The stored password is run through Utils.get_SHA_512_SecurePassword with an empty second
        // argument, and only that result is sent as password.
        String inputPassword = Utils.get_SHA_512_SecurePassword(pwd, "");
        params.put("password", inputPassword);
        params.put("device_type", Constants.DEVICE_TYPE);
        // The token is whatever displayFirebaseRegId or generateDeviceToken has stored by now, or
        // empty if neither has.
        params.put("device_token", Prefs.getString(Constants.DEVICE_TOKEN, ""));
        Call<SignUpResponse> call = apiService.SignUp(params);
        call.enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                Utils.isLogRead("onResponse code: ", ":" + response.code());

                // Re-enables Done, which its click handler disabled, so a rejected sign-up can be
                // retried.
                binding.btnDone.setEnabled(true);
                try {
                    if (response.body().getSuccess().equals("yes")) {
                        ProgressBarDialog.getInstance().hide();
                        // Prefs.clear() wipes the registration data before the response's id,
                        // email, name, gender and age are saved, so those keys now hold the
                        // server's values. USER_ID is stored as text.
                        Prefs.clear();
                        Prefs.putString(Constants.USER_ID, response.body().getData().getUserId() + "");
                        Prefs.putString(Constants.EMAIL, response.body().getData().getEmail());
                        Prefs.putString(Constants.FULL_NAME, response.body().getData().getFull_name());
                        Prefs.putInt(Constants.GENDER, response.body().getData().getGender());
                        Prefs.putInt(Constants.AGE, response.body().getData().getAge());

                        Intent intent = new Intent(RegisterStepFiveActivity.this, PreferencesActivity.class);
                        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so
                        // Back from the Preferences screen cannot return to the registration
                        // steps.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (response.body().getSuccess().equals("no")) {
                        ProgressBarDialog.getInstance().hide();
                        // A "no" result shows the server's message as it is.
                        DialogAlert.show_alert_dialog(RegisterStepFiveActivity.this, response.body().getMessage());
                    }
                } catch (NullPointerException e) {
                    // A null body, data object or success field ends up here and is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                // Network or conversion failure: restores the button, hides the dialog, and shows
                // a generic failure message rather than the throwable's text.
                binding.btnDone.setEnabled(true);
                ProgressBarDialog.getInstance().hide();

                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                DialogAlert.show_alert_dialog(RegisterStepFiveActivity.this, getResources().getString(R.string.failure_response));
            }
        });
    }

    //************** This Method is used to Setup click Event of Buttons *********
    private void clickEvent() {
        binding.headerLayout.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each option handler sets its code, saves it to Prefs at once, and repaints all three
        // options so that only the tapped one is highlighted. Female is code 2.
        binding.tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGender = 2;
                Prefs.putInt(Constants.GENDER, mGender);

                binding.tvFemale.setTextColor(getResources().getColor(R.color.white));
                binding.tvMale.setTextColor(getResources().getColor(R.color.black));
                binding.tvOther.setTextColor(getResources().getColor(R.color.black));

                binding.tvFemale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
                binding.tvMale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
                binding.tvOther.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
            }
        });

        binding.tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Male is code 1.
                mGender = 1;
                Prefs.putInt(Constants.GENDER, mGender);

                binding.tvFemale.setTextColor(getResources().getColor(R.color.black));
                binding.tvMale.setTextColor(getResources().getColor(R.color.white));
                binding.tvOther.setTextColor(getResources().getColor(R.color.black));

                binding.tvFemale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
                binding.tvMale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
                binding.tvOther.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
            }
        });

        binding.tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Other is code 3.
                mGender = 3;
                Prefs.putInt(Constants.GENDER, mGender);

                binding.tvFemale.setTextColor(getResources().getColor(R.color.black));
                binding.tvMale.setTextColor(getResources().getColor(R.color.black));
                binding.tvOther.setTextColor(getResources().getColor(R.color.white));

                binding.tvFemale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
                binding.tvMale.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
                binding.tvOther.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
            }
        });

        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkValidation()) {
                    // Stays disabled until onResponse or onFailure re-enables it, which blocks
                    // duplicate requests from repeated taps.
                    binding.btnDone.setEnabled(false);
                    // Requests the token again, but asynchronously; signUp on the next line does
                    // not wait for it.
                    displayFirebaseRegId();
                    // When offline this handler shows no message and only re-enables the button.
                    if (Utils.isConnectingToInternet(RegisterStepFiveActivity.this)) {
                        signUp();
                    } else {
                        // No request is made, so let the user try again
                        binding.btnDone.setEnabled(true);
                    }
                }
            }
        });
    }
}
