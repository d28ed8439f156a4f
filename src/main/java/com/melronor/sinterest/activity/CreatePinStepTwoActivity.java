/*
 * Middle step of pin creation: it lists server categories, keeps Next disabled until a category id
 * is selected, and then starts step three. A static instance, assigned in the constructor, lets
 * step three read mSelectedCatId as preference_id and set isSavePin after a successful upload. The
 * category click callback and onResume both re-derive Next's enabled state and look from
 * mSelectedCatId. onResume also finishes this screen once isSavePin is set.
 */
package com.melronor.sinterest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.adapter.CategoryAdapter;
import com.melronor.sinterest.databinding.ActivityCreatePinStepTwoBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.PreferencesResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePinStepTwoActivity extends BaseActivity{

    private ActivityCreatePinStepTwoBinding binding;
    private CategoryAdapter categoryAdapter;
    private ArrayList<PreferencesResponse.data> data = new ArrayList<>();
    /**
     * "" means no category is chosen; any other value enables Next and is sent by step three.
     */
    public String mSelectedCatId = "";
    /**
     * Set true by step three after a successful create; consumed and reset in onResume.
     */
    public boolean isSavePin = false;

    /**
     * Overwritten by every construction, so it points at the most recently created instance.
     */
    public static CreatePinStepTwoActivity instance;

    /**
     * The system constructs the activity, so the instance on screen becomes the one step three
     * reaches.
     */
    public CreatePinStepTwoActivity() {
        instance = this;
    }

    /**
     * Creates a bare object only if no instance was ever constructed; such an object has no layout
     * and only default field values.
     */
    public static synchronized CreatePinStepTwoActivity getInstance() {
        if (instance == null) {
            instance = new CreatePinStepTwoActivity();
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreatePinStepTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Prefs.putBoolean(Constants.IS_RECENT_CHAT_OPEN,false);
        Prefs.putBoolean(Constants.IS_CHAT_OPEN,false);
        Prefs.putString(Constants.CURRENT_CHAT_RECEIVER_ID,"");

        // The position is not used: after each tap the selected id is re-read and Next is enabled
        // or disabled to match.
        categoryAdapter = new CategoryAdapter(CreatePinStepTwoActivity.this, data, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
                if (!mSelectedCatId.equals("")) {
                    binding.tvNext.setEnabled(true);
                    binding.tvNext.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
                    binding.tvNext.setTextColor(getResources().getColor(R.color.white));

                } else {
                    binding.tvNext.setEnabled(false);
                    binding.tvNext.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
                    binding.tvNext.setTextColor(getResources().getColor(R.color.dark_gray));

                }
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CreatePinStepTwoActivity.this);
        binding.rvCategory.setLayoutManager(mLayoutManager);
        binding.rvCategory.setItemAnimator(new DefaultItemAnimator());
        binding.rvCategory.setAdapter(categoryAdapter);

        // If offline, the list stays empty for the life of this screen because nothing refetches
        // it.
        if (Utils.isConnectingToInternet(CreatePinStepTwoActivity.this)) {
            GetCategory();
        }

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed, so step three takes its inputs from the earlier steps and
                // creates a new pin.
                startActivity(new Intent(CreatePinStepTwoActivity.this, CreatePinStepThreeActivity.class));
            }
        });

        binding.rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Sends an empty parameter map. A "no" reply or a failure leaves the list empty.
     */
    private void GetCategory() {
        HashMap<String, String> params = new HashMap<>();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        apiInterface.PreferencesList(params).enqueue(new Callback<PreferencesResponse>() {
            @Override
            public void onResponse(Call<PreferencesResponse> call, Response<PreferencesResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body().getSuccess().equals("yes")) {
                    PreferencesResponse preferencesResponse = response.body();
                    if (preferencesResponse != null) {
                        if (preferencesResponse.getData() != null) {

                            if (preferencesResponse.getData().size() != 0) {
                                // Appends without clearing, which is safe only because this runs
                                // once, from onCreate.
                                data.addAll(preferencesResponse.getData());
                                categoryAdapter.notifyDataSetChanged();
                            }
                        }
                        }
                } else if (response.body().getSuccess().equals("no")) {

                }

            }

            @Override
            public void onFailure(Call<PreferencesResponse> call, Throwable t) {
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }


    /**
     * Re-applies Next's state on every return, since the selection may have changed while away.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!mSelectedCatId.equals("")) {
            binding.tvNext.setEnabled(true);
            binding.tvNext.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable_themecolor));
            binding.tvNext.setTextColor(getResources().getColor(R.color.white));

        } else {
            binding.tvNext.setEnabled(false);
            binding.tvNext.setBackground(getResources().getDrawable(R.drawable.rectangle_drawable));
            binding.tvNext.setTextColor(getResources().getColor(R.color.dark_gray));

        }

        if (isSavePin) {
            // Reset before finishing so the shared instance does not carry a stale flag into later
            // resumes.
            isSavePin = false;
            finish();
        }
    }
}
