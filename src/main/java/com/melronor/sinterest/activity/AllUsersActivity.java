/*
 * Switches one container between the following-users list and the recommended-users list through
 * two header tabs. The chosen tab is tinted with the theme colour and the other with the icon
 * colour. Each tab tap builds a new fragment and replaces whatever fills the container.
 */
package com.melronor.sinterest.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.databinding.ActivityAllUsersBinding;
import com.melronor.sinterest.fragement.AllUsersList.FollowingUsersFragment;
import com.melronor.sinterest.fragement.AllUsersList.RecommendedUsersFragment;

/**
 * The users one follows and the users recommended to follow, switched by the two header tabs.
 */
public class AllUsersActivity extends BaseActivity {
    private ActivityAllUsersBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllUsersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlBack.setOnClickListener(view -> finish());
        binding.tvFollowing.setOnClickListener(view -> show(new FollowingUsersFragment(), binding.tvFollowing, binding.tvRecommended));
        binding.tvRecommended.setOnClickListener(view -> show(new RecommendedUsersFragment(), binding.tvRecommended, binding.tvFollowing));
        // Only a fresh start loads the following list; after recreation the fragment manager
        // restores the fragment that was showing, and adding one here would replace it.
        if (savedInstanceState == null) {
            show(new FollowingUsersFragment(), binding.tvFollowing, binding.tvRecommended);
        }
    }

    private void show(Fragment fragment, TextView selected, TextView other) {
        selected.setTextColor(getResources().getColor(R.color.theme_color));
        other.setTextColor(getResources().getColor(R.color.icon_color));
        // commitAllowingStateLoss lets a tap that lands after state was saved still swap the
        // fragment instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.replaceFrag, fragment).commitAllowingStateLoss();
    }
}
