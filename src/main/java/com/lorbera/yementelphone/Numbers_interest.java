/*
 * Shows one of three lists chosen by the "id_act" extra: 1 and 3 load a string array into an
 * ArrayAdapter filtered live by the search box, and 2 shows a fixed list of Yemeni cities with
 * their area codes through CustomAdapter2, with the search box hidden. Each case also sets its own
 * title. Any other id_act leaves the list empty and the title unchanged. The shared ad view from
 * Splash is moved into this layout in onStart.
 */
package com.lorbera.yementelphone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbera.yementelphone.Adabter_DataModel.CustomAdapter2;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel2;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Numbers_interest extends AppCompatActivity {
    Bundle bundle;
    ArrayAdapter<String> arrayAdapter;
   /**
    * Shared AdView from Splash; onStart detaches it from any previous parent before adding it
    * here.
    */
   AdView madview;
   FrameLayout frameLayout;
    int id_act;
    ArrayList<DataModel2> dataModels;
    /**
     * Set only in the id_act 2 case; the other cases use arrayAdapter.
     */
    private static CustomAdapter2 adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_interest);
        frameLayout = findViewById(R.id.ad_bnaar_interest);
        madview=Splash.adview_Add_Social;

        bundle = getIntent().getExtras();
        // The launching intent must carry extras, since the bundle is dereferenced at once to read
        // id_act.
        id_act=bundle.getInt("id_act");
    String[] bodyArr;
    EditText editText = findViewById(R.id.searchedittext);
        ListView listView = findViewById(R.id.listView);
        // Case 1 lists the entries of listArray2 under the title "ارقام تهمك".
        if(id_act==1){

       bodyArr = getResources().getStringArray(R.array.listArray2);
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, bodyArr);
        listView.setAdapter(arrayAdapter);
        // filter the list while typing
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //pass the character typed in the EditText to the filter of the adapter
                arrayAdapter.getFilter().filter(s);

            }
        });
            setTitle("ارقام تهمك");
    }

    // Case 3 is the same filterable list with listArray, titled "مفاتيح الدول".
    if(id_act==3){
        bodyArr = getResources().getStringArray(R.array.listArray);
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, bodyArr);
        setTitle("مفاتيح الدول");
        dataModels = new ArrayList<>();
        listView.setAdapter(arrayAdapter);
        // filter the list while typing
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //pass the character typed in the EditText to the filter of the adapter
                arrayAdapter.getFilter().filter(s);

            }
        });
    }
    // Case 2 shows a fixed list through CustomAdapter2 under the title "مفاتيح المدن اليمنية".
    if(id_act==2){
        setTitle("مفاتيح المدن اليمنية");
        // Hidden because this case has no TextWatcher and the list isn't filtered.
        editText.setVisibility(View.GONE);
        dataModels= new ArrayList<>();

        // Each entry is a city name followed by its two-digit area code in one string; several
        // cities share a code, such as the five listed with 02.
        dataModels.add(new DataModel2("صنعاء 01"));
        dataModels.add(new DataModel2("عدن  02"));
        dataModels.add(new DataModel2("لحج  02"));
        dataModels.add(new DataModel2("يافع  02"));
        dataModels.add(new DataModel2("الضالع  02"));
        dataModels.add(new DataModel2("أبين  02"));
        dataModels.add(new DataModel2("الحديدة  03"));
        dataModels.add(new DataModel2("ريمة  03"));
        dataModels.add(new DataModel2("تعز  04"));
        dataModels.add(new DataModel2("إب  04"));
        dataModels.add(new DataModel2("المكلا  05"));
        dataModels.add(new DataModel2("سيئون  05"));
        dataModels.add(new DataModel2("المهرة  05"));
        dataModels.add(new DataModel2("سقطرة  05"));
        dataModels.add(new DataModel2("شبوة  05"));
        dataModels.add(new DataModel2("ذمار  06"));
        dataModels.add(new DataModel2("مأرب  06"));
        dataModels.add(new DataModel2("الجوف  06"));
        dataModels.add(new DataModel2("البيضاء  06"));
        dataModels.add(new DataModel2("حجة  07"));
        dataModels.add(new DataModel2("عمران  07"));
        dataModels.add(new DataModel2("المحويت  07"));
        dataModels.add(new DataModel2("صعدة  07"));

        // Built with the application context rather than the activity.
        adapter= new CustomAdapter2(dataModels,getApplicationContext());
        listView.setAdapter(adapter);
    }

}

    @Override
    public void onStart()
    {
        super.onStart();
        // With no ad from Splash the frame stays empty; otherwise the view is detached from any
        // earlier parent first, since addView throws on a view that already has one.
        if (madview != null) {
            if (madview.getParent() != null) {
                ((ViewGroup) madview.getParent()).removeView(madview);
            }
            frameLayout.addView(madview);
        }

    }
}
