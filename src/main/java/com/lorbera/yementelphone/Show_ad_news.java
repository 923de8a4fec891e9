/*
 * Shows one news item picked by the "t1" value passed in the Intent extras. onCreate attaches a
 * ChildEventListener to the "news" node of the Firebase Realtime Database and compares each
 * child's t1 with the requested one, filling title, body and publish-date views on a match. The
 * listener is kept in a field so onDestroy can detach it.
 */
package com.lorbera.yementelphone;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public class Show_ad_news extends Activity {
    DatabaseReference Admin_Youtuob_Arab;
    HashMap<String, String> Hash_file_maps;
    HashMap<String, Integer> Hash_file_maps2;
    private static final String AD_UNIT_ID ="ca-app-pub-0000000000000000/0000000000";
    Button b1,b2;
    ImageView im;
    int idr,id;
     String r1,r2,r3;
    SliderLayout sliderLayout,  sliderLayout2;
  TextView t1,t2,t3,t4,t5,tx;
    DatabaseReference news;
    /**
     * Stored so onDestroy can remove this exact listener from the news reference.
     */
    private ChildEventListener newsListener;

    String ts1 ,ts2,ts3,ts4;
    String imad1,imad2,imad3,imad4;
    FirebaseDatabase database;
    DatabaseReference Youtuob_Arab;
    private String phoneid;
    private String ts5;
    private static final int PERMISSION_REQUEST_CODE = 1;


    private static final String TAG = "Show_ad_news";

    // Firebase instance variables
    FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_ad_news);


        database = FirebaseDatabase.getInstance();
        news = database.getReference("news");
        news.getDatabase().getReferenceFromUrl("https://app-database.example/").child("news");
        // keepSynced keeps a local copy of the "news" node up to date, so the match can be found
        // from cache.
        news.keepSynced(true);

        final Bundle extras = getIntent().getExtras();

        t1 = findViewById(R.id.tx1);
        t2 = findViewById(R.id.tx2);
        t3 = findViewById(R.id.tx3);

        t4 = findViewById(R.id.tx4);
       tx = findViewById(R.id.textView105);

        // The value each news child's t1 is compared against; a missing key leaves it null, so no
        // child matches.
        ts1 = extras.getString("t1");



        // onChildAdded fires once for every child already present and then once for each new one,
        // so every news item passes through the comparison below.
        newsListener = news.addChildEventListener(new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {


                GenericTypeIndicator<HashMap<String, Object>> objectsGTypeIndicator = new GenericTypeIndicator<HashMap<String, Object>>() {};
                // Each child must hold non-null t1, t2 and t3 fields, because toString is called
                // on them without checks.
                HashMap<String, Object> objectHashMap = dataSnapshot.getValue(objectsGTypeIndicator);

                // take values from the entry
                 Object it1=  objectHashMap.get("t1");
            String st1 = it1.toString();


                Object it2=  objectHashMap.get("t2");
                String st2 = it2.toString();

                Object it3=  objectHashMap.get("t3");
                String st3 = it3.toString();


                // show the entry whose t1 matches the requested one


                if(st1.equals(ts1)) {
                    t1.setText(st1);
                    t2.setText(st2);

                    t3.setText("تاريخ النشر : " + st3);

                }



            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

    @Override
    protected void onDestroy() {
        // Nulling the field after removal makes a second onDestroy pass skip the removal.
        if (newsListener != null) {
            news.removeEventListener(newsListener);
            newsListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();


    }



    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

}
