/*
 * Binds the caller's list of boards into rows. The list reference is stored as given, so the
 * caller must call a notify method after changing it. Clicks go through OnItemClick with the bound
 * position, and the caller looks the board up in its own list.
 */
package com.melronor.sinterest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.RowBoardBinding;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.BoardListResponse;

import java.util.ArrayList;

/**
 * Shows each board with its name, its pin count and the images of its first four pins. A tap
 * reports the row position.
 */
public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.ViewHolder> {

    ArrayList<BoardListResponse.Data> data;
    Context mContext;
    private LayoutInflater mInflater;
    OnItemClick onItemClick;

    public BoardAdapter(Context context, ArrayList<BoardListResponse.Data> data, OnItemClick onItemClick) {
        this.mContext = context;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowBoardBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BoardListResponse.Data board = data.get(position);
        holder.binding.tvName.setText(board.getName());
        // The singular label is used only for a count of exactly 1; for example, 1 takes pin, and
        // 0 or 5 take pins.
        holder.binding.tvPinCount.setText(board.getPin_count() + " " + mContext.getString(board.getPin_count() == 1 ? R.string.pin : R.string.pins));
        ImageView[] images = {holder.binding.ivImage1, holder.binding.ivImage2, holder.binding.ivImage3, holder.binding.ivImage4};
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
        // Every one of the four slots is set on each bind, either to a pin image or to the
        // placeholder, so a recycled row never keeps another board's images; for example, a board
        // with 2 pins fills slots 0 and 1 and puts the placeholder in slots 2 and 3.
        for (int i = 0; i < images.length; i++) {
            // A pin whose image Utils.isStringNull flags also gets the placeholder instead of a
            // load.
            if (i < board.getPin().size() && !Utils.isStringNull(board.getPin().get(i).getImage())) {
                Glide.with(mContext).load(board.getPin().get(i).getImage()).apply(requestOptions).into(images[i]);
            } else {
                images[i].setImageResource(R.drawable.placeholder);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                onItemClick.OnItemClickListner(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowBoardBinding binding;

        ViewHolder(RowBoardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
