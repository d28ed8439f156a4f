/*
 * Lets a signed-in user change their password. Tapping Done reads and validates the three fields.
 * Only if they pass and the device is online does it post the stored user id with SHA-512 hashes
 * of the current and new passwords. The Done button stays disabled while the request is pending
 * and is re-enabled in both callbacks. A "yes" reply clears the fields and shows a dialog whose Ok
 * sets isChangePassword and closes the screen; a "no" reply or a network failure shows an alert
 * instead.
 */
package com.melronor.sinterest.authentication;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityChangePasswordBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.ChangePasswordResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Snapshots of the three fields, refreshed on every checkValidation call; changePassword reads
     * the fields again rather than these copies.
     */
    String oldPassword = "";
    String newPassword = "";
    String confirmPassword = "";
    /**
     * Becomes true only when the user taps Ok on the success dialog, just before finish().
     */
    public boolean isChangePassword = false;
    /**
     * Holds the most recently constructed instance, because each constructor call overwrites it.
     */
    public static ChangePasswordActivity instance;

    public ChangePasswordActivity() {
        instance = this;
    }

    /**
     * Returns the last constructed activity, and creates one with new only when no instance has
     * been constructed yet.
     */
    public static synchronized ChangePasswordActivity getInstance() {
        if (instance == null) {
            instance = new ChangePasswordActivity();
        }
        return instance;
    }

    private ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.tvHeaderName.setText(getString(R.string.change_password));
        // Each field gets a watcher that removes its error message as soon as its text changes.
        setErrorNull(binding.etConfirmPassword);
        setErrorNull(binding.etCurrentPassword);
        setErrorNull(binding.etNewPassword);

        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs before the connectivity check, so the error messages appear even
                // when offline. If offline, nothing is sent and the button stays enabled.
                if (checkValidation()) {

                    if (Utils.isConnectingToInternet(ChangePasswordActivity.this)) {
                        // Disabled before the request so a second tap cannot send a duplicate;
                        // onResponse and onFailure both re-enable it.
                        binding.tvDone.setEnabled(false);
                        changePassword();
                    }
                }
            }
        });
    }

    private void setErrorNull(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks confirm, then new, then current password, and every check runs even after an earlier
     * one fails. Each failing field gets its error and requests focus, so focus ends on the last
     * failure in that order. For example, new "abc" and confirm "abc" pass the match test, but new
     * fails the length test, so the result is false.
     */
    private boolean checkValidation() {

        boolean cancel = false;

        oldPassword = binding.etCurrentPassword.getText().toString();
        confirmPassword = binding.etConfirmPassword.getText().toString();
        newPassword = binding.etNewPassword.getText().toString();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.getColor(getApplicationContext(), R.color.theme_color);
            ContextCompat.getColor(getApplicationContext(), R.color.white);
        } else {
            getResources().getColor(R.color.theme_color);
            getResources().getColor(R.color.white);
        }
        if (confirmPassword.equals("")) {
            cancel = true;
            String blankRepeatPasswordMsg = getResources().getString(R.string.confirm_password_blank_msg);
            binding.etConfirmPassword.setError(blankRepeatPasswordMsg);
            binding.etConfirmPassword.requestFocus();
        } else if (!confirmPassword.equals(newPassword)) {
            cancel = true;
            binding.etConfirmPassword.setError(getResources().getString(R.string.confirm_password_valid_msg));
            binding.etConfirmPassword.requestFocus();
        } else {
            cancel = false;
        }

        if (newPassword.equals("")) {
            cancel = true;
            binding.etNewPassword.setError(getResources().getString(R.string.new_password_blank_msg));
            binding.etNewPassword.requestFocus();
        } else if (newPassword.length() < 7) {
            cancel = true;
            binding.etNewPassword.setError(getResources().getString(R.string.new_password_valid_msg));
            binding.etNewPassword.requestFocus();
        } else if (!Utils.isPasswordValid(newPassword)) {
            cancel = true;
            binding.etNewPassword.setError(getResources().getString(R.string.new_password_valid_msg));
            binding.etNewPassword.requestFocus();
        }

        // The current password gets the same three checks as the new one, so a current password of
        // 6 characters is refused before any request is made.
        if (oldPassword.equals("")) {
            cancel = true;
            binding.etCurrentPassword.setError(getResources().getString(R.string.current_password_blank_msg));
            binding.etCurrentPassword.requestFocus();
        } else if (oldPassword.length() < 7) {
            cancel = true;
            binding.etCurrentPassword.setError(getResources().getString(R.string.current_password_valid_msg));
            binding.etCurrentPassword.requestFocus();
        } else if (!Utils.isPasswordValid(oldPassword)) {
            cancel = true;
            binding.etCurrentPassword.setError(getResources().getString(R.string.current_password_valid_msg));
            binding.etCurrentPassword.requestFocus();
        }

        return !cancel;
    }

    /**
     * Sends the change request asynchronously; the result arrives on the callbacks below.
     */
    private void changePassword() {
        // The progress dialog shown here is hidden in the "yes", "no" and failure branches.
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        hashmap.put("password", Utils.get_SHA_512_SecurePassword(binding.etCurrentPassword.getText().toString(), ""));
        hashmap.put("new_password", Utils.get_SHA_512_SecurePassword(binding.etNewPassword.getText().toString(), ""));


        apiInterface.changePassword(hashmap).enqueue(new Callback<ChangePasswordResponce>() {
            @Override
            public void onResponse(Call<ChangePasswordResponce> call, Response<ChangePasswordResponce> response) {
                Utils.isLogRead("onResponse code: ", ":" + response.code());
                // Re-enabled for every response, whatever its HTTP code or body.
                binding.tvDone.setEnabled(true);
                try {
                    // A null body or null success value throws NullPointerException, which the
                    // catch below only prints.
                    if (response.body().getSuccess().equals("yes")) {
                        ProgressBarDialog.getInstance().hide();

                        binding.etNewPassword.getText().clear();
                        binding.etConfirmPassword.getText().clear();
                        binding.etCurrentPassword.getText().clear();
                        // Guarded because there may be no focused view after the fields are
                        // cleared.
                        if(getCurrentFocus()!=null) {
                            getCurrentFocus().clearFocus();
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(ChangePasswordActivity.this)
                                .setMessage(response.body().getMessage())
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isChangePassword = true;
                                        finish();
                                    }
                                });
                        // Not cancelable, so only Ok dismisses it; that is the one path that sets
                        // isChangePassword and finishes.
                        builder.setCancelable(false);

                        AlertDialog alert = builder.create();
                        alert.show();

                    } else if (response.body().getSuccess().equals("no")) {
                        ProgressBarDialog.getInstance().hide();
                        DialogAlert.show_alert_dialog(ChangePasswordActivity.this, response.body().getMessage());
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponce> call, Throwable t) {
                // A transport failure re-enables Done and shows the generic failure message rather
                // than a server message.
                binding.tvDone.setEnabled(true);
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                DialogAlert.show_alert_dialog(ChangePasswordActivity.this, getResources().getString(R.string.failure_response));
            }
        });


    }
}
