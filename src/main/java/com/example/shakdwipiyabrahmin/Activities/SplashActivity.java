/*
 * Runs at app start and checks the app's installed version name against the version the server
 * reports before routing anywhere. onCreate first records the installed versionName and then calls
 * checkAppVersion. That method shows a progress dialog on the UI thread, fetches the server
 * response on a background thread, and parses it back on the UI thread. A matching version leads,
 * after a one-second delay, to DashboardActivity or MainActivity depending on the stored IsLogin
 * flag. A different version opens a dialog that links to the store listing, and a non-200 response
 * shows the server's message.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.example.shakdwipiyabrahmin.Parser.AppVersionParser;
import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;
import com.example.shakdwipiyabrahmin.Utils.Constants;
import com.example.shakdwipiyabrahmin.Utils.HttpUtility;
import com.example.shakdwipiyabrahmin.Utils.SharedPreferenceManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds between a successful version match and the hand-off to the next
     * screen.
     */
    private static int SPLASH_TIME_OUT = 1000;
    private SharedPreferenceManager sharedPrefMgr;
    private boolean islogin = false;
    private String member_id="";
    /**
     * Filled by getCurrentVersion, which onCreate calls before checkAppVersion so that the
     * comparison has a value.
     */
    private String currentVersion;

    private String mResponce;
    private AppVersionParser appVersionParser;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPrefMgr = new SharedPreferenceManager(SplashActivity.this);

        getCurrentVersion();

        checkAppVersion();

    }

    private void checkAppVersion() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pDialog = ProgressDialog.show(SplashActivity.this, null, null, true);
                pDialog.setContentView(R.layout.progress_splash);
                pDialog.setMessage("Verifying..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
            }
        });


        // The network call runs off the main thread because Android throws
        // NetworkOnMainThreadException for network access on the UI thread. Only the parsing and
        // UI work are posted back with runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                try {

                    final String response = fetchAppVersion();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {

                                // If fetchAppVersion returned null, Gson yields null and reading
                                // responsecode throws. Malformed JSON also throws here, and both
                                // cases end in the catch block below, which shows the server
                                // alert.
                                Gson gson = new Gson();
                                appVersionParser = gson.fromJson(response,
                                        AppVersionParser.class);

                                // responsecode is compared as a string, so a numeric 200 only
                                // matches when the JSON parses into the string "200".
                                if (appVersionParser.responsecode.equals("200")) {

                                    // This is exact string equality with no ordering. For example,
                                    // a server value of "1.2" against an installed "1.2.0" shows
                                    // the update dialog even though the builds may be equivalent.
                                    if (appVersionParser.data.version_name.equals(currentVersion)){
                                        new Handler().postDelayed(new Runnable() {

                                            // After the delay, open the dashboard if logged in, otherwise the main screen
                                            @Override
                                            public void run() {
                                                // The login flag is read when the delay ends, not
                                                // when the check starts, so the route reflects the
                                                // state stored at that moment.
                                                prefManager.connectDB();
                                                islogin=prefManager.getBoolean("IsLogin");
                                                prefManager.closeDB();
                                                if (islogin){
                                                    Intent intent = new Intent(SplashActivity.this, DashboardActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }else{
                                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }

                                            }
                                        }, SPLASH_TIME_OUT);
                                    }else{
                                        showForceUpdateDialog();
                                    }

                                } else {
                                    // Any code other than "200" stops the app on the splash
                                    // screen, shows the server's message and never navigates.
                                    CommonMethod.showAlert(appVersionParser.responsemessage, SplashActivity.this);
                                }
                            } catch (Exception e) {
                                System.out.println("AppUpdateError=" + e.getMessage());
                                CommonMethod.showAlert("Could not reach the server.", SplashActivity.this);
                            }
                        }
                    });
                } catch (Exception e) {
                    System.out.println("Error" + e.getMessage());
                } finally {
                    pDialog.dismiss();
                }
            }
        }.start();
    }

    /**
     * Posts the token to the app-version endpoint and returns the first line of the reply. On an
     * IOException or an empty reply it returns the previous mResponce, which is null on the first
     * call.
     */
    private String fetchAppVersion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        System.out.println("param" + params);
        try {
            HttpUtility.sendPostRequest(Constants.BASE_URL+Constants.appversion, params);
            // Only element 0 is used, so the JSON is expected on a single line.
            String[] response = HttpUtility.readMultipleLinesRespone();
            if (response.length > 0) {
                mResponce = response[0];
                System.out.println("app_version_resp" + mResponce);
                return mResponce;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            System.out.println("Response: " + ex.getMessage());
        } finally {
            // The connection is closed in finally, so it is released on success, on an empty reply
            // and on failure alike.
            HttpUtility.disconnect();
        }
        return mResponce;
    }

    /**
     * Reads versionName from the app's own PackageInfo, with flags 0 because only the basic
     * package fields are needed.
     */
    public void getCurrentVersion(){
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersion = packageInfo.versionName;
    }

    /**
     * Offers the store listing for this package. The click handler does not navigate onward, so
     * the app stays on this screen.
     */
    public void showForceUpdateDialog(){
        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.setContentView(R.layout.force_update_dialog);
        Button btnNow = dialog.findViewById(R.id.btnNow);
        btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme opens this package's details page in the installed store app.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
