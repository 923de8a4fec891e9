/*
 * Shows a grid of ContentEntity cells from the caller's list, each with its title, and opens the
 * cell's content when it is tapped. When limited is true the count is capped at maxItems, so only
 * the first entries of the list are shown.
 */
package t2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;

import java.util.ArrayList;

import helpers.AppUtils;

/** The home page's category grid (at most maxItems cells when limited); a tap opens the cell's content. */
public final class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
    public final Activity activity;
    public final ArrayList items;
    public final int maxItems;
    public final boolean limited;

    public GridAdapter(Activity activity, ArrayList items, int maxItems, boolean limited) {
        this.activity = activity;
        this.items = items;
        this.maxItems = maxItems;
        this.limited = limited;
    }

    @Override
    public int getItemCount() {
        // With limited true, maxItems 6 and 10 items, this reports 6, so only positions 0 to 5 are
        // bound; with 4 items it reports 4. When limited is false, maxItems is ignored.
        return limited ? Math.min(maxItems, items.size()) : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_category_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position is always below getItemCount, which never exceeds items.size(), so get
        // stays in range.
        ContentEntity content = (ContentEntity) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(content.content_title);
        holder.itemView.setOnClickListener(v -> AppUtils.openContent(activity, content));
    }

    /** One cell. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
