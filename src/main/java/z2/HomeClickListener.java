package z2;

import android.content.Intent;
import android.view.View;

import com.pelvavo.khadamatal.fragments.Main.HomeFragment;

/** HomeFragment's clicks: 0 the offline banner's retry (reload the page), 1 the search field and 2 the search card (open search). */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int type;

    public HomeClickListener(HomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            new ActionClickListener(fragment, 3).onRefresh();
        } else {
            fragment.startActivity(new Intent().setClassName(fragment.requireContext(),
                    "com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain"));
        }
    }
}
