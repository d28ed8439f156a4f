/*
 * Fetches the privacy-policy HTML from the server and shows it in a WebView; the back control just
 * finishes the screen. The request is sent only when connected, under a progress dialog that
 * either callback hides.
 */
package com.melronor.sinterest.activity;

import android.os.Bundle;
import android.view.View;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityPrivacyPolicyBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.TermsOfUseResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyActivity extends BaseActivity {

    private ActivityPrivacyPolicyBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clears the chat flags and the current receiver id in Prefs while this screen is open.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");

        if (Utils.isConnectingToInternet(this)){
            GetPrivacyPolicy();
        }


        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    private void GetPrivacyPolicy() {

        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(PrivacyPolicyActivity.this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();

        // The privacy-policy call reuses TermsOfUseResponse as its response type, reading the HTML
        // from data.content.
        Call<TermsOfUseResponse> termsOfUseResponseCall = apiInterface.PrivacyPolicy(map);
        termsOfUseResponseCall.enqueue(new Callback<TermsOfUseResponse>() {
            @Override
            public void onResponse(Call<TermsOfUseResponse> call, Response<TermsOfUseResponse> response) {
                // The dialog is hidden before the body is parsed, so it goes away even if parsing
                // throws.
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("onResponse code: ", ":" + response.code());
                try {
                    if (response.body().getSuccess().equals("yes")){

                        String content = response.body().getData().getContent();

                        // The content string is rendered as HTML in UTF-8, with an empty base URL
                        // and an empty history URL.
                        binding.wvPrivacyPolicy.loadDataWithBaseURL("",content,"text/html","UTF-8","");


                        }else if (response.body().getSuccess().equals("no")){

                    }

                } catch (NullPointerException ex){
                    // Catches a null body, data or success field; the page then stays blank.
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<TermsOfUseResponse> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                // A failed request shows the internet_msg string rather than a server message.
                DialogAlert.show_alert_dialog(PrivacyPolicyActivity.this, getResources().getString(R.string.internet_msg));
            }
        });

    }
}
