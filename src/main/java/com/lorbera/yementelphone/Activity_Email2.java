/*
 * Collects a name and phone number, plus the previous code in form 2, and sends a request as a
 * WhatsApp message to a fixed number, tagged with this device's ID. The "ida" extra read in
 * onCreate picks the form. Form 1 hides liner3 and, on submit, also writes the user's record
 * through addData to ID_PHONE_USERS_yementelphone/<device ID> before opening WhatsApp. Form 2 only
 * sends the message. id() shares its preferences file and key with Active_App.id, so the record
 * written here sits under the key that Active_App.runact reads when it checks an activation code.
 */
package com.lorbera.yementelphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorbera.yementelphone.Adabter_DataModel.Post_Data_Users_KEY;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;
import java.util.UUID;

public class Activity_Email2 extends Activity {
    DatabaseReference ADD_NEW_ID_KEY_USERS;

    FirebaseDatabase database;
    DatabaseReference ID_PHONE_USERS;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    String phone, name, emailuser;
    TextView textView;
    String  srial_user, srial_IN_Firebase;

    String ID_phone_IN_phone, ID_phone_IN_Firebase;
    LinearLayout liner3;
    EditText e1, e2,e3;
    String txt;
    String msg;
    Animation shake;
    Post_Data_Users_KEY Post_Data_Users_KEY;
    int s2, s3, ida;
    Bundle extras;
    static DBad1 dbad;
    static DBad2 dbad2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__email2);
        liner3 = findViewById(R.id.liner3);

        database = FirebaseDatabase.getInstance();
        ID_PHONE_USERS = database.getReferenceFromUrl("https://your-project.firebaseio.example/").child("ID_PHONE_USERS_yementelphone");
        Post_Data_Users_KEY = new Post_Data_Users_KEY();
        extras = getIntent().getExtras();
        // getExtras() is used without a null check, so this screen must be started with the "ida"
        // extra, as Active_App.sendadd and sendadd2 do. Only the values 1 and 2 look up the fields
        // that sendadd reads.
        ida = extras.getInt("ida");
        if (ida == 1) {

            e1 = findViewById(R.id.e1);
            e2 = findViewById(R.id.e2);
            // Form 1 needs only name and phone, so the row holding the third field is hidden.
            liner3.setVisibility(View.GONE);
            shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        } else if (ida == 2) {

            e1 = findViewById(R.id.e1);
            e2 = findViewById(R.id.e2);
            e3 = findViewById(R.id.e3);
            shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        }
    }

    /**
     * Attaches a child listener to ID_PHONE_USERS. Firebase calls onChildAdded once for each
     * existing child and then for each new one. Each call compares that child's id_phone with
     * keyuser and reports the result in a toast. The listener is not removed in this class, so
     * every call adds another one.
     */
    public void Add_KeyActivAPP_for_User(final String keyuser, final String name, final String phone) {

        DatabaseReference ADD_KEY_Activation_APP_TO_Firebase = ID_PHONE_USERS.getDatabase().getReferenceFromUrl("https://your-project.firebaseio.example/").child("ID_PHONE_USERS");
        ID_PHONE_USERS.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                try {
                    HashMap newPost = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {
                    });
                    Toast.makeText(Activity_Email2.this, "جاري التحقق onChildAdded " + name, Toast.LENGTH_SHORT).show();
                    // A child with no id_phone makes get return null and toString throw. The catch
                    // reports this in a toast instead of crashing.
                    String keyu = newPost.get("id_phone").toString();
                    if (keyu.equals(keyuser)) {
                        Toast.makeText(Activity_Email2.this, "يوجد keyuser مستخدم", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Activity_Email2.this, keyu, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(Activity_Email2.this, "Exception      Add_KeyActivAPP_for_User ", Toast.LENGTH_SHORT).show();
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


    /**
     * Stores l as name and c as PHONE, the device ID as keyuser, and the fixed string
     * "sirelkeyuser" as id_phone. The device ID is also the child key. setValue replaces any
     * earlier record for this device. Active_App.runact later compares the typed code with this
     * id_phone field.
     */
    public void addData(String lat, String l, String c) {

        String ID_phone = id(getApplicationContext());
        Post_Data_Users_KEY.setkeyuser(ID_phone);
        Post_Data_Users_KEY.setname(l);
        Post_Data_Users_KEY.setPHONE(c);
        Post_Data_Users_KEY.setid_phone("sirelkeyuser");
        DatabaseReference newRef = ID_PHONE_USERS.child(ID_phone);

        newRef.setValue(Post_Data_Users_KEY);
        // The screen is finished as soon as the write is queued. sendadd still launches WhatsApp
        // afterwards, and Back from there skips this form.
        finish();

    }

    public void sendadd(View view) {
        ConnectivityManager cnManager1  = (ConnectivityManager)    getSystemService(Context.CONNECTIVITY_SERVICE) ;
        // null means no active network. In that case neither form writes to Firebase or opens
        // WhatsApp; a toast is shown instead.
        NetworkInfo myNetworkInfo1 = cnManager1.getActiveNetworkInfo();
        if (myNetworkInfo1 != null) {
            if (ida == 1) {
                phone = e1.getText().toString().trim();
                name = e2.getText().toString().trim();

                if (name.matches("") || phone.matches("")) {
                    Toast.makeText(this, "املاء مل الحقول !!", Toast.LENGTH_SHORT).show();
                    e1.startAnimation(shake);
                    e2.startAnimation(shake);

                    return;
                } else {
                    msg = "الاسم:" + name + "\n" + "رقم الهاتف:" + phone;


                    // Runs before the message is built, so the Firebase record exists even if
                    // opening WhatsApp fails.
                    addData("", name, phone);

                    try {
                        // The text carries the same device ID that addData used as the record key,
                        // followed by the name and phone lines.
                        String em = "طلب شراء نسخة نقطتي - رقم الجهاز :" + id(getApplicationContext()) + "          --   " + msg;
                        String e = "" + "+967700000001";

                        // Removing "+" turns "+967700000001" into "967700000001" for the phone
                        // parameter.
                        String e2 = e.replace("+", "");
                        // the message text is encoded so user input cannot alter the query
                        String url = "http://api.whatsapp.com/send?phone=" + e2 + "&text=" + Uri.encode(em);
                        String url2 = url.replace("", "");
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url2));
                        startActivity(i);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (ida == 2) {
                phone = e1.getText().toString().trim();
                name = e2.getText().toString().trim();
                txt = e3.getText().toString().trim();

                // All three fields are required, but on failure only e1 and e2 shake.
                if (name.matches("") || phone.matches("")||txt.matches("")) {
                    Toast.makeText(this, "املاء مل الحقول !!", Toast.LENGTH_SHORT).show();
                    e1.startAnimation(shake);
                    e2.startAnimation(shake);
                    return;
                } else {
                    msg = "الاسم:" + name + "\n" + "رقم الهاتف:" + phone;

                    try {
                        // The previous code typed in e3 goes into the message. This branch writes
                        // nothing to Firebase and does not finish the screen.
                        String em = "طلب استبدال رمز اشتراك نسخة نقطتي - رقم الجهاز :" + id(getApplicationContext())+
                                 "الرقم السري السايق"+"  : \n"+ txt + "\n"+ msg;
                        String e = "" + "+967700000001";

                        String e2 = e.replace("+", "");
                        // Uri.encode percent-escapes spaces, newlines and Arabic letters in the
                        // message, so a newline becomes %0A in the text parameter.
                        String url = "http://api.whatsapp.com/send?phone=" + e2 + "&text=" + Uri.encode(em);
                        String url2 = url.replace("", "");
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url2));
                        startActivity(i);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        else if (myNetworkInfo1 == null) {
            showMessage("الرجاء الاتصال ب الانترنت");
        }



    }

    private void showMessage(String s) {
        Toast.makeText(this, s,Toast.LENGTH_LONG).show();
    }
}
