/*
 * Describes one content item, filled either column by column from a database cursor or by Gson
 * from push-message JSON. Being Serializable lets it travel as an intent extra. The b_2 methods
 * expose its coordinates and title, and its snippet is always null. isDraft tests whether the four
 * contact and text fields are all empty.
 */
package com.beltevex.yementelphone.models;

import android.database.Cursor;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import q3.ContentImage;

import vc.b_2;

@Keep
public class ContentEntity implements Serializable, b_2 {

    public String content_address;
    /**
     * Primitive, so an unset coordinate is 0.0 rather than null, and getPosition then points at
     * 0,0.
     */
    public double content_latitude;
    public double content_longitude;
    public long content_id;
    public String content_title;
    public String content_image;
    public String content_description;
    public String content_featured;
    public String content_type_id;
    public String content_special;
    public String content_url;
    public String content_cached;
    public int content_category_id;
    public String category_title;
    public String content_viewed;
    public String content_phone;
    public String content_email;

    public String t2_1;
    public String t2_2;
    public String t2_3;
    public String t2_4;
    public String t3;
    public String t4;
    public String t5;

    public String e1;
    public String e2;
    public String msagge;
    public int type_act;
    public int type_lay;
    public int id_item;
    public int id_compny;

    /**
     * Starts empty and is never filled by the cursor extraction, so entities built from a cursor
     * carry no images.
     */
    public List<ContentImage> images = new ArrayList<>();

    /**
     * Reads each field from the cursor's current row, looking columns up by name; the cursor is
     * neither moved nor closed, and the images list keeps its initial empty value.
     */
    public static ContentEntity extractContentModelFromCursor(Cursor c) {


        ContentEntity retorno = new ContentEntity();


        retorno.content_id = c.getLong(c.getColumnIndex("content_id"));
        retorno.content_title = c.getString(c.getColumnIndex("content_title"));
        retorno.content_image = c.getString(c.getColumnIndex("content_image"));
        retorno.content_url = c.getString(c.getColumnIndex("content_url"));
        retorno.content_type_id = c.getString(c.getColumnIndex("content_type_id"));
        retorno.content_viewed = c.getString(c.getColumnIndex("content_viewed"));
        retorno.content_featured = c.getString(c.getColumnIndex("content_featured"));
        retorno.content_special = c.getString(c.getColumnIndex("content_special"));
        retorno.content_cached = c.getString(c.getColumnIndex("content_cached"));
        retorno.category_title = c.getString(c.getColumnIndex("category_title"));
        retorno.content_category_id = c.getInt(c.getColumnIndex("content_category_id"));

        retorno.content_description = c.getString(c.getColumnIndex("content_description"));
        retorno.content_email = c.getString(c.getColumnIndex("content_email"));
        retorno.content_phone = c.getString(c.getColumnIndex("content_phone"));

        retorno.content_latitude = c.getDouble(c.getColumnIndex("content_latitude"));
        retorno.content_longitude = c.getDouble(c.getColumnIndex("content_longitude"));
        retorno.content_address = c.getString(c.getColumnIndex("content_address"));


        retorno.t2_1 = c.getString(c.getColumnIndex("t2_1"));
        retorno.t2_2 = c.getString(c.getColumnIndex("t2_2"));
        retorno.t2_3 = c.getString(c.getColumnIndex("t2_3"));
        retorno.t2_4 = c.getString(c.getColumnIndex("t2_4"));
        retorno.t3 = c.getString(c.getColumnIndex("t3"));
        retorno.t4 = c.getString(c.getColumnIndex("t4"));
        retorno.t5 = c.getString(c.getColumnIndex("t5"));

        retorno.e1 = c.getString(c.getColumnIndex("e1"));
        retorno.e2 = c.getString(c.getColumnIndex("e2"));
        retorno.msagge = c.getString(c.getColumnIndex("msagge"));
        retorno.type_act = c.getInt(c.getColumnIndex("type_act"));
        retorno.type_lay = c.getInt(c.getColumnIndex("type_lay"));
        retorno.id_item = c.getInt(c.getColumnIndex("id_item"));
        retorno.id_compny = c.getInt(c.getColumnIndex("id_compny"));

        return retorno;
    }

    /**
     * True only when address, phone, url and description are all empty strings. The checks stop at
     * the first non-empty one: address "" with phone "777" gives false without reading url. A null
     * in any field that is reached throws NullPointerException.
     */
    public boolean isDraft() {
        return content_address.equals("") &&
                content_phone.equals("") &&
                content_url.equals("") &&
                content_description.equals("");
    }

    /**
     * Builds a new LatLng on each call from the stored latitude and longitude.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(content_latitude, content_longitude);
    }

    @Override
    public String getTitle() {
        return content_title;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
