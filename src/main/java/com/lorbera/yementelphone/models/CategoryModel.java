/*
 * Holds one category row and builds it from a database cursor. extractCategoryModelFromCursor
 * reads ten columns from the cursor's current row into a new instance. It leaves the other six
 * fields null. The cursor must already point at a row, and it is neither moved nor closed here.
 */
package com.lorbera.yementelphone.models;

import android.database.Cursor;

import androidx.annotation.Keep;

@Keep
public class CategoryModel {
    public String category_id;
    public String category_color;
    public String category_title;
    public String category_image;
    public String category_laymanger;
    public String category_type_id;
    public int category_id_item;
    public String category_parent_id;
    public String content_id_item;
    public int category_order;
    public String category_provider_id;
    public String provider_id;
    public String category_country_code;
    public String country_code;
    public String category_sector_key;
    public String sector_id;

    /**
     * Each column is looked up by name, so the query may return its columns in any order. The
     * title is read from the column named category_title_c, not category_title.
     */
    public static CategoryModel extractCategoryModelFromCursor(Cursor cursor) {
        CategoryModel model = new CategoryModel();

        model.category_id = cursor.getString(cursor.getColumnIndex("category_id"));
        model.category_title = cursor.getString(cursor.getColumnIndex("category_title_c"));
        model.category_image = cursor.getString(cursor.getColumnIndex("category_image"));
        // The value is stored as text and parsed here, so "3" becomes 3. Null or non-numeric text
        // throws NumberFormatException, and no model is returned; the same holds for
        // category_id_item below.
        model.category_order = Integer.parseInt(cursor.getString(cursor.getColumnIndex("category_order")));
        model.category_parent_id = cursor.getString(cursor.getColumnIndex("category_parent_id"));
        model.category_id_item = Integer.parseInt(cursor.getString(cursor.getColumnIndex("category_id_item")));
        model.category_color = cursor.getString(cursor.getColumnIndex("category_color"));
        model.category_laymanger = cursor.getString(cursor.getColumnIndex("category_laymanger"));
        model.category_type_id = cursor.getString(cursor.getColumnIndex("category_type_id"));
        model.content_id_item = cursor.getString(cursor.getColumnIndex("content_id_item"));

        return model;
    }
}
