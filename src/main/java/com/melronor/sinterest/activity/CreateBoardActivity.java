/*
 * Collects a board name, rejects a blank one, and sends it with the stored user id to CreateBoard
 * while a progress dialog shows. The caller learns the outcome only through the result code, since
 * no Intent data is set on either path.
 */
package com.melronor.sinterest.activity;

import android.app.Activity;
import android.os.Bundle;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityCreateBoardBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.CreateBoardResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a board for the signed-in user through CreateBoard (no board_id, so the server creates
 * rather than renames). Answers RESULT_OK once the board exists.
 */
public class CreateBoardActivity extends BaseActivity {
    private ActivityCreateBoardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlClose.setOnClickListener(view -> {
            // Set explicitly so the caller's launcher sees a cancel; the back key leaves the
            // Activity default, which is also RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.tvCreate.setOnClickListener(view -> {
            // Trimmed before the blank check, so a name made only of spaces counts as blank and
            // the sent name has no outer spaces.
            String name = binding.etBoardName.getText().toString().trim();
            if (name.equals("")) {
                binding.etBoardName.setError(getString(R.string.board_name_blank_msg));
                binding.etBoardName.requestFocus();
            } else if (Utils.isConnectingToInternet(CreateBoardActivity.this)) {
                createBoard(name);
            }
        });
    }

    private void createBoard(String name) {
        // The dialog is hidden in both callbacks; otherwise it would stay over the screen after
        // the request ends.
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        map.put("name", name);
        ApiClient.getClient().create(ApiInterface.class).CreateBoard(map).enqueue(new Callback<CreateBoardResponse>() {
            @Override
            public void onResponse(Call<CreateBoardResponse> call, Response<CreateBoardResponse> response) {
                ProgressBarDialog.getInstance().hide();
                // On "no" the server's message is shown and the screen stays open so the name can
                // be changed; any other value is ignored.
                if (response.body().getSuccess().equals("yes")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (response.body().getSuccess().equals("no")) {
                    DialogAlert.show_alert_dialog(CreateBoardActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreateBoardResponse> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                DialogAlert.show_alert_dialog(CreateBoardActivity.this, getResources().getString(R.string.failure_response));
            }
        });
    }
}
