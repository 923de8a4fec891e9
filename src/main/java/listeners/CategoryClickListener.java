/*
 * Starts ListGuide for a tapped sub-category, passing the category's id and title along with the
 * city name fixed when the listener was built.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.beltevex.yementelphone.activities.GuideCategory;
import com.beltevex.yementelphone.activities.ListGuide;
import com.lorbera.yementelphone.models.CategoryModel;

import adapters.CategoryAdapter;

/** Click handlers of the guide's sub-category row; index 0 opens the tapped category's places. */
public final class CategoryClickListener implements CategoryAdapter.OnItemClickListener {

    public final GuideCategory activity;
    public final int index;
    public final String cityName;

    /**
     * cityName is captured here, so every tap sends the city that was current when this listener
     * was made.
     */
    public CategoryClickListener(GuideCategory activity, int index, String cityName) {
        this.activity = activity;
        this.index = index;
        this.cityName = cityName;
    }

    @Override
    public void onItemClick(View view, CategoryModel obj, int position) {
        // Only index 0 acts; with any other index, taps do nothing.
        switch (index) {
            case 0:
                Intent intent = new Intent(activity, ListGuide.class);
                intent.putExtra("id", obj.category_id);
                intent.putExtra("name_city", cityName);
                intent.putExtra("name_cat", obj.category_title);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
