/*
 * Shows one social-media link entry passed in through the launching intent's extras. It counts the
 * visit in Firebase Realtime Database and offers handlers to open, share, copy or report the link.
 * onCreate reads the extras first because id_act picks the theme and the menu, and the theme has
 * to be set before setContentView. The child and Key extras name the node Social_Madia/child/Key,
 * whose visits value is incremented once per onCreate, while reports writes a copy of the entry
 * under Social_Madia/Reports/Key. A banner ad view held statically by Splash is moved into this
 * screen's frame on each onStart.
 */
package com.lorbera.yementelphone.Social_Media_Act;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import java.util.HashMap;

public class Show_Socal_Madia extends BaseActivity {
    Bundle extras;
    String T_url;
    String T_name;
    String T_info;
    String T_info2;

    String T_type;
    String T_image;
    String T_chek_add;
    TextView tname, tinfo,ttype,tem;
    ImageView  imageView5;
    AdView madview;
    FrameLayout frameLayout;
    TextView te3,te44;
    TextView techekd;
    RelativeLayout lay_show_social;
    DatabaseReference mdatabase;
    String title;
    /**
     * Read from the id_act extra. Values 1 to 4 pick the theme and menu in onCreate, 1 also shows
     * the tem view and binds enter to one app package, and the value picks the subject prefix in
     * sherurl.
     */
    int id_act;
    ProgressDialog progressDialog;
    String child;
    String key_num;
    String chek_add;
    String t1;
    String t2;
    String t3;
    String t4;
    String t5;
    int color_text;
    int color_bak;
    /**
     * Menu resource inflated by onCreateOptionsMenu. It starts as the id_menu extra and is
     * overwritten when id_act is 1 to 4.
     */
    int id_menu;
    int id_theme;
    int id_compny;
    int id_icon;
    int id_bak_button;
    int id_lay_A;
    int color_bak_text;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        id_act = extras.getInt("id_act");
        mdatabase = FirebaseDatabase.getInstance().getReference();
        T_url = extras.getString("url");
        T_name = extras.getString("name");
        T_info = extras.getString("info");
        T_type=extras.getString("type");
        T_image=extras.getString("image");

        id_menu=extras.getInt("id_menu");
        id_theme=extras.getInt("id_theme");
        title=extras.getString("Title");
        progressDialog = new ProgressDialog(this);
        child=extras.getString("child");
        chek_add=extras.getString("chek_add");
        key_num=extras.getString("Key");
        // setTheme must run before setContentView to style the inflated views. For an id_act
        // outside 1 to 4 no theme is set here, and id_menu and id_theme keep the values from the
        // extras.
        if(id_act==1)
        {id_menu=R.menu.whts_menu;
            id_theme=R.style.whtsup_Theme;
            setTheme(R.style.whtsup_Theme );
        }else if(id_act==2)
        {
            id_menu=R.menu.youtuop_menu;
            id_theme=R.style.youtuob_Theme;
            setTheme(R.style.youtuob_Theme );
        }else if(id_act==3)
        {
            id_menu=R.menu.telgram_menu;
            id_theme=R.style.telgram_Theme;
            setTheme(R.style.telgram_Theme );
        }else if(id_act==4)
        {
            id_menu=R.menu.facbook_menu;
            id_theme=R.style.facbook_Theme;
            setTheme(R.style.facbook_Theme );
        }
        setContentView(R.layout.activity_show__socal__madia);
        frameLayout = findViewById(R.id.ad_bnaarShow_Socal_Madia);
        // The AdView instance is held statically by Splash and shared across screens, so it is
        // only fetched here and attached later in onStart.
        madview =Splash.adview_Show_Socal_Madia;
        lay_show_social=findViewById(R.id.lay_show_social);
        lay_show_social.startAnimation(Splash.animFadein(this));
        setTitle(title);

        imageView5=findViewById(R.id.imageView5);
        tem=findViewById(R.id.tem);
        tname=findViewById(R.id.tem1);
        tinfo=findViewById(R.id.tem2);
        tname.setText(T_name);
        tinfo.setText(T_info);
        ttype=findViewById(R.id.tem3);
        ttype.setText(T_type);
        // The clipboard service is only fetched on API 11 and later, and copyurl checks the same
        // condition before using it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        }
        // Runs on every onCreate, so each recreation of this activity counts another visit.
        onvisits();
        if(id_act==1) {
            tem.setVisibility(View.VISIBLE);
        }

