/*
 * Runs the app's launch screen. It starts Firebase and the mobile ads SDK, then plays a chain of
 * fade animations whose end opens HOME_2021 and closes this activity. While the animations play,
 * it starts network work whose results land in static fields that later screens read: a visit
 * counter is raised, sliderItemList is filled, and ad-format settings are copied into preferences
 * through BaseActivity. When BaseActivity reports a connection, banner, native, interstitial and
 * rewarded ads are preloaded into static holders, and the rewarded loaders update the status views
 * of Add_Social_Madia once that screen has opened. Launch extras named stor, update or ad open the
 * store page or post a notification.
 */
package com.lorbera.yementelphone;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Slider;
import com.lorbera.yementelphone.Adabter_DataModel.Mdel_Data_Compny;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.beltevex.yementelphone.New_style.ActServices;
import com.lorbera.yementelphone.Social_Media_Act.Add_Social_Madia;
import com.lorbera.yementelphone.ui.HOME_2021;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Implements AnimationListener so onAnimationEnd can move the splash sequence forward. onCreate
 * registers this activity as the listener on fade_in, fade_in2 and pull_in_right.
 */
public class Splash extends Activity implements Animation.AnimationListener {

    /**
     * Built and replaced by each call to get_Adapter_Mdel_Data_Compny. It is static so it stays
     * reachable after that call returns.
     */
    public static FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> mAdapter_Compnys ;
    private Object firstnumuser;
    /**
     * Rebuilt on each getdata_firebase_remoteconfig call to hold the local Remote Config defaults.
     */
    private HashMap<String, Object> firebaseDefaultMap;
    TextView te_splash1, te_splash2;
    ImageView imageView,imagesplsh1,imagesplsh2,imagesplsh3,imagesplsh4,imagesplsh5, imageView2,imageView3, imageView4, imageView5;
    /**
     * Shared animation instances. onCreate loads several of them, and the static helpers below
     * load the others or replace them.
     */
    public static Animation animfade_in,sequential,bounce,together,animfade_in2,slide_up,slide_down,pull_in_right,animfade_out;
    /**
     * mRewardedAd is filled by RewardedAd() and set back to null after a failed load, a failed
     * show or a dismissal. LodemRewardedAd starts a load only while it is null.
     */
    public static RewardedAd mRewardedAd,mRewardedAd_01;
    /**
     * RewardedInterstitialAd_2 and RewardedInterstitialAd2 are filled by the methods
     * RewardedInterstitialAd and RewardedInterstitialAd2. A null value means no ad of that kind is
     * ready at the moment.
     */
    public static RewardedInterstitialAd  RewardedInterstitialAd_2,RewardedInterstitialAd2,RewardedInterstitialAd_01;
    /**
     * Filled by RewardedAd2 and cleared before each of its reloads.
     */
    public static com.google.android.gms.ads.rewarded.RewardedAd mRewardedAd2;
    private static String ad_InterstitialAdTest;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set in onCreate from the default instance. get_Adapter_Mdel_Data_Compny dereferences it, so
     * a Splash onCreate must have run in the process before that method is called.
     */
    public static FirebaseDatabase database ;
    /**
     * Remote Config key whose local default is this build's versionCode. After a successful fetch
     * and activate, its value is copied into latestAppVersion.
     */
    public static final String VERSION_CODE_KEY = "latest_yementelphone_version";
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Test_KEY, URL_IMG and URL_U get the defaults 1, empty and empty in
     * getdata_firebase_remoteconfig. Their fetched values are only logged there.
     */
    public static final String Test_KEY  = "test";
    public static final String URL_IMG  = "uimg";
    public static final String URL_U = "url";
    /**
     * latestAppVersion stays 0 until a Remote Config activation completes. chekLodAD is set to 1
     * whenever LodemRewardedAd or RewardedAd2 runs.
     */
    public static int latestAppVersion,chekLodAD;
    /**
     * mdatabase and mdatabase_slider both point at the database root, and postss points at its
     * posts child.
     */
    public static DatabaseReference mdatabase,mdatabase_slider ,postss ;
    /**
     * Set to the Mdel_Data_Compnys/Bundles_STAR query on each get_Adapter_Mdel_Data_Compny call.
     */
    public static Query PostsQuery;
    /**
     * Strings read from the posts node. They stay null until that read returns data, and they keep
     * their earlier value if the node is missing.
     */
    public static String Numuseractiv, Alldownlodnum ;
    private Timer waitTimer;
    private static final int WAIT_TIME = 3000;
    private int x, x2;
    /**
     * Kept so that onDestroy can remove the persistent Admob/Social_Madia listener. It is null
     * until onCreate registers that listener.
     */
    private ValueEventListener socialMadiaListener;
    /**
     * The banner views are created in onCreate with this activity as their context and are loaded
     * by Lode_BannerAd. They are static, so they outlive the splash, which finishes after its
     * animations.
     */
    public static AdView mAdView_Bannar_Home;
    public static AdView mAdView_HomeCompnys;
    public static AdView mAdView_NotificationsFragment;
    public static AdView mAdView_Home_Social_Madia;
    public static AdView Home_Add_Social_Madia;
    public static AdView adview_Add_Social;
    public static AdView  adviewInformi1;
    public static AdView adviewInformi2;
    public static AdView adview_Show_Socal_Madia,madviewB1,AdenNET;
    /**
     * Built in onCreate. Lode_BannerAd declares local requests with some of the same names, so it
     * passes its own locals to loadAd, not these fields.
     */
    public static AdRequest adRequest,adRequest2;
    InterstitialAd mInterstitialAd;
    /**
     * Holds the instance most recently created by shrinkAnim().
     */
    static ScaleAnimation shrinkAnim;
    FirebaseFirestore mFirestore;
    /**
     * Native ad loaders built in Lode_NativeAd. Each one inflates R.layout.ad_unified into its own
     * static NativeAdView field when an ad arrives: adLoader1 to adLoader3 fill nativeAd1 to
     * nativeAd3, adLoader4 fills nativeAdShow_yemen_Y and adLoader5 fills nativeAdList_PriceMony.
     */
    public static AdLoader adLoader1, adLoader2, adLoader3,adLoader4 , adLoader5;
    public static NativeAdView nativeAd1, nativeAd2, nativeAd3;
    public static NativeAdView nativeAdList_PriceMony, nativeAdShow_yemen_Y;
    public static NativeAdView mAd_Hdiyti_menu;
    public static InterstitialAd mInterstitialAd3  ;
    public static InterstitialAd mInterstitialAd2  ;
    public static InterstitialAd mInterstitialAd1  ;
    /**
     * mInterstitialAd0 to mInterstitialAd3 are set by LoadAd_Full_Screen0 to LoadAd_Full_Screen3
     * when a load succeeds and set to null when it fails, so callers must check for null before
     * showing them.
     */
    public static InterstitialAd mInterstitialAd0  ;

