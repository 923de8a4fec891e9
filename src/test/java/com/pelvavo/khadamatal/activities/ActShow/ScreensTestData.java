/*
 * Builds ContentEntity rows with fixed fields and writes them through
 * AppInitializer.updateContents, which is how the screen tests seed the local store before
 * starting an activity.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import android.content.Context;

import com.lorbera.yementelphone.models.ContentEntity;

import java.util.ArrayList;
import java.util.Arrays;

import data.AppInitializer;

/** Content rows for the screens' tests, put into the local store. */
public final class ScreensTestData {

    private ScreensTestData() {
    }

    public static ContentEntity content(long id, String title, String typeId, String country) {
        ContentEntity c = new ContentEntity();
        c.content_id = id;
        c.content_title = title;
        c.content_type_id = typeId;
        c.country_code = country;
        c.content_description = "<p>" + title + "</p>";
        // The day digit is id % 9 + 1, which always falls between 1 and 9, so the date stays
        // valid; for example id 601 gives 601 % 9 = 7, so the day is 8.
        c.updatadata = "2024-01-0" + (id % 9 + 1);
        return c;
    }

    public static void store(Context context, ContentEntity... rows) {
        // The varargs array is wrapped in a new ArrayList, the list type that updateContents
        // takes.
        new AppInitializer(context).updateContents(new ArrayList<>(Arrays.asList(rows)));
    }
}
