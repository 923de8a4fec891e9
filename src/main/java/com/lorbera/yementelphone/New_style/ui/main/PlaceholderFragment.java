/*
 * Shows one tab of a per-operator screen, where section 1 builds a button panel and sections 2 to
 * 4 fill two lists from Firebase Realtime Database queries. Section 1 sets its button labels,
 * backgrounds and visibility from the id_compny extra. The list queries read the node named by the
 * Child extra. onCreate copies the hosting activity's intent extras into fields before
 * onCreateView reads them, and run_Recycler_BS builds FirebaseRecyclerAdapters whose rows are
 * styled by setViews_Recycler and, when tapped, start ActServices with that row's fields. onStart
 * and onStop start and stop whichever adapters exist, while the resume, pause and destroy
 * callbacks pass on to each AdView held in ArrayAd.
 */
package com.lorbera.yementelphone.New_style.ui.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbera.yementelphone.Adabter_DataModel.Mdel_Data_Compny;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.BaseActivity_Fire_Base;
import com.lorbera.yementelphone.DB_DATA;
import com.lorbera.yementelphone.New_style.Acss_Net;
import com.lorbera.yementelphone.New_style.Data2;
import com.lorbera.yementelphone.New_style.HomeCompnys;
import com.lorbera.yementelphone.New_style.Informi;
import com.beltevex.yementelphone.New_style.ActServices;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.SabFon.Hdiyti_menu;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance shows one section, chosen by the integer stored in its arguments. Most fields are
 * shared by the button panel, the list adapters and the lifecycle callbacks, so a value written
 * during one row's bind stays visible to code that runs later.
 */
public class PlaceholderFragment extends Fragment  {

    /**
     * Bundle key under which newInstance stores the section number and under which onCreate and
     * onCreateView read it back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Log tag used for the section-index message printed at the end of onCreateView.
     */
    String TAG ="PlaceholderFragment";
    /**
     * Overwritten with id_s_b by every adapter bind, so it holds the value of whichever row was
     * bound most recently, not of a particular row.
     */
    private int Mdel_id_s_b;
    /**
     * Name of the node under Mdel_Data_Compnys read from the "Child" extra. All three queries in
     * run_Recycler_BS descend into this node, so it must be set before any list section is
     * created.
     */
    String Child ;

    private RecyclerView mRecycler2;

     DatabaseReference mdatabase ;
     ActionBar ActionBar ;
     private RecyclerView mRecycler;
   /**
    * id_index is a copy of the section number made in onCreateView and only appears in log
    * messages. color_bak comes from the activity extras.
    */
   int id_index,color_bak;
    /**
     * Created in onCreate and replaced in onCreateView for list sections. The adapters dismiss
     * whichever instance the field holds at the moment they bind or report data.
     */
    ProgressDialog progressDialog ;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout swipe_refresh_layout;

    /**
     * Adapter for the Bundles rows whose id_s_b equals the child id (2 or 3), shown in the first
     * list.
     */
    FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> mAdapter_Compnys2;
    private PageViewModel pageViewModel;
    FirebaseDatabase database ;
    Query PostsQuery ;
    Query PostsQuery2 ;
    Query PostsQuery3 ;
    /**
     * id_compny, taken from the extras, selects button styling, row colors, the web page, the
     * activation flow and the access-net image. Only the values 1 to 4 have branches, and some
     * methods handle only 1 to 3.
     */
    int id,id_compny ,id_theme,id_lay_A,id_menu,id_item ;
    DatabaseReference globalPostRef; Bundle extras;
    View root = null;
    List<Data2> data2 ;
    ScaleAnimation shrinkAnim;
    LinearLayout laymtn ,laymtn4,laymtn5 ,laymtn1,laymtn2,laymtn3 ,lay_y ,lay_y1,
                   lay_y2,lay_y3,layall;
    Animation slide_down,animFadein,slide_up,animFadein2,bounce,pull_in_right,
              sequential,together;
    /**
     * Percent-encoded form of '#', because a raw '#' in a URI string starts the fragment part and
     * would cut off a dial string at that point.
     */
    final String encodedHash = Uri.encode("#");
    DB_DATA DB_DATA;
    Button b1,b2,b3,b4,b5,b6,b7,b8,b9,b10;
    SliderLayout sliderLayout;
    Button yb1, yb2,yb3,yb4 ,yb5,yb6,yb7,yb8,yb9;
    AdView mAdView;
     FrameLayout frameLayout;
    ImageView imgcopny;
     Drawable ic_imgcopny;
     TextView te_custom_pakej ;
     String t1,t2 ,e1 ,e2 ,title ;
    int id_icon ,id_bak_button,color_text,color_bak_text ;
     /**
      * The resume, pause and destroy callbacks walk this list and pass each call on to every entry
      * that is an AdView. Entries of any other type are skipped.
      */
     private List<Object> ArrayAd = new ArrayList<>();
    /**
     * Adapter for the whole Services list, built when run_Recycler_BS is called with child id 1.
     */
    FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> mAdapter_Compnys1;
    /**
     * Adapter for custom package rows whose id_s_b equals the child id plus 2. It is shown in the
     * two-column second list.
     */
    FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> mAdapter_Compnys_Custom;
    LinearLayoutManager mManager;
    FrameLayout adContainerView;
    HashMap<String, Integer> Hash_file_maps;
     Object adHolder;
    int counter;
    private UnifiedNativeAd nativeAd;
    LinearLayout scrool_main1;

    /**
     * Stores the section number in the fragment arguments rather than a field, because the system
     * keeps arguments when it recreates the fragment, while plain fields would be reset.
     */
    public static PlaceholderFragment newInstance(int index) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes PageViewModel to this fragment, so the index set below
        // lives as long as the fragment's ViewModel store.
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        // Defaults to 1 when no arguments are present, while onCreateView uses 0 for the same
        // case. A fragment created without newInstance therefore reports index 1 to the ViewModel
        // but takes the list-layout branch without starting any query.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }

