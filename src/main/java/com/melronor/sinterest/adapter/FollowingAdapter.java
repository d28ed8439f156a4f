/*
 * Shows a RecyclerView list of users, each row with a name, an avatar loaded through Glide, a
 * shortened follower count and a follow button. onBindViewHolder fills each row from the list
 * handed to the constructor. The button calls followUnFollowUser, which posts the stored user id
 * and the row user's id through Retrofit and, on success, removes that user from the same list and
 * redraws it. When fromSetting is true, a success also refreshes the settings screen and may
 * switch the following screen to its empty state. A tap on a row goes to the OnItemClick callback
 * with the row position.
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
import com.melronor.sinterest.databinding.RowFollowingBinding;
import com.melronor.sinterest.fragement.SettingsFragment;
import com.melronor.sinterest.fragement.settingsFragment.UserFollowingFragment;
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

public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.ViewHolder> {

    Context mContext;
    int mResource;
    /**
     * The list object passed to the constructor, not a copy, so a removal after a successful
     * request also changes the caller's list.
     */
    ArrayList<FollowResponse.data> data;
    private LayoutInflater mInflater;
    /**
     * When true, a successful request calls into SettingsFragment and UserFollowingFragment
     * through their getInstance singletons.
     */
    boolean fromSetting;
    /**
     * When true, the follower count text is hidden in every row.
     */
    boolean isFollowersCount;

     /*
      Interface Instance required
       */
    OnItemClick onItemClick;

    public FollowingAdapter(Context context,boolean isFollowersCount,boolean fromSetting, int resource, ArrayList<FollowResponse.data> list,OnItemClick onItemClick) {
        this.mContext = context;
        mResource = resource;
        this.fromSetting=fromSetting;
        data = list;
        this.isFollowersCount=isFollowersCount;
        this.mInflater = LayoutInflater.from(mContext);
        this.onItemClick=onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so the row's layout params are resolved against it.
        View view=mInflater.inflate(R.layout.row_following,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        FollowResponse.data model=data.get(position);
        if (model != null) {
            holder.binding.tvUserName.setText(model.getFull_name());

            // An empty image URL still goes through Glide with the placeholder, so a recycled
            // ImageView has its earlier request replaced rather than keeping another user's
            // avatar.
            if (!Utils.isStringNull(model.getProfile_image())) {
                try {

                    // The placeholder covers both loading and error. Both listener methods return
                    // false so Glide goes on to set the image or the error drawable itself.
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
                    Glide.with(mContext).load(model.getProfile_image()).apply(requestOptions).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.binding.ivUserImage);
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            } else {

                try {
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate();
                    Glide.with(mContext).load(R.drawable.placeholder).apply(requestOptions).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.binding.ivUserImage);
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            }
            // Example: total_followers 2500 gives "2k" followed by the localized followers word.
            holder.binding.tvUserFollowersCount.setText(follwersFormatter(model.getTotal_followers())+" "+mContext.getResources().getString(R.string.followers));
        }

        // Both branches set visibility because holders are recycled and may carry the other state
        // from an earlier bind.
        if(isFollowersCount){
            holder.binding.tvUserFollowersCount.setVisibility(View.GONE);
        }else{
            holder.binding.tvUserFollowersCount.setVisibility(View.VISIBLE);
        }
        holder.binding.tvFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index captured at bind time is read from data only when the click happens.
                followUnFollowUser(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the position from the last bind, not a freshly queried adapter
                // position.
                onItemClick.OnItemClickListner(position);
            }
        });

    }

    private void followUnFollowUser(int position)

    {
        FollowResponse.data user = data.get(position);
        HashMap<String, String> params = new HashMap<>();
        // Falls back to an empty string when no user id is stored in Prefs.
        params.put("user_id", Prefs.getString(Constants.USER_ID, ""));
        params.put("following_id",String.valueOf(user.getId()));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<UserFollowResponce> call = apiInterface.UserFollowUnFollow(params);
        // The request runs in the background, and Retrofit on Android delivers the callback on the
        // main thread, so the list change and redraw happen on the UI thread.
        call.enqueue(new Callback<UserFollowResponce>() {
            @Override
            public void onResponse(Call<UserFollowResponce> call, Response<UserFollowResponce> response) {

                Utils.isLogRead("code", "onResponse code: "+response.code());
                // Only "yes" and "no" are handled; any other success value leaves the list and
                // screen unchanged.
                if(response.body().getSuccess().equals("yes")){


                    // The removal takes the user the request was made for, wherever its row is
                    // now. The whole list is redrawn afterwards so every row rebinds and its click
                    // handlers capture the new indexes.
                    data.remove(user);
                    notifyDataSetChanged();
                    // The settings refresh runs after every success from settings, and the empty
                    // state is shown only once the last row is gone.
                    if(fromSetting){
                        SettingsFragment.getInstance().getUserDetail();
                        if(data.size()==0){
                            UserFollowingFragment.getInstance().setNoFollowing();
                        }
                    }

                }else if(response.body().getSuccess().equals("no"))
                {

                    DialogAlert.show_dialog(mContext,response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserFollowResponce> call, Throwable t) {
                // Covers network errors and responses that could not be converted, showing one
                // generic message.
                DialogAlert.show_dialog(mContext, mContext.getString(R.string.failure_response));
                Utils.isLogRead("failure", "msg : " + t.getMessage());

            }
        });


    }

    /**
     * Integer division truncates, and each unit must reach at least 2 before it is used. For
     * example, 1500 gives "1500", 2500 gives "2k", 1,999,999 gives "1999k" and -3000 gives "-3k"
     * because of Math.abs.
     */
    private String follwersFormatter(int num){

        String res="";
        int billion=num/1000000000;
        // Because an int tops out near 2.1 billion, this branch applies only from 2,000,000,000
        // upward, which gives "2b".
        if(Math.abs(billion)>1){

            res=billion+"b";
        }else {
            int million=num/1000000;
            if(Math.abs(million)>1){

                res=million+"m";
            }else {

                int thousands=num/1000;
                if(Math.abs(thousands)>1){

                    res=thousands+"k";
                }else {

                    res=""+num;
                }
            }
        }

        return res;
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so a removal followed by notifyDataSetChanged shrinks the list
        // on screen.
        return data.size();
    }

    /**
     * The binding is created once per inflated row and reused every time the holder is bound to a
     * new position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /*
       Binding Handles initialize
        */
        RowFollowingBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            /*
            Initialize Binding
             */
            binding = RowFollowingBinding.bind(itemView);

        }
    }
}
