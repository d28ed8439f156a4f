/*
 * Shows notifications as swipeable rows, each with the message text and the sender's profile image
 * loaded through Glide. The hosting screen supplies the row layout and two OnItemClick callbacks.
 * One callback gets the position of a tapped row. The other gets the position of a row whose
 * delete was confirmed in a yes/no dialog. The adapter only reports that deletion: removing the
 * entry from data and notifying the adapter is left to the callback. Swipe is set on or off for
 * each row from its view type on every bind.
 */
package com.melronor.sinterest.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.RowSwipeNotificationBinding;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.NotificationResponce;
import com.tubb.smrv.SwipeMenuLayout;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    Context mContext;
    int mResource;
    /**
     * Read by position on every bind. The constructor keeps the caller's list itself, so changes
     * the caller makes must be followed by a notify call before rows reflect them.
     */
    ArrayList<NotificationResponce.NotificationModel> data;
    private LayoutInflater mInflater;
    /**
     * Only view types 3 and 4 change the swipe setting in swipeEnableByViewType.
     */
    private static final int VIEW_TYPE_ENABLE = 3;
    private static final int VIEW_TYPE_DISABLE = 4;
    OnItemClick onItemClick;
    OnItemClick onItemClickForDelete;

    public NotificationAdapter(Context mContext, int mResource, ArrayList<NotificationResponce.NotificationModel> data, OnItemClick onItemClick, OnItemClick onItemClickForDelete) {
        this.mContext = mContext;
        this.mResource = mResource;
        this.data = data;
        // Built once from the constructor's context and reused for every row this adapter creates.
        mInflater = LayoutInflater.from(mContext);
        this.onItemClick = onItemClick;
        this.onItemClickForDelete = onItemClickForDelete;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the caller's layout with attachToRoot false, so the parent supplies layout
        // params while RecyclerView adds the view itself.
        View view = mInflater.inflate(mResource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's root view is cast to SwipeMenuLayout, so the layout in mResource must have one
        // as its root or this cast throws ClassCastException.
        SwipeMenuLayout smMenuView = (SwipeMenuLayout) holder.itemView;
        // Set again on each bind, so the listener always belongs to the holder that now shows this
        // row.
        holder.binding.smMenuView.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion waits for the dialog, and only a choice of 1 reaches
                // onItemClickForDelete.
                DialogAlert.show_dialog_yesno( mContext, mContext.getString(R.string.notification_delete), new OnItemClick() {
                    @Override
                    public void OnItemClickListner(int choice) {
                        if( choice == 1 ) {
                            // The row's position now, so a row removed above it does not shift
                            // the notification that is deleted.
                            onItemClickForDelete.OnItemClickListner(holder.getAdapterPosition());
                        }
                    }
                });
            }
        });

        //Set swipe enable according to view type.
        boolean isSwipeEnable = swipeEnableByViewType(getItemViewType(position));
        // This adapter keeps RecyclerView's default view type of 0, which swipeEnableByViewType
        // maps to true, so swipe stays enabled on these rows.
        if(smMenuView != null){
            try {
                smMenuView.setSwipeEnable(isSwipeEnable);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        holder.binding.smContentView.tvNotificationDetail.setText(data.get(position).getNotification_msg());
        // The same options serve both loads below: the placeholder shows while loading and on
        // error, and dontAnimate sets the result with no transition.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
        options.dontAnimate();

        // A URL that Utils.isStringNull accepts as present is loaded. Otherwise the placeholder
        // itself is loaded into the same view, which also replaces a request or image left from
        // the holder's earlier binding.
        if (!Utils.isStringNull(data.get(position).getProfile_image())) {
            try {
                Glide.with(mContext)
                        .load(data.get(position).getProfile_image())
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            // Both listener methods return false, so Glide still places the result
                            // or the error drawable into ivPinImage.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(holder.binding.smContentView.ivPinImage);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            try {
                Glide.with(mContext)
                        .load(R.drawable.placeholder)
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(holder.binding.smContentView.ivPinImage);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        // Reports the position this row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnItemClickListner( position );
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Maps 3 to swipe on (true), 4 to swipe off (false), and any other type to true.
     */
    private boolean swipeEnableByViewType(int viewType) {
        if (viewType == VIEW_TYPE_ENABLE) {
            return true;
        } else if (viewType == VIEW_TYPE_DISABLE) {
            return false;
        }
        return true;
    }

    /**
     * Binds the row's views once per holder, so each later bind reuses these references instead of
     * searching the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowSwipeNotificationBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RowSwipeNotificationBinding.bind(itemView);
        }
    }
}
