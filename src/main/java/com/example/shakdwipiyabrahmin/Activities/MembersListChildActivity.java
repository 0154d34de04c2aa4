/*
 * Reuses MembersListActivity's screen but overrides getMembers so that it posts the child member
 * list call with the chosen member's id.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.os.Bundle;

import com.example.shakdwipiyabrahmin.Utils.Constants;

import java.util.HashMap;

/**
 * A member's family: the members whose parent_id is the "userId" that MembersListAdapter puts.
 * Its rows are MembersListAdapter's, so Call, SMS, e-mail and Locate work here too.
 */
public class MembersListChildActivity extends MembersListActivity {

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be read before super.onCreate, because that call runs getMembers, which puts userId
        // in the params.
        userId = getIntent().getStringExtra("userId");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getMembers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        params.put("member_id", userId);
        showMembers(Constants.childmemberlist, params);
    }
}
