/*
 * Holds, as final fields, the views of the list screen that the caller found and passed in. The
 * class looks up no views itself.
 */
package v2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

import databinding.ToolbarBinding;
import includes.IncludeRowBinding;
import includes.IncludeStatusBinding;
import searchbar.SearchBarBinding;

/** Views of the internet networks list screen. */
public final class ActivityBinding {
    public final LinearLayout root;
    public final TextInputEditText searchInput;
    /**
     * The empty state is a SearchBarBinding, which wraps a FrameLayout. The action and error
     * states share IncludeStatusBinding, and the loading state uses IncludeRowBinding.
     */
    public final SearchBarBinding emptyState;
    public final IncludeStatusBinding actionState;
    public final IncludeRowBinding loadingState;
    public final IncludeStatusBinding errorState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding toolbar;

    /**
     * Arguments are stored exactly as given, with no null checks. Callers must pass them in
     * parameter order, because the two IncludeStatusBinding arguments can be swapped without a
     * compile error.
     */
    public ActivityBinding(LinearLayout root, TextInputEditText searchInput, SearchBarBinding emptyState,
                           IncludeStatusBinding actionState, IncludeRowBinding loadingState,
                           IncludeStatusBinding errorState, RecyclerView recyclerView,
                           SwipeRefreshLayout swipeRefresh, ToolbarBinding toolbar) {
        this.root = root;
        this.searchInput = searchInput;
        this.emptyState = emptyState;
        this.actionState = actionState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
