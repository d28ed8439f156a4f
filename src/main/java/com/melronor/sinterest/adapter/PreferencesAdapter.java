/*
 * Shows preference choices as rows with a name, an image and a check marker. The Next button on
 * PreferencesActivity is enabled once five or more choices are picked. The selected ids live in
 * the static collection Constants.PREFERENCES_ID, and each bind reads it to show the marker and to
 * set up Next on the activity's current instance. Tapping a selected row removes its id here,
 * while tapping an unselected row passes its position to the OnItemClick callback, which is left
 * to add the id. Either way the whole list is then rebound, so markers and Next reflect the new
 * set.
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
import com.melronor.sinterest.activity.PreferencesActivity;
import com.melronor.sinterest.databinding.RowPreferencesBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.PreferencesResponse;

import java.util.ArrayList;

public class PreferencesAdapter extends RecyclerView.Adapter<PreferencesAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * The caller's list, read by position in each bind and in each row's click handler.
     */
    ArrayList<PreferencesResponse.data> data;
    OnItemClick onItemClick;
    Context mContext;
    int mResource;


    public PreferencesAdapter(Context context, int resource, ArrayList<PreferencesResponse.data> data, OnItemClick onItemClick) {
        this.mContext = context;
        this.mResource = resource;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates row_preferences directly, with parent given only for layout params.
        View itemView = mInflater.inflate(R.layout.row_preferences, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // The name and image are bound only when this entry is non-null.
        PreferencesResponse.data selectedPreference = data.get(position);
        if (selectedPreference != null) {

            viewHolder.binding.tvName.setText(selectedPreference.getName());

            // A present URL, by Utils.isStringNull, is loaded; otherwise the placeholder is loaded
            // into the same view, replacing any image from the holder's earlier row.
            if (!Utils.isStringNull(selectedPreference.getImage())) {
                try {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                    options.dontAnimate();
                    Glide.with(mContext)
                            .load(selectedPreference.getImage())
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                // The listener returns false in both methods, so Glide still sets
                                // the result or error drawable on ivImage.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(viewHolder.binding.ivImage);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                    options.dontAnimate();
                    Glide.with(mContext)
                            .load(R.drawable.placeholder)
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(viewHolder.binding.ivImage);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }


        // The marker follows the shared id set rather than the holder's old state, so a recycled
        // holder shows the right marker.
        if (Constants.PREFERENCES_ID.contains(data.get(position).getId())) {
            viewHolder.binding.ivSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.ivSelected.setVisibility(View.GONE);
        }

        // Every bind reapplies Next from the set size. Five or more ids enable it with the
        // theme-colour background and white text. Four or fewer disable it with the plain
        // background and dark gray text. PreferencesActivity.getInstance() must return a live
        // activity whenever rows are bound.
        if (Constants.PREFERENCES_ID.size() >= 5) {
            PreferencesActivity.getInstance().binding.tvNext.setEnabled(true);
            PreferencesActivity.getInstance().binding.tvNext.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
            PreferencesActivity.getInstance().binding.tvNext.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            PreferencesActivity.getInstance().binding.tvNext.setEnabled(false);
            PreferencesActivity.getInstance().binding.tvNext.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_drawable));
            PreferencesActivity.getInstance().binding.tvNext.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unselecting happens here by removing the id. Selecting is done by the callback,
                // which receives the position rather than the id.
                if (Constants.PREFERENCES_ID.contains(data.get(position).getId())) {
                    viewHolder.binding.ivSelected.setVisibility(View.GONE);
                    Constants.PREFERENCES_ID.remove(data.get(position).getId());
                } else {
                    viewHolder.binding.ivSelected.setVisibility(View.VISIBLE);
                    onItemClick.OnItemClickListner(position);
                }

                // Rebinds every row, so all markers and the Next button match the updated set.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row binding made once per inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowPreferencesBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RowPreferencesBinding.bind(itemView);
        }
    }
}
