/*
 * Turns one ContentEntity into ContentValues for the content table; AppInitializer.updateContents
 * uses it for its insert-or-replace. Each key must name a column of the content table created in
 * data.DatabaseHelper, and a key without such a column makes the insert fail.
 */
package data;

import android.content.ContentValues;

import com.lorbera.yementelphone.models.ContentEntity;

/**
 * Maps a content row to the content table's columns.
 */
public final class ContentMapper {

    private ContentMapper() {
    }

    /** The content table's columns of one row. */
    public static ContentValues toContentValues(ContentEntity c) {
        ContentValues v = new ContentValues();
        // content_id is the table's INTEGER PRIMARY KEY, so this value decides which stored row a
        // replace overwrites.
        v.put("content_id", c.content_id);
        v.put("content_title", c.content_title);
        v.put("content_image", c.content_image);
        v.put("content_url", c.content_url);
        v.put("content_type_id", c.content_type_id);
        v.put("content_viewed", c.content_viewed);
        v.put("content_featured", c.content_featured);
        v.put("content_special", c.content_special);
        v.put("category_title", c.category_title);
        v.put("content_category_id", c.content_category_id);
        v.put("content_description", c.content_description);
        v.put("content_status", c.content_status);
        v.put("content_order", c.content_order);
        v.put("t2_1", c.t2_1);
        v.put("t2_2", c.t2_2);
        v.put("t2_3", c.t2_3);
        v.put("t2_4", c.t2_4);
        v.put("t3", c.t3);
        v.put("t4", c.t4);
        v.put("t5", c.t5);
        v.put("e1", c.e1);
        v.put("e2", c.e2);
        v.put("act_code", c.act_code);
        v.put("unact_code", c.unact_code);
        v.put("msagge", c.msagge);
        v.put("type_act", c.type_act);
        // type_act through id_compny go into INTEGER columns; every other value here goes into a
        // TEXT column.
        v.put("type_lay", c.type_lay);
        v.put("id_item", c.id_item);
        v.put("id_compny", c.id_compny);
        v.put("updatadata", c.updatadata);
        v.put("country_code", c.country_code);
        v.put("sector_id", c.sector_id);
        v.put("provider_id", c.provider_id);
        return v;
    }
}
