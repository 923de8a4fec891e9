package com.lorbera.yementelphone.New_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltevex.yementelphone.New_style.ActServices;
import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The company's Services and Bundles tabs, from the database stand-in, and the service screen a row opens. */
@RunWith(RobolectricTestRunner.class)
public class CompanyListsTest {

    /**
     * Resets the in-memory database after each test so rows read here never depend on an earlier
     * test's writes.
     */
    @After
    public void resetDatabase() {
        MemoryDatabase.reset();
    }

    /**
     * Measuring and laying out at 480x1600 makes the list create and bind its child views. Without
     * this, getChildAt returns null and no row can be read or clicked.
     */
    static RecyclerView list(View page, int id) {
        RecyclerView rv = page.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next activity the company screen started and fails if it is not ActServices. It
     * then builds that screen with the same intent, so the extras chosen by the clicked row reach
     * the form.
     */
    static ActServices follow(HomeCompnys a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActServices.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActServices.class, next).setup().get();
    }

    @Test
    public void serviceRowOpensItsFormWhichRefusesAnEmptyNumberAndDialsTheComposedCode() {
        HomeCompnys a = HomeCompnysTest.open(HomeCompnysTest.company(1, R.style.SBA_Theme, R.menu.sba_menu,
                R.drawable.iconsba, "شركة سبافون", "Sbafon"), 1);
        RecyclerView rv = list(HomeCompnysTest.page(a, 1), R.id.messagesList);
        assertEquals(3, rv.getAdapter().getItemCount());
        // getChildAt(1) is the second laid-out child. It matches adapter position 1 only because
        // the freshly laid-out list is not scrolled.
        View row = rv.getChildAt(1);
        assertEquals("تحويل رصيد", text(row, R.id.tv));
        row.findViewById(R.id.cardView).performClick();
        ActServices s = follow(a);
        assertEquals("تحويل جزء من رصيدك الى رقم اخر", text(s.getWindow().getDecorView(), R.id.t1));

        // With the number field empty, the submit button must start nothing and put the addnum
        // string on editText as its error.
        s.findViewById(R.id.b1).performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals(s.getString(R.string.addnum), ((EditText) s.findViewById(R.id.editText)).getError().toString());

        ((EditText) s.findViewById(R.id.editText)).setText("777123456");
        ((EditText) s.findViewById(R.id.editText2)).setText("500");
        ((EditText) s.findViewById(R.id.editText3)).setText("1234");
        // The dial string shown below is built from the prefix *151*, then editText3 (1234), then
        // editText (777123456), then editText2 (500), each separated by "*". It ends with "#",
        // which appears as %23 in the data string.
        s.findViewById(R.id.b1).performClick();
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*151*1234*777123456*500%23", dial.getDataString());
    }

    @Test
    public void bundleTabsListTheNormalAndCustomPackagesAndABundleDialsBothItsCodes() {
        HomeCompnys a = HomeCompnysTest.open(HomeCompnysTest.company(1, R.style.SBA_Theme, R.menu.sba_menu,
                R.drawable.iconsba, "شركة سبافون", "Sbafon"), 2);
        View page = HomeCompnysTest.page(a, 2);
        // Both bundle lists sit on the same page: messagesList holds the normal bundles and
        // messagesList2 the custom ones.
        RecyclerView normal = list(page, R.id.messagesList);
        assertEquals(2, normal.getAdapter().getItemCount());
        assertEquals("فورجي الشهرية", text(normal.getChildAt(0), R.id.tv));
        // The second normal bundle hides its tv2 field, so a row may lack that value without
        // breaking the list.
        assertEquals(View.GONE, normal.getChildAt(1).findViewById(R.id.tv2).getVisibility());
        RecyclerView custom = list(page, R.id.messagesList2);
        assertEquals(1, custom.getAdapter().getItemCount());
        // The custom-bundle heading is visible here because the custom list has a row.
        assertEquals(View.VISIBLE, page.findViewById(R.id.te_custom_pakej).getVisibility());
        assertEquals("باقة الطلاب", text(custom.getChildAt(0), R.id.tv));

        normal.getChildAt(0).findViewById(R.id.cardView).performClick();
        ActServices s = follow(a);
        // b1 and b2 each start their own dial intent with a different code for the same bundle.
        // Each is read right after its click, so they come out in order.
        s.findViewById(R.id.b1).performClick();
        assertEquals("tel:*444*1%23", shadowOf(s).getNextStartedActivity().getDataString());
        s.findViewById(R.id.b2).performClick();
        assertEquals("tel:*444*0%23", shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void aBundleTabWithNoRowsLeavesNoLoadingDialogShowing() {
        // Company 3, on pager page 3, has no bundle rows in the data, which exercises the
        // empty-load path.
        HomeCompnys a = HomeCompnysTest.open(HomeCompnysTest.company(3, R.style.MTN_Theme, R.menu.mtn_menu,
                R.drawable.iconmtn, "شركة ام تي ان", "MTN"), 3);
        assertEquals(0, list(HomeCompnysTest.page(a, 3), R.id.messagesList).getAdapter().getItemCount());
        // Every dialog shown during the test must be closed by now, so a loading dialog still up
        // after the empty load fails the test. If no dialog was shown, the loop passes trivially.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
    }
}
