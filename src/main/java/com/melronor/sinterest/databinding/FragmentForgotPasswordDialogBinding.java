/*
 * Binds the fragment_forgot_password_dialog layout, whose root is a LinearLayout, to one button
 * and two text view fields. inflate produces the view tree and passes it to bind. bind checks
 * btnOk, tvEmail and tvResend in that order and builds the binding only if all three exist.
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
import com.melronor.sinterest.views.HelveticaNeueBoldButton;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class FragmentForgotPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueBoldButton btnOk;

  @NonNull
  public final HelveticaNeueRegularTextview tvEmail;

  @NonNull
  public final HelveticaNeueRegularTextview tvResend;

  /**
   * Private; only bind calls it. tvEmail and tvResend share a type, so swapping those two
   * arguments would compile but cross the fields.
   */
  private FragmentForgotPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldButton btnOk, @NonNull HelveticaNeueRegularTextview tvEmail,
      @NonNull HelveticaNeueRegularTextview tvResend) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvEmail = tvEmail;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflater call so that it returns this layout's root;
    // parent, when present, only sizes it.
    View root = inflater.inflate(R.layout.fragment_forgot_password_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so on a break it holds the first absent view. For example,
    // if btnOk exists but tvEmail does not, the message names tvEmail and tvResend is never looked
    // up.
    missingId: {
      id = R.id.btnOk;
      HelveticaNeueBoldButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      HelveticaNeueRegularTextview tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvResend;
      HelveticaNeueRegularTextview tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new FragmentForgotPasswordDialogBinding((LinearLayout) rootView, btnOk, tvEmail,
          tvResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
