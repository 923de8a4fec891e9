/*
 * Runs SELECTs on the content table and turns each row into a ContentEntity through query, which
 * AppInitializer also uses for its own statements. The country filters keep rows of the given
 * country plus rows whose country_code is NULL or empty. load and searchByCountry drop that filter
 * for a null or empty code.
 */
package data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorbera.yementelphone.models.ContentEntity;

import java.util.ArrayList;

/**
 * Reads content rows of the local store for a country.
 */
public final class ContentRepository {

    public final DatabaseHelper helper;

    public ContentRepository(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** The country's featured content, newest first; a null code means every country. */
    public ArrayList<ContentEntity> load(String countryCode) {
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(countryCode)) {
            // content_featured is compared as the text '1'.
            return query("SELECT * FROM content WHERE content_featured = '1' ORDER BY updatadata DESC", new String[0]);
        }
        return query("SELECT * FROM content WHERE content_featured = '1' AND (country_code = ? OR country_code IS NULL"
                + " OR country_code = '') ORDER BY updatadata DESC", new String[]{countryCode});
    }

    /** Content whose title or description holds keyword, in the country when one is given. */
    public ArrayList<ContentEntity> searchByCountry(String keyword, String countryCode) {
        // A null or blank keyword matches every row with a non-NULL title or description.
        String like = "%" + (keyword == null ? "" : keyword.trim()) + "%";
        if (TextUtils.isEmpty(countryCode)) {
            return query("SELECT * FROM content WHERE (content_title LIKE ? OR content_description LIKE ?)"
                    + " ORDER BY updatadata DESC", new String[]{like, like});
        }
        return query("SELECT * FROM content WHERE (content_title LIKE ? OR content_description LIKE ?)"
                + " AND (country_code = ? OR country_code IS NULL OR country_code = '') ORDER BY updatadata DESC",
                new String[]{like, like, countryCode});
    }

    /** The rows of the given content ids that belong to the country (or to none). */
    public ArrayList<ContentEntity> loadForCountry(ArrayList ids, String countryCode) {
        ArrayList<ContentEntity> result = new ArrayList<>();
        // Null or empty ids give an empty list without any query.
        if (ids == null || ids.isEmpty()) return result;
        StringBuilder marks = new StringBuilder();
        // One slot per id plus one for the country. For example, ids [5, 9] with "YE" give "?,?"
        // and the args ["5", "9", "YE"].
        String[] args = new String[ids.size() + 1];
        for (int i = 0; i < ids.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids.get(i));
        }
        // Here a null code does not drop the filter: it becomes "", so only rows without a country
        // match.
        args[ids.size()] = countryCode == null ? "" : countryCode;
        return query("SELECT * FROM content WHERE content_id IN (" + marks + ") AND (country_code = ?"
                + " OR country_code IS NULL OR country_code = '')", args);
    }

    ArrayList<ContentEntity> query(String sql, String[] args) {
        ArrayList<ContentEntity> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // try-with-resources closes the cursor even when mapping a row throws; rows keep the order
        // the SQL returns.
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) list.add(ContentEntity.extractContentModelFromCursor(cursor));
        }
        return list;
    }
}
