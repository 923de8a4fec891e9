/*
 * Binds ContentEntity rows, each showing its title in item_content_row. A tap opens the item
 * through AppUtils, using a static activity reference that every instance shares.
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

/** The other items of a content's category on the detail screen; a tap opens the item. */
public final class CategoryItemsAdapter extends RecyclerView.Adapter<CategoryItemsAdapter.Holder> {
    /**
     * Because this field is static, one activity is shared by every instance. A tap uses whatever
     * the field holds at the moment of the click, not at bind time.
     */
    public static Activity context;
    public ArrayList items = new ArrayList();
    /**
     * Returned for every position, so all rows share one view type. onCreateViewHolder ignores it
     * and always inflates the same layout.
     */
    public int viewType;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Throws ClassCastException if items holds anything other than ContentEntity.
        ContentEntity content = (ContentEntity) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(content.content_title);
        holder.itemView.setOnClickListener(v -> AppUtils.openContent(context, content));
    }

    /** One row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
