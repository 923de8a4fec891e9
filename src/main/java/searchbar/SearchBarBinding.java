package searchbar;

import android.view.View;
import android.widget.FrameLayout;

/** Holds a FrameLayout state container (the search bar or empty-state include). */
public final class SearchBarBinding {
    public final FrameLayout container;

    private SearchBarBinding(FrameLayout container) {
        this.container = container;
    }

    public static SearchBarBinding bind(View view) {
        return new SearchBarBinding((FrameLayout) view);
    }
}
