/*
 * Gives typed access to the step-two registration layout: the next button, password field,
 * show-password icon and its two container layouts, header, step row, step label, title and a
 * divider view. Callers get an instance from an inflate overload, which builds the tree and
 * delegates to bind, or from bind directly on an existing tree. bind resolves the fields by id in
 * declaration order and returns only when all ten children are present. Otherwise it throws with
 * the resource name of the first id not found. The header is exposed as a nested HeaderBinding.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularButton;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

/**
 * Construction goes through bind only, so a live instance never holds a null field.
 */
public final class ActivityRegisterStepTwoBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; bind fills it by casting the passed view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNeueRegularButton btnNext;

  @NonNull
  public final HelveticaNeueBoldEdittext etPassword;

  @NonNull
  public final HeaderBinding headerLayout;

  /**
   * ivShowPassword, llShowPassword and rlShowPassword are three separate lookups, so the layout
   * must contain all three ids or bind fails.
   */
  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final RelativeLayout rlShowPassword;

  @NonNull
  public final HelveticaNeueBoldTextview tvStep;

  @NonNull
  public final HelveticaNeueRegularTextview tvTitle;

  @NonNull
  public final View vLine;

  private ActivityRegisterStepTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueRegularButton btnNext, @NonNull HelveticaNeueBoldEdittext etPassword,
      @NonNull HeaderBinding headerLayout, @NonNull ImageView ivShowPassword,
      @NonNull LinearLayout llShowPassword, @NonNull LinearLayout llStep,
      @NonNull RelativeLayout rlShowPassword, @NonNull HelveticaNeueBoldTextview tvStep,
      @NonNull HelveticaNeueRegularTextview tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.headerLayout = headerLayout;
    this.ivShowPassword = ivShowPassword;
    this.llShowPassword = llShowPassword;
    this.llStep = llStep;
    this.rlShowPassword = rlShowPassword;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the actual attach happens
    // in the addView below.
    View root = inflater.inflate(R.layout.activity_register_step_two, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStepTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error message.
    int id;
    // id is assigned before each search, so the first missing view in this order is the one named
    // in the exception.
    missingId: {
      id = R.id.btnNext;
      HelveticaNeueRegularButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPassword;
      HelveticaNeueBoldEdittext etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested binding resolves the header's children within the found header view only.
      HeaderBinding binding_headerLayout = HeaderBinding.bind(headerLayout);

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.llShowPassword;
      LinearLayout llShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (llShowPassword == null) {
        break missingId;
      }

      id = R.id.llStep;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.rlShowPassword;
      RelativeLayout rlShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlShowPassword == null) {
        break missingId;
      }

      id = R.id.tvStep;
      HelveticaNeueBoldTextview tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HelveticaNeueRegularTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast still throws ClassCastException if the layout's top
      // view is not a RelativeLayout.
      return new ActivityRegisterStepTwoBinding((RelativeLayout) rootView, btnNext, etPassword,
          binding_headerLayout, ivShowPassword, llShowPassword, llStep, rlShowPassword, tvStep,
          tvTitle, vLine);
    }
    // Only a break reaches here, and id then holds the failed lookup's id; getResourceName
    // converts it so the message shows a name such as one ending in id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
