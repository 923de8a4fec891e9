/*
 * Opens a system settings screen or the router's page, chosen by the index given at construction,
 * after the shared click animation.
 */
package q2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

/**
 * The three buttons of tool 817: 0 Wi-Fi settings, 1 the router's page, 2 the wireless settings.
 */
public final class IndexedClickListener implements View.OnClickListener {

    /**
     * Also opened by ToolButtonListener's type 1 button.
     */
    public static final String ROUTER_PAGE = "http://192.168.1.1";

    public final NewTools activity;
    public final int index;

    public IndexedClickListener(NewTools activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        NewTools.startClickAnimation(v);
        Intent intent;
        if (index == 0) {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        } else if (index == 1) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ROUTER_PAGE));
        } else {
            // Index 2, and any index other than 0 and 1, opens the wireless settings.
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        }
        activity.startActivity(intent);
    }
}
