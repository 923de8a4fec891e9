/*
 * Computes one of two three-field formulas, chosen by type. It first checks that all three fields
 * parse as positive numbers, and shows the shared INVALID message otherwise.
 */
package q2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

/**
 * NewTools' three-field formulas: 0 energy use, kWh = W × hours a day × days / 1000;
 * 1 battery backup, hours = Ah × V / load W.
 */
public final class FormulaClickListener implements View.OnClickListener {

    public final NewTools activity;
    public final TextView result;
    public final EditText first;
    public final EditText second;
    public final EditText third;
    public final int type;

    public FormulaClickListener(NewTools activity, TextView result, EditText first, EditText second, EditText third, int type) {
        this.activity = activity;
        this.result = result;
        this.first = first;
        this.second = second;
        this.third = third;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        NewTools.startClickAnimation(v);
        Double a = NewTools.parsePositiveDouble(first.getText().toString());
        Double b = NewTools.parsePositiveDouble(second.getText().toString());
        Double c = NewTools.parsePositiveDouble(third.getText().toString());
        if (a == null || b == null || c == null) {
            result.setText(CalculateClickListener.INVALID);
            return;
        }
        if (type == 0) {
            // With 100 W, 5 hours a day and 30 days: 100 × 5 × 30 / 1000 = 15 kWh.
            result.setText("الاستهلاك = " + NewTools.formatTwoDecimals(a * b * c / 1000) + " كيلوواط ساعة");
        } else {
            // Any type other than 0 takes this branch: 100 Ah at 12 V under a 60 W load gives 100
            // × 12 / 60 = 20 hours.
            result.setText("مدة التشغيل = " + NewTools.formatTwoDecimals(a * b / c) + " ساعة");
        }
    }
}
