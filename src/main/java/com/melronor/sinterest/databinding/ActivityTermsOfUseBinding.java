/*
 * Binds the terms-of-use layout: a LinearLayout root holding a back icon, a back container, a
 * header title and a WebView. The inflate overloads create the tree and hand it to bind. bind
 * looks up the four children by id in order and returns a binding only when all of them are
 * present; the first absent id is reported by resource name in a NullPointerException.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

/**
 * getRoot is narrowed to LinearLayout, so callers can use LinearLayout methods on the root without
 * a cast.
 */
public final class ActivityTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * rlBack and ivBack are looked up separately from the root, so both need their own ids in the
   * layout.
   */
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final HelveticaNeueBoldTextview tvHeaderName;

  @NonNull
  public final WebView wvTermsCondition;

  private ActivityTermsOfUseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlBack, @NonNull HelveticaNeueBoldTextview tvHeaderName,
      @NonNull WebView wvTermsCondition) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.tvHeaderName = tvHeaderName;
    this.wvTermsCondition = wvTermsCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below does the
    // actual attach and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfUseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error message.
    int id;
    // Lookups run in field order, so with both ivBack and wvTermsCondition missing the error names
    // ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      HelveticaNeueBoldTextview tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.wvTermsCondition;
      WebView wvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsCondition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTermsOfUseBinding((LinearLayout) rootView, ivBack, rlBack, tvHeaderName,
          wvTermsCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
