/*
 * Main screen activity that hosts the bottom navigation, the ad banner frame, a fragment container
 * for overlay pages and a slide-up exit sheet. onCreate inflates and checks the layout, handles
 * notification and deep-link intents, asks for notification permission, shows the privacy dialog,
 * starts the ads manager and sends a one-time triggers request. Its static fields (window, action
 * bar, bottom navigation, fragment manager, preferences) are set in onCreate and then read by the
 * static helpers, so those helpers do nothing until an instance has been created. Back presses,
 * the up button and the dispatcher callback all go through handleBackNavigation, which closes the
 * sheet first, then pops fragments, then walks the nav graph, and finally opens the sheet.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;

import ads.AdsManager;

import base.BaseActivity;

import callbacks.EntertainmentBinding;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.startapp.sdk.adsbase.StartAppAd;

import data.AppInitializer;

import databinding.HomeBottomBinding;

import helpers.ApiConfig;
import helpers.AppPreferences;
import helpers.AppUtils;
import helpers.ButtonClickListener;
import helpers.LaunchState;

import home.BackStackListener;
import home.DefaultMenuClickListener;
import home.DialogClickListener;
import home.HomeTask;
import home.MenuClickListener;
import home.ToolsMenuClickListener;

import java.util.ArrayList;
import java.util.Objects;

import network.RequestCallback;

import overlay.OverlayFragment;
import overlay.OverlayPageFragment;

import tasks.UiTask;

/**
 * HomeBottom - النشاط الرئيسي للتطبيق والمسؤول عن الملاحة الرئيسية
 * 
 * الغرض الرئيسي:
 * هذا النشاط هو المركز الرئيسي للتطبيق، يدير الملاحة بين الأقسام المختلفة
 * مثل الرئيسية، المفضلة، والمزيد. يتعامل مع شريط التنقل السفلي و Bottom Sheet.
 * 
 * العلاقة بالاكتيفيتيس:
 * - يمكنه فتح ActivityContentDetail عند الضغط على محتوى
 * - يمكنه فتح ActivityAdDetail عند الضغط على إعلان
 * - يمكنه فتح ShowWebViewContentActivity لعرض محتوى خارجي
 * 
 * الوظائف الرئيسية:
 * 1. إدارة الملاحة بين الأقسام (الرئيسية، المفضلة، المزيد)
 * 2. عرض البانر الإعلاني والإعلانات البينية
 * 3. إدارة Bottom Sheet
 * 4. معالجة الإشعارات وفتح المحتوى
 * 5. عرض سياسة الخصوصية
 */
public class HomeBottom extends BaseActivity {

    /**
     * Static so that static helpers and other classes can reach it; it is reassigned in each
     * onCreate, so the most recently created instance wins.
     */
    public static ActionBar titleBar;
    /**
     * Assigned in onCreate from R.id.home_bottom_navigation and read by the static visibility and
     * animation helpers, each of which checks it for null first.
     */
    public static BottomNavigationView bottomNavigation;
    public static AppPreferences appPrefs;
    /**
     * Set in onCreate to this activity's support fragment manager; isOverlayShown and
     * updateNavigationState read the fragment currently in R.id.drawer_layout_container through
     * it.
     */
    public static FragmentManager fragmentManager;
    /**
     * Set to this instance in onCreate and passed as the context for preferences, the initializer,
     * the ads manager and the started activities.
     */
    public HomeBottom activity;

    /**
     * Tracks whether the exit sheet is open; setBottomSheetExpanded writes it and
     * handleBackNavigation reads it to decide between closing and opening the sheet.
     */
    public Boolean sheetExpanded = Boolean.FALSE;

    /**
     * The dimming layer shown behind the sheet; it is dereferenced without a null check in
     * setBottomSheetExpanded, so it must be assigned before the first back press.
     */
    public View panelView;
    /**
     * The view moved by slideUp and slideDown when the sheet opens or closes; like panelView, it
     * must be non-null before setBottomSheetExpanded runs.
     */
    public View slidingView;
    /**
     * Holds the R.id.home_ad_frame view, whose visibility follows the banner setting;
     * refreshAdBanner also falls back to it as the ad container.
     */
    public View overlayView;
    
    /**
     * Window of the latest created instance; setLightStatusBar and hideBottomNav get the activity
     * back through its context.
     */
    public static Window window;

    /**
     * Kept so onDestroy can dismiss the privacy dialog if it is still showing, which avoids
     * leaking its window.
     */
    private Dialog privacyDialog;

