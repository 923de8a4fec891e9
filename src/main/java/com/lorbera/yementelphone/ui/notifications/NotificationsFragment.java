/*
 * Shows three horizontal rows of entries from Firebase Realtime Database, read from the
 * Group_For_WhtasUp, Youtuob_Channel and Telegram_Channel children of Social_Madia. It also has
 * buttons that open each whole category and a slot for a banner ad. onCreateView finds the views
 * and wires the clicks, then calls LodeList, LodeList2 and LodeList3. Each of these builds a
 * FirebaseRecyclerAdapter for one node, and onStart and onStop then start and stop all three
 * adapters' listeners as the fragment is shown and hidden. Tapping an item opens Show_Socal_Madia
 * with that item's fields as extras, while the buttons open Home_Social_Madia. Only the third row
 * has a star per item, and onStarClicked toggles it per device inside a database transaction.
 */
package com.lorbera.yementelphone.ui.notifications;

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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.BaseActivity_Fire_Base;
import com.lorbera.yementelphone.DB_DATA;
import com.lorbera.yementelphone.New_style.ui.main.PageViewModel;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Social_Media_Act.Home_Social_Madia;
import com.lorbera.yementelphone.Social_Media_Act.Show_Socal_Madia;
import com.lorbera.yementelphone.Splash;
import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself, so every header button shares one onClick that tells the
 * buttons apart by view id.
 */
public class NotificationsFragment extends Fragment implements View.OnClickListener {

    private NotificationsViewModel notificationsViewModel;
    private PageViewModel pageViewModel;

    ActionBar ActionBar;
    Bundle extras;
    int id, id_theme, id_menu;
    TextView b_admin;
    ProgressDialog progressDialog;
    String title;
    String showInterstitialaAD;
    Activity activity;
    DB_DATA DB_DATA;
    LinearLayout layall;

    int color_text;
    Drawable ic_imgcopny;
    int id_lay_A;
    int id_act;
    int id_compny;
    int color_bak;
    int id_icon;
    int id_bak_button;
    int color_bak_text;
    LinearLayout lay_y1, lay_y2, lay_y3, lay_y4;

    LinearLayout lay_y;

    int b;
    String t1;
    String e1;
    Button b1, b2, b3, b4, b5, b6;
    String t2;
    String e2;
    Button b7, b8, b9, b10;

    /**
     * One field shared by all three loaders, so each call overwrites it; after onCreateView it
     * holds the LodeList3 query.
     */
    Query PostsQuery, PostsQuery2, PostsQuery3;
    /**
     * Both are references to the default database root; mdatabase builds the path for the star
     * transaction and mdatabase_faver is handed to syncFavoriteCopy.
     */
    DatabaseReference mdatabase, mdatabase_faver;

    private RecyclerView mRecycler;

    private RecyclerView mRecycler2;

    private RecyclerView mRecycler3;

    LinearLayoutManager mManager, mManager2, mManager3;
    /**
     * Each adapter holds a live listener on its query; every startListening must be matched by
     * stopListening before the adapter is replaced or the fragment stops, or the old listener
     * keeps delivering updates.
     */
    FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder> mAdapter, mAdapter2, mAdapter3;


    FirebaseDatabase database;
    ImageView imgcopny;

    /**
     * Comes from a static field on Splash, so the same AdView instance can outlive this view and
     * still be attached to an older container; onStart detaches it first.
     */
    AdView madview;
    FrameLayout frameLayout;

    Button b_wts2, b_you2, b_telg2;
    ImageButton b_wts, b_you, b_telg, b_fac;
    ScrollView lay_notifications;
    LinearLayout laymtn, laymtn1, laymtn2, laymtn3, laymtn4, laymtn5;
    ImageButton imageButton9;

    /**
     * Uri.encode percent-escapes the character, so this holds "%23".
     */
    final String encodedHash = Uri.encode("#");
    AutoCompleteTextView enr;
    ArrayList<String> array_name;
    ArrayAdapter<String> adapter, adapter2;
    Spinner spinner;

