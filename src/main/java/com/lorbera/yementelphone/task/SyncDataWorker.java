/*
 * Runs as a WorkManager job that refreshes local data. doWork queues two Volley requests, one for
 * categories and one for apps, on the shared AppController queue and does not wait for them. It
 * then runs two SyncTask jobs on a thread pool and bases its result only on what those return.
 * updateCategoriesInDatabase writes a category list through ContentDao, retrying while the
 * database is locked; because it is synchronized on the worker, calls to it run one at a time.
 */
package com.lorbera.yementelphone.task;

import util.StringHelper;

import U0.s_2;
import U0.u_2;
import U0.v_2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorbera.yementelphone.utils.AppController;

import config.AppConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import db.ContentDao;

import storage.LocalStore;

import sync.SyncListener;
import sync.SyncTask;

import network.SyncRequest;

public class SyncDataWorker extends Worker {
    public final String logTag = "SyncDataWorkerLog";

    public final Context context;
    public final ContentDao database;
    public final LocalStore localStore;

    public SyncDataWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.context = context;
        database = new ContentDao(context);
        localStore = new LocalStore(context);
    }

    @Override
    public final v_2 doWork() {
        String baseUrl = AppConfig.BASE_URL;
        // Responses arrive later on the listeners; doWork does not wait for this request.
        final String category_url = StringHelper.buildUrl(new StringBuilder(), AppConfig.KEY_CATEGORIES_URL, "?api_key=YOUR_API_KEY&category_id=140");
        SyncListener categoriesResponseListener = new SyncListener(SyncDataWorker.this, 2);
        SyncListener categoriesErrorListener=new SyncListener(SyncDataWorker.this,3);
        SyncRequest categoriesRequest = new
                SyncRequest(category_url, categoriesResponseListener, categoriesErrorListener);
        // The request goes through AppController, which creates its queue on first use.
        AppController.getInstance().addToRequestQueue(categoriesRequest);

        final String app_url = StringHelper.buildUrl(new StringBuilder(), AppConfig.KEY_APPS_URL, "?api_key=YOUR_API_KEY&app_id=1");
        SyncListener appsResponseListener = new SyncListener(SyncDataWorker.this,0);
        SyncListener appsErrorListener=new SyncListener(SyncDataWorker.this,1);
        SyncRequest appsRequest = new
                SyncRequest(app_url, appsResponseListener, appsErrorListener);
        AppController.getInstance().addToRequestQueue(appsRequest);

        ExecutorService executorService = null;
        try {
            executorService = Executors.newCachedThreadPool();
            Future firstFuture = executorService.submit(new SyncTask(SyncDataWorker.this, 0));
            // Both tasks run at once in the cached pool. Each get below blocks for at most 4
            // seconds, so doWork may wait about 8 seconds in all. A null task result throws
            // NullPointerException when unboxed as Boolean, and the generic catch turns it into
            // s_2.
            Future secondFuture = executorService.submit(new SyncTask(SyncDataWorker.this, 1));
            // the second task is awaited first; both must report success
            if ((Boolean) secondFuture.get(4, TimeUnit.SECONDS) && (Boolean) firstFuture.get(4, TimeUnit.SECONDS)) {
                return new u_2();
            } else {
                return new s_2();
            }
        } catch (TimeoutException e) {
            // This is reached when either task takes longer than its 4 seconds. The tasks are not
            // cancelled and may keep running.
            Log.e(logTag, "Operation timed out: " + e.getMessage());
            return new s_2();
        } catch (Exception e) {
            Log.e(logTag, "Error in doWork: " + e.getMessage());
            return new s_2();
        } finally {
            if (executorService != null) {
                // shutdown refuses new submissions but lets running tasks finish; it does not
                // interrupt them.
                executorService.shutdown();
            }
        }
    }

    /**
     * The list is cleared at the end whether or not the update succeeded, so the caller's list is
     * empty afterwards.
     */
    public final synchronized void updateCategoriesInDatabase(ArrayList categoryList) {
        Log.d(logTag, "updateCategoriesInDatabase  categoryList  =" + categoryList.size());

        // maxRetries counts attempts: up to 5 calls to updateCategories, with a 100 ms pause after
        // each locked failure, so at most about 500 ms of sleeping. Only
        // SQLiteDatabaseLockedException is retried. Any other exception leaves the method at once,
        // and the list is not cleared.
        int maxRetries = 5;
        int retryCount = 0;
        boolean success = false;

        // retry while the database is locked
        while (retryCount < maxRetries && !success) {
            try {
                database.updateCategories(categoryList);
                success = true;
            } catch (SQLiteDatabaseLockedException e) {
                retryCount++;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    Log.e(logTag, "Error in updateCategoriesInDatabase : "+ex.getMessage());

                    // This restores the interrupt flag and the loop goes on. Later sleeps then
                    // throw at once, so the remaining attempts run without a pause.
                    Thread.currentThread().interrupt();
                }
            }
        }

        // A failure is only logged; the caller gets no signal.
        if (!success) {
            Log.e(logTag, "Failed to update categories after " + maxRetries + " retries.");
        }
        if (!categoryList.isEmpty()) {
            categoryList.clear();
        }
    }
}
