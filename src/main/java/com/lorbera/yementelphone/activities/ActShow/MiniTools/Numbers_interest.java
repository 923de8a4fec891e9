/*
 * Lists phone dialling codes in one of three modes, chosen by the "id_act" extra. Mode 1 shows the
 * country-name string array with a search box. Mode 2 shows a fixed list of Yemeni governorates
 * and their area codes, with no search. Mode 3 shows the countries-calling-codes array with a
 * search box. The search watchers are given this activity and a mode index, and can reach the
 * array adapter through the public listAdapter field. One item-click listener is used for all
 * modes, and a banner ad is added at the end.
 */
package com.lorbera.yementelphone.activities.ActShow.MiniTools;

import handlers.ListItemClickListener;

import helpers.ActivityHelper;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.lorbera.yementelphone.R;
import com.bumptech.glide.d_2;
import com.onesignal.R0_2;
import com.startapp.sdk.ads.banner.Banner;

import compat.CompatActivity;

import java.util.ArrayList;

import listeners.SearchTextWatcher;

import adapters.ContentAdapter;

import entries.ListEntry;

public class Numbers_interest extends CompatActivity {

    /**
     * Backing list for mode 2; mode 3 also sets it, but to an empty list.
     */
    public ArrayList items;
    public ClipboardManager clipboard;
    public ActivityHelper activityHelper;
    public Bundle extras;
    public int actId;
    public Numbers_interest self;
    public FrameLayout adContainer;
    /**
     * Set only in modes 1 and 3; mode 2 uses a ContentAdapter that is not stored in this field.
     */
    public ArrayAdapter listAdapter;


    @SuppressLint({"SetJavaScriptEnabled", "MissingInflatedId"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mini_numbers);
        adContainer = findViewById(R.id.banner_container);
        self =  Numbers_interest.this;

        //العنوان
        Toolbar toolbar = findViewById(R.id.toolBar);
        setToolbar(toolbar);
        d_2 actionBar = getTitleBar();
      a_2.V( Numbers_interest.this, actionBar);

        extras = getIntent().getExtras();
        // The modes tested below are 1, 2 and 3; other values leave the list without an adapter.
        actId = extras.getInt("id_act");
        EditText search_EditText = findViewById(R.id.searchEditText);
              ListView list_numbers = findViewById(R.id.listView);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        activityHelper = new ActivityHelper(self);

        if (actId == 1) {
            String[] callingCodes = getResources().getStringArray(R.array.country_names);
            listAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, callingCodes);
            list_numbers.setAdapter(listAdapter);
            // Search mode index 0 goes with the country-name list, and index 1 with the
            // calling-code list in mode 3.
            search_EditText.addTextChangedListener(new SearchTextWatcher(this, 0));
            // The title comes from the extra key "titel", spelled as it stands.
            setTitle(extras.getString("titel"));
        }
        if (actId == 2) {
            setTitle(extras.getString("titel"));
            search_EditText.setVisibility(View.GONE);
            // Each entry is a governorate name followed by its two-digit area code, grouped from
            // 01 to 07, and the list shows them in the order they are added.
            items = new ArrayList();
            R0_2.n(items, "صنعاء 01");
            R0_2.n(items, "عدن  02");
            R0_2.n(items, "لحج  02");
            R0_2.n(items, "يافع  02");
            R0_2.n(items, "الضالع  02");
            R0_2.n(items, "أبين  02");
            R0_2.n(items, "الحديدة  03");
            R0_2.n(items, "ريمة  03");
            R0_2.n(items, "تعز  04");
            R0_2.n(items, "إب  04");
            R0_2.n(items, "المكلا  05");
            R0_2.n(items, "سيئون  05");
            R0_2.n(items, "المهرة  05");
            R0_2.n(items, "سقطرة  05");
            R0_2.n(items, "شبوة  05");
            R0_2.n(items, "ذمار  06");
            R0_2.n(items, "مأرب  06");
            R0_2.n(items, "الجوف  06");
            R0_2.n(items, "البيضاء  06");
            R0_2.n(items, "حجة  07");
            R0_2.n(items, "عمران  07");
            R0_2.n(items, "المحويت  07");
            items.add(new ListEntry("صعدة  07"));
            ArrayList ContentList= items;
            // Built on the application context with a province row layout; the last argument is 0,
            // where MoreTools passes 1.
            list_numbers.setAdapter(new ContentAdapter(getApplicationContext(), R.layout.simple_list_item_province, ContentList, 0));
        }
        if (actId == 3) {
            String[] callingCodes = getResources().getStringArray(R.array.countries_calling_codes);
            listAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, callingCodes);
            setTitle(extras.getString("titel"));
            items = new ArrayList();
            list_numbers.setAdapter(listAdapter);
            search_EditText.addTextChangedListener(new SearchTextWatcher(this, 1));
        }
        // Set up click listener for the list

        list_numbers.setOnItemClickListener(new ListItemClickListener(2, this));

        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) View layout;
        layout = findViewById(R.id.linarView);
        // Banner
        Banner display_Banner = new Banner(this);

        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // any existing parent is detached first.
        ViewGroup parent_banner = (ViewGroup) display_Banner.getParent();
        if (parent_banner != null) {
            parent_banner.removeView(display_Banner);
        }
        adContainer.addView(display_Banner);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's Up arrow acts like the back key and consumes the event.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        activityHelper.pause();
    }
}
