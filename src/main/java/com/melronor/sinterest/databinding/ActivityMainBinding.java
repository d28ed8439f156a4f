/*
 * Binds the activity_main layout: a FrameLayout, a plain View and a TabLayout under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind requires all three children and
 * throws on the first absent one. The binding exposes them as non-null final fields.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melronor.sinterest.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout replaceFrag;

  @NonNull
  public final View sep;

  @NonNull
  public final TabLayout tabs;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout replaceFrag,
      @NonNull View sep, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.replaceFrag = replaceFrag;
    this.sep = sep;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attaching, which leaves the root ready to be set as whole
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which is the view bind must receive; when
    // parent is supplied, it only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.replaceFrag;
      FrameLayout replaceFrag = ViewBindings.findChildViewById(rootView, id);
      if (replaceFrag == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, replaceFrag, sep, tabs);
    }
    // Only the first missing id in the order replaceFrag, sep, tabs is named; for example, with
    // sep and tabs both absent, the message names sep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
