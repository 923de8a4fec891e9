/*
 * Builds the ad detail screen with the extras one slide sends and checks its text, its five-page
 * image pager and its cards. c2 dials the phone after a confirmation dialog, and c3 opens a
 * chooser around an email intent. c4 opens the link as a plain view intent for "app" ads, as a
 * custom tab for "web" ads, and is hidden when the link is ".". A second test checks that the web
 * screen loads its address with JavaScript on.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Show_adTest {

    /** The extras SliderAdapterExample sends for one slide. */
    private static Intent ad(String url, String type) {
        // The keys match the ones the slide sends for one ad, with the link and the ad type taken
        // as arguments.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Show_ad.class)
                .putExtra("title", "صرافة الامانة").putExtra("body", "افضل اسعار الصرف")
                .putExtra("phone", "700000003").putExtra("email", "exchange@example.com")
                .putExtra("url", url).putExtra("type_ad", type).putExtra("adress", "صنعاء");
        // Adds the keys imag1 to imag5; the pager check below expects exactly five pages.
        for (int n = 1; n <= 5; n++) {
            i.putExtra("imag" + n, "");
        }
        return i;
    }

    @Test
    public void eachCardOpensItsOwnLink() {
        Show_ad a = Robolectric.buildActivity(Show_ad.class, ad("https://play.example/app", "app")).setup().get();
        assertEquals("افضل اسعار الصرف", ((TextView) a.findViewById(R.id.t1)).getText().toString());
        assertEquals(5, ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount());

        a.findViewById(R.id.c2).performClick();
        // The latest dialog is the call confirmation. Idling after its positive button runs
        // anything the click posted before the dial intent is read.
        AlertDialog dial = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:700000003", call.getDataString());

        a.findViewById(R.id.c3).performClick();
        // c3 starts a chooser, and the mail intent sits under EXTRA_INTENT. The ad's email address
        // is the first entry of its EXTRA_EMAIL array.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("exchange@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        assertEquals(View.VISIBLE, a.findViewById(R.id.c4).getVisibility());
        a.findViewById(R.id.c4).performClick();
        // With type "app", c4 opens the link as the plain data of the started intent.
        assertEquals("https://play.example/app", shadowOf(a).getNextStartedActivity().getDataString());

        Show_ad web = Robolectric.buildActivity(Show_ad.class, ad("https://site.example/", "web")).setup().get();
        web.findViewById(R.id.c4).performClick();
        Intent tab = shadowOf(web).getNextStartedActivity();
        assertEquals("https://site.example/", tab.getDataString());
        // With type "web", c4 opens the link as a custom tab, which puts the custom-tabs session
        // extra on the intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        Show_ad none = Robolectric.buildActivity(Show_ad.class, ad(".", "web")).setup().get();
        // A link of just "." counts as no link, so c4 is gone.
        assertEquals(View.GONE, none.findViewById(R.id.c4).getVisibility());
    }

    @Test
    public void webScreenLoadsItsAddress() {
        Actvity_Web w = Robolectric.buildActivity(Actvity_Web.class,
                new Intent().putExtra("y", "https://site.example/page")).setup().get();
        WebView view = w.findViewById(R.id.webView);
        // The shadow records the last URL given to the WebView, taken here from the "y" extra.
        assertEquals("https://site.example/page", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }
}
