/*
 * Binds the activity_register_step_five layout, whose root is a RelativeLayout. Callers get a
 * button, three bold text views, a title, a plain View named vLine, and a nested binding for the
 * included header. inflate hands the new root to bind, which checks each child in a fixed order.
 * For the header, bind wraps the found view with HeaderBinding.bind, so callers reach the header's
 * own views through headerLayout. Any absent child makes bind throw rather than return a partial
 * binding.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularButton;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class ActivityRegisterStepFiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNeueRegularButton btnDone;

  /**
   * This holds a nested binding rather than a View; its root is the view found under
   * R.id.headerLayout.
   */
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final HelveticaNeueBoldTextview tvFemale;

  @NonNull
  public final HelveticaNeueBoldTextview tvMale;

  @NonNull
  public final HelveticaNeueBoldTextview tvOther;

  @NonNull
  public final HelveticaNeueRegularTextview tvTitle;

  @NonNull
  public final View vLine;

  private ActivityRegisterStepFiveBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueRegularButton btnDone, @NonNull HeaderBinding headerLayout,
      @NonNull HelveticaNeueBoldTextview tvFemale, @NonNull HelveticaNeueBoldTextview tvMale,
      @NonNull HelveticaNeueBoldTextview tvOther, @NonNull HelveticaNeueRegularTextview tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.headerLayout = headerLayout;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place the returned root, typically through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_step_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStepFiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of checks fixes which id the message reports: with tvMale and vLine both absent,
    // the break happens at tvMale, leaving id at R.id.tvMale.
    missingId: {
      id = R.id.btnDone;
      HelveticaNeueRegularButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is wrapped as soon as its view is found, before tvFemale and the later children
      // are looked up.
      HeaderBinding binding_headerLayout = HeaderBinding.bind(headerLayout);

      id = R.id.tvFemale;
      HelveticaNeueBoldTextview tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      HelveticaNeueBoldTextview tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvOther;
      HelveticaNeueBoldTextview tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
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

      // The header field receives the wrapped binding, not the raw view located above.
      return new ActivityRegisterStepFiveBinding((RelativeLayout) rootView, btnDone,
          binding_headerLayout, tvFemale, tvMale, tvOther, tvTitle, vLine);
    }
    // The id is turned into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
