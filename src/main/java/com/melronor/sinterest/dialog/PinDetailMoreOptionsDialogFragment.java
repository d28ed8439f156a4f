/*
 * Offers a close row and an image download in a dialog. The download loads the URL from the
 * "image" argument through Glide as a Bitmap. It then hands the bitmap to Utils.saveBitmap with a
 * time-stamped file name and a DCIM sub-folder, and reports the outcome in a toast. The dialog
 * closes only after a successful save, so a failed load or write leaves it open for another try.
 */
package com.melronor.sinterest.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.FragmentPinDetailMoreOptionsDialogBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A pin's options. "Download image" saves the image of the "image" argument as a JPEG named
 * IMG_yyyyMMddHHmmss.jpg under DCIM/SInterest, as the full-screen viewer does.
 */
public class PinDetailMoreOptionsDialogFragment extends DialogFragment {
    private FragmentPinDetailMoreOptionsDialogBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPinDetailMoreOptionsDialogBinding.inflate(inflater, container, false);
        binding.rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvDldImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument is read when the row is tapped; a missing "image" key gives a null
                // URL.
                downloadImage(getArguments().getString("image"));
            }
        });
        return binding.getRoot();
    }

    private void downloadImage(String url) {
        // The application context outlives this dialog, so the toasts can still show after the
        // dialog is dismissed.
        final Context context = requireContext().getApplicationContext();
        // Glide.with(this) ties the load to this fragment's lifecycle, so the load is cleared if
        // the fragment is destroyed first.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The time stamp is to the second, with Locale.US so the digits stay ASCII; two
                // saves in the same second get the same name.
                String name = "IMG_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg";
                try {
                    Utils.saveBitmap(context, resource, Bitmap.CompressFormat.JPEG, Constants.IMAGE_MIME_TYPE_JPEG,
                            name, Environment.DIRECTORY_DCIM + File.separator + "SInterest");
                    Toast.makeText(context, R.string.photo_download_successfully, Toast.LENGTH_SHORT).show();
                    dismiss();
                } catch (IOException e) {
                    Toast.makeText(context, R.string.failure_response, Toast.LENGTH_SHORT).show();
                }
            }

            // Nothing to release here, because the bitmap is used only inside onResourceReady and
            // is not kept.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load shows the same failure toast as a write error, and the dialog
                // stays open.
                Toast.makeText(context, R.string.failure_response, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
