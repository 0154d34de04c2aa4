/*
 * Robolectric tests of the dashboard and profile screens. They click tabs and rows, then check
 * which fragment sits in frame_container or which activity was started next. Preferences are
 * seeded through SharedPreferenceManager before a screen is built, and dialogs are read back
 * through TestSupport and ShadowAlertDialog.
 */
package com.example.shakdwipiyabrahmin;

import static com.example.shakdwipiyabrahmin.TestSupport.alertMessage;
import static com.example.shakdwipiyabrahmin.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.shakdwipiyabrahmin.Activities.AboutUsActivity;
import com.example.shakdwipiyabrahmin.Activities.BusinessActivity;
import com.example.shakdwipiyabrahmin.Activities.DashboardActivity;
import com.example.shakdwipiyabrahmin.Activities.MainActivity;
import com.example.shakdwipiyabrahmin.Activities.MembersListActivity;
import com.example.shakdwipiyabrahmin.Activities.MyProfileActivity;
import com.example.shakdwipiyabrahmin.Activities.RegisterActivity;
import com.example.shakdwipiyabrahmin.Fragments.HomeFragment;
import com.example.shakdwipiyabrahmin.Fragments.MeFragment;
import com.example.shakdwipiyabrahmin.Fragments.NotificationFragment;
import com.example.shakdwipiyabrahmin.Fragments.SearchFragment;
import com.example.shakdwipiyabrahmin.Utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Idles the main looper first because DashboardActivity commits fragment transactions
     * asynchronously; without this the previous fragment would still be found.
     */
    private Fragment shown(DashboardActivity dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Compares only class names, so the intent's extras are not checked here.
     */
    private void open(MyProfileActivity profile, int row, Class<?> screen) {
        profile.findViewById(row).performClick();
        assertEquals(screen.getName(), nextStarted(profile).getComponent().getClassName());
    }

    @Test
    public void homeFirstThenEachTabShowsItsFragment() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Fragment home = shown(dashboard);
        assertTrue(home instanceof HomeFragment);
        // The home view pager must offer three pages.
        assertEquals(3, ((ViewPager) home.getView().findViewById(R.id.homeViewPager)).getAdapter().getCount());

        // Tabs are clicked in an order that leaves Home first, so each assertion proves that a
        // replace happened.
        dashboard.findViewById(R.id.txtSearch).performClick();
        assertTrue(shown(dashboard) instanceof SearchFragment);
        dashboard.findViewById(R.id.txtNotification).performClick();
        assertTrue(shown(dashboard) instanceof NotificationFragment);
        dashboard.findViewById(R.id.txtMe).performClick();
        assertTrue(shown(dashboard) instanceof MeFragment);
        dashboard.findViewById(R.id.txtHome).performClick();
        assertTrue(shown(dashboard) instanceof HomeFragment);
        dashboard.findViewById(R.id.txtProfile).performClick();
        assertEquals(MyProfileActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void searchCrossFollowsTheFieldsLength() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.txtSearch).performClick();
        View search = shown(dashboard).getView();
        EditText field = search.findViewById(R.id.edtSearch);
        View cross = search.findViewById(R.id.ivCross);

        // Traces the cross against the text length: it is hidden at two characters, shown at four,
        // still shown at three after one is deleted, and hidden again when the field is emptied.
        field.append("a");
        field.append("b");
        assertEquals(View.GONE, cross.getVisibility());
        field.append("c");
        field.append("d");
        assertEquals(View.VISIBLE, cross.getVisibility());
        field.getText().delete(3, 4);
        assertEquals(View.VISIBLE, cross.getVisibility());
        field.setText("");
        assertEquals(View.GONE, cross.getVisibility());

        // Tapping the cross must both clear the field and hide the cross.
        field.setText("abc");
        cross.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, cross.getVisibility());
    }

    @Test
    public void profileShowsMemberAndOpensEachRow() {
        // The values are stored under the keys saveMember writes, before the activity is built, so
        // its setup already finds them.
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.connectDB();
        prefs.setString("member_id", "1");
        prefs.setString("name", "Ramesh Mishra");
        prefs.setString("email", "ramesh@example.com");
        prefs.setString("mobile_no", "9876543210");
        prefs.closeDB();
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals("Ramesh Mishra", ((TextView) profile.findViewById(R.id.txtName)).getText().toString());
        assertEquals("ramesh@example.com", ((TextView) profile.findViewById(R.id.txtEmail)).getText().toString());
        assertEquals("9876543210", ((TextView) profile.findViewById(R.id.txtMobile)).getText().toString());

        open(profile, R.id.rlMembers, MembersListActivity.class);
        open(profile, R.id.rlBusiness, BusinessActivity.class);
        open(profile, R.id.rlAboutUs, AboutUsActivity.class);
        // Add family members opens the register form with isAddFamily set, which RegisterActivity
        // uses to send the signed-in member_id as parent_id.
        profile.findViewById(R.id.llAddFamilyMembers).performClick();
        Intent addFamily = nextStarted(profile);
        assertEquals(RegisterActivity.class.getName(), addFamily.getComponent().getClassName());
        assertTrue(addFamily.getBooleanExtra("isAddFamily", false));
        // Rows without a screen each show a "Coming Soon" alert instead of starting an activity.
        for (int row : new int[]{R.id.rlAddBusiness, R.id.rlNotification, R.id.rlContactUs, R.id.llFeedback, R.id.rlRateUs}) {
            profile.findViewById(row).performClick();
            assertEquals("Coming Soon", alertMessage());
        }

        // The About Us back arrow must finish that screen.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.ivBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutClearsSignInAndOpensSignInScreen() {
        // IsLogin is set after the screen is built, through its own public prefManager, so only
        // the logout path can clear it.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        profile.prefManager.connectDB();
        profile.prefManager.setBoolean("IsLogin", true);
        profile.prefManager.closeDB();

        profile.findViewById(R.id.rlLogout).performClick();
        // Logout asks for confirmation; only the positive button clears the flag and opens the
        // sign-in screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        // connectDB reloads the preferences before reading, since getBoolean reads what the last
        // connectDB loaded.
        profile.prefManager.connectDB();
        assertFalse(profile.prefManager.getBoolean("IsLogin"));
    }
}
