/*
 * Acts as the app's Application object and as a process-wide holder reached through getInstance,
 * which returns null until onCreate has run. onCreate sets up, in order: Firebase, the
 * notification channel, the FCM token request, fonts through Calligraphy and ViewPump, StartApp
 * ads, OneSignal, analytics and the app component. Other classes send Volley requests through
 * addToRequestQueue and analytics events through the track and log methods. Each of those methods
 * does nothing while analytics is null or turned off in AppConfig.
 */
package com.lorbera.yementelphone.utils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import callbacks.AppCallback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lorbera.yementelphone.BuildConfig;
import com.lorbera.yementelphone.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OSEmailSubscriptionState;
import com.onesignal.OSPermissionState;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import config.AppConfig;

import di.AppComponent;
import di.ComponentFactory;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.List;

import helpers.ApiConfig;

import listeners.TokenCompleteListener;

public class AppController extends Application implements Application.ActivityLifecycleCallbacks {
	/**
	 * Built at the end of onCreate; it stays null if building threw.
	 */
	public static AppComponent appComponent;
	public RequestQueue requestQueue;
	public FirebaseAnalytics analytics;
	public static AppController sharedInstance;

	public int count;
	public long lastSyncTime = -1;
	public String lastSearch = "";
	public String lastQuery = "";
	/** The AdMob unit of the rewarded ad that earns coins (EditConcts). */
	public String rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
	/** The version the installed app has, and the one the app settings ask for (SyncDataWorker). */
	public int storedVersionCode = BuildConfig.VERSION_CODE;
	public int latestVersionCode;

	/**
	 * sharedInstance is set only in onCreate, so any caller that runs before that gets null.
	 */
	public static synchronized AppController getInstance() {
		return sharedInstance;
	}


	/**
	 * The queue is created on first use from the application context, so it outlives any activity,
	 * and every later request shares it.
	 */
	public final void addToRequestQueue(Request<?> request) {
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(getApplicationContext());

		requestQueue.add(request);
	}

	/**
	 * Creates the FirebaseAnalytics instance once, and later calls keep it. If analytics is off in
	 * AppConfig, analytics stays null and every tracking method does nothing.
	 */
	public final synchronized void initAnalytics() {
		if (this.analytics == null && AppConfig.analyticsEnabled)
			this.analytics = FirebaseAnalytics.getInstance(this);
	}

	/**
	 * Does nothing until initAnalytics has set analytics. Each value keeps only letters, digits
	 * and underscores, so "My Fav-1!" becomes "MyFav1". A null action or label throws here.
	 */
	public final void trackFavoriteEvent(String action, String label) {
		/**
		 * this log for tracking the favorite item that user like
		 */
		if (this.analytics != null && AppConfig.analyticsEnabled) {
			Bundle bundle = new Bundle();
			// "FAVORITES" contains only letters, so CATEGORY is always "FAVORITES". Every favorite
			// event is logged under the name "EVENT" with these three parameters.
			String CATEGORY = "FAVORITES".replaceAll("[^A-Za-z0-9_]", "");
			String ACTION = action.replaceAll("[^A-Za-z0-9_]", "");
			String LABEL = label.replaceAll("[^A-Za-z0-9_]", "");
			bundle.putString("category", CATEGORY);
			bundle.putString("action", ACTION);
			bundle.putString("label", LABEL);
			this.analytics.logEvent("EVENT", bundle);
		}
	}

	/** Same event as trackFavoriteEvent (action, label). */
	public final void trackEvent(String action, String label) {
		trackFavoriteEvent(action, label);
	}

	/**
	 * A third name for the same favorite event, under the same rules.
	 */
	public final void logEvent(String action, String label) {
		trackFavoriteEvent(action, label);
	}

	/** Logs a named event; nothing happens until initAnalytics has set analytics. */
	public final void logEvent(String name) {
		// The name is filtered like the favorite fields, so "open screen" is logged as
		// "openscreen". A null name throws.
		if (this.analytics != null && AppConfig.analyticsEnabled)
			this.analytics.logEvent(name.replaceAll("[^A-Za-z0-9_]", ""), null);
	}

