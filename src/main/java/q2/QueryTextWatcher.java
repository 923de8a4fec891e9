/*
 * Searches stored prices as the user types. After each edit it empties the results layout and
 * queries NewTools' database helper for matching currency names. It adds one TextView per row, or
 * a single no-results row.
 */
package q2;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

/**
 * Tool 9007: lists the newest stored rates whose currency name holds the typed text.
 */
public final class QueryTextWatcher implements TextWatcher {

    public final NewTools activity;
    public final LinearLayout results;

    public QueryTextWatcher(NewTools activity, LinearLayout results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cleared first so old rows never mix with new ones; a blank query stops here and leaves
        // the layout empty, without the no-results row.
        results.removeAllViews();
        String query = s.toString().trim();
        if (query.isEmpty()) return;
        // The text is bound as a parameter and wrapped in % for a substring match, so % or _ typed
        // by the user still act as LIKE wildcards. Try-with-resources closes the cursor.
        try (Cursor cursor = activity.contentRepository.helper.getReadableDatabase().rawQuery(
                "SELECT currency_name, buy_price, sell_price, city FROM price_table WHERE currency_name LIKE ?"
                        + " ORDER BY update_date DESC LIMIT 20", new String[]{"%" + query + "%"})) {
            while (cursor.moveToNext()) {
                TextView row = new TextView(activity);
                row.setPadding(8, 8, 8, 8);
                // Columns are read by their place in the SELECT: 0 name, 3 city, 1 buy price, 2
                // sell price.
                row.setText(cursor.getString(0) + " (" + cursor.getString(3) + "): شراء " + cursor.getString(1)
                        + " - بيع " + cursor.getString(2));
                results.addView(row);
            }
        }
        if (results.getChildCount() == 0) {
            TextView none = new TextView(activity);
            none.setText("لا توجد نتائج");
            results.addView(none);
        }
    }
}
