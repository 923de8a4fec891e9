package z2;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid of spanCount columns (or rows) in the given orientation, made without a Context. */
public final class SpanLayoutManager extends GridLayoutManager {
    public SpanLayoutManager(int spanCount, int orientation) {
        super(null, spanCount, orientation, false);
    }
}
