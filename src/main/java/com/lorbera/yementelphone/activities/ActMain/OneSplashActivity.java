/*
 * Shows the splash. onCreate loads the animations, enqueues a unique data-sync work request,
 * starts the logo animation, then branches on a first-launch preference. On a first launch it runs
 * a DataLoaderTask with a progress dialog and staged step tasks posted at 1 s, 3 s, 6 s and 7 s.
 * On later launches it either observes the sync status or calls checkAppVersion directly.
 * onAnimationEnd chains the title, subtitle and progress bar after the logo. checkAppVersion
 * either shows a mandatory update dialog or clears the first-launch flag and opens HomeBottom. The
 * static instance and prefsHelper are shared with the helper tasks.
 */
package com.lorbera.yementelphone.activities.ActMain;

import actions.SplashAnimatorListener;
import actions.SplashLoadCallback;

import alertdialog.AlertParams;

import alerts.AlertBuilder;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.task.SyncDataWorker;
import com.lorbera.yementelphone.utils.AppController;

import core.AppPrefs;
import core.WorkRequestBuilder;

import database.ContentDao;

import handlers.SplashObserver;
import handlers.UpdateDialogListener;

import loader.DataLoaderTask;
import loader.LoaderStepTask;

import platform.Services;
import platform.WorkRequest;

import steps.FinalStepTask;

public class OneSplashActivity extends BaseActivity implements Animation.AnimationListener {
    /**
     * Static, assigned in onCreate and read again when the first-launch flag is checked.
     */
    public static AppPrefs prefsHelper;

    // In milliseconds
    public final int splashDelay = 6000;

    /**
     * Static animations reloaded by each onCreate. onAnimationEnd compares by identity against
     * logoAnim.
     */
    public static Animation fadeInAnim;
    public static Animation logoAnim;
    public static Animation titleAnim;
    public static Animation subtitleAnim;
    public static Animation fadeAnim;
    public static Animation zoomAnim;
    public static Animation slideAnim;
    public ImageView logoView;
    public TextView titleView;
    public TextView subtitleView;
    public ProgressBar progressBar;