    FirebaseAnalytics mFirebaseAnalytics;
    FirebaseFirestore mFirestore;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance comes back while the fragment
        // lives.
        notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        mRecycler = root.findViewById(R.id.messagesList);
        mRecycler2 = root.findViewById(R.id.messagesList2);
        mRecycler3 = root.findViewById(R.id.messagesList3);

        b_wts2 = root.findViewById(R.id.b_wts2);
        b_you2 = root.findViewById(R.id.b_you2);
        b_telg2 = root.findViewById(R.id.b_telg2);

        b_wts = root.findViewById(R.id.b_wts);
        b_you = root.findViewById(R.id.b_you);
        b_telg = root.findViewById(R.id.b_telg);
        b_fac = root.findViewById(R.id.bi1);
        b_admin = root.findViewById(R.id.b_admin);
        frameLayout = root.findViewById(R.id.ad_bnaar_notifications);

        // Read once per view creation; if the Splash field is still null at this point, onStart
        // skips the banner for this view.
        madview = Splash.mAdView_NotificationsFragment;

        lay_notifications = root.findViewById(R.id.lay_notifications);

        // The fade-in runs each time the view is created, including when returning to this tab.
        Animation animationFadeIn = Splash.animFadein(getActivity());
        lay_notifications.startAnimation(animationFadeIn);

        TextView textView = root.findViewById(R.id.scrollingtext);

        textView.setText("خدماتل بحلته الجديدة . يتم تحديث البيانات مباشرة عند الاتصال ب الانترنت . لذا احرص على الاتصال ب الانترنت للحصول على جديد الخدمات او الباقات او القروبات وغيرها من الاضافات او التعديلات بشكل مباشر ..");

        // A TextView runs marquee scrolling only while selected, so this keeps the notice moving
        // when the layout sets marquee ellipsizing.
        textView.setSelected(true);

        // Every button routes to this fragment's onClick, so new buttons need a branch there as
        // well as a listener here.
        b_wts.setOnClickListener(this);
        b_you.setOnClickListener(this);
        b_telg.setOnClickListener(this);
        b_fac.setOnClickListener(this);
        b_admin.setOnClickListener(this);

        b_wts2.setOnClickListener(this);
        b_you2.setOnClickListener(this);
        b_telg2.setOnClickListener(this);

