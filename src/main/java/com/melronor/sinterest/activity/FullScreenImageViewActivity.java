/*
 * Shows one image full screen from the "image" extra and lets the user save the displayed picture
 * to the device. A download tap starts a worker thread that first checks the storage or media
 * permission for the running Android version, requesting it and stopping when it is missing, and
 * otherwise takes the ImageView's drawing cache as a bitmap and passes it to saveMediaToStorage.
 * That method writes a JPEG through MediaStore on Android Q and later or into a folder on external
 * storage before that, then signals the CloseDown handler, which shows the success toast on the
 * main thread.
 */
package com.melronor.sinterest.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityFullScreenImageViewBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class FullScreenImageViewActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityFullScreenImageViewBinding binding;

    /**
     * Holds the same contract object that is created inline when the launcher below is registered.
     */
    ActivityResultContracts.RequestMultiplePermissions multiplePermissionsContract;

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity is started; the callback evaluates whether any requested permission in the result
     * map was granted.
     */
    public ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(multiplePermissionsContract = new ActivityResultContracts.RequestMultiplePermissions(),
            isGranted -> isGranted.containsValue(true));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFullScreenImageViewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Clears only the recent-chat flag in Prefs on creation.
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN,false);

        // Without an "image" extra the view keeps its layout content; a path flagged by
        // Utils.isStringNull shows the placeholder directly, and any other path is loaded by Glide
        // with the placeholder as loading and error image.
        if(getIntent().hasExtra("image")) {
            String path = getIntent().getStringExtra("image");
            Utils.isLogRead("Image ", " == " + path);

            if(!Utils.isStringNull(path)) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder);
                Glide.with(this).load(path).apply(options).into(binding.ivImage);
            } else {
                binding.ivImage.setImageResource(R.drawable.placeholder);
            }
        }

        // The download control is made visible whether or not an image path was given.
        binding.rlDownload.setVisibility(View.VISIBLE);

        binding.ivBack.setOnClickListener(this);
        binding.rlDownload.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound to the main looper: the worker thread and the media scanner callback post here, so
     * dialog id 1 is removed and the toast is shown on the main thread.
     */
    Handler CloseDown = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            removeDialog(1);
            Toast.makeText(FullScreenImageViewActivity.this, getString(R.string.photo_download_successfully), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Runs one save per download tap. API 34 and up checks READ_MEDIA_VISUAL_USER_SELECTED and
     * requests it along with READ_MEDIA_IMAGES; API 33 uses READ_MEDIA_IMAGES; API 23 to 32 uses
     * WRITE_EXTERNAL_STORAGE; below 23 nothing is checked. A missing permission returns without
     * saving, so the user has to tap download again after granting.
     */
    class threadDown extends Thread {
        @Override
        public void run() {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean granted  = // Android 14 - API34 (UPSIDE_DOWN_CAKE)
                        ContextCompat.checkSelfPermission(FullScreenImageViewActivity.this,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;

                if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Api 34

                    requestPermissionLauncher.launch(new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    });
                    return;
                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Image only permission
                // TIRAMISU is the android version 13 (API 33)
                boolean granted = ContextCompat.checkSelfPermission(FullScreenImageViewActivity.this,
                        Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;

                if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13/Api 33
                    requestPermissionLauncher.launch(new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES
                    });
                    return;
                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean granted = ContextCompat.checkSelfPermission(FullScreenImageViewActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissionLauncher.launch(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        });
                    }
                    return;
                }
            }

            // Enabling the drawing cache makes getDrawingCache return a bitmap of what ivImage
            // currently shows, so the saved picture is the displayed one, including the
            // placeholder when loading failed.
            binding.ivImage.setDrawingCacheEnabled(true);
            Bitmap bitmap = binding.ivImage.getDrawingCache();
            saveMediaToStorage(bitmap);

        }

    }

    /**
     * Names the file "IMG_" plus the current time as yyyyMMddHHmmss plus ".jpg", so names change
     * once per second.
     */
    private void saveMediaToStorage(Bitmap bitmap) {

        //Generating a file name
        String filename = "IMG_"+new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime())+".jpg";

        OutputStream outputStream = null;
        //Output stream

        Uri imageUri = null;
        File imageFile = null;


        // On Q and later a MediaStore row with the name, MIME type and DCIM/SInterest relative
        // path is inserted and the stream is opened on its URI; requireNonNull stops there when
        // the insert returns no URI.
        try {
            //for devices running android >= Q
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();

                //content value
                ContentValues contentValues = new ContentValues();

                //putting file information in content values
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM+ File.separator + "SInterest");
                //Creating an uri
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            } else {
                //These for devices running on android < Q
                String imagePath = Environment.getExternalStorageDirectory().toString() + File.separator + "SInterest";


                // Below Q the file is written directly into the SInterest folder of external
                // storage, which is created when absent.
                new File(imagePath).mkdirs();
                imageFile = new File(imagePath, filename);

                outputStream = new FileOutputStream(imageFile);
            }
            // Writes the bitmap as JPEG at quality 100 to whichever stream the branch above
            // opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Objects.requireNonNull(outputStream).close();

            // imageUri is set only on the MediaStore path, where the entry already exists, so the
            // toast message is sent at once; on the file path it is sent only after the media
            // scanner reports that it has indexed the new file.
            if (imageUri != null) {
                CloseDown.sendMessage(CloseDown.obtainMessage());
            } else {
                MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()},
                        null, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                            }

                            public void onScanCompleted(String path, Uri uri) {
                                CloseDown.sendMessage(CloseDown.obtainMessage());
                            }
                        });
            }
        } catch (IOException e) {
            // An IOException is printed and no success message is sent, so no toast appears; the
            // finally block flushes and closes the stream on either path.
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back reuses the dispatcher's back handling; each download tap starts a new threadDown.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.rlDownload) {
            new threadDown().start();
        }
    }

}
