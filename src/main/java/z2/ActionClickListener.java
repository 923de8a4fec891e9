/*
 * One object serves as Volley response listener, error listener and refresh listener, and type
 * decides which callback does any work. onResponse acts only for type 0, onErrorResponse only for
 * type 1, and onRefresh runs for any type, so type 2 does nothing in either network callback.
 */
package z2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;

import p2.RequestCallback;

/**
 * HomeFragment's listeners: 0 the category grid arrived (fill it), 1 it failed (hide the grid),
 * 2 the slider failed (the cached slides stay), 3 pull-to-refresh (reload the sections).
 */
public final class ActionClickListener implements Response.Listener<String>, Response.ErrorListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;
    public final int type;

    public ActionClickListener(HomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        // Returns early when the fragment is no longer added, so a late response does not touch
        // its views.
        if (type != 0 || !fragment.isAdded()) return;
        try {
            // Cleared first, so a response replaces the old grid instead of adding to it. A parse
            // failure clears the list again and leaves it empty.
            fragment.categoryList.clear();
            if (!HomeFragment.isEmptyJson(response)) fragment.categoryList.addAll(RequestCallback.parseContents(response));
        } catch (Exception e) {
            fragment.categoryList.clear();
        }
        // An empty list hides the grid; an empty-JSON reply, for example, leaves zero items and
        // sets the grid to GONE. The adapter is notified afterwards so it redraws from the updated
        // list.
        fragment.gridLayout.setVisibility(fragment.categoryList.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (type == 1 && fragment.gridLayout != null) fragment.gridLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        fragment.updateBanner();
        fragment.loadContent();
        fragment.loadFeatured();
        fragment.loadSliders();
        fragment.loadCategories();
        // The refresh spinner is stopped as soon as the five calls above return.
        fragment.refreshLayout.setRefreshing(false);
    }
}
