/*
 * Lists business categories. onCreate posts the business list call with only the app token, and a
 * "200" answer fills the vertical RecyclerView through BusinessListAdapter. Any other code shows
 * the server's message in an alert and leaves the list empty.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shakdwipiyabrahmin.Adapters.BusinessListAdapter;
import com.example.shakdwipiyabrahmin.Parser.BusinessListParser;
import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;
import com.example.shakdwipiyabrahmin.Utils.Constants;

import java.util.HashMap;

/**
 * The business categories that the business list call returns.
 */
public class BusinessActivity extends BaseActivity {

    private ImageView ivBack;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        getSupportActionBar().hide();
        ivBack = findViewById(R.id.ivBack);
        recyclerView = findViewById(R.id.recyclerView);

        // The layout manager is set before the request, so rows can be laid out as soon as the
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        postRequest(Constants.businesslist, params, BusinessListParser.class, new ResponseListener<BusinessListParser>() {
            @Override
            public void onResponse(BusinessListParser businessListParser) {
                // responsecode is compared as the string "200". postRequest builds the parser only
                // when the server answered, so this runs on the UI thread with a non-null parser.
                if (businessListParser.responsecode.equals("200")) {
                    recyclerView.setAdapter(new BusinessListAdapter(BusinessActivity.this, businessListParser));
                } else {
                    CommonMethod.showAlert(businessListParser.responsemessage, BusinessActivity.this);
                }
            }
        });
    }
}
