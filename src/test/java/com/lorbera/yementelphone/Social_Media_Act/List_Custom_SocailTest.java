/*
 * Opens List_Custom_Socail with a section child and a type filter, lays out its list, and checks
 * that only entries of that type are listed. It then follows one entry into Show_Socal_Madia. The
 * entry key and an id_act of 200 are passed on to the detail screen, which then shows the matching
 * name.
 */
package com.lorbera.yementelphone.Social_Media_Act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Social_Media_Act.ui.main.List_Custom_Socail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class List_Custom_SocailTest {

    /**
     * Runs both before and after each test, so data changed by one test cannot reach another.
     */
    @Before
    @After
    public void resetDatabase() {
        MemoryDatabase.reset();
    }

    @Test
    public void listsTheSectionsEntriesOfOneTypeAndOpensOne() {
        // The type extra filters the section: only entries of this type appear, which the two-name
        // assert checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_Custom_Socail.class)
                .putExtra("id_act", 1)
                .putExtra("Title", "قروبات واتس اب")
                .putExtra("child", "Group_For_WhtasUp")
                .putExtra("type", "تقنية")
                .putExtra("id_menu", R.menu.whts_menu)
                .putExtra("id_theme", R.style.whtsup_Theme);
        List_Custom_Socail screen = Robolectric.buildActivity(List_Custom_Socail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.messagesList);
        // A fixed measure and layout binds a holder for each row. Every row here has tv1, so
        // unlike the sectioned lists there are no ad rows to skip.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv1))
                    .getText().toString());
        }
        assertEquals(List.of("تقنية اليمن", "مبرمجون"), names);

        // Position 1 is the second listed name, whose key is w3.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("w3", open.getStringExtra("Key"));
        assertEquals(200, open.getIntExtra("id_act", 0));
        Show_Socal_Madia show = Robolectric.buildActivity(Show_Socal_Madia.class, open).setup().get();
        assertEquals("مبرمجون", ((TextView) show.findViewById(R.id.tem1)).getText().toString());
    }
}
