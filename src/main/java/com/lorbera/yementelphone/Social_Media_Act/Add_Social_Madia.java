/*
 * Collects a social media entry (name, description, link and category), checks it, and may require
 * an ad before it uploads the entry to Firebase Realtime Database for admin review. onCreate reads
 * the launch extras and builds the form. Add_TypeItems fills the category spinner from the
 * database, and a push key is reserved for the new record. The button handler uplod_data_gruop
 * validates the form through validateTips, then picks an ad path from the configured ad type and
 * the status text in te_lod_ad2. Uplod_databaes writes the record under
 * Social_Madia/List_Add_Social_Admin with chek_add set to "N", usually from an ad's reward
 * callback and for "mInterstitialAd4" directly. The static views te_lod_ad2, te_lod_ad, layout and
 * progressBar are shared state that can be reached without an instance of this activity.
 */
package com.lorbera.yementelphone.Social_Media_Act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.Adabter_DataModel.CustomAdapterADDadmin;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Add_Social_Madia extends AppCompatActivity {
    /**
     * Menu resource id and theme resource id passed in the launch extras; both stay 0 when the
     * extras lack them, because Bundle.getInt falls back to 0.
     */
    int id_menu;
    int id_theme;
    EditText tm1, tm2, tm3;
    ImageView imageView5;
    TextView te1, te2, te3, te4, te5;
    /**
     * Ad load status read by uplod_data_gruop, which compares it against "done", "", "lode" and
     * "erro"; onCreate clears it to "" at start.
     */
    public static TextView te_lod_ad2;
    public static TextView te_lod_ad;
    ArrayList<String> containersearchlist;
    ArrayList<String> array_name;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> searchadapter;
    CustomAdapterADDadmin CustomAdapterADDadmin;
    DatabaseReference news, mdatabase_type;
    DatabaseReference mdatabase, Youtuob_Arab, Group_For_WhtasUp, Analyzes_Report_Users;
    FirebaseDatabase database;
    String T_name;
    String t1, t2, t3, t4, t5, t6;
    /**
     * id_act selects the hint for the name field: 1 for a group, 2 or 3 for a channel, 4 for an
     * empty hint.
     */
    int ActivNet, id_act;
    String T_chek_add;
    String id_user;
    String Uid_Acount_Select;
    private AutoCompleteTextView enr;
    private ListView obj;
    Activity activity;
    Uri filePath;
    Bitmap photo;
    private final int PICK_IMAGE_REQUEST = 22;

    AdView madview;
    FrameLayout frameLayout;
    /**
     * T_type holds the chosen category; it stays "" until a real spinner item is picked, and
     * validateTips rejects the form while it is "".
     */
    String T_url="", T_info="", T_type="", T_info2="", T_image ="";
    Spinner spinner;
    ProgressDialog progressDialog;
    Query PostsQuery;
    FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder> mAdapter;
    ArrayList<DataModel_Social_Media> DataModel_Social_Media;
    Bundle extras;
    String child;
    /**
     * Ad loading panel, made visible when the configured rewarded ad object is not loaded at the
     * moment the user asks to show it.
     */
    public static LinearLayout layout;
    public static ProgressBar progressBar;

    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Key reserved once in onCreate; every upload from this activity instance targets the same
     * child, so a second upload replaces the first rather than adding a new record.
     */
    String keypush;
    //اعلانات
    String Tuyp_Ad = null;

    private LinearLayoutManager mManager;
    private RecyclerView mRecycler;




    /**
     * Reads the launch extras first because the theme, title, category path and image all come
     * from them; an activity started without extras has a null Bundle here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        id_act = extras.getInt("id_act");
        child = extras.getString("child");
        T_image = extras.getString("T_image");
        try {
            id_menu = extras.getInt("id_menu");
            id_theme = extras.getInt("id_theme");

        } catch (Exception ignored) {
        }
        activity=Add_Social_Madia.this ;
        database =FirebaseDatabase.getInstance();
        // setTheme runs before setContentView so the inflated layout picks up the chosen theme.
        setTheme(id_theme);
        setContentView(R.layout.activity_add__social__madia);
        // The title is "اضافة " followed by the "Title" extra.
        setTitle("اضافة "+extras.getString("Title"));

        progressDialog = new ProgressDialog(this);

        //ads
        layout = findViewById(R.id.layoutlodad);
        te_lod_ad2 = findViewById(R.id.te_lod_ad2);
        te_lod_ad = findViewById(R.id.te_lod_ad);
        progressBar = findViewById(R.id.progressBar);
        te_lod_ad.setText("جاري تحميل الاعلان ..");

        // Both references start at the database root; Add_TypeItems later repoints mdatabase_type
        // at the category list, while mdatabase stays at the root for push keys and the upload.
        mdatabase = FirebaseDatabase.getInstance().getReference();
        mdatabase_type = FirebaseDatabase.getInstance().getReference();

        imageView5 = findViewById(R.id.imageView5);
        spinner = findViewById(R.id.spinner4);
        tm1 = findViewById(R.id.tm1);
        tm2 = findViewById(R.id.tm2);
        tm3 = findViewById(R.id.tm3);

        array_name = new ArrayList<>();



        // Banaer madview

        frameLayout = findViewById(R.id.ad_bnaaradd__social);
        // Banner view created elsewhere and held in a static field on Splash; onStart attaches it
        // to frameLayout.
        madview=Splash.adview_Add_Social;
        // Category loading starts before the spinner listener is set; the query is asynchronous,
        // so the adapter is attached later when its callback runs.
        Add_TypeItems();
        // Any other id_act leaves the hint from the layout unchanged.
        if (id_act==1){
            tm1.setHint("اسم القروب");
        }else if (id_act==2){
            tm1.setHint("اسم القناة");
        }else if (id_act==3){
            tm1.setHint("اسم القناة");
        }else if (id_act==4){
            tm1.setHint("");
        }



        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the "أختر القسم" placeholder that Add_TypeItems adds first, so
                // picking it resets T_type to "" and validation fails until a real category is
                // chosen.
                if (position!=0){
                    T_type =spinner.getSelectedItem().toString();
                }else if (position==0){
                    T_type ="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        te_lod_ad2.setText("");
        // push() only makes a unique key on the client; nothing is written here.
        keypush = mdatabase.push().getKey() ;
        // The network check runs after the form is already built, so without a connection the
        // activity shows a toast and closes right after creation.
        if (!BaseActivity.isNetworkConnected(this)) {
            Toast.makeText(getApplicationContext(), "قم ب الاتصال ب الانترنت واعد المحاولة", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Toggles a star for keymodel inside a transaction, so concurrent changes to the same post are
     * retried against fresh data. Example: starCount 3 with keymodel absent becomes 4 with
     * stars[keymodel]=true; a second call brings it back to 3 and removes the entry.
     */
    private void onStarClicked(DatabaseReference postRef, String keymodel) {
        postRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                DataModel_Social_Media p = mutableData.getValue(DataModel_Social_Media.class);
                // A null value means the node is absent or not yet in the local cache; the
                // transaction commits unchanged, and the SDK reruns it if the server holds data.
                if (p == null) {
                    return Transaction.success(mutableData);
                }

                if (p.stars.containsKey(keymodel)) {
                    // Unstar the post and remove self from stars
                    p.starCount = p.starCount - 1;
                    p.stars.remove(keymodel);

                } else {
                    // Star the post and add self to stars
                    p.starCount = p.starCount + 1;
                    p.stars.put(keymodel, true);
                }

                // Set value and report transaction success
                mutableData.setValue(p);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                // Transaction completed
            }
        });


    }





    /**
     * Fills array_name with the placeholder and then the "type" field of each child under
     * Social_Madia/DataType/<child>, read once from the URL in the firbaseUrl string resource.
     */
    public void Add_TypeItems() {


        mdatabase_type = database.getReferenceFromUrl(getString(R.string.firbaseUrl))
                .child("Social_Madia/DataType").child(child);

        // Added before the query returns, so the placeholder always sits at index 0, which the
        // spinner listener treats as no selection.
        array_name.add("أختر القسم");

        mdatabase_type.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

				Log.e("Social_Madia/DataType", "getChildren =   "+dataSnapshot.getChildrenCount());

                // i counts children read so the adapter is attached only after the last one.
                // Example: 3 children give a list of 4 entries, and the adapter is set when i
                // reaches 3. With no children the loop body never runs and the spinner gets no
                // adapter.
                int i = 0;
                for (DataSnapshot myDataSnapshot : dataSnapshot.getChildren()) {
                    i++;

                    // A child without a "type" field adds null to the list.
                    String Value_name = myDataSnapshot.child("type").getValue(String.class);
                    array_name.add(Value_name);


                    // the spinner adapter is set once the last child has been read
                    if (i == dataSnapshot.getChildrenCount()) {
                        Log.e("type  " + i, "    =   " + myDataSnapshot.child("type").getValue(String.class));
                        adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_dropdown_item, array_name);
                        spinner.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });
    }// End Add_TypeItems


    //////////////////////////////////////////////////////////==================================
    //////// Add Gruop
    //////////////////////////////////////////////////////////=============================




    public void uplod_data_gruop(View view) {

        ProgressDialog progressDialog2 = new ProgressDialog(this);
        if (!BaseActivity.isNetworkConnected(this)) {
            Toast.makeText(getApplicationContext(), "يجب الاتصال ب الانترنت", Toast.LENGTH_SHORT).show();
            finish();
        }else {

            // validateTips checks every field and shows all errors at once; any failure stops here
            // before any ad is considered.
            if (!validateTips()) {
                return;
            }

            // The stored value decides which ad object is tried: "RewardedInterstitialAd",
            // "mRewardedAd", or "mInterstitialAd4", which uploads without showing an ad.
            Tuyp_Ad = BaseActivity.getVlue_Tyup_Ad(activity, "Tyup_Ad_Social_Madia");

            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            if (Tuyp_Ad != null) {

                // Status "done": the ad is shown straight away without a confirmation dialog.
                if (te_lod_ad2.getText().equals("done")) {

                    // These checks are separate ifs, but Tuyp_Ad can equal only one of the three
                    // strings, so at most one of them runs.
                    if (Tuyp_Ad.equals("RewardedInterstitialAd")) {
                        // The two ad objects held on Splash are tried in order; when neither is
                        // loaded, the loading panel is shown and nothing is uploaded.
                        if (Splash.RewardedInterstitialAd_2 != null) {
                            Splash.RewardedInterstitialAd_2.show(this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            // The upload runs only when the ad reports an earned
                                            // reward, so closing the ad early writes nothing.
                                            Uplod_databaes();


                                        }
                                    }
                            );
                        } else if (Splash.RewardedInterstitialAd2 != null) {
                            Splash.RewardedInterstitialAd2.show(activity, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            Uplod_databaes();


                                        }
                                    }
                            );
                        } else {
                            layout.setVisibility(View.VISIBLE);
                        }
                    }
                    // In this branch, when both rewarded ads are null, nothing happens and no
                    // panel is shown.
                    if (Tuyp_Ad.equals("mRewardedAd")) {
                        if (Splash.mRewardedAd != null) {
                            Splash.mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            Uplod_databaes();


                                        }
                                    }
                            );
                        } else if (Splash.mRewardedAd2 != null) {
                            Splash.mRewardedAd2.show(activity, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            Uplod_databaes();


                                        }
                                    }
                            );
                        }
                    }

                    if (Tuyp_Ad.equals("mInterstitialAd4")) {
                        Uplod_databaes();
                    }

                } else if (te_lod_ad2.getText().equals("")) {
                    if (Tuyp_Ad.equals("mInterstitialAd4")) {
                        builder1.setTitle("تأكيد عملية الاضافة");

                    } else {
                        builder1.setTitle("لكي يتم اضافة القروب شاهد الاعلان");
                    }

                    builder1.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Inside the dialog only the first ad object of each type is tried;
                            // there is no fallback to the second one.
                            if (Tuyp_Ad.equals("RewardedInterstitialAd")) {
                                if (Splash.RewardedInterstitialAd_2 != null) {
                                    Splash.RewardedInterstitialAd_2.show(Add_Social_Madia.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                    Uplod_databaes();


                                                }
                                            }
                                    );
                                } else {
                                    layout.setVisibility(View.VISIBLE);
                                }
                            }
                            if (Tuyp_Ad.equals("mRewardedAd")) {
                                if (Splash.mRewardedAd != null) {
                                    Splash.mRewardedAd.show(Add_Social_Madia.this.activity, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                    Uplod_databaes();


                                                }
                                            }
                                    );
                                } else {
                                    layout.setVisibility(View.VISIBLE);
                                }
                            }
                            if (Tuyp_Ad.equals("mInterstitialAd4")) {

                                Uplod_databaes();
                            }
                        }
                    });
                    // Cancelling closes the whole activity, so the typed form is lost.
                    builder1.setNeutralButton("الغاء العملية", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    builder1.show();
                } else if (te_lod_ad2.getText().equals("lode")) {
                    BaseActivity.show_snackbar_massge(tm1, "الاعلان قيد التحميل..");
                } else if (te_lod_ad2.getText().equals("erro")) {
                    finish();
                }

            } else if (te_lod_ad2.getText().equals("done")) {
                if (Splash.mRewardedAd != null) {
                    Splash.mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    Uplod_databaes();


                                }
                            }
                    );
                } else if (Splash.mRewardedAd2 != null) {
                    Splash.mRewardedAd2.show(activity, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    Uplod_databaes();


                                }
                            }
                    );
                }


            } else if (te_lod_ad2.getText().equals("")) {
                builder1.setTitle("لكي يتم اضافة القروب شاهد الاعلان");

                builder1.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (Splash.mRewardedAd != null) {
                            Splash.mRewardedAd.show(Add_Social_Madia.this.activity, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            Uplod_databaes();


                                        }
                                    }
                            );
                        } else {
                            layout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                builder1.setNeutralButton("الغاء العملية", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                builder1.show();
            } else if (te_lod_ad2.getText().equals("lode")) {
                BaseActivity.show_snackbar_massge(tm1, "الاعلان قيد التحميل..");
            } else if (te_lod_ad2.getText().equals("erro")) {
                finish();
            }

        }
    } // end Method uplod_data_gruop


    /**
     * Writes the form as one map through updateChildren on the root, using the path key
     * Social_Madia/List_Add_Social_Admin/<keypush>, so only that child is replaced and its
     * siblings stay as they are. The progress dialog cannot be cancelled, which blocks the form
     * until the write finishes.
     */
    public void Uplod_databaes() {
        progressDialog.setTitle("جاري رفع البيانات ..");
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        HashMap<String, Object> result = new HashMap<>();
        // Field texts are read at upload time, after the ad, so they hold whatever the form
        // contains then.
        result.put("url", tm3.getText().toString());
        result.put("name", tm1.getText().toString());
        result.put("info", tm2.getText().toString());
        result.put("type", T_type);
        result.put("image",T_image);
        // New entries start with chek_add "N" and starCount 0, and the success message says they
        // await review by the administration.
        result.put("chek_add", "N");
        result.put("child", child);
        result.put("starCount", 0);

        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("Social_Madia/List_Add_Social_Admin/" + keypush, result);

        mdatabase.updateChildren(childUpdates).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // On success the activity closes only after the user taps the acknowledgement
                // button.
                if (task.isSuccessful()) {
                    progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(Add_Social_Madia.this);
                    builder.setMessage("تم رفع البيانات بنجاح وسيتم الاضافة بعد المراجعة من الادارة");
                    builder.setPositiveButton("فهمت", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.show();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the exception text is shown in a toast and the activity closes.
                Toast.makeText(Add_Social_Madia.this.getApplicationContext(), "لم يتم حفظ البيانات    خطا :" + e, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }


    //////////////////////////////////////////////////////////==================================
    //////// end Add Gruop
    //////////////////////////////////////////////////////////=============================




    @Override
    public void onStart() {
        // Moves the shared banner into this screen. A view can have only one parent, so it is
        // first detached from the one it was in; otherwise addView throws. Any exception, and a
        // null banner, just leave the frame empty.
        super.onStart();
        try {
            if (madview == null) {
            } else {
                if (madview.getParent() != null) {
                    ((ViewGroup) madview.getParent()).removeView(madview);
                }
                frameLayout.addView(madview);
            }
        } catch(Exception ignored) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource passed in the extras as id_menu.
        getMenuInflater().inflate(id_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home button is handled here, and it closes the screen like back;
        // other items go to the superclass.
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        finish();
        return true;
    }


    public static boolean isEmailValid(String email) {
        Pattern pattern = Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Returns true only when name, description and link are non-empty, the link passes
     * isEmailValid, and a category is chosen. Every check runs without early exit, so several
     * field errors and snackbars can appear from one press.
     */
    public boolean validateTips() {
        boolean ok = true;
        if (TextUtils.isEmpty(tm1.getText().toString())) {
            tm1.setError("ادخل اسم القروب");
            BaseActivity.show_snackbar_massge(tm1, "ادخل اسم القروب");
            ok = false;
        } else {
            tm1.setError(null);
        }

        if (TextUtils.isEmpty(tm2.getText().toString())) {
            tm2.setError("ادخل الوصف");
            BaseActivity.show_snackbar_massge(tm2, "ادخل الوصف");
            ok = false;
        }


        // An empty link fails here and again in the pattern check below, so the "enter a valid
        // link" error replaces the "enter the link" error.
        if (TextUtils.isEmpty(tm3.getText().toString())) {
            tm3.setError("ادخل الرابط");
            BaseActivity.show_snackbar_massge(tm3, "ادخل الرابط");
            ok = false;
        } else {
            tm3.setError(null);
        }

        if (!isEmailValid(tm3.getText().toString())) {
            tm3.setError("يجب ادخال رابط صحيح");
            BaseActivity.show_snackbar_massge(tm3, "يجب ادخال رابط صحيح");
            ok = false;
        } else {
            tm3.setError(null);
        }

        // T_type is "" until the spinner reports a real selection, so this fails when the
        // placeholder is selected or the categories have not loaded.
        if (T_type.equals("")) {
            BaseActivity.show_snackbar_massge(tm3, "اختر قسم القروب");
            ok = false;
        }

        return ok;
    }



    public void setlay_lodingAd(int i) {





    }


    } // end class
