/*
 * Shows a list of social-media groups and channels read from the Firebase Realtime Database under
 * Social_Madia/<child>. The host activity's intent extras supply child, the titles and id_act,
 * which selects the menu and theme passed on to other screens. onCreateView fills the type spinner
 * through Add_TypeItems and then loads the list by section index. Index 1 reloads whenever the
 * spinner selection changes, and index 2 loads the most-visited entries once. LodeListad_Firebase
 * turns each snapshot into DataModel_Social_Media rows, with null slots for ads, in the shared
 * recyclerViewItems list that Social_mAdapter renders. attachSectionListener keeps a single live
 * database listener, and onDestroyView removes it.
 */
package com.lorbera.yementelphone.Social_Media_Act.ui.main;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder2;
import com.lorbera.yementelphone.Adabter_DataModel.Social_mAdapter;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.BaseActivity_Fire_Base;
import com.lorbera.yementelphone.BaseActivity_Fire_Base_Fragment;
import com.lorbera.yementelphone.New_style.ui.main.PageViewModel;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Social_Media_Act.Add_Social_Madia;
import com.lorbera.yementelphone.Social_Media_Act.Show_Socal_Madia;
import com.lorbera.yementelphone.Splash;
import com.lorbera.yementelphone.ui.HOME_2021;
import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlaceholderFragment_Social extends BaseActivity_Fire_Base_Fragment {
    /**
     * Bundle key for the tab index. newInstance writes it; onCreate and onCreateView read it back
     * and fall back to 1 when there are no arguments.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Log tag used by the star-transaction completion logs.
     */
    private static final String TAG = "DocSnippets";
    /**
     * Core size 2, maximum 4, 60-second keep-alive. The work queue is an unbounded
     * LinkedBlockingQueue, so extra tasks wait in the queue rather than starting new threads, and
     * at most the 2 core threads run.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 4, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    int counter;
    String Title, Title2, child, showInterstitialaAD;
    String T_info, T_info2, T_type, T_name, title;
    String error1, error2;
    /**
     * Uri.encode percent-encodes the hash sign, giving "%23".
     */
    final String encodedHash = Uri.encode("#");
    /**
     * mAdapter is the live FirebaseUI adapter built by mode 11 of LodeListad_Firebase. It is
     * stopped before a new one replaces it, so only one adapter listens at a time.
     */
    FirebaseRecyclerAdapter<DataModel_Social_Media,
            com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder> mAdapter, mAdapter2,mAdapter3;
    FirebaseRecyclerAdapter<DataModel_Social_Media,
            PostViewHolder2> mAdapter_Ad;
    LinearLayout laymtn, laymtn1, laymtn2, laymtn3, laymtn4, laymtn5;

    FirebaseAnalytics mFirebaseAnalytics;
    Social_mAdapter social_mAdapter;
    FloatingActionButton fabNewPost;
    Activity activity;
    private PageViewModel pageViewModel;
    private AdLoader adLoader;
    ActionBar ActionBar;

    Bundle extras;
    FrameLayout lay_Fragment_Social;
    ProgressDialog progressDialog;
    /**
     * id_act comes from the intent extras, and values 1 to 4 choose id_menu and id_theme. Any
     * other value, including the default 0 when the extra is absent, leaves both at 0. id_menu and
     * id_theme are forwarded unchanged to Show_Socal_Madia and Add_Social_Madia.
     */
    int id_act, id_menu, id_theme, id_bak_button;
    LinearLayout layall, lay_y1, lay_y2, lay_y3, lay_y4, lay_y, lay_add_s;
    int id_icon, id_compny;

    Spinner spinner,spinner_setes,spinner_type;
    int id_lay_A, id;
    int icon_youtuop = R.drawable.ic_youtuob;
    int whts_join = R.drawable.whts_join;
    String T_url, T_image,T_chek_add;

    Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, b_join;
    EditText editText1, editText2, editText3;
    TextView textView1, textView2, textView3, textView4, textView5;
    String text1, text2, text3, text4, text5, text6;
    AutoCompleteTextView autoCompleteInput;

    FirebaseDatabase database;
    FirebaseFirestore mFirestore;
    private FirebaseFirestore db;
    DatabaseReference mdatabase,mdatabase_Star,mdatabase_faver,mdatabase_soical;
    ImageView imgcopny, imageView5;
    Drawable ic_imgcopny;

    RecyclerView mRecycler,mRecycler2,mRecycler3;
    /**
     * array_tyup backs spinner_type. Its first entry is always the placeholder added in
     * Add_TypeItems, so spinner position 0 means "no type filter" and positions from 1 up are type
     * names read from the database.
     */
    ArrayList<String> array_name,array_setes,array_tyup;
    ArrayAdapter<String> adapter2,adapter_setes,adapter_tyup;
    /**
     * List handed to Social_mAdapter at construction and passed to it again through renewItems
     * after every change. It mixes DataModel_Social_Media entries with null entries that reserve
     * ad rows, and each onDataChange clears and rebuilds it.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();
    private List<Object> list_postkey = new ArrayList<>();
    List<Object> DataModel_Social_Media = new ArrayList<>();

    private List<Object> mRecyclerViewItems = new ArrayList<>();

    private List<NativeAd> mNativeAds = new ArrayList<>();

    Query PostsQuery;
    Query PostsQuery2;
    /**
     * sectionQuery and sectionListener record the one value listener that is currently attached.
     * attachSectionListener uses them to detach the previous listener, and onDestroyView uses them
     * to detach the last one.
     */
    private Query sectionQuery;
    private ValueEventListener sectionListener;

    FirestoreRecyclerAdapter mAdapterstore;
    FirestoreRecyclerAdapter<DataModel_Social_Media, PostViewHolder> mAdapterSocial_Media;

    private ScaleAnimation mshrinkAnim;
    private Integer vule;
    List<DataModel_Social_Media> mDataModel_Social_Media=new ArrayList<>();

    ArrayList<Object>sunsList;

    void DocSnippets(FirebaseFirestore db) {
        this.db = db;
    }

    int color_text, color_bak, color_bak_text;


    /**
     * The index goes into the fragment arguments rather than a field, because Android keeps the
     * arguments bundle when it recreates the fragment, so the section survives a rotation or
     * process restore.
     */
    public static PlaceholderFragment_Social newInstance(int index) {
        PlaceholderFragment_Social social = new PlaceholderFragment_Social();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        social.setArguments(bundle);
        return social;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes PageViewModel to this fragment, so each tab instance gets
        // its own view model holding its own index.
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
        activity = getActivity();
        mdatabase = FirebaseDatabase.getInstance().getReference();
        mdatabase_Star = FirebaseDatabase.getInstance().getReference();
        mdatabase_faver = FirebaseDatabase.getInstance().getReference();
        mdatabase_soical = FirebaseDatabase.getInstance().getReference();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        database = FirebaseDatabase.getInstance();
        // getExtras can return null. The first getString then throws, the empty catch swallows the
        // exception, and Title2, T_image, child, title, Title and id_act all keep their defaults
        // of null or 0.
        extras = getActivity().getIntent().getExtras();
        try {
            Title2 = extras.getString("Title2");
            T_image = extras.getString("T_image");
            child = extras.getString("child");
            // Title and title are read from the same "Title" extra. title is forwarded to
            // Add_Social_Madia and Title to Show_Socal_Madia.
            title = extras.getString("Title");
            id_act = extras.getInt("id_act");
            Title = extras.getString("Title");

        } catch (Exception e) {
        }
        // The platform index picks the menu resource and theme. For example, id_act 3 selects
        // telgram_menu and telgram_Theme. These ids are only forwarded in bundles and are not
        // applied to this fragment.
        if (id_act == 1) {
            id_menu = R.menu.whts_menu;
            id_theme = R.style.whtsup_Theme;
        } else if (id_act == 2) {
            id_menu = R.menu.youtuop_menu;
            id_theme = R.style.youtuob_Theme;
        } else if (id_act == 3) {
            id_menu = R.menu.telgram_menu;
            id_theme = R.style.telgram_Theme;
        } else if (id_act == 4) {
            id_menu = R.menu.facbook_menu;
            id_theme = R.style.facbook_Theme;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The index is read again from the arguments instead of from pageViewModel, so the choice
        // between spinner-driven loading and the most-visited list depends only on the bundle set
        // in newInstance.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        View root = inflater.inflate(R.layout.social_madia_fragment, container, false);
        mRecycler = root.findViewById(R.id.messagesList);

        lay_Fragment_Social = root.findViewById(R.id.lay_Fragment_Social);
        // Fades in the root container when the view is created.
        lay_Fragment_Social.startAnimation(Splash.animFadein(getActivity()));

        array_name = new ArrayList<>();
        // The dialog is created here but shown only by modes 1, 3 and 11 of LodeListad_Firebase.
        // Each of those dismisses it on data, on an empty result or on cancellation.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("جاري تحميل البيانات ..");
        mFirestore = FirebaseFirestore.getInstance();
        array_setes = new ArrayList<>();
        array_tyup = new ArrayList<>();
        spinner_setes=  root.findViewById(R.id.spinner_setes);

        spinner_type=  root.findViewById(R.id.spinner_type);

        b_join= root.findViewById(R.id.b_join);
        lay_add_s= root.findViewById(R.id.lay_add_s);

        // The adapter depends on child, so onCreate must have read the extras first. It shares
        // recyclerViewItems with this fragment, and later loads renew it with that same list
        // object.
        social_mAdapter = new Social_mAdapter(getContext(), recyclerViewItems, child);


        // Builds a one-step guided tour that highlights the join button. The listener callbacks
        // are empty, so finishing, stepping or cancelling has no side effect beyond closing the
        // overlay.
        TapTargetSequence sequence = new TapTargetSequence(activity)
                .target(
                        TapTarget.forView(b_join, "اضافة قروبات او قنوات",
                                "انقر لاضافة قروباتك في خدماتل")
                                .id(1)
                )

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
        // The hint is shown only once
        if (HOME_2021.getVlue_int_cheks(getContext(), "TapTarget3") == 0) {
            // The flag is saved as soon as the tour starts, not when it finishes, so dismissing it
            // early still counts as having shown it.
            sequence.start();
            HOME_2021.saveVlue_int_cheks(getContext(), 1, "TapTarget3");
        }

        // The observer is tied to the fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        pageViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            // Only logs the new text; the list contents do not depend on this LiveData.
            @Override
            public void onChanged(String newName) {
                Log.e("onChanged = ", newName + "");
            }

        });

        // Add_TypeItems sets adapters on spinner_type and spinner_setes, so it must run after both
        // views are looked up and after array_tyup is created above.
        Add_TypeItems();
        sunsList = new ArrayList<>();
        mshrinkAnim = Splash.shrinkAnim();

        // Same platform mapping as in onCreate. id_act has not changed since then, so the values
        // come out identical.
        if (id_act == 1) {
            id_menu = R.menu.whts_menu;
            id_theme = R.style.whtsup_Theme;
        } else if (id_act == 2) {
            id_menu = R.menu.youtuop_menu;
            id_theme = R.style.youtuob_Theme;
        } else if (id_act == 3) {
            id_menu = R.menu.telgram_menu;
            id_theme = R.style.telgram_Theme;
        } else if (id_act == 4) {
            id_menu = R.menu.facbook_menu;
            id_theme = R.style.facbook_Theme;
        }
        lay_add_s.setVisibility(View.VISIBLE);
        // getRecyclerViewItems returns this same field, so the assignment leaves
        // mRecyclerViewItems as the same list.
        mRecyclerViewItems = getRecyclerViewItems();

        // The join button opens the add-group screen through Add_Gourop, which may also show an
        // interstitial ad.
        b_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Add_Gourop();
            }

        });

        // In section 1 every load comes from spinner selection. A Spinner normally reports its
        // initial selection after an adapter is set, so the first load usually happens once
        // Add_TypeItems installs adapter_tyup and position 0 is selected.
        if (index == 1) {
            spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is the placeholder entry and loads the whole section (mode 1).
                    // Any other position filters by the selected type name (mode 3). For example,
                    // picking the third entry passes array_tyup.get(2) as childs.
                    if (i == 0) {
                        LodeListad_Firebase(child, 1);
                    }
                    if (i != 0) {
                        LodeListad_Firebase(spinner_type.getSelectedItem().toString(), 3);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else if (index == 2) {
            // Section 2 shows the most-visited list, so the type filter is hidden and is not used.
            LodeListad_Firebase(child, 2);

            spinner_type.setVisibility(View.GONE);

        }

        Log.e("index = ", "index" + index);

        return root;
    }


    /**
     * Returns the field itself, not a copy, so callers see and change the same list.
     */
    private List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    /**
     * Detaching the previous listener first matters. Without it, every spinner change would add a
     * listener, and the old queries would keep clearing and refilling the shared recyclerViewItems
     * with stale results.
     */
    private void attachSectionListener(Query query, ValueEventListener listener) {
        if (sectionQuery != null && sectionListener != null) {
            sectionQuery.removeEventListener(sectionListener);
        }
        sectionQuery = query;
        sectionListener = listener;
        query.addValueEventListener(listener);
    }

    /**
     * Loads the slide-in animation and sets it on the row view. setAnimation schedules the
     * animation to play on the next draw of that view rather than starting it immediately.
     */
    public void animate(RecyclerView.ViewHolder viewHolder) {
        final Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getActivity(), R.anim.design_bottom_sheet_slide_in);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }

    // id_list: 1 = all items, 2 = most visited, 3 = items of the type "childs", 11 = live Firebase adapter
    public void LodeListad_Firebase(String childs, int id_list) {
        // Sets the shared shrink animation to 400 ms on each load.
        mshrinkAnim.setDuration(400);
        Log.e("On LodeListad id_list=" + id_list, "childs    =" + childs);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        staggeredGridLayoutManager.setReverseLayout(true);

        LinearLayoutManager linearLayoutManager;
        // With reverseLayout true, the last entry in the list is drawn at the top. Firebase
        // returns children in ascending order, so in mode 2 the entry with the highest visit count
        // appears first.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip re-measuring itself on updates.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(linearLayoutManager);

        // Mode 1 loads every entry under the current section.
        if (id_list == 1) {

            progressDialog.show();
            // Mode 1 reads the section named by the field child and ignores the childs argument.
            // The listener stays attached until the next load or until the view is destroyed, and
            // onDataChange runs again on every change under that node.
            attachSectionListener(database.getReferenceFromUrl("https://example-db.example/").child("Social_Madia")
                    .child(child), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // The list is cleared and pushed to the adapter before the existence check, so
                    // an update that empties the node also empties the screen instead of leaving
                    // old rows.
                    recyclerViewItems.clear();
                    social_mAdapter.renewItems(recyclerViewItems);
                    // When the node does not exist, the user sees a message and the progress
                    // dialog is closed. The list is left empty.
                    if (dataSnapshot.exists()) {

                        if (social_mAdapter != null) {
                            social_mAdapter.stopListening();
                        }

                        // count is compared to getChildrenCount only to log the final total.
                        int count = 0;
                        for (DataSnapshot item_snapshot : dataSnapshot.getChildren()) {
                            count++;
                            DataModel_Social_Media menu_Income_ordr;
                            try {
                                // A missing string child yields null, which is stored as-is in the
                                // model.
                                String url = item_snapshot.child("url").getValue(String.class);
                                String name = item_snapshot.child("name").getValue(String.class);
                                String info = item_snapshot.child("info").getValue(String.class);
                                String type = item_snapshot.child("type").getValue(String.class);
                                String image = item_snapshot.child("image").getValue(String.class);
                                String chek_add = item_snapshot.child("chek_add").getValue(String.class);
                                String childS =item_snapshot.child("child").getValue(String.class);
                                String key = item_snapshot.getKey();
                                // getValue returns null for a missing "visits" or "starCount", and
                                // unboxing that null into an int throws. The catch below then
                                // rebuilds the same entry with both counts set to 0, even if only
                                // one of them was missing.
                                int visits = item_snapshot.child("visits").getValue(Integer.class);
                                int starCount = item_snapshot.child("starCount").getValue(Integer.class);
                                menu_Income_ordr = new DataModel_Social_Media(url, name, info, type, image, chek_add, childS, key, visits, starCount);
                            } catch (Exception e) {

                                // Fallback path for entries without numeric counts. It reads the
                                // same string fields again and uses zero for visits and starCount.
                                String url = item_snapshot.child("url").getValue(String.class);
                                String name = item_snapshot.child("name").getValue(String.class);
                                String info = item_snapshot.child("info").getValue(String.class);
                                String type = item_snapshot.child("type").getValue(String.class);
                                String image = item_snapshot.child("image").getValue(String.class);
                                String chek_add = item_snapshot.child("chek_add").getValue(String.class);
                                String childS = item_snapshot.child("child").getValue(String.class);
                                String key = item_snapshot.getKey();
                                int visits = 0;
                                int starCount = 0;

                                menu_Income_ordr = new DataModel_Social_Media(url, name, info, type, image, chek_add, childS, key, visits, starCount);

                            }

                            // Social_mAdapter shows an ad row wherever position % ITEMS_PER_AD == 1: keep a slot for it
                            if (recyclerViewItems.size() % BaseActivity.ITEMS_PER_AD == 1) recyclerViewItems.add(null);
                            // Ad slots land at indexes 1, k+1, 2k+1 and so on, where k is
                            // ITEMS_PER_AD. For k greater than 1, the first item goes to index 0.
                            // Then the size is 1 and 1 % k == 1, so a null is added at index 1 and
                            // the second item lands at index 2. When k is 1, size % 1 is always 0,
                            // so no slots are added.
                            recyclerViewItems.add(menu_Income_ordr);
                            // The adapter is renewed after every appended item, not only once at
                            // the end, so it always holds the current partial list.
                            social_mAdapter.renewItems(recyclerViewItems);

                                if (count == dataSnapshot.getChildrenCount()) {
                                    Log.e("LodeListad_Firebase", "count  = " + count);
                                }
                        }
                        Log.e("LodeListad_Firebase", "setsocial_mAdapterr ");


                        // The dialog is closed only after the whole snapshot has been turned into
                        // rows, then the adapter is attached again so the RecyclerView binds the
                        // rebuilt list.
                        progressDialog.dismiss();
                        mRecycler.setAdapter(social_mAdapter);

                    } else {
                        // Shown when the section node has no data, followed by closing the
                        // progress dialog.
                        BaseActivity.show_snackbar_massge(mRecycler,"لاتوجد بيانات في القسم حاليا.");
                        Log.e("LodeListad_Firebase", "snapshot!=exists");
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // On cancellation, for example when the read is not permitted, the dialog is
                    // closed and the database error message is shown to the user.
                    progressDialog.dismiss();
                    BaseActivity.show_snackbar_massge(mRecycler, databaseError.getMessage());
                }
            });
            // mdatabase was reassigned in Add_TypeItems to Social_Madia/DataType/<child>, so that
            // reference is the one kept synced locally, not the query above.
            mdatabase.keepSynced(true);


        }
        // Mode 2 shows the 13 entries with the highest "visits" value. It opens no progress dialog
        // and shows no message for an empty section or a failed read.
        if (id_list == 2) {


        // orderByChild sorts ascending by visits and limitToLast(13) keeps the top 13. For visit
        // counts 1 to 20, it returns 8 through 20, in that order, and the reversed layout puts 20
        // at the top.
        attachSectionListener(database.getReferenceFromUrl("https://example-db.example/").child("Social_Madia")
               .child(child).orderByChild("visits").limitToLast(13),
            new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // As in mode 1, clearing first keeps stale rows from surviving an update that
                    // removes entries.
                    recyclerViewItems.clear();
                    social_mAdapter.renewItems(recyclerViewItems);
                    if (dataSnapshot.exists()) {

                        if (social_mAdapter != null) {
                            social_mAdapter.stopListening();
                        }

                        int count = 0;
                        for (DataSnapshot item_snapshot : dataSnapshot.getChildren()) {
                            count++;
                            DataModel_Social_Media menu_Income_ordr;
                            try {
                                String url = item_snapshot.child("url").getValue(String.class);
                                String name = item_snapshot.child("name").getValue(String.class);
                                String info = item_snapshot.child("info").getValue(String.class);
                                String type = item_snapshot.child("type").getValue(String.class);
                                String image = item_snapshot.child("image").getValue(String.class);
                                String chek_add = item_snapshot.child("chek_add").getValue(String.class);
                                String childS =item_snapshot.child("child").getValue(String.class);
                                String key = item_snapshot.getKey();
                                // A missing "visits" or "starCount" unboxes a null and throws,
                                // sending this entry to the catch path with both counts set to 0.
                                int visits = item_snapshot.child("visits").getValue(Integer.class);
                                int starCount = item_snapshot.child("starCount").getValue(Integer.class);
                                menu_Income_ordr = new DataModel_Social_Media(url, name, info, type, image, chek_add, childS, key, visits, starCount);
                            } catch (Exception e) {

                                String url = item_snapshot.child("url").getValue(String.class);
                                String name = item_snapshot.child("name").getValue(String.class);
                                String info = item_snapshot.child("info").getValue(String.class);
                                String type = item_snapshot.child("type").getValue(String.class);
                                String image = item_snapshot.child("image").getValue(String.class);
                                String chek_add = item_snapshot.child("chek_add").getValue(String.class);
                                String childS = item_snapshot.child("child").getValue(String.class);
                                String key = item_snapshot.getKey();
                                int visits = 0;
                                int starCount = 0;

                                menu_Income_ordr = new DataModel_Social_Media(url, name, info, type, image, chek_add, childS, key, visits, starCount);

                            }

                            // Social_mAdapter shows an ad row wherever position % ITEMS_PER_AD == 1: keep a slot for it
                            if (recyclerViewItems.size() % BaseActivity.ITEMS_PER_AD == 1) recyclerViewItems.add(null);
                            // Uses the same ad-slot pattern as mode 1, so nulls sit at indexes 1,
                            // k+1, 2k+1 for ITEMS_PER_AD = k.
                            recyclerViewItems.add(menu_Income_ordr);
                            social_mAdapter.renewItems(recyclerViewItems);

                            if (count == dataSnapshot.getChildrenCount()) {
                                Log.e("LodeListad_Firebase", "count  = " + count);
                            }
                        }
                        Log.e("LodeListad_Firebase", "setsocial_mAdapterr ");


                        // The adapter is attached after the full rebuild. No progress dialog needs
                        // closing here because mode 2 never opens one.
                        mRecycler.setAdapter(social_mAdapter);

                    } else {
                        // An empty result only logs. The list was already cleared above, so the
                        // screen shows no rows.
                        Log.e("LodeListad_Firebase", "snapshot!=exists");
                    }
                }

                // Failures in mode 2 are ignored: no message appears and the list keeps whatever
                // the last clear or rebuild left.
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
            mdatabase.keepSynced(true);

        }
        // Mode 3 keeps only the entries whose "type" child equals childs, the spinner text chosen
        // in section 1.
        if (id_list == 3) {
            progressDialog.show();
            new LinearLayoutManager(getContext());
            List<DataModel_Social_Media> data_Contry;
            List<DataModel_Social_Media> data_City;
            data_Contry = new ArrayList<>();
            data_City = new ArrayList<>();
            // equalTo matches the stored "type" string exactly. A spinner entry that differs only
            // in spacing or case from the stored value returns no entries.
            attachSectionListener(database.getReferenceFromUrl("https://example-db.example/").child("Social_Madia").child(child)
                    .orderByChild("type").equalTo(childs),
                    new ValueEventListener() {

                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // Clearing before the existence check means a type with no matches
                            // shows an empty list plus the snackbar, not the previous type's rows.
                            recyclerViewItems.clear();
                            social_mAdapter.renewItems(recyclerViewItems);
                            if (dataSnapshot.exists()) {
                                if (social_mAdapter != null) {
                                    social_mAdapter.stopListening();
                                }
                                int count = 0;
                                for (DataSnapshot item_snapshot : dataSnapshot.getChildren()) {
                                    count++;
                                    DataModel_Social_Media menu_Income_ordr;
                                    try {
                                        String url = item_snapshot.child("url").getValue(String.class);
                                        String name = item_snapshot.child("name").getValue(String.class);
                                        String info = item_snapshot.child("info").getValue(String.class);
                                        String type = item_snapshot.child("type").getValue(String.class);
                                        String image = item_snapshot.child("image").getValue(String.class);
                                        String chek_add = item_snapshot.child("chek_add").getValue(String.class);
                                        String childS = item_snapshot.child("child").getValue(String.class);
                                        String key = item_snapshot.getKey();
                                        // Like the other modes, a missing count falls through to
                                        // the catch path, which stores zero visits and zero stars.
                                        int visits = item_snapshot.child("visits").getValue(Integer.class);
                                        int starCount = item_snapshot.child("starCount").getValue(Integer.class);
                                        menu_Income_ordr = new DataModel_Social_Media(url, name, info, type, image, chek_add, childS, key, visits, starCount);
                                    } catch (Exception e) {
                                        String url = item_snapshot.child("url").getValue(String.class);
                                        String name = item_snapshot.child("name").getValue(String.class);
                                        String info = item_snapshot.child("info").getValue(String.class);
                                        String type = item_snapshot.child("type").getValue(String.class);
                                        String image = item_snapshot.child("image").getValue(String.class);
                                        String chek_add = item_snapshot.child("chek_add").getValue(String.class);
                                        String childS = item_snapshot.child("child").getValue(String.class);
                                        String key = item_snapshot.getKey();
                                        int visits = 0;
                                        int starCount = 0;

                                        menu_Income_ordr = new DataModel_Social_Media(url, name, info, type, image, chek_add, childS, key, visits, starCount);

                                    }
                                    // Social_mAdapter shows an ad row wherever position % ITEMS_PER_AD == 1: keep a slot for it
                                    if (recyclerViewItems.size() % BaseActivity.ITEMS_PER_AD == 1) recyclerViewItems.add(null);
                                    // Ad slots follow the same size % ITEMS_PER_AD == 1 rule, so
                                    // the filtered list gets nulls at the same positions as the
                                    // full one.
                                    recyclerViewItems.add(menu_Income_ordr);
                                    social_mAdapter.renewItems(recyclerViewItems);
                                    if (count == dataSnapshot.getChildrenCount()) {
                                        Log.e("LodeListad_Firebase", "count  = " + count);
                                    }
                                }
                                Log.e("LodeListad_Firebase", "setsocial_mAdapterr ");


                                // The dialog is closed once the filtered rows are built, then the
                                // adapter is attached again.
                                progressDialog.dismiss();
                                mRecycler.setAdapter(social_mAdapter);

                                Log.e("social_mAdapter", "id_list 3 count  = " + social_mAdapter.getItemCount());

                            } else {
                                // No entries match the selected type: the user gets a message and
                                // the dialog is closed.
                                BaseActivity.show_snackbar_massge(mRecycler, "لاتوجد بيانات في القسم حاليا.");
                                Log.e("LodeListad_Firebase", "snapshot!=exists");
                                progressDialog.dismiss();
                            }


                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // A failed filtered read closes the dialog and shows the database
                            // error text.
                            progressDialog.dismiss();
                            BaseActivity.show_snackbar_massge(mRecycler, databaseError.getMessage());
                        }
                    });

            mdatabase.keepSynced(true);


        }

        // Mode 11 replaces the manual snapshot parsing with a FirebaseUI adapter bound to
        // Social_Madia/<child>. That adapter keeps its rows in step with the database by itself
        // and gives each row its key through getRef.
        if (id_list == 11) {

            progressDialog.show();
            new LinearLayoutManager(getContext());
            // The previous live adapter is stopped before a new one is built, so only one adapter
            // keeps listening to the same node.
            if (mAdapter != null) {
                mAdapter.stopListening();
            }
            progressDialog.show();
            PostsQuery = database.getReferenceFromUrl("https://example-db.example/").child("Social_Madia")
                    .child(child);

            // FirebaseRecyclerOptions maps each child of the query to DataModel_Social_Media
            // through the class's fields and getters.
            FirebaseRecyclerOptions<DataModel_Social_Media> options =
                    new FirebaseRecyclerOptions.Builder<DataModel_Social_Media>()
                            .setQuery(PostsQuery, DataModel_Social_Media.class)
                            .build();
            mAdapter = new FirebaseRecyclerAdapter<DataModel_Social_Media,
                    PostViewHolder>(options) {
                @Override
                protected void onBindViewHolder(@NonNull com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder holder,
                                                int i, @NonNull DataModel_Social_Media model) {
                    // getRef returns the database reference of the row at this position. Its key
                    // is what Show_Socal_Madia receives as "Key".
                    final DatabaseReference postRef = getRef(i);
                    final String postKey = postRef.getKey();
                    int viewType = holder.getItemViewType(i);

                    Log.e("PlaceholderFragment_Social", "viewType =  MENU_ITEM_VIEW_TYPE =" + i);

                    Log.e("mAdapter", "mAdapter.getItemCount()  =" + mAdapter.getItemCount());

                    // The dialog opened for this mode is closed once the first row is bound.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // View type 1 is the banner ad row
                    if (viewType != 1) {

                        try {
                            // Image load failures, including a missing context, are caught and
                            // ignored, so the row still binds without its picture.
                            Glide.with(getContext()).load(model.getimage()).into(holder.imagesocial);
                        } catch (Exception e) {
                        }
                        // The action button and the whole row open the same details screen with
                        // identical extras, so either tap leads to the same place.
                        holder.btn_act_social.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("fabNewPost  = ", "onAnimationEnd");
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(getContext(), Show_Socal_Madia.class);
                                bundle.putString("Title", Title);
                                bundle.putInt("id_act", id_act);
                                bundle.putString("url", model.geturl());
                                bundle.putString("name", model.getname());
                                bundle.putString("info", model.getinfo());
                                bundle.putString("type", model.gettype());
                                bundle.putString("image", model.getimage());
                                bundle.putString("child", model.getchild());
                                // postRef.getKey() gives the same value as postKey above; both
                                // identify this post under Social_Madia/<child>.
                                bundle.putString("Key", postRef.getKey());
                                bundle.putString("chek_add", model.getchek_add());
                                bundle.putInt("id_menu", id_menu);
                                bundle.putInt("id_theme", id_theme);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(getContext(), Show_Socal_Madia.class);
                                bundle.putString("Title", Title);
                                bundle.putInt("id_act", id_act);
                                bundle.putString("url", model.geturl());
                                bundle.putString("name", model.getname());
                                bundle.putString("info", model.getinfo());
                                bundle.putString("type", model.gettype());
                                bundle.putString("image", model.getimage());
                                bundle.putString("child", model.getchild());
                                bundle.putString("Key", postRef.getKey());
                                bundle.putString("chek_add", model.getchek_add());
                                bundle.putInt("id_menu", id_menu);
                                bundle.putInt("id_theme", id_theme);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });

                        // The filled star shows when the device id returned by id_dives is a key
                        // in the post's stars map; otherwise the outline star is shown.
                        if (model.stars.containsKey(BaseActivity_Fire_Base.id_dives(getContext())))
                            holder.starView.setImageResource(R.drawable.ic_toggle_star_24);
                        else
                            holder.starView.setImageResource(R.drawable.ic_toggle_star_outline_24);
                        holder.bindToPost_Social_Media(model, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mdatabase_Star.child("Social_Madia").child(child).child(postKey);
                            }
                        });
                    } else {
                        Log.e("BANNER_AD_VIEW_TYPE", "viewType =" + i);

                        // Splash.nativeAd3 is a single shared view. A View can have only one
                        // parent, and addView throws IllegalStateException otherwise, so the ad is
                        // first detached from whichever row held it. As a result, only the row
                        // bound most recently shows the ad.
                        NativeAdView adCardView = Splash.nativeAd3;


                        try {
                            ViewGroup adContainer = (ViewGroup) holder.itemView;
                            // Clears whatever the recycled container held before, so a reused row
                            // does not stack ad views.
                            if (adContainer.getChildCount() > 0)
                                adContainer.removeAllViews();
                            if (adCardView.getParent() != null)
                                ((ViewGroup) adCardView.getParent()).removeView(adCardView);
                            adContainer.addView(adCardView);

                        } catch (Exception e) {
                            // Any failure while moving the ad, for example a null shared ad view,
                            // is only logged, and the row stays as an empty container.
                            Log.e("adCardView.Exception", "" + e);
                        }
                    }
                }

                @NonNull
                @Override
                public com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    // View type 1 inflates the ad container layout; every other type inflates the
                    // post layout. Both are wrapped in PostViewHolder so one adapter type serves
                    // both.
                    if (i != 1) {
                        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                        View view = inflater.inflate(R.layout.item_social, viewGroup, false);
                        return new PostViewHolder(view);

                    } else {

                        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

                        View adCardView = layoutInflater.inflate(R.layout.banner_ad_container, viewGroup, false);

                        return new PostViewHolder(adCardView);
                    }

                }
            };

            // A FirebaseUI adapter delivers no rows until startListening is called, so the adapter
            // is attached and then started here. It keeps listening until the next mode-11 call
            // stops it.
            mRecycler.setAdapter(mAdapter);
            if (mAdapter != null) {
                mAdapter.startListening();
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Fills spinner_type with the types stored under Social_Madia/DataType/<child> from a single
     * read, and gives spinner_setes a one-entry list. It must run once per view, because each call
     * appends another placeholder to array_tyup.
     */
    public void Add_TypeItems() {
        // Reassigns the shared mdatabase field. Every later keepSynced call in LodeListad_Firebase
        // uses this DataType reference.
        mdatabase = database.getReferenceFromUrl(getString(R.string.firbaseUrl)).child("Social_Madia/DataType").child(child);

        // The placeholder goes in before the asynchronous read, so it always sits at position 0,
        // the position onItemSelected treats as "all".
        array_tyup.add("أختر القسم");
        mdatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                {
                    int count = 0;
                    for (DataSnapshot area : dataSnapshot.getChildren()) {

                        count++;

                        String type = area.child("type").getValue(String.class);
                        array_tyup.add(type);

                        // The adapter is created only after the last child has been added, so the
                        // spinner gets the complete list at once. With 3 stored types it holds 4
                        // entries, and positions 1 to 3 trigger type filtering.
                        if (count == dataSnapshot.getChildrenCount()) {
                            Log.e("type  " + count, "    =   " + area.child("type").getValue(String.class));

                            adapter_tyup = new ArrayAdapter<>(
                                    getContext(), R.layout.spinner_dropdown_item, array_tyup);
                            spinner_type.setAdapter(adapter_tyup);

                        }
                    }


                }


            }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                BaseActivity.show_snackbar_massge(mRecycler, databaseError.getMessage());
                // On a failed read the spinner still gets an adapter, holding only the
                // placeholder. Its initial selection at position 0 then loads the full section.
                adapter_tyup = new ArrayAdapter<>(
                        getContext(), R.layout.spinner_dropdown_item, array_tyup);
                spinner_type.setAdapter(adapter_tyup);
            }
        });

        String[] addSpa5 = {"اختر الدولة", "اليمن", "السعودية", "الامارات", "الاردن", "البحرين",
                "الجزائر", "", "", "", "", "", "", "", "", "", ""};

        // spinner_setes is given only this single placeholder entry.
        String[] arrData = {"اختر الدولة"};


        adapter_setes = new ArrayAdapter<>
                (getContext(), R.layout.spinner_dropdown_item, arrData);
        spinner_setes.setAdapter(adapter_setes);
    }


    /**
     * Opens Add_Social_Madia with the section context it needs to file the new entry under the
     * same child, title, image, menu and theme.
     */
    public void Add_Gourop() {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), Add_Social_Madia.class);
        bundle.putInt("id_act", id_act);
        bundle.putString("Title", title);
       bundle.putString("child",child);
        bundle.putString("T_image",T_image);

        bundle.putInt("id_menu", id_menu);
        bundle.putInt("id_theme", id_theme);
        intent.putExtras(bundle);
        startActivity(intent);

        // The interstitial shows only if one is already loaded. The next one is requested
        // immediately, so the following call can show it.
        if (Splash.mInterstitialAd0 != null) {
            Splash.mInterstitialAd0.show(activity);
            Splash.LoadAd_Full_Screen0(activity);

        }
    }



    /**
     * Toggles this device's star on a post inside a transaction, so concurrent taps from other
     * devices cannot overwrite each other's counts. On completion, the result is handed to
     * syncFavoriteCopy together with the device id, section and key.
     */
    private void onStarClicked(DatabaseReference postRef, String postKey) {
        Log.e("onStarClicked", "" + postKey);
        // doTransaction can run more than once, for example first against a null local value and
        // again with the server value. The favourites copy is therefore written once, from the
        // committed post.
        final String deviceId = BaseActivity_Fire_Base.id_dives(getContext());
        postRef.runTransaction(new Transaction.Handler() {

            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                DataModel_Social_Media p = mutableData.getValue(DataModel_Social_Media.class);
                // A null local value is passed through unchanged. The database reruns the handler
                // with the server's data when the post exists, and only that run toggles the star.
                if (p == null) {
                    return Transaction.success(mutableData);
                }

                // Toggles membership and keeps starCount equal to the number of devices in stars.
                // For example, with starCount 5 and this device already present, the result is 4
                // and the entry is removed; otherwise it becomes 6 and the entry is added.
                if (p.stars.containsKey(BaseActivity_Fire_Base.id_dives(getContext()))) {
                    // Unstar the post and remove self from stars
                    p.starCount = p.starCount - 1;
                    p.stars.remove(BaseActivity_Fire_Base.id_dives(getContext()));
                } else {
                    // Star the post and add self to stars
                    p.starCount = p.starCount + 1;
                    p.stars.put(BaseActivity_Fire_Base.id_dives(getContext()), true);
                }

                // Set value and report transaction success
                mutableData.setValue(p);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean b,
                                   @Nullable DataSnapshot dataSnapshot) {
                Log.d(TAG, "postTransaction:onComplete:" + databaseError);
                // Runs after the transaction ends. The error, the committed flag and the final
                // snapshot let syncFavoriteCopy base the favourites copy on what was actually
                // stored.
                BaseActivity_Fire_Base.syncFavoriteCopy(mdatabase_faver, deviceId, child, postKey,
                        databaseError, b, dataSnapshot);
            }
        });
    }

    /**
     * Same star toggle as onStarClicked, but the completion only logs, so no favourites copy is
     * written.
     */
    private void onStarClicked2(DatabaseReference postRef) {

        postRef.runTransaction(new Transaction.Handler() {

            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                // A null current value is returned unchanged; the transaction logic reruns when
                // the server reports the real post.
                DataModel_Social_Media p = mutableData.getValue(DataModel_Social_Media.class);
                if (p == null) {
                    return Transaction.success(mutableData);
                }

                // Toggles this device's star: count minus one with its entry removed, or count
                // plus one with its entry added as true.
                if (p.stars.containsKey(BaseActivity_Fire_Base.id_dives(getContext()))) {
                    // Unstar the post and remove self from stars
                    p.starCount = p.starCount - 1;
                    p.stars.remove(BaseActivity_Fire_Base.id_dives(getContext()));
                } else {
                    // Star the post and add self to stars
                    p.starCount = p.starCount + 1;
                    p.stars.put(BaseActivity_Fire_Base.id_dives(getContext()), true);

                }

                // Set value and report transaction success
                mutableData.setValue(p);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean b,
                                   @Nullable DataSnapshot dataSnapshot) {
                Log.d(TAG, "postTransaction:onComplete:" + databaseError);
            }
        });
    }

    public void setViews(int ViewID) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The database listener is detached with the view, so its callbacks no longer touch the
     * RecyclerView, the dialog or the shared list after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sectionQuery != null && sectionListener != null) {
            sectionQuery.removeEventListener(sectionListener);
        }
        // The references are cleared so a later attachSectionListener call does not try to remove
        // a listener that was already detached.
        sectionQuery = null;
        sectionListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

}
