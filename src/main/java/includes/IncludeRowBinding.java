package includes;

import android.view.View;

/** Holds the root of a state row include (empty, loading or message row). */
public final class IncludeRowBinding {
    public final View root;

    private IncludeRowBinding(View root) {
        this.root = root;
    }

    public static IncludeRowBinding bind(View view) {
        return new IncludeRowBinding(view);
    }

    public static IncludeRowBinding bindMessage(View view) {
        return new IncludeRowBinding(view);
    }
}
