/*
 * Hosts the bottom tabs. A single click listener serves all four tabs and picks the fragment by
 * which view was clicked, and showFragment swaps that fragment into frame_container. Home is shown
 * on creation, and the profile button starts MyProfileActivity instead of swapping a fragment.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.shakdwipiyabrahmin.Fragments.HomeFragment;
import com.example.shakdwipiyabrahmin.Fragments.MeFragment;
import com.example.shakdwipiyabrahmin.Fragments.NotificationFragment;
import com.example.shakdwipiyabrahmin.Fragments.SearchFragment;
import com.example.shakdwipiyabrahmin.R;

/**
 * Four tabs, each showing its fragment in frame_container, and the button to the profile screen.
 */
public class DashboardActivity extends BaseActivity {

    private TextView txtHome, txtSearch, txtNotification, txtMe, txtProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().hide();
        getIds();

        // Views are matched by identity; any view not listed, which is txtHome, falls through to
        // HomeFragment.
        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == txtSearch) {
                    showFragment(new SearchFragment(DashboardActivity.this));
                } else if (view == txtNotification) {
                    showFragment(new NotificationFragment(DashboardActivity.this));
                } else if (view == txtMe) {
                    showFragment(new MeFragment(DashboardActivity.this));
                } else {
                    showFragment(new HomeFragment(DashboardActivity.this));
                }
            }
        };
        txtHome.setOnClickListener(tabListener);
        txtSearch.setOnClickListener(tabListener);
        txtNotification.setOnClickListener(tabListener);
        txtMe.setOnClickListener(tabListener);
        txtProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, MyProfileActivity.class));
            }
        });

        // Without this the container stays empty until a tab is tapped.
        showFragment(new HomeFragment(this));
    }

    /**
     * replace removes whatever fragment is in the container, so exactly one tab shows. A new
     * instance is built on each tap, so a tab does not keep its earlier state. The commit runs
     * later on the main looper, which is why DashboardTest idles the looper before checking.
     */
    private void showFragment(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    private void getIds() {
        txtHome = findViewById(R.id.txtHome);
        txtSearch = findViewById(R.id.txtSearch);
        txtNotification = findViewById(R.id.txtNotification);
        txtMe = findViewById(R.id.txtMe);
        txtProfile = findViewById(R.id.txtProfile);
    }
}
