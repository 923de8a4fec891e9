/*
 * Shows a list of DataModel2 entries, with the source picked by the integer "id_act" extra. A
 * value of 2 builds a fixed list in code and hides the search card, and 3 loads the Mob string
 * array. Any other value, including a missing bundle, loads the Bnoks array. The chosen list goes
 * into an ItemListAdapter bound to the ListView. Outside type 2 the search field gets an
 * AmountTextWatcher, and in every case taps go to an ItemClickListener built from this activity.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import helpers.AppUtils;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.Networks.AmountTextWatcher;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel2;

import base.BaseActivity;

import java.util.ArrayList;

import q2.ItemClickListener;

import r2.ItemListAdapter;

public class Numbers_interest extends BaseActivity {

    /**
     * Set to this activity in onCreate before the list, adapter and listeners are built.
     */
    public Numbers_interest instance;
    public ClipboardManager clipboardManager;

    public Bundle extras;
    public ItemListAdapter adapter;
    /**
     * Holds the "id_act" extra. It is 0 when the activity was started without extras, which
     * selects the Bnoks list.
     */
    public int listType;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with AppUtils.wrapContext before the framework attaches it, so
        // resources and strings loaded later in onCreate come from the wrapped context.
        super.attachBaseContext(
                AppUtils.wrapContext(newBase)
        );
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_money);
        AppUtils.configureWindow(getWindow());
        AppUtils.applyEdgeToEdge(this);

        instance = this;
        AppUtils.setHomeEnabled(this, true);
        AppUtils.setupToolbar(this, getToolbarHelper());

        extras = getIntent().getExtras();
        // A null bundle forces type 0, so the title lookup without a null check in the type 2 and
        // type 3 branches can only run when extras is present.
        listType = extras != null ? extras.getInt("id_act") : 0;

        EditText searchField = findViewById(R.id.pan_text);
        View searchContainer = findViewById(R.id.card_pan_view);
        ListView listView = findViewById(R.id.bank_list);

        clipboardManager =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ArrayList<DataModel2> items;

        if (listType == 2) {

            // Only the last branch falls back to the activity's own title, because only that
            // branch can be reached with no extras.
            setTitle(extras.getString("titel"));
            searchContainer.setVisibility(View.GONE);

            // Each entry pairs a label with a two-digit code. Several labels share one code, so
            // the code alone does not identify an entry.
            ArrayList<DataModel2> wallets = new ArrayList<>();
            wallets.add(new DataModel2("صنعاء", "01"));
            wallets.add(new DataModel2("عدن", "02"));
            wallets.add(new DataModel2("لحج", "02"));
            wallets.add(new DataModel2("يافع", "02"));
            wallets.add(new DataModel2("الضالع", "02"));
            wallets.add(new DataModel2("أبين", "02"));
            wallets.add(new DataModel2("الحديدة", "03"));
            wallets.add(new DataModel2("ريمة", "03"));
            wallets.add(new DataModel2("تعز", "04"));
            wallets.add(new DataModel2("إب", "04"));
            wallets.add(new DataModel2("المكلا", "05"));
            wallets.add(new DataModel2("سيئون", "05"));
            wallets.add(new DataModel2("المهرة", "05"));
            wallets.add(new DataModel2("سقطرة", "05"));
            wallets.add(new DataModel2("شبوة", "05"));
            wallets.add(new DataModel2("ذمار", "06"));
            wallets.add(new DataModel2("مأرب", "06"));
            wallets.add(new DataModel2("الجوف", "06"));
            wallets.add(new DataModel2("البيضاء", "06"));
            wallets.add(new DataModel2("حجة", "07"));
            wallets.add(new DataModel2("عمران", "07"));
            wallets.add(new DataModel2("المحويت", "07"));
            wallets.add(new DataModel2("صعدة", "07"));

            items = wallets;

        } else if (listType == 3) {

            setTitle(extras.getString("titel"));
            items = ItemListAdapter.fromArray(
                    getResources().getStringArray(R.array.Mob)
            );

        } else {

            setTitle(extras != null ? extras.getString("titel") : getTitle());
            items = ItemListAdapter.fromArray(
                    getResources().getStringArray(R.array.Bnoks)
            );
        }

        // The adapter receives this activity along with whichever list the branch above produced.
        adapter = new ItemListAdapter(items, this);
        listView.setAdapter(adapter);

        // The watcher is skipped for type 2 because that type's search card was hidden above.
        if (listType != 2) {
            searchField.addTextChangedListener(new AmountTextWatcher(this, 3));
        }

        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    // ================= Toolbar =================
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is treated as back and consumed. Every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
