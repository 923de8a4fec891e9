/*
 * Handles the about page's four buttons, with one listener instance per button chosen by type.
 * Rating goes through AppUtils. Sharing sends plain text ending in the app's store link through a
 * chooser titled with the app name. The other two buttons open activities by class name.
 */
package z2;

import android.content.Intent;
import android.view.View;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.fragments.Main.AboutFragment;

import helpers.AppUtils;

/** AboutFragment's buttons: 0 rate the app, 1 share it, 2 settings, 3 advertise with us. */
public final class ViewClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int type;

    public ViewClickListener(AboutFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        String market = "market://details?id=" + fragment.requireContext().getPackageName();
        if (type == 0) {
            AppUtils.openStorePage(fragment.requireActivity());
        } else if (type == 1) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_app_text) + " " + market);
            fragment.startActivity(Intent.createChooser(share, fragment.getString(R.string.app_name)));
        } else {
            // Any type other than 0, 1 or 2 falls through to the advertising screen.
            fragment.startActivity(new Intent().setClassName(fragment.requireContext(), type == 2
                    ? "com.pelvavo.khadamatal.activities.ActMain.SettingsActivity"
                    : "com.pelvavo.khadamatal.activities.ActMain.AdPackagesActivity"));
        }
    }
}
