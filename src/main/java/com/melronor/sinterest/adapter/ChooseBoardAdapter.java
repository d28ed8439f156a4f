/*
 * Lists boards in a RecyclerView. Each row shows the board's name and, as its cover, the image of
 * the board's first pin, loaded with Glide. The caller supplies the list and an OnItemClick;
 * tapping a row passes that row's position to it, and the adapter keeps no selection state of its
 * own. The list is read in place, so the caller must notify the adapter after changing it.
 */
package com.melronor.sinterest.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.RowChooseBoardBinding;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.BoardListResponse;

import java.util.ArrayList;

public class ChooseBoardAdapter extends  RecyclerView.Adapter<ChooseBoardAdapter.ViewHolder>{

    /**
     * Entries may be null. For a null entry, onBindViewHolder only clears the cover image and
     * leaves the name untouched.
     */
    ArrayList<BoardListResponse.Data> data ;
    Context mContext;
    private LayoutInflater mInflater;
    OnItemClick onItemClick;


    // data is passed into the constructor
    public ChooseBoardAdapter(Context context, ArrayList<BoardListResponse.Data> data, OnItemClick onItemClick) {
        this.mContext = context;
        this.data = data;
        // The inflater is taken from the constructor's context once and reused for every row.
        this.mInflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_choose_board, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        BoardListResponse.Data boardData = data.get(position);
        // A recycled row drops the cover it showed before, so a board with no pins or a null
        // entry shows no image.
        Glide.with(mContext).clear(holder.binding.ivCategoryImage);
        if (boardData!=null){


            holder.binding.tvCategoryName.setText(boardData.getName());
            // The cover always comes from index 0 of the pin list; later pins are never read.
            if (boardData.getPin().size()>0){
                if (!Utils.isStringNull(boardData.getPin().get(0).getImage())) {
                    // An OutOfMemoryError thrown while the request is set up is only printed, and
                    // binding carries on to the click listener.
                    try {
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .dontAnimate();

                        // Both listener callbacks return false, so Glide still sets the loaded
                        // image or the error placeholder itself.
                        Glide.with(mContext)
                                .load(boardData.getPin().get(0).getImage())
                                .apply(requestOptions)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                        return false;
                                    }
                                })
                                .into(holder.binding.ivCategoryImage);

                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }else {


                    // A pin with no image URL loads the placeholder drawable through Glide, so it
                    // gets the same request handling as a real cover.
                    try {
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .dontAnimate();

                        Glide.with(mContext)
                                .load(R.drawable.placeholder)
                                .apply(requestOptions)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                        return false;
                                    }
                                })
                                .into(holder.binding.ivCategoryImage);

                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, even when the entry at that position
                // is null.
                onItemClick.OnItemClickListner(position);
            }
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Null entries are counted too, so each one still gets a row.
        return data.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        RowChooseBoardBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);

            // The binding is created once per holder, so each rebind reuses the views found here.
            binding= RowChooseBoardBinding.bind(itemView);
        }

    }
}
