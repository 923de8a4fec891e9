/*
 * Checks the form that adds an entry to a social media section, opened from the section's join
 * button. An entry reaches Social_Madia/List_Add_Social_Admin only after a rewarded ad is shown
 * and its reward is earned; an empty field, a failed ad load or an unrewarded ad writes nothing.
 * StandInAds decides whether ads load and how a shown ad ends. Setup and teardown reset it, the
 * database and the static ad fields on Splash and Home_Social_Madia, so no loaded ad or flag
 * carries between tests.
 */
package com.lorbera.yementelphone.Social_Media_Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandInAds;
import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Add_Social_MadiaTest {

    @Before
    public void setUp() {
        MemoryDatabase.reset();
        StandInAds.reset();
        // A fresh AdView goes into Splash's static field before each test and is cleared after, so
        // no test reuses a view from an earlier one.
        Splash.madviewB1 = new AdView(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        MemoryDatabase.reset();
        StandInAds.reset();
        Splash.madviewB1 = null;
        // The rewarded ad is also held statically on Splash, so it is cleared to keep an ad loaded
        // in one test out of the next.
        Splash.mRewardedAd = null;
        Home_Social_Madia.showInterstitialaAD = null;
    }

    /** The form as the section's join button opens it. */
    private static Add_Social_Madia openForm() {
        // Opens the section home screen, clicks the join button on its first fragment and builds
        // the form from the intent that click started. Idling lets the form's posted setup work
        // finish before fields are filled.
        Home_Social_Madia home = Home_Social_MadiaTest.openWhatsApp();
        home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.b_join).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        Add_Social_Madia form = Robolectric.buildActivity(Add_Social_Madia.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * The section index selects an entry of spinner4. Idling runs the selection listener, which is
     * what fixes the type and child written later, for example index 1 giving "تقنية" and
     * "Group_For_WhtasUp".
     */
    private static void fill(Add_Social_Madia form, String name, String info, String url, int section) {
        ((EditText) form.findViewById(R.id.tm1)).setText(name);
        ((EditText) form.findViewById(R.id.tm2)).setText(info);
        ((EditText) form.findViewById(R.id.tm3)).setText(url);
        ((Spinner) form.findViewById(R.id.spinner4)).setSelection(section);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the rewarded ad load for this form and advances the clock by two seconds so delayed
     * load callbacks run. The static te_lod_ad2 then shows "erro" for a failed load or "done" for
     * a loaded ad.
     */
    private static void loadRewardedAd(Add_Social_Madia form) {
        Splash.LodemRewardedAd(form);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void anEmptyFieldIsRefused() {
        Add_Social_Madia form = openForm();
        fill(form, "قروب جديد", "", "https://chat.whatsapp.com/new1", 1);
        // An empty description makes the upload stop at validation: tm2 gets the error, the form
        // stays open, and the pending path has no node.
        form.uplod_data_gruop(null);
        assertEquals("ادخل الوصف", ((EditText) form.findViewById(R.id.tm2)).getError().toString());
        assertFalse(form.isFinishing());
        assertNull(MemoryDatabase.read("Social_Madia/List_Add_Social_Admin"));
    }

    @Test
    public void withoutAnAdNothingIsWritten() {
        Add_Social_Madia form = openForm();
        loadRewardedAd(form);
        assertEquals("erro", Add_Social_Madia.te_lod_ad2.getText().toString());
        fill(form, "قروب جديد", "وصف", "https://chat.whatsapp.com/new1", 1);
        // With no ad loaded the form closes itself, yet nothing is written.
        form.uplod_data_gruop(null);
        assertTrue(form.isFinishing());
        assertNull(MemoryDatabase.read("Social_Madia/List_Add_Social_Admin"));
    }

    @Test
    public void theEntryIsWrittenOnlyWhenTheRewardIsEarned() {
        // setFill(true) makes the next ad load succeed, so te_lod_ad2 reads "done".
        StandInAds.setFill(true);
        Add_Social_Madia form = openForm();
        loadRewardedAd(form);
        assertEquals("done", Add_Social_Madia.te_lod_ad2.getText().toString());
        fill(form, "قروب جديد", "وصف", "https://chat.whatsapp.com/new1", 1);

        form.uplod_data_gruop(null);
        assertTrue(StandInAds.isShowing());
        // Ending the shown ad without a reward, then letting two seconds pass, must still leave
        // the pending path empty.
        StandInAds.finishShownAd(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(MemoryDatabase.read("Social_Madia/List_Add_Social_Admin"));

        form.uplod_data_gruop(null);
        // On the second try the reward is earned, so the write goes through. The size of 1 shows
        // the earlier unrewarded try added nothing. The entry starts with chek_add "N", and the
        // success dialog says it will be added after the administrators review it.
        StandInAds.finishShownAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        Map<?, ?> pending = (Map<?, ?>) MemoryDatabase.read("Social_Madia/List_Add_Social_Admin");
        assertEquals(1, pending.size());
        Map<?, ?> entry = (Map<?, ?>) pending.values().iterator().next();
        assertEquals("N", entry.get("chek_add"));
        assertEquals("قروب جديد", entry.get("name"));
        assertEquals("تقنية", entry.get("type"));
        assertEquals("Group_For_WhtasUp", entry.get("child"));
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("تم رفع البيانات بنجاح وسيتم الاضافة بعد المراجعة من الادارة",
                shadowOf(done).getMessage().toString());
    }
}
