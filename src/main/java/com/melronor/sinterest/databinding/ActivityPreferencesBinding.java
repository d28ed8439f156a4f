/*
 * Holds typed references to the views of the activity_preferences layout, so callers can reach
 * them without separate lookups. A binding comes either from one of the inflate methods, which
 * inflate the layout and hand the new root to bind, or from calling bind on a root that is already
 * inflated. bind resolves all six required children before it calls the private constructor. A
 * finished instance therefore has every view field set; if any child is absent, bind throws
 * instead.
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
import com.melronor.sinterest.views.HelveticaNeueBoldButton;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;

public final class ActivityPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueBoldTextview btnCancel;

  @NonNull
  public final HelveticaNeueBoldButton btnDone;

  @NonNull
  public final LinearLayout llAddPref;

  @NonNull
  public final LinearLayout llUpdatePref;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final HelveticaNeueBoldTextview tvNext;

  private ActivityPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueBoldTextview btnCancel, @NonNull HelveticaNeueBoldButton btnDone,
      @NonNull LinearLayout llAddPref, @NonNull LinearLayout llUpdatePref,
      @NonNull RecyclerView rvPreferences, @NonNull HelveticaNeueBoldTextview tvNext) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.llAddPref = llAddPref;
    this.llUpdatePref = llUpdatePref;
    this.rvPreferences = rvPreferences;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get layout-specific methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root parameters are not resolved against any container; use the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching is always
    // done by the add below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, and each null check breaks out at once, so the
    // message names the first absent view in this order: with both btnCancel and tvNext missing,
    // id still holds R.id.btnCancel.
    missingId: {
      id = R.id.btnCancel;
      HelveticaNeueBoldTextview btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      HelveticaNeueBoldButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.llAddPref;
      LinearLayout llAddPref = ViewBindings.findChildViewById(rootView, id);
      if (llAddPref == null) {
        break missingId;
      }

      id = R.id.llUpdatePref;
      LinearLayout llUpdatePref = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePref == null) {
        break missingId;
      }

      id = R.id.rvPreferences;
      RecyclerView rvPreferences = ViewBindings.findChildViewById(rootView, id);
      if (rvPreferences == null) {
        break missingId;
      }

      id = R.id.tvNext;
      HelveticaNeueBoldTextview tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPreferencesBinding((LinearLayout) rootView, btnCancel, btnDone, llAddPref,
          llUpdatePref, rvPreferences, tvNext);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // ending in id/rvPreferences when that list is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
