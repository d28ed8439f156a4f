/*
 * Shows a bottom sheet with two creation choices. Each choice starts its activity from the host
 * and then closes the sheet, while the close row only closes it.
 */
package com.melronor.sinterest.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melronor.sinterest.activity.CreateBoardActivity;
import com.melronor.sinterest.activity.CreatePinStepOneActivity;
import com.melronor.sinterest.databinding.FragmentCreateBinding;

/** Asks whether to create a board or a pin, and opens that screen. */
public class CreateFragment extends BottomSheetDialogFragment {
    private FragmentCreateBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCreateBinding.inflate(inflater, container, false);
        binding.tvBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen is started first, while the fragment is still attached to its host,
                // and the sheet is closed after.
                startActivity(new Intent(getActivity(), CreateBoardActivity.class));
                dismiss();
            }
        });
        binding.tvPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the board choice: the pin screen starts, then the sheet closes.
                startActivity(new Intent(getActivity(), CreatePinStepOneActivity.class));
                dismiss();
            }
        });
        binding.rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close row starts nothing and reports nothing to the host.
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
