/*
 * Shows a list of preference topics as rows with a name, an image and an add or remove button, and
 * saves the user's choice to the server when that button is tapped. Binding reads each topic's
 * selected flag and the shared selectedPreferences id list to style and enable the button. A tap
 * changes that id list in place and sends the whole list as one string with the stored user id. On
 * success the same string is stored in Prefs and the topic is flipped or dropped. If the server
 * refuses or the call fails, the list is rebuilt from the string last stored in Prefs.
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
import com.melronor.sinterest.databinding.RowUserPreferencesBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.PreferencesResponse;
import com.melronor.sinterest.model.SavePreferencesResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPreferencesAdapter extends RecyclerView.Adapter<UserPreferencesAdapter.ViewHolder> {

    Context mContext;
    int mResource;
    /**
     * The constructor replaces this with the caller's own list, so a row removed after a save is
     * also gone from the caller's list.
     */
    ArrayList<PreferencesResponse.data> data = new ArrayList<>();
    /**
     * Ids of the chosen topics. It is the same list object the caller holds, and it is changed in
     * place but never reassigned.
     */
    ArrayList<String> selectedPreferences;
    private LayoutInflater mInflater;
    OnItemClick onItemClick;

    public UserPreferencesAdapter(Context context, int resource, ArrayList<String> selectedPreferences,
                                  ArrayList<PreferencesResponse.data> preferencesData, OnItemClick onItemClick) {
        mContext = context;
        mResource = resource;
        data = preferencesData;
        this.selectedPreferences = selectedPreferences;
        mInflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
    }

    /**
     * Holds the view binding for one row, so onBindViewHolder reaches tvName, ivImage and
     * tvFollowing through one object built when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowUserPreferencesBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = RowUserPreferencesBinding.bind(view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so that the row's layout params are read.
        View view = mInflater.inflate(R.layout.row_user_preferences, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills a row in four steps: the image, padding by position, the button style from the topic's
     * selected flag, and whether the button can be tapped.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        PreferencesResponse.data preference = data.get(position);
        if (preference != null) {
            viewHolder.binding.tvName.setText(preference.getName());
            if (!Utils.isStringNull(preference.getImage())) {
                try {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .dontAnimate();
                    // Both listener callbacks return false, so Glide still puts the loaded image
                    // or the error placeholder into ivImage itself.
                    Glide.with(mContext)
                            .load(preference.getImage())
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
                            })
                            .into(viewHolder.binding.ivImage);
                } catch (OutOfMemoryError e) {
                    // An OutOfMemoryError while starting the load is only logged, so the row is
                    // still bound with its name and button.
                    e.printStackTrace();
                }
            } else {
                try {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .dontAnimate();
                    // With no image URL the placeholder is also loaded through Glide, and that
                    // request replaces any image an earlier request left in a recycled row.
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
                            })
                            .into(viewHolder.binding.ivImage);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }

        // Padding is in pixels, in the order left, top, right, bottom. Even and odd positions get
        // different side padding, and rows near the end get a bottom of 30 instead of 14. On a
        // tablet with 8 items, position 6 is even and equals size minus 2, and position 7 is odd
        // and equals size minus 1, so both get 30.
        if (Utils.isTablet(mContext)) {
            if (position % 2 == 0) {
                if (position == data.size() - 2) {
                    viewHolder.itemView.setPadding(14, 16, 14, 30);
                } else {
                    viewHolder.itemView.setPadding(14, 16, 14, 14);
                }
            } else {
                if (position == data.size() - 1) {
                    viewHolder.itemView.setPadding(14, 16, 16, 30);
                } else {
                    viewHolder.itemView.setPadding(14, 16, 16, 14);
                }
            }
        } else {
            // On a phone the end tests are swapped. With 7 items, position 6 is even and equals
            // size minus 1, and position 5 is odd and equals size minus 2, so both get a bottom of
            // 30.
            if (position % 2 == 0) {
                if (position == data.size() - 1) {
                    viewHolder.itemView.setPadding(0, 16, 16, 30);
                } else {
                    viewHolder.itemView.setPadding(0, 16, 16, 14);
                }
            } else {
                if (position == data.size() - 2) {
                    viewHolder.itemView.setPadding(14, 16, 0, 30);
                } else {
                    viewHolder.itemView.setPadding(14, 16, 0, 14);
                }
            }
        }

        if (preference.isSelected()) {
            viewHolder.binding.tvFollowing.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_drawable));
            viewHolder.binding.tvFollowing.setTextColor(mContext.getResources().getColor(R.color.icon_color));
            viewHolder.binding.tvFollowing.setText(mContext.getResources().getString(R.string.remove));
        } else {
            viewHolder.binding.tvFollowing.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
            viewHolder.binding.tvFollowing.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.binding.tvFollowing.setText(mContext.getResources().getString(R.string.add));
        }
        // The button works when more than five ids are chosen, or when the list has more than five
        // topics and this one is not chosen. With exactly five chosen, a chosen topic's button is
        // disabled. With six chosen, every button is enabled.
        if (selectedPreferences.size() > 5 || (data.size() > 5 && !preference.isSelected())) {
            viewHolder.binding.tvFollowing.setEnabled(true);
        } else {
            viewHolder.binding.tvFollowing.setEnabled(false);
        }

        viewHolder.binding.tvFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once so a second tap cannot send another request
                // before a callback runs, and both callbacks enable it again. position is the
                // value captured when this row was bound.
                viewHolder.binding.tvFollowing.setEnabled(false);
                savePreferences(viewHolder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Changes selectedPreferences in place before the request is sent. It is the same list the
     * caller passed in, so the caller sees the change too. Only the first matching id is removed.
     * A change the server does not take is undone.
     */
    private void savePreferences(ViewHolder viewHolder, int position) {
        // The object is kept so the callback flips or removes this exact topic, even if data has
        // shifted by then.
        final PreferencesResponse.data topic = data.get(position);
        if (data.get(position).isSelected()) {
            for (int i = 0; i < selectedPreferences.size(); i++) {
                if (selectedPreferences.get(i).equals(data.get(position).getId())) {
                    selectedPreferences.remove(i);
                    break;
                }
            }
        } else {
            selectedPreferences.add(data.get(position).getId());
        }

        // The string is built after the change, so the request carries the full new selection and
        // not just the tapped id. On success this same string is stored in Prefs.
        String selectedTemp = Utils.getStringFromArrayList(selectedPreferences);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        final HashMap<String, String> map_values = new HashMap<>();
        map_values.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        map_values.put("preference_ids", selectedTemp);
        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread,
        // so they can touch the views and notify the adapter.
        apiService.SavePreferences(map_values).enqueue(new Callback<SavePreferencesResponse>() {
            @Override
            public void onResponse(Call<SavePreferencesResponse> call, Response<SavePreferencesResponse> response) {
                Utils.isLogRead("onResponse code: ", ":" + response.code());
                viewHolder.binding.tvFollowing.setEnabled(true);
                try {
                    // A missing body throws a NullPointerException, which is caught below, so
                    // Prefs and data stay as they were. A success value other than yes or no also
                    // changes neither.
                    if (response.body().getSuccess().equals("yes")) {
                        // This is stored before the topic is updated, and it becomes what
                        // restoreSavedSelection rebuilds from after a later refusal.
                        Prefs.putString(Constants.SELECTED_PREFERENCES, selectedTemp);
                        // A topic deselected on the server is dropped from data, wherever its row
                        // is now. notifyDataSetChanged is used because the row count may have
                        // changed.
                        if (topic.isSelected()) {
                            topic.setSelected(false);
                            data.remove(topic);
                        } else {
                            topic.setSelected(true);
                        }
                        notifyDataSetChanged();
                    } else if (response.body().getSuccess().equals("no")) {
                        restoreSavedSelection();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SavePreferencesResponse> call, Throwable t) {
                // A network or conversion failure leaves Prefs unchanged, and the id list is
                // rolled back to match it. Data and the topic's flag were not touched yet, so they
                // need no undo.
                viewHolder.binding.tvFollowing.setEnabled(true);
                restoreSavedSelection();
                Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
                DialogAlert.show_alert_dialog(mContext, mContext.getResources().getString(R.string.failure_response));
            }
        });
    }

    /** Puts selectedPreferences back to the last saved selection, after a change the server refused. */
    private void restoreSavedSelection() {
        // clear and addAll keep the same list object, so the caller's reference sees the restored
        // ids.
        selectedPreferences.clear();
        selectedPreferences.addAll(Utils.getListFromString(Prefs.getString(Constants.SELECTED_PREFERENCES, "")));
    }

}
