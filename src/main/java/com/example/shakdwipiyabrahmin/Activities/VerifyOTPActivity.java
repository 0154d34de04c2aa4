/*
 * Second step of login: the user enters the code for the mobile number passed in the "Mobile"
 * extra. A 30-second CountDownTimer shows the remaining wait and then swaps the countdown label
 * for a Resend label. The Done button checks the entry for being empty, then for being too short,
 * then for an exact match. A match stores IsLogin as true and opens DashboardActivity, which is
 * also the flag SplashActivity uses on later launches.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;

public class VerifyOTPActivity extends BaseActivity {

    private TextView txtdisplay,btnDone,txtresend,txtresendSS;
    private EditText edtverifyCode;
    private ImageView ivBack;
    private String mobileNo,otp,mResponce;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        getSupportActionBar().hide();
        getIds();

        mobileNo=getIntent().getStringExtra("Mobile");
        txtdisplay.setText("+91"+mobileNo);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        // The timer runs for 30000 ms and ticks every 1000 ms. Its callbacks run on the main
        // thread, so they can update the views directly.
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so for example 12,400 ms left is shown as "Resend in
                // 12 Seconds".
                txtresendSS.setText("Resend in " + millisUntilFinished / 1000+" Seconds");
            }

            // Hides the countdown label and shows the Resend label in its place.
            public void onFinish() {
                txtresend.setText("Resend");
                txtresendSS.setVisibility(View.GONE);
                txtresend.setVisibility(View.VISIBLE);
            }
        }.start();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order. For example, an empty entry gets "Please enter OTP",
                // "12" gets "Please enter Valid OTP", and a five-character entry passes both
                // checks but fails the equality test and gets the mismatch toast.
                if (edtverifyCode.getText().toString().equals("")) {
                    CommonMethod.showAlert("Please enter OTP", VerifyOTPActivity.this);
                } else if (edtverifyCode.getText().toString().length()<4) {
                    CommonMethod.showAlert("Please enter Valid OTP", VerifyOTPActivity.this);
                } else {
                        // The entry is compared with a fixed literal, and only an exact match of
                        // the whole text logs the user in.
                        if (edtverifyCode.getText().toString().equals("1234")){
                            prefManager.connectDB();
                            // SplashActivity reads this flag and sends future launches straight to
                            // DashboardActivity.
                            prefManager.setBoolean("IsLogin",true);
                            prefManager.closeDB();
                            Intent intent = new Intent(VerifyOTPActivity.this,DashboardActivity.class);
                            startActivity(intent);
                            finish();
                            Toast.makeText(VerifyOTPActivity.this, "Login Successfully.", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(VerifyOTPActivity.this, "OTP does not match.", Toast.LENGTH_SHORT).show();
                        }
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Both helpers check pDialog for null, so they do nothing if it has not been created yet.
     */
    private void showProgressDialog() {
        if (pDialog != null) {
            pDialog.show();
        }
    }

    private void hideProgressDialog() {

        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    private void getIds() {
        txtdisplay=findViewById(R.id.txtdisplay);
        edtverifyCode=findViewById(R.id.edtverifyCode);
        btnDone=findViewById(R.id.btnDone);
        txtresend=findViewById(R.id.txtresend);
        txtresendSS=findViewById(R.id.txtresendSS);
        ivBack=findViewById(R.id.ivBack);
    }
}
