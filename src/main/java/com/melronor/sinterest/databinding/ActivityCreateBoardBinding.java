/*
 * Gives typed access to the three required children of the activity_create_board layout under a
 * LinearLayout root. The inflate overloads inflate that layout and hand it to bind; bind finds
 * each child by id and builds the object only if all three exist. Otherwise it throws, naming the
 * first missing id.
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

public final class ActivityCreateBoardBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueBoldEdittext etBoardName;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final HelveticaNeueBoldTextview tvCreate;

  private ActivityCreateBoardBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldEdittext etBoardName, @NonNull RelativeLayout rlClose,
      @NonNull HelveticaNeueBoldTextview tvCreate) {
    this.rootView = rootView;
    this.etBoardName = etBoardName;
    this.rlClose = rlClose;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches manually below; a true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_create_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss breaks out of this block and falls through to the throw; a full match returns from
    // inside it.
    missingId: {
      id = R.id.etBoardName;
      HelveticaNeueBoldEdittext etBoardName = ViewBindings.findChildViewById(rootView, id);
      if (etBoardName == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      // When rlClose resolves but this lookup fails, id equals R.id.tvCreate, and that is the name
      // the error reports.
      HelveticaNeueBoldTextview tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCreateBoardBinding((LinearLayout) rootView, etBoardName, rlClose,
          tvCreate);
    }
    // The numeric id becomes its resource name here, so the message names the view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
