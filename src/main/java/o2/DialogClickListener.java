package o2;

import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

/** The update dialog of the splash: 0 ("yes") opens the store page and closes the app; 1 ("no") goes home. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final OneSplashActivity activity;
    public final int index;

    public DialogClickListener(OneSplashActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (index == 0) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException ignored) {
                // no app on this device handles the store link
            }
            activity.finish();
        } else {
            activity.navigateToHome();
        }
    }
}
