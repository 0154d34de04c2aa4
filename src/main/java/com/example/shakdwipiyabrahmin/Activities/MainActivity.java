/*
 * Sign-in screen. The entered mobile number is checked locally, then posted to the login call. On
 * success the returned member is saved and VerifyOTPActivity is started with the number; the
 * register link opens RegisterActivity.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.shakdwipiyabrahmin.Parser.LoginParser;
import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;
import com.example.shakdwipiyabrahmin.Utils.Constants;

import java.util.HashMap;

public class MainActivity extends BaseActivity {

    private EditText edtMobile;
    private Button btnLogin;
    private TextView txtRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        getIds();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is trimmed before checking, so surrounding spaces pass; the empty
                // case gets its own message before the format check.
                String mobile = edtMobile.getText().toString().trim();
                if (mobile.equals("")) {
                    CommonMethod.showAlert("Please enter mobile number", MainActivity.this);
                } else if (!mobile.matches("\\d{10}")) {
                    CommonMethod.showAlert("Please enter valid mobile number", MainActivity.this);
                } else {
                    login(mobile);
                }
            }
        });
        txtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, RegisterActivity.class));
            }
        });
    }

    /**
     * The params always carry the app token and the trimmed, already validated number.
     */
    private void login(final String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        params.put("mobile_no", mobile);
        postRequest(Constants.login, params, LoginParser.class, new ResponseListener<LoginParser>() {
            @Override
            public void onResponse(LoginParser loginParser) {
                if (loginParser.responsecode.equals("200")) {
                    // The member is stored before VerifyOTPActivity starts, so screens opened
                    // later read this member from preferences. The number passed on is the one
                    // typed, not the server's.
                    saveMember(loginParser.data);
                    Intent intent = new Intent(MainActivity.this, VerifyOTPActivity.class);
                    intent.putExtra("Mobile", mobile);
                    startActivity(intent);
                } else {
                    // Any code other than "200" shows the server's message and stays on this
                    // screen.
                    CommonMethod.showAlert(loginParser.responsemessage, MainActivity.this);
                }
            }
        });
    }

    private void getIds() {
        edtMobile = findViewById(R.id.edtMobile);
        btnLogin = findViewById(R.id.btnLogin);
        txtRegister = findViewById(R.id.txtRegister);
    }
}