    /**
     * Filled by show_slider_imageFirebase. The list is static and only ever appended to, so if
     * that method runs again in the same process, the same slides are added a second time.
     */
    public static List<DataModel_Slider> sliderItemList = new ArrayList<>();

    DBad1 dbad;
    /**
     * Loads a new fade_in animation for the given activity, stores it in the static animfade_in
     * and returns it. Each call replaces the shared instance that onCreate registered with its
     * listener.
     */
    public static Animation animFadein(Activity activity) {
        return animfade_in = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
    }
    /**
     * Uses the same pattern as animFadein: each call puts a new instance into the shared static
     * field and returns it.
     */
    public static Animation animfade_out(Activity activity) {
        return animfade_out = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
    }
    public static Animation animslide_up(Activity activity) {
        return slide_up = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
    }
    public static Animation animslide_down(Activity activity) {
        return slide_down = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
    }
    /**
     * pull_in_right is also loaded in onCreate with this activity as its listener. Calling this
     * helper swaps in a new instance that has no listener attached.
     */
    public static Animation animpull_in_right(Activity activity) {
        return pull_in_right = AnimationUtils.loadAnimation(activity, R.anim.pull_in_right);
    }
    /**
     * Scales from 115 percent down to nothing around the view's centre, because both pivots are
     * 0.5 relative to the view itself. No duration is set here, so the caller has to set one for
     * the shrink to be visible.
     */
    public static ScaleAnimation shrinkAnim() {
        return shrinkAnim  = new ScaleAnimation(
                1.15f, 0.0f,
                1.15f, 0.0f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Firebase is initialised before any of the Firebase getInstance calls below.
        FirebaseApp.initializeApp(getApplicationContext());
        try {
            // Persistence can only be turned on before any other use of the database in the
            // process. When the activity is created again in the same process, the call throws
            // DatabaseException, and the catch logs it and carries on.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        } catch (DatabaseException e) {
            Log.e("Splash  ", "setPersistenceEnabled: " + e);
        }
        // The completion listener is empty, so the ad loads further down start without waiting for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.gif_splash);
        //Variables
        ad_InterstitialAdTest = "ca-app-pub-3940256099942544/8691691433";
        database = FirebaseDatabase.getInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mdatabase = FirebaseDatabase.getInstance().getReference();
        mdatabase_slider = FirebaseDatabase.getInstance().getReference();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values are cached for 3600 seconds (one hour), so within that hour the fetch()
        // in getdata_firebase_remoteconfig is served from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        postss = database.getReference( "posts");
        mFirestore = FirebaseFirestore.getInstance();

        // These animations are loaded once for each onCreate and stored in static fields. The
        // identity checks in onAnimationEnd compare against the instances set here.
        sequential = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sequential);
        bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animfade_in = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        pull_in_right = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.pull_in_right);
        together = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.together);
        animfade_in2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in2);
        Log.e("Build.VERSION.SDK_INT", "" + Build.VERSION.SDK_INT );

        // Reads the visit counter and writes it back increased by 15
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If the node is missing, the static counters keep whatever they held before,
                // which may be null.
                if(dataSnapshot.exists()){
                    Splash.Numuseractiv = dataSnapshot.child("visits").getValue(String.class);
                    Splash.Alldownlodnum = dataSnapshot.child("Alldownlodnum").getValue(String.class);
                    Log.e("postListenerpostss", "visits = " + Splash.Numuseractiv);}
                else
                {
                    Log.e("postListenerpostss", "snapshot != exists");
                }


                try {
                    if(x==0){
                        x=1;
                    }

                    // For example, "120" gives "135", which is only logged after the transaction
                    // has started. A null or non-numeric visits value makes parseInt throw, the
                    // catch below logs it, and no transaction is started.
                    String visit   = String.valueOf( Integer.parseInt(Splash.Numuseractiv)+ 15 ) ;

                    // The transaction writes posts/visits through a reference built from a fixed
                    // database URL, not through the postss field.
                    DatabaseReference ref = mdatabase.getDatabase().getReferenceFromUrl("https://project-id.firebaseio.example/");
                    DatabaseReference mUsersRef = ref.child("posts");
                    // A transaction re-reads the value and retries when another client writes at
                    // the same time, so concurrent launches each add their 15 without overwriting
                    // one another.
                    mUsersRef  .child( "visits").runTransaction(new Transaction.Handler() {
                        @NonNull
                        @Override
                        public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                            String current = currentData.getValue(String.class);
                            // The first local run may see null before the server value is known.
                            // Committing the null unchanged lets the library retry with the real
                            // value.
                            if (current == null) {
                                return Transaction.success(currentData);
                            }
                            try {
                                // For example, a stored "135" is written back as "150". The
                                // counter is kept as a string, not as a number.
                                currentData.setValue(String.valueOf(Integer.parseInt(current) + 15));
                            } catch (NumberFormatException e) {
                                // A non-numeric stored value aborts the transaction and leaves the
                                // node unchanged.
                                return Transaction.abort();
                            }
                            return Transaction.success(currentData);
                        }

                        @Override
                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                        }
                    });

                    Log.e("postListenerpostss", "done add visits ="+visit);
                }
                catch (Exception e){Log.e("postListenerpostss", "Exception ="+e);}
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // A single-value read: the listener runs once and then detaches.
        Splash.postss.addListenerForSingleValueEvent(postListener);



        imageView = findViewById(R.id.imganim);
        te_splash1 = findViewById(R.id.te_splash1);
        te_splash2 = findViewById(R.id.te_splash2);
        imagesplsh1  = findViewById(R.id.imagesplsh1);
        imagesplsh2  = findViewById(R.id.imagesplsh2);
        imagesplsh3  = findViewById(R.id.imagesplsh3);


        // Only these three animations report to this activity. onAnimationEnd has branches for
        // fade_in and fade_in2 only, and that chain is what ends the splash.
        animfade_in.setAnimationListener(this);
        animfade_in2.setAnimationListener(this);
        pull_in_right.setAnimationListener(this);

        imageView.setVisibility(View.VISIBLE);
        // Starting fade_in is the first step of the chain that ends in startMainActivity.
        imageView.startAnimation(animfade_in);
        show_slider_imageFirebase();


        // Persistent listener: it runs now and again on every change under Admob/Social_Madia until
        // onDestroy removes it. The first value is what LodemRewardedAd reads back as
        // Tyup_Ad_Social_Madia. A missing child stores null.
        mdatabase.child("Admob").child("Social_Madia").addValueEventListener(socialMadiaListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if(dataSnapshot.exists()){
                    String get_mRewardedAd = dataSnapshot.child("mRewardedAd").getValue(String.class);
                    String get_Uniti_mRewardedAd = dataSnapshot.child("Uniti_mRewardedAd").getValue(String.class);

                    // Tyup_Ad_Social_Madia decides the branch in LodemRewardedAd. Only the exact
                    // string RewardedInterstitialAd selects the interstitial-style ad, and any
                    // other value selects RewardedAd.
                    BaseActivity.saveVlue_Tyup_Ad(Splash.this,get_mRewardedAd,"Tyup_Ad_Social_Madia" );
                    BaseActivity.saveVlue_Tyup_Ad(Splash.this,get_Uniti_mRewardedAd,"Uniti_mRewardedAd" );

                    Log.e("get_data_from_firebase", "Tyup_Ad_Social_Madia ="+get_mRewardedAd);
                    Log.e("get_data_from_firebase", "Uniti_mRewardedAd ="+get_Uniti_mRewardedAd);
                }else
                {
                    Log.e("get_data_from_firebase", "snapshot != exists");}
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });



        //LodeAd
        adRequest = new AdRequest.Builder().build();
        adRequest2 = new AdRequest.Builder().build();

        // The views are created before the network check, so the static fields are non-null even
        // when offline. They only get unit ids, sizes and ads if Lode_BannerAd runs.
        mAdView_Bannar_Home = new AdView(this);
        mAdView_NotificationsFragment = new AdView(this);
        mAdView_HomeCompnys = new AdView(this);
        mAdView_Home_Social_Madia = new AdView(this);
        Home_Add_Social_Madia = new AdView(this);
        adview_Add_Social = new AdView(this);
        adviewInformi1 = new AdView(this);
        adviewInformi2 = new AdView(this);
        adview_Show_Socal_Madia = new AdView(this);
        madviewB1 = new AdView(this);
        AdenNET = new AdView(this);


        // When offline, no ad or Remote Config load starts, and the ad holders stay null for the
        // life of the process unless another screen calls the static loaders.
        if ( BaseActivity.isNetworkConnected(this)) {
            // Every load here is asynchronous. LodemRewardedAd reads the ad-type preference as it
            // stands now, which may still be the value saved on an earlier launch, because the
            // Social_Madia listener above may not have fired yet.
            LoadAd_Full_Screen0(this);
            Lode_BannerAd();
            Lode_NativeAd();
            LoadAd_Full_Screen1(this);
            LoadAd_Full_Screen2(this);
            LoadAd_Full_Screen3(this);
            getdata_firebase_remoteconfig();
            LodemRewardedAd(this);

            Log.e("isNetworkConnected", "= true");

        }



        // Every extra key is examined. Each recognised key runs its action, and the splash
        // animations go on either way.
        if (getIntent().getExtras() != null) {
            for (String key :getIntent().getExtras().keySet())
            {
                // Title, E1 and E2 all hold the same string, the value stored under the current
                // key.
                String Title = getIntent().getExtras().getString(key);
                String E1 = getIntent().getExtras().getString(key);
                String E2 = getIntent().getExtras().getString(key);
                if (key.equals("stor"))
                {
                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    // The market: scheme opens a store app. If no app can handle it,
                    // ActivityNotFoundException switches to the web store page.
                    try {
                        Intent go = new Intent(Intent.ACTION_VIEW);
                        go.setData(Uri.parse("market://details?id=" + appPackageName));
                        startActivity(go);

                    } catch (ActivityNotFoundException anfe) {
                        Intent goo = new Intent(Intent.ACTION_VIEW);
                        goo.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(goo);
                    }

                }
                // update follows the same steps as stor.
                if (key.equals("update"))
                {

                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        Intent go = new Intent(Intent.ACTION_VIEW);
                        go.setData(Uri.parse("market://details?id=" + appPackageName));
                        startActivity(go);

                    } catch (ActivityNotFoundException anfe) {
                        Intent goo = new Intent(Intent.ACTION_VIEW);
                        goo.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(goo);
                    }
                }


                // For ad, the single extra value is used as the notification's title, its text and
                // the target of its VIEW action.
                if (key.equals("ad"))
                {
                    notification_Actions( Title,  E1, E2,  1);

                }
            }}

    }

    /**
     * Reads every child of slider_image_Ad/1 once and appends each one to the static
     * sliderItemList as a DataModel_Slider. The list is not cleared first.
     */
    public void show_slider_imageFirebase(){


      mdatabase_slider.child("slider_image_Ad").child("1" ).addListenerForSingleValueEvent(new ValueEventListener() {
          @Override
          public void onDataChange(DataSnapshot snapshot)
          {
              int count = 0;
              // count follows the loop so that the last child can be detected. A node with no
              // children never enters the loop.
              for (DataSnapshot postSnapshot : snapshot.getChildren()) {count++;
                  DataModel_Slider sliderItem = postSnapshot.getValue(DataModel_Slider.class);
                  Log.e("show_slider ", "title    ="+sliderItem.gettitle());
                  sliderItemList.add(sliderItem);
                  if (count == snapshot.getChildrenCount())
                  {
                      Log.e("slider_image_Ad  ", "count  = "+count );
                  }
              }
              Log.e("sliderView  ", "setSliderAdapter " );
          }
      @Override
      public void onCancelled(DatabaseError databaseError) {
      }
  });
    // mdatabase_slider is the root reference, so keepSynced keeps the whole database in the local
    // cache, not only the slider node.
    mdatabase_slider.keepSynced(true);

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * When the image fade ends, both texts fade in. When fade_in2 ends, the main screen opens. The
     * match is by object identity with the static fields set in onCreate.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if(animation == animfade_in)
        {
            te_splash1.setVisibility(View.VISIBLE);
            te_splash2.setVisibility(View.VISIBLE);
            te_splash1.startAnimation(animfade_in2);
            te_splash2.startAnimation(animfade_in2);
        }
        if(animation == animfade_in2){
            startMainActivity();
        }

    }


    /**
     * finish() takes the splash off the back stack, so Back from HOME_2021 does not return here.
     * Everything loaded into static fields stays available after that.
     */
    private void startMainActivity() {
        Intent mainIntent = new Intent(Splash.this, HOME_2021.class);
        startActivity(mainIntent);
        finish();
    }



    /**
     * Sets a unit id on ten banner views. Nine of them get the adaptive size from
     * BaseActivity.getAdSize and madviewB1 gets a 320-wide size. Each view then loads with its own
     * new request. It needs the views created in onCreate.
     */
    public void Lode_BannerAd(){

        madviewB1 .setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mAdView_Bannar_Home.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        mAdView_NotificationsFragment.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        mAdView_HomeCompnys.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
        mAdView_Home_Social_Madia.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
        adview_Add_Social.setAdUnitId("ca-app-pub-0000000000000000/0000000006");
        adviewInformi1.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        adviewInformi2.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
        adview_Show_Socal_Madia.setAdUnitId("ca-app-pub-0000000000000000/0000000007");
        AdenNET.setAdUnitId("ca-app-pub-0000000000000000/0000000008");


        //banner
        AdSize adSize = BaseActivity.getAdSize(this);
        // Set the adaptive ad size to the ad view.
        mAdView_Bannar_Home.setAdSize(adSize);
        mAdView_NotificationsFragment.setAdSize(adSize);
        mAdView_HomeCompnys.setAdSize(adSize);
        mAdView_Home_Social_Madia.setAdSize(adSize);
        adview_Add_Social.setAdSize(adSize);
        adviewInformi1.setAdSize(adSize);
        adviewInformi2.setAdSize(adSize);
        adview_Show_Socal_Madia.setAdSize(adSize);
        AdenNET.setAdSize(adSize);

        //banner_01
        AdSize adSize_01 = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this,320);
        AdRequest adRequest_01 = new AdRequest.Builder().build();
        madviewB1.setAdSize(adSize_01);
        madviewB1.loadAd(adRequest_01);
        // The listener is attached just after loadAd. The load completes asynchronously, so its
        // onAdLoaded call still reaches this listener.
        madviewB1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash ", "madviewB1=onAdLoaded"); }
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner1
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView_Bannar_Home.loadAd(adRequest);
        mAdView_Bannar_Home.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash ", "mAdView_Bannar_Home=onAdLoaded");
                Log.e("Splash_onAdLoaded ", "mAdView_Bannar_Home  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner2
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView_NotificationsFragment.loadAd(adRequest1);
        mAdView_NotificationsFragment.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash_onAdLoaded ", "mAdView_NotificationsFragment  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner3
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView_HomeCompnys.loadAd(adRequest2);
        mAdView_HomeCompnys.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash_onAdLoaded ", "mAdView_HomeCompnys  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner4
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView_Home_Social_Madia.loadAd(adRequest3);
        mAdView_Home_Social_Madia.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash_onAdLoaded ", "mAdView_Home_Social_Madia  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner5
        AdRequest adRequest4 = new AdRequest.Builder().build();
        adview_Add_Social.loadAd(adRequest4);
        adview_Add_Social.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash_onAdLoaded ", "adview_Add_Social  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner6
        AdRequest adRequest5 = new AdRequest.Builder().build();
        adviewInformi1.loadAd(adRequest5);
        adviewInformi1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash_onAdLoaded ", "adviewInformi1  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner7
        AdRequest adRequest6 = new AdRequest.Builder().build();
        adviewInformi2.loadAd(adRequest6);
        adviewInformi2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash_onAdLoaded ", "adviewInformi2  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner8
        AdRequest adRequest7 = new AdRequest.Builder().build();
        adview_Show_Socal_Madia.loadAd(adRequest7);
        adview_Show_Socal_Madia.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash_onAdLoaded ", "adview_Show_Socal_Madia  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
        //banner9
        AdRequest adRequest8 = new AdRequest.Builder().build();
        AdenNET.loadAd(adRequest8);
        AdenNET.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {Log.e("Splash_onAdLoaded ", "AdenNET  = onAdLoaded");}
            @Override public void onAdClosed() {}
            @Override public void onAdOpened() {} @Override public void onAdClicked() {}

        });
    }


    /**
     * Static, so any caller can reload this interstitial by passing its own activity. The result
     * goes into mInterstitialAd0, which becomes null again if a later load fails.
     */
    public static void LoadAd_Full_Screen0(final Activity context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e("AdmobLoad", "InterstitialAd_Add_Social_Madia");

        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000009", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        Log.e("Admob", "InterstitialAd_Add_Social_Madia  = onAdLoaded");
                        mInterstitialAd0 = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd0 = null;
                        Log.e("Admob", "onAdFailedToLoad InterstitialAd_Add_Social_Madia =" + loadAdError.getMessage());
                    }
                });

    }


    /**
     * Uses the same load-and-store pattern as LoadAd_Full_Screen0, with its own unit id, and
     * stores the ad in mInterstitialAd1.
     */
    public static void LoadAd_Full_Screen1(final Activity context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e("Admob", "OnmInterstitialAd1");
        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000010"
                , adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                Log.e("Admob", "mInterstitialAd1  = onAdLoaded");
                mInterstitialAd1 = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd1 = null;
                Log.e("Admob", loadAdError.getMessage());
            }
        });
    }


    /**
     * Uses the same pattern with its own unit id and stores the ad in mInterstitialAd2.
     */
    public static void LoadAd_Full_Screen2(final Activity context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e("Admob", "OnmInterstitialAd2");
        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000011"
                , adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd2 = interstitialAd;
                Log.e("Admob", "mInterstitialAd2  = onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd2 = null;
                Log.e("Admob", loadAdError.getMessage());
            }
        });
    }


    /**
     * Uses the same pattern with its own unit id and stores the ad in mInterstitialAd3.
     */
    public static void LoadAd_Full_Screen3(final Activity context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e("Admob", "OnLoadAd_Full_Screen3");
        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000012"
                , adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd3 = interstitialAd;
                Log.e("Admob", "mInterstitialAd3  = onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd3 = null;
                Log.e("Admob", loadAdError.getMessage());

            }
        });
    }


    /**
     * Builds five AdLoaders, each with its own unit id. When an ad arrives, the loader inflates
     * ad_unified, fills it through BaseActivity.populateUnifiedNativeAdView and keeps the view in
     * a static field for other screens.
     */
    public void Lode_NativeAd() {

        adLoader5 = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000013"
                )
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.e("Splash_onAdLoaded ", "nativeAdList_PriceMony  = onAdLoaded");
                        // Inflated with a null root, so the view has no parent yet and can be
                        // added to a container on another screen later.
                        nativeAdList_PriceMony = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        BaseActivity.populateUnifiedNativeAdView(nativeAd, nativeAdList_PriceMony, Splash.this);

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failure is only logged. The target field keeps its previous value,
                        // which is null on a first run.
                        Log.e("Splash ", "  nativeAd1 onAdFailedToLoad refreshAd errorCode  "  + adError);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        // Requests one ad. If this method runs again, the stored view is replaced when the new ad
        // arrives.
        adLoader5.loadAd(new AdRequest.Builder().build());


        adLoader1 = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000014"
               )
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        nativeAd1 = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        BaseActivity.populateUnifiedNativeAdView(nativeAd, nativeAd1, Splash.this);
                        Log.d("nativeAd", "nativeAd1-onNativeAdLoaded");

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("nativeAd", "nativeAd1onAdFailedToLoad" + adError);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader1.loadAd(new AdRequest.Builder().build());

        adLoader2 = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000015"
                )
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        Log.d("nativeAd", "nativeAd2-onNativeAdLoaded");
                        nativeAd2 = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        BaseActivity.populateUnifiedNativeAdView(nativeAd, nativeAd2, Splash.this);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("nativeAd", "nativeAd2onAdFailedToLoad" + adError);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader2.loadAd(new AdRequest.Builder().build());

        adLoader3 = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000016"
                )
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        Log.d("nativeAd", "nativeAd3-onNativeAdLoaded");
                        nativeAd3 = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        BaseActivity.populateUnifiedNativeAdView(nativeAd, nativeAd3, Splash.this);

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("nativeAd", "nativeAd3onAdFailedToLoad" + adError);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader3.loadAd(new AdRequest.Builder().build());

        adLoader4 = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000017"
                )
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.e("SplashnativeAd1 ", "  nativeAdShow_yemen_Y onNativeAdLoaded");
                        nativeAdShow_yemen_Y = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        BaseActivity.populateUnifiedNativeAdView(nativeAd, nativeAdShow_yemen_Y, Splash.this);

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("Splash ", "  nativeAd1 onAdFailedToLoad refreshAd errorCode  "  + adError);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader4.loadAd(new AdRequest.Builder().build());

    }

    // Loads the rewarded ad format stored under "Tyup_Ad_Social_Madia", falling back to RewardedAd
    public static void LodemRewardedAd( final Activity context) {
        Log.e("Admob", "On LodemRewardedAd activity");
         String vlue_Tyup_Ad = BaseActivity.getVlue_Tyup_Ad(context, "Tyup_Ad_Social_Madia");

          // chekLodAD is set before any branch, so it reads 1 even when no load starts because an
          // ad is already held.
          chekLodAD =1;


        // There are three cases: the stored type is RewardedInterstitialAd, it is some other text,
        // or it is null. The last two both load a RewardedAd. In each case, nothing is loaded
        // while the matching holder is non-null, so a ready ad is never replaced.
        if(   !(vlue_Tyup_Ad ==null) ){
            if(vlue_Tyup_Ad.equals("RewardedInterstitialAd") ) {
                if (RewardedInterstitialAd_2 == null) {
                             RewardedInterstitialAd( context);}}
            else {
                if (mRewardedAd == null) {
                    RewardedAd(context);

                }}}
        else {
            if (vlue_Tyup_Ad ==null) {
                if (mRewardedAd == null) {
                    RewardedAd(context);
        }}}
    }




    //RewardedInterstitialAd_2
    public static void RewardedInterstitialAd( Activity activity) {
        BaseActivity.getVlue_Tyup_Ad(activity, "Uniti_mRewardedAd");
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000018"
               , adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {

                RewardedInterstitialAd_2 = rewardedInterstitialAd;
                // The static views of Add_Social_Madia are null until it has opened. te_lod_ad2
                // carries a status tag: "done" when ready, "lode" while reloading, "erro" after a
                // failed load.
                if (Add_Social_Madia.te_lod_ad != null) {
                Add_Social_Madia.progressBar.setVisibility(View.GONE);
                Add_Social_Madia.te_lod_ad.setText("الاعلان جاهز للمشاهدة");
                Add_Social_Madia.te_lod_ad2.setText("done");
                }
                Log.e("Admob", "RewardedInterstitialAd=onAdLoaded" );
                // The callbacks keep the activity that was passed in and reload with it after a
                // failed show or a dismissal, so a used ad is followed straight away by a new load
                // into RewardedInterstitialAd_2.
                RewardedInterstitialAd_2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("Admob", "RewardedInterstitialAd1 onAdFailedToShowFullScreenContent" );

                        RewardedInterstitialAd_2 = null;
                        RewardedInterstitialAd(activity);


                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("Admob", "RewardedInterstitialAd1 onAdShowedFullScreenContent" );

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("Admob", "RewardedInterstitialAd1 onAdDismissedFullScreenContent" );

                        RewardedInterstitialAd_2 = null;
                        RewardedInterstitialAd(activity);

                        // The status moves to lode while the reload started just above is running.
                        // The next onAdLoaded or onAdFailedToLoad then sets it to done or erro.
                        Add_Social_Madia.te_lod_ad.setText("جاري تحميل الاعلان ..");
                        Add_Social_Madia.progressBar.setVisibility(View.VISIBLE);
                        Add_Social_Madia.te_lod_ad2.setText("lode");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError lAdError) {
                Log.e("Admob", "RewardedInterstitialAd1 onAdFailedToLoad " + lAdError);

                // A failed load is not retried; the error text below is shown.
                RewardedInterstitialAd_2 = null;
                if (Add_Social_Madia.te_lod_ad != null) { // Add_Social_Madia not opened yet: nothing to tell
                Add_Social_Madia.te_lod_ad.setText("لايوجد اعلان متوفر حاول لاحقا");
                Add_Social_Madia.progressBar.setVisibility(View.GONE);
                Add_Social_Madia.te_lod_ad2.setText("erro");
                }
            }
        });
    }


    //RewardedInterstitialAd2
    public static void RewardedInterstitialAd2( Activity activity) {
        BaseActivity.getVlue_Tyup_Ad(activity, "Uniti_mRewardedAd");
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000019"
               , adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {

                RewardedInterstitialAd2 = rewardedInterstitialAd;
                Add_Social_Madia.progressBar.setVisibility(View.GONE);
                Add_Social_Madia.te_lod_ad.setText("الاعلان جاهز للمشاهدة");
                Log.e("RewardedInterstitialAd2", "RewardedInterstitialAd2    onAdLoaded" );
                RewardedInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("RewardedInterstitialAd2", "onAdFailedToShowFullScreenContent" );
                        RewardedInterstitialAd2 = null;
                        RewardedInterstitialAd2(activity);

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("RewardedInterstitialAd2", "onAdShowedFullScreenContent" );

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("RewardedInterstitialAd2", "onAdDismissedFullScreenContent" );
                        RewardedInterstitialAd2 = null;
                        RewardedInterstitialAd2(activity);

                        Add_Social_Madia.te_lod_ad.setText("جاري تحميل الاعلان ..");
                        Add_Social_Madia.progressBar.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError lAdError) {
                Log.e("LodemRewardedAd2", "RewardedInterstitialAd2  onAdFailedToLoad " + lAdError);
                RewardedInterstitialAd2 = null;
            }
        });
    }

    /**
     * Loads the rewarded ad that LodemRewardedAd picks when the stored type is anything other than
     * RewardedInterstitialAd. It reports progress through te_lod_ad2 with the same three tags as
     * RewardedInterstitialAd.
     */
    public static void RewardedAd(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e("Admob", "LodemRewardedAd On RewardedAd ");
        com.google.android.gms.ads.rewarded.RewardedAd.load(activity, "ca-app-pub-0000000000000000/0000000020" ,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AdmobmRewardedAd", "mRewardedAd loadAdError" + loadAdError.getMessage());
                        mRewardedAd = null;
                        if (Add_Social_Madia.te_lod_ad != null) { // Add_Social_Madia not opened yet: nothing to tell
                        Add_Social_Madia.te_lod_ad.setText("لايوجد اعلان متوفر حاول لاحقا");
                        Add_Social_Madia.progressBar.setVisibility(View.GONE);
                        Add_Social_Madia.te_lod_ad2.setText("erro");
                        }

                    }
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.e("AdmobmRewardedAd", "mRewardedAd onAdLoaded");
                        if (Add_Social_Madia.te_lod_ad != null) {
                        Add_Social_Madia.progressBar.setVisibility(View.GONE);
                        Add_Social_Madia.te_lod_ad.setText("الاعلان جاهز للمشاهدة");
                        Add_Social_Madia.te_lod_ad2.setText("done");
                        }
                        // Both a failed show and a dismissal clear mRewardedAd and start a new
                        // load. So LodemRewardedAd finds the slot empty only while a reload is
                        // pending or after a failed load.
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.e("AdmobmRewardedAd", "mRewardedAd Ad was shown.");

                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.e("AdmobmRewardedAd", "mRewardedAd Ad failed to show");
                                mRewardedAd = null;
                                RewardedAd(activity);
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.e("AdmobmRewardedAd", "mRewardedAd Ad was dismissed");
                                mRewardedAd = null;
                                RewardedAd(activity);

                                Add_Social_Madia.te_lod_ad.setText("جاري تحميل الاعلان ..");
                                Add_Social_Madia.progressBar.setVisibility(View.VISIBLE);
                                Add_Social_Madia.te_lod_ad2.setText("lode");

                            }
                        });}});}

    /**
     * Also stores chekLodAD = 1 through BaseActivity.saveVlue_int_cheks before loading. Unlike
     * RewardedAd, a failed load calls RewardedAd2 again immediately, so loading repeats until an
     * ad is obtained.
     */
    public static void RewardedAd2(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e("Admob", "LodemRewardedAd On RewardedAd2 ");
        BaseActivity.saveVlue_int_cheks(activity.getApplicationContext(),1,"chekLodAD");
        chekLodAD =1;
        com.google.android.gms.ads.rewarded.RewardedAd.load(activity,
                "ca-app-pub-0000000000000000/0000000021" ,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("AdmobmRewardedAd2", "mRewardedAd2 loadAdError " + adError.getMessage());
                        mRewardedAd2 = null;
                        RewardedAd2(activity);
                    }
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd2 = rewardedAd;
                        Log.e("AdmobmRewardedAd2", "mRewardedAd2 onAdLoaded");
                        Add_Social_Madia.progressBar.setVisibility(View.GONE);
                        Add_Social_Madia.te_lod_ad.setText("الاعلان جاهز للمشاهدة");
                        mRewardedAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override public void onAdShowedFullScreenContent() {
                                Log.e("AdmobmRewardedAd2", "RewardedAd2 Ad was shown.");
                            }
                            @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e("AdmobmRewardedAd2", "RewardedAd2 Ad failed to show");
                                mRewardedAd2 = null;
                                RewardedAd2(activity);

                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.e("AdmobmRewardedAd2", "RewardedAd2 Ad was dismissed");
                                mRewardedAd2 = null;
                                RewardedAd2(activity);

                                Add_Social_Madia.te_lod_ad.setText("جاري تحميل الاعلان ..");
                                Add_Social_Madia.progressBar.setVisibility(View.VISIBLE);
                            }
                        });
                    }});
    }

    /**
     * Builds a FirebaseRecyclerAdapter over Mdel_Data_Compnys/Bundles_STAR, stores it in
     * mAdapter_Compnys and returns it. As with any FirebaseRecyclerAdapter, rows only arrive after
     * the caller starts it listening. A tap on a row and its secondary click listener both open
     * ActServices with the same extras.
     */
    public static FirebaseRecyclerAdapter get_Adapter_Mdel_Data_Compny(final Context context) {

        PostsQuery = database.getReferenceFromUrl("https://project-id.firebaseio.example/").child( "Mdel_Data_Compnys" ).child("Bundles_STAR");
        FirebaseRecyclerOptions<Mdel_Data_Compny> options =
                new FirebaseRecyclerOptions.Builder<Mdel_Data_Compny>().setQuery(PostsQuery, Mdel_Data_Compny.class).build();
        mAdapter_Compnys = new FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder>(options) {

            @Override
            protected void onBindViewHolder(@NonNull final PostViewHolder holder, final int position, @NonNull final Mdel_Data_Compny model) {

                // The dialog is dismissed when a row is bound, so if the query returns no rows,
                // this call never happens.
                BaseActivity.dismissprogressDialog();

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type_lay", model.gettype_lay());
                        mBundle.putInt("type_act", model.gettype_act());
                        mBundle.putString("t1", model.gett1());
                        mBundle.putString("t2_1", model.gett2_1());
                        mBundle.putString("t2_2", model.gett2_2());
                        mBundle.putString("t2_3", model.gett2_3());
                        mBundle.putString("t3", model.gett3());
                        mBundle.putString("t4", model.gett4());
                        mBundle.putString("t5", model.gett5());
                        mBundle.putInt("id_s_b", model.getid_s_b());
                        mBundle.putString("Titel", model.gettitle());
                        mBundle.putString("e1", model.gete1());
                        mBundle.putString("e2", model.gete2());
                        mBundle.putInt("id_compny", model.getid_compny());
                        // Theme and menu ids are worked out from id_compny by BaseActivity, not
                        // read from the row.
                        mBundle.putInt("id_theme", BaseActivity.get_Them_Compny(model.getid_compny()));
                        mBundle.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));
                        mBundle.putInt("id_URi", model.getid_URi());
                        mBundle.putString("msagge", model.getmsagge());
                        mBundle.putString("e_uri", model.gete_uri());
                        //by_id Orientation Them IMG and Website targt
                        if (model.getid_compny() == 1) {
                            mBundle.putInt("id_lay_A", R.layout.activity_show__sbafon);
                        }
                        if (model.getid_compny() == 2) {
                            mBundle.putInt("id_lay_A", R.layout.activity_show_yemen__y);
                        }
                        if (model.getid_compny() == 3) {
                            mBundle.putInt("id_lay_A", R.layout.activity_show__mtn);
                        }

                        Intent i = new Intent(context, ActServices.class);
                        i.putExtras(mBundle);
                        context.startActivity(i);
                    }
                });
                // This bundle repeats the row-click bundle field for field, so any change to the
                // extras has to be made in both places.
                holder.bindToPostMdel_Data_Compnys_B(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type_lay", model.gettype_lay());
                        mBundle.putInt("type_act", model.gettype_act());
                        mBundle.putString("t1", model.gett1());
                        mBundle.putString("t2_1", model.gett2_1());
                        mBundle.putString("t2_2", model.gett2_2());
                        mBundle.putString("t2_3", model.gett2_3());
                        mBundle.putString("t3", model.gett3());
                        mBundle.putString("t4", model.gett4());
                        mBundle.putString("t5", model.gett5());
                        mBundle.putInt("id_s_b", model.getid_s_b());
                        mBundle.putString("Titel", model.gettitle());
                        mBundle.putString("e1", model.gete1());
                        mBundle.putString("e2", model.gete2());
                        mBundle.putInt("id_compny", model.getid_compny());
                        mBundle.putInt("id_theme", BaseActivity.get_Them_Compny(model.getid_compny()));
                        mBundle.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));
                        mBundle.putInt("id_URi", model.getid_URi());
                        mBundle.putString("msagge", model.getmsagge());
                        mBundle.putString("e_uri", model.gete_uri());
                        //by_id Orientation Them IMG and Website targt
                        if (model.getid_compny() == 1) {
                            mBundle.putInt("id_lay_A", R.layout.activity_show__sbafon);
                        }
                        if (model.getid_compny() == 2) {
                            mBundle.putInt("id_lay_A", R.layout.activity_show_yemen__y);
                        }
                        if (model.getid_compny() == 3) {
                            mBundle.putInt("id_lay_A", R.layout.activity_show__mtn);
                        }

                        Intent i = new Intent(context, ActServices.class);
                        i.putExtras(mBundle);
                        context.startActivity(i);
                    }
                });
            }
            @Override
            public PostViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                // attachToRoot is false because the RecyclerView adds the row itself. The parent
                // is passed only so the row gets the right layout params.
                return new PostViewHolder(inflater.inflate(R.layout.row_layout_sp, group, false));
            }

        };
        return mAdapter_Compnys;
    }

    /**
     * Removes every letter and hyphen from versionName, so "2.1.0-beta" becomes "2.1.0". It
     * returns an empty string when the package lookup throws.
     */
    private static String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    /**
     * Returns this app's versionCode, or -1 if the package lookup throws.
     */
    public static int getCurrentVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return -1;
    }


    /**
     * Sets local defaults, then fetches server values. Only after a successful fetch does it
     * activate them and copy the version into latestAppVersion. If the fetch fails, the field
     * keeps its previous value and the failure is only logged.
     */
    public void getdata_firebase_remoteconfig(){

        try{            Log.e("getdata_firebase_remoteconfig", "On getdata_firebase_remoteconfig" );

        //local params
        firebaseDefaultMap = new HashMap<>();
        // Because the default is the running build's own code, latestAppVersion equals the
        // installed version when the server sets no value.
        firebaseDefaultMap.put(VERSION_CODE_KEY, getCurrentVersionCode(this));
        firebaseDefaultMap.put(Test_KEY, 1);
        firebaseDefaultMap.put(URL_IMG, "");
        firebaseDefaultMap.put(URL_U, "");
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);

        //server params
        mFirebaseRemoteConfig.fetch()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Activation runs only when the fetch succeeded. A throttled or failed
                        // fetch leaves the values activated earlier in use.
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                            @Override
                            public void onComplete(@NonNull Task<Boolean> activateTask) {

                            Log.e("getdata_firebase_remoteconfig", "VERSION_CODE_KEY value: " + mFirebaseRemoteConfig.getString(VERSION_CODE_KEY));
                            Log.e("getdata_firebase_remoteconfig", "Test_KEY value: " + mFirebaseRemoteConfig.getString(Test_KEY));
                            Log.e("getdata_firebase_remoteconfig", "URL_IMG value: " + mFirebaseRemoteConfig.getString(URL_IMG));
                            Log.e("getdata_firebase_remoteconfig", "URL_U value: " + mFirebaseRemoteConfig.getString(URL_U));


                            // getDouble followed by the int cast drops any fraction, so 42.0
                            // becomes 42.
                            latestAppVersion =(int) mFirebaseRemoteConfig.getDouble(VERSION_CODE_KEY);
                            }
                            });

                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("getdata_firebase_remoteconfig","onFailure: "+e);
                    }
                });

    }


    catch (Exception e) { Log.e("getdata_firebase_remoteconfig","Exception: "+e);}}


    /**
     * Returns the shared home banner, which is null until a Splash onCreate has run in this
     * process.
     */
    public static AdView Get_AD_Bannar_Home() {
        return  mAdView_Bannar_Home;
    }

    public void onPause() {
        super.onPause();
        Log.e("Splash  ", "onPause ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Splash  ", "onDestroy ");
        // Removing the listener stops preference updates from Social_Madia once this activity is
        // gone. The null check covers a destroy that happens before the listener was registered.
        if (socialMadiaListener != null) {
            mdatabase.child("Admob").child("Social_Madia").removeEventListener(socialMadiaListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("Splash  ", "onResume ");

    }
    @Override
    public void onStart() {
        super.onStart();
        Log.e("Splash  ", "onStart ");
    }
    /**
     * Inflates toast_layout with toast_layout_root from this activity's views as its parent, fills
     * in the icon and the text, and shows it as a long toast centred vertically.
     */
    public void customToast(String hey) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout,(ViewGroup) findViewById(R.id.toast_layout_root));
        ImageView image = layout.findViewById(R.id.image);
        image.setImageResource(R.drawable.icon);
        TextView text = layout.findViewById(R.id.text);
        text.setText(hey);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
    /**
     * Always posts under id 1, so each call replaces the notification that this method showed
     * before. On Android 8.0 (API 26) and later, the channel is created on every call, and
     * creating an existing channel again leaves it in place.
     */
    public void Notification_Normal(String Titel, String message,Context context){

        //Creating and showing the notification
        String channelId = "YOUR_CHANNEL_ID";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context )

                .setSmallIcon(R.drawable.icon )
                .setContentTitle(Titel)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setAutoCancel(true);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, "Channel human readable title", importance);
            // Create the notification channel and assign it to the builder.
            mNotifyMgr.createNotificationChannel(mChannel);
            mBuilder.setChannelId(channelId);}
        mNotifyMgr.notify(1, mBuilder.build());

    }
    /**
     * Shows the message as expanded text with one VIEW action that opens E2 through an ACTION_VIEW
     * intent. The notification uses the default sound, vibration and lights, and the channel setup
     * matches Notification_Normal.
     */
    private void notification_Actions(String title, String message, String E2,int notificationId){
        String channelId = "YOUR_CHANNEL_ID";
        //Creating the notificaiton builder object
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.icon )
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        //Creating an action
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(E2));
        // Request code 0 with FLAG_IMMUTABLE. Android 12 (API 31) and later require a mutability
        // flag on every new PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        //Adding the action to the notification
        builder.addAction(android.R.drawable.ic_menu_view, "VIEW", pendingIntent);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, "Channel human readable title", importance);
            // Create the notification channel and assign it to the builder.
            mNotifyMgr.createNotificationChannel(mChannel);
            builder.setChannelId(channelId);}

        //Showing the notification
        mNotifyMgr.notify(5, builder.build());
    }

}
