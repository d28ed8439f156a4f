/*
 * Builds a confirmation sheet whose texts depend on the block_stts argument, and reports the
 * user's answer through the OnItemClick given to newInstance. The Block button, the Cancel button
 * and the framework's cancel path all end in report, which dismisses the sheet before calling
 * back.
 */
package com.melronor.sinterest.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.FragmentBlockBinding;
import com.melronor.sinterest.helper.OnItemClick;

/**
 * The block / unblock confirmation sheet. Arguments: block_stts ("1" = blocked now), name and
 * full_name. Reports 1 when the user confirms and 0 when the sheet is cancelled (its Cancel button,
 * Back or a tap outside).
 */
public class BlockFragment extends BottomSheetDialogFragment {
    private OnItemClick onItemClick;
    private FragmentBlockBinding binding;

    public static BlockFragment newInstance(OnItemClick onItemClick) {
        BlockFragment fragment = new BlockFragment();
        // The listener lives only in this field, not in the arguments, so a sheet the system
        // recreates through the empty constructor has it null; report checks for that before
        // calling.
        fragment.onItemClick = onItemClick;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBlockBinding.inflate(inflater, container, false);
        // Only the exact string "1" means blocked; any other value, or a missing argument, offers
        // to block. The arguments must be set before the sheet is shown, or this line throws.
        boolean blocked = "1".equals(getArguments().getString("block_stts"));
        String name = getArguments().getString("full_name");
        // The full_name argument is formatted into whichever of the block_user or unblock_user
        // strings applies.
        binding.tvBlockUserName.setText(getString(blocked ? R.string.unblock_user : R.string.block_user, name));
        binding.tvBlockConsequences.setText(blocked ? R.string.unblock_consequences : R.string.label_tv_block_consequences);
        binding.btnBlock.setText(blocked ? R.string.unblock : R.string.label_btn_block);
        binding.btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report(1);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report(0);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside lands here. The Cancel button calls dismiss, which does not run
        // onCancel, so each path reports 0 only once.
        report(0);
    }

    private void report(int pos) {
        // The sheet is dismissed before the callback, so the listener runs with the sheet already
        // closing; pos is 1 for confirm and 0 for cancel.
        dismiss();
        if (onItemClick != null) {
            onItemClick.OnItemClickListner(pos);
        }
    }
}
