/*
 * Gathers the app's local SQLite store behind one object. The constructor gets the single shared
 * DatabaseHelper and wraps it in a ContentDao, a CategoryStore, a SavedIds and a
 * ContentRepository, each held under several field names that all point to one instance. Reads go
 * through ContentRepository.query or the nested stores, and writes open a transaction on the same
 * helper, so objects built from the same Application share one connection. The saved ids in
 * article_ids back both the favourite and the bookmark methods. combine reorders fetched items to
 * follow a given id order.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorbera.yementelphone.models.CategoryModel;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.models.Currency;
import com.lorbera.yementelphone.models.Gold;

import helpers.AppPreferences;

import java.util.ArrayList;

/**
 * The local store's facade: content, saved (favourite / bookmarked) ids in article_ids, prices,
 * gold and categories. Its parts stand under the several names the screens use.
 */
public final class AppInitializer {

    /**
     * Cached across instances and replaced only when a different application context arrives;
     * access is guarded by the synchronized helperFor.
     */
    private static DatabaseHelper shared;

    public final Context context;
    public final DatabaseHelper helper;
    public final ContentDao database, contentDao, storage, priceStore, contentStore;
    public final CategoryStore categoryTable, categoryPrefs, categoryStore;
    public final SavedIds favoriteTable, favoriteStore, bookmarkDao;
    public final ContentRepository repository, contentSource;

    public AppInitializer(Context context) {
        this.context = context;
        this.helper = helperFor(context);
        // Chained assignment: all five names refer to one ContentDao, and the lines below do the
        // same for their stores, so anything reached through one name is reached through all.
        database = contentDao = storage = priceStore = contentStore = new ContentDao(helper);
        categoryTable = categoryPrefs = categoryStore = new CategoryStore(helper);
        favoriteTable = favoriteStore = bookmarkDao = new SavedIds(helper);
        repository = contentSource = new ContentRepository(helper);
    }

    /** One open helper per running Application, so every screen and the worker share a connection. */
    private static synchronized DatabaseHelper helperFor(Context context) {
        // Falls back to the given context when it has no application context, so a helper can
        // still be built.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The contexts are compared by identity: the cached helper is kept while the same
        // application context is passed, and rebuilt when it differs.
        if (shared == null || shared.appContext != app) shared = new DatabaseHelper(app);
        return shared;
    }

    /** A category column by category id. */
    public static final class CategoryStore {
        private final DatabaseHelper helper;

        CategoryStore(DatabaseHelper helper) {
            this.helper = helper;
        }

        /** The column's value for the category, or defaultValue when there is none. */
        public String getValue(String categoryId, String column, String defaultValue) {
            // Column names can't be bound as query arguments, so only names made of letters,
            // digits and underscores reach the SQL; a null or any other column returns
            // defaultValue without touching the store.
            if (column == null || !column.matches("[A-Za-z0-9_]+")) return defaultValue;
            try (Cursor c = helper.getReadableDatabase().query("categories", new String[]{column},
                    "category_id = ?", new String[]{String.valueOf(categoryId)}, null, null, null)) {
                // A NULL stored in the column also falls back to defaultValue.
                if (c.moveToFirst() && c.getString(0) != null) return c.getString(0);
            } catch (RuntimeException e) {
                // An unknown column makes the query throw; that case returns defaultValue as well.
                return defaultValue;
            }
            return defaultValue;
        }
    }

    /** The saved content ids (table article_ids). */
    public static final class SavedIds {
        private final DatabaseHelper helper;

        SavedIds(DatabaseHelper helper) {
            this.helper = helper;
        }

        public boolean isFavorite(int id) {
            return exists(id);
        }

        public boolean exists(int id) {
            // moveToFirst is true exactly when a row with that id is stored; try-with-resources
            // closes the cursor.
            try (Cursor c = helper.getReadableDatabase().rawQuery(
                    "SELECT cloud_id FROM article_ids WHERE cloud_id = ?", new String[]{String.valueOf(id)})) {
                return c.moveToFirst();
            }
        }
    }

