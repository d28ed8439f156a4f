/*
 * Fetches the signed-in user's profile into the form, lets the user change the text fields, gender
 * and photo, and sends everything as one multipart UpdateProfile request. The photo state is held
 * in two fields: mImageFile holds a new local picture from the camera thumbnail or a gallery copy,
 * and isRemovePhoto marks an explicit removal. showPhoto and the remove choice never leave both
 * set. On success, the returned name and image and the chosen gender go to Prefs before the screen
 * closes.
 */
package com.melronor.sinterest.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityEditProfileBinding;
import com.melronor.sinterest.dialog.ChooseImageDialogFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.EditProfileResponse;
import com.melronor.sinterest.model.ProfileDetailResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed-in user's profile, lets the user change it and the photo, and saves it through
 * UpdateProfile. After a save, isEditProfile is true, so MoreActivity closes as well.
 */
public class EditProfileActivity extends BaseActivity {
    /**
     * Set only after a successful save, just before finish; nothing here resets it, so it stays
     * true on this instance.
     */
    public boolean isEditProfile = false;
    /**
     * Assigned in the constructor, so it refers to the most recently constructed instance.
     */
    public static EditProfileActivity instance;
    private ActivityEditProfileBinding binding;
    /** 1 male, 2 female, 3 other, as in sign-up. */
    private int mGender = 0;
    /** The picked photo as a local file; null keeps the current photo. */
    private File mImageFile;
    /**
     * True only from a Remove photo choice until a new photo is shown; it makes updateProfile send
     * an empty image field instead of leaving the image out.
     */
    private boolean isRemovePhoto = false;

    public EditProfileActivity() {
        instance = this;
    }

    public static synchronized EditProfileActivity getInstance() {
        if (instance == null) {
            instance = new EditProfileActivity();
        }
        return instance;
    }

