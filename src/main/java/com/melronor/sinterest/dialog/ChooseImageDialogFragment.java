/*
 * Shows three photo sources as a bottom sheet and passes the chosen constant to the OnItemClick
 * set by newInstance, after dismissing the sheet.
 */
package com.melronor.sinterest.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melronor.sinterest.databinding.FragmentChooseImageDialogBinding;
import com.melronor.sinterest.helper.OnItemClick;

/**
 * Where a photo comes from. Reports TAKE_PHOTO, GALLERY or REMOVE_PHOTO; Cancel only closes.
 */
public class ChooseImageDialogFragment extends BottomSheetDialogFragment {
    /**
     * The values handed to OnItemClickListner; callers compare against them, so renumbering
     * changes what every caller receives.
     */
    public static final int TAKE_PHOTO = 1, GALLERY = 2, REMOVE_PHOTO = 3;
    private OnItemClick onItemClick;

    public static ChooseImageDialogFragment newInstance(OnItemClick onItemClick) {
        ChooseImageDialogFragment fragment = new ChooseImageDialogFragment();
        fragment.onItemClick = onItemClick;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentChooseImageDialogBinding binding = FragmentChooseImageDialogBinding.inflate(inflater, container, false);
        binding.tvTakePhoto.setOnClickListener(view -> report(TAKE_PHOTO));
        binding.tvGallery.setOnClickListener(view -> report(GALLERY));
        binding.tvRemovePhoto.setOnClickListener(view -> report(REMOVE_PHOTO));
        // Cancel reports nothing, and neither do Back or a tap outside, since onCancel is not
        // overridden here.
        binding.cancel.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    private void report(int choice) {
        dismiss();
        // Calls the listener given to newInstance, after the sheet has been told to close.
        onItemClick.OnItemClickListner(choice);
    }
}
