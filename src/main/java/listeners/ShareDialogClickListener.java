/*
 * Builds the share text, one line per entry, from rates the screen already holds, then opens a
 * WhatsApp send link with it for the typed number. Index 0 casts activity to ListCurrency and
 * copies its detailLines; any other index casts to ListGlod and formats each adapter item as name,
 * buy and sell.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.lorbera.yementelphone.models.Gold;
import com.pelvavo.khadamatal.features.rates.ListCurrency;
import com.pelvavo.khadamatal.features.rates.ListGlod;

/**
 * The share dialog's OK button: sends the shown rates (0 currencies, 1 gold) as a WhatsApp
 * message to the number typed in the dialog.
 */
public final class ShareDialogClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final EditText phoneInput;
    private final int index;

    public ShareDialogClickListener(Activity activity, EditText phoneInput, int index) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuilder text = new StringBuilder();
        if (index == 0) {
            for (Object line : ((ListCurrency) activity).detailLines) {
                text.append(line).append('\n');
            }
        } else {
            for (Object item : ((ListGlod) activity).adapter.items) {
                Gold gold = (Gold) item;
                // A Gold named Gold 21 with buy 100 and sell 105 adds the line "Gold 21: 100 /
                // 105".
                text.append(gold.getName()).append(": ").append(gold.getBuy()).append(" / ")
                        .append(gold.getSell()).append('\n');
            }
        }
        // Every non-digit is stripped, so "+1 (23) 4-5" becomes "12345"; an empty input still
        // opens the link with an empty phone.
        String phone = phoneInput.getText().toString().replaceAll("[^0-9]", "");
        // trim drops the last newline, and Uri.encode keeps the text's spaces, colons and slashes
        // from breaking the query.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                + phone + "&text=" + Uri.encode(text.toString().trim()))));
    }
}
