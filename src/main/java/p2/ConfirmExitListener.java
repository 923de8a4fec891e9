/*
 * Dismisses the dialog and then finishes the given activity. which is not examined, so every
 * button this is attached to closes the screen.
 */
package p2;

import android.app.Activity;
import android.content.DialogInterface;

/** "Yes" of an exit dialog: closes the screen. */
public final class ConfirmExitListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ConfirmExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
