/*
 * Builds the home screen. onCreateView inflates fragment_home, fetches its views through getIDS,
 * and sets the three RecyclerViews to grids of four, four and two columns that scroll with the
 * outer scroll view. It then fills the ViewPager banner and ties the circle indicator to it. It
 * reads "CustomerId" from the host activity's prefManager between connectDB and closeDB, and shows
 * an alert when the device is offline. The DashboardActivity passed to the constructor supplies
 * that prefManager, so it has to be set before the view is created.
 */
package com.example.shakdwipiyabrahmin.Fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.shakdwipiyabrahmin.Activities.DashboardActivity;
import com.example.shakdwipiyabrahmin.Adapters.SlidingImage_Adapter;
import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

/**
 * Android Lint's ValidFragment check flags fragments that have a constructor with arguments, and
 * this annotation turns that check off for the class.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment {
    private ScrollView scrl_main;
    private ViewPager homeViewPager;
    private CircleIndicator mIndicator;
    private View root;
    private int page = 0, noofsize = 3;
    private Timer timer;
    private RecyclerView rvList, rv_store_categories, rv_recommended_stores;
    /**
     * Host activity given to the constructor. onCreateView reads its prefManager, so a null here
     * fails when the view is built.
     */
    private DashboardActivity context;
    private TextView txtExplore, txtServicesMore, txtStoreMore;

    @SuppressLint("ValidFragment")
    public HomeFragment(DashboardActivity context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        // Attaching it here as well would give the view a parent twice.
        root = inflater.inflate(R.layout.fragment_home, container, false);
        // getIDS reads from root, so it can only run after the inflate above.
        getIDS();

        // With nested scrolling off, each grid scrolls as part of the outer scroll view rather
        // than on its own. setHasFixedSize tells the grid that adapter changes do not alter its
        // own size.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);

        rv_store_categories.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_store_categories.setHasFixedSize(true);
        rv_store_categories.setNestedScrollingEnabled(false);

        // Recommended stores use two columns, where the other two grids use four.
        rv_recommended_stores.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_recommended_stores.setHasFixedSize(true);
        rv_recommended_stores.setNestedScrollingEnabled(false);

        // The banner: noofsize (3) images, one page each, with the indicator under them.
        ArrayList<Integer> images = new ArrayList<>(Arrays.asList(R.drawable.slide_1,
                R.drawable.slide_2, R.drawable.slide_3));
        homeViewPager.setAdapter(new SlidingImage_Adapter(getActivity(), images));
        mIndicator.setViewPager(homeViewPager);
        // getInt is called only between connectDB and closeDB, in that order.
        context.prefManager.connectDB();
        context.prefManager.getInt("CustomerId");
        context.prefManager.closeDB();

        // An offline device only gets a warning; the view is still returned and shown.
        if (!CommonMethod.isOnline(getActivity()))
            CommonMethod.showAlert("No internet connection.", getActivity());

        return root;
    }

    /**
     * Each lookup returns null if fragment_home lacks that id, and the first use of that view then
     * fails in onCreateView.
     */
    private void getIDS() {
        rvList = root.findViewById(R.id.rvList);
        scrl_main = root.findViewById(R.id.scrl_main);
        rv_store_categories = root.findViewById(R.id.rv_store_categories);
        rv_recommended_stores = root.findViewById(R.id.rv_recommended_stores);
        homeViewPager = root.findViewById(R.id.homeViewPager);
        mIndicator = root.findViewById(R.id.mIndicator);
    }
}
