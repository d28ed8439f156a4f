/*
 * Binds the activity_register_step_four layout, whose root is a RelativeLayout. Callers get the
 * next button, the age input, two inner linear layouts, two text views, a plain View named vLine,
 * and a nested header binding. bind looks up each child in a fixed order and wraps the header view
 * with HeaderBinding.bind. It exposes the root twice: once through getRoot and once as rlMain. A
 * missing child makes bind throw with that child's resource name, so no instance exists with an
 * unset field.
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

public final class ActivityRegisterStepFourBinding implements ViewBinding {
  /**
   * This is the same object as rlMain; bind casts the root once for each field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNeueRegularButton btnNext;

  @NonNull
  public final HelveticaNeueBoldEdittext etAge;

  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final LinearLayout llAskAge;

  @NonNull
  public final LinearLayout llStep;

  /**
   * rlMain is the root itself, not a child found by lookup, so it is never absent.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final HelveticaNeueRegularTextview tvFullName;

  @NonNull
  public final HelveticaNeueBoldTextview tvProgress;

  @NonNull
  public final View vLine;

  private ActivityRegisterStepFourBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueRegularButton btnNext, @NonNull HelveticaNeueBoldEdittext etAge,
      @NonNull HeaderBinding headerLayout, @NonNull LinearLayout llAskAge,
      @NonNull LinearLayout llStep, @NonNull RelativeLayout rlMain,
      @NonNull HelveticaNeueRegularTextview tvFullName,
      @NonNull HelveticaNeueBoldTextview tvProgress, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAge = etAge;
    this.headerLayout = headerLayout;
    this.llAskAge = llAskAge;
    this.llStep = llStep;
    this.rlMain = rlMain;
    this.tvFullName = tvFullName;
    this.tvProgress = tvProgress;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the caller must install the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStepFourBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first null: with etAge missing, btnNext
    // passes, etAge breaks, and the message names etAge even if later views are absent too.
    missingId: {
      id = R.id.btnNext;
      HelveticaNeueRegularButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etAge;
      HelveticaNeueBoldEdittext etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's view is wrapped into its own binding straight after being found, before
      // llAskAge is looked up.
      HeaderBinding binding_headerLayout = HeaderBinding.bind(headerLayout);

      id = R.id.llAskAge;
      LinearLayout llAskAge = ViewBindings.findChildViewById(rootView, id);
      if (llAskAge == null) {
        break missingId;
      }

      id = R.id.llStep;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      // No lookup or null check is made for rlMain: findChildViewById searches below the root, so
      // the root is cast and reused, and this step cannot break out.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvFullName;
      HelveticaNeueRegularTextview tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      HelveticaNeueBoldTextview tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast again, so rootView and rlMain end up referring to one object.
      return new ActivityRegisterStepFourBinding((RelativeLayout) rootView, btnNext, etAge,
          binding_headerLayout, llAskAge, llStep, rlMain, tvFullName, tvProgress, vLine);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
