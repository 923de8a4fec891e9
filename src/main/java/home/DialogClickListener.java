/*
 * Handles the privacy dialog's two buttons: index 1 first records the choice in the app
 * preferences, then both indices dismiss the dialog.
 */
package home;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

/** Buttons of HomeBottom's privacy dialog: 0 closes it; 1 accepts the policy, so it is not shown again. */
public final class DialogClickListener implements View.OnClickListener {
    public final HomeBottom activity;
    public final Dialog dialog;
    public final int index;

    public DialogClickListener(HomeBottom activity, Dialog dialog, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 1) {
            SharedPreferences.Editor editor = ((SharedPreferences) HomeBottom.appPrefs.preferences).edit();
            // The key ShowPrivacy16 is written as false; apply saves it in the background, so the
            // dismiss below does not wait for the disk.
            editor.putBoolean("ShowPrivacy16", false).apply();
        }
        dialog.dismiss();
    }
}
