/*
 * Binds the activity_register_step_one layout, exposing its continue, Facebook and Google buttons,
 * an email input and a terms text view as fields. Either inflate method leads to bind, which
 * resolves all five children in a fixed order before it calls the private constructor. When a
 * child is absent, bind throws a NullPointerException that names the first missing one, so a
 * returned binding has no null fields.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;
import com.melronor.sinterest.views.HelveticaNeueRegularButton;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class ActivityRegisterStepOneBinding implements ViewBinding {
  /**
   * This is returned by getRoot, and bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueRegularButton btnContinue;

  @NonNull
  public final HelveticaNeueRegularButton btnFacebook;

  @NonNull
  public final HelveticaNeueRegularButton btnGoogle;

  @NonNull
  public final HelveticaNeueBoldEdittext etEmail;

  @NonNull
  public final HelveticaNeueRegularTextview tvTermsCondition;

  private ActivityRegisterStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueRegularButton btnContinue,
      @NonNull HelveticaNeueRegularButton btnFacebook,
      @NonNull HelveticaNeueRegularButton btnGoogle, @NonNull HelveticaNeueBoldEdittext etEmail,
      @NonNull HelveticaNeueRegularTextview tvTermsCondition) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.etEmail = etEmail;
    this.tvTermsCondition = tvTermsCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The narrowed LinearLayout type lets callers use layout methods on the root directly.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the add below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_register_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStepOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before searching, so a break always leaves id matching the lookup
    // that failed: if only etEmail is missing, three buttons are found, and then the break leaves
    // id at R.id.etEmail.
    missingId: {
      id = R.id.btnContinue;
      HelveticaNeueRegularButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      HelveticaNeueRegularButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      HelveticaNeueRegularButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.etEmail;
      HelveticaNeueBoldEdittext etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      HelveticaNeueRegularTextview tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when all
      // five children were found.
      return new ActivityRegisterStepOneBinding((LinearLayout) rootView, btnContinue, btnFacebook,
          btnGoogle, etEmail, tvTermsCondition);
    }
    // getResourceName turns the id into a readable package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
