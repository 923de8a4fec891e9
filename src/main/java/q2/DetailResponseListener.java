/*
 * Handles the result of text recognition on a card photo. On success it pulls the card number out
 * of the recognised text and writes it to the label that ToolButtonListener later dials from. It
 * also copies the number to the clipboard and toasts it. A failure, or a text without a number,
 * only shows a toast.
 */
package q2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.ToastHelper;

/**
 * The top-up card photo's text: the longest run of 8 or more digits is the card number; it is
 * shown under tool 815's second button and copied.
 */
public final class DetailResponseListener implements OnSuccessListener<Text>, OnFailureListener {

    public final NewTools activity;

    public DetailResponseListener(NewTools activity) {
        this.activity = activity;
    }

    public static String cardNumber(String text) {
        String best = "";
        // Spaces and hyphens are removed first, so "1234 5678-9012" becomes one 12-digit run;
        // separate numbers divided only by those characters merge as well.
        Matcher m = Pattern.compile("\\d{8,}").matcher(text.replaceAll("[ \\-]", ""));
        while (m.find()) {
            // Only a strictly longer run replaces best, so of two runs of equal length the first
            // found stays; with no run the result is the empty string.
            if (m.group().length() > best.length()) best = m.group();
        }
        return best;
    }

    @Override
    public void onSuccess(Text text) {
        String number = cardNumber(text.getText());
        if (number.isEmpty()) {
            ToastHelper.show(activity, "لم يتم العثور على رقم الكرت");
            return;
        }
        if (activity.secondLabel815 != null) activity.secondLabel815.setText(number);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("card", number));
        ToastHelper.show(activity, "رقم الكرت: " + number);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ToastHelper.show(activity, "تعذرت قراءة الكرت");
    }
}
