/*
 * Binds the custom tab layout, whose root is itself the HelveticaNeueRegularTextview exposed as
 * tab, so there is no child lookup and no missing-id path. bind only checks for null and casts,
 * and both fields end up holding the same view.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final HelveticaNeueRegularTextview rootView;

  @NonNull
  public final HelveticaNeueRegularTextview tab;

  private CustomTabBinding(@NonNull HelveticaNeueRegularTextview rootView,
      @NonNull HelveticaNeueRegularTextview tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public HelveticaNeueRegularTextview getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // With no lookup that can fail, this null check is the only guard; a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is any other view type.
    HelveticaNeueRegularTextview tab = (HelveticaNeueRegularTextview) rootView;

    return new CustomTabBinding((HelveticaNeueRegularTextview) rootView, tab);
  }
}
