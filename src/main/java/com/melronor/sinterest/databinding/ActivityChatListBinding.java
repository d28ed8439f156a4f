/*
 * Binds the activity_chat_list layout to fifteen typed view fields with a RelativeLayout root.
 * Callers go through either inflate overload, which inflate the layout and call bind, or call bind
 * directly on an existing tree. bind resolves the views one by one in declaration order and builds
 * the object only when all fifteen are present. If one is absent, it throws a NullPointerException
 * that names the first missing id. The object exposes the views as public final fields and sets no
 * listeners, adapters or content on any of them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueRegularEdittext;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatListBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout because bind casts the given root to that class; a root of any other
   * class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNeueRegularEdittext etMessage;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as CircleImageView, so the view under this id must be that class: the assignment in
   * bind performs a cast that throws ClassCastException otherwise.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llDeleteMessage;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RelativeLayout rlSendMessage;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set on it in
   * this class.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final HelveticaNeueRegularTextview tvDeleteMessageCount;

  @NonNull
  public final HelveticaNeueRegularTextview tvUserName;

  /**
   * Performs no checks of its own; it relies on bind having rejected every null before the call.
   */
  private ActivityChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueRegularEdittext etMessage, @NonNull RelativeLayout header,
      @NonNull ImageView ivAttachment, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull CircleImageView ivUser, @NonNull LinearLayout llDeleteMessage,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlSend,
      @NonNull RelativeLayout rlSendMessage, @NonNull RecyclerView rvChat,
      @NonNull HelveticaNeueRegularTextview tvDeleteMessageCount,
      @NonNull HelveticaNeueRegularTextview tvUserName) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.header = header;
    this.ivAttachment = ivAttachment;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivUser = ivUser;
    this.llDeleteMessage = llDeleteMessage;
    this.llUserInfo = llUserInfo;
    this.rlBack = rlBack;
    this.rlDelete = rlDelete;
    this.rlSend = rlSend;
    this.rlSendMessage = rlSendMessage;
    this.rvChat = rvChat;
    this.tvDeleteMessageCount = tvDeleteMessageCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root's layout
    // parameters come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view manually afterwards, so the parent only shapes the
    // layout parameters. When attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null result jumps past the constructor call to the error code below the block; a full
    // match returns from inside the block.
    missingId: {
      id = R.id.etMessage;
      HelveticaNeueRegularEdittext etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivUser;
      // If this lookup returns null, id already holds R.id.ivUser, so the error names ivUser and
      // the eight lookups after it never run.
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llDeleteMessage;
      LinearLayout llDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteMessage == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlSend;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rlSendMessage;
      RelativeLayout rlSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSendMessage == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvDeleteMessageCount;
      HelveticaNeueRegularTextview tvDeleteMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMessageCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      HelveticaNeueRegularTextview tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout, even when every child
      // was found.
      return new ActivityChatListBinding((RelativeLayout) rootView, etMessage, header, ivAttachment,
          ivBack, ivDelete, ivUser, llDeleteMessage, llUserInfo, rlBack, rlDelete, rlSend,
          rlSendMessage, rvChat, tvDeleteMessageCount, tvUserName);
    }
    // getResourceName turns the numeric id into the resource's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing view; a second absent view shows up only after
    // the first is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
