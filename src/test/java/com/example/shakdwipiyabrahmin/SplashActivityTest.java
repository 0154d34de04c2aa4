package com.example.shakdwipiyabrahmin;

import static com.example.shakdwipiyabrahmin.TestSupport.nextStarted;
import static com.example.shakdwipiyabrahmin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;


import com.example.shakdwipiyabrahmin.Activities.DashboardActivity;
import com.example.shakdwipiyabrahmin.Activities.MainActivity;
import com.example.shakdwipiyabrahmin.Activities.SplashActivity;
import com.example.shakdwipiyabrahmin.Utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sameVersionOpensSignInOrDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        SharedPreferenceManager prefs = new SharedPreferenceManager(context);
        prefs.connectDB();
        prefs.setBoolean("IsLogin", true);
        prefs.closeDB();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void otherVersionShowsForceUpdate() {
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnNow) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNow).performClick();
        Intent store = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.shakdwipiyabrahmin", store.getDataString());
    }
}