    public ContentEntity getContent(long id) {
        // A missing id gives null rather than an exception; content_id is the primary key, so at
        // most one row comes back.
        ArrayList<ContentEntity> list = repository.query("SELECT * FROM content WHERE content_id = ?",
                new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public ContentEntity getContentById(long id) {
        return getContent(id);
    }

    public ContentEntity findContentById(long id) {
        return getContent(id);
    }

    /** Other content of the same category, newest first. */
    public ArrayList<ContentEntity> getRelated(String categoryId, String contentId) {
        // Both ids are bound as text and the current item is left out; updatadata is a TEXT
        // column, so rows are ordered by its text.
        return repository.query("SELECT * FROM content WHERE content_category_id = ? AND content_id != ?"
                + " ORDER BY updatadata DESC", new String[]{String.valueOf(categoryId), String.valueOf(contentId)});
    }

    /** The category's title, "" when the category is not stored. */
    public String getCategoryName(String categoryId) {
        // Goes through CategoryStore.getValue, so a missing row, a NULL title or a failing query
        // all give "".
        return categoryTable.getValue(categoryId, "category_title_c", "");
    }

    public String resolveName(String categoryId) {
        return getCategoryName(categoryId);
    }

    /** The saved content rows, last saved first. */
    public ArrayList<ContentEntity> getFavorites() {
        // Inner join, so saved ids without a content row drop out. cloud_id is the INTEGER PRIMARY
        // KEY of article_ids and so the same value as its rowid, which makes this order the
        // highest content id first.
        return repository.query("SELECT c.* FROM content c JOIN article_ids a ON a.cloud_id = c.content_id"
                + " ORDER BY a.rowid DESC", new String[0]);
    }

    public void addFavorite(int id) {
        ContentValues values = new ContentValues();
        values.put("cloud_id", id);
        // CONFLICT_IGNORE makes saving the same id twice a no-op, since cloud_id is the primary
        // key.
        helper.getWritableDatabase().insertWithOnConflict("article_ids", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavorite(int id) {
        // Deleting an id that isn't saved changes nothing.
        helper.getWritableDatabase().delete("article_ids", "cloud_id = ?", new String[]{String.valueOf(id)});
    }

    public void addBookmark(int id) {
        // Bookmarks and favourites are the same rows in article_ids.
        addFavorite(id);
    }

    public void removeBookmark(int id) {
        removeFavorite(id);
    }

    /** Content of one content type whose title or description holds keyword. */
    public ArrayList<ContentEntity> searchByCategory(String keyword, String typeId) {
        // A null or blank keyword becomes "%%", which matches every row with a non-NULL title or
        // description; % and _ in the keyword act as LIKE wildcards.
        String like = "%" + (keyword == null ? "" : keyword.trim()) + "%";
        return repository.query("SELECT * FROM content WHERE content_type_id = ? AND (content_title LIKE ?"
                + " OR content_description LIKE ?) ORDER BY updatadata DESC", new String[]{String.valueOf(typeId), like, like});
    }

    /** The cities that have gold prices (gold) or currency prices in the country; column 0. */
    public Cursor queryDistinctValues(String countryCode, boolean gold) {
        // The table name is always one of these two literals, and the country is bound, with "YE"
        // used for null.
        String table = gold ? "gold_table" : "price_table";
        // The caller receives an open cursor and has to close it.
        return helper.getReadableDatabase().rawQuery("SELECT DISTINCT city FROM " + table
                + " WHERE country_code = ? ORDER BY city", new String[]{countryCode == null ? "YE" : countryCode});
    }

    /** Stores the rates (a rate already stored for the same time is replaced). */
    public void saveCurrencies(ArrayList<Currency> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction per batch: all rows are committed together, or none are if an insert
        // throws.
        db.beginTransaction();
        try {
            for (Currency c : list) {
                ContentValues v = new ContentValues();
                v.put("currency_name", c.name);
                v.put("sell_price", c.sell);
                v.put("buy_price", c.buy);
                v.put("city", c.city);
                v.put("update_date", c.lastUpdate);
                v.put("order_column", c.order_column);
                v.put("country_code", c.countryCode);
                // The UNIQUE (country_code, city, currency_name, update_date) ON CONFLICT REPLACE
                // constraint turns a repeat of the same rate and time into a replacement row with
                // a new id.
                db.insert("price_table", null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Runs after the transaction has ended. The stamp is the lastUpdate of the list's last
        // element: with three rates, it is the third one's. commit writes synchronously on the
        // calling thread, and an empty list leaves the previous stamp in place.
        if (!list.isEmpty()) {
            context.getSharedPreferences(AppPreferences.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString("lastupata_currency_rate", list.get(list.size() - 1).lastUpdate).commit();
        }
    }

    public void saveGold(ArrayList<Gold> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Gold g : list) {
                ContentValues v = new ContentValues();
                v.put("gold_id", g.id);
                v.put("name", g.name);
                v.put("sell_price", g.sell);
                v.put("buy_price", g.buy);
                v.put("city", g.city);
                v.put("update_date", g.lastUpdate);
                v.put("icon", g.icon);
                v.put("country_code", g.countryCode);
                // The same replacement rule as for prices applies, keyed on country_code, city,
                // name and update_date; no timestamp preference is written for gold.
                db.insert("gold_table", null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts or replaces each category by its id. */
    public void updateCategories(ArrayList<CategoryModel> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (CategoryModel c : list) {
                ContentValues v = new ContentValues();
                v.put("category_id", c.category_id);
                v.put("category_title_c", c.category_title);
                v.put("category_image", c.category_image);
                // category_order and category_id_item are stored as text, so an order of 3 is
                // saved as "3".
                v.put("category_order", String.valueOf(c.category_order));
                v.put("category_parent_id", c.category_parent_id);
                v.put("category_id_item", String.valueOf(c.category_id_item));
                v.put("category_color", c.category_color);
                v.put("category_laymanger", c.category_laymanger);
                v.put("category_type_id", c.category_type_id);
                v.put("content_id_item", c.content_id_item);
                v.put("category_provider_id", c.category_provider_id);
                v.put("provider_id", c.provider_id);
                v.put("category_country_code", c.category_country_code);
                v.put("country_code", c.country_code);
                v.put("category_sector_key", c.category_sector_key);
                v.put("sector_id", c.sector_id);
                // CONFLICT_REPLACE on the category_id primary key replaces the whole stored row
                // that has the same id.
                db.insertWithOnConflict("categories", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts or replaces each content row by its id. */
    public void updateContents(ArrayList<ContentEntity> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentEntity c : list) {
                // ContentMapper supplies the columns; content_id is the primary key that decides
                // which row is replaced.
                db.insertWithOnConflict("content", null, ContentMapper.toContentValues(c), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The items of first in the order of their ids in order, those missing from order after them. */
    public static ArrayList combine(ArrayList first, ArrayList order) {
        ArrayList result = new ArrayList();
        ArrayList rest = new ArrayList(first);
        // A null order leaves the items in their original order.
        if (order != null) {
            // Example: first holds items with ids 1, 2 and 3, and order is [3, 1]; the result is
            // the items 3, 1, 2. Ids are compared as text, so an Integer 3 in order matches
            // content_id 3.
            for (Object id : order) {
                // Iterates over a copy because rest shrinks inside the loop; removing from the
                // list being iterated would throw ConcurrentModificationException.
                for (Object item : new ArrayList(rest)) {
                    // A repeated id in order finds nothing the second time, since its items have
                    // already moved; several items sharing one id all move together.
                    if (String.valueOf(id).equals(idOf(item))) {
                        result.add(item);
                        rest.remove(item);
                    }
                }
            }
        }
        result.addAll(rest);
        return result;
    }

    private static String idOf(Object item) {
        // ContentEntity and CategoryModel yield their ids; any other item, such as a plain id, is
        // compared by its own text.
        if (item instanceof ContentEntity) return String.valueOf(((ContentEntity) item).content_id);
        if (item instanceof CategoryModel) return ((CategoryModel) item).category_id;
        return String.valueOf(item);
    }
}
