/*
 * Tests ActivityAdDetail on one sample place built by place(), which parses a JSON record through
 * ContentLoader.toEntity. open starts the screen with that entity under key.EXTRA_CONTCAT. The
 * tests check the text rows, image gallery and map, the favourite toggle stored through
 * DatabaseHelper, the contact rows' intents, sharing, and the finish when no entity is passed.
 * ActivityMapsTest and DetailContentTest reuse place and open.
 */
package com.beltevex.yementelphone.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.beltevex.yementelphone.guid.activity.ActivityMaps;
import com.google.android.gms.maps.model.Marker;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import api.ContentLoader;
import backend.BackendTestSupport;
import database.DatabaseHelper;
import helpers.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdDetailTest {

    static ContentEntity place() throws Exception {
        // The coordinates are JSON numbers and content_id is an int; 101 is the id the favourite
        // and map checks look for.
        return ContentLoader.toEntity(new JSONObject("{\"content_id\":101,\"content_title\":\"فندق سبأ\",\"content_image\":\"saba.jpg\","
                + "\"images\":[\"saba_1.jpg\",\"saba_2.jpg\"],\"content_description\":\"<p>وسط المدينة</p>\","
                + "\"content_address\":\"شارع الزبيري\",\"content_phone\":\"01272372\",\"content_url\":\"saba.example\","
                + "\"content_latitude\":15.3547,\"content_longitude\":44.2066,\"content_category_id\":\"10\"}"));
    }

    static ActivityAdDetail open(ContentEntity place) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAdDetail.class).putExtra("key.EXTRA_CONTCAT", place);
        return Robolectric.buildActivity(ActivityAdDetail.class, intent).setup().get();
    }

    @Test
    public void showsThePlaceWithItsImagesAndMap() throws Exception {
        ActivityAdDetail activity = open(place());
        assertEquals("فندق سبأ", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("شارع الزبيري", ((TextView) activity.findViewById(R.id.address)).getText().toString());
        assertEquals("01272372", ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        assertEquals("saba.example", ((TextView) activity.findViewById(R.id.website)).getText().toString());
        RecyclerView gallery = activity.findViewById(R.id.galleryRecycler);
        // The gallery has three entries: the main image saba.jpg followed by the two entries of
        // the images array.
        assertEquals(3, gallery.getAdapter().getItemCount());

        activity.findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFullScreenImage.class.getName(), viewer.getComponent().getClassName());
        // Tapping the header image opens the viewer at position 0, which is the main image.
        assertEquals(0, viewer.getIntExtra("key.EXTRA_POS", -1));
        // Each name is prefixed with ApiConfig.imagesUrl; saba_2.jpg sits at index 2 because index
        // 0 holds the main image.
        assertEquals(ApiConfig.imagesUrl + "saba_2.jpg", viewer.getStringArrayListExtra("key.EXTRA_IMGS").get(2));

        // The map becomes ready asynchronously, so the main looper runs until mapHolder is set.
        BackendTestSupport.await(() -> activity.mapHolder != null);
        Marker marker = activity.mapHolder.getMarkers().get(0);
        assertEquals("فندق سبأ", marker.getTitle());
        // The longitude is a double, so it is compared within 1e-9.
        assertEquals(44.2066, marker.getPosition().longitude, 1e-9);

        activity.findViewById(R.id.bt_view).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMaps.class.getName(), map.getComponent().getClassName());
        // The full-map button passes the entity under key.EXTRA_OBJ, not the EXTRA_CONTCAT key
        // used to open this screen.
        assertEquals(101, ((ContentEntity) map.getSerializableExtra("key.EXTRA_OBJ")).content_id);
    }

    @Test
    public void theFavouriteButtonTogglesTheStoredFavourite() throws Exception {
        ActivityAdDetail activity = open(place());
        // A separate helper on the same database reads the state that the button writes.
        DatabaseHelper store = new DatabaseHelper(activity);
        assertFalse(store.isFavorite(101));
        // Each click flips the stored flag for id 101: false, then true, then false again.
        activity.floatingButton.performClick();
        assertTrue(store.isFavorite(101));
        activity.floatingButton.performClick();
        assertFalse(store.isFavorite(101));
    }

    @Test
    public void contactRowsDialAndBrowseAndShareTellsThePlace() throws Exception {
        ActivityAdDetail activity = open(place());
        // clickLayout is called directly with each row; the phone row dials the raw number.
        activity.clickLayout(activity.findViewById(R.id.lyt_phone));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01272372", dial.getDataString());
        activity.clickLayout(activity.findViewById(R.id.lyt_website));
        assertEquals("http://saba.example", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.clickLayout(activity.findViewById(R.id.lyt_address));
        // The address row opens a maps query built from latitude then longitude.
        assertEquals("http://maps.google.com/maps?q=loc:15.3547,44.2066", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser, and the actual SEND intent sits in its EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("فندق سبأ") && text.contains("شارع الزبيري"));
    }

    @Test
    public void anIntentWithoutThePlaceFinishesWithAToast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAdDetail.class);
        // Only create() is run, since without an entity the activity shows a toast and finishes
        // during onCreate.
        ActivityAdDetail activity = Robolectric.buildActivity(ActivityAdDetail.class, intent).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("عذرا , حدثت مشكلة اثناء جلب البيانات حاول مرة اخرى", ShadowToast.getTextOfLatestToast());
    }
}
