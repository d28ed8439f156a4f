/*
 * Gives typed references to the six required children of the activity_create_pin_step_three layout
 * under a LinearLayout root. Both inflate overloads inflate that layout and pass the result to
 * bind, which may also be called on an already inflated tree. bind looks the children up in order
 * and builds the object only when every one is present. Otherwise it throws a NullPointerException
 * with the first missing id's resource name. The class sets nothing on the views, including
 * rvBoards, which gets no adapter or layout manager here.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class ActivityCreatePinStepThreeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast bind applies to the supplied root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPinImage;

  @NonNull
  public final LinearLayout llCreateBoard;

  @NonNull
  public final RelativeLayout rlClose;

  /**
   * Holds the RecyclerView only; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvBoards;

  @NonNull
  public final HelveticaNeueRegularTextview tvDescription;

  /**
   * Bold text class, while tvDescription uses the regular one; a view of the other class under
   * either id fails with ClassCastException in bind.
   */
  @NonNull
  public final HelveticaNeueBoldTextview tvTitle;

  /**
   * Assigns the resolved views without checking them, relying on bind to reject nulls first.
   */
  private ActivityCreatePinStepThreeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPinImage, @NonNull LinearLayout llCreateBoard,
      @NonNull RelativeLayout rlClose, @NonNull RecyclerView rvBoards,
      @NonNull HelveticaNeueRegularTextview tvDescription,
      @NonNull HelveticaNeueBoldTextview tvTitle) {
    this.rootView = rootView;
    this.ivPinImage = ivPinImage;
    this.llCreateBoard = llCreateBoard;
    this.rlClose = rlClose;
    this.rvBoards = rvBoards;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePinStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePinStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_create_pin_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePinStepThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.ivPinImage;
      RoundedImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.llCreateBoard;
      LinearLayout llCreateBoard = ViewBindings.findChildViewById(rootView, id);
      if (llCreateBoard == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rvBoards;
      RecyclerView rvBoards = ViewBindings.findChildViewById(rootView, id);
      if (rvBoards == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      HelveticaNeueRegularTextview tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The last lookup: if it fails, the message names tvTitle, although all five earlier views
      // were found.
      HelveticaNeueBoldTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, after all children
      // were found.
      return new ActivityCreatePinStepThreeBinding((LinearLayout) rootView, ivPinImage,
          llCreateBoard, rlClose, rvBoards, tvDescription, tvTitle);
    }
    // Converts the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
