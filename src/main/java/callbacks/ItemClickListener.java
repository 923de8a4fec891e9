package callbacks;

import adapters.SuggestionAdapter;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;

/**
 * A tapped history suggestion of the local search (24) fills the input and searches it.
 */
public final class ItemClickListener implements SuggestionAdapter.OnItemClickListener {

    public final ActivitySearchMain activity;
    public final int type;

    public ItemClickListener(ActivitySearchMain activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(String keyword) {
        activity.searchInput.setText(keyword);
        activity.searchInput.setSelection(keyword.length());
        activity.onSearchSubmitted();
    }
}
