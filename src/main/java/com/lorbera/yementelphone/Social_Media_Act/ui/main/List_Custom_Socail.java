/*
 * Shows a list of social media entries from one Firebase Realtime Database branch, filtered to a
 * single type, and opens a detail screen when an entry is tapped. onCreate reads the branch name,
 * type, theme and menu ids from the launching intent, sets up the RecyclerView and calls
 * LodeList_child_Tyupe, which builds a FirebaseRecyclerAdapter over the filtered query. onStart
 * and onStop start and stop that adapter, so rows only update while the screen is visible.
 * LodeList_child_Tyupe2 is a Firestore variant that swaps in a two-column grid and its own
 * adapter. Each tap packs the entry's fields, its database key and this screen's theme and menu
 * into a bundle for Show_Socal_Madia.
 */
package com.lorbera.yementelphone.Social_Media_Act.ui.main;

import android.app.ProgressDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.lorbera.yementelphone.BaseActivity_Fire_Base;
import com.lorbera.yementelphone.DB_DATA;
import com.lorbera.yementelphone.New_style.ui.main.PageViewModel;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Social_Media_Act.Show_Socal_Madia;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class List_Custom_Socail extends AppCompatActivity {
    private static final String ARG_SECTION_NUMBER = "section_number";
    int
            id_theme, id_menu, id_act, id_icon, id_compny, id_lay_A, id, unusedCounter, color_bak_text, color_bak, id_bak_button, color_text;
    String error1, showInterstitialaAD, child, error2, keychild, title, Title2, Title, type;
    DB_DATA DB_DATA;
    ArrayList<DataModel_Social_Media> DataModel_Social_Media;
    Button button1, button10, button2, button3, button4, button5, button6, button7, button8, button9;
    LinearLayout lay_y, lay_y1, lay_y2, lay_y3, lay_y4;
    LinearLayout laymtn, laymtn1, laymtn2, laymtn3, laymtn4, laymtn5;
    Bundle extras;
    TextView te1, te2, te3, te4, te5;
    String text1, text2, text3, text4, text5, text6;
    EditText tm1, tm2, tm3;
    ImageView imageView5, imgcopny;
    /**
     * Receives one string for each row bind: the name in the Realtime list and the type in the
     * Firestore grid. Rows are bound again when they scroll back into view, so the same value can
     * be added more than once.
     */
    ArrayList<String> array_name;
    Drawable ic_imgcopny;
    LinearLayout layall;
    HashMap<String, Integer> Hash_file_maps;
    /**
     * Uri.encode percent-encodes the hash sign, which gives "%23".
     */
    final String encodedHash = Uri.encode("#");
    ArrayAdapter<String> adapter, adapter2;
    ActionBar ActionBar;
    SliderLayout sliderLayout;
    Query PostsQuery;
    DatabaseReference Youtuob_Arab;
    FirebaseDatabase database;
    String T_name, T_type, T_info, T_info2, T_url, T_image;
    DatabaseReference news;
    int icon_youtuop = R.drawable.ic_youtuob, whts_join = R.drawable.whts_join;
    DatabaseReference Group_For_WhtasUp, mdatabase;
    FirestoreRecyclerAdapter mAdapterstore;
    FrameLayout frameLayout, adContainerView;
    ProgressDialog progressDialog;
    private boolean interstitialCanceled = false;
    private PageViewModel pageViewModel;
    private Timer waitTimer;
    FloatingActionButton fabNewPost;
    private RecyclerView mRecycler;
    private RecyclerView mRecycler2;
    /**
     * This adapter stays null until LodeList_child_Tyupe runs. onStart and onStop start and stop
     * its listening.
     */
    FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder> mAdapter;
    /**
     * This adapter stays null until LodeList_child_Tyupe2 runs. onStart and onStop do not touch
     * it.
     */
    FirestoreRecyclerAdapter<DataModel_Social_Media, PostViewHolder> mAdapterSocial_Media;
    LinearLayoutManager mManager;
    FirebaseAnalytics mFirebaseAnalytics;
    AutoCompleteTextView enr;
    Spinner spinner;
    com.google.firebase.firestore.Query query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent has no extras. The first getInt then throws, the
        // catch swallows the exception, and every field below keeps its default: 0 for ints and
        // null for strings.
        extras = getIntent().getExtras();
        try {
            id_act = extras.getInt("id_act");
            Title = extras.getString("Title");
            Title2 = extras.getString("Title2");
            T_image = extras.getString("T_image");
            child = extras.getString("child");
            id_theme = extras.getInt("id_theme");
            id_menu = extras.getInt("id_menu");
            type = extras.getString("type");
            keychild = extras.getString("Key");
            Log.e("keychild = ", "" + keychild);
            Log.e("child = ", "" + child);
            Log.e("type = ", "" + type);
        } catch (Exception e) {
        }

        // This call must come before setContentView so that the inflated views take the theme
        // passed in id_theme.
        setTheme(id_theme);
        setContentView(R.layout.activity_list__custom__socail);
        // If the extras were missing, type is null, and string concatenation then shows the text
        // null after the label.
        setTitle("قسم: " + type);
        Log.e("keychild = ", "" + keychild);
        enr = findViewById(R.id.enr);
        array_name = new ArrayList<>();
        mdatabase = FirebaseDatabase.getInstance().getReference();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        {
            // database must be assigned before LodeList_child_Tyupe is called below, because that
            // method reads it to build the query.
            database = FirebaseDatabase.getInstance();
            progressDialog = new ProgressDialog(getApplicationContext());
            // The recycler and its layout manager must exist before the load call, because that
            // call attaches the adapter to mRecycler.
            mRecycler = findViewById(R.id.messagesList);
            mRecycler.setHasFixedSize(true);
            mManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            // Together these two settings flip the on-screen order, so entries that come later in
            // the query are drawn above earlier ones.
            mManager.setReverseLayout(true);
            mManager.setStackFromEnd(true);
            mRecycler.setLayoutManager(mManager);
            progressDialog.setTitle("جاري تحميل البيانات ..");
            {
                // The list loads from the branch and type taken from the intent. keychild is only
                // logged here.
                LodeList_child_Tyupe(child, type);
            }
        }
    }


    public void LodeList_child_Tyupe(String caild, String Type) {

        // Selects the children of Social_Madia/caild whose type field equals Type. For example,
        // with caild "A" and Type "B", only entries under Social_Madia/A with type "B" become
        // rows, ordered by that field and then by key.
        PostsQuery =database.getReferenceFromUrl("https://example-project.firebaseio.example/").child("Social_Madia").child(caild).orderByChild("type").equalTo(Type);
        // The options bind the query to the model class, so each matching child snapshot is
        // deserialized into a DataModel_Social_Media before it reaches onBindViewHolder.
        FirebaseRecyclerOptions<DataModel_Social_Media> options = new FirebaseRecyclerOptions.Builder<DataModel_Social_Media>().setQuery(PostsQuery, com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media.class).build();
        mAdapter = new FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder>(options) {
            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                // item_social is inflated without being attached, because the RecyclerView
                // attaches the row itself.
                return new PostViewHolder(inflater.inflate(R.layout.item_social, viewGroup, false));
            }

            @Override
            protected void onBindViewHolder(PostViewHolder viewHolder, int i, DataModel_Social_Media model) {
                // Image load failures are swallowed so that the rest of the row still binds and
                // stays clickable.
                try {
                    Glide.with(getApplicationContext()).load(model.getimage()).into(viewHolder.imagesocial);
                } catch (Exception ignored) {
                }
                array_name.add(model.getname());
                // getRef returns the database reference for this row. Its key is sent as Key so
                // the detail screen can address the same entry.
                final DatabaseReference postRef = getRef(i);
                // Two listeners open the same detail screen with identical bundles: one on the
                // whole row and one handed to the holder's bind method. A change to one extra has
                // to be made in both.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        Intent intent22 = new Intent(getApplicationContext(), Show_Socal_Madia.class);
                        bundle.putString("Title", Title);
                        bundle.putInt("id_act", 200);
                        bundle.putString("url", model.geturl());
                        bundle.putString("name", model.getname());
                        bundle.putString("info", model.getinfo());
                        bundle.putString("type", model.gettype());
                        bundle.putString("image", model.getimage());
                        bundle.putString("child", model.getchild());
                        bundle.putString("Key", postRef.getKey());
                        bundle.putString("chek_add", model.getchek_add());
                        // Show_Socal_Madia inflates id_menu for id_act 200: hand on this screen's menu and theme
                        bundle.putInt("id_menu", id_menu);
                        bundle.putInt("id_theme", id_theme);

                        intent22.putExtras(bundle);
                        startActivity(intent22);
                    }
                });
                viewHolder.bindToPost_Social_Media(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        Intent intent22 = new Intent(getApplicationContext(), Show_Socal_Madia.class);
                        bundle.putString("Title", Title);
                        bundle.putInt("id_act", 200);
                        bundle.putString("url", model.geturl());
                        bundle.putString("name", model.getname());
                        bundle.putString("info", model.getinfo());
                        bundle.putString("type", model.gettype());
                        bundle.putString("image", model.getimage());
                        bundle.putString("child", model.getchild());
                        bundle.putString("Key", postRef.getKey());
                        bundle.putString("chek_add", model.getchek_add());
                        // Show_Socal_Madia inflates id_menu for id_act 200: hand on this screen's menu and theme
                        bundle.putInt("id_menu", id_menu);
                        bundle.putInt("id_theme", id_theme);

                        intent22.putExtras(bundle);
                        startActivity(intent22);
                    }
                });

            }
        };
        mRecycler.setAdapter(mAdapter);
        // keepSynced keeps this query's data cached and updated locally, even when no listener is
        // attached.
        PostsQuery.keepSynced(true);
    }

    public void LodeList_child_Tyupe2(String caild, String Type) {
        // Builds the Firestore equivalent of the same filter by passing caild, the field name
        // "type" and Type to Queryfirestor_whereEqualTo.
        query = BaseActivity_Fire_Base.Queryfirestor_whereEqualTo(caild, "type", Type);
        // Replaces the reversed linear manager set in onCreate with a two-column vertical grid, so
        // this variant does not keep the reversed order.
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        FirestoreRecyclerOptions<DataModel_Social_Media> options = new FirestoreRecyclerOptions.Builder<DataModel_Social_Media>()
                .setQuery(query, DataModel_Social_Media.class)
                .setLifecycleOwner(this)
                .build();

        mAdapterSocial_Media = new FirestoreRecyclerAdapter<DataModel_Social_Media, PostViewHolder>(options) {

            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new PostViewHolder(inflater.inflate(R.layout.item_social_type, parent, false));
            }

            @Override
            protected void onBindViewHolder(PostViewHolder holder, int position, DataModel_Social_Media model) {
                // Unlike the Realtime list, this grid collects each entry's type rather than its
                // name.
                array_name.add(model.gettype());
                // The Firestore document id takes the place of the Realtime key and is sent as
                // Key.
                final String docKey = getSnapshots().getSnapshot(position).getId();
                // The same pair of identical listeners as in the Realtime adapter, which here also
                // pass id_menu and id_theme. Both listeners must be kept in step.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        Intent intent22 = new Intent(getApplicationContext(), Show_Socal_Madia.class);
                        bundle.putString("Title", Title);
                        bundle.putInt("id_act", 200);
                        bundle.putString("url", model.geturl());
                        bundle.putString("name", model.getname());
                        bundle.putString("info", model.getinfo());
                        bundle.putString("type", model.gettype());
                        bundle.putString("image", model.getimage());
                        bundle.putString("child", model.getchild());
                        bundle.putString("Key", docKey);
                        bundle.putString("chek_add", model.getchek_add());
                        bundle.putInt("id_menu", id_menu);
                        bundle.putInt("id_theme", id_theme);

                        intent22.putExtras(bundle);
                        startActivity(intent22);
                    }
                });
                holder.bindToPost_Social_Media(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        Intent intent22 = new Intent(getApplicationContext(), Show_Socal_Madia.class);
                        bundle.putString("Title", Title);
                        bundle.putInt("id_act", 200);
                        bundle.putString("url", model.geturl());
                        bundle.putString("name", model.getname());
                        bundle.putString("info", model.getinfo());
                        bundle.putString("type", model.gettype());
                        bundle.putString("image", model.getimage());
                        bundle.putString("child", model.getchild());
                        bundle.putString("Key", docKey);
                        bundle.putString("chek_add", model.getchek_add());
                        bundle.putInt("id_menu", id_menu);
                        bundle.putInt("id_theme", id_theme);

                        intent22.putExtras(bundle);
                        startActivity(intent22);
                    }
                });

            }
        };
        mRecycler.setAdapter(mAdapterSocial_Media);
    }

    public void setViews(int id) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // mAdapter is null if LodeList_child_Tyupe was never reached, and the check skips starting
        // it in that case.
        if (mAdapter != null) {
            {
                mAdapter.startListening();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the adapter removes its database listener while the screen is hidden. onStart
        // attaches it again.
        if (mAdapter != null) {
            {
                mAdapter.stopListening();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
