/*
 * One Runnable with two behaviours selected by type, casting owner, first and second differently
 * for each. Type 1 treats owner as NewTools and clears the three inputs and the second TextView.
 * It then fills the first TextView with the line ComputeClickListener saved, or with nothing if
 * none is saved. Every other type treats owner as a spinner and toggles which of first and second
 * is visible; ModeSelectedListener runs both on each selection.
 */
package q2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

/**
 * 3036's mode runnables: 1 clears the fields and shows the saved result, 2 shows the formula of
 * the chosen mode (single phase, or three phase with √3).
 */
public final class ModeRunnable implements Runnable {

    public final Object owner;
    public final View first;
    public final View second;
    public final EditText e1;
    public final EditText e2;
    public final EditText e3;
    public final int type;

    public ModeRunnable(Object owner, View first, View second, EditText e1, EditText e2, EditText e3, int type) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.e1 = e1;
        this.e2 = e2;
        this.e3 = e3;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            NewTools activity = (NewTools) owner;
            e1.setText("");
            e2.setText("");
            e3.setText("");
            ((TextView) second).setText("");
            ((TextView) first).setText(activity.getSharedPreferences(ComputeClickListener.PREFS, Context.MODE_PRIVATE)
                    .getString(ComputeClickListener.KEY_SAVED, ""));
        } else {
            // Position 1 shows second and hides first; any other position, including -1 with
            // nothing selected, shows first.
            boolean threePhase = ((Spinner) owner).getSelectedItemPosition() == 1;
            first.setVisibility(threePhase ? View.GONE : View.VISIBLE);
            second.setVisibility(threePhase ? View.VISIBLE : View.GONE);
        }
    }
}
