/*
 * Fetches the terms of use with an empty request map while a progress dialog shows, and renders
 * the returned HTML string in a WebView; the back control only closes the screen.
 */
package com.melronor.sinterest.activity;

import android.os.Bundle;
import android.view.View;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityTermsOfUseBinding;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.TermsOfUseResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the terms of use, which the server sends as HTML, in a WebView.
 */
public class TermsOfUseActivity extends BaseActivity {
    private ActivityTermsOfUseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsOfUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no connection nothing is fetched and the WebView stays empty.
        if (Utils.isConnectingToInternet(TermsOfUseActivity.this)) {
            getTermsOfUse();
        }
    }

    private void getTermsOfUse() {
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.TermsOfUse(new HashMap<String, String>()).enqueue(new Callback<TermsOfUseResponse>() {
            @Override
            public void onResponse(Call<TermsOfUseResponse> call, Response<TermsOfUseResponse> response) {
                ProgressBarDialog.getInstance().hide();
                // A null body, or any success value other than "yes", leaves the page blank
                // without a message; only a transport failure shows one.
                if (response.body() != null && response.body().getSuccess().equals("yes")) {
                    // With an empty base URL, loadDataWithBaseURL treats the string itself as the
                    // page and decodes it as UTF-8 HTML; the last argument is the history URL.
                    binding.wvTermsCondition.loadDataWithBaseURL("", response.body().getData().getContent(), "text/html", "UTF-8", "");
                }
            }

            @Override
            public void onFailure(Call<TermsOfUseResponse> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                // The failure dialog always uses the internet message, whatever caused the
                // failure.
                DialogAlert.show_alert_dialog(TermsOfUseActivity.this, getResources().getString(R.string.internet_msg));
            }
        });
    }
}
