/*
 * Wraps an included status layout's root view. The four factories build the same holder and differ
 * only in the name the caller uses, since none of them looks at the view.
 */
package includes;

import android.view.View;

/** Holds the root of a status include (progress, error, empty or no-connection state). */
public final class IncludeStatusBinding {
    public final View root;

    private IncludeStatusBinding(View root) {
        this.root = root;
    }

    public static IncludeStatusBinding bind(View view) {
        return new IncludeStatusBinding(view);
    }

    public static IncludeStatusBinding bindError(View view) {
        return new IncludeStatusBinding(view);
    }

    public static IncludeStatusBinding bindEmptyState(View view) {
        return new IncludeStatusBinding(view);
    }

    public static IncludeStatusBinding bindNoConnection(View view) {
        return new IncludeStatusBinding(view);
    }
}
