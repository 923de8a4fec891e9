/*
 * Each entry on the More screen gets its own listener, and type selects one action: selecting a
 * bottom navigation tab, starting an activity by class name, opening the store page, sharing a
 * store link, navigating to the about destination, or composing an email.
 */
package z2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.fragments.Main.MoreFragment;

import helpers.AppUtils;

/**
 * MoreFragment's entries: 0 favourites, 1 privacy policy, 2 rate, 3 share, 4 advertise with us,
 * 5 update, 6 about, 7 contact us.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MoreFragment fragment;
    public final int type;

    public MenuClickListener(MoreFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Built on every click, whatever the type, but used only by the share action.
        String market = "market://details?id=" + fragment.requireContext().getPackageName();
        switch (type) {
            case 0:
                // Does nothing when the static bottom navigation is null.
                if (HomeBottom.bottomNavigation != null) HomeBottom.bottomNavigation.setSelectedItemId(R.id.menu_favorite);
                break;
            case 1:
                open("com.pelvavo.khadamatal.activities.ActMain.PrivacyActivity");
                break;
            // Rate and update share the same store-page action.
            case 2:
            case 5:
                AppUtils.openStorePage(fragment.requireActivity());
                break;
            case 3:
                // The shared text is the share_app_text string, a space, and then the market link.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_app_text) + " " + market);
                fragment.startActivity(Intent.createChooser(share, fragment.getString(R.string.app_name)));
                break;
            case 4:
                open("com.pelvavo.khadamatal.activities.ActMain.AdPackagesActivity");
                break;
            case 6:
                NavHostFragment.findNavController(fragment).navigate(R.id.menu_about);
                break;
            // Type 7 and any type not listed above land here, starting a mailto send intent with
            // the app name as the subject.
            default:
                fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name)));
                break;
        }
    }

    /**
     * Starts an activity from a class-name string, so a class name that does not match only fails
     * at runtime.
     */
    private void open(String screen) {
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), screen));
    }
}
