/*
 * Collects a member's details, checks the name and mobile number, and posts them to the register
 * call. parent_id ties the new record to a family: it is "0" for a new member, or the signed-in
 * member's stored member_id when the screen was started with isAddFamily. A new member is saved
 * and sent to VerifyOTPActivity; a family member only gets a toast, and the screen closes.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.example.shakdwipiyabrahmin.Parser.RegisterParser;
import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;
import com.example.shakdwipiyabrahmin.Utils.Constants;

import java.util.HashMap;

/**
 * Registers a new member, or, with the extra "isAddFamily", a family member of the signed-in one.
 */
public class RegisterActivity extends BaseActivity {

    private EditText edtName, edtEmail, edtMobile, edtDob, edtBloodGroup, edtGotra,
            edtMaritalStatus, edtProfession, edtAddress;
    private RadioButton rbMale;
    private Button btnSubmit;
    private ImageView ivBack;
    private boolean isAddFamily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getSupportActionBar().hide();
        getIds();

        // A missing extra means a fresh registration, as when MainActivity opens this screen.
        isAddFamily = getIntent().getBooleanExtra("isAddFamily", false);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name and mobile number are checked; the other fields may be empty and
                // are sent as empty strings.
                if (text(edtName).equals("")) {
                    CommonMethod.showAlert("Please enter name", RegisterActivity.this);
                } else if (!text(edtMobile).matches("\\d{10}")) {
                    CommonMethod.showAlert("Please enter valid mobile number", RegisterActivity.this);
                } else {
                    register();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void register() {
        // "0" is sent when registering a new member. With isAddFamily it becomes the member_id
        // that saveMember stored at sign-in, so "1" makes the new record one of member 1's family.
        String parentId = "0";
        if (isAddFamily) {
            // connectDB must run before getString, which reads the preferences that connectDB
            // loads.
            prefManager.connectDB();
            parentId = prefManager.getString("member_id");
            prefManager.closeDB();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        params.put("name", text(edtName));
        params.put("email", text(edtEmail));
        params.put("mobile_no", text(edtMobile));
        // Anything but the male button checked, including no choice at all, is sent as "female".
        params.put("gender", rbMale.isChecked() ? "male" : "female");
        params.put("dob", text(edtDob));
        params.put("blood_group", text(edtBloodGroup));
        params.put("gotra", text(edtGotra));
        params.put("maritial_status", text(edtMaritalStatus));
        params.put("profession_type", text(edtProfession));
        params.put("address", text(edtAddress));
        params.put("parent_id", parentId);
        postRequest(Constants.register, params, RegisterParser.class, new ResponseListener<RegisterParser>() {
            @Override
            public void onResponse(RegisterParser registerParser) {
                if (!registerParser.responsecode.equals("200")) {
                    CommonMethod.showAlert(registerParser.responsemessage, RegisterActivity.this);
                } else if (isAddFamily) {
                    Toast.makeText(RegisterActivity.this, registerParser.responsemessage, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // The new member replaces any stored one, and the OTP screen gets the server's
                    // mobile_no. finish keeps Back from the OTP screen from returning to the
                    // filled form.
                    saveMember(registerParser.member_data);
                    Intent intent = new Intent(RegisterActivity.this, VerifyOTPActivity.class);
                    intent.putExtra("Mobile", registerParser.member_data.mobile_no);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Trims the input so that whitespace-only text counts as empty.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void getIds() {
        edtName = findViewById(R.id.edtName);
        edtEmail = findViewById(R.id.edtEmail);
        edtMobile = findViewById(R.id.edtMobile);
        rbMale = findViewById(R.id.rbMale);
        edtDob = findViewById(R.id.edtDob);
        edtBloodGroup = findViewById(R.id.edtBloodGroup);
        edtGotra = findViewById(R.id.edtGotra);
        edtMaritalStatus = findViewById(R.id.edtMaritalStatus);
        edtProfession = findViewById(R.id.edtProfession);
        edtAddress = findViewById(R.id.edtAddress);
        btnSubmit = findViewById(R.id.btnSubmit);
        ivBack = findViewById(R.id.ivBack);
    }
}
