/*
 * Lets the user rename or delete one board and reports the outcome to the caller through the
 * activity result. onCreate reads the board id and name from the launching Intent into fields, and
 * the Done and Delete handlers later send those fields to the server through editBoard and
 * deleteBoard. Each request shows the progress dialog before it is queued and hides it in its
 * response or failure callback. A finished edit returns RESULT_OK with "isdelete" false, a
 * confirmed delete returns RESULT_OK with "isdelete" true, and close or back returns
 * RESULT_CANCELED.
 */
package com.melronor.sinterest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityEditBoardBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.CreateBoardResponse;
import com.melronor.sinterest.model.DeleteBoardResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditBoardActivity extends BaseActivity {

    private ActivityEditBoardBinding binding;
    /**
     * Both stay empty strings when the matching Intent extra is absent; board_id is what both
     * requests send, while board_name only seeds the text field.
     */
    String board_id = "", board_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditBoardBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Clears the two chat-open flags and the current chat receiver id in Prefs each time this
        // screen is created.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN,false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN,false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID,"");

        if(getIntent().hasExtra("board_id")) {
            board_id = getIntent().getStringExtra("board_id");
        }

        if(getIntent().hasExtra("board_name")) {
            board_name = getIntent().getStringExtra("board_name");

        }

        // Pre-fills the editor with the current name, so tapping Done without changes resends the
        // same name.
        binding.etBoardName.setText(board_name);
        // Closing sends no request and returns an empty Intent, so the caller sees RESULT_CANCELED
        // with no "isdelete" extra.
        binding.rlClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_CANCELED,returnIntent);
                        finish();
                    }
                });

        binding.btnDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion needs confirmation: only position 1 from the yes/no dialog,
                        // together with a connection reported by Utils.isConnectingToInternet,
                        // reaches deleteBoard; any other position does nothing.
                        DialogAlert.show_dialog_yesno(EditBoardActivity.this, getString(R.string.delete_board_note), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int position) {
                                if (position == 1) {
                                    if (Utils.isConnectingToInternet(EditBoardActivity.this)) {
                                        deleteBoard();
                                    }
                                }
                            }
                        });
                    }
                });

        binding.btnDone.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens when Utils.isStringNull flags the typed name or there is
                        // no connection. Otherwise Done is disabled before editBoard queues the
                        // request and is enabled again in either callback, so repeated taps cannot
                        // queue a second update while one is in flight.
                        if(!Utils.isStringNull(binding.etBoardName.getText().toString())) {
                            if (Utils.isConnectingToInternet(EditBoardActivity.this)) {
                                binding.btnDone.setEnabled(false);
                                editBoard();
                            }
                        }
                    }
                });

        // Back gives the same cancelled result as the close button instead of the default back
        // handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_CANCELED,returnIntent);
                finish();
                finish();
            }
        });
    }

    /**
     * Sends only board_id to the DeleteBoard endpoint, with the progress dialog shown until the
     * callback runs.
     */
    private void deleteBoard(){
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(EditBoardActivity.this);

        HashMap<String,String> params = new HashMap<String, String>();
        params.put("board_id",board_id);
        Utils.isLogRead("Hashmap ",params.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<DeleteBoardResponce> call = apiInterface.DeleteBoard(params);
        call.enqueue(new Callback<DeleteBoardResponce>() {
            @Override
            public void onResponse(Call<DeleteBoardResponce> call, Response<DeleteBoardResponce> response) {
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("code", "onResponse code: " + response.code());

                // The "success" field decides the outcome: "yes" shows the server message and
                // finishes with RESULT_OK and "isdelete" true only after the user dismisses that
                // dialog; "no" shows the message and keeps the screen open; any other value only
                // closes the progress dialog.
                if(response.body().getSuccess().equals("yes")){
                    ProgressBarDialog.getInstance().hide();
                    DialogAlert.show_dialog_ok(EditBoardActivity.this, response.body().getMessage(), new OnItemClick() {
                        @Override
                        public void OnItemClickListner(int position) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("isdelete",true);
                            setResult(Activity.RESULT_OK,returnIntent);
                            finish();
                        }
                    });
                }
                else
                if(response.body().getSuccess().equals("no")){
                    DialogAlert.show_alert_dialog(EditBoardActivity.this, response.body().getMessage());
                }

            }

            // A network failure only hides the progress dialog and logs; the user stays on the
            // screen with no alert.
            @Override
            public void onFailure(Call<DeleteBoardResponce> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    /**
     * Posts user_id from Prefs, the typed name and board_id as form fields to the CreateBoard
     * endpoint.
     */
    private void editBoard() {

        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(EditBoardActivity.this);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        params.put("name", binding.etBoardName.getText().toString());
        params.put("board_id", board_id);

        Call<CreateBoardResponse> call = apiInterface.CreateBoard(params);
        call.enqueue(new Callback<CreateBoardResponse>() {
            @Override
            public void onResponse(Call<CreateBoardResponse> call, Response<CreateBoardResponse> response) {
                Utils.isLogRead("onResponse code: ", ":" + response.code());

                // Done is re-enabled before the body is inspected, so it is usable again whatever
                // the server answered.
                binding.btnDone.setEnabled(true);

                // On "yes" the activity finishes at once with RESULT_OK and "isdelete" false,
                // which lets the caller tell an edit from a delete; on "no" the server message is
                // shown and the user can retry. The catch absorbs a missing body or success field.
                try {
                    if (response.body().getSuccess().equals("yes")) {
                        ProgressBarDialog.getInstance().hide();
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("isdelete",false);
                        setResult(Activity.RESULT_OK,returnIntent);
                        finish();

                    } else if (response.body().getSuccess().equals("no")) {
                        ProgressBarDialog.getInstance().hide();
                        DialogAlert.show_alert_dialog(EditBoardActivity.this, response.body().getMessage());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CreateBoardResponse> call, Throwable t) {
                // A transport failure re-enables Done, closes the progress dialog and shows the
                // generic failure_response alert.
                binding.btnDone.setEnabled(true);
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                DialogAlert.show_alert_dialog(EditBoardActivity.this, getResources().getString(R.string.failure_response));
            }
        });

    }


}
