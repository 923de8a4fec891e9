/*
 * Runs SyncDataWorker.doWork against a local HTTP backend and checks what it writes to the app's
 * SQLite tables and preferences. runWorker calls doWork on a separate thread while the test thread
 * keeps idling the main looper. served() derives the expected counts from the same server data
 * using the endpoints' own CoreEndpoints.where filter, so the counts follow the data file. The
 * first test syncs twice to show that a second country's rows are added beside the first. The
 * second test stops the server and expects a retry with nothing stored.
 */
package com.pelvavo.khadamatal.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.lorbera.yementelphone.utils.AppController;

import backend.BackendServer;
import backend.BackendTestSupport;
import backend.CoreEndpoints;
import data.AppInitializer;
import helpers.AppPreferences;
import settings.CountrySettings;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class SyncDataWorkerTest {

    /**
     * Given to TestWorkerBuilder as the worker's executor and shut down in tearDown.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private AppController app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        server = BackendTestSupport.startServer();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
        executor.shutdownNow();
    }

    /** Runs doWork off the main thread (as WorkManager does) while the main looper delivers Volley's answers. */
    private ListenableWorker.Result runWorker() throws Exception {
        SyncDataWorker worker = TestWorkerBuilder.from(app, SyncDataWorker.class, executor).build();
        Future<ListenableWorker.Result> result = Executors.newSingleThreadExecutor().submit((Callable<ListenableWorker.Result>) worker::doWork);
        // Idles the main looper every 5 ms until doWork returns; if doWork throws, result.get()
        // rethrows it wrapped in an ExecutionException.
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    /**
     * Reads the first column of the first row, which suits the single-row COUNT(*) queries used
     * here.
     */
    private static int count(SQLiteDatabase db, String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** How many rows of the stand-in's data the worker should get for the category and country. */
    private int served(String area, String categoryId, String country) {
        // Filters by country first and then by category; a null category leaves every row of the
        // country, which the categories count below relies on.
        JSONArray rows = CoreEndpoints.where(server.data.array(area), "country_code", country);
        return CoreEndpoints.where(rows, "content_category_id", categoryId).length();
    }

    @Test
    public void syncStoresTheCountrysRatesSettingsAndContent() throws Exception {
        // No country has been selected yet, so the sync uses YE, the config's default.
        assertEquals(ListenableWorker.Result.success(), runWorker());

        SQLiteDatabase db = new AppInitializer(app).storage.openHelper.getReadableDatabase();
        // YE is the config's default: its currencies (two, in two cities) and its gold
        assertEquals(served("prices", "140", "YE"), count(db, "SELECT COUNT(*) FROM price_table WHERE country_code = 'YE'"));
        // The expected sell and buy prices for this city and currency are taken from the data
        // file.
        try (Cursor c = db.rawQuery("SELECT sell_price, buy_price FROM price_table WHERE city = ? AND currency_name = ?",
                new String[]{"عدن", "دولار امريكي"})) {
            assertTrue(c.moveToFirst());
            assertEquals(1620.0, c.getDouble(0), 0);
            assertEquals(1610.0, c.getDouble(1), 0);
        }
        assertEquals(served("prices", "342", "YE"), count(db, "SELECT COUNT(*) FROM gold_table WHERE country_code = 'YE'"));
        assertEquals(served("categories", null, "YE"), count(db, "SELECT COUNT(*) FROM categories WHERE country_code = 'YE'"));
        // Five content rows, with ids 1001 to 1005, are expected for YE.
        assertEquals(5, count(db, "SELECT COUNT(*) FROM content WHERE content_id BETWEEN 1001 AND 1005 AND country_code = 'YE'"));
        // Content of any other country must not be stored.
        assertEquals(0, count(db, "SELECT COUNT(*) FROM content WHERE country_code != 'YE'"));
        assertEquals("telecom", new AppInitializer(app).getContent(1001).sector_id);
        // Three country configs are expected from the countries endpoint.
        assertEquals(3, CountrySettings.getInstance(app).countryConfigs.size());
        assertEquals(106, app.latestVersionCode);
        AppPreferences prefs = new AppPreferences(app);
        assertTrue(prefs.preferences.getBoolean("show_view_laytools1", false));
        assertEquals("YE", prefs.preferences.getString("last_synced_country_code", ""));

        // the chosen country's rows come next, beside the first country's
        app.getSharedPreferences(CountrySettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(CountrySettings.KEY_SELECTED, "SA").commit();
        // After SA has been selected, a second run syncs SA.
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertEquals(1, count(db, "SELECT COUNT(*) FROM price_table WHERE country_code = 'SA' AND city = ?", "الرياض"));
        assertEquals(served("prices", "352", "SA"), count(db, "SELECT COUNT(*) FROM gold_table WHERE country_code = 'SA'"));
        // The YE price rows are still all there after the SA sync.
        assertEquals(served("prices", "140", "YE"), count(db, "SELECT COUNT(*) FROM price_table WHERE country_code = 'YE'"));
        assertEquals("SA", prefs.preferences.getString("last_synced_country_code", ""));
    }

    @Test
    public void withTheServerDownTheWorkerAsksForARetryAndStoresNothing() throws Exception {
        // Stopped before the worker runs, so every request fails.
        server.stop();

        assertEquals(ListenableWorker.Result.retry(), runWorker());
        SQLiteDatabase db = new AppInitializer(app).storage.openHelper.getReadableDatabase();
        assertEquals(0, count(db, "SELECT COUNT(*) FROM price_table"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM content"));
        // latestVersionCode stays at 0 because app_settings never answered.
        assertEquals(0, app.latestVersionCode);
    }
}
