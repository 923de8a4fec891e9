/*
 * Applies window flags chosen by index; only index 2 has an effect, turning on the full-screen
 * flag, and any other index leaves the window unchanged.
 */
package R3;

import android.app.Activity;
import android.view.WindowManager;

/** Window set-up by index. 2: a full-screen splash. */
public final class ActivityHelper {
    public static void setUp(Activity activity, int index) {
        if (index == 2) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