    // إدارة الإعلانات
    public AdsManager adsManager;

    // متغيرات Navigation Component
    public boolean pending = false;
    public View spareView;
    public HomeBottomBinding navHelper;
    /**
     * Read with a null check in both updateNavigationState and handleBackNavigation; while it is
     * null, both skip their destination-based logic.
     */
    public NavController navController;

    // Method للتحقق من حالة العروض
    public static boolean isOverlayShown() {
        // Before onCreate has run there is no fragment manager, so no overlay is reported.
        if (fragmentManager == null) return false;
        
        Fragment fragment = fragmentManager.findFragmentById(R.id.drawer_layout_container);
        // Only the fragment currently in the container counts: an overlay lower on the back stack,
        // behind another fragment, returns false.
        return fragment instanceof OverlayFragment || fragment instanceof OverlayPageFragment;
    }
    
    // Method لتعديل لون شريط الحالة
    public static void setLightStatusBar(boolean lightMode) {
        // The static window is set in onCreate. Before that, or when its context is not an
        // AppCompatActivity, nothing changes.
        if (window != null && window.getContext() instanceof AppCompatActivity) {
            // The context is an AppCompatActivity here because of the instanceof check above, so
            // the cast cannot fail.
            AppCompatActivity activity = (AppCompatActivity) window.getContext();
            AppUtils.applyStatusBarStyle(activity, lightMode);
        }
    }

    /**
     * عرض إعلان StartApp البيني عند بلوغ العداد الحد المطلوب، ثم تنفيذ الكود
     * @param activity النشاط الحالي
     * @param onAdDismissed الكود الذي سيتم تنفيذه بعد غلق الإعلان
     */
    public static void showInterstitialThen(AppCompatActivity activity, Runnable onAdDismissed) {
        // Uses the shared instance first and creates one only when it is missing and an activity
        // is available; onAdDismissed must not be null, because every path either runs it or hands
        // it to the ad callback.
        AdsManager ads = AdsManager.instance;
        if (ads == null && activity != null) {
            ads = AdsManager.getInstance(activity);
        }
        // Without an ads manager or an activity no ad can be shown, so the caller's action runs
        // right away.
        if (ads == null || activity == null) {
            onAdDismissed.run();
            return;
        }
        ads.refreshConfig(); // تحديث إعدادات الإعلانات
        if (!ads.config.interstitialEnabled) {
            onAdDismissed.run();
            return;
        }
        // تجاهل التأخير عند تجاوز القيود
        long minDelay = ads.config.ignoreLimits ? 0 : 5000;
        // Keeps a gap after the last interstitial. For example, with limits on and 3000 ms since
        // the last ad, 3000 < 5000, so the action runs without an ad; with ignoreLimits the gap is
        // 0 and this check never returns.
        if (System.currentTimeMillis() - ads.lastInterstitialTime < minDelay) {
            onAdDismissed.run();
            return;
        }
        // حد أدنى للإعلانات البينية: لا يقل عن كليكين
        int counter = ((SharedPreferences) ads.appPreferences.preferences).getInt("interstitial_counter", 1) + 1;
        int minInterstitialCount = 2; // الحد الأدنى
        // تجاهل الفاصل المحفوظ عند تجاوز القيود
        int thresholdToShow = ads.config.ignoreLimits ? minInterstitialCount : Math.max(minInterstitialCount, ads.config.interstitialInterval);
        // Below the threshold the new count is saved and the action continues at once; the ad is
        // only preloaded, so the later call that reaches the threshold is more likely to find it
        // ready.
        if (counter < thresholdToShow) {
            // حفظ العدد الجديد وإعادة تحميل الإعلان للمحاولة التالية
            AppPreferences.editor.putInt("interstitial_counter", counter);
            AppPreferences.editor.apply();
            // متابعة التطبيق فورًا مع إعادة تحميل الإعلان
            StartAppAd interstitial = ads.interstitialAd;
            if (interstitial == null || !interstitial.isReady()) {
                ads.loadInterstitial(activity);
            }
            onAdDismissed.run();
            return;
        }
        // عند الوصول للحد المطلوب، تحقق من جاهزية الإعلان
        StartAppAd interstitial = ads.interstitialAd;
        // A ready ad resets the counter to 0 and clears the manager's reference before showing, so
        // the same ad object is not shown twice; the dismissal action is passed to the show
        // callback instead of running here.
        if (interstitial != null && interstitial.isReady()) {
            // تصفير العداد فقط عند جاهزية الإعلان
            AppPreferences.editor.putInt("interstitial_counter", 0);
            AppPreferences.editor.apply();
            ads.interstitialAd = null;
            try {
                // If showAd returns false or throws, no ad appeared, so a new one is loaded and
                // the caller's action runs here so that the flow is not left waiting.
                if (!interstitial.showAd(new EntertainmentBinding(ads, activity, onAdDismissed, 19, false))) {
                    ads.loadInterstitial(activity);
                    onAdDismissed.run();
                }
            } catch (Throwable t) {
                Log.e("AdsManager", "Error displaying interstitial: " + t.getMessage(), t);
                ads.loadInterstitial(activity);
                onAdDismissed.run();
            }
        } else {
            // إذا لم يكن الإعلان جاهزًا، يبقى العداد عند الحد ليُعرض في المرة التالية
            AppPreferences.editor.putInt("interstitial_counter", thresholdToShow);
            AppPreferences.editor.apply();
            // إعادة تحميل الإعلان للمحاولة التالية
            ads.loadInterstitial(activity);
            onAdDismissed.run();
        }
    }

