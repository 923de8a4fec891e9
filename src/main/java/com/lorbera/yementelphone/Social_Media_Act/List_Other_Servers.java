/*
 * Shows a list of news items read live from the Realtime Database node "news" when the intent
 * extra id is 1, with a progress dialog until the first item arrives. Each added child becomes a
 * DataModelNews in dataModels, which the shared CustomAdapterNews displays. Tapping a row opens
 * Show_ad_news with that row's text. Whatever id is, a listener on .info/connected starts a
 * 15-second timer when the client goes offline and closes the screen if it is still offline when
 * the timer fires. onDestroy detaches both listeners and cancels the timer.
 */
package com.lorbera.yementelphone.Social_Media_Act;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbera.yementelphone.Adabter_DataModel.CustomAdapterNews;
import com.lorbera.yementelphone.Adabter_DataModel.DataModelNews;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Show_ad_news;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class List_Other_Servers extends AppCompatActivity {
    Bundle extras;
    int id;
    private ListView obj;
    Drawable ic_fiber_new_black_24dp;
    /**
     * Static, so the adapter is shared across instances and replaced each time an instance loads
     * the news list.
     */
    private static CustomAdapterNews adapter;
    ArrayList<DataModelNews> dataModels;
    String t1, t2, t3, t4, t5;
    FirebaseDatabase database;
    ProgressDialog progressDialog;
    DatabaseReference mdatabase;

    FirebaseAnalytics mFirebaseAnalytics;


    private Timer waitTimer ;

    private ChildEventListener newsListener;
    private ValueEventListener connectedListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__other__servers);

        extras = getIntent().getExtras();
        // Only id 1 loads data; any other value leaves the list without an adapter, though the
        // connection watcher below still runs.
        id = extras.getInt("id");
        obj = findViewById(R.id.listView2);
        this.database = FirebaseDatabase.getInstance();
        progressDialog = new ProgressDialog(this);
        mdatabase = FirebaseDatabase.getInstance().getReference();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        if (id == 1) {


            setTitle("اخر الاخبار والعروض");
            progressDialog.setTitle("جاري تحميل البيانات ..");
            progressDialog.show();



            dataModels = new ArrayList<>();
            // Firebase calls onChildAdded once for each existing child and again for each child
            // added later, so the list grows while the screen is open. Changes, removals and moves
            // are ignored, so edited or deleted items stay as first shown.
            newsListener = mdatabase.child("news").addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    // Each child is read as a map and must contain t1, t2 and t3; t2 is passed
                    // three times, filling the model's last two slots as well.
                    HashMap<String, Object> map_news = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {
                    });
                    String t1 = map_news.get("t1").toString();
                    String t2 = map_news.get("t2").toString();
                    String t3 = map_news.get("t3").toString();



                    dataModels.add(new DataModelNews(t1, t2, t3,t2,t2));
                    // adapter is assigned further down in onCreate; listener callbacks arrive on
                    // the main thread after onCreate returns, so it exists by then.
                    adapter.notifyDataSetChanged();

                   // The dialog is dismissed on the first child. If news has no children, nothing
                   // in this listener dismisses it.
                   progressDialog.dismiss();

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
                    // A cancelled read, for example one denied by database rules, also closes the
                    // dialog and reports the failure with a toast.
                    progressDialog.dismiss();
                    showMessage("تعذر تحميل البيانات");
                }
            });
            // mdatabase is the root reference, so this keeps the whole database synced in the
            // local cache, not only news.
            mdatabase.keepSynced(true);
            adapter = new CustomAdapterNews(dataModels, getApplicationContext());
            obj.setAdapter(adapter);
            obj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // The opened item is identified by the visible text of the row's tv view, not
                    // by position; the text is stored in the t2 field and passed as extra t1.
                    TextView tv = view.findViewById(R.id.tv);
                    t2 = tv.getText().toString();


                    Bundle bundle = new Bundle();
                    bundle.putString("t1", t2);
                    Intent intent = new Intent(List_Other_Servers.this, Show_ad_news.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });


        }

        // Close the screen if still offline after 15 seconds
        connectedListener = FirebaseDatabase.getInstance().getReference(".info/connected").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                // .info/connected holds a Boolean that is false while the client has no connection
                // to the database server.
                boolean connected = dataSnapshot.getValue(Boolean.class);
                if (!connected) {

                    // Any running timer is cancelled first so repeated offline events never leave
                    // two countdowns.
                    if (waitTimer != null) {
                        waitTimer.cancel();
                    }
                    waitTimer = new Timer();
                    waitTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer tasks run on a background thread, so finish() and the Toast
                            // are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    showMessage("يجب التحقق من الاتصال ب الانترنت لتحديث البيانات");
                                }
                            });
                        }
                    }, 15000);

                } else if (waitTimer != null) {
                    // Reconnecting before 15000 ms elapse cancels the countdown, and the screen
                    // stays open.
                    waitTimer.cancel();
                    waitTimer = null;
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching listeners and cancelling the timer keeps callbacks and the delayed finish from
        // reaching an activity that is already destroyed.
        if (newsListener != null) {
            mdatabase.child("news").removeEventListener(newsListener);
        }
        if (connectedListener != null) {
            FirebaseDatabase.getInstance().getReference(".info/connected").removeEventListener(connectedListener);
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
    }

    /**
     * Public with a single View parameter, the signature used by an android:onClick handler; it
     * only shows an informational dialog.
     */
    public void runadd(View view) {
        AlertDialog.Builder  builder = new AlertDialog.Builder(this);



        builder.setTitle("شاهد الاعلان :");
        builder.setIcon(R.drawable.ic_appp);
        builder.setMessage("يجب اولا ان تشاهد الاعلان لكي تحصل على مكافأة اضافة فروب الواتس اب الخاص بك في خدماتل");
        // The positive button's listener is empty, so pressing it just closes the dialog.
        builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

            builder.show();
        }

    private void showMessage(String s) {

        // Uses Toast.LENGTH_LONG for both the load-failure and the offline messages.
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }
}
