/*
 * Handles the password step of sign-up. onCreate inflates the binding, widens margins on tablets,
 * restores a password saved in Prefs under PASSWORD, and attaches listeners that strip spaces
 * while typing, toggle visible characters and move on. The next button calls checkValidation,
 * which sets mPassword from the field. Only when it passes is that value written to Prefs and
 * RegisterStepThreeActivity started. showPassword records which transformation the field currently
 * uses, so each tap of the toggle flips it.
 */
package com.melronor.sinterest.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityRegisterStepTwoBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;

public class RegisterStepTwoActivity extends BaseActivity {

    private ActivityRegisterStepTwoBinding binding;
    /**
     * Filled by checkValidation and read by the next-button handler right after it returns true.
     */
    private String mPassword = "";
    /**
     * False at start, matching a field that hides its characters. The toggle keeps this flag, the
     * check icon and the transformation method in step with each other.
     */
    private boolean showPassword = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityRegisterStepTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headerLayout.tvHeaderName.setText(getString(R.string.sign_up));


        // On tablets the field, button, title and rows get pixel margins and horizontal centring.
        // Each cast assumes the view's parent type in the XML.
        if (Utils.isTablet(this)) {
            LinearLayout.LayoutParams layoutParamsEtPassword = (LinearLayout.LayoutParams) binding.etPassword.getLayoutParams();
            layoutParamsEtPassword.setMargins(60, 10, 60, 0);
            layoutParamsEtPassword.gravity = Gravity.CENTER_HORIZONTAL;
            binding.etPassword.setLayoutParams(layoutParamsEtPassword);

            RelativeLayout.LayoutParams layoutParamsNext = (RelativeLayout.LayoutParams) binding.btnNext.getLayoutParams();
            layoutParamsNext.setMargins(70, 5, 70, 20);
            layoutParamsNext.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.btnNext.setLayoutParams(layoutParamsNext);


            LinearLayout.LayoutParams layoutParamsTitle = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            layoutParamsTitle.setMargins(60, 0, 60, 0);
            layoutParamsTitle.gravity = Gravity.CENTER_HORIZONTAL;
            binding.tvTitle.setLayoutParams(layoutParamsTitle);


            LinearLayout.LayoutParams layoutParamsShowPwd = (LinearLayout.LayoutParams) binding.llShowPassword.getLayoutParams();
            layoutParamsShowPwd.setMargins(60, 5, 60, 0);
            layoutParamsShowPwd.gravity = Gravity.CENTER_HORIZONTAL;
            binding.llShowPassword.setLayoutParams(layoutParamsShowPwd);

            LinearLayout.LayoutParams layoutParamsStep = (LinearLayout.LayoutParams) binding.llStep.getLayoutParams();
            layoutParamsStep.setMargins(55, 5, 55, 5);
            layoutParamsStep.gravity = Gravity.CENTER_HORIZONTAL;
            binding.llStep.setLayoutParams(layoutParamsStep);

            LinearLayout.LayoutParams layoutParamsStepTv = (LinearLayout.LayoutParams) binding.tvStep.getLayoutParams();
            layoutParamsStepTv.setMargins(55, 0, 55, 0);
            binding.tvStep.setLayoutParams(layoutParamsStepTv);

        }


        // Restores the saved password when the user comes back to this step.
        if (!Prefs.getString(Constants.PASSWORD, "").equals("")) {
            binding.etPassword.setText(Prefs.getString(Constants.PASSWORD, ""));
        }

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.etPassword.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Removes every space, so the field never keeps one. For example, typing "ab c"
                // yields "abc", with the cursor moved to position 3, the end.
                String temp = editable.toString().replaceAll(" ", "");

                if (!editable.toString().equals(temp)) {
                    // setText fires this watcher again, but the second pass finds no spaces and
                    // leaves the text alone, so there is no loop.
                    binding.etPassword.setText(temp);
                    binding.etPassword.setSelection(temp.length());
                }

            }
        });


        binding.rlShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap while false shows plain text with the check icon; a tap while true masks
                // the text again with the uncheck icon.
                if (!showPassword) {
                    showPassword = true;
                    binding.ivShowPassword.setBackground(getResources().getDrawable(R.drawable.check));
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//SHOW CHAR WHTILE TYPING PASSWORD
                } else {
                    showPassword = false;
                    binding.ivShowPassword.setBackground(getResources().getDrawable(R.drawable.uncheck));
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//HIDE CDHARACATHER WHTILE TYPING PASSWORD
                }

            }
        });


        binding.headerLayout.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


      binding.btnNext.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if(checkValidation())
              {
                  // Saved before navigating, so step three and any later return to this step see
                  // the value.
                  Prefs.putString(Constants.PASSWORD, mPassword);
                  startActivity(new Intent(RegisterStepTwoActivity.this, RegisterStepThreeActivity.class));
              }
          }
      });
    }


    /**
     * Checks run in order and stop at the first failure. Empty gives the blank message, fewer than
     * 7 characters gives the validity message, and a false Utils.isPasswordValid gives the same
     * message. For example, "abc123" has 6 characters and fails the length check before Utils is
     * called. Each failure focuses the field; only the last one also sets the IME action to done.
     */
    private boolean checkValidation() {
        boolean cancel = false;

        mPassword = binding.etPassword.getText().toString();

        if (mPassword.equals("")) {

            binding.etPassword.setError(getResources().getString(R.string.password_blank_msg));
            binding.etPassword.requestFocus();
            cancel = true;
        } else if (mPassword.length() < 7) {

            binding.etPassword.setError(getResources().getString(R.string.password_valid_msg));
            binding.etPassword.requestFocus();
            cancel = true;

        } else if (!Utils.isPasswordValid(mPassword)) {
            binding.etPassword.setError(getResources().getString(R.string.password_valid_msg));
            binding.etPassword.requestFocus();
            binding.etPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
            cancel = true;
        }

        return !cancel;
    }
}
