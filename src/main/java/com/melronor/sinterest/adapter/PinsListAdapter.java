/*
 * Shows pins in a list whose image boxes take their heights from a repeating cycle of five. Each
 * bind picks a height from the row position and converts it from dp to pixels. It then loads the
 * pin's image with Glide while a progress bar is visible, and falls back to the placeholder when
 * the image string is missing or blank. Taps report the row position to the OnItemClick passed in.
 */
package com.melronor.sinterest.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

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
import com.melronor.sinterest.databinding.RowPinsBinding;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.model.PinsResponse;

import java.util.ArrayList;

public class PinsListAdapter extends RecyclerView.Adapter<PinsListAdapter.ViewHolder> {

    private int resource;
    /**
     * Kept as the caller's own list. The row count and every bind read it directly.
     */
    ArrayList<PinsResponse.data> data;
    OnItemClick onItemClick;
    Context mContext;

    public PinsListAdapter(Context context, int resource, ArrayList<PinsResponse.data> data, OnItemClick onItemClick) {
        this.data = data;
        this.resource = resource;
        this.onItemClick = onItemClick;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root gets no params from the RecyclerView here;
        // the layout manager supplies default params when the row is added.
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(resource, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PinsResponse.data pinData = data.get(position);

        // Cycle index 0 to 4. For example, position 7 gives 2, so the image box is 210 dp tall.
        int positions = position % 5;

        // Heights by index are 220, 270, 210, 250 and 145 dp. Each becomes dp times density plus
        // 0.5, truncated to the nearest pixel: at density 2.0, 220 dp gives 440.5, so 440 px; at
        // 1.5, 145 dp gives 218 px.
        if (positions == 0) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (220 * scale + 0.5f);
            // Width matches the parent and only the height varies. These new params replace those
            // from the layout file, margins included.
            TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels);
            holder.binding.rlImage.setLayoutParams(params);
        } else if (positions == 1) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (270 * scale + 0.5f);
            TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels);
            holder.binding.rlImage.setLayoutParams(params);
        } else if (positions == 2) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (210 * scale + 0.5f);
            TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels);
            holder.binding.rlImage.setLayoutParams(params);
        } else if (positions == 3) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (250 * scale + 0.5f);
            TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels);
            holder.binding.rlImage.setLayoutParams(params);
        } else if (positions == 4) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (145 * scale + 0.5f);
            TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels);
            holder.binding.rlImage.setLayoutParams(params);
        }

        // An image string counts as present only if it is non-null, not empty, not the text null
        // and longer than one character. Any other case loads the placeholder.
        if (pinData.getImage() != null) {
            if (!pinData.getImage().equals("") && (!pinData.getImage().equals("null") && pinData.getImage().length() > 1)) {
                // Shown before the load starts and hidden only in onResourceReady; onLoadFailed
                // leaves it as it is.
                holder.binding.pbLoad.setVisibility(View.VISIBLE);
                try {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                    options.dontAnimate();
                    Glide.with(mContext)
                            .load(pinData.getImage())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                // Returning false after hiding the bar lets Glide still put the
                                // drawable into ivPins.
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.binding.pbLoad.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .apply(options)
                            .into(holder.binding.ivPins);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                // Loading the placeholder into the same view replaces a request or image left from
                // the pin this holder showed before.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                options.dontAnimate();
                Glide.with(mContext)
                        .load(R.drawable.placeholder)
                        .apply(options)
                        .into(holder.binding.ivPins);
            }
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
            options.dontAnimate();
            Glide.with(mContext)
                    .load(R.drawable.placeholder)
                    .apply(options)
                    .into(holder.binding.ivPins);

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
     * Holds the row binding made once per inflated view, so binds reuse it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowPinsBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RowPinsBinding.bind(itemView);
        }
    }
}
