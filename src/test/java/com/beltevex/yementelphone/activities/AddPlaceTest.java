package com.beltevex.yementelphone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class AddPlaceTest {

    /** Fills the form as a user does: texts, and an image picked through the chooser. */
    static AddPlace filledForm() {
        AddPlace activity = Robolectric.buildActivity(AddPlace.class).setup().get();
        ((EditText) activity.findViewById(R.id.e_email)).setText("info@place.example");
        ((EditText) activity.findViewById(R.id.e_url)).setText("place.example");
        ((EditText) activity.findViewById(R.id.e_lat)).setText("15.35");
        ((EditText) activity.findViewById(R.id.e_long)).setText("44.2");
        activity.findViewById(R.id.b_upload_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri image = Uri.parse("content://media/picked/1");
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        return activity;
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        AddPlace activity = filledForm();
        ((EditText) activity.findViewById(R.id.e_url)).setText("");
        activity.findViewById(R.id.b_uplode).performClick();
        assertEquals("يرجى ملء جميع الحقول وتحديد المدينة والفئة واختيار الصورة", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
