/*
 * Shows the user's chosen topics in a grid, with a button that opens PreferencesActivity.
 * onCreateView reads the stored SELECTED_PREFERENCES into selectedID and builds the adapter over
 * selectedID and data. Each onResume while online calls GetPreferences, which refills both lists
 * in place from the UserPreference API. Coming back from PreferencesActivity therefore reloads the
 * topics through onResume.
 */
package com.melronor.sinterest.fragement.settingsFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.PreferencesActivity;
import com.melronor.sinterest.adapter.UserPreferencesAdapter;
import com.melronor.sinterest.databinding.FragmentTopicsBinding;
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

public class TopicsFragment extends Fragment {
    Activity activity;

    private UserPreferencesAdapter userPreferencesAdapter;
    private ArrayList<PreferencesResponse.data> data = new ArrayList<>();
    /**
     * Ids parsed from SELECTED_PREFERENCES. The field is reassigned once in onCreateView, before
     * the adapter is built; after that it is only cleared and refilled, so it stays the same list
     * object the adapter constructor received.
     */
    private ArrayList<String> selectedID = new ArrayList<>();

    private FragmentTopicsBinding binding;

    public TopicsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTopicsBinding.inflate(inflater, container, false);

        // Needs binding inflated and activity set, and both are done by this point.
        deviceSize();
        selectedID = Utils.getListFromString(Prefs.getString(Constants.SELECTED_PREFERENCES, ""));

        userPreferencesAdapter = new UserPreferencesAdapter(activity, R.layout.row_user_preferences, selectedID, data, new OnItemClick() {
            @Override
            public void OnItemClickListner(int position) {
            }
        });
        GridLayoutManager gridLayoutManager;
        // Three columns on a tablet and two otherwise; unlike the other grids, no spacing
        // decoration is added.
        if (Utils.isTablet(activity)) {
            gridLayoutManager = new GridLayoutManager(activity, 3);
        } else {
            gridLayoutManager = new GridLayoutManager(activity, 2);
        }
        binding.rvTopics.setLayoutManager(gridLayoutManager);
        binding.rvTopics.setAdapter(userPreferencesAdapter);

        binding.btnMoreTopics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the preferences screen with the extra update set to true; this fragment's
                // onResume reloads the list on return.
                startActivity(new Intent(activity, PreferencesActivity.class).putExtra("update", true));
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Sets the button text to 13sp when Utils.computeWindowSizeClasses returns less than 295.0 for
     * the activity; otherwise the layout's size stays.
     */
    public void deviceSize() {
        float device_width = Utils.computeWindowSizeClasses(activity);
        if (device_width < 295.0) {
            binding.btnMoreTopics.setTextSize(13.0f);
        }
    }

    /**
     * Empties the grid before the request, so it stays empty if the reply fails or has no data.
     */
    private void GetPreferences() {
        data.clear();
        userPreferencesAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", Prefs.getString(Constants.USER_ID, ""));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PreferencesResponse> call = apiService.UserPreference(params);
        call.enqueue(new Callback<PreferencesResponse>() {
            @Override
            public void onResponse(@NonNull Call<PreferencesResponse> call, @NonNull Response<PreferencesResponse> response) {
                Utils.isLogRead("code", "onResponse code: " + response.code());
                if (response.body().getSuccess().equals("yes")) {
                    PreferencesResponse preferencesResponse = response.body();

                    if (preferencesResponse.getData() != null && preferencesResponse.getData().size() != 0) {
                        data.clear();
                        selectedID.clear();
                        // Each topic is copied into a new data entry with true as its fourth
                        // argument, rather than adding the reply's own objects.
                        for (int i = 0; i < preferencesResponse.getData().size(); i++) {
                            PreferencesResponse.data value = preferencesResponse.getData().get(i);
                            data.add(new PreferencesResponse.data(value.getId(), value.getName(),
                                    value.getImage(), true));
                        }
                        // selectedID is refilled from the stored SELECTED_PREFERENCES, not from
                        // the reply.
                        selectedID.addAll(Utils.getListFromString(Prefs.getString(Constants.SELECTED_PREFERENCES, "")));

                        userPreferencesAdapter.notifyDataSetChanged();
                    }
                } else if (!response.body().getSuccess().equals("no")) {
                }
            }

            // Only logs; the grid stays empty from the clear at the start of GetPreferences.
            @Override
            public void onFailure(@NonNull Call<PreferencesResponse> call, @NonNull Throwable t) {
                // Log error here since request failed
                Utils.isLogRead("failure", "msg : " + t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, nothing is reloaded and the list from the last load stays on screen.
        if (Utils.isConnectingToInternet(activity)) {
            GetPreferences();
        }
    }
}
