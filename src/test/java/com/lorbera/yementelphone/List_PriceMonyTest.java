/*
 * Drives the exchange-rate screen under Robolectric and checks what it shows for the first city:
 * the rows, the update time, the slider count and the shared text. It then picks the second
 * spinner entry and checks the same things again. The helper rows lays the list out and joins each
 * row's two text views. The helper shared calls the share handler and unwraps the chooser to read
 * the text it sends. A second test changes the slider data while the screen is live and checks
 * that the slide count does not grow.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.MemoryDatabase;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class List_PriceMonyTest {

    /**
     * Carrying both Before and After means every test starts on an empty in-memory database and
     * leaves one behind, so data one test seeds never reaches another.
     */
    @Before
    @After
    public void resetDatabase() {
        MemoryDatabase.reset();
    }

    private static List<String> rows(List_PriceMony screen) {
        RecyclerView list = screen.findViewById(R.id.messagesList_mony);
        // A RecyclerView has no view holders until it is measured and laid out. The 480x2000 area
        // must be tall enough to hold every row. For a position outside the laid-out area
        // findViewHolderForAdapterPosition returns null, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row is read as the text of tv, a space, then the text of tv1, which gives
            // strings such as "دولار امريكي 535" for a currency name followed by its price.
            rows.add(((TextView) row.findViewById(R.id.tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv1)).getText());
        }
        return rows;
    }

    private static String shared(List_PriceMony screen) {
        // The share handler is called directly with a null view. The activity it starts is a
        // chooser, and the text sits on the inner intent stored under EXTRA_INTENT, not on the
        // chooser itself.
        screen.SherPrice(null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void listsEachCitysPricesAndSharesThem() {
        // HomeFragment's currency button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_PriceMony.class)
                .putExtra("id_act", 1).putExtra("cild", "PriceMony").putExtra("titel", "أسعار صرف العملات");
        // setup runs the activity through create, start and resume. Idling the main looper then
        // runs work posted during setup, so the list, time and slider are filled before they are
        // read.
        List_PriceMony screen = Robolectric.buildActivity(List_PriceMony.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("دولار امريكي 535", "ريال سعودي 140"), rows(screen));
        assertEquals("2024-06-01 10:00", ((TextView) screen.findViewById(R.id.textView5)).getText().toString());
        assertEquals(2, ((SliderView) screen.findViewById(R.id.imageSlider_mony)).getSliderAdapter().getCount());
        // The shared text starts with the title and city line, followed by one line per currency
        // in the form "name بيع: sell- شراء: buy". Only the part before the first blank line is
        // compared, so anything after it is not checked.
        String sanaa = shared(screen);
        assertEquals("أسعار صرف العملات في صنعاء\nدولار امريكي بيع: 535- شراء: 530\nريال سعودي بيع: 140- شراء: 139",
                sanaa.substring(0, sanaa.indexOf("\n\n")));

        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        // Selecting index 1 changes the city. Idling lets the spinner's listener and the reload it
        // triggers run before the rows, the time and the shared text are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("دولار امريكي 1650", "ريال سعودي 433"), rows(screen));
        assertEquals("2024-06-02 09:00", ((TextView) screen.findViewById(R.id.textView5)).getText().toString());
        String aden = shared(screen);
        assertEquals("أسعار صرف العملات في عدن\nدولار امريكي بيع: 1650- شراء: 1640\nريال سعودي بيع: 433- شراء: 431",
                aden.substring(0, aden.indexOf("\n\n")));
    }

    @Test
    public void aLiveSliderChangeKeepsOneSlidePerAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_PriceMony.class)
                .putExtra("id_act", 1).putExtra("cild", "PriceMony").putExtra("titel", "أسعار صرف العملات");
        List_PriceMony screen = Robolectric.buildActivity(List_PriceMony.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // This write happens after the screen has loaded, so it reaches the slider while the
        // screen is showing. The count must stay at 2 rather than gain slides from the change.
        MemoryDatabase.seed("{\"slider_image_Ad\":{\"2\":{\"s1\":{\"body\":\"أسعار اليوم\"}}}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((SliderView) screen.findViewById(R.id.imageSlider_mony)).getSliderAdapter().getCount());
    }
}
