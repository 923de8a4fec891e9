/*
 * Wraps a progress include whose root view is a LinearLayout.
 */
package v2;

import android.view.View;
import android.widget.LinearLayout;

/** Holds the root of the progress include. */
public final class IncludeProgressBinding {
    public final LinearLayout root;

    private IncludeProgressBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Casts the given view directly, so passing any view that is not a LinearLayout throws
     * ClassCastException.
     */
    public static IncludeProgressBinding bind(View view) {
        return new IncludeProgressBinding((LinearLayout) view);
    }
}
