/*
 * Binds the activity_create_pin_step_two layout, a LinearLayout root with three required children,
 * to typed public fields. The inflate overloads inflate the layout and call bind. bind resolves
 * the children in order and throws on the first one absent, naming its resource id.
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

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class ActivityCreatePinStepTwoBinding implements ViewBinding {
  /**
   * bind casts the supplied root to this type, so a different top element fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlClose;

  /**
   * Only the reference is kept; the adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final HelveticaNeueBoldTextview tvNext;

  private ActivityCreatePinStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlClose, @NonNull RecyclerView rvCategory,
      @NonNull HelveticaNeueBoldTextview tvNext) {
    this.rootView = rootView;
    this.rlClose = rlClose;
    this.rvCategory = rvCategory;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePinStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePinStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout parameters; a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_create_pin_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePinStepTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the remaining ones; success returns
    // inside it.
    missingId: {
      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvNext;
      HelveticaNeueBoldTextview tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCreatePinStepTwoBinding((LinearLayout) rootView, rlClose, rvCategory,
          tvNext);
    }
    // Runs only after a break, and id then holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
