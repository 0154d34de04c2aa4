/*
 * Builds the profile screen. onCreateView inflates fragment_me, creates a SharedPreferenceManager
 * on the host activity, and then has getIDS store the menu rows and the name, email, phone and
 * circle text views in fields. The constructor keeps the DashboardActivity, and onCreateView hands
 * it to the preference manager, so it must be set before the view is created. getIDS reads from
 * root, so it runs only after the inflate.
 */
package com.example.shakdwipiyabrahmin.Fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.shakdwipiyabrahmin.Activities.DashboardActivity;
import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.SharedPreferenceManager;

/**
 * Android Lint's ValidFragment check flags the constructor that takes an activity, and this
 * annotation turns that check off.
 */
@SuppressLint("ValidFragment")
public class MeFragment extends Fragment {

    public String mResponce;
    /**
     * The host activity from the constructor is used as the context for the preference manager.
     */
    private DashboardActivity context;
    private View root;
    private RelativeLayout rlMyOrders, rlMyNotification, rlMyCart, rlMyAddress, rlHelp;
    private TextView txtName, txtemail, txtPhoneNo, txtCircle;
    private ProgressDialog pDialog;
    private RelativeLayout rlLogout, rlShare, rlRateUs, rlContactUs;
    private SharedPreferenceManager preferenceManager;

    @SuppressLint("ValidFragment")
    public MeFragment(DashboardActivity activity) {
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_me, container, false);
        // The manager is built again on every call to onCreateView, using the activity kept by the
        // constructor.
        preferenceManager = new SharedPreferenceManager(context);
        getIDS();

        return root;
    }

    /**
     * Each lookup returns null if fragment_me lacks that id.
     */
    private void getIDS() {
        rlMyAddress = root.findViewById(R.id.rlMyAddress);
        rlMyOrders = root.findViewById(R.id.rlMyOrders);
        rlMyCart = root.findViewById(R.id.rlMyCart);
        rlMyNotification = root.findViewById(R.id.rlMyNotification);
        rlHelp = root.findViewById(R.id.rlHelp);
        rlContactUs = root.findViewById(R.id.rlContactUs);
        rlRateUs = root.findViewById(R.id.rlRateUs);
        rlShare = root.findViewById(R.id.rlShare);
        rlLogout = root.findViewById(R.id.rlLogout);
        txtCircle = root.findViewById(R.id.txtCircle);
        txtemail = root.findViewById(R.id.txtemail);
        txtName = root.findViewById(R.id.txtName);
        txtPhoneNo = root.findViewById(R.id.txtPhoneNo);
    }
}
