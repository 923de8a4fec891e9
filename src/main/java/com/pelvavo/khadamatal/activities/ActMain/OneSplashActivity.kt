package com.pelvavo.khadamatal.activities.ActMain

import B2.DataLoadTask
import helpers.AppPreferences
import helpers.AppUtils
import F4.SplashAnimatorListener
import F4.SplashRunnable
import R3.ActivityHelper
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.pelvavo.khadamatal.R
import com.lorbera.yementelphone.utils.AppController
import com.pelvavo.khadamatal.task.SyncDataWorker
import androidx.appcompat.app.AlertDialog
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.Executors
import base.BaseActivity
import o2.DialogClickListener
import o2.WorkInfoObserver
import data.AppInitializer

/**
 * Suppresses the lint warning about implementing a splash screen as an ordinary activity.
 */
@SuppressLint("CustomSplashScreen")
class OneSplashActivity : BaseActivity(), Animation.AnimationListener {
    @JvmField
    var settingVersionCode: Int = 1

    lateinit var logoView: ImageView
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    lateinit var progressBar: ProgressBar

    @JvmField
    var appVersionCode: Int = 1

    /**
     * Three paths. On first launch it runs the version check and loads data in the background. On
     * later launches with network it observes the "DataSync" work. Without network it only runs
     * the version check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the content view to the activity's layout
        setContentView(R.layout.activity_one_splash)

        // Keep a static reference to this activity
        instance = this@OneSplashActivity

        // Must be assigned before the first-launch flag is read from its SharedPreferences further
        // down.
        appPrefs = AppPreferences(this)

        AppInitializer(this)

        // Initialize animation resources
        slideInAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in)
        titleFadeAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        fadeOutAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_out)
        logoZoomAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in_slow)
        subtitleAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in_3s)
        progressFadeInAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.progress_fade_in)
        bounceAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.anim_loading)

        // Initialize views
        logoView = findViewById<ImageView>(R.id.splash_image)!!
        titleView = findViewById(R.id.splash_name)
        subtitleView = findViewById(R.id.splash_version)
        val dot1 = findViewById<ImageView>(R.id.dot_1)
        val dot2 = findViewById<ImageView>(R.id.dot_2)
        val dot3 = findViewById<ImageView>(R.id.dot_3)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!

        // Set animation listeners
        fadeOutAnim.setAnimationListener(this)
        progressFadeInAnim.setAnimationListener(this)
        logoZoomAnim.setAnimationListener(this)

        ActivityHelper.setUp(this, 2)

        // Schedule the data sync work under the unique name that is observed below
        WorkManager.getInstance(this).enqueueUniqueWork(
            "DataSync", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(SyncDataWorker::class.java))

        // Start the fade-out animation on the logo view
        logoView.visibility = View.VISIBLE
        logoView.startAnimation(fadeOutAnim)

        // Check if this is the first launch
        if ((appPrefs.sharedPreferences as SharedPreferences).getBoolean("IsFirstTimeLaunch16336", true)) {
            // Check for app updates
            checkVersion()

            // Load data in a background thread
            val activity = this
            val callback = SplashRunnable(this, 28)
            val service = Executors.newSingleThreadExecutor()
            service.submit(DataLoadTask(activity, 0, callback))
            // shutdown() lets the submitted DataLoadTask run to completion but rejects further
            // tasks, so the thread ends once loading is done.
            service.shutdown()
        } else if (AppUtils.isNetworkAvailable(this)) {
            if (!AppUtils.isNetworkAvailable(this)) {
                // Check for app updates
                checkVersion()
            } else {
                // Observe the DataSync work info
                WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData("DataSync")
                    .observe(this, WorkInfoObserver(this))
            }
        } else {
            // Check for app updates
            checkVersion()
        }
    }

    fun navigateToHome() {
        // commit() writes the first-launch flag synchronously, so the next launch takes the
        // non-first path even if the process dies right after. The second flag is written
        // asynchronously by apply().
        AppPreferences.editor.putBoolean("IsFirstTimeLaunch16336", false)
        AppPreferences.editor.commit()
        AppPreferences.editor.putBoolean("first_run_mainactivity", false)
        AppPreferences.editor.apply()
        val homeIntent = Intent(this, HomeBottom::class.java)
        // Forward the launch data to the home screen
        if (intent != null && intent.data != null) {
            homeIntent.data = intent.data
        }
        startActivity(homeIntent)

        // Set animation and finish the current activity
        overridePendingTransition(R.anim.slide_in_1, R.anim.slide_in_2)
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish()
    }

    /**
     * fadeOutAnim, progressFadeInAnim and logoZoomAnim all report here, but only the end of
     * fadeOutAnim starts the progress phase.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (animation === fadeOutAnim) {
            // Hide title and subtitle views
            titleView?.visibility = View.GONE
            subtitleView?.visibility = View.GONE

            // Show the progress bar
            progressBar.visibility = View.VISIBLE
            progressBar.startAnimation(progressFadeInAnim)

            // Animate the progress bar from 0 to 100% over 6 seconds
            val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
            // progressDuration is 6000, so the bar runs 0 to 100 in 6 s, about 60 ms per step. As
            // an instance initializer it is already set when this runs, even though it is declared
            // further down.
            animator.duration = progressDuration.toLong()
            animator.start()

            // Added after start(), so this listener receives the end of the run but not its start
            // callback.
            animator.addListener(SplashAnimatorListener(this, 7))
        }
    }

    @JvmField
    val progressDuration: Int = 6000

    override fun onAnimationRepeat(animation: Animation?) {
        // Not used, but part of the Animation.AnimationListener interface
    }

    override fun onAnimationStart(animation: Animation?) {
        // Not used, but part of the Animation.AnimationListener interface
    }

    /**
     * The home screen opens only when the installed versionCode is at least latestVersionCode. For
     * example, installed 5 with latest 7 shows the dialog, while 7 and 7 goes home.
     */
    fun checkVersion() {
        // Retrieve the version code required by the app settings from the AppController
        Log.d("versionCheckLog", "On versionCheck =")
        settingVersionCode = (application as AppController).latestVersionCode

        // Get the PackageManager instance
        val packageManager = packageManager
        try {
            // Retrieve the version code of the installed app version
            appVersionCode = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // Handle the case where the package is not found
            Log.d("versionCheckLog", "NameNotFoundException :: " + e.message)
            e.printStackTrace()
        }

        Log.d("versionCheckLog", "appVersionCode == :: $appVersionCode")
        // Check if the current app version is older than the version in the app's settings
        if (appVersionCode < settingVersionCode) {
            Log.d("versionCheckLog", "appVersionCode  < settingVersionCode")
            // If the current app version is outdated, display a dialog
            val builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.lbl_new_settingVersionCode))
            val message = resources.getString(R.string.lbl_new_appVersionCode)
            builder.setMessage(message)
            // Not cancelable, so the user must answer yes or no; Back and outside touches do not
            // dismiss it.
            builder.setCancelable(false)
            val positiveText = resources.getString(R.string.lbl_yes)
            val positiveListener = DialogClickListener(this, 0)
            builder.setPositiveButton(positiveText, positiveListener)
            builder.setNegativeButton(R.string.lbl_no, DialogClickListener(this, 1))
            builder.create().show()
        } else {
            // If the current app version is up-to-date, navigate to the home screen
            navigateToHome()
        }
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        /**
         * Set in every onCreate, so it points at the newest splash; null before any onCreate and
         * after that splash is destroyed.
         */
        var instance: OneSplashActivity? = null
        lateinit var appPrefs: AppPreferences
        lateinit var slideInAnim: Animation
        lateinit var titleFadeAnim: Animation
        lateinit var fadeOutAnim: Animation
        lateinit var logoZoomAnim: Animation
        lateinit var subtitleAnim: Animation
        lateinit var progressFadeInAnim: Animation
        lateinit var bounceAnim: Animation
    }
}