        // When the load fails, Glide shows R.drawable.icon and the listener also toasts the
        // exception text.
        Glide.with(this)
                .load(T_image)
                .error(R.drawable.icon)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // String concatenation turns a null exception into the text null instead
                        // of throwing.
                        String errorMessage=""+e;
                        Log.e("Show_Socal_Madia   ", "GlideException  = " + e);
                        showMessage("e = "+errorMessage);
                        // Returning false lets Glide go on and apply the error drawable itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView5);




    }
    /**
     * For id_act 1 the intent is bound to a single app package, so startActivity throws when that
     * app is absent and a toast asks the user to install it. Any other value lets any app that
     * handles the URI open it, and a failure shows the exception text.
     */
    public void enter(View view){
        if(id_act==1) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse(T_url));
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "حدث خطا تاكد من تثبيت تطبيق الواتس", Toast.LENGTH_LONG).show();
            }
        }else {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse(T_url));
                startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Exception ="+e, Toast.LENGTH_LONG).show();
            }

        }
    }
    /**
     * Tries the fixed app package first and retries the same URI without a package only when that
     * throws. The link can then still open in any other handler, and the toast appears only if
     * both attempts fail.
     */
    public void enter2(View view){
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(T_url));
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);

        } catch (Exception e) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse(T_url));
                startActivity(sendIntent);
            } catch (Exception e2) {
                Toast.makeText(getApplicationContext(), "Exception ="+e2, Toast.LENGTH_LONG).show();
            }
        }
    }
    public void upptolist(View view){
    }
    // Increments the visit counter; a missing or unreadable value starts it at 1.
    private void onvisits() {
        // A transaction, so that visits counted at the same time on other devices are not lost.
        mdatabase.child("Social_Madia").child(child).child(key_num).child("visits").runTransaction(
                new Transaction.Handler() {
                    @NonNull
                    @Override
                    public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                        try{
                            // doTransaction may be called more than once when the server value
                            // changes meanwhile, so the new value is derived only from
                            // currentData. A null from getValue makes the unboxing below throw,
                            // which sends the flow to the catch.
                            Integer Tvisits=currentData.getValue(Integer.class);
                            Tvisits=Tvisits+1;
                            currentData.setValue(Tvisits);
                        }catch (Exception e){
                            currentData.setValue(1);
                        }
                        // Always commits. For example, a stored 41 becomes 42, and a missing or
                        // non-integer value becomes 1.
                        return Transaction.success(currentData);
                    }

                    // A cancelled or failed transaction leaves the counter untouched.
                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {

                    }
                }
        );
    }
    /**
     * The subject prefix depends on id_act: 2 and 3 share one wording, and 1 and every other value
     * share the other. The subject ends with the package name, and the link itself goes in
     * EXTRA_TEXT. createChooser makes the user pick the target app each time.
     */
    public void sherurl(View view){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        if(id_act==1) {
            share.putExtra(Intent.EXTRA_SUBJECT, "قروب: " + T_name + " المزيد من القروبات والقنوات في تطبيق خدماتل قم التحميل الان من متجر بلاي  " + getPackageName());

        }else if(id_act==2){
            share.putExtra(Intent.EXTRA_SUBJECT, "قناة: " + T_name + " المزيد من القروبات والقنوات في تطبيق خدماتل قم التحميل الان من متجر بلاي  " + getPackageName());
        }else if(id_act==3){
            share.putExtra(Intent.EXTRA_SUBJECT, "قناة: " + T_name + " المزيد من القروبات والقنوات في تطبيق خدماتل قم التحميل الان من متجر بلاي  " + getPackageName());
        }else{
            share.putExtra(Intent.EXTRA_SUBJECT, "قروب: " + T_name + " المزيد من القروبات والقنوات في تطبيق خدماتل قم التحميل الان من متجر بلاي  " + getPackageName());
        }
        share.putExtra(Intent.EXTRA_TEXT,T_url );
        startActivity(Intent.createChooser(share, "اختر التطبيق"));
    }
    public void copyurl(View view){
        try{
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                String text;
                // The copied text is a fixed prefix followed by the name and the URL, not the URL
                // alone.
                text = "قروب "+ T_name+"  "+ T_url;
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);
                showMessage("تم نسخ الرابط  بنجاح");
            }else{
                showMessage("اصدار الاندرويد لديك قديم لايدعم خاصية النسخ التلقائي");
            }
        }catch (Exception e){
            showMessage("اصدار الاندرويد لديك قديم لايدعم خاصية النسخ التلقائي");
        }

    }
    /**
     * Asks for a reason in a text dialog and, if one is given, writes the entry's name, URL,
     * image, child, chek_add and the reason to the database. A progress dialog stays up until the
     * write finishes, and then the activity closes.
     */
    public void reports(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("سبب البلاغ");

// Set up the input
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("تحتوي على محتوى غير مرغوب به / مخالفه للشريعة الاسلامية .. او غيره");
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String m_Text;
                m_Text = input.getText().toString();
                // matches("") is true only for an empty string, so a reason made only of spaces is
                // accepted.
                if(m_Text.matches(""))
                {
                    Toast.makeText(Show_Socal_Madia.this, " اكتب سبب البلاغ", Toast.LENGTH_LONG).show();
                }else {
                    // Reads the Key extra again into a local that hides the field of the same
                    // name; both hold the same extra.
                    String key_num=extras.getString("Key");
                    progressDialog.setTitle("جاري التحميل..");
       progressDialog.show();

                    HashMap<String,Object> value = new HashMap<>();
                    value.put("name",T_name);
                    value.put("info",m_Text);
                    value.put("url",T_url);
                    value.put("type",key_num);
                    value.put("chek_add",chek_add);
                    value.put("image",T_image);
                    value.put("child",child);


                    HashMap<String,Object> updatereport = new HashMap<>();
                    // A multi-path update sets the value at Reports/key as a whole, so a later
                    // report for the same key replaces the earlier one instead of adding another.
                    updatereport.put("/Social_Madia/Reports/"+key_num,value);
                    mdatabase.updateChildren(updatereport).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // Only a successful task is handled here, and a failure reaches the
                            // failure listener below. Either way the progress dialog is dismissed
                            // and the activity finishes.
                            if(task.isSuccessful()){
                                progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),"تمت ارسال البلاغ بنجاح",Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),"لمارسال البلاغ   خطا :"+e,Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
                }
            }
        });

        builder.show();
    }
    /**
     * Inflates the menu chosen in onCreate, so the action bar items match the theme picked for
     * id_act 1 to 4.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(id_menu, menu);
        return true;
    }
    private void showMessage(String message){
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button just closes this screen.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Splash may not have created the ad view, in which case no banner is added.
        if(madview==null) return;
        // A view can have only one parent, and addView throws if it already has one. The shared ad
        // view is therefore detached from the layout of the screen that last showed it before it
        // is added here.
        if (madview.getParent() != null) {
            ((ViewGroup)madview.getParent()).removeView(madview);
        }
        frameLayout.addView(madview);
    }



}
