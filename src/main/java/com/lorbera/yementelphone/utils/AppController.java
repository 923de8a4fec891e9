package com.lorbera.yementelphone.utils;

import C0.B_2;

import P2.V0_2;

import Q3.d_2;

import U2.i_2;
import U2.j_2;
import U2.m_2;
import U2.p_2;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import callbacks.AppCallback;

import com.lorbera.yementelphone.R;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.F0_2;
import com.onesignal.H0_2;
import com.onesignal.OSSubscriptionState;
import com.onesignal.W_2;
import com.onesignal.d1_2;
import com.onesignal.l_2;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.internal.M_2;

import config.AppConfig;

import di.AppComponent;
import di.ComponentFactory;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import listeners.TokenCompleteListener;

import network.HttpQueue;
import network.HttpRequest;
import network.QueueFactory;

/**
 * The single Application object. sharedInstance is only set partway through onCreate.
 */
public class AppController extends Application implements Application.ActivityLifecycleCallbacks {
	public static AppComponent appComponent;
	public HttpQueue requestQueue;
	public FirebaseAnalytics analytics;
	public static AppController sharedInstance;

	public int count;
	public long lastSyncTime = -1;
	public String lastSearch = "";
	public String lastQuery = "";

	/**
	 * Returns null until onCreate reaches the sharedInstance assignment, which comes after the
	 * Firebase setup.
	 */
	public static synchronized AppController getInstance() {
		return sharedInstance;
	}


	/**
	 * The queue is created on first use from the application context, so it does not hold on to
	 * any Activity.
	 */
	public final void addToRequestQueue(HttpRequest request) {
		if (requestQueue == null)
			requestQueue = QueueFactory.newQueue(getApplicationContext());

		requestQueue.add(request);
	}

	/**
	 * The null check makes repeated calls create at most one analytics instance. Nothing happens
	 * while AppConfig.analyticsEnabled is false.
	 */
	public final synchronized void initAnalytics() {
		if (this.analytics == null && AppConfig.analyticsEnabled)
			this.analytics = FirebaseAnalytics.getInstance(this);
	}

	/**
	 * Does nothing until initAnalytics has set analytics. Each value keeps only letters, digits
	 * and underscores, so "My Fav-1!" becomes "MyFav1". A null str or str2 throws here.
	 */
	public final void trackFavoriteEvent(String str, String str2) {
		/**
		 * this log for tracking the favorite item that user like
		 */
		if (this.analytics != null && AppConfig.analyticsEnabled) {
			Bundle bundle = new Bundle();
			String CATEGORY = "FAVORITES".replaceAll("[^A-Za-z0-9_]", "");
			String ACTION = str.replaceAll("[^A-Za-z0-9_]", "");
			String LABEL = str2.replaceAll("[^A-Za-z0-9_]", "");
			bundle.putString("category", CATEGORY);
			bundle.putString("action", ACTION);
			bundle.putString("label", LABEL);
			this.analytics.a.d(new s0_2(this.analytics.a, null, "EVENT", bundle, false));
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		/**
		 * initialize Firebase
		 */
		FirebaseApp.initializeApp(this);

		/// Notification Channel

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Notification channels exist only from API 26 (O). On older versions this block is
			// skipped.
			NotificationChannel channel = M_2.q(getString(R.string.default_web_client_id));
			M_2.h(channel);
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
		d_2 messagingStore = FirebaseMessaging.k;
		FirebaseMessaging messaging;
		// getInstance is called while holding the FirebaseMessaging class lock.
		synchronized (FirebaseMessaging.class) {
			messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
		}
		i_2 taskSource = new i_2();
		B_2 tokenRunnable = new B_2(messaging, 4, taskSource);
		messaging.f.execute(tokenRunnable);
		p_2 task = taskSource.a;
		TokenCompleteListener completeListener = new TokenCompleteListener(27);
		V0_2 mainExecutor = j_2.a;
		m_2 queuedListener = new m_2(mainExecutor, completeListener);
		task.b.j(queuedListener);
		task.o();

		// Any code that calls AppController.getInstance() before this line gets null.
		sharedInstance = this;
		/**
		 * initialize Calligraphy
		 */
		List<CalligraphyInterceptor> interceptors = new ArrayList<>();
		// The default font path is looked up in assets, so fonts/t2.ttf must exist there.
		CalligraphyConfig config = new CalligraphyConfig.Builder()
				.setDefaultFontPath("fonts/t2.ttf")
				.setFontAttrId(R.attr.fontPath)
				.build();
		interceptors.add(new CalligraphyInterceptor(config));
		Object viewPump = R5.d_2.a;
		B6.m_2.m0(B6.m_2.h0((Collection) B6.m_2.l0(interceptors), new P2.B_2(27)));



		// StartApp ads
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.disableSplash();
        // OneSignal
        d1_2.g();
        d1_2.g0 = 7;
        d1_2.f0 = 1;

        d1_2.B(AppController.this);
        d1_2.P("YOUR_ONESIGNAL_APP_ID");

        Context oneSignalContext = d1_2.b;
        if (oneSignalContext == null) {
            l_2.f("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
        } else {
            OSSubscriptionState subscriptionState = d1_2.o(oneSignalContext);
            F0_2 permissionState = d1_2.m(d1_2.b);
            W_2 emailState = d1_2.l(d1_2.b);
            H0_2 smsState = d1_2.n(d1_2.b);
        }

        d1_2.k = new AppCallback(2,AppController.this);
        if (d1_2.l)
            d1_2.i();
        d1_2.S();

        /**
		 * initialize Analytics
		 */
		try {
			initAnalytics();
		} catch (Exception e) {
		}
		/**
		 * initialize app component
		 */
		try {
			// If building fails, the static appComponent stays null for the rest of the process.
			appComponent = ComponentFactory.builder().build();
		} catch (Exception ignored) {
		}

	}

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
