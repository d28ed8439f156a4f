/*
 * Lists users with their name and profile picture, and each row has a follow button that asks the
 * server to follow or unfollow that user. Tapping the button runs followUnFollowUser, which posts
 * the signed-in user's id and the row user's id through Retrofit. On a "yes" answer it drops the
 * user from the shared list, refreshes the whole RecyclerView, reloads the settings screen's user
 * details and, once the list is empty, switches the followers screen to its empty state. Tapping
 * elsewhere on the row only reports the position to the caller's OnItemClick.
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
import com.melronor.sinterest.databinding.RowFollowBinding;
import com.melronor.sinterest.fragement.SettingsFragment;
import com.melronor.sinterest.fragement.settingsFragment.UserFollowersFragment;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.FollowResponse;
import com.melronor.sinterest.model.UserFollowResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowAdapter extends  RecyclerView.Adapter<FollowAdapter.ViewHolder> {

    Context mContext;
    /**
     * This is the same list the caller passed in; followUnFollowUser removes entries from it
     * directly, so the caller sees the removals.
     */
    ArrayList<FollowResponse.data> data;
    int mResource;
    private LayoutInflater mInflater;
    OnItemClick onItemClick;


    // data is passed into the constructor
    public FollowAdapter(Context context, int resource, ArrayList<FollowResponse.data> data, OnItemClick onItemClick) {
        this.mContext = context;
        this.mResource=resource;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_follow, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        FollowResponse.data userData = data.get(position);
        // A null entry skips every view update below, but both click listeners are still set for
        // its position.
        if (userData!=null){

            holder.binding.tvUserName.setText(userData.getFull_name());

            // A missing profile image URL loads the placeholder through Glide instead, so the
            // request on this recycled ImageView is still replaced and a previous user's picture
            // does not stay.
            if (!Utils.isStringNull(userData.getProfile_image())) {
                try {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .dontAnimate();

                    // Both listener callbacks return false, so Glide still applies the image or,
                    // on failure, the placeholder set as the error drawable.
                    Glide.with(mContext)
                            .load(userData.getProfile_image())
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
                            .into(holder.binding.ivUserImage);

                } catch (OutOfMemoryError e) {
                    // An OutOfMemoryError while starting the request is only printed, and binding
                    // continues with the listeners below.
                    e.printStackTrace();
                }
            }else {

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
                            .into(holder.binding.ivUserImage);

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

        }

        holder.binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from this bind; followUnFollowUser reads the user at that
                // position when the button is tapped.
                followUnFollowUser(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnItemClickListner(position);
            }
        });

    }

    /**
     * Sends the signed-in user's id as user_id and this row's user id as following_id. The
     * position is the one captured at bind time; the user there is what the answer removes.
     */
    private void followUnFollowUser(final int position) {
        // The user object is captured before the call, so the answer removes this object even if
        // the list has shifted by then. ArrayList.remove drops the first entry equal to it.
        final FollowResponse.data user = data.get(position);

        HashMap<String, String> postParam = new HashMap<>();
        // If no user id is stored, an empty string is sent as user_id.
        postParam.put("user_id", Prefs.getString(Constants.USER_ID,""));
        postParam.put("following_id",  String.valueOf(user.getId()));

        // A new service proxy is created from ApiClient's Retrofit client on every tap.
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<UserFollowResponce> call = apiService.UserFollowUnFollow(postParam);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so the adapter and dialogs can be updated inside them.
        call.enqueue(new Callback<UserFollowResponce>() {
            @Override
            public void onResponse(Call<UserFollowResponce> call, Response<UserFollowResponce> response) {

                Utils.isLogRead("code", "onResponse code: " + response.code());

                // Only the exact strings "yes" and "no" are handled; any other success value
                // changes nothing.
                if (response.body().getSuccess().equals("yes")) {
                    // Removes the user wherever its row is now and then refreshes the whole list.
                    // Rebinding re-captures positions, so the remaining rows' listeners point at
                    // their new indices.
                    data.remove(user);
                    notifyDataSetChanged();

                    // Asks the settings screen, through its static instance, to reload the
                    // signed-in user's details after the change.
                    SettingsFragment.getInstance().getUserDetail();

                    // When the last user has been removed, the followers screen is told to show
                    // its empty state.
                    if (data.size()==0){
                        UserFollowersFragment.getInstance().setNoFollowes();
                    }

                } else if (response.body().getSuccess().equals("no")) {
                    // For a refused request, the server's own message is shown as is.
                    DialogAlert.show_dialog(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserFollowResponce> call, Throwable t) {
                // A network or conversion failure shows a generic string and logs the cause; the
                // list stays unchanged.
                DialogAlert.show_dialog(mContext,mContext.getString(R.string.failure_response));
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return data.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        RowFollowBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);

            binding= RowFollowBinding.bind(itemView);
        }

    }
}