    /**
     * ACTION_IMAGE_CAPTURE without an output Uri returns only a small Bitmap in the "data" extra,
     * which is written as JPEG at quality 95 into the fixed cache file.
     */
    ActivityResultLauncher<Intent> getCameraCode = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            Bitmap thumbnail = (Bitmap) result.getData().getExtras().get("data");
            try (OutputStream out = new FileOutputStream(photoFile())) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, out);
                showPhoto(photoFile());
            } catch (IOException e) {
                // On a write failure showPhoto is not reached, so mImageFile and isRemovePhoto
                // keep their previous values and the earlier choice still applies.
                e.printStackTrace();
            }
        }
    });

    ActivityResultLauncher<Intent> getGalleryCode = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            Uri selectedImage = result.getData().getData();
            try {
                Utils.copyUriToFile(this, selectedImage, photoFile());
                showPhoto(photoFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.rlBack.setOnClickListener(view -> finish());
        binding.tvMale.setOnClickListener(view -> setGender(1));
        binding.tvFemale.setOnClickListener(view -> setGender(2));
        binding.tvOther.setOnClickListener(view -> setGender(3));
        binding.rlImage.setOnClickListener(view -> ChooseImageDialogFragment.newInstance(new OnItemClick() {
            @Override
            public void OnItemClickListner(int choice) {
                // The camera opens only when Utils.checkCameraPermission returns true; otherwise
                // this tap launches nothing.
                if (choice == ChooseImageDialogFragment.TAKE_PHOTO) {
                    if (Utils.checkCameraPermission(EditProfileActivity.this)) {
                        getCameraCode.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                    }
                } else if (choice == ChooseImageDialogFragment.GALLERY) {
                    getGalleryCode.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                } else if (choice == ChooseImageDialogFragment.REMOVE_PHOTO) {
                    // Removing clears any picked file so updateProfile never sends both a file and
                    // a removal; the placeholder shows at once, though nothing is sent until Done.
                    mImageFile = null;
                    isRemovePhoto = true;
                    binding.ivProfileImage.setImageResource(R.drawable.placeholder);
                }
            }
        }).show(getSupportFragmentManager(), "choose_image"));
        binding.tvDone.setOnClickListener(view -> {
            // Validation runs before the connectivity check, so field errors show even offline.
            if (checkValidation() && Utils.isConnectingToInternet(EditProfileActivity.this)) {
                updateProfile();
            }
        });

        // Offline, the form starts empty and mGender stays 0 until a gender is tapped.
        if (Utils.isConnectingToInternet(this)) {
            getUserDetail();
        }
    }

    /**
     * Camera and gallery both use this one fixed cache path, so each new photo overwrites the
     * previous one and only one local copy exists.
     */
    private File photoFile() {
        return new File(getCacheDir(), "profile_image.jpg");
    }

    private void showPhoto(File file) {
        mImageFile = file;
        isRemovePhoto = false;
        // The same path holds a different picture after each pick, so the memory cache is skipped
        // to keep Glide from showing the previous picture for that path.
        Glide.with(this).load(file).apply(new RequestOptions().skipMemoryCache(true)
                .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)).into(binding.ivProfileImage);
    }

    private void setGender(int gender) {
        mGender = gender;
        TextView[] options = {binding.tvMale, binding.tvFemale, binding.tvOther};
        for (int i = 0; i < options.length; i++) {
            // The buttons are ordered male, female, other, so index i matches gender i + 1; a
            // gender outside 1 to 3, such as 0, leaves all three unselected.
            boolean chosen = i + 1 == gender;
            options[i].setTextColor(getResources().getColor(chosen ? R.color.white : R.color.black));
            options[i].setBackground(getResources().getDrawable(chosen ? R.drawable.rectangle_drawable_themecolor : R.drawable.rectangle_drawable));
        }
    }

    private boolean checkValidation() {
        // Only full name and email are required, and the email must also pass Utils.isValidEmail;
        // checking stops at the first failure, which gets the error and the focus.
        if (binding.etFullName.getText().toString().trim().equals("")) {
            binding.etFullName.setError(getString(R.string.fullname_blank_msg));
            binding.etFullName.requestFocus();
            return false;
        }
        String email = binding.etEmail.getText().toString().trim();
        if (email.equals("")) {
            binding.etEmail.setError(getString(R.string.email_blank_msg));
            binding.etEmail.requestFocus();
            return false;
        }
        if (!Utils.isValidEmail(email)) {
            binding.etEmail.setError(getString(R.string.email_valid_msg));
            binding.etEmail.requestFocus();
            return false;
        }
        return true;
    }

    private void getUserDetail() {
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);
        HashMap<String, String> map = new HashMap<>();
        // Both ids are the signed-in user, so this asks for the user's own profile as its own
        // viewer.
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        map.put("my_id", Prefs.getString(Constants.USER_ID, ""));
        ApiClient.getClient().create(ApiInterface.class).Profile(map).enqueue(new Callback<ProfileDetailResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailResponse> call, Response<ProfileDetailResponse> response) {
                ProgressBarDialog.getInstance().hide();
                // Only "yes" fills the form; any other success value leaves it empty with no
                // message.
                if (response.body().getSuccess().equals("yes")) {
                    ProfileDetailResponse.Data data = response.body().getData();
                    binding.etUserName.setText(data.getUser_name());
                    binding.etFullName.setText(data.getFull_name());
                    binding.etEmail.setText(data.getEmail());
                    binding.etLocation.setText(data.getLocation());
                    binding.etWebsite.setText(data.getWebsite());
                    binding.etAboutYou.setText(data.getAbout());
                    // setGender also recolours the buttons, so the loaded value shows without a
                    // tap.
                    setGender(data.getGender());
                    Glide.with(EditProfileActivity.this).load(data.getProfile_image())
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder))
                            .into(binding.ivProfileImage);
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailResponse> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                DialogAlert.show_dialog(EditProfileActivity.this, getResources().getString(R.string.failure_response));
            }
        });
    }

    private static MultipartBody.Part text(String name, String value) {
        // Every text part is trimmed here, so values go out without outer spaces even though
        // checkValidation trimmed only its own copies.
        return MultipartBody.Part.createFormData(name, value.trim());
    }

    /**
     * The form-data names, not the interface's parameter names, say what each part is. A picked
     * photo goes as the file part "image"; a removed photo as an empty "image" field.
     */
    private void updateProfile() {
        ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);
        MultipartBody.Part image = null;
        // exists() covers the cache file having gone since it was picked; a missing file falls
        // through to the removal check, and if that is false no image part is sent, which keeps
        // the current photo.
        if (mImageFile != null && mImageFile.exists()) {
            image = MultipartBody.Part.createFormData("image", mImageFile.getName(),
                    RequestBody.create(mImageFile, MediaType.parse("image/jpg")));
        } else if (isRemovePhoto) {
            image = text("image", "");
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Arguments follow the interface's parameter order; the two trailing nulls are parts that
        // are not sent, since Retrofit skips a null part.
        apiService.UpdateProfile(
                text("user_id", Prefs.getString(Constants.USER_ID, "")),
                text("full_name", binding.etFullName.getText().toString()),
                text("email", binding.etEmail.getText().toString()),
                text("location", binding.etLocation.getText().toString()),
                image,
                text("user_name", binding.etUserName.getText().toString()),
                text("website", binding.etWebsite.getText().toString()),
                text("gender", String.valueOf(mGender)),
                text("about", binding.etAboutYou.getText().toString()),
                null, null).enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                ProgressBarDialog.getInstance().hide();
                if (response.body().getSuccess().equals("yes")) {
                    // The name and image returned by the server, not the typed ones, go to Prefs,
                    // so the stored values match what the server kept; the gender comes from the
                    // local choice.
                    Prefs.putString(Constants.FULL_NAME, response.body().getData().getFull_name());
                    Prefs.putString(Constants.IMAGE, response.body().getData().getProfile_image());
                    Prefs.putInt(Constants.GENDER, mGender);
                    // Set before finish so it is already true when the previous screen resumes and
                    // reads it.
                    isEditProfile = true;
                    finish();
                } else if (response.body().getSuccess().equals("no")) {
                    DialogAlert.show_alert_dialog(EditProfileActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                ProgressBarDialog.getInstance().hide();
                DialogAlert.show_alert_dialog(EditProfileActivity.this, getResources().getString(R.string.failure_response));
            }
        });
    }
}
