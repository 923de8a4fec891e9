/*
 * Builds the dashboard screen: a marquee notice, a grid of image buttons, and a frame that holds
 * an ad. onCreateView inflates the layout and points the buttons bi1 to bi12 at this fragment;
 * onClick then routes by view id to an activity launch or a dialog. onStart puts an ad view that
 * Splash keeps in a static field into the frame. It picks the banner or the native ad from
 * BaseActivity.cheksdkVERSION(). Play Store links try the market: scheme first and fall back to
 * the web page when no app handles it.
 */
package com.lorbera.yementelphone.ui.dashboard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.Activity_Email;
import com.lorbera.yementelphone.Ad_offline;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.DataType_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.Chet_Whtsup;
import com.lorbera.yementelphone.DB_DATA;
import com.lorbera.yementelphone.New_style.ui.main.PageViewModel;
import com.lorbera.yementelphone.NumberToWords;
import com.lorbera.yementelphone.Numbers_interest;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.home_sdiaarbia;
import com.lorbera.yementelphone.Social_Media_Act.List_Other_Servers;
import com.lorbera.yementelphone.Splash;
import com.daimajia.slider.library.SliderLayout;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class DashboardFragment extends Fragment implements View.OnClickListener {


    FloatingActionButton fabNewPost;

    private DashboardViewModel dashboardViewModel;
    private PageViewModel pageViewModel;
    ImageButton bi1,bi2,bi3,bi4,bi5,bi6,bi7,bi8,bi9,bi10,bi11,bi12;
    String child ,T_name,T_url,T_image,T_type,T_info,T_info2;
    ScrollView lay_dashboard;

    ArrayList<String> array_name;
    String title,e1,e2,t1,t2,t3,t4,t5,t6;
    Spinner spinner;
    EditText tm1, tm2, tm3;
    TextView te1,te2,te3,te4,te5;
    LinearLayout lay_y,lay_y1,lay_y2,lay_y3,lay_y4;

    Button b1,b2,b3,b4,b5,b6,b7,b8,b9,b10;

    AutoCompleteTextView enr;

    private Timer waitTimer;
    private boolean interstitialCanceled = false;
    String Title,Title2,T_chek_add,showInterstitialaAD;
    ActionBar ActionBar;

    int b;
    int id,id_act,id_theme,id_icon,id_compny,id_lay_A,id_bak_button,id_menu,color_bak,color_bak_text,color_text;
    DB_DATA DB_DATA;

    LinearLayout laymtn,laymtn1,laymtn2,laymtn3,laymtn4,laymtn5,layall;
    AdView madview;

    Drawable ic_imgcopny;
    ImageView imgcopny,imageView5;

    Bundle extras;

    FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder> mAdapter;
    FirebaseRecyclerAdapter<DataType_Social_Media, PostViewHolder> mAdapter2;

    DatabaseReference mdatabase;
    private RecyclerView mRecycler2,mRecycler;
    FirebaseAnalytics mFirebaseAnalytics;
    LinearLayoutManager mManager;
    /**
     * Drawable resource ids are stored as ints, not as loaded Drawables.
     */
    int icon_youtuop=R.drawable.ic_youtuob,whts_join=R.drawable.whts_join;
    DatabaseReference news,Youtuob_Arab,Group_For_WhtasUp;
    ProgressDialog progressDialog;
    FirebaseDatabase database;
    Query PostsQuery;
    NativeAdView nativeAd;
    FrameLayout frameLayout;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapter2;

    HashMap<String, Integer> Hash_file_maps;
    SliderLayout sliderLayout;

     String appPackageName="com.lorbera.yementelphone";

    /**
     * Uri.encode turns "#" into "%23", so a '#' can sit inside a URI without being read as the
     * start of the fragment part.
     */
    final String encodedHash = Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance survives
        // configuration changes until the fragment is destroyed.
        dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        lay_dashboard = view.findViewById(R.id.lay_dashboard);

        String x2 = "خدمات بحلته الجديدة . يتم تحديث البيانات مباشرة عند الاتصال ب الانترنت . لذا احرص على الاتصال ب الانترنت للحصول على جديد الخدمات او الباقات او القروبات وغيرها من الاضافات او التعديلات بشكل مباشر ..";


        //******************************************************
        TextView tx = view.findViewById(R.id.scrollingtext);
        tx.setText(x2);
        // A TextView set to marquee ellipsizing scrolls only while it is selected, so selecting it
        // starts the scrolling notice.
        tx.setSelected(true);


        bi1 = view.findViewById(R.id.bi1);
        bi2 = view.findViewById(R.id.bi2);
        bi3 = view.findViewById(R.id.bi3);
        bi4 = view.findViewById(R.id.bi4);
        bi5 = view.findViewById(R.id.bi5);

        bi6 = view.findViewById(R.id.bi6);
        bi7 = view.findViewById(R.id.bi7);
        bi8 = view.findViewById(R.id.bi8);
        bi9 = view.findViewById(R.id.bi9);

        bi10 = view.findViewById(R.id.bi10);
        bi11 = view.findViewById(R.id.bi11);
        bi12 = view.findViewById(R.id.bi12);



        // All twelve buttons share this fragment as their listener, and onClick tells them apart
        // by view id.
        bi1.setOnClickListener(this);
        bi2.setOnClickListener(this);
        bi3.setOnClickListener(this);
        bi4.setOnClickListener(this);
        bi5.setOnClickListener(this);
        bi6.setOnClickListener(this);
        bi7.setOnClickListener(this);
        bi8.setOnClickListener(this);
        bi9.setOnClickListener(this);
        bi10.setOnClickListener(this);
        bi11.setOnClickListener(this);
        bi12.setOnClickListener(this);




        frameLayout = view.findViewById(R.id.ad_bnaardashboard);


        // Both ad views come from static fields on Splash, so they can be null if they were not
        // loaded there; onStart checks for null before it uses them.
        nativeAd=Splash.nativeAd3;

        madview = Splash.mAdView_HomeCompnys;


        return view;
    }


    //جديد الخدمات على خدمات بحلته
    private void run_news() {
        // Opens List_Other_Servers with extra "id" = 1, the same extras the bi6 branch of onClick
        // builds inline.
        Bundle b =new Bundle();

        Intent intent = new Intent(getContext(),List_Other_Servers.class);
        b.putInt("id",1);
        intent.putExtras(b);
        startActivity(intent);
    }


    public void interest() {
        Bundle b =new Bundle();

        // Numbers_interest is opened with "id_act" = 1 here; Keys_cities passes 2 and Keys_states
        // passes 3, so one activity is started with three different values.
        Intent intent = new Intent(getContext(), Numbers_interest.class);
        b.putInt("id_act", 1);
        intent.putExtras(b);
        startActivity(intent);
    }

    public void stor() {
        try
        {
            // The market: URI opens the Play Store app directly; if no installed app handles it,
            // startActivity throws ActivityNotFoundException and the catch opens the same listing
            // through a web URL.
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);

            playStoreIntent.setData(Uri.parse("market://details?id="+
                    appPackageName));

            startActivity(playStoreIntent);
        }
        catch(ActivityNotFoundException anfe)
        {
            Intent playStoreLinkIntent = new Intent(Intent.ACTION_VIEW);

            playStoreLinkIntent.setData(Uri.parse("http://play.google.com"+
                    "/store/apps/details?id="+appPackageName));

            startActivity(playStoreLinkIntent);
        }


    }
    //==============================================


    public void runinfoappvido(){

        Intent i = new Intent(getContext(), NumberToWords.class);
        startActivity(i);
    }

    /**
     * Opens the same NumberToWords activity as runinfoappvido; the View parameter is not read.
     */
    public void NumberWords(View view) {
        Intent intent = new Intent(getContext(), NumberToWords.class);
        startActivity(intent);

    }

    public void Help2() {

        Intent intent = new Intent(getContext(), Activity_Email.class);
        startActivity(intent);
    }







    public void Keys_cities() {
        Bundle b =new Bundle();

        Intent intent = new Intent(getContext(), Numbers_interest.class);
        b.putInt("id_act",2);
        intent.putExtras(b);
        startActivity(intent);
    }


    public void Keys_states() {
        Bundle b =new Bundle();

        Intent intent = new Intent(getContext(), Numbers_interest.class);
        b.putInt("id_act",3);
        intent.putExtras(b);
        startActivity(intent);
    }


    //Sell_Company_App
    private void lode_sellApp(){
        // Both dialog buttons share mMessageListener, which tells them apart by the button
        // constant it receives.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        alertDialog.setTitle("تحميل نسخة تطبيق نقاط البيع الخاصة");
        alertDialog.setIcon(R.drawable.ic_appp);

        alertDialog.setMessage("هل تريد تحميل نسخة تطبيق نقاط البيع الخاصة.");

        alertDialog.setPositiveButton("تحميل ", mMessageListener);

        alertDialog.setNegativeButton("لا شكرا", mMessageListener);

        alertDialog.show();
    }

    DialogInterface.OnClickListener mMessageListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int i) {
            switch (i) {

                // The positive button opens the store page for a separate package, with the same
                // market:-then-web fallback used by stor().
                case (DialogInterface.BUTTON_POSITIVE):
                    try {
                        Intent intent = new Intent ( Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id="+"com.lorbera.sell_copnays_yementelphone"));
                        startActivity(intent);

                    } catch ( ActivityNotFoundException anfe) {
                        Intent intent = new Intent ( Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="+"com.lorbera.sell_copnays_yementelphone"));
                        startActivity(intent);
                    }
                    break;

                // The negative button does nothing more here; AlertDialog dismisses itself after
                // any of its buttons is pressed.
                case (DialogInterface.BUTTON_NEGATIVE):
                    break;

            }
        }
    };

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onStart() {
        // onStart runs each time the fragment becomes visible again, so the shared ad view may
        // still be attached, either to this frame or to another screen that uses the same Splash
        // instance.
        super.onStart();

        // When cheksdkVERSION() is true, the banner Splash.madviewB1 is shown; otherwise the
        // native ad captured in onCreateView is shown.
        if (BaseActivity.cheksdkVERSION()) {
            if (Splash.madviewB1 != null) {
                // if 2 ad is load , will be remove first if exist ad
                if (Splash.madviewB1.getParent() != null) {
                    ((ViewGroup) Splash.madviewB1.getParent()).removeView(Splash.madviewB1);
                }
                // A view can have only one parent and addView throws IllegalStateException
                // otherwise, which is why the banner is first detached from wherever it sits.
                frameLayout.addView(Splash.madviewB1);
            }
        }else {

            // Without an attached activity, the native ad is not placed.
            if (getActivity() == null) {
                return;
            }
            if (nativeAd == null) {
                return;
            }
            // if 2 ad is load , will be remove first if exist ad
            if (nativeAd.getParent() != null) {
                ((ViewGroup) nativeAd.getParent()).removeView(nativeAd);
            }
            // This is the same detach-then-add order used for the banner, so restarting the
            // fragment moves the native ad into the frame again instead of throwing.
            frameLayout.addView(nativeAd);



        }



    }








    @Override
    public void onClick(View i) {
        // Every click logs the clicked view id at error level before dispatch.
        Log.e("DashboardFragment ", " onClick i =" + i.getId());

        // The ids are compared in an if/else chain; an id that matches no branch is only logged.
        if (i.getId() == R.id.bi1) {
            Intent intent = new Intent(getContext(), Chet_Whtsup.class);

            startActivity(intent);
        }
        else if (i.getId() == R.id.bi2) {
            // bi2 opens Numbers_interest with "id_act" = 3 and bi3 opens it with 2, through
            // Keys_states and Keys_cities.
            Keys_states();

        }
        else if (i.getId() == R.id.bi3) {
            Keys_cities();

        }

        else if (i.getId() == R.id.bi4) {
            interest();

        }
        else if (i.getId() == R.id.bi5) {
            // bi5 opens home_sdiaarbia with no extras.
            Intent intent = new Intent(getContext(), home_sdiaarbia.class);
            startActivity(intent);
        }
        else if (i.getId() == R.id.bi6) {
            Bundle b = new Bundle();
            Intent intent = new Intent(getContext(), List_Other_Servers.class);
            b.putInt("id", 1);
            intent.putExtras(b);
            startActivity(intent);
        }



        else if (i.getId() == R.id.bi7) {
            // bi7 asks for confirmation in a dialog before opening the store page for the sales
            // app.
            lode_sellApp();
        }

        else if (i.getId() == R.id.bi8) {
            // bi8 opens Ad_offline with no extras.
            Intent intent = new Intent(getContext(), Ad_offline.class);
            startActivity(intent);
        }


    }
}
