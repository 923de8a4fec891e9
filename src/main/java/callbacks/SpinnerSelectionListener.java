/*
 * On each spinner selection, clears the gold adapter and refills it from the price store with the
 * newest row of each gold name for the chosen country and city. If nothing is found and the
 * country is YE, it falls back to the content store: it reads the rows of the gold category and
 * keeps those whose categoryName equals the selected city. It then rebinds and redraws the list.
 * It reads and writes ListGlod's selectedCategory, adapter, dbHelper, countryCode and goldList
 * fields directly.
 */
package callbacks;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.models.Gold;
import com.pelvavo.khadamatal.features.rates.ListGlod;

import settings.CountrySettings;

/**
 * Loads the gold prices of the selected category (city) of the country into the list; for
 * Yemen's fallback categories, read from the stored gold content rows, the rows of that category.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    private final ListGlod activity;

    public SpinnerSelectionListener(ListGlod activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner item's string form serves both as the city filter and as the screen's
        // selectedCategory.
        String category = String.valueOf(parent.getItemAtPosition(position));
        activity.selectedCategory = category;
        // Clearing first ensures that no row of the previously selected city survives when the new
        // query returns fewer rows.
        activity.adapter.items.clear();
        // The correlated subquery keeps only rows whose update_date is the latest for their
        // country, city and name. For example, if a name has rows dated d1 and d2 with d2 later,
        // only the d2 row is listed. Rows that tie on the latest date are all kept.
        try (Cursor c = activity.dbHelper.priceStore.openHelper.getReadableDatabase().rawQuery(
                "SELECT * FROM gold_table WHERE country_code = ? AND city = ? AND update_date = (SELECT MAX(g2.update_date)"
                        + " FROM gold_table g2 WHERE g2.country_code = gold_table.country_code AND g2.city = gold_table.city"
                        + " AND g2.name = gold_table.name) ORDER BY id",
                new String[]{activity.countryCode, category})) {
            while (c.moveToNext()) {
                // Prices are read as doubles and turned into text, so a stored 12 shows as "12.0";
                // the try-with-resources closes the cursor.
                activity.adapter.items.add(new Gold(c.getLong(c.getColumnIndexOrThrow("gold_id")),
                        c.getString(c.getColumnIndexOrThrow("name")),
                        String.valueOf(c.getDouble(c.getColumnIndexOrThrow("sell_price"))),
                        String.valueOf(c.getDouble(c.getColumnIndexOrThrow("buy_price"))), category,
                        c.getString(c.getColumnIndexOrThrow("update_date")),
                        c.getString(c.getColumnIndexOrThrow("icon")), activity.countryCode));
            }
        }
        // The fallback runs only when the price table gave no row at all for this city.
        if (activity.adapter.items.isEmpty() && "YE".equals(activity.countryCode)) {
            String goldCategory = CountrySettings.getInstance(activity).getCategoryId("YE", "gold");
            try (Cursor c = activity.dbHelper.contentStore.openHelper.getReadableDatabase().rawQuery(
                    "SELECT * FROM content WHERE content_category_id = ? ORDER BY updatadata DESC",
                    new String[]{goldCategory == null || goldCategory.isEmpty() ? "342" : goldCategory})) {
                while (c.moveToNext()) {
                    ContentEntity item = ContentEntity.extractContentModelFromCursor(c);
                    // Every content row of the category is scanned. A row whose categoryName
                    // matches the city becomes a Gold, with t2_1 as the name, e1 and e2 as the two
                    // prices, t2_2 as the category and no icon.
                    if (category.equals(item.categoryName)) {
                        activity.adapter.items.add(new Gold(item.content_id, item.t2_1, item.e1, item.e2, item.t2_2,
                                item.updatadata, "", "YE"));
                    }
                }
            }
        }
        activity.goldList.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
