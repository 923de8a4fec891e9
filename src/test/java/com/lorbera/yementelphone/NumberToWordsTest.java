/*
 * Types numbers into the converter screen and calls its Active handler directly with a null view.
 * It checks the English words written to tenum, including a negative value in the quadrillions,
 * and the Arabic error shown when the field is empty.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberToWordsTest {

    @Test
    public void spellsTheTypedNumber() {
        NumberToWords a = Robolectric.setupActivity(NumberToWords.class);
        ((EditText) a.findViewById(R.id.editText)).setText("1200345");
        // 1200345 splits into 1 million, 200 thousand and 345. Each group is spelled with its
        // scale word, and tens and units are joined by a hyphen, as in "forty-five".
        a.Active(null);
        assertEquals("one million two hundred thousand three hundred forty-five",
                ((TextView) a.findViewById(R.id.tenum)).getText().toString());
        ((EditText) a.findViewById(R.id.editText)).setText("-90000000000000000");
        // -90000000000000000 is -9 times 10 to the 16th. That is far past int range but within
        // long range, and the minus sign becomes the leading word "minus".
        a.Active(null);
        assertEquals("minus ninety quadrillion",
                ((TextView) a.findViewById(R.id.tenum)).getText().toString());
    }

    @Test
    public void refusesAnEmptyNumber() {
        NumberToWords a = Robolectric.setupActivity(NumberToWords.class);
        ((TextView) a.findViewById(R.id.tenum)).setText("zero");
        // tenum is preset to "zero" so the check below shows that an empty input leaves the
        // previous result in place and only sets the error on editText.
        a.Active(null);
        assertEquals("ادخل رقما صحيحا", ((EditText) a.findViewById(R.id.editText)).getError().toString());
        assertEquals("zero", ((TextView) a.findViewById(R.id.tenum)).getText().toString());
    }
}
