/*
 * Shows a dialog with the e-mail saved in Prefs under Constants.EMAIL and lets the user ask the
 * server to send the reset mail again. resend posts that e-mail to ForgotPassword and shows the
 * shared ProgressBarDialog spinner while the call runs. When the call ends, the spinner gives way
 * to a DialogAlert that carries the server's message or a generic error.
 */
package com.melronor.sinterest.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.FragmentForgotPasswordDialogBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.PasswordResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the user that a reset mail went to the saved e-mail. Resend asks for another one; Ok
 * closes.
 */
public class ForgotPasswordDialog extends DialogFragment {
    private FragmentForgotPasswordDialogBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentForgotPasswordDialogBinding.inflate(inflater, container, false);
        // When no e-mail is saved, an empty line shows below the label, and resend would send that
        // same empty value.
        binding.tvEmail.setText(getString(R.string.label_tv_email) + "\n" + Prefs.getString(Constants.EMAIL, ""));
        binding.tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection, no request is made.
                if (Utils.isConnectingToInternet(requireActivity())) {
                    resend();
                }
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    private void resend() {
        // Shows the one app-wide spinner. It cannot be cancelled, so each callback below hides it
        // before showing anything else.
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(requireActivity());
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("email", Prefs.getString(Constants.EMAIL, ""));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Retrofit on Android delivers both callbacks on the main thread, so they may touch views
        // and show dialogs.
        apiInterface.ForgotPassword(hashmap).enqueue(new Callback<PasswordResponse>() {
            @Override
            public void onResponse(Call<PasswordResponse> call, Response<PasswordResponse> response) {
                ProgressBarDialog.getInstance().hide();
                // The server's message is shown as it is, whether or not the server reports
                // success.
                DialogAlert.show_dialog(requireActivity(), response.body().getMessage());
            }

            @Override
            public void onFailure(Call<PasswordResponse> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                // A network or parsing failure shows the app's generic result_null_msg text in
                // place of a server message.
                DialogAlert.show_alert_dialog(requireActivity(), getString(R.string.result_null_msg));
            }
        });
    }
}
