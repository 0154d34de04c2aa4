/*
 * Inflates the notification layout and asks the host to include this fragment in options-menu
 * creation. The activity given to the constructor is replaced in onCreateView by the activity the
 * fragment is attached to.
 */
package com.example.shakdwipiyabrahmin.Fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.shakdwipiyabrahmin.Activities.DashboardActivity;
import com.example.shakdwipiyabrahmin.R;

@SuppressLint("ValidFragment")
public class NotificationFragment extends Fragment {
    private ListView listViewHotels;
    private TextView txtEmpty;

    private DashboardActivity context;
    private ProgressDialog pDialog;

    public NotificationFragment(DashboardActivity activity) {
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // getActivity() is cast to DashboardActivity, which throws ClassCastException if any other
        // activity hosts this fragment.
        context = (DashboardActivity) getActivity();
        // Without this call, the host never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);

        return view;
    }
}
