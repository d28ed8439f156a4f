/*
 * Binds user rows into a layout resource supplied by the caller, and each holder binds
 * RowUsersListBinding to that inflated view. Follow taps post the signed-in user's id and the row
 * user's id to UserFollowUnFollow, and the new state is taken from the reply rather than flipped
 * locally. Row taps and, in the following tab, the -1 and -2 signals all go through the same
 * OnItemClick, so the listener must tell real positions apart from the negative codes.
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
import com.melronor.sinterest.databinding.RowUsersListBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.RecentChatListResponce;
import com.melronor.sinterest.model.UserFollowResponce;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user directory: each row shows a user's name, image, follower count and first four pins,
 * with a Follow button that toggles the follow. A row tap reports its position. In the following
 * tab (isFollowingTab) every follow change also reports -1 while the user follows anyone in the
 * list, so the "view following feed" button shows, and -2 once nobody is followed.
 */
public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.ViewHolder> {

    ArrayList<RecentChatListResponce.UsersListModel> data;
    Context mContext;
    /**
     * When true, each successful follow change is followed by a -1 or -2 callback; otherwise only
     * row taps call back.
     */
    boolean isFollowingTab;
    /**
     * The caller's layout id, inflated for every row instead of a fixed binding inflate.
     */
    int mResource;
    OnItemClick onItemClick;

    public UsersAdapter(Context context, boolean isFollowingTab, int resource, OnItemClick onItemClick,
                        ArrayList<RecentChatListResponce.UsersListModel> data) {
        this.mContext = context;
        this.isFollowingTab = isFollowingTab;
        this.mResource = resource;
        this.onItemClick = onItemClick;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated here and bound in the holder, so a layout lacking any view id that
        // RowUsersListBinding needs fails in bind.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mResource, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecentChatListResponce.UsersListModel user = data.get(position);
        holder.binding.tvUserName.setText(user.getFull_name());
        holder.binding.tvFollowersCount.setText(user.getTotal_followers() + " " + mContext.getString(R.string.followers));
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
        Glide.with(mContext).load(user.getProfile_image()).apply(requestOptions).into(holder.binding.civUserImage);
        ImageView[] pins = {holder.binding.ivPinImage1, holder.binding.ivPinImage2, holder.binding.ivPinImage3, holder.binding.ivPinImage4};
        // All four slots are written on each bind so a recycled row never keeps another user's
        // pins; for example, a user with one pin shows it in slot 0 and placeholders in slots 1 to
        // 3.
        for (int i = 0; i < pins.length; i++) {
            if (i < user.getPin().size() && !Utils.isStringNull(user.getPin().get(i).getImage())) {
                Glide.with(mContext).load(user.getPin().get(i).getImage()).apply(requestOptions).into(pins[i]);
            } else {
                pins[i].setImageResource(R.drawable.placeholder);
            }
        }
        // Only a follow_status of exactly "1" counts as following; null or any other value gets
        // the Follow style.
        if ("1".equals(user.getFollow_status())) {
            holder.binding.btnFollow.setText(R.string.label_tv_following);
            holder.binding.btnFollow.setTextColor(mContext.getResources().getColor(R.color.icon_color));
            holder.binding.btnFollow.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_drawable));
        } else {
            holder.binding.btnFollow.setText(R.string.label_btn_follow);
            holder.binding.btnFollow.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.binding.btnFollow.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
        }
        holder.binding.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection a tap does nothing, and the button keeps its current text.
                if (Utils.isConnectingToInternet(mContext)) {
                    followUnFollowUser(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnItemClickListner(position);
            }
        });
    }

    private void followUnFollowUser(final int position) {
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        // The same request is sent whether the row shows Follow or Following; the direction of the
        // change comes back in is_follow.
        postParam.put("following_id", data.get(position).getId());

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.UserFollowUnFollow(postParam).enqueue(new Callback<UserFollowResponce>() {
            @Override
            public void onResponse(Call<UserFollowResponce> call, Response<UserFollowResponce> response) {
                if (response.body().getSuccess().equals("yes")) {
                    // The server's is_follow becomes the row's follow_status, so the button shows
                    // what the server reports rather than a locally toggled value.
                    data.get(position).setFollow_status(response.body().getData().getIs_follow());
                    notifyDataSetChanged();
                    if (isFollowingTab) {
                        boolean followsAnyone = false;
                        // Scans the whole list after the update; for example, with two rows at
                        // "1", unfollowing one still gives -1, and unfollowing the second gives
                        // -2.
                        for (RecentChatListResponce.UsersListModel user : data) {
                            followsAnyone |= "1".equals(user.getFollow_status());
                        }
                        onItemClick.OnItemClickListner(followsAnyone ? -1 : -2);
                    }
                } else if (response.body().getSuccess().equals("no")) {
                    // A "no" shows the server's message and leaves the row unchanged.
                    DialogAlert.show_dialog(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserFollowResponce> call, Throwable t) {
                DialogAlert.show_dialog(mContext, mContext.getString(R.string.failure_response));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowUsersListBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = RowUsersListBinding.bind(view);
        }
    }
}