    // Method لإدارة ظهور/إخفاء شريط التنقل
    public static void updateBottomNavVisibility() {
        // Mirrors the overlay state: the bar is hidden while an overlay fragment sits on top of
        // the container and shown in every other case.
        if (isOverlayShown()) {
            // العروض مفتوحة - إخفاء شريط التنقل السفلي
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(android.view.View.GONE);
            }
        } else {
            // العروض مغلقة - إظهار شريط التنقل السفلي
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    // Method لإضافة تأثير حركي لأيقونة الناف
    public static void animateNavItem(int menuItemId) {
        // The menu item id also works as a view id inside the BottomNavigationView, which is how
        // the item's root view is found; missing views end the method quietly.
        if (bottomNavigation == null) return;
        // جذر عنصر الناف النشط
        View root = bottomNavigation.findViewById(menuItemId);
        if (root == null) return;
        // حاول إيجاد الأيقونة والنص بداخل العنصر
        View icon = root.findViewById(R.id.icon);
        View title = root.findViewById(R.id.title);
        // تحريك الأيقونة (zoom-in + bounce)
        if (icon != null) {
            // Cancelling first means a quick second tap restarts from the reset scale instead of
            // stacking onto an animation that is still running.
            icon.animate().cancel();
            icon.setScaleX(0.78f);
            icon.setScaleY(0.78f);
            // Grows from 78% to full size over 280 ms; an overshoot tension of 2.1 makes it pass
            // 1.0 briefly and settle back, which gives the bounce.
            icon.animate()
                     .scaleX(1f)
                     .scaleY(1f)
                     .setDuration(280)
                     .setInterpolator(new OvershootInterpolator(2.1f))
                     .start();
        }
        // تحريك النص بشكل خفيف
        if (title != null) {
            title.animate().cancel();
            title.setScaleX(0.6f);
            title.setAlpha(0.4f);
            // The label only stretches horizontally, from 60% width and 40% opacity to full over
            // 240 ms, with a softer overshoot of 1.3.
            title.animate()
                    .scaleX(1f)
                    .alpha(1f)
                    .setDuration(240)
                    .setInterpolator(new OvershootInterpolator(1.3f))
                    .start();
        }
    }

    // Method لإخفاء شريط التنقل عند فتح العروض
    public static void hideBottomNav() {
        // تعديل لون شريط الحالة عند فتح العروض
        setLightStatusBar(true);
        // Unlike updateBottomNavVisibility, this hides the bar without checking which fragment is
        // on top.
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(android.view.View.GONE);
        }
        
        // The extra task is posted to the main thread only when the static window belongs to this
        // activity type, not to another AppCompatActivity.
        if (window != null && window.getContext() instanceof HomeBottom) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new UiTask(1));
        }
    }
    
    // Method لإعداد شريط العنوان
    public static void setupTitleBar() {
        // Both statics come from onCreate, so calling this earlier passes nulls to
        // AppUtils.configureActionBar.
        AppUtils.configureActionBar(titleBar, window);
    }

    public final void setBottomSheetExpanded(boolean expand) {
        // The flag is written before any view work, so handleBackNavigation sees the new state
        // even if an animation call below throws.
        sheetExpanded = expand;

        // Opening shows the dim layer before sliding the sheet up, and closing slides the sheet
        // down before hiding it, so the layer covers the screen for as long as the sheet is up.
        if (sheetExpanded) {
            // إظهار طبقة التمويه
            panelView.setVisibility(View.VISIBLE);
            // إظهار الصفحة
            slideUp(slidingView);
            // تغيير لون الأدوات السفلية وشريط الحالة
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.navBarExpanded));
            // These two window colour calls run on every API level, while the collapse colours
            // below are applied only on Android O and above.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarExpanded));
        } else {
            // انزال الصفحة
            slideDown(slidingView);
            // إخفاء طبقة التمويه
            panelView.setVisibility(View.GONE);
           // إعادة لون الأدوات السفلية وشريط الحالة
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.navBarCollapsed));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.health_good));
                // setSystemUiVisibility replaces all the decor view's flags with just the light
                // navigation bar flag, so any other system UI flags are cleared on collapse.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            // A value of 1 is View.LAYOUT_DIRECTION_RTL, so the decor view is set to right-to-left
            // each time the sheet closes.
            getWindow().getDecorView().setLayoutDirection(1);
        }
    }

    public final void updateNavigationState() {
        // كود تحديث حالة التنقل
        var fragment = (fragmentManager != null) ? 
            fragmentManager.findFragmentById(R.id.drawer_layout_container) : null;
        // Same check as isOverlayShown, done inline on the same container.
        boolean overlayShown = fragment instanceof OverlayFragment || fragment instanceof OverlayPageFragment;
        
        if (overlayShown) {
            // إخفاء شريط التنقل والإعلان عند فتح العروض
            hideBottomNav();
        } else {
            // تحديث عنوان شريط العنوان بشكل افتراضي
            if (titleBar != null) {
                // The home title is reset first; screens that need another title have to set it
                // after this method runs.
                titleBar.setTitle(getString(R.string.title_home));
            }
            
            // استخدام NavController لمعرفة الصفحة الحالية
            if (navController != null && navController.getCurrentDestination() != null) {
                // Only the three bottom-navigation tabs count as main pages; any other
                // destination, such as the about page, hides the bar and uses a light status bar.
                int currentDestId = navController.getCurrentDestination().getId();
                
                // تحديد ما إذا كانت ضمن الصفحات الرئيسية (main pages)
                boolean isMainPage = (
                    currentDestId == R.id.menu_recent_update || // الصفحة الرئيسية
                    currentDestId == R.id.menu_favorite ||      // المفضلة
                    currentDestId == R.id.menu_moretab          // المزيد
                );
                
                // تعديل لون شريط الحالة حسب نوع الصفحة
                setLightStatusBar(!isMainPage);
                
                if (isMainPage) {
                    // إظهار شريط التنقل والإعلان في الصفحات الرئيسية
                    updateBottomNavVisibility();
                    // Called only on main pages, so the banner frame is left as it is on other
                    // destinations.
                    updateAdBannerVisibility(currentDestId);
                } else {
                    // الخروج من الصفحات الرئيسية يعني إخفاء شريط التنقل
                    if (bottomNavigation != null) {
                        bottomNavigation.setVisibility(android.view.View.GONE);
                    }
                }
            } else {
                // عند عدم وجود NavController أو الصفحة الحالية
                setLightStatusBar(false);
                // Without a nav controller or a current destination, the bar follows the overlay
                // state alone and the banner is not touched.
                updateBottomNavVisibility();
            }
        }
    }

    public final void updateAdBannerVisibility(int currentNavId) {
        // The overlay view is assigned in onCreate and the ads manager is created later in
        // onCreate, so an early call does nothing.
        if (adsManager == null || overlayView == null) {
            return;
        }

        // The more tab never shows the banner frame, whatever the banner setting is.
        if (currentNavId == R.id.menu_moretab) {
            adsManager.getClass();
            overlayView.setVisibility(android.view.View.GONE);
            return;
        }

        // عرض الإعلان في الصفحات الرئيسية عند تفعيل البانر
        if (adsManager.getSettings().bannerEnabled) {
            overlayView.setVisibility(android.view.View.VISIBLE);
            adsManager.getClass();
        } else {
            overlayView.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Sends the legacy back path to the same logic as the dispatcher callback registered in
     * onCreate, so the result does not depend on which path the system uses.
     */
    @Override
    public final void onBackPressed() {
        handleBackNavigation();
    }

    /**
     * نقطة البداية الرئيسية للأكتيفيتي
     * 
     * الغرض:
     * - إعداد واجهة المستخدم الرئيسية
     * - معالجة الإشعارات والروابط الخارجية
     * - إدارة الأذونات
     * - إعداد شريط التنقل والملاحة
     * 
     * العلاقة بالاكتيفيتيس:
     * - يمكنه فتح ActivityContentDetail عند الضغط على محتوى
     * - يمكنه فتح ActivityAdDetail عند الضغط على إعلان
     * - يمكنه فتح ShowWebViewContentActivity لعرض محتوى خارجي
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is inflated manually with no parent, then checked view by view; the first
        // required id that is missing ends onCreate with a NullPointerException naming that
        // resource.
        super.onCreate(savedInstanceState);

        // التحقق من وجود العناصر المطلوبة في التخطيط كما يفعل الـ View Binding
        View root = getLayoutInflater().inflate(R.layout.activity_home_bottom, null, false);
        int missingId;
        ConstraintLayout rootLayout = null;
        BottomNavigationView navigationView = null;
        // The root is cast to ConstraintLayout only after the app bar is found; each missing id
        // leaves navigationView null, and that triggers the single throw below.
        if (root.findViewById(R.id.home_app_bar) == null) {
            missingId = R.id.home_app_bar;
        } else {
            rootLayout = (ConstraintLayout) root;
            if (root.findViewById(R.id.home_ad_frame) == null) {
                missingId = R.id.home_ad_frame;
            } else if (root.findViewById(R.id.drawer_layout_container) == null) {
                missingId = R.id.drawer_layout_container;
            } else {
                View sheetView = root.findViewById(R.id.home_sheet);
                if (sheetView == null) {
                    missingId = R.id.home_sheet;
                } else {
                    // Each required child of the sheet is checked in turn, and a missing one
                    // throws right away with the sheet child's resource name.
                    int missingSheetId;
                    if (sheetView.findViewById(R.id.sheet_btn_exit) == null) {
                        missingSheetId = R.id.sheet_btn_exit;
                    } else if (sheetView.findViewById(R.id.sheet_btn_rate) == null) {
                        missingSheetId = R.id.sheet_btn_rate;
                    } else if (sheetView.findViewById(R.id.sheet_btn_share) == null) {
                        missingSheetId = R.id.sheet_btn_share;
                    } else if (sheetView.findViewById(R.id.sheet_btn_stay) == null) {
                        missingSheetId = R.id.sheet_btn_stay;
                    } else if (sheetView.findViewById(R.id.sheet_card) == null) {
                        missingSheetId = R.id.sheet_card;
                    } else if (sheetView.findViewById(R.id.sheet_buttons) == null) {
                        missingSheetId = R.id.sheet_buttons;
                    } else {
                        missingSheetId = 0;
                    }
                    if (missingSheetId != 0) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(sheetView.getResources().getResourceName(missingSheetId)));
                    }
                    // missingId is set to the navigation id in advance, so when that view is
                    // absent the throw below names it.
                    navigationView = root.findViewById(R.id.home_bottom_navigation);
                    missingId = R.id.home_bottom_navigation;
                }
            }
        }
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        HomeBottomBinding binding = new HomeBottomBinding();
        binding.bottomNavigation = navigationView;
        navHelper = binding;
        // The checked root becomes the content view, so the findViewById calls later in onCreate
        // resolve against it.
        setContentView(rootLayout);
        activity = HomeBottom.this;

        // تهيئة البيانات الأساسية
        new AppInitializer(activity);

        // فتح المحتوى أو الرابط القادم من الإشعار
        Intent notificationIntent = getIntent();
        AppInitializer contentSource = new AppInitializer(activity);
        // A positive content_id takes priority over a link, and the savedInstanceState check keeps
        // a recreated activity, for example after rotation, from opening the same item again.
        long notificationContentId = notificationIntent.getLongExtra("content_id", 0L);
        String notificationTitle = notificationIntent.getStringExtra("title");
        String notificationLink = notificationIntent.getStringExtra("link");
        Log.d("NotificationData", "notificationOpenHandler content_id=" + notificationContentId);
        if (savedInstanceState == null && notificationContentId > 0L) {
            // Looks for the item through the initializer first and opens it directly; if it is not
            // found, the id is passed as a string to the detail screen.
            ContentEntity entity = contentSource.findContentById(notificationContentId);
            if (entity != null) {
                AppUtils.openContent(activity, entity);
            } else {
                Intent detailIntent = new Intent(activity, ActivityContentDetail.class);
                detailIntent.putExtra("content_id", String.valueOf(notificationContentId));
                activity.startActivity(detailIntent);
            }
        } else if (savedInstanceState == null && notificationLink != null && !notificationLink.trim().isEmpty()) {
            // Links that contain either marker open in an outside app through ACTION_VIEW; every
            // other non-blank link opens in the in-app web view with the notification title.
            if (!notificationLink.contains("play.google.com") && !notificationLink.contains("?target=external")) {
                // عرض الرابط داخل التطبيق
                Intent webIntent = new Intent(activity, ShowWebViewContentActivity.class);
                webIntent.putExtra("title", notificationTitle);
                webIntent.putExtra("content_url", notificationLink);
                activity.startActivity(webIntent);
            } else {
                // فتح الرابط خارج التطبيق
                Uri uri = Uri.parse(notificationLink);
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
        }
        
        // طلب إذن الإشعارات على Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request code 4401 is matched in onRequestPermissionsResult, which sets up
                // notifications once the dialog closes.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 4401);
            } else {
                AppController.setupNotifications();
            }
        } else {
            AppController.setupNotifications();
        }

        // إعداد وضع التطبيق
        AppUtils.applyAppMode(this, false);

        // إعداد العناصر الأساسية
        titleBar  = getSupportActionBar();
        // These statics are assigned only here, after the notification handling above, so the
        // static helpers become usable from this point on.
        window = getWindow();
        AppUtils.attachActionBar(this, titleBar);
        
        // العنوان الافتراضي لشريط العنوان
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_home));
        }

        overlayView = findViewById(R.id.home_ad_frame);
        FragmentContainerView fragmentContainer = findViewById(R.id.drawer_layout_container);

        appPrefs = new AppPreferences(activity);
        FragmentManager fm = getSupportFragmentManager();
        fragmentManager =fm;
        fm.getFragmentFactory();
        new ArrayList();

        bottomNavigation = findViewById(R.id.home_bottom_navigation);
        Looper mainLooper = Looper.getMainLooper();
        
        // تهيئة واجهة المستخدم
        final Handler uiHandler = new Handler(mainLooper);
        // Work is posted to the main looper rather than run inline, so it runs after onCreate
        // returns.
        uiHandler.post(new HomeTask(this, 0));


        // تسجيل مستمع زر الرجوع
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackNavigation();
            }
        });

        // إعداد مراقب تغييرات مكدس الفراجمنتات
        if (fragmentManager != null) {
            BackStackListener mPosChangeListener = new BackStackListener(this);
            fragmentManager.addOnBackStackChangedListener(mPosChangeListener);
        }

        // Shown while the stored flag is true, which is also the default, so a fresh install sees
        // the dialog; the flag is read here but never written in this class.
        if (((SharedPreferences) appPrefs.preferences).getBoolean("ShowPrivacy16", true)) {
            Dialog dialog2 = new Dialog(this);
            privacyDialog = dialog2;
            // التخلص من عنوان مربع الحوار.
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.dialog_privacy);
            dialog2.setCancelable(true);
            android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
            Window window2 = dialog2.getWindow();
            Objects.requireNonNull(window2);
            lp.copyFrom(window2.getAttributes());
            // -1 is MATCH_PARENT, so the dialog fills the screen; the attributes are copied from
            // the dialog window and applied only after show().
            lp.width = -1;
            lp.height = -1;

            android.webkit.WebView webView = (android.webkit.WebView) dialog2.findViewById(R.id.webView);
            Button button = dialog2.findViewById(R.id.btnRate);
            Button button2 = dialog2.findViewById(R.id.btnDontKnowAbout);
            ImageButton closeButton = dialog2.findViewById(R.id.ibClose);

            // تحميل سياسة الخصوصية دائماً من الأصول المحلية
            webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.setWebViewClient(new android.webkit.WebViewClient());
                webView.loadUrl("file:///android_asset/privacy_policy.html");

            closeButton.setOnClickListener(new DialogClickListener(this, dialog2, 0));
            button2.setOnClickListener(new ButtonClickListener(dialog2, 5));
            button.setOnClickListener(new DialogClickListener(this, dialog2, 1));
            dialog2.show();
            dialog2.getWindow().setAttributes(lp);
        }

        // تهيئة مدير الإعلانات
        if (adsManager == null) {
            adsManager = AdsManager.getInstance(activity);
        }
        adsManager.initialize(new HomeTask(this,1));

        adsManager = AdsManager.getInstance(activity);
        // The one-millisecond delay puts the task after the current main-thread work instead of
        // running it inline.
        new Handler().postDelayed(new HomeTask(this, 3), 1L); // تأجيل 1ms فقط

        
        Intent intent = getIntent();
        if (intent != null) {
            // The favorites action selects that tab directly and skips deep-link handling for the
            // same intent.
            if ("com.pelvavo.khadamatal.OPEN_FAVORITES".equals(intent.getAction())) {
                // فتح مباشر لصفحة المفضلة
                if (bottomNavigation != null) {
                    bottomNavigation.setSelectedItemId(R.id.menu_favorite);
                }
            } else if (savedInstanceState == null && intent.getData() != null) {
                Uri data = intent.getData();
                // A deep link needs the expected host, a path and an id query parameter; the path
                // prefix then picks between content detail and ad detail, and any other path is
                // ignored.
                if ("links.example".equals(data.getHost()) && data.getPath() != null) {
                    String contentId = data.getQueryParameter("id");
                    if (contentId != null) {
                        if (data.getPath().startsWith("/share/content")) {
                            // فتح تفاصيل المحتوى
                            Intent detailIntent = new Intent(HomeBottom.this, ActivityContentDetail.class);
                            detailIntent.putExtra("content_id", contentId);
                            startActivity(detailIntent);
                        } else if (data.getPath().startsWith("/share/ad")) {
                            // فتح تفاصيل الإعلان
                            Intent adIntent = new Intent(HomeBottom.this, ActivityAdDetail.class);
                            adIntent.putExtra("content_id", contentId);
                            startActivity(adIntent);
                        }
                    }
                }
            }
        }
        
        // تحميل المشغلات مرة واحدة عند الإطلاق
        if (AppUtils.isOnline(HomeBottom.this)) {
            // The static flag is set before the request is queued, so only one triggers request
            // goes out for each process, even when onCreate runs again.
            if (!LaunchState.triggersRequested) {
                try {
                    if (AppController.getInstance() != null) {
                        LaunchState.triggersRequested = true;
                        String baseUrl = ApiConfig.baseUrl;
                        String url = ApiConfig.triggersUrl + "?api_key=YOUR_API_KEY&app_id=YOUR_APP_ID";
                        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
                            com.android.volley.Request.Method.GET,
                            url,
                            new RequestCallback(3),
                            new RequestCallback(4)
                        );
                        request.setShouldCache(false);
                        // Each attempt times out after 8000 ms, with at most one retry and a
                        // backoff multiplier of 1.0, so the timeout does not grow between
                        // attempts.
                        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(8000, 1, 1.0f));
                        AppController.getInstance().addToRequestQueue(request);
                    }
                } catch (Exception ignored) { LaunchState.triggersRequested = false; }
            }
            int storedVersionCode = ((AppController) getApplication()).storedVersionCode;
            PackageManager packageManager = getPackageManager();
            try {
                int versionCode = packageManager.getPackageInfo(getPackageName(), 1).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Bundle bundle = new Bundle();
        getMenuInflater().inflate(R.menu.menu_home_bottom, menu);
        MenuItem toolsItem = menu.findItem(R.id.action_tools);
        MenuItem hiddenItem = menu.findItem(R.id.action_hidden);
        MenuItem optionItem = menu.findItem(R.id.action_option);
        MenuItem extraItem = menu.findItem(R.id.action_extra);
        MenuItem moreItem = menu.findItem(R.id.action_more);
        try {
            // The tools item appears only when its stored preference is true; the hidden item is
            // always turned off. If either call throws, the items keep the visibility set in the
            // menu resource.
            toolsItem.setVisible(((SharedPreferences) appPrefs.preferences).getBoolean("show_view_laytools1", false));
            hiddenItem.setVisible(false);
        } catch (Exception e) {
            // يبقى ظهور العناصر كما هو في القائمة
        }
        // Three of the items share MenuClickListener and are told apart only by the integer passed
        // in.
        optionItem.setOnMenuItemClickListener(new MenuClickListener(this, 1));
        moreItem.setOnMenuItemClickListener(new MenuClickListener(this, 2));
        extraItem.setOnMenuItemClickListener(new MenuClickListener(this, 0));
        toolsItem.setOnMenuItemClickListener(new ToolsMenuClickListener(this, bundle));
        hiddenItem.setOnMenuItemClickListener(new DefaultMenuClickListener());
        return true;
    }

    @Override
    public final void onDestroy() {
        // Dismissing the dialog before the activity is destroyed avoids a leaked window.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        if (adsManager != null) {
            adsManager.getClass();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adsManager != null) {
            adsManager.getClass();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Notifications are set up whether or not the permission was granted, once the request
        // started in onCreate comes back.
        if (requestCode == 4401) {
            AppController.setupNotifications();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adsManager != null) {
            // Settings are refreshed on each resume, so a change to the banner setting takes
            // effect when the user returns, and an interstitial is preloaded for the next
            // showInterstitialThen call.
            adsManager.refreshConfig();
            adsManager.getClass();
            refreshAdBanner();
            adsManager.loadInterstitial(activity);
        }
    }


    // إظهار الصفحة
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);

        // Starts one full activity height below the final position and moves up to it in 300 ms;
        // fillAfter keeps the view at the end position after the animation.
        TranslateAnimation animate = new TranslateAnimation(0, 0, findViewById(R.id.activity_home).getHeight(), 0);
        animate.setDuration(300);
        animate.setFillAfter(true);

        view.startAnimation(animate);
    }
    // انزال الصفحة
    public void slideDown(View view) {
        // Only the drawing is moved down by fillAfter; the view's visibility stays as it was, and
        // its layout position does not change.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, findViewById(R.id.activity_home).getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }



    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true reports the up event as handled even when handleBackNavigation changed
        // nothing.
        handleBackNavigation();
        return true;
    }
    
    // Method لتحديث ظهور الإعلان
    public final void refreshAdBanner() {
        if (adsManager == null) return;
        
        // Uses R.id.ad_banner when the layout has it and otherwise the banner frame; with neither
        // there is nothing to fill, so the method returns.
        android.view.ViewGroup adContainer = (android.view.ViewGroup) findViewById(R.id.ad_banner);
        if (adContainer == null && overlayView instanceof android.view.ViewGroup) {
            adContainer = (android.view.ViewGroup) overlayView;
        }
        
        if (adContainer == null) return;
        
        // تحديث إعدادات الإعلانات
        adsManager.refreshConfig();
        
        // عرض البانر أو إخفاؤه حسب الإعدادات
        if (adsManager.getSettings().bannerEnabled) {
            if (overlayView != null) {
                overlayView.setVisibility(android.view.View.VISIBLE);
            }
            adsManager.showBanner(activity, adContainer);
        } else {
            if (overlayView != null) {
                overlayView.setVisibility(android.view.View.GONE);
            }
            adContainer.setVisibility(android.view.View.GONE);
        }
    }
    
    /**
     * معالجة الضغط على زر الرجوع
     * 
     * الغرض:
     * - إدارة الرجوع بين الأقسام المختلفة
     * - إغلاق Bottom Sheet عند الرجوع
     * - العودة للصفحة الرئيسية
     */
    public final void handleBackNavigation() {
        try {
            // حالة غلق البوتون شيت
            if (sheetExpanded) {
                setBottomSheetExpanded(false);
                return;
            }

            // الأولوية: السماح لمدير الفراجمنتات بمعالجة الرجوع
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                // After the state is saved, popping the back stack would throw
                // IllegalStateException, so the work is posted instead of popping here.
                if (fragmentManager.isStateSaved()) {
                    new Handler(Looper.getMainLooper()).post(new HomeTask(this, 4));
                } else {
                    FragmentManager manager = fragmentManager;
                    // The pop is asynchronous, so the follow-up task is posted to run after the
                    // fragment change.
                    manager.popBackStack();
                    new Handler(Looper.getMainLooper()).post(new HomeTask(this, 5));
                }
                return;
            }

            // فقط عندما لا يوجد أي فراجمنت في المكدس، ننفذ سياسة الرجوع الأصلية
            if (navController != null && navController.getCurrentDestination() != null) {
                int curr = navController.getCurrentDestination().getId();
                // From the about page the method first tries navigateUp; if that fails, it goes on
                // to the home-tab logic below.
                if (curr == R.id.menu_about && navController.navigateUp()) {
                    return;
                }
                if (curr != R.id.menu_recent_update) {
                    // Pops back to an existing home entry when there is one; otherwise navigates
                    // to home. For example, on the favorites tab with no home entry on the stack,
                    // pop returns false and navigate is used.
                    boolean nav = navController.popBackStack(R.id.menu_recent_update, false);
                    if (nav) {
                        return;
                    }
                    navController.navigate(R.id.menu_recent_update, null);
                    return;
                }
            }
            // في الحالة الافتراضية (نحن على الصفحة الرئيسية): فتح البوتون شيت
            if (!sheetExpanded) {
                // Back on the home tab opens the sheet instead of leaving the activity.
                setBottomSheetExpanded(true);
                return;
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failing back press leaves the screen as
            // it was instead of crashing.
            Log.e("FragmentError", "Error in handleBackNavigation(): " + e.getMessage(), e);
        }
    }

}
