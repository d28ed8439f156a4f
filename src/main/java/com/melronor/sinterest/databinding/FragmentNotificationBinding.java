/*
 * Binds the fragment_notification layout, whose root is a LinearLayout, to a SwipeMenuRecyclerView
 * and a text view. inflate creates the tree and passes it to bind. bind requires rvNotification
 * and then tvEmpty, and throws with the resource name of the first one it cannot find.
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
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;
import com.tubb.smrv.SwipeMenuRecyclerView;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView rvNotification;

  @NonNull
  public final HelveticaNeueRegularTextview tvEmpty;

  /**
   * Private; only bind creates instances, after both views have been found.
   */
  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView rvNotification,
      @NonNull HelveticaNeueRegularTextview tvEmpty) {
    this.rootView = rootView;
    this.rvNotification = rvNotification;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so it returns the layout root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If rvNotification is missing, id stays R.id.rvNotification, and tvEmpty is never looked up.
    missingId: {
      id = R.id.rvNotification;
      SwipeMenuRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      HelveticaNeueRegularTextview tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new FragmentNotificationBinding((LinearLayout) rootView, rvNotification, tvEmpty);
    }
    // Builds the message from the resource name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
