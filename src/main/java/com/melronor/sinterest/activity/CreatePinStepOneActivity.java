/*
 * Runs the first screen of pin creation. It copies a gallery image into the app's cache, collects
 * a title and a description, and moves on to step two once an image and a non-blank title exist.
 * The fields are public and a static instance is kept, so later steps read the choices from this
 * object; step two is started with no extras. When a later step sets isSavePin, the next onResume
 * of this screen clears the flag and closes, so returning after a saved pin skips this form.
 */
package com.melronor.sinterest.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityCreatePinStepOneBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;

import java.io.File;
import java.io.IOException;

/**
 * First step of creating a pin: the image (picked from the gallery), title, description and
 * website. Steps two and three read picturepath, mTitle, mDescription and binding through
 * getInstance, and step three sets isSavePin once the pin exists, which closes this screen.
 */
public class CreatePinStepOneActivity extends BaseActivity {
    public ActivityCreatePinStepOneBinding binding;
    public String picturepath = "";
    public String mTitle = "";
    public String mDescription = "";
    public boolean isSavePin = false;
    /**
     * Set by the constructor, so it points at the most recently created instance of this screen.
     */
    public static CreatePinStepOneActivity instance;

    public CreatePinStepOneActivity() {
        instance = this;
    }

    public static synchronized CreatePinStepOneActivity getInstance() {
        if (instance == null) {
            instance = new CreatePinStepOneActivity();
        }
        return instance;
    }

    /**
     * A cancel, or a result without a Uri, leaves picturepath as it was.
     */
    ActivityResultLauncher<Intent> getGalleryCode = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            Uri selectedImage = result.getData().getData();
            // Each pick gets a new file named with the current time in milliseconds, so an earlier
            // copy is not overwritten, and earlier copies remain in the cache directory.
            File file = new File(getCacheDir(), "pin_" + System.currentTimeMillis() + ".jpg");
            try {
                Utils.copyUriToFile(this, selectedImage, file);
                picturepath = file.getAbsolutePath();
                Glide.with(this).load(file).apply(new RequestOptions().placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)).into(binding.ivPinImage);
            } catch (IOException e) {
                // If the copy fails, picturepath keeps its previous value, so Next sees either no
                // image or the one picked before.
                e.printStackTrace();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreatePinStepOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN, false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN, false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID, "");

        binding.rlClose.setOnClickListener(view -> finish());
        binding.ivPinImage.setOnClickListener(view ->
                getGalleryCode.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
        binding.tvNext.setOnClickListener(view -> {
            mTitle = binding.etTitle.getText().toString().trim();
            mDescription = binding.etDescription.getText().toString().trim();
            // Checks run image first, then title, and only the first failure is reported; the
            // description may be empty.
            if (Utils.isStringNull(picturepath)) {
                DialogAlert.show_dialog(CreatePinStepOneActivity.this, getString(R.string.pin_image_blank_msg));
            } else if (mTitle.equals("")) {
                binding.etTitle.setError(getString(R.string.pin_title_blank_msg));
                binding.etTitle.requestFocus();
            } else {
                startActivity(new Intent(CreatePinStepOneActivity.this, CreatePinStepTwoActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSavePin) {
            // Reset before finishing so the flag does not carry into a later resume of the same
            // instance.
            isSavePin = false;
            finish();
        }
    }
}
