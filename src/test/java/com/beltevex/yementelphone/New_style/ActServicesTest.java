/*
 * Robolectric tests that drive ActServices with the extras a service row sends and check the dial
 * and SMS intents it starts. Each test opens the screen with open, types into editText and
 * editText2, clicks b1, b2 or b3, and reads the next started activity; a null result means the
 * input was refused. contactWithNumber prepares the content resolver so that a contact picked
 * through b3 resolves to one number.
 */
package com.beltevex.yementelphone.New_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The service screen's form: each layout composes its code from the fields and dials or texts it. */
@RunWith(RobolectricTestRunner.class)
public class ActServicesTest {

    /** The extras a company list row sends (see PlaceholderFragment). */
    static ActServices open(int company, int lay, int act, String e1, String e2, String msg) {
        // The title and description texts are fixed. Only company, layout type, action type, the
        // two codes and the message vary between tests, and the theme and menu ids come from
        // BaseActivity's per-company lookups.
        Bundle b = new Bundle();
        b.putInt("type_lay", lay);
        b.putInt("type_act", act);
        b.putString("Titel", "خدمة");
        b.putString("t1", "خدمة");
        b.putString("t3", "مجانا");
        b.putString("t4", ".");
        b.putString("t5", "وصف الخدمة");
        b.putInt("id_s_b", 1);
        b.putString("e1", e1);
        b.putString("e2", e2);
        b.putInt("id_compny", company);
        b.putInt("id_theme", BaseActivity.get_Them_Compny(company));
        b.putInt("id_menu", BaseActivity.get_menu_Compny(company));
        b.putString("msagge", msg);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActServices.class).putExtras(b);
        return Robolectric.buildActivity(ActServices.class, intent).setup().get();
    }

    @Test
    public void numberServiceRefusesAnEmptyNumberThenDialsTheCodeWithTheNumberInIt() {
        // Company 2, layout 2, action 1 is a single-number dial form whose code has a %s slot for
        // the number.
        ActServices a = open(2, 2, 1, "*200*%s#", ".", ".");
        assertEquals(View.GONE, a.findViewById(R.id.layt4).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.b2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.editText2).getVisibility());
        a.findViewById(R.id.b1).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.getString(R.string.addnum), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.editText)).setText("777123456");
        a.findViewById(R.id.b1).performClick();
        // The number fills the %s slot and the trailing # is percent-encoded in the tel: URI, so
        // *200*%s# becomes *200*777123456%23.
        assertEquals("tel:*200*777123456%23", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void messageServiceTextsTheNumberToTheServiceAndItsSecondButtonTextsTheSecondCode() {
        // Action 2 switches from dialing to SMS: b1 texts the typed number to e1, and b2 texts the
        // msagge extra to e2.
        ActServices a = open(1, 2, 2, "1414", "1415", "طلب");
        ((EditText) a.findViewById(R.id.editText)).setText("712345678");
        a.findViewById(R.id.b1).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals("sms:1414", sms.getDataString());
        assertEquals("712345678", sms.getStringExtra("sms_body"));
        a.findViewById(R.id.b2).performClick();
        sms = shadowOf(a).getNextStartedActivity();
        assertEquals("sms:1415", sms.getDataString());
        assertEquals("طلب", sms.getStringExtra("sms_body"));
    }

    @Test
    public void transferLayoutsPutNumberAndAmountInEachCompanysOrder() {
        // Layout 3 is the transfer form, which needs both number and amount; with the amount still
        // empty, the first click starts nothing.
        ActServices mtn = open(3, 3, 1, "*130*", ".", ".");
        assertEquals(View.GONE, mtn.findViewById(R.id.lay_editrext2).getVisibility());
        ((EditText) mtn.findViewById(R.id.editText)).setText("733123456");
        mtn.findViewById(R.id.b1).performClick();
        assertNull(shadowOf(mtn).getNextStartedActivity());
        ((EditText) mtn.findViewById(R.id.editText2)).setText("200");
        mtn.findViewById(R.id.b1).performClick();
        // Company 3 puts the number and then the amount after its code: *130* + 733123456 + * +
        // 200 + #.
        assertEquals("tel:*130*733123456*200%23", shadowOf(mtn).getNextStartedActivity().getDataString());

        ActServices y = open(4, 3, 1, "*122*", ".", ".");
        ((EditText) y.findViewById(R.id.editText)).setText("700123456");
        ((EditText) y.findViewById(R.id.editText2)).setText("300");
        y.findViewById(R.id.b1).performClick();
        // Company 4 reverses the order, putting the amount before the number.
        assertEquals("tel:*122*300*700123456%23", shadowOf(y).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactsButtonAsksForThePermissionFirstThenOpensThePicker() {
        ActServices a = open(2, 2, 1, "*200*%s#", ".", ".");
        a.findViewById(R.id.b3).performClick();
        // Without the permission, the click only triggers the runtime request, which Robolectric
        // records as a started activity with this action; the picker is not started alongside it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        a.findViewById(R.id.b3).performClick();
        // Once the permission is granted, the same button starts the contacts picker for a result.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
    }

    @Test
    public void aPickedLocalNumberKeepsItsLastNineDigits() {
        ActServices a = open(2, 2, 1, "*200*%s#", ".", ".");
        // A ten-digit number with a leading 0; only its last nine digits, 771234567, should land
        // in editText.
        Uri contact = contactWithNumber(a, "0771234567");
        a.findViewById(R.id.b3).performClick();
        // Feeds the contact URI back as the picker's OK result; the activity then resolves it
        // through the cursors set up by contactWithNumber.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("771234567", ((EditText) a.findViewById(R.id.editText)).getText().toString());
    }

    /** Grants the contacts permission and lets the picker's answer resolve to one contact with this number. */
    public static Uri contactWithNumber(Activity a, String number) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The contact URI ends in id 7. The first cursor answers the contact lookup with that _ID,
        // and the second answers the phone query with the given number.
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        RoboCursor id = new RoboCursor();
        id.setColumnNames(Arrays.asList(ContactsContract.Contacts._ID));
        id.setResults(new Object[][]{{"7"}});
        RoboCursor phone = new RoboCursor();
        phone.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.NUMBER));
        phone.setResults(new Object[][]{{number}});
        // Robolectric's resolver hands the registered cursor to each query on that URI.
        shadowOf(a.getContentResolver()).setCursor(contact, id);
        shadowOf(a.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        return contact;
    }
}
