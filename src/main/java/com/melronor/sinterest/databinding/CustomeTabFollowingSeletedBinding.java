/*
 * Binds the selected following-tab layout: a LinearLayout root wrapping one
 * HelveticaNeueRegularTextview with id tab. inflate builds it and calls bind, which finds tab
 * below the root and throws with the id's resource name if it is absent.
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

/**
 * Unlike CustomTabBinding, tab here is a child found by id, so getRoot and tab are two different
 * views.
 */
public final class CustomeTabFollowingSeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueRegularTextview tab;

  private CustomeTabFollowingSeletedBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueRegularTextview tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeTabFollowingSeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTabFollowingSeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflated root; attaching happens
    // in the addView below.
    View root = inflater.inflate(R.layout.custome_tab_following_seleted, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTabFollowingSeletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.tab;
      // R.id.tab is shared with the other tab layouts, but the lookup is confined to this
      // rootView's tree.
      HelveticaNeueRegularTextview tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root cast requires this layout's top view to be a LinearLayout, otherwise
      // ClassCastException.
      return new CustomeTabFollowingSeletedBinding((LinearLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