        pageViewModel.setIndex(index);
        database = FirebaseDatabase.getInstance();
        mdatabase = FirebaseDatabase.getInstance().getReference();
        progressDialog = new ProgressDialog(getContext());
        // Extras come from the hosting activity's intent, not from this fragment's arguments.
        // getInt returns 0 for a missing key, and 0 matches none of the company branches below.
        extras = getActivity().getIntent().getExtras();
        id_theme = extras.getInt("id_theme");
        id_lay_A = extras.getInt("id_lay_A");
        id_menu= extras.getInt("id_menu");
        id_compny = extras.getInt("id_compny");
        color_bak =  extras.getInt("color_bak");
        id_icon = extras.getInt("id_icon");
        // Bundle.getString returns null for a missing key instead of throwing, so title and Child
        // become null when the activity did not supply them.
        try
        {
            id_bak_button = extras.getInt("id_bak_button");
            title = extras.getString("Titel");
            Child = extras.getString("Child");

        }catch (Exception e){}

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


          // The section number decides which layout is inflated. id_index keeps it for the
          // lifecycle log messages.
          int index=0;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
          id_index =index;

         // Section 1 is the operator header: company image, action buttons b1 to b5 and the
         // layouts that slide in when the view is created.
         if (index==1)
        {
            root = inflater.inflate(R.layout.fragment_main, container, false);

                        imgcopny =root.findViewById(R.id.imgcopny);
                        b1 = root.findViewById(R.id.b1);
               b2 = root.findViewById(R.id.b2);
                        b3 = root.findViewById(R.id.b3);
                        b4 = root.findViewById(R.id.b4);
                        b5 = root.findViewById(R.id.b5);
                        lay_y =root.findViewById(R.id.lay_y);
                        lay_y1 =root.findViewById(R.id.lay_y1);
                 scrool_main1 =root.findViewById(R.id.scrool_main1);

            animFadein = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.fade_in);
            slide_down = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.slide_down);
            slide_up = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.slide_up);
             // Both views are made visible before they start the same slide_down animation, so
             // they enter together. A view left invisible or gone would not show the animation.
             imgcopny.setVisibility(View.VISIBLE);
            lay_y1.setVisibility(View.VISIBLE);
            imgcopny.startAnimation(slide_down);
            lay_y1.startAnimation(slide_down);

          // With id_compny 1, b3 is relabeled, b1 to b3 get the b_2_x background and b5 is shown.
          // With 2, only b4 is shown. With 3, b3 is relabeled and b1 to b3 get b_3_x. With 4, b1,
          // b2 and b4 are hidden and b3 gets b5_1. Any other value keeps the layout's defaults.
          if (id_compny==1)
          {
              b3.setText("موقع سبافون");
              b1.setBackground(getResources().getDrawable(R.drawable.b_2_x));
              b2.setBackground(getResources().getDrawable(R.drawable.b_2_x));
              b3.setBackground(getResources().getDrawable(R.drawable.b_2_x));
              b5.setVisibility(View.VISIBLE);
          }
           else if (id_compny==2)
          {
              b4.setVisibility(View.VISIBLE);
          }
          else if (id_compny==3)
          {
              b3.setText("موقع ام تي ان");
              b1.setBackground(getResources().getDrawable(R.drawable.b_3_x));
              b2.setBackground(getResources().getDrawable(R.drawable.b_3_x));
              b3.setBackground(getResources().getDrawable(R.drawable.b_3_x));

          }
          else if (id_compny==4)
          {
              b1.setVisibility(View.GONE);
              b2.setVisibility(View.GONE);
              b4.setVisibility(View.GONE);
              b3.setBackground(getResources().getDrawable(R.drawable.b5_1));
          }
