/*
 * Shows ContentEntity rows in a row layout chosen by the caller, fills in only each row's title,
 * and opens the content when the row is tapped. The list starts empty and is replaced as a whole
 * through setItems.
 */
package s2;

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
import java.util.List;

import helpers.AppUtils;

/** The home page's country contents or categories in the given row layout; a tap opens the row. */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.Holder> {
    public final Activity activity;
    public final int layout;
    /**
     * Starts as an empty list so that getItemCount returns 0 before setItems is called.
     */
    public List items = new ArrayList();

    public ContentAdapter(Activity activity, int layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * Stores the given reference rather than a copy, then redraws every row.
     */
    public void setItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The title view is looked up on every bind because the holder caches nothing. The
        // caller's layout must contain a TextView with id item_title.
        ContentEntity content = (ContentEntity) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(content.content_title);
        holder.itemView.setOnClickListener(v -> AppUtils.openContent(activity, content));
    }

    /** One row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
