/*
 * Tests AddPlace's submission form. filledForm types the contact and location fields and supplies
 * a picked image. One test then blanks a required field and expects a refusal; the other submits
 * to the local BackendServer and reads back the stored record.
 */
package com.beltevex.yementelphone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.lorbera.yementelphone.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import backend.BackendServer;
import backend.BackendTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AddPlaceTest {

    /** Fills the form as a user does: texts, and an image picked through the chooser. */
    static AddPlace filledForm() {
        AddPlace activity = Robolectric.buildActivity(AddPlace.class).setup().get();
        ((EditText) activity.findViewById(R.id.e_email)).setText("info@place.example");
        ((EditText) activity.findViewById(R.id.e_url)).setText("place.example");
        ((EditText) activity.findViewById(R.id.e_lat)).setText("15.35");
        ((EditText) activity.findViewById(R.id.e_long)).setText("44.2");
        // The upload button must open a GET_CONTENT chooser. The test answers it with a content
        // URI whose stream Robolectric serves as three bytes.
        activity.findViewById(R.id.b_upload_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri image = Uri.parse("content://media/picked/1");
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Delivering the result lets the activity read that stream, so the form holds an image
        // before any submit.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        return activity;
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        AddPlace activity = filledForm();
        ((EditText) activity.findViewById(R.id.e_url)).setText("");
        activity.findViewById(R.id.b_uplode).performClick();
        assertEquals("يرجى ملء جميع الحقول وتحديد المدينة والفئة واختيار الصورة", ShadowToast.getTextOfLatestToast());
        // The refused form stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theWholeFormIsSentToTheBackend() throws Exception {
        BackendServer server = BackendTestSupport.startServer();
        try {
            AddPlace activity = filledForm();
            // Selection 1 of the category spinner is the category checked below as place_category.
            activity.categoryInput.setSelection(1);
            activity.findViewById(R.id.b_uplode).performClick();
            // Idles the main looper so the request's callback can run, and waits until the
            // activity finishes after the upload.
            BackendTestSupport.await(activity::isFinishing);
            JSONObject sent = server.data.array("guide_submitted_places").getJSONObject(0);
            // filledForm never typed the title, phone or city, so these values come from what the
            // form already held.
            assertEquals("demo place news", sent.getString("place_title"));
            assertEquals("700000000", sent.getString("place_phone"));
            assertEquals("info@place.example", sent.getString("place_email"));
            assertEquals("15.35", sent.getString("place_latitude"));
            assertEquals("صنعاء", sent.getString("place_city"));
            assertEquals("المطاعم", sent.getString("place_category"));
            // The picked bytes 1, 2, 3 arrive Base64-encoded: 0x010203 splits into the 6-bit
            // groups 0, 16, 8, 3, which read AQID.
            assertEquals("AQID", sent.getString("place_image"));
        } finally {
            BackendTestSupport.stopServer(server);
        }
    }
}
