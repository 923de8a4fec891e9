/*
 * Shows places as cards with a title and an image, keeping its own copy of the item list. setItems
 * replaces that copy and redraws every row. Taps go to an optional listener with the item and its
 * current adapter position.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;

import java.util.ArrayList;
import java.util.List;

import helpers.AppUtils;

/** The grid of places of the city guide. */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.Holder> {

    /** A tap on a place. */
    public interface OnItemClickListener {
        void onItemClick(View view, ContentEntity obj, int position);
    }

    public final Activity activity;
    public final RecyclerView recyclerView;
    public final ArrayList<ContentEntity> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public ContentAdapter(Activity activity, RecyclerView recyclerView, ArrayList<ContentEntity> items) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        // The passed list is copied, so later changes to the caller's list do not reach the
        // adapter unless they go through setItems.
        this.items.addAll(items);
    }

    public void setItems(List<ContentEntity> list) {
        items.clear();
        items.addAll(list);
        // This is a full refresh without item animations, since no difference between the old and
        // new lists is computed.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_guide_content, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContentEntity item = items.get(position);
        holder.title.setText(item.content_title);
        // content_image goes through resolveImageUrl before loadImage puts it into the card.
        AppUtils.loadImage(activity, holder.image, AppUtils.resolveImageUrl(item.content_image));
        holder.itemView.setOnClickListener(v -> {
            // This is ignored while no listener is set; the position is taken at tap time, not the
            // bound one.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One place card. */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        Holder(View view) {
            super(view);
            // Views are looked up once per holder, so binding does not search the view tree again.
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);
        }
    }
}
