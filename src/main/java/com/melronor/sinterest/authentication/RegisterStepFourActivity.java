/*
 * Registration step that collects the user's age. The field is pre-filled from Prefs, validated on
 * Next and saved to Prefs as text, and then the gender step is opened. The progress label reads "3
 * of 3" when a FB_GOOGLE_ID value is stored and "4 of 4" otherwise. When such an id is stored, the
 * isFbLogin extra received here is forwarded, so the gender step can choose the parameter name for
 * that id.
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
import com.melronor.sinterest.databinding.ActivityRegisterStepFourBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;

//******** This Screen is Used to Enter valid age ********

public class RegisterStepFourActivity extends BaseActivity {
    private ActivityRegisterStepFourBinding binding;
    /**
     * Holds the last text that checkValidation read from the age field. The Next handler saves
     * this value, so validation must run first.
     */
    private String mAge = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegisterStepFourBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headerLayout.tvHeaderName.setText(getString(R.string.sign_up));
        binding.tvFullName.setText("Hi " + Prefs.getString(Constants.FULL_NAME, "") + "! ");

        // On tablets the age prompt, input, step row and Next button are narrowed with fixed pixel
        // margins, and all but the progress label are centred.
        if (Utils.isTablet(RegisterStepFourActivity.this)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llAskAge.getLayoutParams();
            layoutParams.setMargins(60, 10, 60, 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.llAskAge.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams NextButtonParams = (RelativeLayout.LayoutParams) binding.btnNext.getLayoutParams();
            NextButtonParams.setMargins(70, 5, 70, 20);
            NextButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.btnNext.setLayoutParams(NextButtonParams);

            LinearLayout.LayoutParams etAgeParams = (LinearLayout.LayoutParams) binding.etAge.getLayoutParams();
            etAgeParams.setMargins(60, 0, 60, 0);
            etAgeParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.etAge.setLayoutParams(etAgeParams);

            LinearLayout.LayoutParams stepParams = (LinearLayout.LayoutParams) binding.llStep.getLayoutParams();
            stepParams.setMargins(60, 5, 60, 0);
            stepParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.llStep.setLayoutParams(stepParams);

            LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) binding.tvProgress.getLayoutParams();
            progressParams.setMargins(55, 5, 55, 5);
            binding.tvProgress.setLayoutParams(progressParams);
        }

        // Pre-fills a previously entered age, e.g. when the user comes back from the gender step.
        if (!Prefs.getString(Constants.AGE, "").equals("")) {
            binding.etAge.setText(Prefs.getString(Constants.AGE, ""));
        }

        if (!Prefs.getString(Constants.FB_GOOGLE_ID, "").equals("")) {
            binding.tvProgress.setText("3 of 3");
        } else {
            binding.tvProgress.setText("4 of 4");
        }

        binding.etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the validation error as soon as the user edits the field.
                binding.etAge.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        clickEvent();
    }

    //************ Check Proper Validation ********
    private boolean checkValidation() {
        boolean cancel = false;

        mAge = binding.etAge.getText().toString();
        // Utils.isStringNullWithZero decides rejection. On rejection the field shows the blank-age
        // message and takes focus, and Next does nothing else.
        if (Utils.isStringNullWithZero(mAge)) {
            binding.etAge.setError(getResources().getString(R.string.age_blank_msg));
            binding.etAge.requestFocus();
            binding.etAge.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            cancel = true;
        }

        return !cancel;
    }

    //************** This Method is used to Setup click Event of Buttons *********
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
                Utils.hideKeyboard(RegisterStepFourActivity.this);
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidation()) {
                    // Stored as the raw text, not a number; step five reads it back as a string
                    // and sends it as the age parameter.
                    Prefs.putString(Constants.AGE, mAge);
                    // Without a social id no extra is passed, so step five reads isFbLogin as
                    // false but sends no social id either.
                    if (Prefs.getString(Constants.FB_GOOGLE_ID, "").equals("")) {
                        startActivity(new Intent(RegisterStepFourActivity.this, RegisterStepFiveActivity.class));
                    } else {
                        // Forwards isFbLogin, defaulting to false, so step five sends the stored
                        // id as facebook_id or as google_plus_id.
                        startActivity(new Intent(RegisterStepFourActivity.this, RegisterStepFiveActivity.class)
                                .putExtra("isFbLogin", getIntent().getBooleanExtra("isFbLogin", false)));
                    }

                }
            }
        });
    }
}
