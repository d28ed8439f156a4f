/*
 * Shows one conversation with another user: it reads the receiver from the launching intent, loads
 * the messages from the server page by page, and sends text or a single image taken with the
 * camera or picked from the gallery. onCreate wires the scroll listener, the adapter and the first
 * load. getMessages fills arrMessages, the list the adapter displays, and each older page is
 * placed in front of the messages already loaded. The fields page, total_page and loading control
 * paging, and a scroll fetch starts only while loading is true. A chosen image passes through the
 * permission and result launchers into mPicturepath, which sendMessage uploads, and a send that
 * succeeds clears and reloads the list through getMessageList.
 */
package com.melronor.sinterest.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.adapter.ChatListAdapter;
import com.melronor.sinterest.databinding.ActivityChatListBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.DeleteResponce;
import com.melronor.sinterest.model.MessageList;
import com.melronor.sinterest.model.SendMessage;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Id of the other user, taken from the "receiverId" extra and left empty when the extra is
     * absent. It goes out as sender_id when messages are fetched and as receiver_id when a message
     * is sent.
     */
    String receiverId = "";
    String receiver_name = "";
    String receiver_image = "";
    /**
     * Local path of the image to upload. The camera and gallery callbacks set it and reset it to
     * "" when the image cannot be decoded.
     */
    String mPicturepath = "";
    String strMessage = "";
    /**
     * Message kind that sendMessage branches on: "1" is an image and "0" is text. It is set to "1"
     * before the gallery or camera is launched and to "0" by the send button.
     */
    String strMsgType = "";
    private ActivityChatListBinding binding;
    ApiInterface apiServices;
    /**
     * Shared progress dialog. Each request that shows a loader replaces this reference, and the
     * callbacks dismiss whichever dialog is current at that moment.
     */
    ProgressDialog dialog;
    /**
     * Messages in time order, oldest first. The same list object is handed to ChatListAdapter, so
     * every change here is followed by notifyDataSetChanged.
     */
    public ArrayList<MessageList.data> arrMessages = new ArrayList<>();
    /**
     * page is the index of the next page to request, counting from 0. total_page is copied from
     * the most recent successful response.
     */
    public int page = 0, total_page;
    /**
     * Gate for scroll paging. A scroll fetch is allowed only while this is true.
     */
    public boolean loading = true;
    ChatListAdapter chatListAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Scratch values read from the layout manager on each downward scroll event.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    private boolean isNotPlaceHolder = false;
    private static ChatListActivity instance;

    /**
     * Returns the most recently constructed ChatListActivity, because the constructor stores every
     * new instance in instance. It calls the constructor itself only when no instance has been
     * constructed yet.
     */
    public static synchronized ChatListActivity getInstance() {
        if (instance == null) {
            instance = new ChatListActivity();
        }
        return instance;
    }

    /**
     * The platform constructs the activity, so instance always points at the newest chat screen.
     */
    public ChatListActivity() {
        instance = this;
    }

    /**
     * Sets up the screen. init must run before the first getMessages, because that request sends
     * receiverId, and apiServices must exist before any request is made.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Marks the chat screen as open and the recent-chats screen as closed. onDestroy clears
        // IS_CHAT_OPEN again.
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, true);
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);

        init();
        setClickListner();

        binding.header.bringToFront();
        apiServices = ApiClient.getClient().create(ApiInterface.class);

        // The listener is added before layoutManager is assigned below. It only reads
        // layoutManager when a scroll event arrives, which happens after layout.
        binding.rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. For example, 10 visible rows starting at
                // position 40 in a list of 50 gives 10 + 40 >= 50, so the next page is fetched.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // loading is dropped before the request so that further scroll events
                            // cannot start a duplicate fetch. Only the response, or a failure, sets
                            // it back to true.
                            loading = false;
                            getMessages(true, false);
                        }
                    }
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        binding.rvChat.setLayoutManager(layoutManager);
        // A click reports the row position. When the device is connected, that message's id and
        // the same position are passed to deleteMessage.
        chatListAdapter = new ChatListAdapter(this, arrMessages, new OnItemClick() {
            @Override
            public void OnItemClickListner(int pos) {
                if (Utils.isConnectingToInternet(ChatListActivity.this))
                    deleteMessage(arrMessages.get(pos).getId(), pos);
            }
        });
        binding.rvChat.setAdapter(chatListAdapter);

        // The first load uses page 0 and shows the loader.
        if (Utils.isConnectedToInternet(this)) {
            getMessages(false, true);
        }
    }

    /**
     * Posts user_id and message_id, then removes the row at the position captured at click time
     * when the server answers "yes". A "no" shows the server message, any other value changes
     * nothing, and a failure is only logged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void deleteMessage(String msgId, final int pos) {
        dialog = ProgressDialog.show(ChatListActivity.this, null, getResources().getString(R.string.please_wait));
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        map.put("message_id", msgId);
        apiServices.deleteMesssage(map).enqueue(new Callback<DeleteResponce>() {
            @Override
            public void onResponse(Call<DeleteResponce> call, Response<DeleteResponce> response) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (response.body().getSuccess().equals("yes")) {
                    arrMessages.remove(pos);
                    chatListAdapter.notifyDataSetChanged();
                } else if (response.body().getSuccess().equals("no")) {
                    DialogAlert.show_dialog(ChatListActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteResponce> call, Throwable t) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    /**
     * Reads three optional extras. A missing extra leaves the field at "" and the matching header
     * view unchanged.
     */
    private void init() {
        if (getIntent().hasExtra("receiverId")) {
            receiverId = getIntent().getStringExtra("receiverId");
        }
        if (getIntent().hasExtra("receiver_name")) {
            receiver_name = getIntent().getStringExtra("receiver_name");
            binding.tvUserName.setText(receiver_name);
        }
        if (getIntent().hasExtra("receiver_image")) {
            receiver_image = getIntent().getStringExtra("receiver_image");
            // An empty image value shows the placeholder directly. Otherwise Glide shows the
            // placeholder while loading and again on error.
            if (!Utils.isStringNull(receiver_image)) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .dontAnimate();
                // Both listener methods return false, so Glide still updates ivUser itself on
                // success and on failure.
                Glide.with(this).load(receiver_image).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(binding.ivUser);
            } else {
                binding.ivUser.setImageResource(R.drawable.placeholder);
            }
        }
    }

    /**
     * All three views go to onClick, which tells them apart by id.
     */
    private void setClickListner() {
        binding.rlBack.setOnClickListener(this);
        binding.ivAttachment.setOnClickListener(this);
        binding.rlSend.setOnClickListener(this);
    }

    /**
     * Builds the attachment dialog on the UI thread. The context passed in must be an Activity,
     * because it is cast to one. The dialog spans the screen width, is centered and has no dimmed
     * background.
     */
    public void popup_select_photo(final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @SuppressLint("MissingInflatedId")
            @Override
            public void run() {
                final Dialog dialog = new Dialog(ChatListActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                int width = getResources().getDisplayMetrics().widthPixels;
                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.popup_select_photo);
                // Views are looked up in the dialog window only after setContentView has inflated
                // the layout.
                TextView tvCanelRoll = dialog.getWindow().findViewById(R.id.cancel);
                tvCanelRoll.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView tvCamera = dialog.getWindow().findViewById(R.id.camera_roll);
                tvCamera.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // On Android 14 and later only the partial-media permission is checked. If
                        // it is missing, the three permissions are requested and the dialog stays
                        // open, so the user can tap again once access is granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            String permission = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                            boolean isPermissionGranted = ContextCompat.checkSelfPermission(ChatListActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
                            if (isPermissionGranted) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // The type is set before launching, so sendMessage later uploads
                                // the result as an image.
                                strMsgType = "1";
                                getGalleryCode.launch(intent);
                                dialog.dismiss();
                            } else {
                                requestPermissionLauncher.launch(new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                });
                            }
                        } else {
                            // Below Android 14 the picker opens only when Utils reports storage
                            // access. If it does not, the dialog stays open.
                            if (Utils.checkStoragePermission(ChatListActivity.this)) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                strMsgType = "1";
                                getGalleryCode.launch(intent);
                                dialog.dismiss();
                            }
                        }
                    }
                });
                TextView tvPhoto = dialog.getWindow().findViewById(R.id.take_photo);
                tvPhoto.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Same permission gate as the gallery option. Below Android 14 both camera
                        // and storage access are required.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            String permission = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                            boolean isPermissionGranted = ContextCompat.checkSelfPermission(ChatListActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
                            if (isPermissionGranted) {
                                strMsgType = "1";
                                captureImage();
                                dialog.dismiss();
                            } else {
                                requestPermissionLauncher.launch(new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                });
                            }
                        } else {
                            if (Utils.checkCameraPermission(ChatListActivity.this) && Utils.checkStoragePermission(ChatListActivity.this)) {
                                strMsgType = "1";
                                captureImage();
                                dialog.dismiss();
                            }
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Set only below Android Q. The camera writes the full photo to this file, and the camera
     * callback reads it on those versions.
     */
    private Uri fileUri;

    private void captureImage() {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below Q the camera saves the full image to fileUri. From Q on no output is given, so the
        // camera returns only a small thumbnail in the "data" extra, which the callback saves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File mediaFile = Utils.getOutputMediaFile();
            fileUri = Uri.fromFile(mediaFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        getCameraCode.launch(intent);
    }

    /**
     * Registered in an instance initializer, so registration happens during construction, before
     * the activity starts, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<String[]> requestPermissionLauncher;
    ActivityResultContracts.RequestMultiplePermissions requestMultiplePermissionsContract =
            new ActivityResultContracts.RequestMultiplePermissions();

    {
        requestPermissionLauncher = registerForActivityResult(requestMultiplePermissionsContract, (Map<String, Boolean> isGranted) -> {
            // Only warn when none of the requested permissions was granted
            if (!isGranted.containsValue(true)) {
                // The alert's callback is empty, so the alert only informs the user.
                DialogAlert.show_dialog_ok(ChatListActivity.this, getResources().getString(R.string.login_permission_message),
                        new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int pos) {

                            }
                        });
            }
        });
    }

    /**
     * Handles the camera result. The file name uses whole seconds, so 123456789 ms becomes
     * "IMG_123456.jpg".
     */
    ActivityResultLauncher<Intent> getCameraCode = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Bitmap thumbnail = null;
                        isNotPlaceHolder = false;
                        // A photo that cannot be saved leaves no path, so no earlier image is sent.
                        mPicturepath = "";
                        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000) + ".jpg";
                        String imageName = "IMG_" + timeStamp;
                        try {
                            // From Q on, the thumbnail is saved through Utils.saveBitmap, and
                            // mPicturepath is set to ROOT_PATH + IMAGE_PATH + "/" + name only when
                            // the save reports success. Below Q the path comes from fileUri.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Bundle bundle = result.getData().getExtras();
                                thumbnail = (Bitmap) bundle.get("data");
                                if (Utils.saveBitmap(ChatListActivity.this, thumbnail, Bitmap.CompressFormat.JPEG, Constants.IMAGE_MIME_TYPE_JPEG,
                                        imageName, Constants.IMAGE_PATH)) {
                                    mPicturepath = Constants.ROOT_PATH + Constants.IMAGE_PATH + "/" + imageName;
                                }
                            } else {
                                if (fileUri != null) {
                                    File imgFile = new File(fileUri.getPath());
                                    mPicturepath = imgFile.getAbsolutePath();
                                }
                            }
                            // Decoding the image first means sendMessage runs only for a path that
                            // loads as a bitmap. When loading fails, the path is cleared and
                            // nothing is sent.
                            Glide.with(ChatListActivity.this).asBitmap().load(mPicturepath).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    isNotPlaceHolder = true;
                                    sendMessage(mPicturepath);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    isNotPlaceHolder = false;
                                    mPicturepath = "";
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Handles the gallery result. The stream is decoded into a bitmap for the copy saved on Q and
     * later, while the DATA column supplies the file path that is uploaded.
     */
    ActivityResultLauncher<Intent> getGalleryCode = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        isNotPlaceHolder = false;
                        Uri selectedImage = result.getData().getData();
                        Cursor cursor = null;
                        Bitmap bitmap = null;
                        try {
                            InputStream is = getContentResolver().openInputStream(selectedImage);
                            bitmap = BitmapFactory.decodeStream(is);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        mPicturepath = cursor.getString(columnIndex);
                        // Newer devices may leave the column empty; the picked image is then copied
                        // to a file of the app's own.
                        if (mPicturepath == null) {
                            File copy = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() / 1000 + ".jpg");
                            try {
                                Utils.copyUriToFile(ChatListActivity.this, selectedImage, copy);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mPicturepath = copy.getAbsolutePath();
                        }
                        Utils.isLogRead("picturePath", ":" + mPicturepath);
                        // The last path segment becomes the file name, so "/storage/x/IMG_5.jpg"
                        // gives "IMG_5.jpg".
                        String imageFileName = mPicturepath.split("/")[mPicturepath.split("/").length - 1];
                        try {
                            // On Q and later the decoded bitmap is saved again under IMAGE_PATH
                            // with that name. The upload still uses mPicturepath, not the saved
                            // copy.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (Utils.saveBitmap(ChatListActivity.this, bitmap, Bitmap.CompressFormat.JPEG, Constants.IMAGE_MIME_TYPE_JPEG,
                                        imageFileName, Constants.IMAGE_PATH)) {
                                    cursor.close();
                                }
                            } else {
                                cursor.close();
                            }
                            // As in the camera flow, the message is sent only after the path
                            // decodes as a bitmap, and a failure clears the path.
                            Glide.with(ChatListActivity.this).asBitmap().load(mPicturepath).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    isNotPlaceHolder = true;
                                    sendMessage(mPicturepath);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    isNotPlaceHolder = false;
                                    mPicturepath = "";
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Fetches one page of the conversation. With showLoader true a new loader appears; otherwise
     * any loader still showing is dismissed. A call with isScroll false restarts from page 0, and
     * a call with isScroll true requests the current value of page.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void getMessages(final boolean isScroll, boolean showLoader) {
        if (showLoader) {
            dialog = ProgressDialog.show(ChatListActivity.this, null, getResources().getString(R.string.please_wait));
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // Stores the open conversation's receiver id in preferences. onDestroy resets it to "".
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, receiverId);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        // A full reload, which is not scroll paging, asks for the newest page, 0.
        if (!isScroll) {
            page = 0;
        }
        map.put("page", String.valueOf(page));
        map.put("sender_id", receiverId);
        apiServices.getMessages(map).enqueue(new Callback<MessageList>() {
            @Override
            public void onResponse(@NonNull Call<MessageList> call, @NonNull Response<MessageList> response) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (response.body().getSuccess().equals("yes")) {
                    // A full reload re-arms paging.
                    if (!isScroll) {
                        loading = true;
                    }
                    MessageList responseModel = response.body();
                    // For example, with total_page 3 the pages run 0, 1, 2. After page 2 arrives,
                    // 3 > 2 + 1 is false, so loading stays false and page stays at 2.
                    total_page = responseModel.getTotal_page();
                    if (responseModel.getData() != null && responseModel.getData().size() != 0) {
                        // Each page comes newest first and holds older messages than those shown,
                        // so it goes above them in time order: [c, d] plus a page [b, a] gives
                        // [a, b, c, d].
                        Collections.reverse(responseModel.getData());
                        arrMessages.addAll(0, responseModel.getData());
                        if (arrMessages != null && arrMessages.size() != 0) {
                            // After every non-empty page, older pages included, the list jumps to
                            // its last item, which is the newest message.
                            binding.rvChat.scrollToPosition(arrMessages.size() - 1);
                        }
                        chatListAdapter.notifyDataSetChanged();
                    }
                    // While pages remain after this one (pages count from 0), the counter
                    // advances and paging stays enabled. After the last page, paging stops.
                    if (total_page > page + 1) {
                        page++;
                        loading = true;
                    } else {
                        loading = false;
                    }
                } else if (response.body().getSuccess().equals("no")) {
                    // On "no", the list is emptied and paging stops.
                    arrMessages.clear();
                    chatListAdapter.notifyDataSetChanged();
                    loading = false;
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageList> call, @NonNull Throwable t) {
                // The next scroll asks for the same page again.
                loading = true;

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    /**
     * Stores the trimmed text in strMessage and rejects text that is null or empty after trimming
     * by showing an alert. onClick then sends the untrimmed field text.
     */
    private boolean checkValidation() {
        strMessage = binding.etMessage.getText().toString().trim();
        if (Utils.isStringNull(strMessage) || strMessage.length() == 0) {
            DialogAlert.show_dialog(ChatListActivity.this, getString(R.string.blank_message_valid));
            return false;
        }
        return true;
    }

    /**
     * Builds a multipart request from receiver_id, sender_id and message_type, plus a "message"
     * part whose content depends on strMsgType. For an image, the part holds the file at the given
     * path, or the part is omitted when the path is null or the file does not exist. For text, the
     * string argument is sent as the message value.
     */
    private void sendMessage(String picturepath) {
        dialog = ProgressDialog.show(ChatListActivity.this, null, getResources().getString(R.string.please_wait));

        MultipartBody.Part s_receiveId = MultipartBody.Part.createFormData("receiver_id", receiverId);
        MultipartBody.Part s_senderId = MultipartBody.Part.createFormData("sender_id", Prefs.getString(Constants.USER_ID, ""));
        MultipartBody.Part s_type = MultipartBody.Part.createFormData("message_type", strMsgType);
        MultipartBody.Part image = null;
        MultipartBody.Part s_badge = MultipartBody.Part.createFormData("badge", "1");
        Call<SendMessage> call = null;
        if (strMsgType.equals("1")) {  /*Message Type=1 for Image*/
            File file = null;
            if (picturepath == null) {
                call = apiServices.sendMessage(s_senderId, s_receiveId, s_type, null);
            } else {
                try {
                    file = new File(picturepath);
                    // The file part is built before the existence check. It is used only when the
                    // file is present.
                    RequestBody fbody = RequestBody.create(file, MediaType.parse("image/jpg"));
                    image = MultipartBody.Part.createFormData("message", file.getName(), fbody);
                    if (!file.exists()) {
                        call = apiServices.sendMessage(s_senderId, s_receiveId, s_type, null);
                    } else {
                        call = apiServices.sendMessage(s_senderId, s_receiveId, s_type, image);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else if (strMsgType.equals("0")) { /*Message Type=0 for Text*/
            MultipartBody.Part s_message = MultipartBody.Part.createFormData("message", picturepath);
            call = apiServices.sendMessage(s_senderId, s_receiveId, s_type, s_message);
        }
        call.enqueue(new Callback<SendMessage>() {
            @Override
            public void onResponse(@NonNull Call<SendMessage> call, @NonNull Response<SendMessage> response) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // On "yes", text sends clear the input and the current focus, and every successful
                // send reloads the whole list. On "no", the server message is shown.
                if (response.body().getSuccess().equals("yes")) {
                    if (response.body().getData().getMessage_type().equals("0")) {
                        binding.etMessage.setText("");
                        if (getCurrentFocus() != null) {
                            getCurrentFocus().clearFocus();
                        }
                    }
                    getMessageList();
                } else if (response.body().getSuccess().equals("no")) {
                    DialogAlert.show_dialog(ChatListActivity.this, response.body().getMessage());
                }
            }
            @Override
            public void onFailure(@NonNull Call<SendMessage> call, @NonNull Throwable t) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    /**
     * Runs a task on a new single-thread executor, and that task posts straight back to the main
     * thread. There the list is cleared and page 0 is reloaded without a new loader, which also
     * dismisses any loader still showing.
     */
    public void getMessageList() {
        ExecutorService executor = Executors.newSingleThreadExecutor();  // creating a thread of execution
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Call API
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Clearing first keeps the reloaded messages from being added to the
                            // old ones, because getMessages adds to arrMessages.
                            arrMessages.clear();
                            getMessages(false, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears both chat flags in preferences, so they no longer mark a chat as open or name a
     * current receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");
    }

    /**
     * Back goes through the back dispatcher, and the attachment icon opens the photo dialog. Send
     * requires a connection and valid text, and it sets strMsgType to "0" before sendMessage,
     * because sendMessage branches on it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlBack) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.ivAttachment) {
            popup_select_photo(ChatListActivity.this);
        } else if (id == R.id.rlSend) {
            if (Utils.isConnectedToInternet(ChatListActivity.this)) {
                if (checkValidation()) {
                    strMsgType = "0";
                    Utils.hideKeyboard(ChatListActivity.this);
                    sendMessage(binding.etMessage.getText().toString());
                }
            }
        }
    }
}
