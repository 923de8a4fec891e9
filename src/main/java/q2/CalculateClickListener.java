/*
 * Turns two typed fields into one result line, by the op fixed at construction. Each click plays
 * the shared click animation and parses the first field. Op 0 takes the frequency path, where the
 * second field is an optional band. Every other op needs both fields as positive numbers for an
 * Ohm's-law formula. A field that fails to parse puts INVALID in the result.
 */
package q2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

/**
 * NewTools' two-field calculators. Ohm's law by op: 1 V = I × R, 2 P = V² / R, 3 P = V × I.
 * Frequency tool (9005): wavelength and quarter-wave antenna of a frequency, and the band's
 * frequency.
 */
public final class CalculateClickListener implements View.OnClickListener {

    public static final String INVALID = "أدخل أرقاماً صحيحة أكبر من صفر";

    public final NewTools activity;
    public final TextView result;
    public final EditText first;
    public final EditText second;
    public final int op;

    public CalculateClickListener(NewTools activity, TextView result, EditText first, EditText second, int op) {
        this.activity = activity;
        this.result = result;
        this.first = first;
        this.second = second;
        this.op = op;
    }

    /** The frequency tool: first = frequency (MHz), second = band number. */
    public CalculateClickListener(NewTools activity, EditText frequency, EditText band, TextView results) {
        // Maps the frequency tool's arguments onto the general fields: frequency becomes first,
        // band becomes second, and op 0 selects the frequency path.
        this(activity, results, frequency, band, 0);
    }

    /** Downlink centre (MHz) of common LTE bands, 0 for an unknown band. */
    public static int bandFrequency(int band) {
        // Only the listed bands are known: band 3 gives 1800, while band 5, 0 or a negative number
        // gives 0, which onClick shows as an unknown band.
        switch (band) {
            case 1: return 2100;
            case 3: return 1800;
            case 7: return 2600;
            case 8: return 900;
            case 20: return 800;
            case 28: return 700;
            case 40: return 2300;
            case 41: return 2500;
            default: return 0;
        }
    }

    @Override
    public void onClick(View v) {
        NewTools.startClickAnimation(v);
        Double a = NewTools.parsePositiveDouble(first.getText().toString());
        if (op == 0) {
            if (a == null) {
                result.setText(INVALID);
                return;
            }
            // 299.792458 is the speed of light in millions of metres per second, so dividing by
            // MHz gives metres. For example, 100 MHz gives about 2.998 m, and the quarter-wave
            // line gives 2.998 / 4 × 100 ≈ 74.95 cm.
            double wavelength = 299.792458 / a;
            StringBuilder text = new StringBuilder()
                    .append("الطول الموجي: ").append(NewTools.formatTwoDecimals(wavelength)).append(" م\n")
                    .append("هوائي ربع موجة: ").append(NewTools.formatTwoDecimals(wavelength / 4 * 100)).append(" سم");
            // The band is optional: if it does not parse, the band line is left out and the
            // wavelength lines still show.
            Integer band = NewTools.parseInteger(second.getText().toString());
            if (band != null) {
                int bandMhz = bandFrequency(band);
                text.append("\nالحزمة B").append(band).append(": ")
                        .append(bandMhz == 0 ? "غير معروفة" : bandMhz + " ميجاهرتز");
            }
            result.setText(text.toString());
            return;
        }
        Double b = NewTools.parsePositiveDouble(second.getText().toString());
        if (a == null || b == null) {
            result.setText(INVALID);
            return;
        }
        switch (op) {
            case 1:
                result.setText("الجهد = " + NewTools.formatTwoDecimals(a * b) + " فولت");
                break;
            case 2:
                result.setText("القدرة = " + NewTools.formatTwoDecimals(a * a / b) + " واط");
                break;
            // Op 3, and any op other than 1 or 2, uses P = V × I; for op 2, inputs 12 and 6 give
            // 12 × 12 / 6 = 24.
            default:
                result.setText("القدرة = " + NewTools.formatTwoDecimals(a * b) + " واط");
                break;
        }
    }
}
