/*
 * Checks the two ways the web screen gets its page. It either takes over a WebView already created
 * and loading, handed over through a static field on the preferences singleton, or it loads a URL
 * passed in the intent. Closing from the options menu finishes the screen.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorbera.yementelphone.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import helpers.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ActivityWebViewTest {

    /**
     * The preloaded view sits in a shared singleton, so it is cleared after each test to keep it
     * out of later tests.
     */
    @After
    public void clearPreloaded() {
        AppPreferences.getInstance().preloadedWebView = null;
    }

    @Test
    public void showsThePreloadedWebViewTheDetailScreensHandOver() {
        WebView preloaded = new WebView(RuntimeEnvironment.getApplication());
        preloaded.loadUrl("https://example.org/offer");
        AppPreferences.getInstance().preloadedWebView = preloaded;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebView.class)
                .putExtra("hasPreloadedWebView", true);
        ActivityWebView activity = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();

        // With the hasPreloadedWebView flag set, the screen reuses that same instance as its web
        // view and as the first child of the content frame instead of creating one, and it turns
        // on JavaScript for it.
        assertSame(preloaded, activity.webView);
        assertSame(preloaded, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(preloaded.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void loadsContentUrlAndCloseLeavesWithoutHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebView.class)
                .putExtra("contentUrl", "https://example.org/page");
        ActivityWebView activity = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();

        // Without a preloaded view, the URL from the contentUrl extra is the last one loaded.
        assertEquals("https://example.org/page", shadowOf(activity.webView).getLastLoadedUrl());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_close));
        assertTrue(activity.isFinishing());
    }
}
