/*
 * Inflates R.layout.activity_pin_detail, which has a LinearLayout root, and keeps typed references
 * to 12 views inside it found by id. inflate creates the view and passes it to bind. bind checks
 * each id in turn and only then calls the private constructor, so no instance holds a null field.
 * The first id that cannot be found stops binding with a NullPointerException carrying that id's
 * resource name.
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

public final class ActivityPinDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSave is declared as HelveticaNeueBoldTextview, not as a button type, so the view for this
   * id in the layout must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final HelveticaNeueBoldTextview btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPinImage;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final HelveticaNeueRegularTextview tvPinDescription;

  @NonNull
  public final HelveticaNeueBoldTextview tvPinName;

  @NonNull
  public final HelveticaNeueRegularTextview tvPostedDate;

  /**
   * Callable only from bind. Several parameters share LinearLayout, RelativeLayout or text view
   * types, so the order must match bind's argument list because a swap would still compile.
   */
  private ActivityPinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldTextview btnSave, @NonNull ImageView ivBack,
      @NonNull ImageView ivPinImage, @NonNull LinearLayout llHeader, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSend, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlMore, @NonNull HelveticaNeueRegularTextview tvPinDescription,
      @NonNull HelveticaNeueBoldTextview tvPinName,
      @NonNull HelveticaNeueRegularTextview tvPostedDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivPinImage = ivPinImage;
    this.llHeader = llHeader;
    this.llSave = llSave;
    this.llSend = llSend;
    this.rlBack = rlBack;
    this.rlEdit = rlEdit;
    this.rlMore = rlMore;
    this.tvPinDescription = tvPinDescription;
    this.tvPinName = tvPinName;
    this.tvPostedDate = tvPostedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, if requested, is done by addView below, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_pin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing id the root may already sit in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Example: with btnSave, ivBack and ivPinImage found but llHeader absent, the block is left with
   * id at R.id.llHeader and the eight later lookups are skipped.
   */
  @NonNull
  public static ActivityPinDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btnSave;
      HelveticaNeueBoldTextview btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPinImage;
      ImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tvPinDescription;
      HelveticaNeueRegularTextview tvPinDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDescription == null) {
        break missingId;
      }

      id = R.id.tvPinName;
      HelveticaNeueBoldTextview tvPinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinName == null) {
        break missingId;
      }

      id = R.id.tvPostedDate;
      HelveticaNeueRegularTextview tvPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedDate == null) {
        break missingId;
      }

      // Reached only when all 12 lookups return non-null; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityPinDetailBinding((LinearLayout) rootView, btnSave, ivBack, ivPinImage,
          llHeader, llSave, llSend, rlBack, rlEdit, rlMore, tvPinDescription, tvPinName,
          tvPostedDate);
    }
    // id holds the lookup that caused the break, and getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
