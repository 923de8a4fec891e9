package R3;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a title and an optional link as plain text through the system chooser.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Activity activity, String title, String url) {
        String text = (title == null ? "" : title) + (TextUtils.isEmpty(url) ? "" : "\n" + url);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
