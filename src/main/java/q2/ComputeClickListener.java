/*
 * Runs two spinner-driven calculators, told apart by which constructor built the listener. The
 * conversion constructor leaves current null, and onClick then converts value between the from and
 * to units of the selected FACTORS row. The power constructor reuses category as the phase-mode
 * spinner and value as the voltage field. It computes kilowatts, shows the line and stores it in
 * SharedPreferences, where ModeRunnable reads it back.
 */
package q2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

/**
 * NewTools' spinner calculators. 3033 converts a value between the units of the chosen category
 * (size, speed, time); 3036 gives the power of a single- or three-phase load and saves it.
 */
public final class ComputeClickListener implements View.OnClickListener {

    /**
     * Preferences file shared with ToolButtonListener, which stores the player's name here under
     * its own key.
     */
    public static final String PREFS = "new_tools";
    public static final String KEY_SAVED = "saved_result_3036";

    /** Unit sizes by category, in the order NewTools.fillSpinners lists them. */
    public static final double[][] FACTORS = {
            {1048576, 1024, 1073741824, 1},
            {1000, 1, 8000},
            {3600, 60, 1},
    };

    public final NewTools activity;
    public final TextView result;
    public final EditText value;
    public final EditText current;
    public final EditText powerFactor;
    public final Spinner category;
    public final Spinner from;
    public final Spinner to;

    /** 3033: value converted from one unit to another of the category. */
    public ComputeClickListener(NewTools activity, TextView result, EditText value, Spinner category, Spinner from, Spinner to) {
        this.activity = activity;
        this.result = result;
        this.value = value;
        this.category = category;
        this.from = from;
        this.to = to;
        this.current = null;
        this.powerFactor = null;
    }

    /** 3036: mode spinner, voltage, current and power factor. */
    public ComputeClickListener(NewTools activity, TextView result, Spinner mode, EditText voltage, EditText current, EditText powerFactor) {
        this.activity = activity;
        this.result = result;
        this.category = mode;
        this.value = voltage;
        this.current = current;
        this.powerFactor = powerFactor;
        this.from = null;
        this.to = null;
    }

    /**
     * Scales through the row's common unit: value × size of from / size of to. In row 0, 2 of unit
     * 2 into unit 0 is 2 × 1073741824 / 1048576 = 2048. In row 2, 2 of unit 0 into unit 2 is 2 ×
     * 3600 / 1 = 7200.
     */
    public static double convert(double value, int category, int from, int to) {
        return value * FACTORS[category][from] / FACTORS[category][to];
    }

    @Override
    public void onClick(View v) {
        NewTools.startClickAnimation(v);
        Double a = NewTools.parsePositiveDouble(value.getText().toString());
        if (current == null) {
            // With no category selected the position is -1, so it is clamped to row 0.
            int cat = Math.max(0, category.getSelectedItemPosition());
            // The unit positions are not clamped; an unselected unit spinner gives INVALID
            // instead.
            if (a == null || from.getSelectedItemPosition() < 0 || to.getSelectedItemPosition() < 0) {
                result.setText(CalculateClickListener.INVALID);
                return;
            }
            double converted = convert(a, cat, from.getSelectedItemPosition(), to.getSelectedItemPosition());
            result.setText(NewTools.formatTwoDecimals(converted) + " " + to.getSelectedItem());
            return;
        }
        Double i = NewTools.parsePositiveDouble(current.getText().toString());
        Double pf = NewTools.parsePositiveDouble(powerFactor.getText().toString());
        if (a == null || i == null || pf == null || pf > 1) {
            result.setText(CalculateClickListener.INVALID);
            return;
        }
        // Mode position 1 adds the √3 factor: 400 V, 10 A and 0.8 give 400 × 10 × 0.8 × 1.732 ≈
        // 5542.6 W, passed on as 5.5426 kW. Any other position uses factor 1, so 230 V gives 1840
        // W.
        double watts = a * i * pf * (category.getSelectedItemPosition() == 1 ? Math.sqrt(3) : 1);
        String text = "القدرة = " + NewTools.formatTwoDecimals(watts / 1000) + " كيلوواط";
        result.setText(text);
        // Each calculation overwrites the previously saved line; apply writes it in the
        // background.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SAVED, text).apply();
    }
}
