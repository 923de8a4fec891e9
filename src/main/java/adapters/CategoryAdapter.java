/*
 * Binds a list of CategoryModel items to a RecyclerView, one TextView row each showing the
 * category title. Taps are forwarded to an optional listener set after construction. The list is
 * held by reference, so the caller's changes to it need an adapter notify before they show.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.CategoryModel;

import java.util.ArrayList;

/** The row of sub-categories of the city guide. */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    /** A tap on a sub-category. */
    public interface OnItemClickListener {
        void onItemClick(View view, CategoryModel obj, int position);
    }

    public final Activity activity;
    public final ArrayList<CategoryModel> items;
    /**
     * This may stay null; taps are then ignored.
     */
    public OnItemClickListener onItemClickListener;

    public CategoryAdapter(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, because binding casts itemView to one.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_guide_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryModel item = items.get(position);
        ((TextView) holder.itemView).setText(item.category_title);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than at bind time, so it reflects moves
            // since binding; it can be NO_POSITION while the row is being removed.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One sub-category chip. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
