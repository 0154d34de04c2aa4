/*
 * Sets up a search screen. onCreateView inflates fragment_search, and getIds then builds a
 * preference manager on the application context and looks up the views. It gives the result list a
 * vertical layout with dividers and adds three listeners. Together these keep the clear cross in
 * step with the search field: it shows from three typed characters, hides when the field empties,
 * and empties the field when tapped. The keyboard's search action is consumed here, and every
 * other action is left to the default handling.
 */
package com.example.shakdwipiyabrahmin.Fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shakdwipiyabrahmin.Activities.DashboardActivity;
import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.SharedPreferenceManager;

@SuppressLint("ValidFragment")
public class SearchFragment extends Fragment {
    private EditText edtSearch;
    private RecyclerView rcvSearch;
    private ProgressBar progress_loading;
    private ImageView ivCross;
    private SharedPreferenceManager preferenceManager;
    private String mResponce;
    private View root;
    private TextView txtNoSearch;

    @SuppressLint("ValidFragment")
    public SearchFragment(DashboardActivity dashboardActivity) {

    }


    /**
     * The API 23 requirement carries over from getIds, which onCreateView calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_search, container, false);
        getIds();

        return root;
    }

    /**
     * android.app.Fragment.getContext(), used below, exists only from API 23, so the method is
     * marked for Android M and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getIds() {
        // getActivity() is non-null here only because this runs from onCreateView, while the
        // fragment is attached. The application context outlives the fragment.
        preferenceManager = new SharedPreferenceManager(getActivity().getApplicationContext());
        rcvSearch = root.findViewById(R.id.rcvSearch);
        edtSearch = root.findViewById(R.id.edtSearch);
        progress_loading = root.findViewById(R.id.progress_loading);
        txtNoSearch = root.findViewById(R.id.txtNoSearch);
        ivCross = root.findViewById(R.id.ivCross);
        // The manager's default orientation is vertical, and the divider below takes the same
        // orientation so its lines fall between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcvSearch.setLayoutManager(linearLayoutManager);
        rcvSearch.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rcvSearch.getContext(),
                linearLayoutManager.getOrientation());
        rcvSearch.addItemDecoration(dividerItemDecoration);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's whole length counts, as for the search key: 3 characters or more
                // show the cross, and an empty field hides it.
                if (s.length() >= 3) {
                    ivCross.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    // Lengths 1 and 2 match neither branch, so the cross keeps its last state.
                    // Typing "ab" after clearing leaves it hidden, and deleting "abcd" down to
                    // "ab" leaves it shown.
                    ivCross.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, so the keyboard's default handling
                // does not run for it. Any other action returns false and falls through to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // This uses the same three-character threshold as the text watcher: "abc"
                    // shows the cross, and "ab" leaves it as it was.
                    if (edtSearch.getText().toString().length() >= 3) {
                        ivCross.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires onTextChanged with an empty text, which already hides the cross.
                edtSearch.setText("");
                ivCross.setVisibility(View.GONE);
            }
        });
    }
}
