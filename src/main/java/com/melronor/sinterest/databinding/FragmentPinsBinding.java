/*
 * Binds the fragment_pins layout, whose root is a LinearLayout, to a RecyclerView rvPins and two
 * text views, tvEmpty and tvPinCount. inflate builds the view tree and always finishes in bind.
 * bind looks up the three views in that order and constructs the binding only when all are
 * present. Otherwise it throws NullPointerException naming the first missing view.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class FragmentPinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPins;

  @NonNull
  public final HelveticaNeueRegularTextview tvEmpty;

  @NonNull
  public final HelveticaNeueRegularTextview tvPinCount;

  /**
   * Private; only bind calls it. tvEmpty and tvPinCount have the same type, so their argument
   * order must match the fields.
   */
  private FragmentPinsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPins,
      @NonNull HelveticaNeueRegularTextview tvEmpty,
      @NonNull HelveticaNeueRegularTextview tvPinCount) {
    this.rootView = rootView;
    this.rvPins = rvPins;
    this.tvEmpty = tvEmpty;
    this.tvPinCount = tvPinCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving layout params for the eventual container to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches via the inflater, so the layout root comes back. A non-null parent is needed
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups stop at the first miss. For example, if rvPins and tvEmpty exist but tvPinCount
    // does not, id ends as R.id.tvPinCount and the message names it.
    missingId: {
      id = R.id.rvPins;
      RecyclerView rvPins = ViewBindings.findChildViewById(rootView, id);
      if (rvPins == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      HelveticaNeueRegularTextview tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPinCount;
      HelveticaNeueRegularTextview tvPinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCount == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentPinsBinding((LinearLayout) rootView, rvPins, tvEmpty, tvPinCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
