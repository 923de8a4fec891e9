/*
 * Checks the phone-number list screen, which picks its list from the id_act extra and takes its
 * title from the titel extra. List 3 filters by the text typed in the search field and copies an
 * entry's code on click. List 2 has no search field, and launching with no extras shows a
 * five-entry default list.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Numbers_interestTest {

    static Numbers_interest open(int idAct) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Numbers_interest.class)
                .putExtra("id_act", idAct).putExtra("titel", "أرقام تهمك");
        return Robolectric.buildActivity(Numbers_interest.class, intent).setup().get();
    }

    @Test
    public void mobileListFiltersAndCopiesTheCode() {
        Numbers_interest activity = open(3);
        ListView list = activity.findViewById(R.id.bank_list);
        // List 3 starts with six entries.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("أرقام تهمك", activity.getTitle().toString());

        ((EditText) activity.findViewById(R.id.pan_text)).setText("سبأ");
        // The idle lets the filter, which runs after the text change, update the adapter before it
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the single remaining entry copies its code, 71, to the clipboard.
        assertEquals("71", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((EditText) activity.findViewById(R.id.pan_text)).setText("لا شيء");
        shadowOf(Looper.getMainLooper()).idle();
        // Text that matches nothing empties the list.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void provincesListHasNoSearchAndBanksAreTheDefault() {
        Numbers_interest provinces = open(2);
        assertEquals(23, ((ListView) provinces.findViewById(R.id.bank_list)).getAdapter().getCount());
        // List 2 holds 23 entries with the search card hidden.
        assertEquals(View.GONE, provinces.findViewById(R.id.card_pan_view).getVisibility());

        // With no id_act extra, the screen falls back to the bank list of five entries.
        Numbers_interest banks = Robolectric.buildActivity(Numbers_interest.class).setup().get();
        assertEquals(5, ((ListView) banks.findViewById(R.id.bank_list)).getAdapter().getCount());
    }
}
