/*
 * Shows one of two STC package lists, chosen by the int extra "id". Each "|"-separated entry of
 * the string array supplies a row name, and a click passes the entry's five fields to Show_b2.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia.STC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorbera.yementelphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * STC package list for the int extra "id" (1 or 2). Each entry of its string array is
 * "name|features|price|code|number"; a click opens Show_b2 with t1, t2, t3, e1 (the SMS body) and
 * e2 (the SMS number).
 */
public final class STC_1 extends Activity {

	String[] entries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stc_1);
		// Any id other than 2, including a missing extra (which defaults to 1), selects the first
		// list.
		int id = getIntent().getIntExtra("id", 1);
		entries = getResources().getStringArray(id == 2 ? R.array.stc_packages_2 : R.array.stc_packages_1);
		setTitle(id == 2 ? R.string.stc_title_2 : R.string.stc_title_1);
		List<String> names = new ArrayList<>();
		for (String entry : entries) {
			// The pipe is escaped because split takes a regex in which "|" means alternation; only
			// the first field, the name, is listed.
			names.add(entry.split("\\|")[0]);
		}
		ListView list = findViewById(R.id.list_stc);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				// Each entry needs all five non-empty fields. split drops trailing empty strings,
				// so an entry whose last field is empty yields fewer than five parts and the
				// indexing below throws.
				String[] parts = entries[position].split("\\|");
				Bundle bundle = new Bundle();
				bundle.putString("t1", parts[0]);
				bundle.putString("t2", parts[1]);
				bundle.putString("t3", parts[2]);
				bundle.putString("e1", parts[3]);
				bundle.putString("e2", parts[4]);
				Intent intent = new Intent(STC_1.this, Show_b2.class);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);
			}
		});
	}
}
