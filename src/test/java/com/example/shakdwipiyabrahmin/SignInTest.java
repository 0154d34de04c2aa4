/*
 * Drives the sign-in, code-check and registration screens in Robolectric and checks what they
 * store and which screen they open next. Each step reaches the server from a request thread. The
 * tests therefore wait through the TestSupport helpers instead of asserting right after a click.
 * The tests expect the server to know 9876543210 as member 1, Ramesh Mishra, and to accept the
 * code 1234. Registration tests use a fresh number each run, so the server's earlier records don't
 * turn them into "already registered".
 */
package com.example.shakdwipiyabrahmin;

import static com.example.shakdwipiyabrahmin.TestSupport.alertMessage;
import static com.example.shakdwipiyabrahmin.TestSupport.nextStarted;
import static com.example.shakdwipiyabrahmin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.shakdwipiyabrahmin.Activities.DashboardActivity;
import com.example.shakdwipiyabrahmin.Activities.MainActivity;
import com.example.shakdwipiyabrahmin.Activities.RegisterActivity;
import com.example.shakdwipiyabrahmin.Activities.VerifyOTPActivity;
import com.example.shakdwipiyabrahmin.Parser.LoginParser;
import com.example.shakdwipiyabrahmin.Utils.Constants;
import com.example.shakdwipiyabrahmin.Utils.HttpUtility;
import com.example.shakdwipiyabrahmin.Utils.SharedPreferenceManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Builds and resumes a new sign-in screen, enters the number and taps login. It returns the
     * screen so the caller can wait for the next started activity or for an alert.
     */
    private Activity signIn(String mobile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.edtMobile)).setText(mobile);
        main.findViewById(R.id.btnLogin).performClick();
        return main;
    }

    /**
     * Reads one stored value through a fresh manager. connectDB has to come before getString, and
     * closeDB releases the store again.
     */
    private String stored(Activity activity, String key) {
        SharedPreferenceManager prefs = new SharedPreferenceManager(activity);
        prefs.connectDB();
        String value = prefs.getString(key);
        prefs.closeDB();
        return value;
    }

    /**
     * Fills in the form, always picks female and submits. The intent lets a caller pass flags such
     * as isAddFamily.
     */
    private RegisterActivity register(Intent intent, String name, String mobile) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) register.findViewById(R.id.edtName)).setText(name);
        ((EditText) register.findViewById(R.id.edtMobile)).setText(mobile);
        register.findViewById(R.id.rbFemale).performClick();
        register.findViewById(R.id.btnSubmit).performClick();
        return register;
    }

    private static String newMobile() {
        // Keeps the last nine digits of the clock behind a 7, zero-padded: 123456789 gives
        // "7123456789" and 42 gives "7000000042".
        return String.format("7%09d", System.nanoTime() % 1000000000L);
    }

    @Test
    public void knownNumberStoresMemberAndAsksForCode() {
        Activity main = signIn("9876543210");
        Intent next = nextStarted(main);
        assertEquals(VerifyOTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", next.getStringExtra("Mobile"));
        assertEquals("1", stored(main, "member_id"));
        assertEquals("Ramesh Mishra", stored(main, "name"));
        assertEquals("ramesh@example.com", stored(main, "email"));
        // A member without a photo leaves that key unset.
        assertNull(stored(main, "photo"));
    }

    @Test
    public void unknownShortOrEmptyNumberShowsAlert() {
        // Each sign-in builds a new screen, and alertMessage returns only a showing alert. The
        // three cases run in turn: unknown to the server, too short for the local check, then
        // empty.
        signIn("9000000000");
        assertEquals("This mobile number is not registered.", alertMessage());
        signIn("98765");
        assertEquals("Please enter valid mobile number", alertMessage());
        signIn("");
        assertEquals("Please enter mobile number", alertMessage());
    }

    @Test
    public void codeIsCheckedBeforeSigningIn() {
        Intent intent = new Intent().putExtra("Mobile", "9876543210");
        VerifyOTPActivity verify = Robolectric.buildActivity(VerifyOTPActivity.class, intent).setup().get();
        EditText code = verify.findViewById(R.id.edtverifyCode);
        verify.findViewById(R.id.btnDone).performClick();
        assertEquals("Please enter OTP", alertMessage());
        code.setText("12");
        verify.findViewById(R.id.btnDone).performClick();
        assertEquals("Please enter Valid OTP", alertMessage());
        code.setText("9999");
        verify.findViewById(R.id.btnDone).performClick();
        // A wrong code gives a toast, not an alert, and the next line checks that no screen was
        // started.
        assertEquals("OTP does not match.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());

        code.setText("1234");
        verify.findViewById(R.id.btnDone).performClick();
        assertEquals(DashboardActivity.class.getName(), nextStarted(verify).getComponent().getClassName());
        // The activity's own manager must be connected before it can be read.
        verify.prefManager.connectDB();
        assertTrue(verify.prefManager.getBoolean("IsLogin"));
    }

    @Test
    public void newMemberRegistersThenSignsIn() {
        String mobile = newMobile();
        RegisterActivity register = register(new Intent(), "Meera Tiwari", mobile);
        Intent next = nextStarted(register);
        assertEquals(VerifyOTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("Mobile"));
        assertEquals("Meera Tiwari", stored(register, "name"));

        // Signing in with the number just registered shows that the server kept the new member.
        Activity main = signIn(mobile);
        assertEquals(mobile, nextStarted(main).getStringExtra("Mobile"));

        // Registering that number a second time must now be refused.
        register(new Intent(), "Meera Tiwari", mobile);
        assertEquals("This mobile number is already registered.", alertMessage());
    }

    @Test
    public void familyMemberGetsSignedInMemberAsParent() throws Exception {
        // Signs in as member 1 first, so the registration that follows has a signed-in member to
        // use as parent. nextStarted waits for that sign-in to finish and takes its intent off the
        // queue.
        Activity main = signIn("9876543210");
        nextStarted(main);
        String mobile = newMobile();
        RegisterActivity register = register(new Intent().putExtra("isAddFamily", true), "Ravi Mishra", mobile);
        // On the add-family path the register screen finishes itself instead of opening code
        // verification, as the last assertion checks.
        waitFor(register::isFinishing);
        assertEquals("Registered successfully.", ShadowToast.getTextOfLatestToast());

        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        params.put("mobile_no", mobile);
        // Asks the server directly on the test thread. The first response line is the member's
        // JSON.
        HttpUtility.sendPostRequest(Constants.BASE_URL + Constants.login, params);
        LoginParser member = new Gson().fromJson(HttpUtility.readMultipleLinesRespone()[0], LoginParser.class);
        // Parent 1 is the member_id stored by the sign-in above, and female comes from the radio
        // button that register always taps.
        assertEquals("1", member.data.parent_id);
        assertEquals("female", member.data.gender);
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
