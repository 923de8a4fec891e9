/*
 * Shows one of three reference lists chosen by the "id_act" extra. Modes 1 and 3 load a string
 * array into a plain list, and the search box filters it as the user types. Mode 2 hides the
 * search box and shows a fixed list of city names with two-digit codes through InterestAdapter.
 * Any other mode leaves the list empty with no title set. The banner view is taken from Splash in
 * onCreate and attached in onStart.
 */
package com.lorbera.yementelphone.More_Act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lorbera.yementelphone.R;
import com.google.android.gms.ads.AdView;

import helpers.InterestListHelper;

import j.i_2;

import java.util.ArrayList;

import lists.InterestAdapter;
import lists.InterestItem;

public class Numbers_interest extends i_2 {
    public int actType;
    /**
     * Shared by modes 1 and 3. The text watchers read it, so it is set before the watcher is
     * attached.
     */
    public ArrayAdapter<String> listAdapter;
    public ArrayList<InterestItem> interestItem;
    public AdView adView;
    public FrameLayout adContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_interest);

        adContainer = findViewById(R.id.ad_bnaar_interest);
        // Read only once here; if Splash has no banner at this point, this screen shows none even
        // if one appears later.
        adView = Splash.bannerAd5;

        // getInt without a default returns 0 when the key is missing, which matches none of the
        // modes below.
        actType = getIntent().getExtras().getInt("id_act");
        EditText search = findViewById(R.id.searchedittext);
        ListView listView = findViewById(R.id.listView);

        if (actType == 1) {
            String[] listArray2 = getResources().getStringArray(R.array.listArray2);

            listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listArray2);

            listView.setAdapter(listAdapter);

            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // ArrayAdapter's filter runs asynchronously. It keeps entries whose text, or
                    // any space-separated word in it, starts with the typed text, ignoring case;
                    // an empty query restores the full array.
                    listAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            setTitle("ارقام تهمك");
        }

        if(actType==2){
            setTitle("مفاتيح المدن اليمنية");
            // No text watcher is attached in this mode, so the search box is hidden rather than
            // left with no effect.
            search.setVisibility(View.GONE);
            interestItem = new ArrayList<>();
            // Entries keep insertion order, and several cities share a code; for example, five
            // entries end in 02.
            InterestListHelper.addItem("صنعاء 01",interestItem);
            InterestListHelper.addItem("عدن  02", interestItem);
            InterestListHelper.addItem("لحج  02", interestItem);
            InterestListHelper.addItem("يافع  02", interestItem);
            InterestListHelper.addItem("الضالع  02", interestItem);
            InterestListHelper.addItem("أبين  02", interestItem);
            InterestListHelper.addItem("الحديدة  03", interestItem);
            InterestListHelper.addItem("ريمة  03", interestItem);
            InterestListHelper.addItem("تعز  04", interestItem);
            InterestListHelper.addItem("إب  04", interestItem);
            InterestListHelper.addItem("المكلا  05", interestItem);
            InterestListHelper.addItem("سيئون  05", interestItem);
            InterestListHelper.addItem("المهرة  05", interestItem);
            InterestListHelper.addItem("سقطرة  05", interestItem);
            InterestListHelper.addItem("شبوة  05", interestItem);
            InterestListHelper.addItem("ذمار  06", interestItem);
            InterestListHelper.addItem("مأرب  06", interestItem);
            InterestListHelper.addItem("الجوف  06", interestItem);
            InterestListHelper.addItem("البيضاء  06", interestItem);
            InterestListHelper.addItem("حجة  07", interestItem);
            InterestListHelper.addItem("عمران  07", interestItem);
            InterestListHelper.addItem("المحويت  07", interestItem);
            // The last entry is added with the InterestItem constructor directly rather than
            // through InterestListHelper.
            interestItem.add(new InterestItem("صعدة  07"));
            // The adapter receives the application context rather than this activity.
            listView.setAdapter(new InterestAdapter(interestItem,this.getApplicationContext()));
        }

        if(actType == 3) {
            String[] listArray = getResources().getStringArray(R.array.listArray);

            listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listArray);
            setTitle("مفاتيح الدول");
            interestItem = new ArrayList<>();

            listView.setAdapter(listAdapter);

            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    listAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }


    }

    @Override
    public void onStart() {
        super.onStart();

        if(adView == null){}else{
            // The banner is detached from its previous parent first, since a View can have only
            // one parent. Unlike in MoreTools, there is no catch around this.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adContainer.addView(adView);}

    }

}
