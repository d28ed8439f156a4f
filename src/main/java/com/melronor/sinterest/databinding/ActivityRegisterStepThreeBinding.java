/*
 * Wraps the inflated step-three registration layout so callers reach its button, name field,
 * header, progress and title views, step row and three plain views through typed final fields
 * instead of repeated lookups. The inflate overloads build the view tree and hand it to bind. bind
 * finds each required child by id in a fixed order, then either returns a fully populated binding
 * or throws naming the first id it could not find. The header is wrapped in a nested
 * HeaderBinding, and rlMain is the root layout itself, not a child.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once a binding exists.
 */
public final class ActivityRegisterStepThreeBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the same object in
   * rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNeueRegularButton btnNext;

  @NonNull
  public final HelveticaNeueBoldEdittext etFullName;

  /**
   * Holds a nested binding over the header subtree rather than the raw header view, so header
   * children are reached through it.
   */
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final HelveticaNeueBoldTextview tvProgress;

  @NonNull
  public final HelveticaNeueRegularTextview tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewInComplete;

  @NonNull
  public final View viewInCompleteFBGooogle;

  private ActivityRegisterStepThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueRegularButton btnNext, @NonNull HelveticaNeueBoldEdittext etFullName,
      @NonNull HeaderBinding headerLayout, @NonNull LinearLayout llStep,
      @NonNull RelativeLayout rlMain, @NonNull HelveticaNeueBoldTextview tvProgress,
      @NonNull HelveticaNeueRegularTextview tvTitle, @NonNull View vLine,
      @NonNull View viewInComplete, @NonNull View viewInCompleteFBGooogle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etFullName = etFullName;
    this.headerLayout = headerLayout;
    this.llStep = llStep;
    this.rlMain = rlMain;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewInComplete = viewInComplete;
    this.viewInCompleteFBGooogle = viewInCompleteFBGooogle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false because attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_register_step_three, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStepThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error message.
    int id;
    // Each lookup sets id before searching, so the order of the lookups decides which id is
    // reported when several views are missing.
    missingId: {
      id = R.id.btnNext;
      HelveticaNeueRegularButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etFullName;
      HelveticaNeueBoldEdittext etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's own children are resolved by HeaderBinding.bind against the found header
      // view, not against rootView.
      HeaderBinding binding_headerLayout = HeaderBinding.bind(headerLayout);

      id = R.id.llStep;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      // rlMain needs no lookup or null check because it is the root itself; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvProgress;
      HelveticaNeueBoldTextview tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      id = R.id.viewInComplete;
      View viewInComplete = ViewBindings.findChildViewById(rootView, id);
      if (viewInComplete == null) {
        break missingId;
      }

      id = R.id.viewInCompleteFBGooogle;
      View viewInCompleteFBGooogle = ViewBindings.findChildViewById(rootView, id);
      if (viewInCompleteFBGooogle == null) {
        break missingId;
      }

      return new ActivityRegisterStepThreeBinding((RelativeLayout) rootView, btnNext, etFullName,
          binding_headerLayout, llStep, rlMain, tvProgress, tvTitle, vLine, viewInComplete,
          viewInCompleteFBGooogle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing tvTitle gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
