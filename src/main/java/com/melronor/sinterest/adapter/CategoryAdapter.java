/*
 * Shows the categories for pin step two with a name, an image and a check mark on the chosen one.
 * The choice is kept in the activity's mSelectedCatId rather than in the adapter, so the activity
 * holds it across rebinds.
 */
package com.melronor.sinterest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.CreatePinStepTwoActivity;
import com.melronor.sinterest.databinding.RowCategoryBinding;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.model.PreferencesResponse;

import java.util.ArrayList;

/**
 * The pin's category picker. One category is chosen at a time: a tap writes its id to
 * mContext.mSelectedCatId (a second tap clears it) before the callback runs.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    ArrayList<PreferencesResponse.data> data;
    /**
     * Typed as CreatePinStepTwoActivity rather than Context because binding reads and writes its
     * mSelectedCatId field.
     */
    CreatePinStepTwoActivity mContext;
    private LayoutInflater mInflater;
    OnItemClick onItemClick;

    public CategoryAdapter(CreatePinStepTwoActivity context, ArrayList<PreferencesResponse.data> data, OnItemClick onItemClick) {
        this.mContext = context;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowCategoryBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PreferencesResponse.data category = data.get(position);
        holder.binding.tvCategoryName.setText(category.getName());
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
        Glide.with(mContext).load(category.getImage()).apply(requestOptions).into(holder.binding.ivCategoryImage);
        // The check state is recomputed from the stored id on every bind, so it follows
        // mSelectedCatId rather than the recycled view; a null mSelectedCatId simply leaves every
        // row unchecked.
        boolean selected = category.getId().equals(mContext.mSelectedCatId);
        holder.binding.ivSelect.setImageResource(selected ? R.drawable.check : R.drawable.uncheck);
        holder.binding.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selected was captured at bind time, and notifyDataSetChanged rebinds every row,
                // so each row's flag is refreshed; for example, tapping an unchecked row stores
                // its id and the previously checked row redraws unchecked.
                mContext.mSelectedCatId = selected ? "" : category.getId();
                notifyDataSetChanged();
                // The callback runs after the id is updated, so the listener already sees the new
                // choice or the cleared one.
                onItemClick.OnItemClickListner(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowCategoryBinding binding;

        ViewHolder(RowCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
