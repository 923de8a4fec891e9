/*
 * Shows prices for one of two cities from the Realtime Database, with the city picked in a
 * spinner, above an image slider and an ad, and lets the user share the prices as text. Each city
 * selection stops the current FirebaseRecyclerAdapter and builds a new one over the children of
 * the node named by the "cild" extra whose "city" matches, then starts it. Every bound row stores
 * its sell and buy prices by position through putPrice, and SherPrice reads them back. The list
 * adapter listens between onStart and onStop, while the slider listener lives from onCreate to
 * onDestroy.
 */
package com.lorbera.yementelphone;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel_PriceMony;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Slider;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.lorbera.yementelphone.Adabter_DataModel.SliderAdapterExample;
import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class List_PriceMony extends AppCompatActivity {
    /**
     * Filled with slider items by the listener in show_slider_imageFirebase and handed to
     * sliderView on every data change.
     */
    SliderAdapterExample adapterSlider;
    DatabaseReference mdatabase;
    private RecyclerView mRecycler2;
    DatabaseReference mdatabase_slider;
    LinearLayoutManager mManager;
    FirebaseDatabase database;
    private RecyclerView mRecycler;
    FrameLayout frameLayout;
    NativeAdView nativeAd;
    ProgressDialog progressDialog;
    /**
     * Replaced on every spinner selection; the old instance is stopped before the new one is built
     * so only one query feeds the list.
     */
    FirebaseRecyclerAdapter<DataModel_PriceMony, PostViewHolder> mAdapter;
    TextView te_last_up;
    Query PostsQuery;
    SliderView sliderView;
    Spinner spinner;
    ArrayList<String> array_name;
    /**
     * Parallel to array_price_sell and indexed by the same adapter position; an entry stays null
     * until the row at that position is bound.
     */
    ArrayList<String> array_price_sell;
    ArrayList<String> array_price_bay;
    ArrayAdapter<String> adapter;
    String sell1,sell2,sell3;
    /**
     * City name used in the share header, set by the spinner callback before the matching query
     * starts.
     */
    String cyti;
    /**
     * Child key under the database root whose entries are listed; it comes from the launching
     * intent.
     */
    String cild;
    String[]  urlimag;
    /**
     * Selects the share message in SherPrice: 1 builds the currency exchange text from two rows, 2
     * builds the gold text from three.
     */
    int id_act;
    Bundle extras;
    Handler handler;
    FirebaseAnalytics mFirebaseAnalytics;
    String bay2;
    String[] bodyArr;
    String[]  titleimag;
    /**
     * Kept so onDestroy can detach exactly this listener from the slider node.
     */
    ValueEventListener sliderListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras, since getExtras() is dereferenced at once for
        // "id_act", "cild" and "titel".
        extras = getIntent().getExtras();
        id_act=extras.getInt("id_act");
        cild=extras.getString("cild");

        setContentView(R.layout.activity_list_price_mony);
        setTitle(extras.getString("titel"));
        sliderView = findViewById(R.id.imageSlider_mony);
        adapterSlider = new SliderAdapterExample(this, 2);
        frameLayout = findViewById(R.id.ad_PriceMony);
        te_last_up = findViewById(R.id.textView5);

        mRecycler = findViewById(R.id.messagesList_mony);
        database = FirebaseDatabase.getInstance();
        mdatabase = FirebaseDatabase.getInstance().getReference();
        mdatabase_slider = FirebaseDatabase.getInstance().getReference();
        progressDialog = new ProgressDialog(this);
        StaggeredGridLayoutManager layoutManager;
        int orientation = StaggeredGridLayoutManager.VERTICAL;
        // One span with vertical orientation, so rows stack as a plain single-column list.
        layoutManager = new StaggeredGridLayoutManager(1, orientation);
        mRecycler.setLayoutManager(layoutManager);

        array_name=new ArrayList<>();
        array_price_sell=new ArrayList<>();
        array_price_bay=new ArrayList<>();
        spinner = findViewById(R.id.spinner);
        array_name.add("صنعاء");
        array_name.add("عدن");
        // Spinner position 0 maps to the first city name and any other position to the second,
        // matching the branches below.
        adapter=new ArrayAdapter<>(this,R.layout.spinner_dropdown_item,array_name);
        spinner.setAdapter(adapter);
        // A Spinner reports its initial selection once laid out, so the first city's list loads
        // here without any user action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i==0) {

                    cyti="صنعاء";
                    // the share text reads the prices of the city shown
                    array_price_sell.clear();
                    // Cleared before the new query so SherPrice can't mix the previous city's
                    // prices with the new one's.
                    array_price_bay.clear();
                    if (mAdapter != null) {
                        // Stopping the old adapter detaches its query listener; otherwise it would
                        // keep binding rows and writing old-city prices into the cleared lists.
                        mAdapter.stopListening();
                    }
                    // Orders the children of cild by their "city" field and keeps only those equal
                    // to the selected name, on a fixed database URL.
                    PostsQuery = database.getReferenceFromUrl("https://sample-db.example/").child(cild).orderByChild("city").equalTo("صنعاء");
                    FirebaseRecyclerOptions<DataModel_PriceMony> options =
                            new FirebaseRecyclerOptions.Builder<DataModel_PriceMony>()
                                    .setQuery(PostsQuery, DataModel_PriceMony.class)
                                    .build();

                    mAdapter = new FirebaseRecyclerAdapter<DataModel_PriceMony, PostViewHolder>(options) {
                        @Override
                        public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                            return new PostViewHolder(mInflater.inflate(R.layout.row_pricemony, parent, false));
                        }

                        @Override
                        protected void onBindViewHolder(PostViewHolder viewHolder, int position, final DataModel_PriceMony model_PriceMony) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // Any exception from the image load is swallowed so a bad icon can't
                            // stop the row's text from being bound.
                            try {
                                Glide.with(List_PriceMony.this).load(model_PriceMony.geticon_m())
                                        .into(viewHolder.imagesocial);
                            } catch (Exception e) {
                            }
                            // Each bound row overwrites this label, so it ends up showing the
                            // last-update value of whichever row was bound most recently.
                            te_last_up.setText(model_PriceMony.getlast_updata());
                            // SherPrice reads these lists by index, so each row's prices are kept
                            // at its adapter position.
                            putPrice(position, model_PriceMony);

                            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });

                            viewHolder.bindToPostDataModel_PriceMony(model_PriceMony, new View.OnClickListener() {
                                @Override
                                public void onClick(View starView) {

                                }
                            });
                        }
                    };

                    // The adapter is attached before it starts listening so the first snapshot
                    // updates a view that already uses it.
                    if (mAdapter != null) {
                        mRecycler.setAdapter(mAdapter);
                        mAdapter.startListening();
                    }
                } else{
                    if (i!=0) {
                        cyti="عدن";
                        array_price_sell.clear();
                        array_price_bay.clear();

                        if (mAdapter != null) {
                            mAdapter.stopListening();
                        }
                        // Same query as the first branch with the second city.
                        PostsQuery = database.getReferenceFromUrl("https://sample-db.example/").child(cild).orderByChild("city").equalTo("عدن");


                        FirebaseRecyclerOptions<DataModel_PriceMony> options =
                                new FirebaseRecyclerOptions.Builder<DataModel_PriceMony>()
                                        .setQuery(PostsQuery, DataModel_PriceMony.class)
                                        .build();

                        // Same row layout and binding as the first city's adapter; only the query
                        // differs.
                        mAdapter = new FirebaseRecyclerAdapter<DataModel_PriceMony, PostViewHolder>(options) {
                            @Override
                            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                                return new PostViewHolder(mInflater.inflate(R.layout.row_pricemony, parent, false));

                            }

                            @Override
                            protected void onBindViewHolder(PostViewHolder viewHolder, int position, final DataModel_PriceMony model_PriceMony) {

                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                                try {
                                    Glide.with(List_PriceMony.this).load(model_PriceMony.geticon_m())
                                            .into(viewHolder.imagesocial);
                                } catch (Exception e) {
                                }
                                te_last_up.setText(model_PriceMony.getlast_updata());
                                // Same position-indexed storage as the first branch, so SherPrice
                                // reads this city's rows the same way.
                                putPrice(position, model_PriceMony);

                                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });

                                viewHolder.bindToPostDataModel_PriceMony(model_PriceMony, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View starView) {
                                    }
                                });
                            }
                        };

                        if (mAdapter != null) {
                            mRecycler.setAdapter(mAdapter);
                            mAdapter.startListening();
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Native ad prepared by Splash; it may be null, which onStart checks before attaching it.
        nativeAd = Splash.nativeAdList_PriceMony;
        show_slider_imageFirebase();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the adapter after onStop; on the first start it may still be null, in which case
        // the spinner callback starts it once it has built it.
        if (mAdapter != null) {
            mAdapter.startListening();
        }
        // Only warns when offline; queries are still attached and fill in when a connection
        // returns.
        if (!BaseActivity.isNetworkConnected(this)) {
            BaseActivity.show_snackbar_massge(spinner, "تاكد من اتصالك ب الانترنت لتحميل البيانات ..");
        }

        // The result of BaseActivity.cheksdkVERSION() chooses between the shared banner from
        // Splash and the native ad.
        if (BaseActivity.cheksdkVERSION()) {
            if (Splash.madviewB1 != null) {
                // A view can have only one parent, and this shared ad may still sit in another
                // activity's layout; addView would throw IllegalStateException without detaching
                // it first.
                if (Splash.madviewB1.getParent() != null) {
                    ((ViewGroup) Splash.madviewB1.getParent()).removeView(Splash.madviewB1);
                }
                frameLayout.addView(Splash.madviewB1);
            }
        } else {
            // With no native ad the method returns and the ad frame stays empty.
            if (nativeAd == null) {
                return;
            }
            if (nativeAd.getParent() != null) {
                ((ViewGroup) nativeAd.getParent()).removeView(nativeAd);
            }
            frameLayout.addView(nativeAd);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            // Stops query updates while the activity is not visible; onStart restarts the same
            // adapter.
            mAdapter.stopListening();
        }
    }

    @Override
    protected void onDestroy() {
        if (sliderListener != null) {
            // Must use the same path as in show_slider_imageFirebase, or the listener would stay
            // attached after the activity is gone.
            mdatabase_slider.child("slider_image_Ad").child("2").removeEventListener(sliderListener);
        }
        super.onDestroy();
    }

    /**
     * Pads both lists with nulls up to the given position, then overwrites that slot, so rows can
     * be bound in any order and a re-bind replaces its earlier value. Example: empty lists and
     * position 2 add three nulls, then set index 2, leaving sizes of 3.
     */
    private void putPrice(int position, DataModel_PriceMony model) {
        while (array_price_sell.size() <= position) {
            array_price_sell.add(null);
            array_price_bay.add(null);
        }
        array_price_sell.set(position, model.getsell());
        array_price_bay.set(position, model.getbay());
    }


    /**
     * Takes a View so it can act as a click handler. It returns silently until enough rows are
     * stored: id_act 1 needs two and id_act 2 needs three, so with id_act 2 and only rows 0 and 1
     * bound the size is 2 and nothing is shared.
     */
    public void SherPrice(View view) {

        // Footer appended to every shared message, naming the app and linking to its store page by
        // BaseActivity.appPackageName.
        String appPackageName = " [عبر تطبيق خدماتل]\n"+"http://play.google.com/store/apps/details?id=" + BaseActivity.appPackageName;
        String header;
        String message = null;
        if ((id_act == 1 && array_price_sell.size() < 2) || (id_act == 2 && array_price_sell.size() < 3)) {
            return;
        }
        if (id_act == 1) {
            header = "أسعار صرف العملات في " + cyti;
            // Row 0 and row 1 are read as the two currencies in query order, so the message
            // depends on how the database orders those children.
            sell1 = "دولار امريكي بيع: " + array_price_sell.get(0) + "- شراء: " + array_price_bay.get(0);
            sell2 = "ريال سعودي بيع: " + array_price_sell.get(1) + "- شراء: " + array_price_bay.get(1);
            message = header + "\n" + sell1 + "\n" + sell2;
        }
        if (id_act == 2) {
            header = "أسعار بيع وشراء الذهب في " + cyti;
            // For gold, rows 0, 1 and 2 are read as the three gold items in query order.
            sell1 = "جنيه ذهب بيع: " + array_price_sell.get(0) + "- شراء: " + array_price_bay.get(0);
            sell2 = "جرام ذهب 21 بيع: " + array_price_sell.get(1) + "- شراء: " + array_price_bay.get(1);
            sell3 = "جرام ذهب 18 بيع: " + array_price_sell.get(2) + "- شراء: " + array_price_bay.get(2);
            message = header + "\n" + sell1 + "\n" + sell2 + "\n" + sell3;
        }

        message=message +"\n\n"+appPackageName;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The subject is the string form of BaseActivity.getDatanow().
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, ""+BaseActivity.getDatanow());
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        // Wrapping the send intent in a chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(sendIntent, "مشاركة"));

    }


    /**
     * Listens on slider_image_Ad/2; every change rebuilds the item list from the node's children
     * and reconfigures and restarts the slider.
     */
    public void show_slider_imageFirebase() {
        final List<DataModel_Slider> sliderItemList= new ArrayList<>();
        sliderListener = mdatabase_slider.child("slider_image_Ad").child("2").addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot ds) {
                // The list is reused across snapshots, so clearing it keeps repeated updates from
                // duplicating items.
                sliderItemList.clear();
                int count = 0;
                for(DataSnapshot dataSnapshot : ds.getChildren()){
                    count++;
                    DataModel_Slider value0=dataSnapshot.getValue(DataModel_Slider.class);
                    Log.e("show_slider ", "title    =" + value0.gettitle());
                    sliderItemList.add(value0);
                    // Called once per child with the growing list; after the last child the
                    // adapter holds every item in snapshot order.
                    adapterSlider.renewItems(sliderItemList);
                    if(count==ds.getChildrenCount()){
                        Log.e("slider_image_Ad  ","count  = "+count);
                    }
                }
                Log.e("sliderView  ","setSliderAdapter ");

                // Runs on every data change, including an empty snapshot, so the slider is set up
                // again even with no items.
                startBannerSlider_Online();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // Called on the root reference, so the whole tree is kept synced and cached locally, not
        // only the slider node.
        mdatabase_slider.keepSynced(true);
    }


    private void startBannerSlider_Online() {
        sliderView.setSliderAdapter(adapterSlider);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds :
        sliderView.startAutoCycle();
    }
}
