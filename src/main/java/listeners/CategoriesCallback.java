package listeners;

import com.beltevex.yementelphone.activities.GuideCategory;
import com.lorbera.yementelphone.models.CategoryModel;

import java.util.List;

/** Hands the sub-categories, or the failure of their request, to the guide screen. */
public final class CategoriesCallback {

    public final GuideCategory activity;

    public CategoriesCallback(GuideCategory activity) {
        this.activity = activity;
    }

    public void onCategories(List<CategoryModel> categories) {
        activity.showCategories(categories);
    }

    /** The sub-category row stays empty; the progress view goes. */
    public void onError(int requestCode) {
        activity.showProgress(false);
    }
}
