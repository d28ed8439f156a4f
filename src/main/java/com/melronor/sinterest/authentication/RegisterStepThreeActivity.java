/*
 * Handles the full-name step of sign-up. onCreate inflates the view binding, adjusts tablet
 * margins, restores any name saved in Prefs under FULL_NAME, and picks the progress label by
 * whether a FB_GOOGLE_ID value is stored. clickEvent then wires the buttons. Pressing next runs
 * checkValidation, which fills mFullName. Only on success is that name written back to Prefs and
 * RegisterStepFourActivity started, so returning to this screen shows the saved name.
 */
package com.melronor.sinterest.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityRegisterStepThreeBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;

public class RegisterStepThreeActivity extends BaseActivity {

    private ActivityRegisterStepThreeBinding binding;
    /**
     * Holds the text read by the latest checkValidation call. The next-button handler reads it
     * right after validation succeeds, so the two must stay in that order.
     */
    private String mFullName = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityRegisterStepThreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headerLayout.tvHeaderName.setText(getString(R.string.sign_up));


        // On tablets the title, next button, name field and step row get wider side margins, in
        // pixels as setMargins takes, and are centred. Each LayoutParams cast must match the
        // parent layout type in the XML, or a ClassCastException is thrown.
        if (Utils.isTablet(this)) {
            LinearLayout.LayoutParams layoutParamsTitle = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            layoutParamsTitle.setMargins(60, 10, 60, 0);
            layoutParamsTitle.gravity = Gravity.CENTER_HORIZONTAL;
            binding.tvTitle.setLayoutParams(layoutParamsTitle);

            RelativeLayout.LayoutParams layoutParamsBtnNext = (RelativeLayout.LayoutParams) binding.btnNext.getLayoutParams();
            layoutParamsBtnNext.setMargins(70, 5, 70, 20);
            layoutParamsBtnNext.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.btnNext.setLayoutParams(layoutParamsBtnNext);


            LinearLayout.LayoutParams layoutParamsEtFullName = (LinearLayout.LayoutParams) binding.etFullName.getLayoutParams();
            layoutParamsEtFullName.setMargins(60, 0, 60, 0);
            layoutParamsEtFullName.gravity = Gravity.CENTER_HORIZONTAL;
            binding.etFullName.setLayoutParams(layoutParamsEtFullName);


            LinearLayout.LayoutParams layoutParamsStep = (LinearLayout.LayoutParams) binding.llStep.getLayoutParams();
            layoutParamsStep.setMargins(60, 5, 60, 0);
            layoutParamsStep.gravity = Gravity.CENTER_HORIZONTAL;
            binding.llStep.setLayoutParams(layoutParamsStep);

            LinearLayout.LayoutParams layoutParamsStepTv = (LinearLayout.LayoutParams) binding.tvProgress.getLayoutParams();
            layoutParamsStepTv.setMargins(55, 5, 55, 5);
            binding.tvProgress.setLayoutParams(layoutParamsStepTv);

        }

        // Prefills the field so going back from a later step keeps the name; an empty stored value
        // leaves the field as the layout defines it.
        if (!Prefs.getString(Constants.FULL_NAME, "").equals("")) {
            binding.etFullName.setText(Prefs.getString(Constants.FULL_NAME, ""));
        }



        binding.etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Clears the blank-name error as soon as the user types, so the message set by
                // checkValidation does not linger.
                binding.etFullName.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        // A non-empty FB_GOOGLE_ID shows "2 of 3" with its own progress view; otherwise "3 of 4"
        // with the other view, so exactly one of the two progress views is visible.
        if (!Prefs.getString(Constants.FB_GOOGLE_ID, "").equals("")) {

            binding.tvProgress.setText("2 of 3");
            binding.viewInCompleteFBGooogle.setVisibility(View.VISIBLE);
            binding.viewInComplete.setVisibility(View.GONE);
        } else {
            binding.tvProgress.setText("3 of 4");
            binding.viewInCompleteFBGooogle.setVisibility(View.GONE);
            binding.viewInComplete.setVisibility(View.VISIBLE);

        }

        clickEvent();
    }


    /**
     * Returns true only when the field is non-empty; a name made only of spaces is not empty and
     * passes. On failure it shows the error, focuses the field and sets its IME action to next.
     */
    private boolean checkValidation() {
        boolean cancel = false;

        mFullName = binding.etFullName.getText().toString();

        if (mFullName.equals("")) {

            binding.etFullName.setError(getResources().getString(R.string.fullname_blank_msg));
            binding.etFullName.requestFocus();
            binding.etFullName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            cancel = true;
        }

        return !cancel;
    }


    private void clickEvent() {
        binding.headerLayout.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping the background hides the soft keyboard.
        binding.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboard(RegisterStepThreeActivity.this);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidation()) {

                    // The name is saved before navigating in both branches. The isFbLogin extra
                    // from this screen's own intent is forwarded only when a FB_GOOGLE_ID is
                    // stored, and it defaults to false when absent.
                    Prefs.putString(Constants.FULL_NAME, mFullName);
                    if (Prefs.getString(Constants.FB_GOOGLE_ID, "").equals("")) {
                        startActivity(new Intent(RegisterStepThreeActivity.this, RegisterStepFourActivity.class));
                    } else {
                        startActivity(new Intent(RegisterStepThreeActivity.this, RegisterStepFourActivity.class).putExtra("isFbLogin", getIntent().getBooleanExtra("isFbLogin", false)));
                    }
                }
            }
        });
    }
}
