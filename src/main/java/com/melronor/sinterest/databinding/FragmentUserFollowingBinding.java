/*
 * Wraps the fragment_user_following layout: a FrameLayout root holding a RecyclerView
 * (rvFollowing) and a text view (tvEmpty). The inflate overloads create the tree and delegate to
 * bind. bind looks up both children by id and throws a NullPointerException naming the first one
 * not found.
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

public final class FragmentUserFollowingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFollowing;

  @NonNull
  public final HelveticaNeueRegularTextview tvEmpty;

  /**
   * Private, so every instance comes from bind with both views already confirmed present.
   */
  private FragmentUserFollowingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFollowing, @NonNull HelveticaNeueRegularTextview tvEmpty) {
    this.rootView = rootView;
    this.rvFollowing = rvFollowing;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned root is the layout's own view. Attaching happens next,
    // only if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_user_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFollowingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    // The order of checks decides which id is reported: with both views missing, the message names
    // rvFollowing.
    missingId: {
      id = R.id.rvFollowing;
      RecyclerView rvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowing == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      HelveticaNeueRegularTextview tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // ClassCastException results if the tree's root is not a FrameLayout.
      return new FragmentUserFollowingBinding((FrameLayout) rootView, rvFollowing, tvEmpty);
    }
    // getResourceName yields the id's package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
