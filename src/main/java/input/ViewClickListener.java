/*
 * Key listener for MoreTools' number field that turns Enter into a click on the activity's b1.
 */
package input;

import android.view.KeyEvent;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;

/**
 * Enter in MoreTools' number field does what its main button does.
 */
public final class ViewClickListener implements View.OnKeyListener {

    public final MoreTools activity;

    public ViewClickListener(MoreTools activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter's key-up counts, so one press gives one click; any other key returns false
        // and stays with the field.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            activity.b1.performClick();
            return true;
        }
        return false;
    }
}
