/*
 * Runs the app's home screen: it inflates the home layout, wires the company buttons and two price
 * buttons to open other activities with Bundles of themes, layouts and texts, and fills two
 * horizontal lists from the Bundles_STAR and Services_STAR database nodes through
 * FirebaseRecyclerAdapter. onCreateView builds the views, the one-time tap guide and a local
 * three-item promo slider. Each onStart reloads the online image slider, then either shows the
 * what's-new dialog on the very first run or starts both lists, and finally moves the shared home
 * banner from Splash into this fragment's frame. A FirstRun_Home value in HOME_2021 storage goes
 * from 0 to 2 to 3 across the dialog, the first list load and the first bound row. onStop stops
 * both adapters, so each onStart has to build and start them again.
 */
package com.lorbera.yementelphone.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.Adabter_DataModel.AdapterImageSlider;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Slider;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Slider_local;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.Mdel_Data_Compny;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.lorbera.yementelphone.Adabter_DataModel.SliderAdapterExample;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.List_PriceMony;
import com.lorbera.yementelphone.New_style.HomeCompnys;
import com.beltevex.yementelphone.New_style.ActServices;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;
import com.lorbera.yementelphone.YemenNET;
import com.lorbera.yementelphone.ui.HOME_2021;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener: onCreateView registers this object on all eight buttons, and
 * onClick tells them apart by view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    private HomeViewModel homeViewModel;
    int Mactivusers;
    String city, t1, t2, t3, t4, e1, e2, imei, imei2, id_To_Search, NEWAPPTXT;
    public static final String URL_IMG = "uimg";
    public static final String URL_U = "url";
    AutoCompleteTextView enr;
    /**
     * Static, so every instance of this class shares it; it is refreshed from FirebaseAuth on each
     * onCreateView and is null while no one is signed in.
     */
    static FirebaseUser user;
    String[] bodyArr;
    View root;
    int x = 0, intid, count, ad;
    int x2 = 0;

    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    Runnable runnable;
    private RecyclerView mRecycler, mRecycler2;
    LinearLayoutManager mManager, mManager2;
    FirebaseDatabase database;
    FirestoreRecyclerAdapter<DataModel_Social_Media, PostViewHolder> mAdapterSocial_Media;

    /**
     * mAdapter_Compnys backs mRecycler with the Bundles_STAR node and mAdapter_Compnys2 backs
     * mRecycler2 with Services_STAR; each is replaced by its run_Recycler_* method and stopped in
     * onStop.
     */
    FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> mAdapter_Compnys;
    FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> mAdapter_Compnys2;
    FirebaseRecyclerAdapter<DataModel_Slider, PostViewHolder> mAdapter_Slider;
    DatabaseReference mdatabase_slider, mdatabase_slider_customad;
    FirebaseFirestore mFirestore;
    Query PostsQuery;
    AdapterImageSlider adapterImageSlider;
    ImageButton b_yemen, b_y, b_anet, b_ynet, b_sba, b_mtn;
    Button button2, button17;
    TextView scrollingText;
    ArrayAdapter adapter2;
    ArrayList arrayList;
    ArrayList<String> array_name;

    DatabaseReference mdatabase;
    LinearLayout lay_scrol;
    /**
     * These labels are appended to the search suggestions in add_item_search and to the exact
     * strings RunSearch compares against, so editing one changes both sides together.
     */
    String yemen = "يمن موبايل", sba = "سبأفون", mtn = "إم تي أن";
    DatabaseReference users;

    // Animation
    Animation slide_up, sequential, together;
    Animation bounce;
    Animation animFadein, animFadein2, anim;
    Animation pull_in_right;
    AnimationDrawable animation;
    ViewPager viewPager;
    String phone, name, point, phone2, name2, point2;
    public static final String VERSION_CODE_KEY = "latest_app_version";
    public static final String Test_KEY = "test";
    SliderView sliderView, imageSlider_customad;
    private HashMap<String, Object> firebaseDefaultMap;
    private ProgressBar simpleProgressBar;
    private TextView textView;
    TextView tad, tad2, tad3, tevi;
    TextView tx;
    /**
     * adapterSlider is built with 1 and filled from the database by show_slider_imageFirebase;
     * adapterSlider_customad is built with 3 and holds the three fixed entries from
     * setadaptercustomad.
     */
    SliderAdapterExample adapterSlider, adapterSlider_customad;
    FrameLayout frameLayout;

    RecyclerView mRecyclersliderList;
    /**
     * Set to "ad" in onClick by the b_yemen, b_sba, b_mtn, b_ynet and b_anet branches before they
     * start their activity.
     */
    String setad, setad2, showInterstitialaAD;
    String[] urlimag, listimgad;
    String[] titleimag;
    LinearLayout layout_dots;
    private FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * show_slider_imageFirebase assigns a new Handler here each time it runs.
     */
    private Handler handler = new Handler();
    private int mLastPagePosition = -1;
    int id;
    private String
            idrun1,
            idrun2,
            idrun3,
            idrun4,
            idrun5,
            idrun6,
            idrun7;

    private String
            idrunfir1,
            idrunfir2,
            idrunfir3,
            idrunfir4,
            idrunfir5;
    FirebaseAnalytics mFirebaseAnalytics;
    Activity activity;

    /**
     * Builds the view tree: initializes Firebase, looks up views, registers click listeners,
     * prepares both slider adapters, runs the one-time tap guide and fills the local promo slider.
     * Loading the lists and the online slider is left to onStart, so nothing here waits on the
     * network.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The app is initialized before the FirebaseAuth, FirebaseDatabase, FirebaseAnalytics and
        // Firestore getInstance calls below, which need a default app to exist.
        FirebaseApp.initializeApp(getContext());
        // The activity is kept in a field because the TapTargetSequence and the AlertDialog in
        // showCustomDialog are built against it.
        activity =getActivity();
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        root = inflater.inflate(R.layout.fragment_home, container, false);
        root.findViewById(R.id.home_sections).setVisibility(View.GONE);
        scrollingText = root.findViewById(R.id.scrollingtext);
        scrollingText.setText("خدماتل بحلته الجديدة . يتم تحديث البيانات مباشرة عند الاتصال ب الانترنت . لذا احرص على الاتصال ب الانترنت للحصول على جديد الخدمات او الباقات او القروبات وغيرها من الاضافات او التعديلات بشكل مباشر ..");
        // A TextView marquee only scrolls while the view is selected, so selecting it here starts
        // the moving notice when the view is set up as a marquee.
        scrollingText.setSelected(true);
        NEWAPPTXT = "";
        lay_scrol = root.findViewById(R.id.lay_scrol);
        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        // Runs before run_Recycler_B can call BaseActivity.showmprogressDialogFirstGetdata and
        // before the first bound row calls dismissprogressDialog.
        BaseActivity.setprogressDialog(getActivity());
        mAuth = FirebaseAuth.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        database = FirebaseDatabase.getInstance();
        // Three references to the same database root; only mdatabase_slider is read in this class,
        // in show_slider_imageFirebase.
        mdatabase_slider = FirebaseDatabase.getInstance().getReference();
        mdatabase = FirebaseDatabase.getInstance().getReference();
        mdatabase_slider_customad = FirebaseDatabase.getInstance().getReference();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        enr = root.findViewById(R.id.enr);
        tad3 = root.findViewById(R.id.txadnum3);
        tad2 = root.findViewById(R.id.txadnum2);
        tad = root.findViewById(R.id.txadnum);
        mFirestore = FirebaseFirestore.getInstance();
        // Recyclerview
        mRecycler = root.findViewById(R.id.messagesList);
        // mRecycler will show Bundles_STAR and mRecycler2 Services_STAR; both get their layout
        // manager and adapter only later, in run_Recycler_B and run_Recycler_S.
        mRecycler2 = root.findViewById(R.id.messagesList2);
        lay_scrol.startAnimation(animFadein);

        b_yemen = root.findViewById(R.id.b_yemen);
        b_sba = root.findViewById(R.id.b_sba);
        b_mtn = root.findViewById(R.id.b_mtn);
        b_y = root.findViewById(R.id.b_y);
        b_ynet = root.findViewById(R.id.b_ynet);
        b_anet = root.findViewById(R.id.b_anet);
        button2 = root.findViewById(R.id.button2);
        button17 = root.findViewById(R.id.button17);
        // All eight buttons route to onClick, which switches on the clicked view's id.
        b_yemen.setOnClickListener(this);
        b_sba.setOnClickListener(this);
        b_ynet.setOnClickListener(this);
        b_anet.setOnClickListener(this);
        b_y.setOnClickListener(this);
        b_mtn.setOnClickListener(this);
        button2.setOnClickListener(this);
        button17.setOnClickListener(this);
        // The ad_bnaar frame becomes the parent of the shared banner view in onStart.
        frameLayout = root.findViewById(R.id.ad_bnaar);

        // sliderView gets its adapter only after the database read completes, in
        // startBannerSlider_Online.
        sliderView = root.findViewById(R.id.imageSlider);

        imageSlider_customad = root.findViewById(R.id.imageSlider_customad);
        // Each slider adapter gets its own int argument: 1 for the online image slider and 3 for
        // the local promo slider, which setadaptercustomad fills through renewItems3.
        adapterSlider = new SliderAdapterExample(getContext(), 1);
        adapterSlider_customad = new SliderAdapterExample(getContext(), 3);

        // The guide holds a single target, the b_yemen button with id 1; its listener callbacks
        // are empty, so finishing, stepping or cancelling the guide triggers nothing else.
        TapTargetSequence sequence = new TapTargetSequence(activity)
                .target(TapTarget.forView(b_yemen, "دليل شركات الاتصالات اليمنية", "اختر الشركة")
                        .id(1))


                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                });

        // show the guide only on the first launch
        if (HOME_2021.getVlue_int_cheks(getContext(), "TapTarget2") == 0) {
            sequence.start();
            HOME_2021.saveVlue_int_cheks(getContext(), 1, "TapTarget2");
        }

        // Splash.Numuseractiv and Splash.Alldownlodnum are static strings; while either is still
        // null, its TextView keeps the text it already had.
        if (Splash.Numuseractiv != null) {
            tad2.setText(Splash.Numuseractiv);
        }
        if (Splash.Alldownlodnum != null) {
            tad.setText(Splash.Alldownlodnum);
        }
        // The promo slider uses only local data, so it is filled here once per view rather than on
        // every onStart.
        setadaptercustomad();

        return root;
    }

    /**
     * Builds 24 suggestion strings for the enr field, each a service label, " - ", then one of
     * yemen, sba or mtn. RunSearch compares the field text with equals against these same
     * concatenations, so a picked suggestion lands in one of its branches.
     */
    public void add_item_search() {

        array_name = new ArrayList<String>();
        try {
            array_name.add("معرفة الرصيد - " + yemen);
            array_name.add("معرفة الرصيد - " + sba);
            array_name.add("معرفة الفاتورة - " + sba);
            array_name.add("معرفة الرصيد - " + mtn);
            array_name.add("اتصل بي - " + yemen);
            array_name.add("اتصل بي - " + sba);
            array_name.add("اتصل بي - " + mtn);
            array_name.add("سلفني - " + yemen);
            array_name.add("سلفني - " + sba);
            array_name.add("سلفني - " + mtn);
            array_name.add("تحويل الرصيد - " + yemen);
            array_name.add("تحويل الرصيد - " + sba);
            array_name.add("تحويل الرصيد - " + mtn);
            array_name.add("تعبئة الرصيد - " + yemen);
            array_name.add("تعبئة الرصيد - " + sba);
            array_name.add("معرفة رقم شريحتك - " + yemen);
            array_name.add("معرفة رقم شريحتك - " + sba);
            array_name.add("معرفة رقم شريحتك - " + mtn);
            array_name.add("انتظار المكالمات - " + yemen);
            array_name.add("انتظار المكالمات - " + sba);
            array_name.add("انتظار المكالمات - " + mtn);
            array_name.add("باقات الانترنت - " + yemen);
            array_name.add("باقات الانترنت - " + sba);
            array_name.add("باقات الانترنت - " + mtn);

        } catch (Exception er) {
        }

        adapter2 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
                array_name);
        // A threshold of 1 opens the dropdown after one typed character; the ArrayAdapter filter
        // matches the typed text against the start of each suggestion or of any of its words.
        enr.setThreshold(1);
        enr.setAdapter(adapter2);

        enr.setTextColor(Color.RED);
    }

    /**
     * Shows the Bundles_STAR node as a horizontal list in mRecycler. It can run more than once:
     * the previous adapter is stopped, and a new query, layout manager and adapter replace it;
     * onStop later stops whichever adapter is current.
     */
    public void run_Recycler_B() {
        Log.d("getVlue_int_cheks = ", "" + HOME_2021.getVlue_int_cheks(getContext(), "FirstRun_Home"));

        // A FirstRun_Home value of 2 means the what's-new dialog was shown but no row has been
        // bound yet. In that state a loading message is shown when a network is connected, and a
        // snackbar asking for a connection otherwise. A value of 3, saved in onBindViewHolder
        // below, skips both.
        if (HOME_2021.getVlue_int_cheks(getContext(), "FirstRun_Home") == 2) {
            if (BaseActivity.isNetworkConnected(getContext())) {
                BaseActivity.showmprogressDialogFirstGetdata("جاري تحميل البيانات ..", "تاكد من اتصالك ب الانترنت عند اول تشغيل للبرنامج ");
            } else {
                BaseActivity.show_snackbar_massge(mRecycler, "تاكد من اتصالك ب الانترنت لتحميل البيانات..");
            }
        }
        Log.d("HomeFragmentsuper  ", "on  run_Recycler_B");

        // The old adapter is stopped first so that after a second onStart two adapters are not
        // listening on the same node.
        if (mAdapter_Compnys != null) {
            mAdapter_Compnys.stopListening();
        }
        // Reverse layout with stack-from-end flips the item order along the horizontal axis;
        // run_Recycler_S sets the same flags so both lists are laid out alike.
        mManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mManager.setReverseLayout(true);
        mManager.setStackFromEnd(true);
        mRecycler.setLayoutManager(mManager);

        // Each child of Mdel_Data_Compnys/Bundles_STAR becomes one row, mapped to Mdel_Data_Compny
        // by the options below.
        Query query = database.getReferenceFromUrl("https://app-database.example/").child("Mdel_Data_Compnys").child("Bundles_STAR");

        // آلية جلب البيانات من الفايز بيز
        FirebaseRecyclerOptions<Mdel_Data_Compny> options = new FirebaseRecyclerOptions.Builder<Mdel_Data_Compny>()
                .setQuery(query, Mdel_Data_Compny.class)
                .build();

        // آلية عرض البيانات من الكائن
        mAdapter_Compnys = new FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder>(options) {
            // Rows use row_layout_sp; PostViewHolder supplies the tv to tv3 texts and the icon
            // views that onBindViewHolder sets.
            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflatedView = inflater.inflate(R.layout.row_layout_sp, parent, false);
                return new PostViewHolder(inflatedView);
            }

            @Override
            protected void onBindViewHolder(PostViewHolder viewHolder,
                                            int position,
                                            Mdel_Data_Compny model) {

                // Runs on every bind, not just the first: the progress dialog is dismissed and
                // FirstRun_Home set to 3 each time, which ends the first-run state as soon as any
                // row arrives.
                BaseActivity.dismissprogressDialog();
                HOME_2021.saveVlue_int_cheks(getContext(), 3, "FirstRun_Home");
                Log.d("HomeFragmentsuper  ", "Done Loed run_Recycler_B");

                // The company id picks the icons and text color: ids 1, 2 and 3 each set four
                // drawables and one color for tv to tv3. Any other id leaves every drawable id at
                // 0 and the text colors untouched.
                int imv = 0, icall = 0, inet = 0, isms = 0;
                // SBA Id_compny = 1 yemen id_compny = 2 mtn id_compny = 3
                if (model.getid_compny() == 1) {
                    imv = R.drawable.iconsba;
                    icall = R.drawable.ic_call_sbafon;
                    isms = R.drawable.ic_sms_sbafon;
                    inet = R.drawable.ic_internt_sbafon;

                    viewHolder.tv.setTextColor(getResources().getColor(R.color.SBA));
                    viewHolder.tv1.setTextColor(getResources().getColor(R.color.SBA));
                    viewHolder.tv2.setTextColor(getResources().getColor(R.color.SBA));
                    viewHolder.tv3.setTextColor(getResources().getColor(R.color.SBA));
                }
                if (model.getid_compny() == 2) {
                    imv = R.drawable.iconyemen;
                    icall = R.drawable.ic_call_;
                    isms = R.drawable.ic_sms;
                    inet = R.drawable.ic_internt;

                    viewHolder.tv.setTextColor(getResources().getColor(R.color.YEMEN2));
                    viewHolder.tv1.setTextColor(getResources().getColor(R.color.YEMEN2));
                    viewHolder.tv2.setTextColor(getResources().getColor(R.color.YEMEN2));
                    viewHolder.tv3.setTextColor(getResources().getColor(R.color.YEMEN2));
                }
                if (model.getid_compny() == 3) {
                    imv = R.drawable.iconmtn;
                    icall = R.drawable.ic_call_mtn;
                    isms = R.drawable.ic_sms_mtn;
                    inet = R.drawable.ic_internet_mtn;


                    viewHolder.tv.setTextColor(getResources().getColor(R.color.MTN));
                    viewHolder.tv1.setTextColor(getResources().getColor(R.color.MTN));
                    viewHolder.tv2.setTextColor(getResources().getColor(R.color.MTN));
                    viewHolder.tv3.setTextColor(getResources().getColor(R.color.MTN));
                }
                // The four drawable ids chosen above are applied together, after all the id
                // checks.
                viewHolder.ic_call.setImageDrawable(getResources().getDrawable(icall));
                viewHolder.ic_sms.setImageDrawable(getResources().getDrawable(isms));
                viewHolder.ic_net.setImageDrawable(getResources().getDrawable(inet));
                viewHolder.imagesocial.setImageDrawable(getResources().getDrawable(imv));


                // Tapping the whole row and the listener handed to bindToPostMdel_Data_Compnys_B
                // build the same Bundle and open ActServices.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Bundle copies the model's texts and ids; id_theme and id_menu come
                        // from BaseActivity lookups keyed by company id. id_lay_A is set only for
                        // ids 1, 2 and 3, so any other id reaches ActServices without that key.
                        Bundle b = new Bundle();
                        b.putInt("type_lay", model.gettype_lay());
                        b.putInt("type_act", model.gettype_act());
                        b.putString("t1", model.gett1());
                        b.putString("t2_1", model.gett2_1());
                        b.putString("t2_2", model.gett2_2());
                        b.putString("t2_3", model.gett2_3());
                        b.putString("t3", model.gett3());
                        b.putString("t4", model.gett4());
                        b.putString("t5", model.gett5());
                        b.putInt("id_s_b", model.getid_s_b());
                        b.putString("Titel", model.gettitle());
                        b.putString("e1", model.gete1());
                        b.putString("e2", model.gete2());
                        b.putInt("id_compny", model.getid_compny());
                        b.putInt("id_theme", BaseActivity.get_Them_Compny(model.getid_compny()));
                        b.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));

                        b.putInt("id_URi", model.getid_URi());
                        b.putString("msagge", model.getmsagge());
                        b.putString("e_uri", model.gete_uri());
                        if (model.getid_compny() == 1) {
                            b.putInt("id_lay_A", R.layout.activity_show__sbafon);
                        }
                        if (model.getid_compny() == 2) {
                            b.putInt("id_lay_A", R.layout.activity_show_yemen__y);

                        }
                        if (model.getid_compny() == 3) {
                            b.putInt("id_lay_A", R.layout.activity_show__mtn);
                        }

                        switch (model.getid_compny()) {
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            default:
                                break;

                        }
                        // The model used here is the one captured when this listener was set for
                        // this position, so a tap opens the row that was bound there.
                        Intent in = new Intent(getContext(), ActServices.class);
                        in.putExtras(b); //Put your id to your next Intent
                        startActivity(in);

                    }
                });
                // bindToPostMdel_Data_Compnys_B receives its own listener carrying the same extras
                // as the row click; PostViewHolder decides which views it attaches to.
                viewHolder.bindToPostMdel_Data_Compnys_B(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putInt("type_lay", model.gettype_lay());
                        b.putInt("type_act", model.gettype_act());
                        b.putString("t1", model.gett1());
                        b.putString("t2_1", model.gett2_1());
                        b.putString("t2_2", model.gett2_2());
                        b.putString("t2_3", model.gett2_3());
                        b.putString("t3", model.gett3());
                        b.putString("t4", model.gett4());
                        b.putString("t5", model.gett5());
                        b.putInt("id_s_b", model.getid_s_b());
                        b.putString("Titel", model.gettitle());
                        b.putString("e1", model.gete1());
                        b.putString("e2", model.gete2());
                        b.putInt("id_compny", model.getid_compny());
                        b.putInt("id_theme", BaseActivity.get_Them_Compny(model.getid_compny()));
                        b.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));

                        b.putInt("id_URi", model.getid_URi());
                        b.putString("msagge", model.getmsagge());
                        b.putString("e_uri", model.gete_uri());
                        if (model.getid_compny() == 1) {
                            b.putInt("id_lay_A", R.layout.activity_show__sbafon);
                        }
                        if (model.getid_compny() == 2) {
                            b.putInt("id_lay_A", R.layout.activity_show_yemen__y);

                        }
                        if (model.getid_compny() == 3) {
                            b.putInt("id_lay_A", R.layout.activity_show__mtn);
                        }

                        switch (model.getid_compny()) {
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            default:
                                break;

                        }
                        Intent in = new Intent(getContext(), ActServices.class);
                        in.putExtras(b); //Put your id to your next Intent
                        startActivity(in);
                    }
                });
            }
        };

        mRecycler.setAdapter(mAdapter_Compnys);
        // keepSynced keeps this node's local cache updated even while no listener is attached, so
        // a later start can show rows from cache right away.
        query.keepSynced(true);
        if (mAdapter_Compnys != null) {
            // startListening opens the query subscription; until it runs the adapter holds no
            // rows, and onStop undoes it.
            mAdapter_Compnys.startListening();
        }
    }

    /**
     * Does the same steps as run_Recycler_B for the Services_STAR node into mRecycler2, with
     * row_layout_s rows. It neither reads FirstRun_Home nor touches the progress dialog, so the
     * first-run value only advances through the Bundles_STAR list.
     */
    public void run_Recycler_S() {
        Log.d("HomeFragmentsuper  ", "on  run_Recycler_S");

        if (mAdapter_Compnys2 != null) {
            mAdapter_Compnys2.stopListening();
        }
        mManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mManager2.setReverseLayout(true);
        mManager2.setStackFromEnd(true);

        mRecycler2.setLayoutManager(mManager2);

        // Unlike the local query in run_Recycler_B, this query is kept in the PostsQuery field;
        // keepSynced is applied to it below.
        PostsQuery = database.getReferenceFromUrl("https://app-database.example/").child("Mdel_Data_Compnys").child("Services_STAR");

        // آلية جلب البيانات من الفايز بيز
        FirebaseRecyclerOptions<Mdel_Data_Compny> options = new FirebaseRecyclerOptions.Builder<Mdel_Data_Compny>()
                .setQuery(PostsQuery, Mdel_Data_Compny.class)
                .build();

        // آلية عرض البيانات من الكائن
        mAdapter_Compnys2 = new FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder>(options) {
            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflatedView = inflater.inflate(R.layout.row_layout_s, parent, false);
                return new PostViewHolder(inflatedView);
            }

            @Override
            protected void onBindViewHolder(PostViewHolder viewHolder,
                                            int position,
                                            Mdel_Data_Compny model) {
                Log.d("HomeFragmentsuper  ", "Done Loed run_Recycler_S");
                // SBA Id_compny = 1 yemen id_compny = 2 mtn id_compny = 3
                int imv = 0;
                if (model.getid_compny() == 1) {
                    imv = R.drawable.iconsba;

                    viewHolder.tv.setTextColor(getResources().getColor(R.color.SBA));
                    viewHolder.tv1.setTextColor(getResources().getColor(R.color.SBA));
                    viewHolder.tv2.setTextColor(getResources().getColor(R.color.SBA));
                    viewHolder.tv3.setTextColor(getResources().getColor(R.color.SBA));
                }
                if (model.getid_compny() == 2) {
                    imv = R.drawable.iconyemen;
                    viewHolder.tv.setTextColor(getResources().getColor(R.color.YEMEN2));
                    viewHolder.tv1.setTextColor(getResources().getColor(R.color.YEMEN2));
                    viewHolder.tv2.setTextColor(getResources().getColor(R.color.YEMEN2));
                    viewHolder.tv3.setTextColor(getResources().getColor(R.color.YEMEN2));
                }
                if (model.getid_compny() == 3) {
                    imv = R.drawable.iconmtn;


                    viewHolder.tv.setTextColor(getResources().getColor(R.color.MTN));
                    viewHolder.tv1.setTextColor(getResources().getColor(R.color.MTN));
                    viewHolder.tv2.setTextColor(getResources().getColor(R.color.MTN));
                    viewHolder.tv3.setTextColor(getResources().getColor(R.color.MTN));
                }
                viewHolder.imagesocial.setImageDrawable(getResources().getDrawable(imv));

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // ActServices is opened only through this listener, which puts the same Bundle
                // keys as the Bundles_STAR list, with id_lay_A again set only for ids 1, 2 and 3.
                viewHolder.bindToPostMdel_Data_Compnys_S(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putInt("type_lay", model.gettype_lay());
                        b.putInt("type_act", model.gettype_act());
                        b.putString("Titel", model.gettitle());
                        b.putString("t1", model.gett1());
                        b.putString("t2_1", model.gett2_1());
                        b.putString("t2_2", model.gett2_2());
                        b.putString("t2_3", model.gett2_3());
                        b.putString("t3", model.gett3());
                        b.putString("t4", model.gett4());
                        b.putString("t5", model.gett5());
                        b.putInt("id_s_b", model.getid_s_b());
                        b.putString("e1", model.gete1());
                        b.putString("e2", model.gete2());
                        b.putInt("id_compny", model.getid_compny());
                        b.putInt("id_theme", BaseActivity.get_Them_Compny(model.getid_compny()));
                        b.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));

                        b.putInt("id_URi", model.getid_URi());
                        b.putString("msagge", model.getmsagge());
                        b.putString("e_uri", model.gete_uri());
                        if (model.getid_compny() == 1) {
                            b.putInt("id_lay_A", R.layout.activity_show__sbafon);
                        }
                        if (model.getid_compny() == 2) {
                            b.putInt("id_lay_A", R.layout.activity_show_yemen__y);

                        }
                        if (model.getid_compny() == 3) {
                            b.putInt("id_lay_A", R.layout.activity_show__mtn);
                        }

                        switch (model.getid_compny()) {
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            default:
                                break;

                        }

                        Intent in = new Intent(getContext(), ActServices.class);
                        in.putExtras(b); //Put your id to your next Intent
                        startActivity(in);
                    }
                });
            }
        };

        // The new adapter is attached before listening starts, so the first results land in the
        // visible list.
        mRecycler2.setAdapter(mAdapter_Compnys2);
        PostsQuery.keepSynced(true);
        if (mAdapter_Compnys2 != null) {
            mAdapter_Compnys2.startListening();
        }
    }

    /**
     * Reads the slider_image_Ad/1 node once, turns each child into a DataModel_Slider for
     * adapterSlider, then starts the auto-cycling banner. It runs on every onStart, each time
     * starting from a new empty list.
     */
    public void show_slider_imageFirebase() {
        handler = new Handler();
        final List<DataModel_Slider> sliderItemList = new ArrayList<>();
        layout_dots = root.findViewById(R.id.layout_dots);

        // A single-value read calls onDataChange once, from cache or server, and then detaches, so
        // later changes to the node appear only after the next onStart.
        mdatabase_slider.child("slider_image_Ad").child("1").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                int count = 0;
                // renewItems receives the growing list after every child. Example: with three
                // children it is called with 1, then 2, then 3 items, and the last call leaves the
                // full set.
                for (DataSnapshot dSnap : dataSnapshot.getChildren()) {
                    count++;
                    DataModel_Slider post = dSnap.getValue(DataModel_Slider.class);

                    Log.e("show_slider ", "title    =" + post.gettitle());

                    sliderItemList.add(post);
                    adapterSlider.renewItems(sliderItemList);
                    // count equals getChildrenCount only on the last child, so this line logs once
                    // per read.
                    if (count == dataSnapshot.getChildrenCount()) {
                        Log.e("slider_image_Ad  ", "count  = " + count);
                    }
                }

                Log.e("sliderView  ", "setSliderAdapter ");
                // Runs even when the node has no children; in that case renewItems is never
                // called, and the adapter keeps whatever items it held before.
                startBannerSlider_Online();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        // This reference is the database root, so keepSynced keeps the whole database cached
        // locally, not only slider_image_Ad.
        mdatabase_slider.keepSynced(true);

    }

    /**
     * Attaches adapterSlider and starts the auto cycle with a worm indicator, direction value 2,
     * three seconds per page, and white for the current dot with gray for the rest.
     */
    private void startBannerSlider_Online() {
        sliderView.setSliderAdapter(adapterSlider);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(3);
        sliderView.startAutoCycle();
    }

    /**
     * Builds three fixed promo entries, each with a title, a description, an icon and an int of 1,
     * 2 or 3. It hands them to adapterSlider_customad through renewItems3 and starts that slider
     * with the same settings as the online one.
     */
    public void setadaptercustomad() {

        List<DataModel_Slider_local> sliderItemList_customad = new ArrayList<>();

        DataModel_Slider_local model_slider_customad_wh = new DataModel_Slider_local(
                "قروبات الواتس اب", "اطلع على قروبات متنوعة ومتجددة وبااقسام مصنفة .كما يمكنك نشر قروباتك الخاصة لتحصل على اعضاء جدد",
                R.drawable.ic_whtssup2, 1);
        DataModel_Slider_local model_slider_customad_y = new DataModel_Slider_local(
                "قنوات اليوتيوب ", "اطلع على قنوات متنوعة ومتجددة وبااقسام مصنفة .كما يمكنك نشر قنواتك الخاصة لتحصل على اعضاء جدد",
                R.drawable.ic_youtuob, 2);
        DataModel_Slider_local model_slider_customad_t = new DataModel_Slider_local(
                "قنوات التليجرام", "اطلع على قنوات متنوعة ومتجددة وبااقسام مصنفة .كما يمكنك نشر قنواتك الخاصة لتحصل على اعضاء جدد",
                R.drawable.ic_telegram2, 3);
        sliderItemList_customad.add(model_slider_customad_wh);
        sliderItemList_customad.add(model_slider_customad_y);
        sliderItemList_customad.add(model_slider_customad_t);
        Log.e("setadaptercustomad", "sliderItemList_customad cont =" + sliderItemList_customad.size());
        // get(1) reads the second entry; three entries were added just above, so the index is in
        // range.
        Log.e("setadaptercustomad", "sliderItemList_customad item1 title =" + sliderItemList_customad.get(1).gettitle());

        adapterSlider_customad.renewItems3(sliderItemList_customad);


        imageSlider_customad.setSliderAdapter(adapterSlider_customad);

        imageSlider_customad.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider_customad.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider_customad.setAutoCycleDirection(2);
        imageSlider_customad.setIndicatorSelectedColor(Color.WHITE);
        imageSlider_customad.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider_customad.setScrollTimeInSec(3);
        imageSlider_customad.startAutoCycle();
    }

    /**
     * Acts on the text in enr by exact equals against full suggestion strings, so only text
     * identical to a suggestion, spacing included, enters a branch. Some branches open the dialer
     * at once; others store a title in t1, a description in t2, codes in e1 and e2 and an id, and
     * copy them into a local Bundle.
     */
    public void RunSearch(View view) {

        // The whole field text is used as is, without trimming, so a trailing space matches no
        // branch.
        id_To_Search = enr.getText().toString();

        if (id_To_Search.equals("معرفة الرصيد - " + yemen))
        {

            // The same values go into the t1, t2, e1, e2 and id fields and into a Bundle under
            // matching keys; id differs per branch, here 3, and 1, 4 and 2 in the branches below.
            Bundle b = new Bundle();
            t1 = "خدمة معرفة الرصيد ";
            t2 = " لديك مرة واحدة في اليوم مجانا لمعرفة الرصيد واذا اردت معرفة رصيدك مرة اخرى يتم خصم  5 ريال من رصيدك";
            id = 3;
            e1 = "181";
            e2 = "";
            b.putString("t1", "خدمة معرفة الرصيد ");
            b.putString("t2", t2);
            b.putString("e1", e1);
            b.putString("e2", e2);
            b.putInt("id", id);

        } else if (id_To_Search.equals("معرفة الرصيد - " + mtn))
        {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "444"));
            startActivity(intent);

        } else if (id_To_Search.equals("معرفة الرصيد - " + sba))
        {

            // The # is passed through Uri.encode because a raw # in a tel: URI starts a fragment
            // and would be cut off; the dialer then shows *102#.
            String ussd = "*102" + Uri.encode("#");
            Intent callintent = new Intent(Intent.ACTION_DIAL);
            callintent.setData(Uri.parse("tel:" + ussd));
            startActivity(callintent);
        } else if (id_To_Search.equals("اتصل بي - " + yemen))
        {
            Bundle b = new Bundle();
            t1 = "اتصل بي";
            t2 = "اتصل بي لكل الشبكات المحلية . \n" +
                    "لطلب الخدمة يجب ان يكون رصيدك اقل من 4 ريال.";
            id = 1;
            e1 = "555*";
            e2 = "";
            b.putString("t1", "اتصل بي");
            b.putString("t2", t2);
            b.putString("e1", e1);
            b.putString("e2", e2);
            b.putInt("id", id);
        } else if (id_To_Search.equals("سلفني - " + yemen))
        {
            Bundle b = new Bundle();
            t1 = "خدمة سلفني";
            t2 = "ستحصل على رصيد  100 ريال صالح لمدة يومين ";
            id = 4;
            e1 = "*100";
            e2 = "";
            b.putString("t1", "خدمة سلفني");
            b.putString("t2", t2);
            b.putString("e1", e1);
            b.putString("e2", e2);
            b.putInt("id", id);
        } else if (id_To_Search.equals("تحويل الرصيد - " + yemen))
        {

        } else if (id_To_Search.equals("تعبئة الرصيد - " + yemen))
        {
            Bundle b = new Bundle();
            t1 = " تعبئة الرصيد اوسداد الفاتورة عبر كروت الشحن\n";
            t2 = "اكتب رقم كرت التعبئة المكون من 16";
            id = 2;
            e1 = "111*";
            e2 = "";
            b.putString("t1", " تعبئة الرصيد اوسداد الفاتورة عبر كروت الشحن\n");
            b.putString("t2", t2);
            b.putString("e1", e1);
            b.putString("e2", e2);
            b.putInt("id", id);
        } else if (id_To_Search.equals("انتظار المكالمات - " + yemen))
        {
            Bundle b = new Bundle();
            t1 = "إنتظار المكالمات";
            t2 = "خدمة انتظار المكالمات لما يوصلك اتصال وانت تتكلم ومفعل خدمة انتظار المكالمات ترن نغمة التنبيه بوجود مكالمة أخرى ";
            id = 2;
            e1 = "*74"; // تفعيل الخدمة
            e2 = "*740"; // إلغاء تفعيل الخدمة
            b.putString("t1", "إنتظار المكالمات");
            b.putString("t2", t2);
            b.putString("e1", e1);
            b.putString("e2", e2);
            b.putInt("id", id);
        } else if (id_To_Search.equals("معرفة رقم شريحتك - " + yemen) || id_To_Search.equals("باقات الانترنت - " +
                yemen) || id_To_Search.equals("معرفة الفاتورة - " + sba) || id_To_Search.equals("اتصل بي - " +
                sba) || id_To_Search.equals("سلفني - " +
                sba) || id_To_Search.equals("تحويل الرصيد - " +
                sba) || id_To_Search.equals("تعبئة الرصيد - " + sba) || id_To_Search.equals("انتظار المكالمات - " + sba) || id_To_Search.equals("معرفة رقم شريحتك - " + sba) || id_To_Search.equals("باقات الانترنت - " + sba)
                || id_To_Search.equals("معرفة الفاتورة - " + "ام تي ان") || id_To_Search.equals("اتصل بي - " + mtn) || id_To_Search.equals("سلفني - " + mtn) || id_To_Search.equals("تحويل الرصيد - " + mtn) || id_To_Search.equals("انتظار المكالمات - "
                + mtn) || id_To_Search.equals("معرفة رقم شريحتك - " + mtn) || id_To_Search.equals("باقات الانترنت - " + mtn)
        )
        {
        }
    }


    /**
     * Each branch is a separate if on the view id, so only the branch of the clicked button runs;
     * each one builds a Bundle and starts an activity.
     */
    @Override
    public void onClick(final View v) {
        int i = v.getId();

        // BaseActivity.mInterstitialAd is cleared on every click, before any branch runs.
        BaseActivity.mInterstitialAd = null;

        if (i == R.id.button17) {
            {
                // button17 and button2 both open List_PriceMony and differ only in id_act, cild
                // and titel: 1 with PriceMony for this one, 2 with PriceGold for button2.
                Bundle b = new Bundle();
                Intent in = new Intent(getContext(), List_PriceMony.class);
                b.putInt("id_act", 1);
                b.putString("cild", "PriceMony");
                b.putString("titel", "أسعار صرف العملات");
                in.putExtras(b); //Put your id to your next Intent
                startActivity(in);
            }
        }
        if (i == R.id.button2) {

            {
                Bundle b = new Bundle();
                Intent in = new Intent(getContext(), List_PriceMony.class);
                b.putInt("id_act", 2);
                b.putString("cild", "PriceGold");
                b.putString("titel", "أسعار بيع وشراء الذهب");
                in.putExtras(b); //Put your id to your next Intent
                startActivity(in);
            }

        }
        if (v.getId() == R.id.b_yemen) {
            showInterstitialaAD = "ad";

            // HomeCompnys receives a company id, two themes, a menu, an icon, a layout, three
            // colors, a title and a Child name; this branch also sends id_bak_button, which the
            // b_sba, b_mtn and b_y branches leave out.
            Bundle b = new Bundle();
            Intent in = new Intent(getContext(), HomeCompnys.class);

            // These company ids use the same numbering as the list rows in onBindViewHolder: 2 for
            // b_yemen, 1 for b_sba and 3 for b_mtn.
            b.putInt("id_compny", 2);
            b.putInt("id_theme2", R.style.YEMEN22_Theme);
            b.putInt("id_theme", R.style.YEMEN2_Theme);
            b.putInt("id_menu", R.menu.yemen_menu);
            b.putInt("id_icon", R.drawable.iconyemen);
            b.putInt("id_lay_A", R.layout.yemen);
            b.putInt("color_bak", R.color.YEMEN2);
            b.putInt("color_text", R.color.whit);
            b.putInt("color_bak_text", R.color.YEMEN2);
            b.putInt("id_bak_button", R.drawable.b_1_x);


            b.putString("Titel", "شركة يمن موبايل");
            b.putString("Child", "Yemen_Mobile");

            in.putExtras(b); //Put your id to your next Intent
            startActivity(in);

        }
        if (v.getId() == R.id.b_sba) {
            showInterstitialaAD = "ad";

            Bundle b = new Bundle();
            Intent in = new Intent(getContext(), HomeCompnys.class);
            b.putInt("id_compny", 1);
            b.putInt("id_theme2", R.style.SBA_Theme22);
            b.putInt("id_theme", R.style.SBA_Theme);
            b.putInt("id_menu", R.menu.sba_menu);
            b.putInt("id_icon", R.drawable.iconsba);
            b.putInt("id_lay_A", R.layout.sabfon);
            b.putInt("color_bak", R.color.whit);
            b.putInt("color_text", R.color.whit);
            b.putInt("color_bak_text", R.color.sba2);
            b.putString("Titel", "شركة سبافون");
            b.putString("Child", "Sbafon");

            in.putExtras(b); //Put your id to your next Intent
            startActivity(in);

        }
        if (v.getId() == R.id.b_mtn) {

            showInterstitialaAD = "ad";
            Bundle b = new Bundle();
            Intent in = new Intent(getContext(), HomeCompnys.class);

            b.putInt("id_compny", 3);
            b.putInt("id_theme", R.style.MTN_Theme);
            b.putInt("id_theme2", R.style.MTN_Theme22);
            b.putInt("id_menu", R.menu.mtn_menu);
            b.putInt("id_icon", R.drawable.iconmtn);
            b.putInt("id_lay_A", R.layout.mtn);
            b.putInt("color_bak", R.color.MTN);
            b.putInt("color_text", R.color.whit);
            b.putInt("color_bak_text", R.color.sba2);
            b.putString("Titel", "شركة ام تي ان");
            b.putString("Child", "MTN");
            in.putExtras(b); //Put your id to your next Intent
            startActivity(in);


        }
        // b_y sends company id 4 with its own styles, menu, icon and layout, and does not set
        // showInterstitialaAD.
        if (v.getId() == R.id.b_y) {

            {
                Bundle b = new Bundle();
                Intent in = new Intent(getContext(), HomeCompnys.class);
                b.putInt("id_compny", 4);
                b.putInt("id_theme", R.style.Y_Theme);
                b.putInt("id_theme2", R.style.Y_Theme22);
                b.putInt("id_menu", R.menu.y_menu);
                b.putInt("id_icon", R.drawable.icony);
                b.putInt("id_lay_A", R.layout.activity_ymbile_1);
                b.putInt("color_bak", R.color.y);
                b.putInt("color_text", R.color.whit);
                b.putInt("color_bak_text", R.color.YEMEN2);
                b.putString("Titel", "شركة واي");
                b.putString("Child", "Y");
                in.putExtras(b); //Put your id to your next Intent
                startActivity(in);
            }

        }
        if (v.getId() == R.id.b_ynet) {

            showInterstitialaAD = "ad";
            showInterstitialaAD = "ad";
            {
                Bundle b = new Bundle();
                // b_ynet and b_anet open YemenNET rather than HomeCompnys, with company ids 5 and
                // 6. They share the theme and colors, differ in menu, icon, layout and title, and
                // send neither id_theme2 nor Child.
                Intent in = new Intent(getContext(), YemenNET.class);
                b.putInt("id_compny", 5);
                b.putInt("id_theme", R.style.Yemennet_Theme);
                b.putInt("id_menu", R.menu.yemennet_menu);
                b.putInt("id_icon", R.drawable.iconyemennet);
                b.putInt("id_lay_A", R.layout.activity_yemen_net);
                b.putInt("color_bak", R.color.yemennet);
                b.putInt("color_text", R.color.whit);
                b.putInt("color_bak_text", R.color.yemennet);
                b.putString("Titel", "شركة يمن نت");

                in.putExtras(b); //Put your id to your next Intent
                startActivity(in);

            }

        }
        //ADEN_NET
        if (v.getId() == R.id.b_anet) {

            showInterstitialaAD = "ad";
            showInterstitialaAD = "ad";
            {
                Bundle b = new Bundle();
                Intent in = new Intent(getContext(), YemenNET.class);
                b.putInt("id_compny", 6);
                b.putInt("id_theme", R.style.Yemennet_Theme);
                b.putInt("id_menu", R.menu.adennet_menu);
                b.putInt("id_icon", R.drawable.iconadennet);
                b.putInt("id_lay_A", R.layout.activity_aden_net);
                b.putInt("color_bak", R.color.yemennet);
                b.putInt("color_text", R.color.whit);
                b.putInt("color_bak_text", R.color.yemennet);
                b.putString("Titel", "شركة عدن نت");
                in.putExtras(b); //Put your id to your next Intent
                startActivity(in);
            }

        }

    }

    /**
     * Runs in this order: online slider, network check, then either the first-run dialog or both
     * lists, then the banner. The early returns below skip only the banner step, because the lists
     * and slider are already under way.
     */
    @Override
    public void onStart() {
        super.onStart();
        show_slider_imageFirebase();
        BaseActivity.getwifi_net(getContext());

        // FirstRun_Home 0 means the screen has never been opened. The value is saved as 2 before
        // the dialog shows, so another onStart while the dialog is up goes straight to the lists.
        // On the first run the lists start when the dialog's OK button is pressed.
        if (HOME_2021.getVlue_int_cheks(getContext(), "FirstRun_Home") == 0) {
            HOME_2021.saveVlue_int_cheks(getContext(), 2, "FirstRun_Home");
            showCustomDialog();
        } else {    run_Recycler_B();
        run_Recycler_S();}

        // With no activity attached there is nowhere to host the banner, so the banner step is
        // skipped.
        if (getActivity() == null)
        {
            return;
        }

        Log.e("HomeFragmentsuper", "onStart ");
        // The banner is a static view owned by Splash; if Splash has not created it, this start
        // shows no banner.
        if (Splash.mAdView_Bannar_Home == null) {
            Log.e("onStartmAdView_Bannar", "onStart = null");
            return;
        }

        // detach the shared banner from its previous parent before adding it here
        if (Splash.mAdView_Bannar_Home.getParent() != null) {
            ((ViewGroup) Splash.Get_AD_Bannar_Home().getParent()).removeView(Splash.Get_AD_Bannar_Home());
        }

        // A View can have only one parent, so addView would throw IllegalStateException if the
        // banner were still attached elsewhere; after the removal above, ad_bnaar holds it until
        // another screen detaches it the same way.
        frameLayout.addView(Splash.Get_AD_Bannar_Home());


        Log.e("onStartmAdView_Bannar", "HomeFragmentsuper addView");
    }

    /**
     * Stops both adapters so their database listeners stop delivering rows while the fragment is
     * not visible. The next onStart builds and starts new adapters, directly or through the
     * dialog's OK button, and super.onStop runs last.
     */
    @Override
    public void onStop() {

        Log.e("HomeFragmentsuper  ", "onStop ");
        if (mAdapter_Compnys != null) {
            mAdapter_Compnys.stopListening();
        }
        if (mAdapter_Compnys2 != null) {
            mAdapter_Compnys2.stopListening();
        }
        super.onStop();
    }

    @Override
    public void onResume() {

        Log.e("HomeFragmentsuper  ", "onResume ");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.e("HomeFragmentsuper  ", "onPause Mactivusers=" + Mactivusers);

    }

    // Show my_dialog .xml
    private void checkFirstRun_Home() {
        // Shows the dialog and saves 2 when FirstRun_Home is 0. Unlike onStart, it saves the value
        // after showing the dialog.
        int getVlue_int_cheks = HOME_2021.getVlue_int_cheks(getContext(), "FirstRun_Home");

        Log.d("FirstRun_Home = ", "" + getVlue_int_cheks);

        if (getVlue_int_cheks == 0) {
            showCustomDialog();
            HOME_2021.saveVlue_int_cheks(getContext(), 2, "FirstRun_Home");
        }

    }

    /**
     * Inflates my_dialog with a what's-new title and message into an AlertDialog built on the
     * activity; pressing OK starts both lists and closes it. If the dialog is closed without OK,
     * the lists start at the next onStart instead, when FirstRun_Home already reads 2.
     */
    public void showCustomDialog() {
        // The group found here is only used for layout params during inflation, since attachToRoot
        // is false; a null result still inflates the dialog view.
        ViewGroup viewGroup = root.findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.my_dialog, viewGroup, false);

        TextView title = dialogView.findViewById(R.id.td1);
        TextView message = dialogView.findViewById(R.id.td2);
        Button buttonOk = dialogView.findViewById(R.id.buttonOk);

        //now we will set the text into the views
        title.setText("ماالجديد:");
        message.setText("اهم مميزات التحديث الجديد اضافة باقات وخدمات جديدة للشركات .اضافة اقسام قروبات الواتس اب وقنوات اليوتيوب .كما يمكنك اضافة قروباتك او قنواتك على خدماتل .نافذة أسعار صرف العملات ويتم تحديثها بشكل فوري .تحسينات كثيرة في الاداء والجودة .وأبرز الجديد بشكل عام انه تم اضافة امكانية تحديث الباقات بشكل مباشر عند الاتصال ب الانترنت .اي عندما يتم اضافة جديد اي باقة او خدمة يتم اضافتها بشكل مباشر في خدماتل دون التحديث الكامل .");

        //then create our real alert dialog object, set our custom view to it, and show it
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);

        // alertDialog must exist before the OK listener below captures it; wiring the button after
        // show still works, because clicks can only arrive later.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        //finally set the click listeners
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // run_Recycler_B sees FirstRun_Home as 2 here, so on this first run it shows the
                // loading message, or the no-network snackbar, until the first row binds and sets
                // it to 3.
                run_Recycler_B();
                run_Recycler_S();
                alertDialog.dismiss();
            }
        });
    }
}