// تحديد الاحداث

            b1.setOnClickListener(new View.OnClickListener() {
               @Override
                public void onClick(View v) {
                    // Each of b1 to b4 hands off to a method below that branches on id_compny
                    // again. A button hidden for a company above never reaches the branch that
                    // company lacks.
                    act_net();

                }

            });
             b2.setOnClickListener(new View.OnClickListener() {
                 @Override
                  public void onClick(View v) {
                    acsse_net();

                  }

              });

            b3.setOnClickListener(new View.OnClickListener() {
                   @Override
                    public void onClick(View v) {
                     // RUNweb opens the operator page that matches id_compny.
                     RUNweb();

                   }

                });
              b4.setOnClickListener(new View.OnClickListener() {
                  @Override
                   public void onClick(View v) {
                    // Opens the Informi screen. onCreateView shows b4 only for id_compny 2 and
                    // hides it for 4.
                    INfo_yemen_mobil();

                  }

             });
            b5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // Starts Hdiyti_menu with no extras. b5 is only made visible for
                         // id_compny 1.
                         Intent intent = new Intent(getContext(), Hdiyti_menu.class);
                         startActivity(intent);
                   }
              });

            // id_icon must be a valid drawable resource id supplied in the extras, because
            // getDrawable resolves it directly here.
            imgcopny.setImageDrawable(getResources().getDrawable(id_icon));

       }
        else
        {
            // Sections 2 to 4 share the s__fragment layout, which provides te_custom_pakej and the
            // two RecyclerViews that run_Recycler_BS looks up through root.
            root = inflater.inflate(R.layout.s__fragment, container, false);
            Button button6 = root.findViewById(R.id.button6);
               te_custom_pakej = root.findViewById(R.id.te_custom_pakej);

            button6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Replaces the dialog made in onCreate. The title is set before run_Recycler_BS calls
            // show(), so the dialog appears with it.
            progressDialog = new ProgressDialog(getContext());

            progressDialog.setTitle("جاري تحميل البيانات ..");

            // Section 2 loads child 1 (Services), section 3 loads child 2 and section 4 loads
            // child 3. With id_compny 4, sections 3 and 4 start no query, so their lists stay
            // empty and the dialog is never shown.
            if (index==2)
            {
                run_Recycler_BS(1);

            }
            else if (index==3)
            {
                if (id_compny !=4)
                {
                    run_Recycler_BS(2);
                }

           }

           else if (index==4)
            {
                if (id_compny !=4)
                {
                          run_Recycler_BS(3);
                }

           }
       }

        Log.e(TAG,"index ="+index);
        return root;
    }
    /**
     * Builds and starts the adapters for one child id. Id 1 fills the first list from Services.
     * Ids 2 and 3 fill the first list with standard Bundles rows and the second list with custom
     * rows. Before it runs, root must be inflated from s__fragment and Child and progressDialog
     * must be set. Any adapter already held in the same field stops listening before it is
     * replaced.
     */
    public void run_Recycler_BS(int id_child) {

        mRecycler = root.findViewById(R.id.messagesList);
        mRecycler2 = root.findViewById(R.id.messagesList2);
        // This LinearLayoutManager is replaced a few steps later by a one-column
        // StaggeredGridLayoutManager, which is the manager the first list ends up using.
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Shown before any query is attached. Each adapter dismisses it on the first row it binds
        // or once its data has loaded.
        progressDialog.show();


       StaggeredGridLayoutManager smanager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(smanager);

       // Two vertical columns for the second list, which holds the custom package cards built for
       // child ids 2 and 3.
       StaggeredGridLayoutManager smanager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler2.setLayoutManager(smanager2);

             if (id_child==1) {
                 if (mAdapter_Compnys1 != null) {
                     mAdapter_Compnys1.stopListening();
                 }

                 // Reads every entry of Services under the Child node, with no ordering or filter,
                 // so the list follows the database's key order.
                 PostsQuery = database.getReferenceFromUrl("https://app-database.example/").child("Mdel_Data_Compnys").child(Child).child("Services");
                 FirebaseRecyclerOptions<Mdel_Data_Compny> options = new FirebaseRecyclerOptions.Builder<Mdel_Data_Compny>()
                          .setQuery(PostsQuery, Mdel_Data_Compny.class)
                           .build();
                 mAdapter_Compnys1 = new FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder>(options) {

                     @Override
                     protected void onBindViewHolder(PostViewHolder viewHolder, int position, final Mdel_Data_Compny model) {

                         // These shared fields take this row's values. Once binding is done they
                         // hold whichever row bound last.
                         id_item = model.getid_item();
                         Mdel_id_s_b = model.getid_s_b();
                         Log.e("Recycler_S" + id_child, "t1 =" + model.gett1());
                         // The dialog opened in run_Recycler_BS is dismissed here and also in
                         // onDataChanged, which runs even when the query returns no rows.
                         if (progressDialog != null) {

                             progressDialog.dismiss();
                         }
                         // id_Hbr 1 with id_c equal to 1 sends setViews_Recycler into its card
                         // branch: white item text on a card colored for id_compny.
                         setViews_Recycler(1, id_child, viewHolder.tv,
                                 viewHolder.tv1, viewHolder.tv2, viewHolder.tv3, viewHolder.ic_call
                                 , viewHolder.ic_sms, viewHolder.ic_net, viewHolder.cv, viewHolder.line1);
                         // Tapping the whole row and tapping the view wired by
                         // bindToPostMdel_Data_Compnys both open ActServices with identical
                         // extras. An edit to one copy of this bundle has to be made in the others
                         // too.
                         viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {  HomeCompnys.showInterstitialaAD="ad";
                                 Bundle bundle = new Bundle();
                                 bundle.putInt("type_lay", model.gettype_lay());
                                 bundle.putInt("type_act", model.gettype_act());
                                 bundle.putString("Titel", model.gettitle());
                                 bundle.putString("t1", model.gett1());
                                 bundle.putString("t2_1", model.gett2_1());
                                 bundle.putString("t2_2", model.gett2_2());
                                 bundle.putString("t2_3", model.gett2_3());
                                 bundle.putString("t3", model.gett3());
                                 bundle.putString("t4", model.gett4());
                                 bundle.putString("t5", model.gett5());
                                 bundle.putInt("id_s_b", model.getid_s_b());
                                 bundle.putString("e1", model.gete1());
                                 bundle.putString("e2", model.gete2());
                                 bundle.putInt("id_compny", model.getid_compny());
                                 // Theme and menu ids are derived from the row's own company
                                 // through BaseActivity, not from this fragment's id_theme and
                                 // id_menu extras, so a row can carry a different company's
                                 // styling.
                                 bundle.putInt("id_theme",BaseActivity.get_Them_Compny(model.getid_compny()));
                                 bundle.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));
                                 bundle.putInt("id_URi", model.getid_URi());
                                 bundle.putString("msagge", model.getmsagge());
                                 bundle.putString("e_uri", model.gete_uri());
                                 // id_lay_A is only put for companies 1 to 3. For any other
                                 // company id the key is absent from the bundle handed to
                                 // ActServices.
                                 if (model.getid_compny() == 1) {
                                     bundle.putInt("id_lay_A", R.layout.activity_show__sbafon);
                                 }
                                 if (model.getid_compny() == 2) {
                                     bundle.putInt("id_lay_A", R.layout.activity_show_yemen__y);
                                 }
                                 if (model.getid_compny() == 3) {
                                     bundle.putInt("id_lay_A", R.layout.activity_show__mtn);
                                 }

                                 int p2 = model.getid_compny();
                                 Intent intent = new Intent(getContext(), ActServices.class);
                                 intent.putExtras(bundle);
                                 startActivity(intent);
                             }
                         });
                         // The listener goes to PostViewHolder.bindToPostMdel_Data_Compnys, which
                         // also receives the model. The view it is attached to is chosen inside
                         // that holder class.
                         viewHolder.bindToPostMdel_Data_Compnys(model, new View.OnClickListener() {
                             @Override
                             public void onClick(View starView) {
                                 Bundle bundle = new Bundle();
                                 HomeCompnys.showInterstitialaAD="ad";
                                 bundle.putInt("type_lay", model.gettype_lay());
                                 bundle.putInt("type_act", model.gettype_act());
                                 bundle.putString("Titel", model.gettitle());
                                 bundle.putString("t1", model.gett1());
                                 bundle.putString("t2_1", model.gett2_1());
                                 bundle.putString("t2_2", model.gett2_2());
                                 bundle.putString("t2_3", model.gett2_3());
                                 bundle.putString("t3", model.gett3());
                                 bundle.putString("t4", model.gett4());
                                 bundle.putString("t5", model.gett5());
                                 bundle.putInt("id_s_b", model.getid_s_b());
                                 bundle.putString("e1", model.gete1());
                                 bundle.putString("e2", model.gete2());
                                 bundle.putInt("id_compny", model.getid_compny());
                                 bundle.putInt("id_theme",BaseActivity.get_Them_Compny(model.getid_compny()));
                                 bundle.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));
                                 bundle.putInt("id_URi", model.getid_URi());
                                 bundle.putString("msagge", model.getmsagge());
                                 bundle.putString("e_uri", model.gete_uri());
                                 if (model.getid_compny() == 1) {
                                     bundle.putInt("id_lay_A", R.layout.activity_show__sbafon);
                                 }
                                 if (model.getid_compny() == 2) {
                                     bundle.putInt("id_lay_A", R.layout.activity_show_yemen__y);
                                 }
                                 if (model.getid_compny() == 3) {
                                     bundle.putInt("id_lay_A", R.layout.activity_show__mtn);
                                 }

                                 int p2 = model.getid_compny();
                                 Intent intent = new Intent(getContext(), ActServices.class);
                                 intent.putExtras(bundle);
                                 startActivity(intent);


                             }
                         });
                     }

                     @Override
                     public void onDataChanged() {
                         if (progressDialog != null) {
                             progressDialog.dismiss();
                         }
                     }

                     @Override
                     public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                         // Services rows use row_layout2. animate runs when a holder is created,
                         // not on each rebind, so recycled rows do not animate again.
                         View itemView = LayoutInflater.from(parent.getContext())
                                 .inflate(R.layout.row_layout2, parent, false);
                         PostViewHolder holder = new PostViewHolder(itemView);
                         animate(holder);
                         return holder;
                     }
                 };

                 // FirebaseRecyclerAdapter shows nothing until startListening is called. Listening
                 // stops in onStop and starts again in onStart.
                 mRecycler.setAdapter(mAdapter_Compnys1);
                 if (mAdapter_Compnys1 != null) {
                     mAdapter_Compnys1.startListening();
                     Log.e("startListening-mAdapter_Compnys1", "index =" + id_index);

                 }
                 // keepSynced(true) keeps the local cache of this location up to date even while
                 // no listener is attached, so the list can show cached rows at once when
                 // listening restarts.
                 PostsQuery.keepSynced(true);

             }
             else if (id_child==2||id_child==3)
             {
                 if (mAdapter_Compnys2 != null) {
                     mAdapter_Compnys2.stopListening();
                 }
                 // Orders the Bundles under Child by id_s_b and keeps only rows equal to the child
                 // id. For example, child 2 keeps rows with id_s_b 2. equalTo with an int matches
                 // numeric values, not the same digits stored as text.
                 PostsQuery2 = database.getReferenceFromUrl("https://app-database.example/").child("Mdel_Data_Compnys").child(Child).child("Bundles").orderByChild("id_s_b").equalTo(id_child);
                 FirebaseRecyclerOptions<Mdel_Data_Compny> options = new FirebaseRecyclerOptions.Builder<Mdel_Data_Compny>()
                         .setQuery(PostsQuery2, Mdel_Data_Compny.class)
                         .build();



                 mAdapter_Compnys2 = new FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder>(options) {

                     @Override

              protected void onBindViewHolder(PostViewHolder viewHolder, int position, final Mdel_Data_Compny model) {
                          // Only rows whose image_item is exactly "." are styled, logged and given
                          // click handlers here. Other rows of the same query are left with their
                          // inflated defaults, because the custom adapter shows those rows in the
                          // second list.
                          if (model.getimage_item().equals(".")) {
                                    id_item = model.getid_item();
                                    Mdel_id_s_b = model.getid_s_b();
                                    // id_Hbr 2 with id_c 2 or 3 makes setViews_Recycler apply
                                    // company text color, the call, SMS and net icons, and the
                                    // line color.
                                    setViews_Recycler(2, id_child, viewHolder.tv,
                                    viewHolder.tv1, viewHolder.tv2, viewHolder.tv3, viewHolder.ic_call
                                    , viewHolder.ic_sms, viewHolder.ic_net, viewHolder.cv, viewHolder.line1);
                              Log.e("Bundles" + id_child, "t1 =" + model.gett1());
                              if (progressDialog != null) {

                                       progressDialog.dismiss();
                                       }
                              Log.e("Recycler_BS" + id_child, "t1 =" + model.gett1());
                               Log.e("id_item =" + id_item, "position =" + position);
                               Log.e("Mdel_id_s_b =" + Mdel_id_s_b, "position =" + position);
                               final DatabaseReference advanceRef = getRef(position);
                               // Rows that pass the "." filter are standard packages, so their
                               // normal-package section is revealed. Rows that fail the filter
                               // keep the layout's visibility.
                               viewHolder.lay_normal_package.setVisibility(View.VISIBLE);

                                // The star icon is filled when the row's stars map contains this
                                // device's id from BaseActivity_Fire_Base.id_dives, the same kind
                                // of key onStarClicked adds and removes.
                                if (model.stars.containsKey(BaseActivity_Fire_Base.id_dives(getContext()))) {
                                                viewHolder.starView.setImageResource(R.drawable.ic_toggle_star_24);
                                } else {
                                                viewHolder.starView.setImageResource(R.drawable.ic_toggle_star_outline_24);
                                }
                               // A standard package row opens ActServices both from the listener
                               // handed to the holder and from a tap on the whole row. Both build
                               // the same bundle, so a key added to one must be added to the
                               // other.
                               viewHolder.bindToPostMdel_Data_Compnys(model, new View.OnClickListener() {

                                    @Override
                                        public void onClick(View starView) {
                                        Bundle bundle = new Bundle();
                                        HomeCompnys.showInterstitialaAD="ad";
                                       bundle.putInt("type_lay", model.gettype_lay());
                                       bundle.putInt("type_act", model.gettype_act());
                                       bundle.putString("Titel", model.gettitle());
                                       bundle.putString("t1", model.gett1());
                                       bundle.putString("t2_1", model.gett2_1());
                                       bundle.putString("t2_2", model.gett2_2());
                                       bundle.putString("t2_3", model.gett2_3());
                                       bundle.putString("t3", model.gett3());
                                       bundle.putString("t4", model.gett4());
                                       bundle.putString("t5", model.gett5());
                                       bundle.putInt("id_s_b", model.getid_s_b());
                                       bundle.putString("e1", model.gete1());
                                       bundle.putString("e2", model.gete2());
                                       bundle.putInt("id_compny", model.getid_compny());
                                       bundle.putInt("id_theme",BaseActivity.get_Them_Compny(model.getid_compny()));
                                       bundle.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));
                                       bundle.putInt("id_URi", model.getid_URi());
                                       bundle.putString("msagge", model.getmsagge());
                                       bundle.putString("e_uri", model.gete_uri());
                                       if (model.getid_compny()==1)
                                       {
                                           bundle.putInt("id_lay_A",R.layout.activity_show__sbafon);
                                       }
                                       if (model.getid_compny()==2)
                                       {
                                           bundle.putInt("id_lay_A",R.layout.activity_show_yemen__y);
                                       }
                                       if (model.getid_compny()==3)
                                       {
                                           bundle.putInt("id_lay_A",R.layout.activity_show__mtn);
                                       }

                                         int p2=model.getid_compny();
                                         Intent intent = new Intent(getContext(), ActServices.class);
                                         intent.putExtras(bundle);
                                         startActivity(intent);


                                        }
                                      });
                              viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                        public void onClick(View v) {
                                           HomeCompnys.showInterstitialaAD="ad";
                                      Bundle bundle = new Bundle();
                                         bundle.putInt("type_lay", model.gettype_lay());
                                         bundle.putInt("type_act", model.gettype_act());
                                         bundle.putString("Titel", model.gettitle());
                                         bundle.putString("t1", model.gett1());
                                         bundle.putString("t2_1", model.gett2_1());
                                         bundle.putString("t2_2", model.gett2_2());
                                         bundle.putString("t2_3", model.gett2_3());
                                         bundle.putString("t3", model.gett3());
                                         bundle.putString("t4", model.gett4());
                                         bundle.putString("t5", model.gett5());
                                         bundle.putInt("id_s_b", model.getid_s_b());
                                         bundle.putString("e1", model.gete1());
                                         bundle.putString("e2", model.gete2());
                                         bundle.putInt("id_compny", model.getid_compny());
                                         bundle.putInt("id_theme",BaseActivity.get_Them_Compny(model.getid_compny()));
                                         bundle.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));
                                         bundle.putInt("id_URi", model.getid_URi());
                                         bundle.putString("msagge", model.getmsagge());
                                         bundle.putString("e_uri", model.gete_uri());
                                         if (model.getid_compny()==1)
                                         {
                                               bundle.putInt("id_lay_A",R.layout.activity_show__sbafon);
                                          }
                                         if (model.getid_compny()==2)
                                         {
                                             bundle.putInt("id_lay_A",R.layout.activity_show_yemen__y);
                                         }
                                         if (model.getid_compny()==3)
                                          {
                                             bundle.putInt("id_lay_A",R.layout.activity_show__mtn);
                                          }

                                            int p2=model.getid_compny();
                                            Intent intent = new Intent(getContext(), ActServices.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                         }
                                });

                               }
                            }
                     @Override
                     public void onDataChanged() {
                         if (progressDialog != null) {
                             progressDialog.dismiss();
                         }
                     }

                     @Override
                     public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_layout_copny, parent, false);
                     PostViewHolder holder = new PostViewHolder(itemView);
                    animate(holder);
                    return holder;
                       }
                   };
                    // Installed and started before the custom query below is built, so the first
                    // list starts loading while the second adapter is still being prepared.
                    mRecycler.setAdapter(mAdapter_Compnys2);
                    if (mAdapter_Compnys2 != null) {
                    mAdapter_Compnys2.startListening();
                                             }
                    // Keeps the filtered Bundles location cached and synced, so the first list can
                    // show rows again right after listening restarts.
                    PostsQuery2.keepSynced(true);

         // Custom

                if (mAdapter_Compnys_Custom != null) {
                    mAdapter_Compnys_Custom.stopListening();
                }
                // Custom packages use id_s_b equal to the child id plus 2: child 2 loads rows with
                // id_s_b 4 and child 3 loads rows with 5. These rows fill the second list beside
                // the standard ones.
                PostsQuery3 = database.getReferenceFromUrl("https://app-database.example/").child("Mdel_Data_Compnys").child(Child).child("Bundles").orderByChild("id_s_b").equalTo(id_child+2);
                FirebaseRecyclerOptions<Mdel_Data_Compny> options3 = new FirebaseRecyclerOptions.Builder<Mdel_Data_Compny>()
                        .setQuery(PostsQuery3, Mdel_Data_Compny.class)
                        .build();

                mAdapter_Compnys_Custom = new FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder>(options3) {
                        @Override
                      protected void onBindViewHolder(PostViewHolder viewHolder, int position, final Mdel_Data_Compny model) {
                          // Inverse of the standard filter: rows whose image_item is anything
                          // other than "." count as custom packages, and that value is loaded as
                          // their image.
                          if (!model.getimage_item().equals(".")) {

                              Log.e("Bundles" + id_child, "t1 =" + model.gett1());
                                  // The custom-package heading is revealed on the first custom row
                                  // that binds. It keeps its layout visibility when no row passes
                                  // the filter.
                                  te_custom_pakej.setVisibility(View.VISIBLE);
                                  id_item = model.getid_item();
                                  Mdel_id_s_b = model.getid_s_b();
                                  // id_Hbr 3 makes setViews_Recycler set only the item text color,
                                  // leaving icons, card and line untouched.
                                  setViews_Recycler(3, id_child, viewHolder.tv,
                                          viewHolder.tv1, viewHolder.tv2, viewHolder.tv3, viewHolder.ic_call
                                          , viewHolder.ic_sms, viewHolder.ic_net, viewHolder.cv, viewHolder.line1);
                                  Log.e("id_item =" + id_item, "position =" + position);
                                  Log.e("Mdel_id_s_b =" + Mdel_id_s_b, "position =" + position);
                                  final DatabaseReference advanceRef = getRef(position);
                                  // Any exception thrown while Glide sets up the image load is
                                  // swallowed, so the click listeners below are still attached
                                  // even when the image cannot be requested.
                                  try {
                                      Glide.with(getContext())
                                              .load(model.getimage_item())
                                              .into(viewHolder.imagesocial);
                                  } catch (Exception e) {

                                  }

                                  // Custom rows use the bindToPostMdel_Data_Compnys2 variant of
                                  // the holder binding, with the same ActServices bundle as the
                                  // row tap.
                                  viewHolder.bindToPostMdel_Data_Compnys2(model, new View.OnClickListener() {

                                      @Override
                                      public void onClick(View starView) {
                                          Bundle bundle = new Bundle();
                                          HomeCompnys.showInterstitialaAD="ad";
                                          bundle.putInt("type_lay", model.gettype_lay());
                                          bundle.putInt("type_act", model.gettype_act());
                                          bundle.putString("Titel", model.gettitle());
                                          bundle.putString("t1", model.gett1());
                                          bundle.putString("t2_1", model.gett2_1());
                                          bundle.putString("t2_2", model.gett2_2());
                                          bundle.putString("t2_3", model.gett2_3());
                                          bundle.putString("t3", model.gett3());
                                          bundle.putString("t4", model.gett4());
                                          bundle.putString("t5", model.gett5());
                                          bundle.putInt("id_s_b", model.getid_s_b());
                                          bundle.putString("e1", model.gete1());
                                          bundle.putString("e2", model.gete2());
                                          bundle.putInt("id_compny", model.getid_compny());
                                          bundle.putInt("id_theme",BaseActivity.get_Them_Compny(model.getid_compny()));
                                          bundle.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));
                                          bundle.putInt("id_URi", model.getid_URi());
                                          bundle.putString("msagge", model.getmsagge());
                                          bundle.putString("e_uri", model.gete_uri());
                                          if (model.getid_compny()==1)
                                          {
                                              bundle.putInt("id_lay_A",R.layout.activity_show__sbafon);
                                          }
                                          if (model.getid_compny()==2)
                                          {
                                              bundle.putInt("id_lay_A",R.layout.activity_show_yemen__y);
                                          }
                                          if (model.getid_compny()==3)
                                          {
                                              bundle.putInt("id_lay_A",R.layout.activity_show__mtn);
                                          }

                                          int p2=model.getid_compny();
                                          Intent intent = new Intent(getContext(), ActServices.class);
                                          intent.putExtras(bundle);
                                          startActivity(intent);

                                      }
                                  });
                                  viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) { HomeCompnys.showInterstitialaAD="ad";
                                          Bundle bundle = new Bundle();
                                          bundle.putInt("type_lay", model.gettype_lay());
                                          bundle.putInt("type_act", model.gettype_act());
                                          bundle.putString("Titel", model.gettitle());
                                          bundle.putString("t1", model.gett1());
                                          bundle.putString("t2_1", model.gett2_1());
                                          bundle.putString("t2_2", model.gett2_2());
                                          bundle.putString("t2_3", model.gett2_3());
                                          bundle.putString("t3", model.gett3());
                                          bundle.putString("t4", model.gett4());
                                          bundle.putString("t5", model.gett5());
                                          bundle.putInt("id_s_b", model.getid_s_b());
                                          bundle.putString("e1", model.gete1());
                                          bundle.putString("e2", model.gete2());
                                          bundle.putInt("id_compny", model.getid_compny());
                                          bundle.putInt("id_theme",BaseActivity.get_Them_Compny(model.getid_compny()));
                                          bundle.putInt("id_menu", BaseActivity.get_menu_Compny(model.getid_compny()));
                                          bundle.putInt("id_URi", model.getid_URi());
                                          bundle.putString("msagge", model.getmsagge());
                                          bundle.putString("e_uri", model.gete_uri());
                                          if (model.getid_compny()==1)
                                          {
                                              bundle.putInt("id_lay_A",R.layout.activity_show__sbafon);
                                          }
                                          if (model.getid_compny()==2)
                                          {
                                              bundle.putInt("id_lay_A",R.layout.activity_show_yemen__y);
                                          }
                                          if (model.getid_compny()==3)
                                          {
                                              bundle.putInt("id_lay_A",R.layout.activity_show__mtn);
                                          }

                                          int p2=model.getid_compny();
                                          Intent intent = new Intent(getContext(), ActServices.class);
                                          intent.putExtras(bundle);
                                          startActivity(intent);
                                      }
                                  });

                              }
                         }
                        @Override
                      public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                         // Custom rows inflate row_layout_packej and, unlike the other two
                         // adapters, are not passed to animate, so they appear without the
                         // slide-in.
                         return new PostViewHolder(inflater.inflate(R.layout.row_layout_packej, parent, false));
                              }
               };
                        // The custom adapter goes to the two-column second list, so both lists are
                        // listening at once for child ids 2 and 3.
                        mRecycler2.setAdapter(mAdapter_Compnys_Custom);
                        if (mAdapter_Compnys_Custom != null) {
                            mAdapter_Compnys_Custom.startListening();
                           }
                        // Keeps the custom-package location synced in the local cache, like the
                        // other two queries.
                        PostsQuery3.keepSynced(true);

  }




    }

    /**
     * Loads a new Animation instance for each holder, so holders do not share timing state.
     * setAnimation only schedules it for the view's next draw instead of starting it at once.
     */
    public void animate(RecyclerView.ViewHolder viewHolder ) {
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getContext(),
                R.anim.design_bottom_sheet_slide_in);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);

    }





    /**
     * Toggles this key in a row's stars map inside a Realtime Database transaction, so concurrent
     * taps from different devices are merged by the server. For example, starCount 3 without the
     * key becomes 4 with the key set to true, and a second run takes it back to 3 and removes the
     * key.
     */
    private void onStarClicked(DatabaseReference globalPostRef, final String id_refr) {
        Log.e("onStarClicked","On  onStarClicked");
        globalPostRef.runTransaction(new Transaction.Handler() {

            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Mdel_Data_Compny  p = mutableData.getValue(Mdel_Data_Compny.class);
                // On the first run the local copy may be empty, so p is null. Returning success
                // unchanged lets the database retry the handler once the server value arrives.
                if (p == null) {

                    return Transaction.success(mutableData);
                }

                Log.e("onStarClicked","p ="+p.getid_compny());


                // Toggle the star for this key
                if (p.stars.containsKey(id_refr)) {
                    Log.e("onStarClicked","-1");
                    p.starCount = p.starCount - 1;
                    p.stars.remove(id_refr);
                } else {

                    Log.e("onStarClicked","+1");
                    p.starCount = p.starCount + 1;
                    p.stars.put(id_refr, true);
                }

                // Set value and report transaction success
                mutableData.setValue(p);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                // Transaction completed
                Log.d("TAG", "postTransaction:onComplete:" + databaseError);
            }
        });
    }
    /**
     * Same styling as setViews_Recycler, with two payment buttons added, but only companies 1 to 3
     * get resource ids here. It checks id_c before id_Hbr, so id_c 1 always takes the card branch
     * whatever id_Hbr is.
     */
    public void setViews_Recycler0(int id_Hbr,int id_c, TextView id_item_tv, TextView tv1 , TextView tv2,
                                   TextView tv3, ImageView ic_call, ImageView ic_sms, ImageView ic_net, CardView cv,
                                   TextView line1,Button payment_button,Button payment_button2) {

        int id_textcolor =0 ,id_cv=0,color_id_ic_net=0,id_ic_sms=0,id_ic_call=0;
        if (id_compny==1)
        {
            id_textcolor=R.color.SBA;
            id_cv=R.color.SBA;
            color_id_ic_net=R.drawable.ic_internt_sbafon;
            id_ic_sms=R.drawable.ic_sms_sbafon;
            id_ic_call=R.drawable.ic_call_sbafon;

        }
        else if (id_compny==2)
        {
            id_textcolor=R.color.YEMEN2;
            id_cv=R.color.YEMEN2;
            color_id_ic_net=R.drawable.ic_internt;
            id_ic_sms=R.drawable.ic_sms;
            id_ic_call=R.drawable.ic_call_;

        }
        else if (id_compny==3)
        {
            id_textcolor=R.color.MTN;
            id_cv=R.color.MTN;
            color_id_ic_net=R.drawable.ic_internet_mtn;
            id_ic_sms=R.drawable.ic_sms_mtn;
            id_ic_call=R.drawable.ic_call_mtn;

        }
        // id_c 1 gives white text on a company-colored card. Otherwise id_Hbr 2 colors the text,
        // both payment buttons and line1 and sets the three icons, while id_Hbr 3 colors only the
        // text.
        if (id_c==1)
        {  id_item_tv.setTextColor(getResources().getColor(R.color.with));
            cv.setCardBackgroundColor(getResources().getColor(id_cv));
        }
        else
        {
            if (id_Hbr==2)
            {
            id_item_tv.setTextColor(getResources().getColor(id_textcolor));
                payment_button.setTextColor(getResources().getColor(id_textcolor));
                payment_button2.setTextColor(getResources().getColor(id_textcolor));

                ic_call.setImageDrawable(getResources().getDrawable(id_ic_call));
                ic_sms.setImageDrawable(getResources().getDrawable(id_ic_sms));
                ic_net.setImageDrawable(getResources().getDrawable(color_id_ic_net));
                line1.setBackgroundColor(getResources().getColor(id_textcolor));

            }
            else if (id_Hbr==3)
            {
                id_item_tv.setTextColor(getResources().getColor(id_textcolor));
            }
        }
    }
    /**
     * Colors one row's views for the current id_compny. id_Hbr 3 sets only the text color.
     * Otherwise id_c 1 gives white text on a company-colored card, and id_c 2 or 3 gives
     * company-colored text, company icons and a company-colored line1. For example, id_compny 4
     * with (2, 3, …) applies the Y color to the text and line and loads the three _y icons.
     */
    public void setViews_Recycler(int id_Hbr,int id_c, TextView id_item_tv, TextView tv1 , TextView tv2,
                                  TextView tv3, ImageView ic_call, ImageView ic_sms, ImageView ic_net, CardView cv,
                                  TextView line1) {

        // Every resource id starts at 0 and is only filled by the branch matching id_compny, so
        // the views are resolved from these locals rather than looked up again.
        int id_textcolor =0 ,id_cv=0,color_id_ic_net=0,id_ic_sms=0,id_ic_call=0;
        if (id_compny==1)
        {
            id_textcolor=R.color.SBA;
            id_cv=R.color.SBA;
            color_id_ic_net=R.drawable.ic_internt_sbafon;
            id_ic_sms=R.drawable.ic_sms_sbafon;
            id_ic_call=R.drawable.ic_call_sbafon;

        }
        else if (id_compny==2)
        {
            id_textcolor=R.color.YEMEN2;
            id_cv=R.color.YEMEN2;
            color_id_ic_net=R.drawable.ic_internt;
            id_ic_sms=R.drawable.ic_sms;
            id_ic_call=R.drawable.ic_call_;

        }
        else if (id_compny==3)
        {
            id_textcolor=R.color.MTN;
            id_cv=R.color.MTN;
            color_id_ic_net=R.drawable.ic_internet_mtn;
            id_ic_sms=R.drawable.ic_sms_mtn;
            id_ic_call=R.drawable.ic_call_mtn;

        }
        else if (id_compny==4)
        {
            id_textcolor=R.color.Y;
            id_cv=R.color.Y;
            color_id_ic_net=R.drawable.ic_internt_y;
            id_ic_sms=R.drawable.ic_sms_y;
            id_ic_call=R.drawable.ic_call_y;

        }

        // id_Hbr is checked first: the custom-package rows (id_Hbr 3) never reach the card or icon
        // branches, whatever their child id.
        if (id_Hbr==3)
        {
            id_item_tv.setTextColor(getResources().getColor(id_textcolor));
        }
        else
        {
        if (id_c==1)
        {  id_item_tv.setTextColor(getResources().getColor(R.color.with));
             cv.setCardBackgroundColor(getResources().getColor(id_cv));
             cv.setCardBackgroundColor(getResources().getColor(id_cv));
        }
          // Child ids 2 and 3 are the Bundles sections. Both get the same icons and line color,
          // because only id_s_b distinguishes their data.
          if (id_c==2||id_c==3)
          {
            id_item_tv.setTextColor(getResources().getColor(id_textcolor));
            ic_call.setImageDrawable(getResources().getDrawable(id_ic_call));
            ic_sms.setImageDrawable(getResources().getDrawable(id_ic_sms));
            ic_net.setImageDrawable(getResources().getDrawable(color_id_ic_net));
            line1.setBackgroundColor(getResources().getColor(id_textcolor));
          }
         }
        }

 /**
  * Each company branch passes a fixed operator page and that company's color resource to
  * BaseActivity.To_WebUrl. Any other id_compny opens nothing.
  */
 public void RUNweb()
    {
        if (id_compny==1) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.SBA));
            BaseActivity.To_WebUrl(getActivity(), "http://www.sabafon.com/", R.color.SBA);

        }else if(id_compny==2)
        {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.YEMEN2));
            BaseActivity.To_WebUrl(getActivity(), "http://www.yemenmobile.com.ye", R.color.YEMEN2);

        }else if(id_compny==3)
        {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.MTN));
            BaseActivity.To_WebUrl(getActivity(), "https://www.mtn.com.ye", R.color.MTN);

        }else if(id_compny==4)
        {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.Y));
            BaseActivity.To_WebUrl(getActivity(), "http://www.y-gsm.com", R.color.Y);

        }
    }

