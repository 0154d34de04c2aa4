/*
 * Covers the splash screen's version check. When the versions match, the splash opens sign-in, or
 * the dashboard once IsLogin is stored as true. When the app reports another version, the splash
 * shows a force-update dialog whose button opens the store page. A failed check or an unreachable
 * server shows an alert. That last test routes every HTTP request through a local server that acts
 * as a proxy. It restores the default proxy selector afterwards.
 */
package com.example.shakdwipiyabrahmin;

import static com.example.shakdwipiyabrahmin.TestSupport.alertMessage;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The application context reads and writes the same preference store the splash screen reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sameVersionOpensSignInOrDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        SharedPreferenceManager prefs = new SharedPreferenceManager(context);
        prefs.connectDB();
        // Set between the two launches, so only the second splash sees a signed-in user.
        prefs.setBoolean("IsLogin", true);
        prefs.closeDB();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void otherVersionShowsForceUpdate() {
        // Changes the version name the package manager reports for this app, so it no longer
        // matches the version the check compares against.
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for a dialog that holds btnNow, not merely for any dialog, because a progress
        // dialog can be the latest one while the check is still running.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnNow) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNow).performClick();
        Intent store = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.shakdwipiyabrahmin", store.getDataString());
    }

    @Test
    public void failedVersionCheckSaysSo() throws IOException {
        // Port 0 lets the system pick a free port, which is read back afterwards.
        HttpServer api = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        api.createContext("/", exchange -> {
            // Every request, whatever its path, gets this JSON with responsecode 201. The body
            // length is sent as the content length.
            byte[] body = "{\"responsecode\":\"201\",\"responsemessage\":\"Version check failed.\"}\n"
                    .getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        api.start();
        int port = api.getAddress().getPort();
        // Saved so the finally block can restore it, and later tests are not sent to a stopped
        // proxy.
        ProxySelector normal = ProxySelector.getDefault();
        try {
            sendThrough(port);
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals("Version check failed.", alertMessage());

            // Dismissed because alertMessage accepts any showing alert, and otherwise it would
            // return this one again at once.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            // Once the proxy is stopped, the next launch's request cannot connect.
            api.stop(0);
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals("Could not reach the server.", alertMessage());
        } finally {
            ProxySelector.setDefault(normal);
            // Stops the server even when an assertion failed before the stop above.
            api.stop(0);
        }
    }

    /** Sends the app's requests to a proxy on this port, which answers them or, once closed, fails them. */
    private static void sendThrough(int port) {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI goes to the one local proxy, whatever its host.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", port)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }
}
