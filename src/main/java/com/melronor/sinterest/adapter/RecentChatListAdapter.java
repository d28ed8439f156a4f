/*
 * Shows recent chat conversations as swipeable rows, with a footer progress row wherever the list
 * holds a null entry. getItemViewType maps a null entry to the footer type. onCreateViewHolder
 * inflates either the caller's row layout or the footer layout, and onBindViewHolder fills only
 * conversation rows. A conversation row shows the user's name, the date, a message preview and a
 * profile image. Tapping it reports its position. A confirmed delete reports the position, removes
 * the entry from arrUserList itself and rebinds the list.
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
import com.melronor.sinterest.databinding.ItemFooterProgressbarBinding;
import com.melronor.sinterest.databinding.RowSwipeListBinding;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.UserChatList;
import com.tubb.smrv.SwipeMenuLayout;

import java.util.ArrayList;

public class RecentChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null entry stands for a footer row. The constructor keeps the caller's list, so entries
     * the caller adds or removes need a notify call to show.
     */
    ArrayList<UserChatList.data> arrUserList;
    int resource;
    Context mContext;
    OnItemClick onItemClick;
    OnItemClick onItemClickForDelete;
    /**
     * getItemViewType returns only these two types; the values 3 and 4 are read by
     * swipeEnableByViewType.
     */
    private static final int ITEM_TYPE = 0;
    private static final int FOOTER_TYPE = 1;
    private static final int VIEW_TYPE_ENABLE = 3;
    private static final int VIEW_TYPE_DISABLE = 4;

    public RecentChatListAdapter(Context mContext, ArrayList<UserChatList.data> arrUserList, int resource, OnItemClick onItemClick, OnItemClick onItemClickForDelete) {
        this.arrUserList = arrUserList;
        this.resource = resource;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
        this.onItemClickForDelete = onItemClickForDelete;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than ITEM_TYPE gets the footer progress layout.
        if (viewType == ITEM_TYPE) {
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(resource, parent, false);
            return new ViewHolder(convertView);
        } else {
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_footer_progressbar, parent, false);
            return new ProgressViewHolder(convertView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        // Footer holders are left as inflated; only conversation rows are bound.
        if (viewHolder instanceof ViewHolder) {

            final ViewHolder holder = (ViewHolder) viewHolder;

            // The row root must be a SwipeMenuLayout, or this cast throws ClassCastException.
            SwipeMenuLayout smMenuView = (SwipeMenuLayout) holder.itemView;
            holder.binding.smMenuView.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On choice 1 the callback runs first, while arrUserList still holds the entry
                    // at position. The entry is then removed and the whole list rebound; removing
                    // position 2 of 5 moves entries 3 and 4 down to 2 and 3.
                    DialogAlert.show_dialog_yesno( mContext, mContext.getString(R.string.conversation_delete), new OnItemClick() {
                        @Override
                        public void OnItemClickListner(int choice) {
                            if( choice == 1 ) {
                                onItemClickForDelete.OnItemClickListner( position );
                                arrUserList.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });

            //Set swipe enable according to view type.
            boolean isSwipeEnable = swipeEnableByViewType(getItemViewType(position));
            // Conversation rows have type 0, which swipeEnableByViewType maps to true, so swipe is
            // enabled on them.
            if(smMenuView != null){
                try {
                    smMenuView.setSwipeEnable(isSwipeEnable);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            if (arrUserList != null) {

                UserChatList.data chatModel = arrUserList.get(position);

                holder.binding.smContentView.tvUserName.setText(chatModel.getFull_name());
                holder.binding.smContentView.tvDate.setText(chatModel.getDate_time());

                // Cleared first because the holder may still show another conversation's preview.
                holder.binding.smContentView.tvMessage.setText("");
                if (!Utils.isStringNull(chatModel.getMessage_type())) {
                    // Message type "1" shows the fixed image text instead of the body. If no
                    // branch sets tvMessage, it stays empty.
                    if (chatModel.getMessage_type().equals("1")) {
                        holder.binding.smContentView.tvMessage.setText(mContext.getString(R.string.image_send));
                    } else if (!Utils.isStringNull(chatModel.getMessage())) {
                        holder.binding.smContentView.tvMessage.setText(chatModel.getMessage());
                    }
                } else if (!Utils.isStringNull(chatModel.getMessage())) {
                    holder.binding.smContentView.tvMessage.setText(chatModel.getMessage());
                }

                // A present URL is loaded with the placeholder shown while loading and on error.
                if (!Utils.isStringNull(chatModel.getProfile_image())) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                    options.dontAnimate();
                    Glide.with(mContext)
                            .load(chatModel.getProfile_image())
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    return false;
                                }

                                // The drawable is set here and false is returned, so Glide then
                                // sets it again on the same view through its target.
                                @Override
                                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.binding.smContentView.ivUser.setImageDrawable(drawable);
                                    return false;
                                }
                            }).into(holder.binding.smContentView.ivUser);
                } else {
                    // A load started for the row's earlier user must not land here later.
                    Glide.with(mContext).clear(holder.binding.smContentView.ivUser);
                    // The placeholder is set directly, after the clear, so no pending load can
                    // overwrite it.
                    holder.binding.smContentView.ivUser.setImageResource(R.drawable.placeholder);
                }
                // Reports the position this row had when it was bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.OnItemClickListner( position );
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes FOOTER_TYPE. For example, a list of a, b, null gives types 0, 0 and
        // 1, so the last row shows the progress bar.
        return arrUserList.get(position) != null ? ITEM_TYPE : FOOTER_TYPE;
    }

    @Override
    public int getItemCount() {
        // Counts footer entries too, since they are null items in the same list.
        return arrUserList.size();
    }

    /**
     * Maps 3 to true, 4 to false and any other type to true.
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
     * Binds the conversation row's views once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowSwipeListBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RowSwipeListBinding.bind(itemView);

        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initialisers run after super(itemView), so itemView is already set when this
         * binding is made.
         */
        ItemFooterProgressbarBinding binding = ItemFooterProgressbarBinding.bind(itemView);

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