/**
 * Asks for confirmation before starting internet activation. Companies 1 and 3 then prefill an SMS
 * through sendSMS, company 2 opens the dialer on a short code, and any other company gets no
 * dialog. The empty negative listeners rely on AlertDialog closing itself when a button is
 * pressed.
 */
public void act_net()
  {
      if (id_compny==1) {

          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setTitle("تفعيل الانترنت");
          builder.setMessage("سيتم ارسال رسالة لتفعيل النت");
          builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                  sendSMS("6633 ","1");

              }
          });
        builder.setNegativeButton("تراجع", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {

              }
          });

          builder.show();


      }else if(id_compny==2) {
          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setTitle("تفعيل الانترنت");
          builder.setMessage("للاشتراك في خدمة الانترنت بسرعة 3جي - او التحويل من سرعة 1اكس الئ ال 3 جي - او الحصول علئ ملف ال PRL - او تفعيل الانترنت بعد تغيير الشريحة (بدل فاقد) الخاص بشريحتك قم بالضغط علئ زر ((تفعيل)) واتبع التعليمات الصوتية ");
          builder.setPositiveButton("تفعيل", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                  // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                  // user must still press call.
                  Intent intent = new Intent(Intent.ACTION_DIAL);
                  intent.setData(Uri.parse("tel:" + 1112));
                  startActivity(intent);
              }
          });

          builder.setNegativeButton("تراجع", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {

              }
          });

          builder.show();

      }else if(id_compny==3) {

          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setTitle("تفعيل الانترنت");
          builder.setMessage("سيتم ارسال رسالة لتفعيل النت");
          builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                  sendSMS("9009","");

              }
          });

          builder.setNegativeButton("تراجع", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {

              }
          });

          builder.show();

      }

  }
  /**
   * Opens Acss_Net with a company-specific image resource plus this screen's theme and title from
   * the extras. id_compny 4, whose b2 is hidden, and any other value open nothing.
   */
  public void acsse_net()
   {
       if (id_compny == 1) {
           Bundle bundle = new Bundle();
           bundle.putInt("imge_acss", R.drawable.sba_acss);
           bundle.putInt("id_theme", id_theme);
           bundle.putString("Titel", title);
           Intent intent = new Intent(getContext(), Acss_Net.class);
           intent.putExtras(bundle);
           startActivity(intent);

       } else if (id_compny == 2) {

           Bundle bundle = new Bundle();
           bundle.putInt("imge_acss", R.drawable.yemen_acss);
           bundle.putInt("id_theme", id_theme);
           bundle.putString("Titel", title);
           Intent intent = new Intent(getContext(), Acss_Net.class);
           intent.putExtras(bundle);
           startActivity(intent);

       } else if (id_compny == 3) {
           Bundle bundle = new Bundle();
           bundle.putInt("imge_acss", R.drawable.mtn_acss);
           bundle.putInt("id_theme", id_theme);
           bundle.putString("Titel", title);
           Intent intent = new Intent(getContext(), Acss_Net.class);
           intent.putExtras(bundle);
           startActivity(intent);


       }

   }
   /**
    * ACTION_VIEW on an sms: URI opens a messaging app with the number and the sms_body text filled
    * in. The user sends the message, so no SMS permission is required here.
    */
   public void sendSMS(String phoneNumber, String text)
   { Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+phoneNumber));
        sendIntent.putExtra("sms_body", text);
        startActivity(sendIntent);
    }
    /**
     * Sets the same interstitial flag as the row taps before opening Informi, which is reached
     * from b4.
     */
    public void INfo_yemen_mobil()
    {
        HomeCompnys.showInterstitialaAD="ad";
        Intent intent = new Intent(getContext(), Informi.class);
        startActivity(intent);

    }
   /**
    * Starts listening again on every adapter built so far, pairing with onStop. Adapters created
    * later in run_Recycler_BS are started there instead.
    */
   @Override
   public void onStart() {
        super.onStart();

        Log.d("life_Fragmint_Compny","onStart id_index = "+id_index);

        if (mAdapter_Compnys1 != null) {
            mAdapter_Compnys1.startListening();
        }
        if (mAdapter_Compnys2 != null) {
            mAdapter_Compnys2.startListening();
            Log.d("mAdapter_Compnys2 startListening","onStart id_index = "+id_index);
        }
        if (mAdapter_Compnys_Custom != null) {
            mAdapter_Compnys_Custom.startListening();
        }



       // This block only writes log messages. It does not change any adapter.
       if (id_index != 4) {
           if (mAdapter_Compnys1 == null) {
               Log.d("mAdapter_Compnys2 startListening","onStart id_index = "+id_index);
           }
               Log.d("mAdapter_Compnys2","startListening ");

       }



    }
    /**
     * Stops every existing adapter so no database listeners stay attached while the fragment is
     * not visible. onStart reattaches them.
     */
    @Override
    public void onStop() {
        super.onStop();

        Log.d("life_Fragmint_Compny","onStop id_index = "+id_index);
        if (mAdapter_Compnys1 != null) {
            mAdapter_Compnys1.stopListening();
        }
        if (mAdapter_Compnys2 != null) {
               mAdapter_Compnys2.stopListening();

               Log.d("mAdapter_Compnys2","stopListening ");

        }
        if (mAdapter_Compnys_Custom != null) {
            mAdapter_Compnys_Custom.stopListening();
        }

    }
    /**
     * Resumes each AdView in ArrayAd before calling super.onResume. onPause pauses them and
     * onDestroy destroys them, so each ad follows the fragment's lifecycle.
     */
    @Override
    public void onResume() {

        for (Object ob : ArrayAd) {

            if (ob instanceof AdView) {

                AdView mAdView1 = (AdView) ob;
                mAdView1.resume();

            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        // Ads are paused before super.onPause, the reverse of onResume, where they resume before
        // the super call.
        Log.d("life_Fragmint_Compny","onPause id_index = "+id_index);
        for (Object ob : ArrayAd) {

            if (ob instanceof AdView) {

                AdView mAdView1 = (AdView) ob;
                mAdView1.pause();

            }
        }


        super.onPause();
    }

    @Override
    public void onDestroy() {


        // Destroys each AdView in ArrayAd before super.onDestroy. ArrayAd itself is not cleared.
        for (Object ob : ArrayAd) {

            if (ob instanceof AdView) {

                AdView mAdView1 = (AdView) ob;
                mAdView1.destroy();

            }
        }
        super.onDestroy();
    }
}
