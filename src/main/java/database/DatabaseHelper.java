/*
 * Keeps guide.db, a store separate from app_data.db. Each place is cached as the backend's JSON
 * text, with its category and city copied into columns for lookup, and favourites are kept as
 * content ids. savePlaces writes the answers in, and getContents and getPlacesByCity read them
 * back by parsing the stored JSON with ContentLoader.toEntity.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorbera.yementelphone.models.ContentEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import api.ContentLoader;

/** The city guide's local store: the cached places (as the backend sent them) and the favourites. */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "guide.db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The whole JSON object goes into place; category_id and city_id exist only to filter on.
        db.execSQL("CREATE TABLE places (content_id INTEGER PRIMARY KEY, category_id TEXT, city_id TEXT, place TEXT)");
        // There is no key on content_id, so the same id can be stored more than once.
        db.execSQL("CREATE TABLE favorites_table (content_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(int contentId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT content_id FROM favorites_table WHERE content_id = ?",
                new String[]{String.valueOf(contentId)})) {
            // Any number of matching rows above zero counts as a favourite.
            return cursor.getCount() > 0;
        }
    }

    public void removeFavorite(int contentId) {
        // Removes every row with that id, duplicates included.
        getWritableDatabase().delete("favorites_table", "content_id = ?", new String[]{String.valueOf(contentId)});
    }

    /** Stores (or replaces) each place of a backend answer. */
    public void savePlaces(JSONArray places) throws JSONException {
        SQLiteDatabase db = getWritableDatabase();
        // No transaction is used: each insert commits on its own, and a JSONException partway
        // leaves the earlier places stored.
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            ContentValues values = new ContentValues();
            // getLong throws when content_id is missing or not a number; optString gives "" for a
            // missing category or city.
            values.put("content_id", place.getLong("content_id"));
            values.put("category_id", place.optString("content_category_id"));
            values.put("city_id", place.optString("city_id"));
            values.put("place", place.toString());
            db.insertWithOnConflict("places", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** The cached places of a category. */
    public ArrayList<ContentEntity> getContents(String categoryId) {
        return query("category_id", categoryId);
    }

    /** The cached places of a city. */
    public ArrayList<ContentEntity> getPlacesByCity(String cityId) {
        return query("city_id", cityId);
    }

    private ArrayList<ContentEntity> query(String column, String value) {
        ArrayList<ContentEntity> list = new ArrayList<>();
        // column is always one of the two literal names passed by the methods above; the value is
        // bound, with null becoming "null".
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT place FROM places WHERE " + column + " = ? ORDER BY content_id",
                new String[]{String.valueOf(value)})) {
            while (cursor.moveToNext()) {
                list.add(ContentLoader.toEntity(new JSONObject(cursor.getString(0))));
            }
        } catch (JSONException e) {
            // A stored string that no longer parses fails the whole read instead of skipping that
            // row.
            throw new IllegalStateException(e);
        }
        return list;
    }
}
