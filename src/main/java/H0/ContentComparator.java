package H0;

import com.lorbera.yementelphone.models.ContentEntity;
import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;

import java.util.Comparator;

/**
 * Bundle order of PackageCompareActivity (12): by the number in the price row (t2_1), cheapest
 * first; rows without a number last.
 */
public final class ContentComparator implements Comparator<ContentEntity> {

    public final int type;

    public ContentComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(ContentEntity a, ContentEntity b) {
        return Float.compare(PackageCompareActivity.parseNumber(a.t2_1), PackageCompareActivity.parseNumber(b.t2_1));
    }
}
