/*
 * Binds a list of followed users' pins into feed rows and handles the actions on each row.
 * onBindViewHolder fills the title, a "save to" board line, an optional description and web text,
 * a short posted date, and the author and pin images through Glide, then wires the click
 * listeners. An author tap opens OtherUserActivity and a message tap opens ChatListActivity. The
 * more button hands the pin image URL to OnClickFeedMoreOption, and share writes the shown pin
 * bitmap to external storage and offers it to other apps. Save asks the server whether the pin is
 * already on a board before opening CreatePinStepThreeActivity, and every listener reads arrFeed
 * by the position given at bind time.
 */
package com.melronor.sinterest.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.ChatListActivity;
import com.melronor.sinterest.activity.CreatePinStepThreeActivity;
import com.melronor.sinterest.activity.OtherUserActivity;
import com.melronor.sinterest.databinding.RowFollowingFeedBinding;
import com.melronor.sinterest.fragement.FollowingFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnClickFeedMoreOption;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.TypefaceSpan;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.FollowingUsersPinsListResponce;
import com.melronor.sinterest.model.PinAlreadyAddedOrNotResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowingFeedAdapter extends RecyclerView.Adapter<FollowingFeedAdapter.ViewHolder> {
    /**
     * Rows are read from this caller-owned list by position and getItemCount returns its size, so
     * the caller must notify the adapter after changing the list.
     */
    ArrayList<FollowingUsersPinsListResponce.FollowingUsersPinsListModel> arrFeed;
    /**
     * Layout inflated for every row; it must be one that RowFollowingFeedBinding can bind, because
     * ViewHolder binds each inflated view with it.
     */
    int mResource;
    OnItemClick onItemClick;
    Context mContext;
    /**
     * Receives the pin's image URL when the row's more button is tapped.
     */
    OnClickFeedMoreOption onClickFeedMoreOption;

    public FollowingFeedAdapter(ArrayList<FollowingUsersPinsListResponce.FollowingUsersPinsListModel> arrFeed, int mResource, Context mContext,
                                OnItemClick onItemClick, OnClickFeedMoreOption onClickFeedMoreOption) {
        this.arrFeed = arrFeed;
        this.mResource = mResource;
        this.onItemClick = onItemClick;
        this.mContext = mContext;
        this.onClickFeedMoreOption = onClickFeedMoreOption;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(mResource, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FollowingUsersPinsListResponce.FollowingUsersPinsListModel arrItem = arrFeed.get(position);
        holder.binding.tvPinName.setText(arrItem.getTitle());

        // The font is loaded from assets on every bind and only styles the board name span below.
        Typeface boldFont = Typeface.createFromAsset(mContext.getResources().getAssets(), "fonts/helvetica-neue-bold.ttf");

        // The prefix "save to " is 8 characters long, which is why the span below starts at index
        // 8; for board "Art" the title is "save to Art", iEnd is 11 and only "Art" is styled.
        String title = "save to " + arrItem.getBoard_name();
        int iEnd = title.length();
        SpannableString ss = new SpannableString(title);
        // The span has no click action; it is used for its draw state, which paints the board name
        // black and bold with no underline.
        ClickableSpan clickableSpanProfile = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.black));
                ds.setTypeface(boldFont);
                ds.setUnderlineText(false);    // this remove the underline
            }
        };
        ss.setSpan(clickableSpanProfile, 8, iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.tvBoardName.setText(ss);
        // LinkMovementMethod makes the span respond to touches, but the empty onClick above means
        // a tap does nothing.
        holder.binding.tvBoardName.setMovementMethod(LinkMovementMethod.getInstance());

        // Visibility is set in both branches because holders are recycled, so a row without a
        // description must hide a view that an earlier row may have shown.
        if (!arrFeed.get(position).getDescription().equals("")) {
            holder.binding.tvPinDescription.setVisibility(View.VISIBLE);
            holder.binding.tvPinDescription.setText(arrItem.getDescription());
        } else {
            holder.binding.tvPinDescription.setVisibility(View.GONE);
        }
        if (!arrFeed.get(position).getWeb().equals("")) {
            holder.binding.tvPinWeb.setText(arrItem.getWeb());
            holder.binding.tvPinWeb.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvPinWeb.setVisibility(View.GONE);
        }

        // created_at must match this pattern; if parsing throws, tvPostedDate is not set, so a
        // recycled holder keeps whatever date text it showed before.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(arrFeed.get(position).getCreated_at());
            holder.binding.tvPostedDate.setText(Utils.getRecentChatDateInShort(d.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The same options serve both images: the placeholder shows while loading and on error,
        // and dontAnimate avoids a fade when recycled rows swap images.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
        // When Utils.isStringNull holds for the profile URL, the placeholder drawable is loaded
        // explicitly so a recycled row does not keep the previous author's picture.
        if (!Utils.isStringNull(arrItem.getUser_profile_image())) {
            try {
                Glide.with(mContext).load(arrItem.getUser_profile_image()).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide carry on as usual,
                        // setting the loaded image or the error placeholder into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.binding.ivUserImage);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            try {
                Glide.with(mContext).load(R.drawable.placeholder).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.binding.ivUserImage);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        // Same choice as for the profile image: a real pin URL is loaded, otherwise the
        // placeholder is, so recycled rows are always reset.
        if (!Utils.isStringNull(arrItem.getImage())) {
            try {
                Glide.with(mContext).load(arrItem.getImage()).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.binding.ivPinImage);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            try {
                Glide.with(mContext).load(R.drawable.placeholder).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.binding.ivPinImage);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        // Passes the pin author's user_id so OtherUserActivity can show that user.
        holder.binding.llUserDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OtherUserActivity.class).putExtra("user_id",
                        arrFeed.get(position).getUser_id()));
            }
        });
        holder.binding.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ChatListActivity gets the author's id, name and profile image URL under the
                // receiver* keys.
                mContext.startActivity(new Intent(mContext, ChatListActivity.class)
                        .putExtra("receiverId", arrFeed.get(position).getUser_id())
                        .putExtra("receiver_name", arrFeed.get(position).getFull_name())
                        .putExtra("receiver_image", arrFeed.get(position).getUser_profile_image()));
            }
        });

        holder.binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the pin image URL is passed on; the listener does not receive the position
                // or the model.
                onClickFeedMoreOption.OnItemClickListner(arrFeed.get(position).getImage());
            }
        });

        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check34Permission is tried first and checkPermission second; if neither returns
                // true, the tap does nothing, and both branches share the same steps.
                if (FollowingFragment.getInstance().check34Permission()) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    builder.detectFileUriExposure();
                    shareWithOtherApps(holder);
                } else if (FollowingFragment.getInstance().checkPermission()) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    builder.detectFileUriExposure();
                    shareWithOtherApps(holder);
                }
            }
        });

        holder.binding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The save flow always starts as a check (isRemove false); the removal call is only
               // made later from the dialog.
               checkPinAlreadyAddedToBoardOrNot(position, false);
            }
        });
    }

    // Saves the image view's bitmap to external storage, registers it with the media store and returns its file Uri.
    public Uri getLocalBitmapUri(ImageView imageView) {
        Uri bmpUri = null;
        // Only a BitmapDrawable can be saved, so if the view holds any other drawable type, such
        // as one still loading, null is returned.
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = bmpDrawable.getBitmap();

            File file = null;
            try {
                String path = "";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Files go under a "Sinterest/Shared Pins" folder at the external storage
                    // root, and each missing level is created with mkdirs.
                    file = new File(Environment.getExternalStorageDirectory(), "Sinterest");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file1 = new File(file.getAbsolutePath(), "Shared Pins");
                    if (!file1.exists()) {
                        file1.mkdirs();
                    }
                    // The name comes from the current time in milliseconds, so each share writes a
                    // new file rather than overwriting an earlier one.
                    file = new File(file1.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");
                    path = String.valueOf(file);
                    bmpUri = Uri.fromFile(file);
                }
                FileOutputStream out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);

                // The new file is registered with MediaStore by its path in the DATA column, so it
                // is listed among the device's images.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.DATA, path);
                mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            } catch (IOException | NullPointerException e) {
                // Nothing was written (or the storage is not mounted, so there is no file), and
                // no Uri is returned.
                e.printStackTrace();
                bmpUri = null;
            }
        }
        return bmpUri;
    }

    /**
     * Builds an ACTION_SEND chooser for the pin in this holder, taking the image, title and
     * description from the views rather than from arrFeed.
     */
    private void shareWithOtherApps(ViewHolder holder) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri image = getLocalBitmapUri(holder.binding.ivPinImage);
        // If the bitmap could not be saved, the intent is sent with text extras only and no stream
        // or MIME type.
        if (image != null) {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, image);
            shareIntent.setType("image/*");

        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, holder.binding.tvPinName.getText().toString());
        // For title "Cat" and description "Grey", the text is "Title: Cat\nDescription:
        // Grey\n\nShare via " plus the app name and "!"; the description line is left out when
        // Utils.isStringNull holds for the description text.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Title: " + holder.binding.tvPinName.getText().toString()
                + (Utils.isStringNull(holder.binding.tvPinDescription.getText().toString()) ? "" : "\nDescription: " + holder.binding.tvPinDescription.getText().toString())
                + "\n\n"
                + "Share via " + mContext.getString(R.string.app_name) + "!");

        try {
            // Wrapping the intent in a chooser lets the user pick a target; an
            // ActivityNotFoundException is caught and shown as a toast.
            mContext.startActivity(Intent.createChooser(shareIntent, "Share Using..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mContext, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts user_id, pin_id and is_delete ("1" when isRemove, otherwise "0") to the server, then
     * acts on the asynchronous answer. If the check reports "yes", a dialog offers removal;
     * choosing option 1 calls this method again with isRemove true. A "yes" to that removal then
     * opens CreatePinStepThreeActivity so the pin can be saved again. A "no" to the first check
     * opens CreatePinStepThreeActivity directly, and a "no" to a removal shows the server's
     * message.
     */
    private boolean checkPinAlreadyAddedToBoardOrNot(int arrPosition, boolean isRemove) {
        HashMap<String, String> map = new HashMap<>();
        // The user id is read from Prefs with "" as the default when none is stored.
        map.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        map.put("pin_id", arrFeed.get(arrPosition).getId());
        if (isRemove) {
            map.put("is_delete", "1");
        } else {
            map.put("is_delete", "0");
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PinAlreadyAddedOrNotResponce> call = apiService.CheckPinIsAddedOrNot(map);
        call.enqueue(new Callback<PinAlreadyAddedOrNotResponce>() {
            @Override
            public void onResponse(Call<PinAlreadyAddedOrNotResponce> call, Response<PinAlreadyAddedOrNotResponce> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                // success is compared with "yes" and then "no"; any other value makes the response
                // do nothing.
                if (response.body().getSuccess().equals("yes")) {
                    if (isRemove) {
                        mContext.startActivity(new Intent(mContext, CreatePinStepThreeActivity.class)
                                .putExtra("image", arrFeed.get(arrPosition).getImage())
                                .putExtra("pin_id", arrFeed.get(arrPosition).getId())
                                .putExtra("title", arrFeed.get(arrPosition).getTitle())
                                .putExtra("desc", arrFeed.get(arrPosition).getDescription()));
                    } else {
                        // The message is followed by a space and the board name, and only that
                        // part is bold; for message "Saved" and board "Art", iStart is 5 and iEnd
                        // is 9, so index 5..9 (" Art") is bold while 0..5 and 9..end use the
                        // regular font.
                        String title = response.body().getMessage() + " " + response.body().getData().getBoard_name();
                        int iStart = response.body().getMessage().length();
                        int iEnd = title.length();
                        String title1 = title + ". You want to change board or You want to remove pin from board?";
                        int iEnd1 = title1.length();
                        SpannableString ss = new SpannableString(title1);
                        ss.setSpan(new TypefaceSpan(mContext, "helvetica-neue-bold.ttf"), iStart, iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new TypefaceSpan(mContext, "helvetica-neue-regular.ttf"), 0, iStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new TypefaceSpan(mContext, "helvetica-neue-regular.ttf"), iEnd, iEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Only position 1 from the yes/no dialog triggers the removal call; any
                        // other choice just closes it.
                        DialogAlert.show_dialog_yesno(mContext, ss, new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int position) {
                                if (position == 1) {
                                    checkPinAlreadyAddedToBoardOrNot(arrPosition, true);
                                }
                            }
                        });
                    }
                } else if (response.body().getSuccess().equals("no")) {
                    if (isRemove) {
                        // The OK dialog's callback is empty, so dismissing it performs no further
                        // action.
                        DialogAlert.show_dialog_ok(mContext, response.body().getMessage(), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int position) {

                            }
                        });
                    } else {
                        // The pin was not yet on a board, so the user goes straight to choosing
                        // one with the pin's image, id, title and description.
                        mContext.startActivity(new Intent(mContext, CreatePinStepThreeActivity.class)
                                .putExtra("image", arrFeed.get(arrPosition).getImage())
                                .putExtra("pin_id", arrFeed.get(arrPosition).getId())
                                .putExtra("title", arrFeed.get(arrPosition).getTitle())
                                .putExtra("desc", arrFeed.get(arrPosition).getDescription()));
                    }
                }
            }

            @Override
            public void onFailure(Call<PinAlreadyAddedOrNotResponce> call, Throwable t) {
                // A network or parsing failure is logged and reported with the generic
                // failure_response dialog; no retry is made.
                Utils.isLogRead("failure", "msg : " + t.getMessage());
                DialogAlert.show_dialog_ok(mContext, mContext.getString(R.string.failure_response), new OnItemClick() {
                    @Override
                    public void OnItemClickListner(int position) {

                    }
                });
            }
        });
        // The real outcome arrives in the callback above, so the value returned here is always
        // false.
        return false;
    }

    @Override
    public int getItemCount() {
        return arrFeed.size();
    }

    /**
     * Holds the row's view binding, created once per inflated row and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowFollowingFeedBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = RowFollowingFeedBinding.bind(itemView);
        }
    }
}
