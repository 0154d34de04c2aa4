/*
 * Robolectric tests of the member and business lists against the server's answers. Each test waits
 * for the list's adapter and lays out the list to get a row, then checks the row's text or the
 * intent that a click starts. They expect particular server data, e.g. Ramesh Mishra as the first
 * head with id "1" and a family of Sunita and Amit Mishra.
 */
package com.example.shakdwipiyabrahmin;

import static com.example.shakdwipiyabrahmin.TestSupport.alertMessage;
import static com.example.shakdwipiyabrahmin.TestSupport.nextStarted;
import static com.example.shakdwipiyabrahmin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shakdwipiyabrahmin.Activities.BusinessActivity;
import com.example.shakdwipiyabrahmin.Activities.MembersListActivity;
import com.example.shakdwipiyabrahmin.Activities.MembersListChildActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    /** The screen's list row at position, once the server's answer is listed. */
    private View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter is set only after postRequest's thread answers and posts back to the UI
        // thread, so the row cannot be read before that.
        waitFor(() -> list.getAdapter() != null);
        // A fixed 1080 by 4000 pixel layout makes the RecyclerView create and bind view holders;
        // without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent click(Activity screen, View row, int id) {
        row.findViewById(id).performClick();
        return nextStarted(screen);
    }

    @Test
    public void membersListShowsHeadsAndOpensTheirFamily() {
        MembersListActivity members = Robolectric.buildActivity(MembersListActivity.class).setup().get();
        View first = row(members, 0);
        assertEquals("Ramesh Mishra", text(first, R.id.txtName));
        assertEquals("SWB1", text(first, R.id.txtCode));
        assertEquals("Kavita Pathak", text(row(members, 1), R.id.txtName));

        // Tapping the row body opens the family screen with the head's member_id as userId, which
        // MembersListChildActivity posts as member_id.
        Intent family = click(members, first, R.id.lytMainDetail);
        assertEquals(MembersListChildActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("1", family.getStringExtra("userId"));
        assertEquals("0", family.getStringExtra("parent_id"));

        // The intent from the click is reused, so the child screen gets the same userId.
        MembersListChildActivity child = Robolectric.buildActivity(MembersListChildActivity.class, family).setup().get();
        assertEquals("Sunita Mishra", text(row(child, 0), R.id.txtName));
        assertEquals("Amit Mishra", text(row(child, 1), R.id.txtName));
        // Family rows use MembersListAdapter too, so Call works the same there.
        assertEquals("tel:9876543211", click(child, row(child, 0), R.id.txtCall).getDataString());
    }

    @Test
    public void memberWithNoFamilyShowsServerMessage() {
        // Member 4 has no family, so the call answers with a code other than "200" and the screen
        // shows the server's message instead of a list.
        Intent intent = new Intent().putExtra("userId", "4").putExtra("parent_id", "0");
        Robolectric.buildActivity(MembersListChildActivity.class, intent).setup();
        assertEquals("No family members found.", alertMessage());
    }

    @Test
    public void rowLinksCarryTheMembersData() {
        MembersListActivity members = Robolectric.buildActivity(MembersListActivity.class).setup().get();
        View first = row(members, 0);
        Intent call = click(members, first, R.id.txtCall);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9876543210", call.getDataString());
        Intent sms = click(members, first, R.id.txtSMS);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS address gets the +91 prefix, while the dial number does not.
        assertEquals("smsto:+919876543210", sms.getDataString());
        // The e-mail link is wrapped, so its inner intent is taken from EXTRA_INTENT before the
        // address is read.
        Intent email = click(members, first, R.id.txtEmail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ramesh@example.com", email.getData().getSchemeSpecificPart());
        Intent locate = click(members, first, R.id.txtLocate);
        assertEquals(Intent.ACTION_VIEW, locate.getAction());
        // Locate passes the member's address as the daddr query parameter.
        assertEquals("12 Station Road, Gaya", locate.getData().getQueryParameter("daddr"));
    }

    @Test
    public void businessShowsServerCategories() {
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        assertEquals("Doctors", text(row(business, 0), R.id.txtCategoryName));
        assertEquals("Clinics and hospitals", text(row(business, 0), R.id.txtDescription));
        assertEquals("Shops", text(row(business, 2), R.id.txtCategoryName));
    }
}
