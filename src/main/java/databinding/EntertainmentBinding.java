package databinding;

import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

/** Views of the entertainment entry screen: the root, the two media cards and the toolbar. */
public final class EntertainmentBinding {
    public final LinearLayout root;
    public final Object cardFirst;
    public final Object cardSecond;
    public final Object toolbarBinding;

    public EntertainmentBinding(LinearLayout root, MaterialCardView cardFirst, MaterialCardView cardSecond,
                                ToolbarBinding toolbarBinding) {
        this.root = root;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.toolbarBinding = toolbarBinding;
    }
}
