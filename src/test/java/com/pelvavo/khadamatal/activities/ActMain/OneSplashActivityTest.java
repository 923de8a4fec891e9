/*
 * Launches OneSplashActivity with a launcher intent that carries a share link, then checks where
 * it goes and what the DataSync work leaves behind. WorkManager runs in test mode with a custom
 * executor. runWork parks every job in held until released is set, so a launch sees the sync still
 * pending. awaitSync then hands the parked jobs to a single background thread and idles the main
 * looper until every DataSync work info is finished. The cases cover a first launch, a later
 * launch that waits and then offers an update, a later launch whose sync fails, and an offline
 * launch.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import backend.BackendServer;
import backend.BackendTestSupport;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.utils.AppController;

import data.AppInitializer;

import helpers.AppPreferences;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import o2.WorkInfoObserver;

@RunWith(RobolectricTestRunner.class)
public class OneSplashActivityTest {

    private AppController app;
    private BackendServer server;
    /** The sync worker's executor holds its work until awaitSync, so a launch sees it pending. */
    private final List<Runnable> held = new java.util.ArrayList<>();
    /**
     * Set by awaitSync, or directly by a test; from then on runWork passes jobs straight to the
     * thread.
     */
    private boolean released;
    /**
     * A single thread, so released jobs run in the order in which they were parked.
     */
    private final Executor workExecutor = Executors.newSingleThreadExecutor();
    /**
     * Saved at construction so that tearDown can restore the global animator scale, which one test
     * changes.
     */
    private final float animatorScale = ValueAnimator.getDurationScale();

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        server = BackendTestSupport.startServer();
        // PRESERVE_EXECUTORS keeps the executor from the Configuration, so WorkManager really
        // sends its jobs through runWork instead of running them synchronously.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                        .setExecutor(this::runWork).build(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
        ValueAnimator.setDurationScale(animatorScale);
        // These static fields of WorkInfoObserver outlive the test; clearing them keeps one
        // launch's observed work from reaching the next test.
        WorkInfoObserver.waiting = null;
        WorkInfoObserver.last = null;

        // Closes the test work database so that the next test's initializeTestWorkManager sets up
        // its own.
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    /** The launcher intent, as the host starts the app (with a link to forward). */
    private ActivityController<OneSplashActivity> launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER and an explicit component mimic a start from the home
        // screen. The data URI is what assertOpensHome expects on the HomeBottom intent.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, OneSplashActivity.class))
                .setData(Uri.parse("https://links.example/share/content?id=1002"));
        return Robolectric.buildActivity(OneSplashActivity.class, intent).setup();
    }

    private void runWork(Runnable work) {
        synchronized (held) {
            // The check and the add run under the held lock, which awaitSync also takes to set
            // released. A job is therefore either parked and flushed later or run directly, and
            // none is lost.
            if (!released) { held.add(work); return; }
        }
        workExecutor.execute(work);
    }

    /** Lets the worker run, then the main looper deliver until the sync has finished (at most 40 s). */
    private void awaitSync() throws Exception {
        synchronized (held) {
            released = true;
            // Jobs parked so far go to the background thread in the order they arrived.
            for (Runnable work : held) workExecutor.execute(work);
            held.clear();
        }
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Queried by the unique work name; get blocks on the returned future.
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DataSync").get();
            // An empty list does not count as finished. The wait goes on until the work has been
            // enqueued and every entry reaches a finished state: succeeded, failed or cancelled.
            boolean finished = !infos.isEmpty();
            for (WorkInfo info : infos) finished &= info.getState().isFinished();
            if (finished) return;
            Thread.sleep(20);
        }
        // Reached only when 40000 ms pass before every DataSync entry has finished.
        throw new AssertionError("the DataSync work did not finish");
    }

    private static void assertOpensHome(Intent next) {
        assertNotNull(next);
        assertEquals(HomeBottom.class.getName(), next.getComponent().getClassName());
        // The splash must pass its launch URI on to HomeBottom unchanged.
        assertEquals("https://links.example/share/content?id=1002", next.getDataString());
    }

    @Test
    public void firstLaunchOpensHomeAndTheQueuedSyncFillsTheStore() throws Exception {
        ActivityController<OneSplashActivity> splash = launch();

        // On a first launch the splash does not wait: HomeBottom is already started while the sync
        // jobs are still parked.
        assertOpensHome(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
        assertFalse(new AppPreferences(app).preferences.getBoolean("IsFirstTimeLaunch16336", true));
        awaitSync();
        // The store can return the backend's title for 1001 only after the sync has run.
        assertEquals("باقة مزايا الشهرية", new AppInitializer(app).getContent(1001).content_title);
    }

    @Test
    public void laterLaunchWaitsForTheSyncAndOffersTheNewerVersion() throws Exception {
        // Marks the app as already launched, so the splash takes the path that waits for the sync.
        new AppPreferences(app).preferences.edit().putBoolean("IsFirstTimeLaunch16336", false).commit();
        // Raises the version code that the backend's settings advertise, so the sync reports a
        // newer version.
        server.data.array("app_settings").getJSONObject(0).put("setting_version_code", "107");
        // a slow machine must not outrun the splash's 6 s progress, whose end stops waiting for a
        // failed sync
        ValueAnimator.setDurationScale(100f);
        ActivityController<OneSplashActivity> splash = launch();
        // With the sync jobs still parked, the splash has not started anything yet.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        awaitSync();
        // the settings name version 107; this build is 106
        assertEquals(107, app.latestVersionCode);
        long end = System.currentTimeMillis() + 10000;
        // The dialog comes from a main-looper callback after the sync, so the loop idles until it
        // appears or 10000 ms pass.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.lbl_new_appVersionCode),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The negative button dismisses the update prompt, and the splash must still go on to
        // HomeBottom.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensHome(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void laterLaunchGoesHomeAfterTheProgressWhenTheSyncFailed() throws Exception {
        // Stopping the backend makes every request of the sync fail.
        server.stop();
        // Set before the launch so jobs run at once instead of being parked; awaitSync is never
        // called in this test.
        released = true;
        new AppPreferences(app).preferences.edit().putBoolean("IsFirstTimeLaunch16336", false).commit();
        launch();

        // the sync fails and waits for its retry; the splash goes on once its 6 s progress ends
        long end = System.currentTimeMillis() + 40000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            // idleFor advances the main looper's clock by 500 ms each round. The 6 s progress
            // therefore ends after about 12 rounds, without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertOpensHome(next);
    }

    @Test
    public void laterLaunchOfflineGoesStraightHome() {
        new AppPreferences(app).preferences.edit().putBoolean("IsFirstTimeLaunch16336", false).commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the splash does not wait for
        // the sync.
        shadowOf(cm).setActiveNetworkInfo(null);

        launch();

        assertOpensHome(shadowOf(app).getNextStartedActivity());
    }
}
