/*
 * Runs the main screen. onCreate inflates and checks the layout, then opens any content or link
 * passed in a notification. It then sets up the toolbar, the fragment registry and the bottom
 * navigation, shows a first-launch privacy dialog, requests consent info and attaches a banner.
 * onBackPressed uses the registry's back stack and the selected bottom tab to choose between
 * popping, revealing the bottom overlay menu, or leaving the screen. setBottomMenuVisible drives
 * that overlay through slideUp and slideDown and recolors the system bars. The static fields
 * actionBar, fragmentManager, bottomNav and prefs are assigned in onCreate, so static callers such
 * as applyTitle depend on onCreate having run first.
 */
package com.lorbera.yementelphone.activities.ActMain;

import actions.DialogAction;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import callbacks.ConsentCallback;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.activities.ActShow.ShowWebViewContentActivity;
import com.lorbera.yementelphone.utils.AppController;
import com.bumptech.glide.d_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import compat.ColorResolver;

import consent.ConsentDialog;
import consent.ConsentInfo;

import core.ActivityHomeBinding;
import core.AppPrefs;

import database.ContentDao;

import failures.ConsentFailureListener;

import fragments.SectionFragment;
import fragments.ServicesFragment;

import handlers.HomeMenuListener;
import handlers.HomeTask;
import handlers.MixItemsMenuListener;
import handlers.PrivacyDialogListener;
import handlers.ToolsMenuListener;

import helpers.ActivityHelper;

import host.BaseFragment;
import host.FragmentHost;
import host.FragmentRegistry;

import java.util.ArrayList;
import java.util.HashMap;

import platform.Services;

import requests.ConsentRequest;

import tasks.BackPressTask;

public class HomeBottom extends BaseActivity {

    /**
     * Static and assigned in onCreate from getAppBar. applyTitle reads it, so before the first
     * onCreate it is still null.
     */
    public static d_2 actionBar;
    public boolean isHandled = false;

    public ConsentDialog dialogBuilder;

    public RelativeLayout container;
    public LinearLayout bottomBarLayout;
    public View overlay;
    public LinearLayout bottomMenu;

    /**
     * Boxed flag written only by setBottomMenuVisible. onBackPressed reads it so that a back press
     * does not re-open a menu that is already showing.
     */
    public Boolean isBottomShown = false;
    /**
     * Built during field initialization with this activity. onBackPressed forwards to it only in
     * the branch that leaves the screen.
     */
    public final StartAppAd startAppAd = new StartAppAd(HomeBottom.this);
    public HomeBottom activity;
    /**
     * Static, so shared by every instance; onResume sets it and onPause reads it.
     */
    public static Boolean isActive = true;
    /**
     * Static registry obtained in onCreate. onBackPressed relies on its backStack, fragmentStore
     * and isStateSaved.
     */
    public static FragmentRegistry fragmentManager;

    /**
     * Static reference to the bottom bar. Its selected item id decides whether a back press counts
     * as being on the root (home) tab.
     */
    public static BottomNavigationView bottomNav;

    /**
     * Static helper that updates the title through the shared actionBar, so it works without an
     * activity reference once onCreate has set actionBar.
     */
    public static void applyTitle(String title) {
        a_2.U(title,actionBar,null);
    }
    public ActivityHelper helper;

    public ActivityHomeBinding binding;
    public static AppPrefs prefs;

    /**
     * The checks run in this order: saved state returns at once, then a non-empty back stack pops,
     * then the home tab with an empty stack shows the bottom menu, and anything else falls through
     * to default back handling. Any exception is caught and logged, so a back press never crashes
     * the activity.
     */
    @Override
    public final void onBackPressed() {
        try {
            // Captured before any pop, so the title reset at the end depends on the fragment that
            // was visible when back was pressed.
            BaseFragment currentFragment = fragmentManager.findFragmentById(R.id.fragContainerView);
            boolean isInRootFragment = bottomNav.getSelectedItemId() == R.id.menu_bottom_home;
            // After onSaveInstanceState a fragment transaction would throw IllegalStateException,
            // so the press is dropped instead.
            if (fragmentManager.isStateSaved()) {
                Log.w("BackStack", "Ignoring popBackStack() after onSaveInstanceState()");
                return;
            }
            // A null back stack counts as size 0 and takes the non-stack branches.
            int stackSize = fragmentManager.backStack != null ? fragmentManager.backStack.size() : 0;

            if (stackSize > 0) {
                // Handle nested NavHost
                BaseFragment topFragment = (BaseFragment) fragmentManager.fragmentStore.getFragments()
                        .get(fragmentManager.fragmentStore.getFragments().size() - 1);
                // A nested nav host is left to the default back handling. Any other top fragment
                // gets a BackPressTask posted to the main looper, which runs after this callback
                // returns.
                if (topFragment instanceof NavHostFragment) {
                    super.onBackPressed();
                } else {
                    new Handler(Looper.getMainLooper()).post(new BackPressTask(1));
                }
            } else if(isInRootFragment){
                if (!isBottomShown) {
                    setBottomMenuVisible(true);
                }
            }else{
                // On any other tab with an empty stack, the default handling runs first, then the
                // ad object is told about the back press.
                super.onBackPressed();
                startAppAd.onBackPressed();
            }
            // Runs after every branch except the saved-state return, and uses the activity field
            // set in onCreate.
            if(currentFragment instanceof ServicesFragment || currentFragment instanceof SectionFragment){
                activity.getAppBar().N("خدماتل");
            }
        } catch (Exception e) {
            Log.e("FragmentError", "Error in onBackPressed(): " + e.getMessage(), e);
        }
    }

