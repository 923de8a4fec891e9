/*
 * Checks SettingsActivity's topic list and buttons against a known setup. Before each test,
 * CountrySettings is loaded with one country whose FCM topics are 11 and 99, the category store
 * gets a title for 11 only, and the provider_fcm_topics preferences mark 99 as subscribed. The
 * activity builds one checkbox per topic, labels it from the category or from a number prefix,
 * checks it from the saved set, and rewrites subscribed_ids on each click.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbera.yementelphone.models.CategoryModel;
import com.pelvavo.khadamatal.R;

import data.AppInitializer;
import settings.CountrySettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // loadConfig must accept this JSON, or the topic checks below would run against another
        // country.
        assertTrue(CountrySettings.getInstance(app).loadConfig(
                "{\"default_country\":\"YE\",\"countries\":[{\"code\":\"YE\",\"fcm_topics\":[\"11\",\"99\"]}]}"));
        CategoryModel category = new CategoryModel();
        category.category_id = "11";
        category.category_title = "يمن موبايل";
        new AppInitializer(app).updateCategories(new ArrayList<>(Collections.singletonList(category)));
        // Mode 0 is MODE_PRIVATE; the same file and key are read back by saved().
        app.getSharedPreferences("provider_fcm_topics", 0).edit()
                .putStringSet("subscribed_ids", new HashSet<>(Collections.singletonList("99"))).commit();
    }

    private Set<String> saved() {
        // Reads the saved topic ids, or an empty set when none are stored.
        return app.getSharedPreferences("provider_fcm_topics", 0).getStringSet("subscribed_ids", new HashSet<>());
    }

    @Test
    public void listsTheCountrysTopicsAndSavesAChange() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LinearLayout topics = activity.findViewById(R.id.settings_topics_container);
        // One checkbox per topic of the YE entry, in the config's order.
        assertEquals(2, topics.getChildCount());
        CheckBox mobile = (CheckBox) topics.getChildAt(0);
        CheckBox other = (CheckBox) topics.getChildAt(1);
        assertEquals("يمن موبايل", mobile.getText().toString());
        // 99 has no category row, so its label falls back to the category_number_prefix format
        // filled with the raw id.
        assertEquals(activity.getString(R.string.category_number_prefix, "99"), other.getText().toString());
        assertFalse(mobile.isChecked());
        assertTrue(other.isChecked());
        assertEquals(activity.getString(R.string.version_info, "106.0.6"),
                ((TextView) activity.findViewById(R.id.application_version)).getText().toString());

        mobile.performClick();
        // Trace: the saved set starts as {99}; checking 11 gives {11, 99}; unchecking 99 then
        // leaves {11}.
        assertEquals(new HashSet<>(java.util.Arrays.asList("11", "99")), saved());
        other.performClick();
        assertEquals(Collections.singleton("11"), saved());
    }

    @Test
    public void buttonsResetClearTheCacheAndOpenThePrivacyPolicy() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The file sits in a subfolder of the cache dir, so clearing must also reach nested files.
        File cached = new File(activity.getCacheDir(), "images/x.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        activity.findViewById(R.id.btn_clear_cache).performClick();
        assertFalse(cached.exists());

        activity.findViewById(R.id.btn_privacy).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());

        activity.findViewById(R.id.btn_reset).performClick();
        // Reset empties subscribed_ids, which still held the 99 stored in setUp.
        assertTrue(saved().isEmpty());
    }
}
