/*
 * Shows one pin's image and description so the user can change the description or delete the pin,
 * then returns the outcome through the activity result. onCreate reads the pin fields from the
 * launching Intent, loads the image with Glide and wires close, delete, done and back. Delete asks
 * for confirmation and calls deletePin; Done validates the description and calls editPin, which
 * sends a multipart update. Both requests show the progress dialog first and close it in their
 * callbacks; success ends with RESULT_OK carrying "isdelete" true for a delete or false for an
 * edit, while close and back give RESULT_CANCELED.
 */
package com.melronor.sinterest.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityEditPinBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.CreatePinResponse;
import com.melronor.sinterest.model.DeleteBoardResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPinActivity extends BaseActivity {

    private ActivityEditPinBinding binding;
    /**
     * Pin fields copied from the launching Intent; all stay empty strings unless "pin_id" is
     * present, and mpin_id is the only one of them sent to the server.
     */
    String mpin_id = "", image_url = "", mboard_id = "", mweb = "", mtitle = "", mCurrent_image = "";


    /**
     * Holds the description passed in, used only to pre-fill the description field.
     */
    String descriptionValue = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditPinBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Clears the two chat-open flags and the current chat receiver id in Prefs each time this
        // screen is created.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN,false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN,false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID,"");

        // The other pin extras are read only when "pin_id" is present, and the description only
        // when its own extra exists, leaving the text field blank otherwise.
        if(getIntent().hasExtra("pin_id")) {
            mpin_id = getIntent().getStringExtra("pin_id");
            image_url = getIntent().getStringExtra("image");
            mboard_id = getIntent().getStringExtra("board_id");
            mweb = getIntent().getStringExtra("web");
            mtitle = getIntent().getStringExtra("title");
            if(getIntent().hasExtra("description")) {
                descriptionValue = getIntent().getStringExtra("description");

                binding.etDescription.setText(descriptionValue);
            }

        }

        // Keeps the part of the image URL after the first "original/" marker: "a/original/b.jpg"
        // splits into "a/" and "b.jpg", so mCurrent_image becomes "b.jpg"; with no marker the
        // array has one element and the field stays empty.
        String[] strings = image_url.split("original/");


        if (strings.length > 1) {
            mCurrent_image = strings[1];
        }

        // The placeholder is used both while loading and when loading fails, and dontAnimate shows
        // the result without Glide's transition.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .dontAnimate();

        // Both listener methods return false, which lets Glide go on to set the loaded image or
        // the error placeholder on ivPinImage itself.
        Glide.with(this)
                .load(image_url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .into(binding.ivPinImage);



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
                        // The confirmation uses the delete_board_note text; only position 1 from
                        // the dialog, with a connection reported by Utils.isConnectingToInternet,
                        // reaches deletePin.
                        DialogAlert.show_dialog_yesno(EditPinActivity.this, getString(R.string.delete_board_note), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int position) {
                                if (position == 1) {
                                    if (Utils.isConnectingToInternet(EditPinActivity.this)) {
                                        deletePin();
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

                        // An empty description is rejected with an inline error and focus.
                        // Otherwise, once a request is sent, the button stays disabled until a
                        // request callback runs, which blocks duplicate updates.
                        if(!Utils.isStringNull(binding.etDescription.getText().toString())) {
                            if (Utils.isConnectingToInternet(EditPinActivity.this)) {
                                binding.btnDone.setEnabled(false);
                                editPin();
                            }
                        } else {
                            binding.etDescription.setError(getResources().getString(R.string.blank_description));
                            binding.etDescription.requestFocus();
                        }
                    }
                });

        // Back gives the same RESULT_CANCELED as the close button instead of the default back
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
     * Sends only pin_id to the DeletePin endpoint; the reply is read into the same
     * DeleteBoardResponce model used for board deletion.
     */
    private void deletePin(){
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(EditPinActivity.this);

        HashMap<String,String> params = new HashMap<String, String>();
        params.put("pin_id",mpin_id);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<DeleteBoardResponce> call = apiInterface.DeletePin(params);
        call.enqueue(new Callback<DeleteBoardResponce>() {
            @Override
            public void onResponse(Call<DeleteBoardResponce> call, Response<DeleteBoardResponce> response) {
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("code", "onResponse code: " + response.code());

                // "yes" shows the server message and finishes with RESULT_OK and "isdelete" true
                // only after the user dismisses it; "no" shows the message and keeps the screen
                // open; any other value only closes the progress dialog.
                if(response.body().getSuccess().equals("yes")){
                    ProgressBarDialog.getInstance().hide();
                    DialogAlert.show_dialog_ok(EditPinActivity.this, response.body().getMessage(), new OnItemClick() {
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
                    DialogAlert.show_alert_dialog(EditPinActivity.this, response.body().getMessage());
                }
            }

            // A network failure only hides the progress dialog and logs; no alert is shown.
            @Override
            public void onFailure(Call<DeleteBoardResponce> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    /**
     * Builds two multipart form fields, "description" from the typed text and "pin_id", and passes
     * them to UpdatePin; image, board, web and title are not part of this request.
     */
    private void editPin(){
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(EditPinActivity.this);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        MultipartBody.Part description = MultipartBody.Part.createFormData("description", binding.etDescription.getText().toString());
        MultipartBody.Part pin_id = MultipartBody.Part.createFormData("pin_id", mpin_id);

        Call<CreatePinResponse> call = apiInterface.UpdatePin(pin_id,description);

        // The request is queued only when UpdatePin returned a call object.
        if (call != null) {
            call.enqueue(new Callback<CreatePinResponse>() {
                @Override
                public void onResponse(Call<CreatePinResponse> call, Response<CreatePinResponse> response) {
                    Utils.isLogRead("onResponse code: ", ":" + response.code());

                    // Done is re-enabled before the body is inspected, so it is usable again
                    // whatever the server answered.
                    binding.btnDone.setEnabled(true);

                    // On "yes" the activity finishes at once with RESULT_OK and "isdelete" false;
                    // on "no" the server message is shown and the typed text stays for a retry.
                    // The catch absorbs a missing body or success field.
                    try {
                        if (response.body().getSuccess().equals("yes")) {
                            ProgressBarDialog.getInstance().hide();
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("isdelete",false);
                            setResult(Activity.RESULT_OK,returnIntent);
                            finish();
                        } else if (response.body().getSuccess().equals("no")) {
                            ProgressBarDialog.getInstance().hide();
                            DialogAlert.show_alert_dialog(EditPinActivity.this, response.body().getMessage());
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CreatePinResponse> call, Throwable t) {
                    // A transport failure re-enables Done, closes the progress dialog and shows
                    // the generic failure_response alert.
                    binding.btnDone.setEnabled(true);
                    ProgressBarDialog.getInstance().hide();
                    Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                    DialogAlert.show_alert_dialog(EditPinActivity.this, getResources().getString(R.string.failure_response));
                }
            });
        }
    }

}