        activity = getActivity();
        enr = root.findViewById(R.id.enr);
        array_name = new ArrayList<String>();


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getContext());
        mFirestore = FirebaseFirestore.getInstance();
        database = FirebaseDatabase.getInstance();
        mdatabase = FirebaseDatabase.getInstance().getReference();
        mdatabase_faver = FirebaseDatabase.getInstance().getReference();
        String name = "Group_For_WhtasUp";
        // The loaders must run after database and the three RecyclerView fields are set, because
        // each one reads them directly.
        LodeList(name);
        String name2 = "Youtuob_Channel";
        LodeList2(name2);
        LodeList3("Telegram_Channel");

        return root;
    }


    /**
     * Fills the first row from Social_Madia/<child>. Calling it again with another child stops the
     * old adapter's listener, then replaces the adapter.
     */
    public void LodeList(String child) {
        Log.e("LodeList", "child");

        // Reverse layout puts adapter position 0 at the far edge, so the last child the query
        // returns, the one with the highest key, comes first from the near edge.
        mManager = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
        mManager.setReverseLayout(true);
        mManager.setStackFromEnd(true);
        mRecycler.setLayoutManager(mManager);

        // Without this, a repeat call would leave the previous adapter listening on a query
        // nothing displays.
        if (mAdapter != null) {
            mAdapter.stopListening();
        }
        // limitToLast(10) keeps the ten children with the highest keys in the default key order;
        // for example, 25 entries keyed 01 to 25 yield 16 to 25.
        PostsQuery = database.getReferenceFromUrl("https://example-project.firebaseio.example/").child("Social_Madia").child(child).limitToLast(10);
        // Each child snapshot is deserialized into DataModel_Social_Media, so that class's
        // properties must line up with the stored child keys.
        FirebaseRecyclerOptions<DataModel_Social_Media> options = new FirebaseRecyclerOptions.Builder<DataModel_Social_Media>().setQuery(PostsQuery, DataModel_Social_Media.class).build();
        mAdapter = new FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder>(options) {
            @Override
            protected void onBindViewHolder(final PostViewHolder viewHolder, final int position, final DataModel_Social_Media model) {
                // getRef gives the database reference of the child at this adapter position; its
                // key travels to the detail screen as the Key extra.
                final DatabaseReference postRef = getRef(position);

                final String postKey = postRef.getKey();

                // If loading the stored image fails, Glide shows the bundled icon in its place.
                Glide.with(getActivity())
                        .load(model.getimage())
                        .error(R.drawable.ic_whtssup2)
                        .into(viewHolder.imagesocial);

                // Set click listener for the whole post view
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle extra = new Bundle();
                        Intent intent = new Intent(getContext(), Show_Socal_Madia.class);
                        extra.putString("Title", "قروبات واتس اب");
                        extra.putString("Title2", "قروب واتس اب");
                        // id_act 1 with these titles stands for the Group_For_WhtasUp category;
                        // LodeList2 and LodeList3 send 2 and 3, the same ids onClick sends for the
                        // same nodes.
                        extra.putInt("id_act", 1);

                        extra.putString("url", model.geturl());
                        extra.putString("name", model.getname());
                        extra.putString("info", model.getinfo());
                        extra.putString("type", model.gettype());
                        extra.putString("image", model.getimage());
                        extra.putString("child", model.getchild());
                        extra.putString("Key", postRef.getKey());
                        extra.putString("chek_add", model.getchek_add());
                        // id_menu and id_theme are read from the fragment's fields as they stand
                        // at click time.
                        extra.putInt("id_menu", id_menu);
                        extra.putInt("id_theme", id_theme);
                        intent.putExtras(extra);
                        startActivity(intent);

                    }
                });
                // The holder's bound control gets an empty listener, so tapping it does nothing in
                // this row; only the LodeList3 row wires a star toggle.
                viewHolder.bindToPost_Social_Media_Memu(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }

            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // All three rows inflate item_social2, so they share one item layout and one
                // PostViewHolder shape.
                return new PostViewHolder(inflater.inflate(R.layout.item_social2, parent, false));
            }
        };
        // The adapter is set before startListening so the first snapshot lands in an attached
        // RecyclerView.
        mRecycler.setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.startListening();
        }
    }

    /**
     * Same flow as LodeList for the second RecyclerView, using the Youtuob_Channel fallback icon
     * and id_act 2; it also logs each bound item's name and info.
     */
    public void LodeList2(String child) {
        mManager2 = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
        mManager2.setReverseLayout(true);
        mManager2.setStackFromEnd(true);
        mRecycler2.setLayoutManager(mManager2);
        if (mAdapter2 != null) {
            mAdapter2.stopListening();
        }
        // Overwrites the shared PostsQuery field; the adapter keeps its own reference through the
        // options built next.
        PostsQuery = database.getReferenceFromUrl("https://example-project.firebaseio.example/").child("Social_Madia").child(child).limitToLast(10);
        FirebaseRecyclerOptions<DataModel_Social_Media> options = new FirebaseRecyclerOptions.Builder<DataModel_Social_Media>().setQuery(PostsQuery, DataModel_Social_Media.class).build();
        mAdapter2 = new FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder>(options) {
            @Override
            protected void onBindViewHolder(final PostViewHolder viewHolder, final int position, final DataModel_Social_Media model) {
                final DatabaseReference postRef = getRef(position);
                final String postKey = postRef.getKey();
                // Runs on every bind, so scrolling back to an item logs it again.
                Log.e("model.getName() = ", model.getname());
                Log.e("model.getInfo() = ", model.getinfo());
                Glide.with(getActivity())
                        .load(model.getimage())
                        .error(R.drawable.ic_youtuob)
                        .into(viewHolder.imagesocial);

                // Set click listener for the whole post view
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle extra = new Bundle();
                        Intent intent = new Intent(getContext(), Show_Socal_Madia.class);
                        extra.putString("Title", "قنوات يوتيوب");
                        extra.putString("Title2", "قناة يوتيوب");
                        // Extras use the same keys as LodeList, so Show_Socal_Madia can read all
                        // three categories the same way.
                        extra.putInt("id_act", 2);

                        extra.putString("url", model.geturl());
                        extra.putString("name", model.getname());
                        extra.putString("info", model.getinfo());
                        extra.putString("type", model.gettype());
                        extra.putString("image", model.getimage());
                        extra.putString("child", model.getchild());
                        extra.putString("Key", postRef.getKey());
                        extra.putString("chek_add", model.getchek_add());
                        extra.putInt("id_menu", id_menu);
                        extra.putInt("id_theme", id_theme);
                        intent.putExtras(extra);
                        startActivity(intent);

                    }
                });
                // As in the first row, the holder's bound control gets an empty listener.
                viewHolder.bindToPost_Social_Media_Memu(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

            }

            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new PostViewHolder(inflater.inflate(R.layout.item_social2, parent, false));
            }
        };
        mRecycler2.setAdapter(mAdapter2);
        if (mAdapter2 != null) {
            mAdapter2.startListening();
        }
    }

    /**
     * Third row, built like LodeList but with no size limit, a star icon per item, a star toggle
     * that writes back to the database, and local syncing for its query.
     */
    public void LodeList3(String child) {
        mManager3 = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
        mManager3.setReverseLayout(true);
        mManager3.setStackFromEnd(true);
        mRecycler3.setLayoutManager(mManager3);
        if (mAdapter3 != null) {
            mAdapter3.stopListening();
        }
        // With no limitToLast, every child of the node is loaded and bound, however many there
        // are.
        PostsQuery = database.getReferenceFromUrl("https://example-project.firebaseio.example/").child("Social_Madia").child(child);
        FirebaseRecyclerOptions<DataModel_Social_Media> options = new FirebaseRecyclerOptions.Builder<DataModel_Social_Media>().setQuery(PostsQuery, DataModel_Social_Media.class).build();
        mAdapter3 = new FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder>(options) {
            @Override
            protected void onBindViewHolder(final PostViewHolder viewHolder, final int position, final DataModel_Social_Media model) {
                final DatabaseReference postRef = getRef(position);
                final String postKey = postRef.getKey();
                Log.e("model.getName() = ", model.getname());
                Log.e("model.getInfo() = ", model.getinfo());
                Glide.with(getActivity())
                        .load(model.getimage())
                        .error(R.drawable.ic_whtssup2)
                        .into(viewHolder.imagesocial);

                // Set click listener for the whole post view
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle extra = new Bundle();
                        Intent intent = new Intent(getContext(), Show_Socal_Madia.class);
                        extra.putString("Title", "قنوات تليجرام");
                        extra.putString("Title2", "قناة تليجرام");
                        extra.putInt("id_act", 3);

                        extra.putString("url", model.geturl());
                        extra.putString("name", model.getname());
                        extra.putString("info", model.getinfo());
                        extra.putString("type", model.gettype());
                        extra.putString("image", model.getimage());
                        extra.putString("child", model.getchild());
                        extra.putString("Key", postRef.getKey());
                        extra.putString("chek_add", model.getchek_add());
                        extra.putInt("id_menu", id_menu);
                        extra.putInt("id_theme", id_theme);
                        intent.putExtras(extra);
                        startActivity(intent);

                    }
                });
                // Determine if the current user has liked this post and set UI accordingly
                if (model.stars.containsKey(BaseActivity_Fire_Base.id_dives(NotificationsFragment.this.getContext()))) {
                    // A filled star means this device's id is a key in stars; any other state,
                    // including stars from other devices only, shows the outline.
                    viewHolder.starView.setImageResource(R.drawable.ic_toggle_star_24);
                } else {
                    viewHolder.starView.setImageResource(R.drawable.ic_toggle_star_outline_24);
                }

                // Bind post to the view holder with a listener that toggles its star
                viewHolder.bindToPost_Social_Media_Memu(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilds the item's path as Social_Madia/<child>/<key> from mdatabase;
                        // child is the LodeList3 argument captured by this inner class.
                        DatabaseReference globalPostRef = mdatabase.child("Social_Madia").child(child).child(postRef.getKey());
                        // postKey goes along so the favourite copy can be written under the same
                        // key.
                        onStarClicked(globalPostRef, postKey, child);
                    }
                });
            }

            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new PostViewHolder(inflater.inflate(R.layout.item_social2, parent, false));
            }
        };
        // mAdapter3 was assigned just above, so it is started without a null check.
        mRecycler3.setAdapter(mAdapter3);
        mAdapter3.startListening();
        // keepSynced(true) makes the client keep this query's data current in its local cache even
        // with no listener attached, so the row can fill from cache when offline.
        PostsQuery.keepSynced(true);
    }

    /**
     * Toggles this device's star on one item atomically. The transaction reads the item, adds or
     * removes the device id in stars, and moves starCount by one. The finished result then goes to
     * syncFavoriteCopy along with the device id, category and key.
     */
    private void onStarClicked(DatabaseReference postRef, String postKey, String child) {
        Log.e("onStarClicked", postKey + "");
        // Read once here so onComplete can use the id; doTransaction reads it again on each run.
        final String deviceId = BaseActivity_Fire_Base.id_dives(getContext());
        postRef.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                // The client may call doTransaction first with no cached value, so p is null.
                DataModel_Social_Media p = mutableData.getValue(DataModel_Social_Media.class);
                if (p == null) {
                    // Returning success unchanged lets the client compare with the server and
                    // rerun the handler with the real item; if the node does not exist, nothing is
                    // added.
                    return Transaction.success(mutableData);
                }
                // Worked case: starCount 4 with this device absent becomes 5 and stars[id] = true;
                // a second tap gives 4 again and removes the key. A rerun after a conflict starts
                // again from the fresh data passed in.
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

            // The committed outcome decides the favourite copy. The rows update through the
            // adapters' own listeners.
            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean b, @Nullable DataSnapshot dataSnapshot) {
                // Transaction completed
                BaseActivity_Fire_Base.syncFavoriteCopy(mdatabase_faver, deviceId, child, postKey,
                        databaseError, b, dataSnapshot);
            }
        });
    }

    /**
     * Runs after onCreateView, so the adapters normally exist. It restarts the listeners that
     * onStop stopped, then moves the shared banner into this fragment's frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The snackbar only warns and does not block loading; cached or synced data can still
        // appear.
        if (!BaseActivity.isNetworkConnected(this.getContext())) {
            BaseActivity.show_snackbar_massge(mRecycler, "تاكد من اتصالك ب الانترنت لتحميل البيانات ..");
        }

        // Each listener restarts whatever the network state, so rows refresh once a connection
        // returns.
        if (mAdapter != null) {
            mAdapter.startListening();
        }
        if (mAdapter2 != null) {
            mAdapter2.startListening();
        }
        if (mAdapter3 != null) {
            mAdapter3.startListening();
        }

        // The adapters are restarted above, before any early return below.
        if (getActivity() == null) {
            return;
        }
        // Attaching the banner also needs the Splash home banner field to be set, not only this
        // fragment's own AdView.
        if (Splash.mAdView_Bannar_Home == null) {
            return;
        }
        if (madview == null) {
            return;
        }
        // A View can have only one parent, and addView throws IllegalStateException if the shared
        // AdView is still in an earlier container, so it is removed from there first.
        if (madview.getParent() != null) {
            ((ViewGroup) madview.getParent()).removeView(madview);
        }
        // frameLayout belongs to the current view, so after the view is recreated the banner moves
        // into the new frame.
        frameLayout.addView(madview);

    }

    /**
     * Stops all three listeners so rows do not update while hidden; onStart starts them again in
     * the same order.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.stopListening();
        }
        if (mAdapter2 != null) {
            mAdapter2.stopListening();
        }
        if (mAdapter3 != null) {
            mAdapter3.stopListening();
        }
    }


    /**
     * Dispatches on view id. The icon button and text button for each category open
     * Home_Social_Madia with the same extras: id_act, node name, titles and header image. bi1 only
     * shows a message.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.b_wts) {
            // Every category branch sets showInterstitialaAD to "sa" except the b_telg branch.
            showInterstitialaAD = "sa";
            Bundle extra = new Bundle();
            Intent intent = new Intent(getContext(), Home_Social_Madia.class);
            extra.putInt("id_act", 1);
            extra.putString("child", "Group_For_WhtasUp");
            extra.putString("Title", "قروبات واتس اب");
            extra.putString("Title2", "قروب واتس اب");
            extra.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.example/o/%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_whtssup2.png?alt=media&token=YOUR_STORAGE_TOKEN");
            intent.putExtras(extra);
            startActivity(intent);

        }

        // Begins a new if chain rather than an else-if, but a view has a single id, so at most one
        // branch runs per click.
        if (id == R.id.b_wts2) {
            showInterstitialaAD = "sa";
            Bundle extra = new Bundle();
            Intent intent = new Intent(getContext(), Home_Social_Madia.class);
            extra.putInt("id_act", 1);
            extra.putString("child", "Group_For_WhtasUp");
            extra.putString("Title", "قروبات واتس اب");
            extra.putString("Title2", "قروب واتس اب");
            extra.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.example/o/%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_whtssup2.png?alt=media&token=YOUR_STORAGE_TOKEN");
            intent.putExtras(extra);
            startActivity(intent);

        } else if (id == R.id.b_you2) {
            showInterstitialaAD = "sa";
            Bundle extra = new Bundle();
            Intent intent = new Intent(getContext(), Home_Social_Madia.class);
            // id_act 2 and Youtuob_Channel match the values LodeList2 uses for the same category.
            extra.putInt("id_act", 2);
            extra.putString("child", "Youtuob_Channel");
            extra.putString("Title", "قنوات يوتيوب");
            extra.putString("Title2", "قناة يوتيوب");
            extra.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.example/o/%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_youtuob.png?alt=media&token=YOUR_STORAGE_TOKEN");
            intent.putExtras(extra);
            startActivity(intent);


        } else if (id == R.id.b_you) {
            showInterstitialaAD = "sa";
            Bundle extra = new Bundle();
            Intent intent = new Intent(getContext(), Home_Social_Madia.class);
            extra.putInt("id_act", 2);
            extra.putString("child", "Youtuob_Channel");
            extra.putString("Title", "قنوات يوتيوب");
            extra.putString("Title2", "قناة يوتيوب");
            extra.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.example/o/%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_youtuob.png?alt=media&token=YOUR_STORAGE_TOKEN");
            intent.putExtras(extra);
            startActivity(intent);


        } else if (id == R.id.b_telg) {
            // Unlike the other category branches, this one leaves showInterstitialaAD as it was.
            Bundle extra = new Bundle();
            Intent intent = new Intent(getContext(), Home_Social_Madia.class);
            extra.putInt("id_act", 3);
            extra.putString("child", "Telegram_Channel");
            extra.putString("Title", "قنوات تليجرام");
            extra.putString("Title2", "قناة تليجرام");
            extra.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.example/o/%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_telegram.png?alt=media&token=YOUR_STORAGE_TOKEN");
            intent.putExtras(extra);
            startActivity(intent);


        } else if (id == R.id.b_telg2) {
            showInterstitialaAD = "sa";
            Bundle extra = new Bundle();
            Intent intent = new Intent(getContext(), Home_Social_Madia.class);
            // Same extras as the b_telg branch, so both Telegram_Channel buttons open the same
            // screen state.
            extra.putInt("id_act", 3);
            extra.putString("child", "Telegram_Channel");
            extra.putString("Title", "قنوات تليجرام");
            extra.putString("Title2", "قناة تليجرام");
            extra.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.example/o/%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_telegram.png?alt=media&token=YOUR_STORAGE_TOKEN");
            intent.putExtras(extra);
            startActivity(intent);

        } else if (id == R.id.bi1) {
            // Shows a message in place of opening a screen; no intent is started for bi1.
            BaseActivity.showMessage("قريبا في التحديث القادم", getContext());
        }

    }

}
