/*
 * Shows a member list from one of two calls. onCreate sets up the list and calls getMembers, which
 * builds the params. showMembers posts them, then puts MembersListAdapter on the list for a "200"
 * answer or shows the server's message otherwise. Subclasses change the call and params by
 * overriding getMembers, which runs from inside onCreate.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shakdwipiyabrahmin.Adapters.MembersListAdapter;
import com.example.shakdwipiyabrahmin.Parser.MemberListParser;
import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;
import com.example.shakdwipiyabrahmin.Utils.Constants;

import java.util.HashMap;

/**
 * The member directory: the family heads that the member list call returns.
 */
public class MembersListActivity extends BaseActivity {

    private ImageView ivBack;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        getSupportActionBar().hide();
        getIds();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Called last in onCreate, after the views and layout manager exist, because the answer
        // sets the adapter on recyclerView.
        getMembers();
    }

    /**
     * Overridden by MembersListChildActivity; here the call takes only the token and returns the
     * list of heads.
     */
    protected void getMembers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        showMembers(Constants.memberlist, params);
    }

    /** Posts the call and lists the members it returns, or shows the server's message. */
    protected void showMembers(String api, HashMap<String, String> params) {
        // api is a call name from Constants, which postRequest appends to BASE_URL.
        postRequest(api, params, MemberListParser.class, new ResponseListener<MemberListParser>() {
            @Override
            public void onResponse(MemberListParser memberListParser) {
                if (memberListParser.responsecode.equals("200")) {
                    recyclerView.setAdapter(new MembersListAdapter(MembersListActivity.this, memberListParser));
                } else {
                    CommonMethod.showAlert(memberListParser.responsemessage, MembersListActivity.this);
                }
            }
        });
    }

    private void getIds() {
        ivBack = findViewById(R.id.ivBack);
        recyclerView = findViewById(R.id.recyclerView);
    }
}
