/*
 * Shows a single pin: it fetches the pin's details from the server by pin_id, fills the views, and
 * shows either the edit control (when the current user owns the pin) or the save control. Taps are
 * handled in onClick. Edit opens EditPinActivity, and its result either closes this screen or
 * reloads the details. Save asks the server whether the pin is already on a board, which leads
 * either straight to CreatePinStepThreeActivity or to a dialog offering to remove the pin from its
 * board. Send checks media or storage permissions, writes the displayed bitmap to external storage
 * and opens a share chooser. The string fields are filled by getPinDetail and read by later
 * actions, so taps made before the detail response arrives use empty values.
 */
package com.melronor.sinterest.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityPinDetailBinding;
import com.melronor.sinterest.dialog.PinDetailMoreOptionsDialogFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.TypefaceSpan;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.PinAlreadyAddedOrNotResponce;
import com.melronor.sinterest.model.PinDetailResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPinDetailBinding binding;
    /**
     * All of these start as empty strings and are set only by getPinDetail and onCreate; onClick
     * and the save check read them to build intents and requests.
     */
    String pin_id = "", image_url = "", board_id = "", web = "", preference_id = "", descriptionValue = "";

    private final int PIN_DELETE = 101;

    /**
     * Both launchers are registered as field initializers, so registration happens while the
     * activity is being constructed, before it is started, which registerForActivityResult
     * requires.
     */
    ActivityResultContracts.RequestMultiplePermissions multiplePermissionsContract = new ActivityResultContracts.RequestMultiplePermissions();
    public ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(
                    multiplePermissionsContract,
                    isGranted -> {
                        // The share goes ahead if any single requested permission is granted. For
                        // example, on Android 14 a result of {READ_MEDIA_IMAGES=false,
                        // READ_MEDIA_VISUAL_USER_SELECTED=true} still reaches shareWithOtherApps.
                        if (isGranted.containsValue(true)) {
                            shareWithOtherApps();
                        } else {
                            // On denial only an explanatory dialog appears; its OK handler is
                            // empty, so nothing is retried.
                            DialogAlert.show_dialog_ok(this, getResources().getString(R.string.storage_permission_message), new OnItemClick() {
                                @Override
                                public void OnItemClickListner(int pos) {

                                }
                            });
                        }
                    });

    /**
     * Receives the result of EditPinActivity launched from the rlEdit case. Any result code other
     * than RESULT_OK is ignored, and on RESULT_OK the data intent is read without a null check.
     */
    ActivityResultLauncher<Intent> pinDelete = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // isdelete true means the pin is gone, so this screen closes; any other OK
                        // result reloads the details to show the edits.
                        if (result.getData().getBooleanExtra("isdelete", false)) {
                            finish();
                        } else {
                            getPinDetail();
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPinDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setOnClick();

        // Clears the stored chat-open flags and the current chat receiver id in Prefs when this
        // screen opens.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");

        // Details are loaded only when the launching intent carries "fromProfile"; otherwise
        // pin_id stays "" and nothing is fetched. The id arrives as an int and is turned into a
        // string, so a missing extra becomes "0". When offline, no request is made and none is
        // retried later.
        if (getIntent().hasExtra("fromProfile")) {
            pin_id = "" + getIntent().getIntExtra("pin_id", 0);
            if (Utils.isConnectingToInternet(this)) {
                getPinDetail();
            }
        }


        // When the screen was opened with isNotification set to true, MainActivity is started
        // before finishing; otherwise it just finishes. The rlBack case in onClick repeats this
        // rule, so change both together.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getIntent().hasExtra("isNotification") && getIntent().getBooleanExtra("isNotification", false)) {
                    startActivity(new Intent(PinDetailActivity.this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * Shows the progress dialog, posts pin_id and fills the screen asynchronously. On a "no"
     * success flag nothing changes, and on a network failure the progress is hidden and the error
     * is only logged, so the screen stays unpopulated.
     */
    private void getPinDetail() {
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(PinDetailActivity.this);
        HashMap<String, String> passValue = new HashMap<>();
        passValue.put("pin_id", pin_id);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PinDetailResponce> callSearchRes = apiService.PinDetail(passValue);
        callSearchRes.enqueue(new Callback<PinDetailResponce>() {
            @Override
            public void onResponse(Call<PinDetailResponce> call, Response<PinDetailResponce> response) {
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body().getSuccess().equals("yes")) {
                    PinDetailResponce.PinDetailModel data = response.body().getData();

                    // Ownership is decided by comparing the pin's user_id with the logged-in
                    // USER_ID in Prefs. The owner sees rlEdit, and everyone else sees llSave.
                    if (data.getUser_id().equals(Prefs.getString(Constants.USER_ID, ""))) {
                        binding.rlEdit.setVisibility(View.VISIBLE);
                        binding.llSave.setVisibility(View.GONE);
                    } else {
                        binding.rlEdit.setVisibility(View.GONE);
                        binding.llSave.setVisibility(View.VISIBLE);
                    }

                    binding.tvPinDescription.setText(data.getDescription());
                    binding.tvPinName.setText(data.getTitle());
                    // tvPostedDate is filled with the pin's web value.
                    binding.tvPostedDate.setText(data.getWeb());


                    // descriptionValue changes only when Utils.isStringNull returns false, so a
                    // blank description on a reload leaves the earlier value in place.
                    if (!Utils.isStringNull(data.getDescription())) {
                        descriptionValue = data.getDescription();
                    }
                    // web and board_id are kept so the rlEdit case can pass them on to
                    // EditPinActivity.
                    web = data.getWeb();
                    board_id = data.getBoard_id();


                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .dontAnimate();

                    // image_url is also what the edit, save and more-options actions send onward.
                    image_url = data.getImage();
                    // With no image, the view is given a fixed 400 px height and shows the cropped
                    // placeholder instead of a Glide load.
                    if (image_url.equals("")) {
                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
                        binding.ivPinImage.setLayoutParams(llp);
                        binding.ivPinImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        binding.ivPinImage.setImageResource(R.drawable.placeholder);
                    } else {
                        Glide.with(PinDetailActivity.this)
                                .load(data.getImage())
                                .apply(options)
                                .into(binding.ivPinImage);
                    }
                } else if (response.body().getSuccess().equals("no")) {

                }
            }

            @Override
            public void onFailure(Call<PinDetailResponce> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    private void setOnClick() {
        binding.rlBack.setOnClickListener(this);
        binding.rlEdit.setOnClickListener(this);
        binding.rlMore.setOnClickListener(this);
        binding.llSave.setOnClickListener(this);
        binding.llSend.setOnClickListener(this);
    }

    public Uri getLocalBitmapUri(ImageView imageView) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        // Store image to default external storage directory
        Uri bmpUri = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Files go under <external storage>/Sinterest/Shared Pins. mkdirs is called only
                // when a folder is missing, and its result is not checked.
                File file1 = new File(Environment.getExternalStorageDirectory(), "Sinterest");
                if (!file1.exists()) {
                    file1.mkdirs();
                }

                File file2 = new File(file1.getAbsolutePath(), "Shared Pins");
                if (!file2.exists()) {
                    file2.mkdirs();
                }

                // The name is the current time in milliseconds, so a clock value of 123456789
                // gives "123456789.jpg"; two shares in the same millisecond would target the same
                // name.
                File file = new File(file2.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");
                bmpUri = Uri.fromFile(file);
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 90 does not change the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);


                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.DATA, String.valueOf(file));

                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            }


        } catch (IOException e) {
            e.printStackTrace();
            // Nothing was written, so the share carries text only.
            bmpUri = null;
        }


        return bmpUri;
    }

    /**
     * Sends user_id, pin_id and is_delete ("1" when isRemove is true, "0" otherwise); the outcome
     * is handled only in the callback. A save tap first calls with false. If the server says "yes"
     * (already on a board), a dialog offers a change, and confirming calls again with true. A
     * "yes" to that call opens CreatePinStepThreeActivity, and a "no" shows the server message. A
     * "no" to the first call opens CreatePinStepThreeActivity directly.
     */
    private boolean checkPinAlreadyAddedToBoardOrNot(boolean isRemove) {
        HashMap<String, String> passValue = new HashMap<>();
        passValue.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        passValue.put("pin_id", pin_id);

        if (isRemove) {
            passValue.put("is_delete", "1");
        } else {
            passValue.put("is_delete", "0");
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PinAlreadyAddedOrNotResponce> callSearchRes = apiService.CheckPinIsAddedOrNot(passValue);
        callSearchRes.enqueue(new Callback<PinAlreadyAddedOrNotResponce>() {
            @Override
            public void onResponse(Call<PinAlreadyAddedOrNotResponce> call, Response<PinAlreadyAddedOrNotResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body().getSuccess().equals("yes")) {
                    if (isRemove) {
                        startActivity(new Intent(PinDetailActivity.this, CreatePinStepThreeActivity.class)
                                .putExtra("image", image_url)
                                .putExtra("pin_id", pin_id)
                                .putExtra("title", binding.tvPinName.getText().toString())
                                .putExtra("desc", binding.tvPinDescription.getText().toString()));
                    } else {
                        // The span bounds come from string lengths. For example, message "Saved
                        // to" (length 8) and board "Travel" give "Saved to Travel" (length 15), so
                        // 8..15 is bold (" Travel", including its leading space), and 0..8 and
                        // 15..end stay regular.
                        String strText1 = response.body().getMessage() + " " + response.body().getData().getBoard_name();
                        int text1Length = response.body().getMessage().length();
                        int text2Length = strText1.length();
                        strText1 = strText1 + ". You want to change board or You want to remove pin from board?";
                        int text3Length = strText1.length();
                        SpannableString ss = new SpannableString(strText1);
                        ss.setSpan(new TypefaceSpan(PinDetailActivity.this, "helvetica-neue-bold.ttf"), text1Length, text2Length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new TypefaceSpan(PinDetailActivity.this, "helvetica-neue-regular.ttf"), 0, text1Length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new TypefaceSpan(PinDetailActivity.this, "helvetica-neue-regular.ttf"), text2Length, text3Length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        DialogAlert.show_dialog_yesno(PinDetailActivity.this, ss, new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int pos) {
                                // Only pos 1 continues, and only with a connection; any other
                                // choice closes the dialog with no request.
                                if (pos == 1) {
                                    if (Utils.isConnectingToInternet(PinDetailActivity.this)) {
                                        checkPinAlreadyAddedToBoardOrNot(true);
                                    }
                                }
                            }
                        });
                    }
                } else if (response.body().getSuccess().equals("no")) {
                    if (isRemove) {
                        DialogAlert.show_dialog_ok(PinDetailActivity.this, response.body().getMessage(), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int pos) {

                            }
                        });
                    } else {
                        startActivity(new Intent(PinDetailActivity.this, CreatePinStepThreeActivity.class)
                                .putExtra("image", image_url)
                                .putExtra("pin_id", pin_id)
                                .putExtra("title", binding.tvPinName.getText().toString())
                                .putExtra("desc", binding.tvPinDescription.getText().toString()));
                    }
                }
            }

            @Override
            public void onFailure(Call<PinAlreadyAddedOrNotResponce> call, Throwable t) {
                Utils.isLogRead("failure", "msg : " + t.getMessage());
                DialogAlert.show_dialog_ok(PinDetailActivity.this, getString(R.string.failure_response), new OnItemClick() {
                    @Override
                    public void OnItemClickListner(int pos) {

                    }
                });
            }
        });

        // The result is false on every path, because the answer arrives later in the callback;
        // callers ignore it.
        return false;
    }

    /**
     * Returns true only when the version's media permissions are already held: READ_MEDIA_IMAGES
     * on API 33+, both external storage permissions on API 23–32, and always on older versions,
     * where they are granted at install. When it returns false it has already launched the
     * request, and the launcher callback performs the share, so the caller must not share again.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED)) {
                requestPermissionLauncher.launch(
                        new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES
                        });
                return false;
            } else {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if ((ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)) {
                requestPermissionLauncher.launch(
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        });
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSend:
                boolean granted = false;
                // On API 34+ only READ_MEDIA_VISUAL_USER_SELECTED is checked, but both media
                // permissions are requested, and the callback shares if either is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    granted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
                    if (granted) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        builder.detectFileUriExposure();
                        shareWithOtherApps();
                    } else {
                        requestPermissionLauncher.launch(
                                new String[]{
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                });
                    }
                } else {
                    if (checkPermission()) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        builder.detectFileUriExposure();
                        shareWithOtherApps();
                    }
                }
                break;
            // The edit screen gets the values stored by the last getPinDetail call and is launched
            // through pinDelete, so its result closes or reloads this screen.
            case R.id.rlEdit:
                Intent editPin = new Intent(this, EditPinActivity.class);
                editPin.putExtra("pin_id", pin_id);
                editPin.putExtra("image", image_url);
                editPin.putExtra("board_id", board_id);
                editPin.putExtra("web", web);
                editPin.putExtra("description", descriptionValue);
                editPin.putExtra("title", binding.tvPinName.getText().toString());
                pinDelete.launch(editPin);
                break;
            // When offline the tap does nothing and shows no message.
            case R.id.llSave:
                if (Utils.isConnectingToInternet(this)) {
                    checkPinAlreadyAddedToBoardOrNot(false);
                }
                break;
            // The more-options dialog receives only the image URL, passed as its "image" argument.
            case R.id.rlMore:
                PinDetailMoreOptionsDialogFragment addItemDialogFrag = new PinDetailMoreOptionsDialogFragment();

                Bundle bundle = new Bundle();
                bundle.putString("image", image_url);

                addItemDialogFrag.setArguments(bundle);
                addItemDialogFrag.show(getSupportFragmentManager(), addItemDialogFrag.getTag());
                break;
            // Same rule as the back callback registered in onCreate.
            case R.id.rlBack:
                if (getIntent().hasExtra("isNotification") && getIntent().getBooleanExtra("isNotification", false)) {
                    startActivity(new Intent(PinDetailActivity.this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    private void shareWithOtherApps() {
        Intent intent = new Intent(Intent.ACTION_SEND);

        Uri imageUri = getLocalBitmapUri(binding.ivPinImage);

        if (imageUri != null) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/*");
        }

        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, binding.tvPinName.getText().toString());
        // For example, title "Beach" with a blank description gives "Title: Beach\n\nShare via
        // <app name>!"; a non-blank description adds a "\nDescription: …" line after the title.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Title: " + binding.tvPinName.getText().toString() + ((Utils.isStringNull(binding.tvPinDescription.getText().toString())) ? "" : "\nDescription: " + binding.tvPinDescription.getText().toString()) + "\n\nShare via " + getString(R.string.app_name) + "!");
        try {
            startActivity(Intent.createChooser(intent, "Share Using..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }


}