    /**
     * The state flag is stored before any view work. Showing makes the overlay visible before
     * sliding the menu up, so the overlay is already in place behind it. Hiding slides the menu
     * down before removing the overlay.
     */
    public final void setBottomMenuVisible(boolean visible) {
        isBottomShown = visible;
        if (visible) {
            overlay.setVisibility(View.VISIBLE);
            slideUp(bottomMenu);
            // Change the status bar and navigation bar colors
            getWindow().setNavigationBarColor(ColorResolver.getColor(this, R.color.white));
            getWindow().setStatusBarColor(ColorResolver.getColor(this, R.color.black));
        } else {
            slideDown(bottomMenu);
            overlay.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setNavigationBarColor(ColorResolver.getColor(this, R.color.primary_color));
                getWindow().setStatusBarColor(ColorResolver.getColor(this, R.color.primary_color));
                // Use dark navigation bar icons
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

            // Ensure right-to-left layout
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and make sure every required view is present.
        View rootView = getLayoutInflater().inflate(R.layout.activity_home_bottom, null, false);
        requireView(rootView, R.id.appbar);
        // The cast assumes the layout's root is a ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        RelativeLayout containerLayout = (RelativeLayout) requireView(rootView, R.id.container);
        requireView(rootView, R.id.fragContainerView);
        View overlayLayout = requireView(rootView, R.id.overlay_layout);
        requireView(overlayLayout, R.id.button_one);
        requireView(overlayLayout, R.id.button_two);
        requireView(overlayLayout, R.id.fab_one);
        requireView(overlayLayout, R.id.fab_two);
        requireView(overlayLayout, R.id.overlay_row_one);
        requireView(overlayLayout, R.id.overlay_row_two);
        BottomNavigationView navView = (BottomNavigationView) requireView(rootView, R.id.nav_view);
        binding = new ActivityHomeBinding(rootLayout, containerLayout, navView);
        setContentView(rootLayout);
        // Set before the ContentDao and notification handling below, which take it as their
        // context.
        activity = HomeBottom.this;
        new ContentDao(activity);

        // Open the content or link passed in by a notification
        Intent intent = getIntent();
        ContentDao dbHelper = new ContentDao(activity);
        intent.getLongExtra("unique_id", 0L);
        // Defaults to 0, so only a positive id triggers the content lookup. An intent without this
        // extra skips it.
        long contentId = intent.getLongExtra("content_id", 0L);
        String title = intent.getStringExtra("title");
        String link = intent.getStringExtra("link");
        Log.d("NotificationData", "notificationOpenHandler : , Content ID: " + contentId);
        if (contentId > 0L) {
            a_2.d0(activity, dbHelper.getContent(contentId));
        }
        // A non-empty link opens in an external viewer via ACTION_VIEW if it contains the store
        // host or the "?target=external" marker. Otherwise it opens in ShowWebViewContentActivity
        // with title and contentUrl extras. If both a content id and a link are present, both are
        // opened.
        if (link != null && !link.equals("")) {
            if (!link.contains("play.google.com") && !link.contains("?target=external")) {
                Intent webIntent = new Intent(activity, ShowWebViewContentActivity.class);
                webIntent.putExtra("title", title);
                webIntent.putExtra("contentUrl", link);
                activity.startActivity(webIntent);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        }

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setAppBar must come before getAppBar, which then fills the static actionBar used by
        // applyTitle.
        setAppBar(toolbar);

        actionBar = getAppBar();
        a_2.V(this,actionBar);
        actionBar.N(getString(R.string.app_name));

        container = findViewById(R.id.container);
        FragmentContainerView fragmentContainer = findViewById(R.id.fragContainerView);
        prefs = new AppPrefs(HomeBottom.this); // مدير التفضيلات
        // The registry is stored and prepared before the HomeTask below is posted, so that task
        // finds it already in place.
        fragmentManager = getFragmentRegistry();
        fragmentManager.prepare();

        FragmentHost fragmentFactory = fragmentManager.host;
        if (fragmentFactory != null) {
            fragmentFactory.context.getClassLoader();
        }
        new ArrayList<>();

        bottomNav = findViewById(R.id.nav_view);
        // Posted to run after onCreate returns, with bottomNav already assigned. Because it goes
        // through post() with no delay, it is queued ahead of the 1 ms mode-0 task posted later.
        new Handler(Looper.getMainLooper()).post(new HomeTask(this, 2));
        // Defaults to true, so the dialog appears until something stores false under this key.
        // Nothing in this method writes it.
        boolean isFirstLaunch = ((SharedPreferences) prefs.preferences).getBoolean("ShowPrivacy16", true);
        if(isFirstLaunch) {
            // Initialize a new dialog instance
            final Dialog dialog = new Dialog(this);

            // Don't show title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Set dialog layout
            dialog.setContentView(R.layout.fragment_privacy_policy);

            // Set dialog is canceled touching outside or pressing back key
            dialog.setCancelable(true);

            // Get the layout params that will be used after the dialog has been showed
            WindowManager.LayoutParams dialog_parameters = new WindowManager.LayoutParams();
            // The parameters are a copy of the dialog window's attributes, so changing width and
            // height here has no effect until setAttributes applies them after show().
            dialog_parameters.copyFrom(dialog.getWindow().getAttributes());
            dialog_parameters.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog_parameters.height = WindowManager.LayoutParams.MATCH_PARENT;

            WebView webView = dialog.findViewById(R.id.privacy_policy_webview);
            Button declineButton = dialog.findViewById(R.id.decline_button);
            Button acceptButton = dialog.findViewById(R.id.accept_button);
            ImageButton closeButton = dialog.findViewById(R.id.close_button);

            // Uses the cached copy of the page when there is one, otherwise the network. The page
            // loaded is a bundled asset.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl("file:///android_asset/privacy_policy.html");

            // Close and decline share one listener class, told apart by mode 0 and mode 1. Accept
            // uses DialogAction with mode 4 and the dialog.
            closeButton.setOnClickListener(new PrivacyDialogListener(this, dialog, 0));
            declineButton.setOnClickListener(new PrivacyDialogListener(this, dialog, 1));
            acceptButton.setOnClickListener(new DialogAction(4, dialog));
            dialog.show();

            dialog.getWindow().setAttributes(dialog_parameters);
        }

        ConsentInfo consentInformation;

        ConsentRequest params = new ConsentRequest(5);

        consentInformation = Services.getConsentInfo(this);
        // The request is asynchronous. The success callback receives this same consentInformation,
        // and failures go to the separate failure listener.
        consentInformation.requestUpdate(this, params, new ConsentCallback(this, 22, consentInformation),
                new ConsentFailureListener(20));

        // onPause calls helper.pause(), so this assignment must happen during onCreate.
        helper=new ActivityHelper(activity);

        LinearLayout adsBannerContainer = findViewById(R.id.adsContainer);
        Banner gsAdView = new Banner(this);
        adsBannerContainer.addView(gsAdView);

        // Uses the main looper, because it is created on the UI thread. The task runs after
        // onCreate returns.
        new Handler().postDelayed(new HomeTask(this, 0),1);
        // The tracking and package lookups run only when a_2.C(activity) returns true. A tracking
        // failure is swallowed so that it cannot stop the screen from starting.
        if (a_2.C(activity)){
            try {
                AppController.tracker.track(new HashMap());
            }catch(Exception ignored){

            }
            AppController appController = (AppController) getApplication();
            PackageManager pm = getPackageManager();
            try {
                int versionCode = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // A fresh, empty Bundle handed to the tools listener.
        Bundle bundle = new Bundle();
        getMenuInflater().inflate(R.menu.menu_home_bottom, menu);
        MenuItem share_laytools = menu.findItem(R.id.share_laytools);
        MenuItem share_showHideMixItems = menu.findItem(R.id.share_showHideMixItems);

        MenuItem menuItem8 = menu.findItem(R.id.share_us);
        MenuItem menuItem9 = menu.findItem(R.id.favorite);
        MenuItem menu_change_mode = menu.findItem(R.id.menu_change_mode);

        // Whether the tools item shows follows the "show_view_laytools1" preference, which
        // defaults to false. The mix-items item is always hidden. A failure here is ignored, so
        // the listeners below are still attached.
        try {
            share_laytools.setVisible(((SharedPreferences) prefs.preferences).getBoolean(
                   "show_view_laytools1",
                    false));
            share_showHideMixItems.setVisible(false);
        } catch (Exception ignored) {

        }


        /*set listeners*/
        menuItem8.setOnMenuItemClickListener(new HomeMenuListener(this, 0));
        menu_change_mode.setOnMenuItemClickListener(new HomeMenuListener(this, 1));
        menuItem9.setOnMenuItemClickListener(new HomeMenuListener(this, 2));
        share_laytools.setOnMenuItemClickListener(new ToolsMenuListener(this, bundle));
        share_showHideMixItems.setOnMenuItemClickListener(new MixItemsMenuListener());
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("HomeBottomActlog", " onPause");
        // Reads the static isActive flag shared by every instance, and pauses the helper created
        // in onCreate only while that flag is true.
        if(isActive) {
          helper.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("HomeBottomActlog", " onResume");
        isActive = true;
    }

    // Slide up animation
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                findViewById(R.id.rootFrame).getHeight(),
                0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    // Slide down animation
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                findViewById(R.id.rootFrame).getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    // Finds a required child view or fails with the missing view's resource name
    private static View requireView(View parent, int id) {
        // The lookup itself is delegated. A null result becomes a NullPointerException whose
        // message ends with the full resource name of the missing id.
        View view = com.bumptech.glide.c_2.h(parent, id);
        if (view == null) {
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
