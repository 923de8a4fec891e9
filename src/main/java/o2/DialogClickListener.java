package o2;

import android.content.DialogInterface;

import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

import helpers.AppUtils;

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
            AppUtils.openStorePage(activity);
            activity.finish();
        } else {
            activity.navigateToHome();
        }
    }
}
