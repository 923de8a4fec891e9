/*
 * Shows one section of content chosen by the section_number argument, with a g_2 view placed in
 * adContainer above a RecyclerView. E reads the section index and copies a set of ids from the
 * host activity's intent extras. onCreateView needs E to have run first, because it uses activity,
 * id_icon and the category ids. Section 1 fetches up to 100 items for category0Id, parses each
 * JSON object into a ContentModel and swaps in a CategoryAdapter. Sections 2 and 3 call
 * loadCategory with other ids and types, and both paths share one request queue created on first
 * use.
 */
package app.content;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.CategoryAdapter;
import adapter.MessagesAdapter;

import config.AppConfig;

import g2.l_2;
import g2.p;
import g2.q_2;
import g2.u_2;

import j4.g_2;

import java.util.ArrayList;

import model.ContentModel;

import network.ApiRequest;
import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentFragment extends Fragment {

    /**
     * Starting value for the ids below until E overwrites them from the intent extras.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Request queue shared by the section 1 fetch and loadCategory; each creates it with h2.m_2.a
     * only while it is still null, so later requests reuse one instance.
     */
    public p requestQueue;
    public int category0Id = DEFAULT_VALUE;
    public int category1Id = DEFAULT_VALUE;
    public int category3Id = DEFAULT_VALUE;
    public int category2Id = DEFAULT_VALUE;
    public int id_compny = DEFAULT_VALUE;
    public int id_icon = DEFAULT_VALUE;

    /**
     * Holds the ContentModel items parsed for section 1; it is recreated on each section 1
     * onCreateView and cleared again in the response callback before refilling.
     */
    public ArrayList contentList;
    public CategoryAdapter categoryAdapter;
    public View rootView = null;
    public RecyclerView recyclerView;
    public MessagesAdapter mAdapter;
    /**
     * Initial data for mAdapter; in section 1 the RecyclerView's adapter is replaced by
     * categoryAdapter once the response has been parsed.
     */
    public final ArrayList contentItems = new ArrayList();
    public LinearLayout scrollLayout;
    public Animation slideDownAnimation;
    public FragmentActivity activity;

    public g_2 adView;
    public FrameLayout adContainer;
    public Bundle intentExtras;
    public ImageView companyImage;

    /**
     * Reads the section index, defaulting to 1 when there are no arguments, and hands it to
     * PageViewModel.sectionIndex through h. It then copies the company, icon and four category ids
     * from the activity intent's extras into fields for onCreateView.
     */
    @Override
    public final void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);

        PageViewModel pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        int index = 1;
        Bundle arguments = this.v;
        if (arguments != null) {
            index = arguments.getInt("section_number");
        }
        pageViewModel.sectionIndex.h(index);
        activity = g();
        final ProgressDialog progressDialog = new ProgressDialog(l());
        intentExtras = X().getIntent().getExtras();
        int id_thm = intentExtras.getInt("id_theme");
        int id_layA = intentExtras.getInt("id_lay_A");
        int id_menu = intentExtras.getInt("id_menu");
        id_compny = intentExtras.getInt("id_compny");
        int trans = intentExtras.getInt("color_bak");
        id_icon = intentExtras.getInt("id_icon");
        category0Id = intentExtras.getInt("category_id_0");
        category1Id = intentExtras.getInt("category_id_1");
        category2Id = intentExtras.getInt("category_id_2");
        category3Id = intentExtras.getInt("category_id_3");

        Log.e("OnPlaceholderFragment = ", "id_compny= " + id_compny);
        Log.e("OnPlaceholderFragment = ", "category_id_0= " + category0Id);
        Log.e("OnPlaceholderFragment = ", "category_id_1= " + category1Id);
        Log.e("OnPlaceholderFragment = ", "category_id_2= " + category2Id);
        Log.e("OnPlaceholderFragment = ", "category_id_3= " + category3Id);
        try {
            int id_bak_button = intentExtras.getInt("id_bak_button");
            String msg_t = intentExtras.getString("Titel");
            String msg = intentExtras.getString("Child");

        } catch (Exception e) {
        }

    }

    /**
     * Inflates the layout and sets up the g_2 view and the list, then branches on index: 1 fetches
     * the latest content, 2 and 3 delegate to loadCategory, and rootView is returned in every
     * case.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike in E the default here is 0, so a fragment without arguments takes none of the
        // section branches below and only gets the empty list and the g_2 view.
        int index = DEFAULT_VALUE;
        Bundle arguments = this.v;
        if (arguments != null) {
            index = arguments.getInt("section_number");
        }
        Log.e("OnPlaceholderFragment", "index= " + index);

        rootView = inflater.inflate(com.lorbera.yementelphone.R.layout.s__fragment, container, false);

        recyclerView = rootView.findViewById(com.lorbera.yementelphone.R.id.messagesList);

        adContainer = rootView.findViewById(com.lorbera.yementelphone.R.id.ad_list1);
        adView = new g_2(activity);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clearing first leaves the container holding only this newly created view, even when
        // onCreateView runs again for the same fragment.
        adContainer.removeAllViews();
        adContainer.addView(adView);


        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // A width of 0, as a view reports before it has been measured, falls back to the full
        // display width.
        float adWidth = adContainer.getWidth();
        if (adWidth == 0)
            adWidth = widthPixels;
        // Converts pixels to density-independent units and truncates: a 1080 px display at density
        // 2.625 gives 411.43, so 411 is passed to j4.f.a.
        int adWidthSize = (int) (adWidth / density);


        j4.f adSize = j4.f.a(activity, (int) adWidthSize);
        adView.setAdSize(adSize);

        j4.e_2.a_2 adRequestBuilder = new j4.e_2.a_2();

        // Start loading ads here...
        j4.e_2 adRequest = new j4.e_2(adRequestBuilder);
        adView.b(adRequest);
        // BannerAdListener sets adContainer to GONE or VISIBLE depending on which of its callbacks
        // the view calls.
        adView.setAdListener(new BannerAdListener(this));


        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        scrollLayout = rootView.findViewById(com.lorbera.yementelphone.R.id.scrool_main1);
        companyImage = rootView.findViewById(com.lorbera.yementelphone.R.id.imgcopny);
        // loadAnimations
        Animation fadeInAnimation = AnimationUtils.loadAnimation(g(), com.lorbera.yementelphone.R.anim.fade_in);
        slideDownAnimation = AnimationUtils.loadAnimation(g(), com.lorbera.yementelphone.R.anim.slide_down);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(g(), com.lorbera.yementelphone.R.anim.slide_up);


        mAdapter = new MessagesAdapter(activity, contentItems);
        recyclerView.setAdapter(mAdapter);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes do not force a relayout of the list view itself.
        recyclerView.setHasFixedSize(true);

        Button b1 = rootView.findViewById(com.lorbera.yementelphone.R.id.b1);
        Button b2 = rootView.findViewById(com.lorbera.yementelphone.R.id.b2);
        Button b3 = rootView.findViewById(com.lorbera.yementelphone.R.id.b3);
        Button b4 = rootView.findViewById(com.lorbera.yementelphone.R.id.b4);
        Button button1 = rootView.findViewById(com.lorbera.yementelphone.R.id.b5);

        LinearLayout lay_y1 = rootView.findViewById(com.lorbera.yementelphone.R.id.lay_y1);


        // Section 1 reveals the header area and the company icon with the slide-down animation,
        // then requests the latest content for category0Id.
        if (index == 1) {
            scrollLayout.setVisibility(View.VISIBLE);
            companyImage.startAnimation(slideDownAnimation);
            scrollLayout.startAnimation(slideDownAnimation);
            companyImage.setVisibility(View.VISIBLE);

            companyImage.setImageDrawable(v().getDrawable(id_icon));
            if (requestQueue == null) {
                requestQueue = h2.m_2.a(activity);
            }
            contentList = new ArrayList();
            if (NetworkUtil.isConnected(activity)) {
                try{

                    if (contentList != null) {
                        contentList.clear();
                        recyclerView.removeAllViews();
                    }
                }catch (Exception e){Log.e("BsendCategoryRequest", "On On categoryModelsList!=null  Exception " + e);}
            }

            // Requests the first page (last_id=0) of up to 100 items for the id read from the
            // category_id_0 extra.
            String url = AppConfig.Content_Latest_Url + "?category_id=" + category0Id + "&last_id=0&limit=100&api_key=YOUR_API_KEY";
            ApiRequest stringRequest = new ApiRequest(url,
                    new q_2.b_2() {
                        // Success callback: the Object is cast to l_2, whose a field holds the
                        // bytes that are decoded below.
                        @Override
                        public final void a(Object o) {
                            l_2 response = (l_2) o;

                            // Empties the list before it is refilled; when not connected the clear
                            // is skipped, and parsed items are appended to whatever the list
                            // already holds.
                            if (NetworkUtil.isConnected(activity)) {
                                try{

                                    if (contentList != null) {
                                        contentList.clear();
                                        recyclerView.removeAllViews();
                                    }
                                }catch (Exception e){Log.e("BsendCategoryRequest", "On On categoryModelsList!=null  Exception " + e);}
                            }
                            JSONArray array = null;
                            try {
                                String json;
                                // Decodes the body using the charset name that h2.d_2.c returns
                                // for response.b. The body must be a JSON array at the top level,
                                // or JSONArray throws and no items are added.
                                json = new String(response.a, h2.d_2.c(response.b));


                                array = new JSONArray(json);

                                Log.e("GLatestContent: ", "array = " + array.length());

                                for (int i = 0; i < array.length(); i++) {
                                    ContentModel categoryModel = new ContentModel();

                                    JSONObject object = null;
                                    // A missing key throws JSONException partway through the
                                    // object. For example, if "e1" is absent, then e2, message,
                                    // contentCached, typeAct and typeLay stay unset, yet the model
                                    // is still added below.
                                    try {
                                        object = array.getJSONObject(i);


                                        categoryModel.contentId = object.getString("content_id");
                                        categoryModel.contentTitle = object.getString("content_title");
                                        categoryModel.contentImage = object.getString("content_image");
                                        categoryModel.contentPublishDate = object.getString("content_publish_date");
                                        categoryModel.categoryTitle = object.getString("category_title");
                                        categoryModel.contentDuration = object.getString("content_duration");
                                        categoryModel.contentViewed = object.getString("content_viewed");
                                        categoryModel.contentUrl = object.getString("content_url");
                                        categoryModel.contentTypeTitle = object.getString("content_type_title");
                                        categoryModel.contentTypeId = object.getString("content_type_id");
                                        categoryModel.contentUserRoleId = object.getString("content_user_role_id");
                                        categoryModel.contentOrientation = object.getString("content_orientation");
                                        String user_role_title = object.getString("user_role_title");
                                        String content_player_type_id = object.getString("content_player_type_id");

                                        // getInt also accepts numeric strings, but a value that
                                        // cannot be read as an int throws here and skips the
                                        // remaining fields.
                                        categoryModel.contentCategoryId = object.getInt("content_category_id");
                                        categoryModel.contentDescription = object.getString("content_description");

                                        categoryModel.t21 = object.getString("t2_1");
                                        categoryModel.t22 = object.getString("t2_2");
                                        categoryModel.t23 = object.getString("t2_3");
                                        categoryModel.t4 = object.getString("t4");
                                        categoryModel.t5 = object.getString("t5");

                                        categoryModel.e1 = object.getString("e1");
                                        categoryModel.e2 = object.getString("e2");
                                        categoryModel.message = object.getString("msagge");
                                        categoryModel.contentCached = object.getString("content_cached");

                                        String content_url = object.getString("content_url");
                                        categoryModel.typeAct = object.getInt("type_act");
                                        categoryModel.typeLay = object.getInt("type_lay");


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    contentList.add(categoryModel);
                                }

                            } catch (Exception e2) {
                                Log.e("GLatestContent: ", "Exception = " + e2);
                            }
                            // The adapter is replaced even when parsing failed, so the list then
                            // shows whatever contentList holds, possibly nothing.
                            categoryAdapter = new CategoryAdapter(g(), contentList, com.lorbera.yementelphone.R.layout.rv_content_list);
                            recyclerView.setAdapter(categoryAdapter);

                        }
                    }
                    , new NoOpErrorListener());
            requestQueue.a(stringRequest);
        }
        // Section 2 loads category1Id with type 3 and section 3 loads category2Id with type 1,
        // both with the header area hidden; any other index only returns the prepared view.
        if (index == 2) {
            scrollLayout.setVisibility(View.GONE);
            loadCategory(category1Id,3);
        }
        if (index == 3) {
            scrollLayout.setVisibility(View.GONE);
            loadCategory(category2Id,1);

        }
        return rootView;
    }

    /**
     * Creates the shared queue if needed and builds the URL by appending the key text directly to
     * AppConfig.All_Categories_url. It enqueues one request whose success goes to
     * CategoryResponseListener, with this fragment, category and category_tybe, and whose failure
     * goes to CategoryErrorListener.INSTANCE.
     */
    public final void loadCategory(final int category, final int category_tybe) {
        if (requestQueue == null) {
            requestQueue = h2.m_2.a(activity);
        }
        p queue = requestQueue;
        String url = AppConfig.All_Categories_url + "YOUR_API_KEY";
        queue.a(new ApiRequest(url,
                new CategoryResponseListener(this, category, category_tybe), CategoryErrorListener.INSTANCE));
    }

    // Lifecycle callbacks only mark the call as handled.
    @Override
    public final void G() {
        S = true;
    }

    @Override
    public final void L() {
        S = true;
    }

    @Override
    public final void M() {
        S = true;
    }

    @Override
    public final void O() {
        S = true;
    }

    @Override
    public final void P() {
        S = true;
    }

    /**
     * Error listener for the section 1 request that ignores its u_2 argument, leaving the list
     * unchanged.
     */
    public static final class NoOpErrorListener implements q_2.a_2 {
        @Override
        public final void a(u_2 error) {
            // No-op
        }
    }
}
