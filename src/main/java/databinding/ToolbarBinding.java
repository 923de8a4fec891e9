package databinding;

import com.google.android.material.appbar.MaterialToolbar;

/** Holds the app bar include: the toolbar itself and the view that hides with the app bar. */
public final class ToolbarBinding {
    public final MaterialToolbar toolbar;
    public final MaterialToolbar toolbarView;
    public final MaterialToolbar appBar;

    public ToolbarBinding(MaterialToolbar appBar, int layoutIndex, MaterialToolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.toolbarView = toolbar;
    }
}
