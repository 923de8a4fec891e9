/*
 * Lists the contents of one category in a staggered grid, with the category id, city name and
 * category name taken from the starting intent. loadContent asks ContentLoader for server data; a
 * non-empty result goes straight into the adapter, while an empty result or an error falls back to
 * loadData, which reads the cache in DatabaseHelper. When the cache is empty too, the screen shows
 * the list or the not-found view, and when no network is connected it also offers an indefinite
 * Snackbar whose retry action restarts loadContent. A shared interstitial from AppState is shown
 * before leaving through back or the home arrow.
 */
package com.beltevex.yementelphone.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import adapters.ContentAdapter;

import api.ContentLoader;

import database.DatabaseHelper;

import listeners.PlaceClickListener;

import com.beltevex.yementelphone.New_style.BannerAdListener;

import java.util.ArrayList;
import java.util.List;

import utils.AppState;
import helpers.AppUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

@SuppressWarnings ( { "unused" , "RedundantSuppression", "ConstantConditions" } )
public class ListGuide extends AppCompatActivity {

    public static final int defaultValue = 0;
    public String categoryId;
    public RecyclerView contentView;
    public ContentAdapter contentAdapter;
    public ListGuide activity;
    public Snackbar retrySnackbar;
    public Bundle extras;
    public View notFoundLayout, progressLayout;
    public String logTag = "ListGideLog";
    public DatabaseHelper databaseHelper;
    // Copied from AppState when the screen is created and checked for null before each show.
    public InterstitialAd exitHandler;
    public ActionBar actionBar;
    public AdView adView;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_guide);
        activity = this;
        databaseHelper = new DatabaseHelper(activity);
        extras = getIntent().getExtras();
        Toolbar toolbar = ( Toolbar ) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        AppUtils.styleActionBar(this, actionBar);
        // The extras "id", "name_city" and "name_cat" must be present; the title becomes "city -
        // category".
        categoryId = extras.getString("id");
        String cityName = extras.getString("name_city");
        String placeName = extras.getString("name_cat");
        activity.getSupportActionBar().setTitle((cityName + " - " + placeName));
        progressLayout = ( View ) findViewById(R.id.lyt_progress);
        notFoundLayout = ( View ) findViewById(R.id.lyt_not_found);

        TextView messageProgress = ( TextView ) findViewById(R.id.text_progress);
        contentView = ( RecyclerView ) findViewById(R.id.recycleViewContent);
        contentView.setHasFixedSize(true);
        contentView.setLayoutManager(new StaggeredGridLayoutManager
                ( AppUtils.getColumnCount(activity), StaggeredGridLayoutManager.VERTICAL ) );

        contentAdapter = new ContentAdapter(activity, contentView, new ArrayList<>());
        // Starts the server request, with the progress view showing, before the click listener and
        // banner are set up.
        loadContent();
        contentAdapter.onItemClickListener = new PlaceClickListener(this);
        exitHandler = AppState.exitHandler;

        //initialise the ads view
        View adContainer = ( View ) findViewById(R.id.ad_container);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        ( ( LinearLayout ) adContainer ).addView(adView);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequest googleRequest = adRequest.build();
        adView.loadAd(googleRequest);
        adView.setAdListener(new BannerAdListener());
    }


    @Override
    public boolean onOptionsItemSelected ( MenuItem item ) {
        switch( item.getItemId() ) {
            case android.R.id.home:
                // The home arrow shows the interstitial, when one is available, before finishing
                // the screen.
                if ( exitHandler != null ) exitHandler.show(this);
                finish();
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Method to load the category contents from the server, falling back to
     * the data cached in the local DB when the request fails or returns nothing
     */
    public void loadContent() {
        // Logs at error level so the category id shows even in filtered log output.
        Log.e(logTag, "On LodeDataList categoryId  ==  " + categoryId);

        showProgress(true);
        ContentLoader.load(activity, categoryId, new ContentLoader.Callback() {
            @Override
            public void onSuccess ( List < ContentEntity > contentDataList ) {
                // An empty server list is handled like a failure and falls back to the cache.
                if ( !contentDataList.isEmpty() ) {
                    Log.e(ListGuide.this.logTag, "On && !itemList From " +
                            "API size = " + contentDataList.size());
                    //content from API LOAD
                    showProgress(false);
                    // setItems replaces the adapter's rows; the adapter is attached to the view
                    // only after data arrives.
                    contentAdapter.setItems(contentDataList);
                    contentView.setAdapter(contentAdapter);
                } else {
                    //load from DB
                    loadData();
                }
            }

            // Any error code takes the same cache fallback; the code itself is not inspected.
            @Override
            public void onError ( String aErrorCode ) {
                //load old data
                loadData();
            }
        } );
    }

    /**
     * Method to get category contents from cache in the local DB
     */
    public void loadData () {
        // The cache is queried here to test for emptiness and queried again in the else branch to
        // get the rows.
        if ( databaseHelper.getContents(categoryId).size() == 0 ) {
            ConnectivityManager connMgr = ( ConnectivityManager )
                    this.activity.getSystemService
                            (Context.CONNECTIVITY_SERVICE);

            // Despite its name, this flag becomes true for any network in the CONNECTED state,
            // whatever its type.
            boolean isWifiConn = false;
            if ( connMgr != null ) {
                NetworkInfo[] networksInfo = connMgr.getAllNetworkInfo();
                if ( networksInfo != null ) {
                    // Stops at the first connected network; a null manager or null network array
                    // leaves the flag false.
                    for ( int count = 0 ;
                          count < networksInfo.length ;
                          count++ ) {
                        if ( networksInfo[count].getState() ==
                                NetworkInfo.State.CONNECTED ) {
                            isWifiConn = true;
                            break;
                        }
                    }
                }
            }

            // Connected but nothing cached: showResult decides between the list and the not-found
            // view from the adapter's current row count.
            if ( isWifiConn ) {
                showResult();
            } else {
                // Offline and nothing cached: hide progress, show the result, then offer a retry.
                String message = this.getString
                        (R.string.no_internet);
                showProgress(false);
                showResult();
                try {
                    // LENGTH_INDEFINITE keeps the Snackbar up until it is dismissed or its action
                    // is used; the retry action reruns the whole server-then-cache flow.
                    this.retrySnackbar = Snackbar.make
                            (this.contentView, message, Snackbar.LENGTH_INDEFINITE);
                    //Snackbar button text
                    retrySnackbar.setAction
                            (R.string.RETRY,
                             new View.OnClickListener() {
                                 @Override
                                 public void onClick ( View v ) {
                                     loadContent();
                                 }
                             });
                    retrySnackbar.show();
                } catch( Exception ex ) {
                }
            }
        }else {
            // Cached rows are shown directly, without checking the network.
            ArrayList contentDataArrayList =
                    databaseHelper.getContents(categoryId);
            showProgress(false);
            contentAdapter.setItems(contentDataArrayList);
            contentView.setAdapter(contentAdapter);
        }
    }

    /**
     * Method to show either the content list or the not found view,
     * depending on whether there is any content
     */
    public void showResult () {
        // Hides the progress view first, so the visibility set below is final.
        showProgress(false);
        // An adapter with 0 rows shows the not-found view in place of the list.
        if ( contentAdapter.getItemCount() == 0 ) {
            notFoundLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Method to show loading progress view when the loading activity
     * is displayed
     *
     * @param show if true the view set to loading view is true else false
     */
    public void showProgress ( boolean show ) {
        // Passing true shows only the progress view; passing false shows the list and leaves the
        // not-found view untouched, which is why showResult sets it afterwards.
        if ( show ) {
            progressLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
        } else {
            progressLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed () {
        // The interstitial is shown before the default back handling closes the screen.
        if ( exitHandler != null ) exitHandler.show(this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy () {
        // Releases the banner's resources; the null check covers an onCreate that stopped early.
        if ( adView != null ) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume () {
        try {
            // Redraws the list when the screen returns to the foreground; any exception from the
            // refresh is ignored.
            contentAdapter.notifyDataSetChanged();
        } catch ( Exception e ) {
        }
        super.onResume();
    }
}
