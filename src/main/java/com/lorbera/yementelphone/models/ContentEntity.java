/*
 * Holds one content entry, built from a cursor row by extractContentModelFromCursor. It also
 * serves as a map marker through the ClusterItem methods, which take the position from the
 * latitude and longitude fields and the title from content_title. Because it is Serializable, an
 * instance can be passed whole between components. The address, coordinate, phone, email and
 * cached fields are not read from the cursor, so they keep their defaults unless set elsewhere.
 */
package com.lorbera.yementelphone.models;

import android.database.Cursor;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import entities.ContentImage;

@Keep
public class ContentEntity implements Serializable, ClusterItem {

    public long content_id;
    public String content_title;
    public String content_image;
    public String content_url;
    public String content_type_id;
    public String content_viewed;
    public String content_featured;
    public String content_special;

    public String category_title;
    public String content_category_id;
    public String content_description;
    public String content_status;
    public String content_order;

    public String t2_1;
    public String t2_2;
    public String t2_3;
    public String t2_4;

    public String t3;
    public String t4;
    public String t5;
    public String e1;
    public String e2;
    public String act_code;
    public String unact_code;
    public String msagge;
    public int type_act;
    public int type_lay;
    public int id_item;
    public int id_compny;
    public String updatadata;
    public String country_code;
    public String sector_id;
    public String provider_id;
    public String categoryName;
    public String content_address;
    public double content_latitude;
    public double content_longitude;
    public String content_phone;
    public String content_email;
    public String content_cached;

    /**
     * Reads each column of the current row by name into a new instance. The cursor is not moved or
     * closed.
     */
    public static ContentEntity extractContentModelFromCursor(Cursor cursor){
        ContentEntity model = new ContentEntity();
        // content_id is read as a long, while content_order and the viewed, featured and special
        // flags stay as text.
        model.content_id = cursor.getLong(cursor.getColumnIndex("content_id"));
        model.content_title =  cursor.getString(cursor.getColumnIndex("content_title"));
        model.content_image = cursor.getString(cursor.getColumnIndex("content_image"));
        model.content_url =  cursor.getString(cursor.getColumnIndex("content_url"));
        model.content_type_id =  cursor.getString(cursor.getColumnIndex("content_type_id"));
        model.content_viewed =  cursor.getString(cursor.getColumnIndex("content_viewed"));
        model.content_featured =  cursor.getString(cursor.getColumnIndex("content_featured"));
        model.content_special =  cursor.getString(cursor.getColumnIndex("content_special"));
        model.category_title =  cursor.getString(cursor.getColumnIndex("category_title"));
        model.content_category_id =  cursor.getString(cursor.getColumnIndex("content_category_id"));
        model.content_description =  cursor.getString(cursor.getColumnIndex("content_description"));
        model.content_status =  cursor.getString(cursor.getColumnIndex("content_status"));
        model.content_order =  cursor.getString(cursor.getColumnIndex("content_order"));

        model.t2_1 =  cursor.getString(cursor.getColumnIndex("t2_1"));
        model.t2_2 =  cursor.getString(cursor.getColumnIndex("t2_2"));
        model.t2_3 =  cursor.getString(cursor.getColumnIndex("t2_3"));
        model.t2_4 =  cursor.getString(cursor.getColumnIndex("t2_4"));

        model.t3 =  cursor.getString(cursor.getColumnIndex("t3"));
        model.t4 =  cursor.getString(cursor.getColumnIndex("t4"));
        model.t5 =  cursor.getString(cursor.getColumnIndex("t5"));

        model.e1 =  cursor.getString(cursor.getColumnIndex("e1"));
        model.e2 =  cursor.getString(cursor.getColumnIndex("e2"));

        model.act_code =  cursor.getString(cursor.getColumnIndex("act_code"));
        model.unact_code =  cursor.getString(cursor.getColumnIndex("unact_code"));
        model.msagge =  cursor.getString(cursor.getColumnIndex("msagge"));

        // These four values are read directly as ints rather than parsed from text, unlike the
        // order fields in CategoryModel.
        model.type_act =  cursor.getInt(cursor.getColumnIndex("type_act"));
        model.type_lay =  cursor.getInt(cursor.getColumnIndex("type_lay"));
        model.id_item =  cursor.getInt(cursor.getColumnIndex("id_item"));
        model.id_compny =  cursor.getInt(cursor.getColumnIndex("id_compny"));
        model.updatadata =  cursor.getString(cursor.getColumnIndex("updatadata"));
        model.country_code = cursor.getString(cursor.getColumnIndex("country_code"));
        model.sector_id = cursor.getString(cursor.getColumnIndex("sector_id"));
        model.provider_id = cursor.getString(cursor.getColumnIndex("provider_id"));
        // categoryName copies category_title at build time, so changing one later does not update
        // the other.
        model.categoryName = model.category_title;
        return model;
    }

    /** A guide place's gallery images besides content_image; starts empty. */
    public List<ContentImage> images = new ArrayList<>();

    /** Where a guide place is on the map; an entity whose coordinates were never set sits at 0,0. */
    @Override
    public LatLng getPosition() {
        return new LatLng(content_latitude, content_longitude);
    }

    /**
     * This is the marker title used by the clustering library.
     */
    @Override
    public String getTitle() {
        return content_title;
    }

    /**
     * Markers are given no snippet text.
     */
    @Override
    public String getSnippet() {
        return null;
    }
}
