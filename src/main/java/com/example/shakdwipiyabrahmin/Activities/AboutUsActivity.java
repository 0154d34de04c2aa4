/*
 * Static about screen whose only behaviour is the back arrow: tapping ivBack finishes the activity
 * and returns to the screen that started it, which MyProfileActivity's About Us row does.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.shakdwipiyabrahmin.R;

public class AboutUsActivity extends BaseActivity {

    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getSupportActionBar().hide();
        ivBack = findViewById(R.id.ivBack);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
