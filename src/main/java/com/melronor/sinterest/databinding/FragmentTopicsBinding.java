/*
 * Wraps the fragment_topics layout: a NestedScrollView root holding a button and a RecyclerView,
 * both found by id. The inflate overloads build the tree and pass it to bind, which either returns
 * the binding or throws, naming the first missing id.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldButton;

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HelveticaNeueBoldButton btnMoreTopics;

  @NonNull
  public final RecyclerView rvTopics;

  /**
   * Private; instances come only from bind, after both children were found.
   */
  private FragmentTopicsBinding(@NonNull NestedScrollView rootView,
      @NonNull HelveticaNeueBoldButton btnMoreTopics, @NonNull RecyclerView rvTopics) {
    this.rootView = rootView;
    this.btnMoreTopics = btnMoreTopics;
    this.rvTopics = rvTopics;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root itself. Adding it to the parent
    // happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after a break reports exactly the view that
    // was not found.
    int id;
    // btnMoreTopics is checked before rvTopics, so if both are missing only btnMoreTopics is named
    // in the exception.
    missingId: {
      id = R.id.btnMoreTopics;
      HelveticaNeueBoldButton btnMoreTopics = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreTopics == null) {
        break missingId;
      }

      id = R.id.rvTopics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a NestedScrollView.
      return new FragmentTopicsBinding((NestedScrollView) rootView, btnMoreTopics, rvTopics);
    }
    // Converts the numeric id into its resource name so the message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
