/*
 * Opens ShowWebViewContentActivity with title and content_url extras. It checks that the WebView
 * loads the URL under that title, and that a URL made of a single space finishes the screen with
 * the m12 toast.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowWebViewContentActivityTest {

    @Test
    public void loadsTheGivenUrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebViewContentActivity.class)
                .putExtra("title", "عرض خاص").putExtra("content_url", "https://example.org/offer");
        ShowWebViewContentActivity page = Robolectric.buildActivity(ShowWebViewContentActivity.class, intent).setup().get();

        // The WebView shadow records the URL passed to loadUrl, so this is checked without any
        // network access.
        assertEquals("https://example.org/offer", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("عرض خاص", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aBlankUrlClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebViewContentActivity.class)
                .putExtra("content_url", " ");
        ShowWebViewContentActivity page = Robolectric.buildActivity(ShowWebViewContentActivity.class, intent).setup().get();

        assertTrue(page.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.m12), ShadowToast.getTextOfLatestToast());
    }
}
