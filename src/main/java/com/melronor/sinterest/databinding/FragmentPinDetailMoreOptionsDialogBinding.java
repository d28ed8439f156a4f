/*
 * Binds the fragment_pin_detail_more_options_dialog layout, whose root is a LinearLayout, to a
 * RelativeLayout field rlClose and a text view field tvDldImage. Both inflate overloads end in
 * bind. bind finds the two views in that order and returns a binding only if both exist; otherwise
 * it throws with the missing view's resource name.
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
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class FragmentPinDetailMoreOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final HelveticaNeueBoldTextview tvDldImage;

  /**
   * Private, so a binding exists only after bind has found both views. That keeps both fields
   * non-null.
   */
  private FragmentPinDetailMoreOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlClose, @NonNull HelveticaNeueBoldTextview tvDldImage) {
    this.rootView = rootView;
    this.rlClose = rlClose;
    this.tvDldImage = tvDldImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDetailMoreOptionsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent without attaching; the root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDetailMoreOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_pin_detail_more_options_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDetailMoreOptionsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so if rlClose is found but tvDldImage is not, the message
    // names tvDldImage.
    missingId: {
      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tvDldImage;
      HelveticaNeueBoldTextview tvDldImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDldImage == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentPinDetailMoreOptionsDialogBinding((LinearLayout) rootView, rlClose,
          tvDldImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
