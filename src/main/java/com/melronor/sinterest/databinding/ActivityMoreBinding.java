/*
 * Inflates the layout R.layout.activity_more and holds typed references to 23 views inside it.
 * Each view is looked up once by id, so callers do not have to search for them again. Both inflate
 * overloads pass the new view to bind, and bind is the only caller of the private constructor. An
 * instance therefore exists only when every listed view was found with the expected type. The root
 * must be a LinearLayout, and the class keeps no state beyond these final references.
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
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class ActivityMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * LinearLayout so callers can use it as a LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding always points at the
   * views it was built from; inflating again yields a new binding instead of updating this one.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * ivRightArrow through ivRightArrow4 and ivRightArrowLock are five separate ids, each with its
   * own lookup in bind, so dropping or renaming any one of them in the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivRightArrow2;

  @NonNull
  public final ImageView ivRightArrow3;

  @NonNull
  public final ImageView ivRightArrow4;

  @NonNull
  public final ImageView ivRightArrowLock;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlTerms;

  /**
   * tvHeaderName is declared as HelveticaNeueBoldTextview and the other text fields as
   * HelveticaNeueRegularTextview. The layout must give each id that class or a subclass of it, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HelveticaNeueRegularTextview tvChangePassword;

  @NonNull
  public final HelveticaNeueRegularTextview tvEditProfile;

  @NonNull
  public final HelveticaNeueBoldTextview tvHeaderName;

  @NonNull
  public final HelveticaNeueRegularTextview tvLogout;

  @NonNull
  public final HelveticaNeueRegularTextview tvPrivacyPolicy;

  @NonNull
  public final HelveticaNeueRegularTextview tvTermsCondition;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance. Many
   * parameters share a type, so a swap against the argument order in bind would still compile but
   * wire the wrong view to a field.
   */
  private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLock, @NonNull ImageView ivLogout, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivProfile, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightArrow2, @NonNull ImageView ivRightArrow3,
      @NonNull ImageView ivRightArrow4, @NonNull ImageView ivRightArrowLock,
      @NonNull ImageView ivTerms, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlProfile,
      @NonNull RelativeLayout rlTerms, @NonNull HelveticaNeueRegularTextview tvChangePassword,
      @NonNull HelveticaNeueRegularTextview tvEditProfile,
      @NonNull HelveticaNeueBoldTextview tvHeaderName,
      @NonNull HelveticaNeueRegularTextview tvLogout,
      @NonNull HelveticaNeueRegularTextview tvPrivacyPolicy,
      @NonNull HelveticaNeueRegularTextview tvTermsCondition) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLock = ivLock;
    this.ivLogout = ivLogout;
    this.ivPrivacy = ivPrivacy;
    this.ivProfile = ivProfile;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrow2 = ivRightArrow2;
    this.ivRightArrow3 = ivRightArrow3;
    this.ivRightArrow4 = ivRightArrow4;
    this.ivRightArrowLock = ivRightArrowLock;
    this.ivTerms = ivTerms;
    this.rlBack = rlBack;
    this.rlChangePassword = rlChangePassword;
    this.rlLogout = rlLogout;
    this.rlPrivacy = rlPrivacy;
    this.rlProfile = rlProfile;
    this.rlTerms = rlTerms;
    this.tvChangePassword = tvChangePassword;
    this.tvEditProfile = tvEditProfile;
    this.tvHeaderName = tvHeaderName;
    this.tvLogout = tvLogout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsCondition = tvTermsCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater builds no parent-derived layout params
    // for the root and the view comes back detached; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attaching is always
    // left false here and done separately below, so the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, the root is returned detached and the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate. The lookups run in field order and stop
   * at the first absent id, so only that one id is reported even when several are missing.
   */
  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Example: if ivBack and ivLock are found but ivLogout is not, id still holds R.id.ivLogout
      // when the break leaves the block, and the error names that id.
      id = R.id.ivBack;
      // A null result means the id is not found under rootView. A view of a different class than
      // declared throws ClassCastException on this assignment instead of yielding null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow2;
      ImageView ivRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow2 == null) {
        break missingId;
      }

      id = R.id.ivRightArrow3;
      ImageView ivRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow3 == null) {
        break missingId;
      }

      id = R.id.ivRightArrow4;
      ImageView ivRightArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow4 == null) {
        break missingId;
      }

      id = R.id.ivRightArrowLock;
      ImageView ivRightArrowLock = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowLock == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      ImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rlLogout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rlTerms;
      RelativeLayout rlTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      HelveticaNeueRegularTextview tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      HelveticaNeueRegularTextview tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      HelveticaNeueBoldTextview tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      HelveticaNeueRegularTextview tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      HelveticaNeueRegularTextview tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      HelveticaNeueRegularTextview tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; casting rootView throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityMoreBinding((LinearLayout) rootView, ivBack, ivLock, ivLogout, ivPrivacy,
          ivProfile, ivRightArrow, ivRightArrow2, ivRightArrow3, ivRightArrow4, ivRightArrowLock,
          ivTerms, rlBack, rlChangePassword, rlLogout, rlPrivacy, rlProfile, rlTerms,
          tvChangePassword, tvEditProfile, tvHeaderName, tvLogout, tvPrivacyPolicy,
          tvTermsCondition);
    }
    // Runs only after a break out of the block; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here marks a layout lacking a required id, distinct from the
    // ClassCastException raised for a view of the wrong type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
