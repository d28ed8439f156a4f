/*
 * Wraps the fragment_user_followers layout: a FrameLayout root with a RecyclerView (rvFollowers)
 * and a text view (tvEmpty), both found by id. Both inflate overloads end in bind, which returns
 * the binding only when both children exist. Otherwise bind throws, naming the missing id.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class FragmentUserFollowersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFollowers;

  @NonNull
  public final HelveticaNeueRegularTextview tvEmpty;

  /**
   * Private; only bind creates instances, after confirming both views exist.
   */
  private FragmentUserFollowersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFollowers, @NonNull HelveticaNeueRegularTextview tvEmpty) {
    this.rootView = rootView;
    this.rvFollowers = rvFollowers;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout root. The optional addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFollowersBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after a break can still read which id failed.
    int id;
    // rvFollowers is searched first; if it is absent, tvEmpty is never looked up and only
    // rvFollowers is reported.
    missingId: {
      id = R.id.rvFollowers;
      RecyclerView rvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowers == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      HelveticaNeueRegularTextview tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentUserFollowersBinding((FrameLayout) rootView, rvFollowers, tvEmpty);
    }
    // The resource name (package:type/entry) replaces the raw int in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
