/*
 * Lets tests wait for results that come from background request threads. waitFor polls a condition
 * for up to ten seconds. Each round runs 100 ms of the main looper's queued work, then sleeps 20
 * ms of real time so the request threads can progress. alertMessage and nextStarted both build on
 * waitFor.
 */
package com.example.shakdwipiyabrahmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper while the app's request threads talk to the stub server that Maven starts. */
public final class TestSupport {

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // If the condition is still false after ten seconds, the test fails with "timed out".
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the callbacks that request threads posted to the paused main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The message of the alert that is up, once one other than a progress dialog shows. */
    public static String alertMessage() {
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued, and get then removes it, so a later call waits for the
        // next started activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
