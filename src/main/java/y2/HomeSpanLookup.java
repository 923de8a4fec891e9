package y2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvavo.khadamatal.fragments.Main.HomeFragment;

/** Span sizes of the home grid: each cell takes span cells, the last odd one the whole row. */
public final class HomeSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int span;
    public final HomeFragment fragment;

    public HomeSpanLookup(int span, HomeFragment fragment) {
        this.span = span;
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int count = fragment.gridAdapter == null ? 0 : fragment.gridAdapter.getItemCount();
        return (count % 2 == 1 && position == count - 1) ? 2 : span;
    }
}