    /**
     * Static handle to the live splash, used as the context for the loader, the dialog and the
     * work scheduler. onDestroy clears it only while it still points at this activity, so a
     * closing older instance does not clear a newer one.
     */
    public static OneSplashActivity instance;
    /**
     * Both start at 1. If the package lookup fails, appVersionCode keeps its previous value.
     */
    public int settingVersionCode = 1, appVersionCode = 1;
    public WorkRequest syncWork;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_splash);
        instance = this;
        prefsHelper = new AppPrefs(this);
        ContentDao dbHelper = new ContentDao(instance);
        fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_slow);
        logoAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logo_in);
        zoomAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        slideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        titleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_top);
        subtitleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_bottom);
        logoView = findViewById(R.id.logoImageView);
        titleView = findViewById(R.id.titleTextView);
        subtitleView = findViewById(R.id.subtitleTextView);
        ImageView imageView1 = findViewById(R.id.imageView1);
        ImageView imageView2 = findViewById(R.id.imageView2);
        ImageView imageView3 = findViewById(R.id.imageView3);
        progressBar = findViewById(R.id.progressBar);

        // All three animations report to this activity, but only the end of logoAnim triggers any
        // action.
        logoAnim.setAnimationListener(this);
        titleAnim.setAnimationListener(this);
        zoomAnim.setAnimationListener(this);

        // Schedule the data sync work
        WorkRequest work = new WorkRequestBuilder(SyncDataWorker.class).build();
        // Enqueued as unique work named "DataSync" on every onCreate, and the request is kept in
        // syncWork.
        Services.getWorkScheduler(this).enqueueUniqueWork("DataSync", work);
        syncWork = work;


        logoView.setVisibility(View.VISIBLE);
        logoView.startAnimation(logoAnim);
        // Defaults to true and is cleared only when checkAppVersion goes on to the home screen.
        // Until then, every launch takes the loader path.
        boolean isFirstLaunch = ((SharedPreferences) OneSplashActivity.prefsHelper.preferences)
                .getBoolean("IsFirstTimeLaunch16315", true);
        if(isFirstLaunch) {
            SplashLoadCallback handler = new SplashLoadCallback(28, this);

            DataLoaderTask loadCategories = new DataLoaderTask();
            loadCategories.activity = OneSplashActivity.instance;
            loadCategories.callback = handler;

            // Create progress dialog
            ProgressDialog dialog = new ProgressDialog(OneSplashActivity.instance);
            loadCategories.dialog = dialog;
            // Timeline from now: step 0 at 1000 ms, step 1 at 3000 ms, step 2 at 6000 ms, and the
            // final step at 7000 ms.
            new Handler().postDelayed(new LoaderStepTask(loadCategories, 0), 1000);
            new Handler().postDelayed(new LoaderStepTask(loadCategories, 1), 3000);
            new Handler().postDelayed(new LoaderStepTask(loadCategories, 2), splashDelay);
            new Handler().postDelayed(new FinalStepTask(25, loadCategories), splashDelay + 1000);

            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            // Execute call loader
            loadCategories.execute();
            // Only when a_2.C returns true does this activity observe the sync status, using
            // SplashObserver mode 1. Because the activity is the lifecycle owner, observation
            // follows its lifecycle.
            if (a_2.C(OneSplashActivity.instance)) {
                Services.getWorkScheduler(OneSplashActivity.instance).getSyncStatus()
                        .observe(OneSplashActivity.this, new SplashObserver(this, 1));
            }
        }else{
            // On later launches, a true a_2.C result leads to observing the sync status with
            // SplashObserver mode 0. Otherwise checkAppVersion runs at once.
            if (a_2.C(OneSplashActivity.instance)){
                if (a_2.C(OneSplashActivity.instance)) {
                    Services.getWorkScheduler(OneSplashActivity.instance).getSyncStatus()
                            .observe(OneSplashActivity.this, new SplashObserver(this, 0));
                } else {
                    checkAppVersion();
                }
            }
            else{
                checkAppVersion();
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }


    @Override
    public final void onAnimationEnd(Animation animation) {
        // Only the end of the logo animation chains the title, the subtitle and the progress bar.
        if (animation == logoAnim) {
            titleView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);
            titleView.startAnimation(titleAnim);
            subtitleView.startAnimation(subtitleAnim);
            // Show the progress bar and start animation
            progressBar.setVisibility(View.VISIBLE);
            progressBar.startAnimation(titleAnim);

            // Animate the progress from 0 to 100
            ObjectAnimator animation1 = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
            animation1.setDuration(splashDelay);
            animation1.start();

            animation1.addListener(new SplashAnimatorListener(6, this));
        }
    }

    /**
     * Compares the installed versionCode with the one stored on AppController. For example,
     * installed 12 against a setting of 14 shows the update dialog, while 14 against 14 goes to
     * the home screen.
     */
    public final void checkAppVersion() {
        Log.d("versionCheckLog", "On versionCheck =");
        AppController appController = (AppController) getApplication();
        settingVersionCode =  appController.settingVersionCode;

        PackageManager pm = getPackageManager();
        try {
            appVersionCode = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("versionCheckLog", "NameNotFoundException :: " + e.getMessage());
            e.printStackTrace();
        }
        Log.d("versionCheckLog", "appVersionCode == :: " + appVersionCode);

        if (appVersionCode < settingVersionCode) {
            Log.d("versionCheckLog", "appVersionCode  < settingVersionCode");

            AlertBuilder builder = new AlertBuilder(OneSplashActivity.this);
            AlertParams alertParams = (AlertParams) builder.params;
            alertParams.title = getResources().getString(R.string.tml_title);
            alertParams.message = getResources().getString(R.string.tml_msg);
            // The dialog cannot be dismissed, so the user must choose one of its two buttons. The
            // update button uses listener mode 0 and the later button uses mode 1.
            alertParams.cancelable = false;
            alertParams.positiveText = getResources().getString(R.string.update);
            alertParams.positiveListener = new UpdateDialogListener(this, 0);
            alertParams.negativeText = "لاحقا";
            alertParams.negativeListener = new UpdateDialogListener(this, 1);
            builder.create().show();
        } else {
            // Start the home screen
            AppPrefs.editor.putBoolean("IsFirstTimeLaunch16315", false);
            AppPrefs.editor.commit();
            Intent iii = new Intent(instance, HomeBottom.class);
            startActivity(iii);
            // Finishing removes the splash from the back stack, so back from the home screen does
            // not return to it.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