	/** Logs a screen view with the screen's name. */
	public final void trackScreen(String screenName) {
		// screenName is passed unfiltered, as the standard screen_view parameter.
		if (this.analytics != null && AppConfig.analyticsEnabled) {
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
			this.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
		}
	}

	public final void trackScreenView(String screenName) {
		trackScreen(screenName);
	}

	/**
	 * Called once notifications may be shown: turns on FCM auto-init and asks for the token again.
	 */
	public static void setupNotifications() {
		// If onCreate has not yet set sharedInstance, this returns without touching Firebase.
		if (sharedInstance == null)
			return;
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(27));
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		/**
		 * initialize Firebase
		 */
		FirebaseApp.initializeApp(this);
		// ApiConfig receives the application before any of the set-up below.
		ApiConfig.init(this);

		/// Notification Channel

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The same string serves as both the channel id and its visible name. Below API 26
			// there are no channels, and this block is skipped.
			NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
					getString(R.string.default_notification_channel_id), NotificationManager.IMPORTANCE_HIGH);
			channel.enableVibration(true);
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(channel);
			}
		}

		/*
		 * initialize Firebase messaging Service
		 */
		FirebaseMessaging messaging;
		// Gets the FirebaseMessaging instance while holding the class lock, then requests the
		// current token. TokenCompleteListener receives the result.
		synchronized (FirebaseMessaging.class) {
			messaging = FirebaseMessaging.getInstance();
		}
		TokenCompleteListener completeListener = new TokenCompleteListener(27);
		messaging.getToken().addOnCompleteListener(completeListener);

		// This is set only after Firebase and the token request, so getInstance returns null
		// during those steps.
		sharedInstance = this;
		/**
		 * initialize Calligraphy
		 */
		List<CalligraphyInterceptor> interceptors = new ArrayList<>();
		// Views inflated through ViewPump use fonts/t2.ttf by default, unless a view names another
		// font through the fontPath attribute.
		CalligraphyConfig config = new CalligraphyConfig.Builder()
				.setDefaultFontPath("fonts/t2.ttf")
				.setFontAttrId(R.attr.fontPath)
				.build();
		interceptors.add(new CalligraphyInterceptor(config));
		ViewPump.Builder viewPump = ViewPump.builder();
		for (CalligraphyInterceptor interceptor : interceptors) viewPump.addInterceptor(interceptor);
		ViewPump.init(viewPump.build());



		// StartApp ads
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		// Turns off StartApp's splash ad right after init.
		StartAppAd.disableSplash();
        // OneSignal
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // The log level is set just before this call, so OneSignal.init itself is logged verbosely
        // to logcat with no on-screen alerts. AppCallback is bound to this instance.
        OneSignal.init(AppController.this, "", "YOUR_ONESIGNAL_APP_ID", new AppCallback(2,AppController.this));

        // The states read here are kept only in locals. A null state is reported through
        // OneSignal's own log.
        OSPermissionSubscriptionState deviceState = OneSignal.getPermissionSubscriptionState();
        if (deviceState == null) {
            OneSignal.onesignalLog(OneSignal.LOG_LEVEL.ERROR, "OneSignal.init has not been called. Could not get OSDeviceState");
        } else {
            OSSubscriptionState subscriptionState = deviceState.getSubscriptionStatus();
            OSPermissionState permissionState = deviceState.getPermissionStatus();
            OSEmailSubscriptionState emailState = deviceState.getEmailSubscriptionStatus();
        }

        /**
		 * initialize Analytics
		 */
		try {
			// Any exception is swallowed, which leaves analytics null and makes every tracking
			// call silent.
			initAnalytics();
		} catch (Exception e) {
		}
		/**
		 * initialize app component
		 */
		try {
			// A failure here is swallowed, and appComponent stays null.
			appComponent = ComponentFactory.builder().build();
		} catch (Exception ignored) {
		}

	}

	/**
	 * Every lifecycle callback below is empty.
	 */
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}

}
