/*
 * Starts HOME_2021_Tabs with the full set of extras for company 2 and checks that its TabLayout
 * holds four tabs, the second titled from R.string.tab_S. Theme and menu come from BaseActivity's
 * per-company lookups, so changing those lookups changes what this screen is started with.
 */
package com.lorbera.yementelphone.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HOME_2021_Tabs with a company's extras, as its company pages read them. */
@RunWith(RobolectricTestRunner.class)
public class HOME_2021_TabsTest {

    @Before
    public void seed() {
        MemoryDatabase.reset();
    }

    @After
    public void clean() {
        MemoryDatabase.reset();
    }

    @Test
    public void showsTheFourPagesOfItsAdapter() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HOME_2021_Tabs.class)
                .putExtra("id_compny", 2)
                .putExtra("id_theme", BaseActivity.get_Them_Compny(2))
                .putExtra("id_menu", BaseActivity.get_menu_Compny(2))
                .putExtra("id_icon", R.drawable.iconyemen)
                .putExtra("id_lay_A", R.layout.yemen)
                .putExtra("color_bak", R.color.YEMEN2)
                .putExtra("id_bak_button", R.drawable.b_1_x)
                .putExtra("Titel", "شركة يمن موبايل")
                .putExtra("Child", "Yemen_Mobile");
        HOME_2021_Tabs tabs = Robolectric.buildActivity(HOME_2021_Tabs.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout bar = tabs.findViewById(R.id.tabs_home);
        assertEquals(4, bar.getTabCount());
        // Tab index 1 is the second tab; its text is compared with the string resource, so a
        // changed string still matches.
        assertEquals(tabs.getString(R.string.tab_S), bar.getTabAt(1).getText().toString());
    }
}
