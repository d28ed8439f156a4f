/*
 * Final step of pin creation: it shows the pin's image, title and description, lists the user's
 * boards, and on a board tap either saves an existing pin to that board or uploads a new pin
 * there. Inputs come from intent extras when all four of image, title, desc and pin_id are
 * present, and otherwise from fields of the step one instance. The same four-extra test is
 * repeated at tap time to choose between AddPinToBoard and CreatePin. Boards are fetched on start
 * and again when CreateBoardActivity returns RESULT_OK. A successful create raises isSavePin on
 * the step one and step two instances before this screen finishes, and step two's onResume
 * finishes on that flag.
 */
package com.melronor.sinterest.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.adapter.ChooseBoardAdapter;
import com.melronor.sinterest.databinding.ActivityCreatePinStepThreeBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.BoardListResponse;
import com.melronor.sinterest.model.CreatePinResponse;
import com.melronor.sinterest.model.SavePinToBoardResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePinStepThreeActivity extends BaseActivity{

    private ActivityCreatePinStepThreeBinding binding;
    private ChooseBoardAdapter chooseBoardAdapter;
    private final int CREATE_BOARD = 101;
    /**
     * Either a loadable path for Glide or, for a new pin, a local file path that CreatePin opens
     * for upload.
     */
    String picture_path = "";
    String title = "";
    String description = "";
    /**
     * Only filled from extras, so it stays "" on the new-pin path; AddPinToBoard is the only
     * sender.
     */
    String pin_id = "";
    /**
     * Backing list shared with chooseBoardAdapter and indexed by tap position; GetBoards refills
     * it in place so the adapter keeps the same reference.
     */
    private ArrayList<BoardListResponse.Data> data = new ArrayList<>();


    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. Boards are refetched only on RESULT_OK and when online, so a
     * newly created board shows up in the list.
     */
    ActivityResultLauncher<Intent> createBoard = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (Utils.isConnectingToInternet(CreatePinStepThreeActivity.this)) {
                    GetBoards();
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreatePinStepThreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN,false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN,false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID,"");


        // Any missing extra sends control to the step one fallback, and pin_id then keeps its ""
        // default.
        if (getIntent().hasExtra("image") && getIntent().hasExtra("title") && getIntent().hasExtra("desc") && getIntent().hasExtra("pin_id")) {
            picture_path = getIntent().getStringExtra("image");
            pin_id = getIntent().getStringExtra("pin_id");
            title = getIntent().getStringExtra("title");
            description = getIntent().getStringExtra("desc");
        } else {
            // These fields hold what the user entered on step one, since step two starts this
            // screen without extras.
            picture_path = CreatePinStepOneActivity.getInstance().picturepath;
            title = CreatePinStepOneActivity.getInstance().mTitle;
            description = CreatePinStepOneActivity.getInstance().mDescription;
        }

        // If a path is present, it is loaded with the placeholder shown while loading and on
        // error; otherwise the placeholder resource itself is loaded into the same view.
        if(!Utils.isStringNull(picture_path)){
            try {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .dontAnimate();
                // Both listener methods return false, so Glide still applies the loaded drawable
                // or the error placeholder to the target itself.
                Glide.with(CreatePinStepThreeActivity.this).load(picture_path).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(binding.ivPinImage);
            }catch (OutOfMemoryError e){e.printStackTrace();}
        }else{
            try {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .dontAnimate();
                Glide.with(CreatePinStepThreeActivity.this).load(R.drawable.placeholder).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(binding.ivPinImage);
            }catch (OutOfMemoryError e){e.printStackTrace();}
        }

        // An empty title leaves the layout's own text; an empty description leaves only a hint.
        // CreatePin sends these views' text, never the hint.
        if(!Utils.isStringNull(title)){
            binding.tvTitle.setText(title);
        }

        if(!Utils.isStringNull(description)){
            binding.tvDescription.setText(description);
        }

        // The tap position indexes data, so the adapter must be built over this same list.
        chooseBoardAdapter = new ChooseBoardAdapter(CreatePinStepThreeActivity.this, data, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                // An existing pin passed in via extras is saved to the board; otherwise a new pin is created
                if (getIntent().hasExtra("image") && getIntent().hasExtra("title") && getIntent().hasExtra("desc") && getIntent().hasExtra("pin_id")) {
                    if (Utils.isConnectingToInternet(CreatePinStepThreeActivity.this)) {
                        AddPinToBoard(data.get(position).getBoard_id());
                    }
                }else{
                    if (Utils.isConnectingToInternet(CreatePinStepThreeActivity.this)) {
                        CreatePin(data.get(position).getBoard_id());
                    }
                }

            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CreatePinStepThreeActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvBoards.setLayoutManager(layoutManager);
        binding.rvBoards.setItemAnimator(new DefaultItemAnimator());
        binding.rvBoards.setAdapter(chooseBoardAdapter);


        // If offline at start, the list stays empty until a board is created and the launcher
        // result triggers a refetch.
        if (Utils.isConnectingToInternet(CreatePinStepThreeActivity.this)) {
            GetBoards();
        }

        binding.llCreateBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CreatePinStepThreeActivity.this, CreateBoardActivity.class);
                // Marks the caller for CreateBoardActivity; its result returns through createBoard
                // rather than onActivityResult.
                i.putExtra("from", "step3");
                createBoard.launch(i);
            }
        });

        binding.rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Posts user_id from Prefs, pin_id and the board id as strings; board 7 is sent as "7". On
     * "yes" the dialog's OK finishes this screen. On "no" the server message is shown and the
     * screen stays open so another board can be chosen. A network failure shows the generic
     * failure text.
     */
    private void AddPinToBoard(int board_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        params.put("pin_id", pin_id);
        params.put("board_id", board_id+"");

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        apiInterface.SavePinToBoard(params).enqueue(new Callback<SavePinToBoardResponce>() {
            @Override
            public void onResponse(Call<SavePinToBoardResponce> call, Response<SavePinToBoardResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                // Only "yes" and "no" are handled; any other success value shows nothing.
                if (response.body().getSuccess().equals("yes")) {
                    DialogAlert.show_dialog_ok(CreatePinStepThreeActivity.this, response.body().getMessage(), new OnItemClick() {
                        @Override
                        public void OnItemClickListner(int position) {
                            finish();
                        }
                    });
                } else if (response.body().getSuccess().equals("no")) {
                    DialogAlert.show_dialog_ok(CreatePinStepThreeActivity.this, response.body().getMessage(), new OnItemClick() {
                        @Override
                        public void OnItemClickListner(int position) {

                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<SavePinToBoardResponce> call, Throwable t) {
                Utils.isLogRead("failure", "msg : " + t.getMessage());
                DialogAlert.show_dialog_ok(CreatePinStepThreeActivity.this, getString(R.string.failure_response), new OnItemClick() {
                    @Override
                    public void OnItemClickListner(int position) {

                    }
                });
            }
        });
    }


    /**
     * Sends the stored user id as both user_id and my_id. A "no" reply does nothing and a failure
     * is only logged, so the list keeps whatever it held before.
     */
    private void GetBoards() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        params.put("my_id", Prefs.getString(Constants.USER_ID, ""));


        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        apiInterface.BoardList(params).enqueue(new Callback<BoardListResponse>() {
            @Override
            public void onResponse(Call<BoardListResponse> call, Response<BoardListResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body().getSuccess().equals("yes")) {
                    BoardListResponse boardListResponse = response.body();
                    if (boardListResponse != null) {
                        if (boardListResponse.getData() != null) {

                            // An empty list from the server leaves the previous entries in place
                            // rather than clearing them.
                            if (boardListResponse.getData().size() != 0) {
                                // Clearing first keeps a refetch after board creation from
                                // duplicating earlier entries.
                                data.clear();
                                data.addAll(boardListResponse.getData());
                                chooseBoardAdapter.notifyDataSetChanged();
                            }
                        }
                        }
                } else if (response.body().getSuccess().equals("no")) {

                }

            }

            @Override
            public void onFailure(Call<BoardListResponse> call, Throwable t) {
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    /**
     * Shows a progress dialog and builds one multipart form. Title and description are read from
     * the views, not the fields. The web text comes from step one's website input and
     * preference_id from step two's selected category. Every error path hides the progress dialog
     * again.
     */
    private void CreatePin(int board_id){

        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(CreatePinStepThreeActivity.this);

        MultipartBody.Part board_idp = MultipartBody.Part.createFormData("board_id",board_id+"");
        MultipartBody.Part titlep = MultipartBody.Part.createFormData("title",binding.tvTitle.getText().toString());
        MultipartBody.Part descp = MultipartBody.Part.createFormData("description",binding.tvDescription.getText().toString());
        MultipartBody.Part webp = MultipartBody.Part.createFormData("web",CreatePinStepOneActivity.getInstance().binding.etWebsite.getText().toString());
        // Sent empty because a new pin has no id yet.
        MultipartBody.Part pinidp = MultipartBody.Part.createFormData("pin_id","");




        MultipartBody.Part categoryIdp = MultipartBody.Part.createFormData("preference_id",CreatePinStepTwoActivity.getInstance().mSelectedCatId);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);


        Call<CreatePinResponse> addpinResponceCall = null;
        try {
            File pictureFile = new File(picture_path);
            // The body is built even when the file is missing, but it is only attached when the
            // file exists.
            RequestBody picturep = RequestBody.create(pictureFile,MediaType.parse("image/jpg"));
            MultipartBody.Part profilep;
            // For a missing file, null is passed in place of the image part.
            if (pictureFile.exists()) {
                 profilep = MultipartBody.Part.createFormData("image",pictureFile.getName(), picturep);
            }else{
                 profilep = null;
            }

            addpinResponceCall = apiInterface.CreatePin(board_idp, titlep,descp,webp,pinidp,categoryIdp,profilep);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            ProgressBarDialog.getInstance().hide();
            DialogAlert.show_alert_dialog(CreatePinStepThreeActivity.this, getResources().getString(R.string.failure_response));
        }

        // Skips the request when building it failed above.
        if (addpinResponceCall != null) {
            addpinResponceCall.enqueue(new Callback<CreatePinResponse>() {
                @Override
                public void onResponse(Call<CreatePinResponse> call, Response<CreatePinResponse> response) {
                    Utils.isLogRead("res", "SignUp onResponse code: " + response.code());
                    // Hidden before checking the reply, so the dialog never outlives the request.
                    ProgressBarDialog.getInstance().hide();
                    if (response.body().getSuccess().equals("yes")) {
                        // Both earlier steps get the flag so they close when resumed, returning
                        // the user past the whole flow.
                        CreatePinStepOneActivity.getInstance().isSavePin = true;
                        CreatePinStepTwoActivity.getInstance().isSavePin = true;
                        finish();
                    } else if (response.body().getSuccess().equals("no")) {
                        // On "no" the screen stays open with the server's message so the user can
                        // retry or pick another board.
                        DialogAlert.show_alert_dialog(CreatePinStepThreeActivity.this, response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CreatePinResponse> call, Throwable t) {
                    ProgressBarDialog.getInstance().hide();

                    Utils.isLogRead("onFailure: ", ":" + t.getMessage());
                    // Transport failures show the generic message and leave the form intact for a
                    // retry.
                    DialogAlert.show_alert_dialog(CreatePinStepThreeActivity.this, getResources().getString(R.string.failure_response));

                }
            });
        }
    }
}
