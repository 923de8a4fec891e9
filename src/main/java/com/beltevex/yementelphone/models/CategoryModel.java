/*
 * Holds one category row and builds it from a database cursor, copying five columns by name; the
 * title comes from the category_title_c column, not category_title.
 */
package com.beltevex.yementelphone.models;

import android.database.Cursor;

import androidx.annotation.Keep;

@Keep
public class CategoryModel {

    public String category_id;
    public String category_title;
    public String category_image;
    public int category_order;
    public String category_parent_id;

    /**
     * Reads the cursor's current row, so the cursor must already sit on a row; it is neither moved
     * nor closed here.
     */
    public static CategoryModel extractCategoryModelFromCursor(Cursor c) {

        //Create the object to return
        CategoryModel retorno = new CategoryModel();

        //get the rows data from the cursor
        retorno.category_id = c.getString(c.getColumnIndex("category_id"));
        retorno.category_title = c.getString(c.getColumnIndex("category_title_c"));
        retorno.category_image = c.getString(c.getColumnIndex("category_image"));
        // category_order is read as text and parsed: "3" gives 3, while "3a" or a NULL column
        // throws NumberFormatException and aborts the whole extraction.
        retorno.category_order = Integer.parseInt(c.getString(c.getColumnIndex("category_order")));
        retorno.category_parent_id = c.getString(c.getColumnIndex("category_parent_id"));

        return retorno;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }
}
