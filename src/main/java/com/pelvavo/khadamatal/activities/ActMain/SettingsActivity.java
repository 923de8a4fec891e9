/*
 * Shows the app version, wires the reset, clear-cache and privacy buttons, and builds one checkbox
 * per notification topic of the current country. Topic ids come from CountrySettings, and each
 * box's checked state comes from a saved set of subscribed ids. Each box carries its topic id as
 * its tag and gets a TopicCheckListener created with this activity.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import helpers.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import settings.CountrySettings;

import com.pelvavo.khadamatal.R;

import base.BaseActivity;

import o2.SettingsClickListener;
import o2.TopicCheckListener;

import data.AppInitializer;

/**
 * Application Settings Activity.
 * Displays push notification category subscription preferences and app version.
 */
public class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public final ArrayList<String> topicIds = new ArrayList<>();
    public final HashSet<String> subscribedIds = new HashSet<>();
    public AppInitializer nameResolver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Enable edge-to-edge display
        AppUtils.setEdgeToEdge(this, true);

        // Configure action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.action_settings);
        }

        // Display app version information
        TextView tvVersion = findViewById(R.id.application_version);
        tvVersion.setText(getString(R.string.version_info, "106.0.6"));
        // All three buttons use the same listener class, told apart by the index 0, 1 or 2 passed
        // with this activity.
        findViewById(R.id.btn_reset).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.btn_clear_cache).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.btn_privacy).setOnClickListener(new SettingsClickListener(this, 2));
        nameResolver = new AppInitializer(this);
        LinearLayout container = findViewById(R.id.settings_topics_container);
        if (container != null) {
            // The topic list depends on the country CountrySettings reports, so a different
            // country shows a different set of boxes.
            CountrySettings cc = CountrySettings.get(this);
            String countrycode = cc.getCountry(this).code;
            topicIds.clear();
            topicIds.addAll(cc.getTopics(countrycode));
            subscribedIds.clear();
            // The stored set is copied rather than used directly, since Android's getStringSet
            // result must not be modified. A missing key yields an empty set, which leaves every
            // box unchecked.
            subscribedIds.addAll(new HashSet<>(getSharedPreferences("provider_fcm_topics", 0)
                    .getStringSet("subscribed_ids", new HashSet<>())));
            container.removeAllViews();
            // With no topics the container is hidden instead of being shown empty.
            if (topicIds.isEmpty()) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(this);
                for (String categoryId : topicIds) {
                    CheckBox cb = (CheckBox) inflater.inflate(
                            R.layout.item_topic_checkbox, container, false);
                    cb.setTag(categoryId);
                    String displayName = nameResolver.resolveName(categoryId);
                    // A blank resolved name falls back to the formatted prefix string with the raw
                    // id, so topic "7" still gets a readable label.
                    if (displayName.trim().isEmpty()) {
                        displayName = getString(R.string.category_number_prefix, categoryId);
                    }
                    cb.setText(displayName);
                    cb.setChecked(subscribedIds.contains(categoryId));
                    cb.setOnCheckedChangeListener(new TopicCheckListener(this, 0));
                    container.addView(cb);
                }
            }
        }
    }

}
