/*
 * Shared parent of the app's screens. It creates the preference manager before a subclass's
 * onCreate body runs, and it posts web API calls off the UI thread through HttpUtility, handing
 * the parsed answer back on the UI thread. It also stores the signed-in member's fields.
 * Subclasses call super.onCreate first so that prefManager exists before postRequest or saveMember
 * use it.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shakdwipiyabrahmin.Objects.MemberObject;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;
import com.example.shakdwipiyabrahmin.Utils.Constants;
import com.example.shakdwipiyabrahmin.Utils.HttpUtility;
import com.example.shakdwipiyabrahmin.Utils.SharedPreferenceManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {

    /**
     * Public so that tests can seed and read preferences through a screen; it stays null until
     * onCreate runs.
     */
    public SharedPreferenceManager prefManager;

    /** Gets the server's answer, parsed, on the UI thread. */
    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new SharedPreferenceManager(this);
    }

    /**
     * Posts params to a web API call as SplashActivity does: a progress dialog while the request
     * runs on a thread, then the first line of the answer parsed with Gson on the UI thread.
     */
    protected <T> void postRequest(final String api, final HashMap<String, String> params,
                                   final Class<T> parserClass, final ResponseListener<T> listener) {
        // Indeterminate and shown before the thread starts; it is dismissed only on the UI thread,
        // once the request has finished or failed.
        final ProgressDialog pDialog = ProgressDialog.show(this, null, "Loading...", true);
        new Thread() {
            @Override
            public void run() {
                String response = null;
                try {
                    HttpUtility.sendPostRequest(Constants.BASE_URL + api, params);
                    // Only the first line is used, so a JSON answer must sit on one line; an empty
                    // body leaves response null and ends in the alert.
                    String[] lines = HttpUtility.readMultipleLinesRespone();
                    if (lines.length > 0) {
                        response = lines[0];
                    }
                } catch (IOException ex) {
                    System.out.println("Response: " + ex.getMessage());
                } finally {
                    // Runs on success and failure alike, so the shared static connection is
                    // released before the next request.
                    HttpUtility.disconnect();
                }
                final String mResponce = response;
                runOnUiThread(new Runnable() {
                    public void run() {
                        pDialog.dismiss();
                        // A null answer covers both an IOException and an empty body; the listener
                        // is never called then, so subclasses need not check for null.
                        if (mResponce == null) {
                            CommonMethod.showAlert("Could not reach the server.", BaseActivity.this);
                        } else {
                            listener.onResponse(new Gson().fromJson(mResponce, parserClass));
                        }
                    }
                });
            }
        }.start();
    }

    /** Keeps the signed-in member under the keys that MyProfileActivity reads. */
    protected void saveMember(MemberObject member) {
        // connectDB creates the editor that the setters write to, and nothing is stored until
        // closeDB commits.
        prefManager.connectDB();
        prefManager.setString("member_id", member.member_id);
        prefManager.setString("name", member.name);
        prefManager.setString("email", member.email);
        prefManager.setString("mobile_no", member.mobile_no);
        prefManager.setString("photo", member.photo);
        prefManager.closeDB();
    }
}
