/*
 * Binds each company adapter to one company, lays out its first row in a measured RecyclerView,
 * clicks the row's cardView, and reads the activity started on the Application shadow. The company
 * adapter must pass the title, the company number and the matching layout; the icon adapter only
 * has to pass the layout.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltevex.yementelphone.New_style.ActServices;
import com.lorbera.yementelphone.New_style.Data;
import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The company list adapters start the service screen that their intent names. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAdaptersTest {

    /**
     * Rows are inflated from the Application context, which is given AppTheme first. Measuring to
     * exactly 480x800 and laying out inside a parent makes the RecyclerView bind and attach its
     * rows, so getChildAt(0) is the first row, or null if nothing was bound.
     */
    static View firstRow(RecyclerView.Adapter<?> adapter) {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        rv.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.getChildAt(0);
    }

    static List<Data> companies() {
        List<Data> list = new ArrayList<>();
        // The third argument, 3, is the value the first test expects as id_compny.
        list.add(new Data("شركة ام تي ان", "خدمات وباقات", 3, 0, 0));
        return list;
    }

    @Test
    public void companyRowStartsTheServiceScreenWithItsTitleAndLayout() {
        Application app = RuntimeEnvironment.getApplication();
        View row = firstRow(new Recycler_View_AdapterCopney(companies(), app));
        row.findViewById(R.id.cardView).performClick();
        // The adapters were given the Application as their context, so the started intent is
        // recorded on the Application's shadow and not on an activity's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActServices.class.getName(), next.getComponent().getClassName());
        assertEquals("شركة ام تي ان", next.getStringExtra("t1"));
        assertEquals(3, next.getIntExtra("id_compny", 0));
        // For company 3 the adapter passes the layout activity_show__mtn as id_lay_A.
        assertEquals(R.layout.activity_show__mtn, next.getIntExtra("id_lay_A", 0));
    }

    @Test
    public void iconRowStartsTheServiceScreenWithItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        // Recycler_View_Adapter_BS gets the same list; only the target screen and the layout are
        // checked for it.
        View row = firstRow(new Recycler_View_Adapter_BS(companies(), app));
        row.findViewById(R.id.cardView).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActServices.class.getName(), next.getComponent().getClassName());
        assertEquals(R.layout.activity_show__mtn, next.getIntExtra("id_lay_A", 0));
    }
}
