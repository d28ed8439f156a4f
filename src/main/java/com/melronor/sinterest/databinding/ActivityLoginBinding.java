/*
 * Binds the activity_login layout, whose root is a RelativeLayout. Besides its own button,
 * password field, image, layouts, text views and a plain View, it exposes an included header as a
 * nested HeaderBinding. inflate creates the tree and hands it to bind. bind resolves each child in
 * turn, wraps the header's root in its own binding, and throws on the first missing id.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueBoldEdittext;
import com.melronor.sinterest.views.HelveticaNeueBoldTextview;
import com.melronor.sinterest.views.HelveticaNeueRegularButton;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNeueRegularButton btnLogin;

  @NonNull
  public final HelveticaNeueBoldEdittext etPassword;

  /**
   * This field holds a binding object rather than a view; the header's views are reached through
   * it, and its root is the view found under R.id.headerLayout.
   */
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final RelativeLayout rlShowPassword;

  @NonNull
  public final HelveticaNeueBoldTextview tvForgottenPassword;

  @NonNull
  public final HelveticaNeueRegularTextview tvTitle;

  @NonNull
  public final View vLine;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueRegularButton btnLogin,
      @NonNull HelveticaNeueBoldEdittext etPassword, @NonNull HeaderBinding headerLayout,
      @NonNull ImageView ivShowPassword, @NonNull LinearLayout llShowPassword,
      @NonNull RelativeLayout rlShowPassword,
      @NonNull HelveticaNeueBoldTextview tvForgottenPassword,
      @NonNull HelveticaNeueRegularTextview tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.headerLayout = headerLayout;
    this.ivShowPassword = ivShowPassword;
    this.llShowPassword = llShowPassword;
    this.rlShowPassword = rlShowPassword;
    this.tvForgottenPassword = tvForgottenPassword;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is what bind receives;
    // attaching follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnLogin;
      HelveticaNeueRegularButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      HelveticaNeueBoldEdittext etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The header is fetched as a plain View because only its id is needed here; the typed access
      // comes from HeaderBinding just after.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested binding is built straight after the header is found and before the remaining
      // lookups. Anything HeaderBinding.bind throws therefore happens ahead of the checks for
      // ivShowPassword and the views after it.
      HeaderBinding binding_headerLayout = HeaderBinding.bind(headerLayout);

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.llShowPassword;
      LinearLayout llShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (llShowPassword == null) {
        break missingId;
      }

      id = R.id.rlShowPassword;
      RelativeLayout rlShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlShowPassword == null) {
        break missingId;
      }

      id = R.id.tvForgottenPassword;
      HelveticaNeueBoldTextview tvForgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgottenPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HelveticaNeueRegularTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed only as View, so any view class with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; the nested header binding is
      // passed instead of the raw header view.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etPassword,
          binding_headerLayout, ivShowPassword, llShowPassword, rlShowPassword, tvForgottenPassword,
          tvTitle, vLine);
    }
    // When several ids are missing, the earliest in lookup order is named. If etPassword and vLine
    // were both gone, the message names etPassword, and the header is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
