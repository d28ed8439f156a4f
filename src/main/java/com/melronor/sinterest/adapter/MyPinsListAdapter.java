/*
 * Shows pins as rows with an image and a title, loading each image with Glide and reporting row
 * taps by position to the OnItemClick passed to the constructor. The list passed in is kept as is,
 * read by position when binding and sized by getItemCount, so the caller must notify the adapter
 * after changing it.
 */
package com.melronor.sinterest.adapter;

import android.annotation.SuppressLint;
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
import com.melronor.sinterest.databinding.RowMyPinsBinding;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.model.PinsResponse;

import java.util.ArrayList;

public class MyPinsListAdapter extends RecyclerView.Adapter<MyPinsListAdapter.ViewHolder> {

    /**
     * Caller-owned pin list; each entry supplies the image URL and title for one row.
     */
    ArrayList<PinsResponse.data> data;
    private int resource;
    OnItemClick onItemClick;
    Context mContext;

    public MyPinsListAdapter(Context context, int resource, ArrayList<PinsResponse.data> object, OnItemClick onItemClick) {
        data = object;
        this.resource = resource;
        this.onItemClick = onItemClick;
        mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowMyPinsBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = RowMyPinsBinding.bind(itemView);
        }
    }

    @NonNull
    @Override
    public MyPinsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row's root layout params from XML are not applied
        // when it is created.
        View view = LayoutInflater.from(parent.getContext()).inflate(resource, null);
        return new MyPinsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPinsListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PinsResponse.data pins = data.get(position);
        // A pin image is loaded only if it is non-null, not "", not the literal text "null" and
        // longer than one character; every other case falls back to the placeholder.
        if (pins.getImage() != null) {
            if (!pins.getImage().equals("") && !pins.getImage().equals("null") && pins.getImage().length() > 1) {
                // The progress bar is shown before the request and hidden in onResourceReady once
                // the image is ready.
                holder.binding.pbLoad.setVisibility(View.VISIBLE);
                try {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();

                    Glide.with(mContext).load(pins.getImage()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            holder.binding.pbLoad.setVisibility(View.GONE);

                            // Returning false lets Glide still set the image into ivPins after the
                            // progress bar is hidden.
                            return false;
                        }
                    }).apply(requestOptions).into(holder.binding.ivPins);
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
                // The placeholder is loaded explicitly, not just set, so a recycled row does not
                // keep an earlier pin's image.
                Glide.with(mContext).load(R.drawable.placeholder).apply(requestOptions).into(holder.binding.ivPins);
            }
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
            Glide.with(mContext).load(R.drawable.placeholder).apply(requestOptions).into(holder.binding.ivPins);
        }

        holder.binding.tvTitle.setText(data.get(position).getTitle());
        // The listener captures the position from this bind, which is why the parameter carries
        // the RecyclerView lint suppression; the tap is reported with that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.OnItemClickListner(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
