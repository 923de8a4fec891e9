/*
 * Validates the number typed into activity.et and builds the chat target from the spinner's
 * country-code digits followed by the number's digits, then appends that to
 * activity.whatsappApiUrl. The mode comes from activity.idAct, not from the type field. Mode 1
 * writes a history row and opens the link in WhatsApp, and if that fails in any app that handles
 * it. Mode 2 writes the row with the link, shows the link in t5 and reloads history "2".
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import utils.ToastHelper;

/**
 * MoreTools' main button (6): checks the number, then opens the WhatsApp chat (mode 1) or makes
 * the chat link (mode 2); both keep a history row in table contacts.
 */
public final class WhatsAppClickListener implements View.OnClickListener {

    public final MoreTools activity;
    public final int type;

    public WhatsAppClickListener(MoreTools activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** The digits of a country-code entry, "اليمن +967" → "967". */
    public static String digitsOf(String entry) {
        return entry == null ? "" : entry.replaceAll("\\D+", "");
    }

    @Override
    public void onClick(View v) {
        String number = activity.et.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            activity.et.setError(activity.getString(R.string.whatsapp_enter_number));
            return;
        }
        // The length counts every character of the trimmed text, not only digits, so "77 12 345"
        // (9 characters, 7 digits) passes.
        if (number.length() < 9) {
            activity.et.setError(activity.getString(R.string.whatsapp_invalid_number));
            return;
        }
        // Clears an error left by an earlier failed attempt.
        activity.et.setError(null);
        // Example: an entry whose digits are "967" and the number "771-234-567" give
        // "967771234567".
        String phone = digitsOf(String.valueOf(activity.spnX.getSelectedItem())) + number.replaceAll("\\D+", "");
        String link = activity.whatsappApiUrl + phone;
        // Locale.US keeps the digits ASCII whatever the device locale.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        if (activity.idAct == 1) {
            // The row is written before any app is started, so it is kept even when nothing can
            // open the link.
            addContact(phone, phone, date, "1");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // Restricting the intent to the WhatsApp package makes startActivity throw
            // ActivityNotFoundException when that app is absent.
            intent.setPackage("com.whatsapp");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                try {
                    // Without a package, any app that handles the link, such as a browser, may
                    // open it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e2) {
                    // no app on this device opens the link
                }
            }
        } else if (activity.idAct == 2) {
            // t4 holds the mode, the same "2" that is passed to loadHistory below.
            addContact(phone, link, date, "2");
            activity.t5.setText(link);
            activity.t5.setVisibility(View.VISIBLE);
            ToastHelper.show(activity, link);
            activity.loadHistory("2");
        }
    }

    /**
     * Columns: t1 the phone, t2 the phone or link, t3 the timestamp, t4 the mode, and t5 always
     * empty.
     */
    void addContact(String t1, String t2, String t3, String t4) {
        ContentValues values = new ContentValues();
        values.put("t1", t1);
        values.put("t2", t2);
        values.put("t3", t3);
        values.put("t4", t4);
        values.put("t5", "");
        activity.mDatabaseHelper.getWritableDatabase().insert("contacts", null, values);
    }
}
