/*
 * Defines app_data.db, the schema behind AppInitializer's stores: content rows keyed by
 * content_id, saved ids in article_ids, currency and gold prices, categories and a contacts table.
 * AppInitializer keeps one instance per application context and compares appContext to decide when
 * to build a new one.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local SQLite store: content rows, saved ids, currency and gold prices, categories and the
 * contacts history.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "app_data.db";
    /**
     * onUpgrade runs only when this number rises above the version stored on the device.
     */
    public static final int DB_VERSION = 1;

    public final Context appContext;

    public DatabaseHelper(Context context) {
        // Uses the application context when there is one, so the helper holds no screen;
        // appContext repeats the same choice for AppInitializer.helperFor's identity check.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context, DB_NAME, null, DB_VERSION);
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade run these statements again on an existing database.
        db.execSQL("CREATE TABLE IF NOT EXISTS content (content_id INTEGER PRIMARY KEY, content_title TEXT,"
                + " content_image TEXT, content_url TEXT, content_type_id TEXT, content_viewed TEXT,"
                + " content_featured TEXT, content_special TEXT, category_title TEXT, content_category_id TEXT,"
                + " content_description TEXT, content_status TEXT, content_order TEXT, t2_1 TEXT, t2_2 TEXT,"
                + " t2_3 TEXT, t2_4 TEXT, t3 TEXT, t4 TEXT, t5 TEXT, e1 TEXT, e2 TEXT, act_code TEXT,"
                + " unact_code TEXT, msagge TEXT, type_act INTEGER, type_lay INTEGER, id_item INTEGER,"
                + " id_compny INTEGER, updatadata TEXT, country_code TEXT, sector_id TEXT, provider_id TEXT)");
        // cloud_id, as INTEGER PRIMARY KEY, is an alias of rowid and rejects duplicate ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS article_ids (cloud_id INTEGER PRIMARY KEY)");
        // Because of ON CONFLICT REPLACE, a plain insert that repeats the country, city, currency
        // and update date deletes the old row and inserts the new one with a fresh id.
        db.execSQL("CREATE TABLE IF NOT EXISTS price_table (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " currency_name TEXT, sell_price REAL, buy_price REAL, city TEXT, update_date TEXT,"
                + " order_column INTEGER, country_code TEXT,"
                + " UNIQUE (country_code, city, currency_name, update_date) ON CONFLICT REPLACE)");
        db.execSQL("CREATE TABLE IF NOT EXISTS gold_table (id INTEGER PRIMARY KEY AUTOINCREMENT, gold_id INTEGER,"
                + " name TEXT, sell_price REAL, buy_price REAL, city TEXT, update_date TEXT, icon TEXT,"
                + " country_code TEXT, UNIQUE (country_code, city, name, update_date) ON CONFLICT REPLACE)");
        // category_id is TEXT here and is matched as text by CategoryStore.
        db.execSQL("CREATE TABLE IF NOT EXISTS categories (category_id TEXT PRIMARY KEY, category_title_c TEXT,"
                + " category_image TEXT, category_order TEXT, category_parent_id TEXT, category_id_item TEXT,"
                + " category_color TEXT, category_laymanger TEXT, category_type_id TEXT, content_id_item TEXT,"
                + " category_provider_id TEXT, provider_id TEXT, category_country_code TEXT, country_code TEXT,"
                + " category_sector_key TEXT, sector_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS contacts (id INTEGER PRIMARY KEY AUTOINCREMENT, t1 TEXT, t2 TEXT,"
                + " t3 TEXT, t4 TEXT, t5 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the CREATE IF NOT EXISTS statements again: missing tables are added, while existing
        // tables keep their rows and their columns unchanged.
        onCreate(db);
    }
}
