/*
 * Shows a menu screen that leads to profile editing, password change, terms, privacy and logout.
 * onCreate builds the view binding, resets the stored chat-open flags and receiver id, then wires
 * the click handlers. Each navigation row disables itself when tapped so a quick second tap can't
 * open a duplicate screen, and onResume re-enables those rows. onResume also closes this screen
 * once the profile or password screen has set its completion flag. Logout asks for confirmation,
 * sends a server logout call without waiting for the reply, clears preferences and opens the first
 * registration step.
 */
package com.melronor.sinterest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.authentication.ChangePasswordActivity;
import com.melronor.sinterest.authentication.EditProfileActivity;
import com.melronor.sinterest.authentication.RegisterStepOneActivity;
import com.melronor.sinterest.databinding.ActivityMoreBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.LogoutResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreActivity extends BaseActivity {

    /**
     * Assigned in onCreate before clickEvent runs, and read by every click handler and by
     * onResume.
     */
    private ActivityMoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sets both chat-open flags to false and the current receiver id to an empty string, so
        // stored state no longer names an open chat while this menu is shown.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");
        clickEvent();
    }

    /**
     * Sends the stored user id under "user_id", or an empty string if none is stored. The call is
     * asynchronous and both callbacks only log, so the server's answer never changes what the
     * screen does.
     */
    private void Logout() {
        ApiInterface api_interface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        api_interface.Logout(hashmap).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                Utils.isLogRead("login onResponse code: ", ":" + response.code());
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
            }
        });
    }

    public void clickEvent() {
        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rlProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlProfile.setEnabled(false);
                Intent intent = new Intent(MoreActivity.this, EditProfileActivity.class);
                startActivity(intent);
            }
        });

        binding.rlChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlChangePassword.setEnabled(false);
                Intent intent = new Intent(MoreActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        binding.rlTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTerms.setEnabled(false);
                Intent intent = new Intent(MoreActivity.this, TermsOfUseActivity.class);
                startActivity(intent);
            }
        });
        binding.rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlPrivacy.setEnabled(false);
                Intent intent = new Intent(MoreActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
        binding.rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before anything else so repeated taps can't stack dialogs. Every path
                // that stays on this screen turns it back on, and onResume doesn't touch this row.
                binding.rlLogout.setEnabled(false);
                if (Utils.isConnectedToInternet(MoreActivity.this) && Utils.isUserLogin(MoreActivity.this)) {
                    DialogAlert.show_dialog_yesno(MoreActivity.this, getString(R.string.logout_note), new OnItemClick() {
                        @Override
                        public void OnItemClickListner(int position) {
                            // Position 1 is the branch that logs out; any other value is handled
                            // as a cancel.
                            if (position == 1) {
                                if (Utils.isConnectingToInternet(MoreActivity.this)) {
                                    Logout();
                                }
                                // Logout has already read USER_ID into its request map before it
                                // returns, so clearing preferences here doesn't blank the id being
                                // sent.
                                Prefs.clear();
                                Intent intent = new Intent(MoreActivity.this, RegisterStepOneActivity.class);
                                startActivity(intent);
                                // Finishing removes this menu, so Back from the registration
                                // screen doesn't return to it.
                                finish();
                            } else {
                                binding.rlLogout.setEnabled(true);
                            }
                        }
                    });
                } else {
                    // When there is no connection or no logged-in user, the tap has no effect
                    // except turning the row back on.
                    binding.rlLogout.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.rlProfile.setEnabled(true);
        binding.rlPrivacy.setEnabled(true);
        binding.rlTerms.setEnabled(true);
        binding.rlChangePassword.setEnabled(true);

        // The flag is reset before finish so that a later resume of this screen doesn't close it
        // again for the same edit. The password check below follows the same rule.
        if (EditProfileActivity.getInstance().isEditProfile) {
            EditProfileActivity.getInstance().isEditProfile = false;
            finish();
        }

        if (ChangePasswordActivity.getInstance().isChangePassword) {
            ChangePasswordActivity.getInstance().isChangePassword = false;
            finish();
        }
    }
}
