/*
 * Activates the app by matching a code the user types against the value stored for this device in
 * the Firebase Realtime Database. id() creates a random UUID once and keeps it in shared
 * preferences as the device key. runact looks up that key under the ID_PHONE_USERS_yementelphone
 * node and, on a match, saves the activation in the local DBActivApp store. onCreate reads that
 * store on later launches to show the activated label. The two sendadd buttons open
 * Activity_Email2 with an "ida" extra of 1 or 2, which selects its form.
 */
package com.lorbera.yementelphone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.UUID;

public class Active_App extends AppCompatActivity {


    FirebaseDatabase database;

    DatabaseReference ID_PHONE_USERS;
    TextView textView;
   /**
    * Static, so the helper built in the most recent onCreate is the one every instance of this
    * class uses.
    */
   static DBActivApp DBActivApp;
    String srial_IN_Firebase, srial_user, ID_phone_IN_phone, ID_phone_IN_Firebase;
    EditText editText;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active__app);
        editText = findViewById(R.id.editText9);
        DBActivApp = new DBActivApp(this);
        textView=findViewById(R.id.tx7);
        database = FirebaseDatabase.getInstance();
        ID_PHONE_USERS = database.getReferenceFromUrl("https://your-project.firebaseio.example/").child("ID_PHONE_USERS_yementelphone");
        // getTe1 returns the flag that runact saves through insertContact. Only the exact string
        // "1" switches the label; null or any other value leaves the layout text unchanged.
        String typenu =DBActivApp.getTe1();
        if (typenu != null) {
            if (typenu.equals("1"))
                textView.setText("النسخة مفعلة");
        }
    }

    /**
     * synchronized so that two simultaneous callers cannot both find no ID and each store a
     * different UUID. commit() writes synchronously, so the ID is persisted before it is returned.
     * Activity_Email2.id uses the same preferences file and key, so both classes get the same ID.
     */
    synchronized static public String id(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                "PREF_UNIQUE_ID", Context.MODE_PRIVATE);
        String uniqueID = sharedPrefs.getString("PREF_UNIQUE_ID", null);
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("PREF_UNIQUE_ID", uniqueID);
            editor.commit();
        }
        return uniqueID;
    }
    public void runact(View view) { ConnectivityManager cnManager1  = (ConnectivityManager)    getSystemService(Context.CONNECTIVITY_SERVICE) ;
        // getActiveNetworkInfo returns null when no network is active. The check only shows that a
        // network exists, not that Firebase is reachable.
        NetworkInfo myNetworkInfo1 = cnManager1.getActiveNetworkInfo();
        if (myNetworkInfo1 != null) {
            srial_user = editText.getText().toString();
            ID_phone_IN_phone = id(getApplicationContext());
            try {
                // Registered with addValueEventListener, so onDataChange runs once for the current
                // data and again on every later change to the node. Each tap adds another
                // listener, and each listener compares against the srial_user field as it stands
                // when it runs.
                ValueEventListener ACT_VALUES_LISTEN = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {

                            // Reads ID_PHONE_USERS_yementelphone/<device ID>/id_phone, the record
                            // Activity_Email2.addData writes under the same device ID.
                            srial_IN_Firebase = dataSnapshot.child(ID_phone_IN_phone).child("id_phone").getValue(String.class);
                            // With no record or no id_phone for this device, getValue returns null
                            // and equals throws. The catch reports that as a subscription-code
                            // error toast.
                            if (srial_IN_Firebase.equals(srial_user)) {

                                DBActivApp.insertContact("1");
                                DBActivApp.insertContactTesrial(srial_user);
                                Toast.makeText(getApplicationContext(), "تم تفعيل البرنامج بنجاح", Toast.LENGTH_SHORT).show();
                                Toast.makeText(getApplicationContext(), "اعد تشغيل البرنامج", Toast.LENGTH_LONG).show();
                              // Activation only takes effect on the next launch, when onCreate
                              // reads the saved flag, which is why the user is told to restart.
                              finish();


                            } else {
                                Toast.makeText(getApplicationContext(), "الرمز غير صحيح", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "خطا في رمز الاشتراك", Toast.LENGTH_LONG).show();

                        }
                    }


                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                };

                ID_PHONE_USERS.addValueEventListener(ACT_VALUES_LISTEN);

            }


            catch (Exception e) {
                showMessage("Exception Act");
            }

        }
        else if (myNetworkInfo1 == null) {
            showMessage("الرجاء الاتصال ب الانترنت");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    private void showMessage(String s) {
        Toast.makeText(this, s,Toast.LENGTH_LONG).show();
    }

    public void sendadd(View view) {
        Bundle b = new Bundle();
        // ida 1 makes Activity_Email2 show the purchase form. ida 2 (in sendadd2) shows the
        // code-replacement form with its extra field.
        b.putInt("ida", 1);
        Intent x =new Intent(getApplicationContext(),Activity_Email2.class);
        x.putExtras(b);
        startActivity(x);


    }
    public void sendadd2(View view) {
        Bundle b = new Bundle();
        b.putInt("ida", 2);
        Intent x =new Intent(getApplicationContext(),Activity_Email2.class);
        x.putExtras(b);
        startActivity(x);

    }

}
