package recycler;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.utils.AppController;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;

import handlers.ChangeHandler;
import helpers.ApiConfig;
import helpers.ApiRequest;

/**
 * Online search paging (1): at the end of the list, asks for the next 20 results after lastId.
 */
public final class ScrollHandler extends RecyclerView.OnScrollListener {

    public final ActivitySearchContentOnline activity;
    public final int type;
    public String requestedAfter;

    public ScrollHandler(ActivitySearchContentOnline activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || recyclerView.canScrollVertically(1) || activity.searchKeyword == null) return;
        // A page shorter than 20 is the last one; each lastId is asked for once.
        if (activity.resultsList.size() % 20 != 0 || activity.lastId.equals(requestedAfter)) return;
        requestedAfter = activity.lastId;
        String api = ApiConfig.searchUrl + "?keyword=" + Uri.encode(activity.searchKeyword) + "&last_id="
                + activity.lastId + "&limit=20&category=" + Uri.encode(activity.categoryFilter) + "&api_key=YOUR_API_KEY";
        AppController.getInstance().addToRequestQueue(new ApiRequest(api, activity,
                new ChangeHandler(activity, 0), new ChangeHandler(activity, 1)));
    }
}
