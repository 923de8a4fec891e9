/*
 * Binds a list of content entities to title rows in a RecyclerView. Tapping a row opens that
 * content through AppUtils.openContent with the static activity.
 */
package r2;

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

/** Content rows (favourites, featured); a tap opens the content's screen. */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    /**
     * Static, so it is shared by every instance; only the Activity constructor sets it, and a tap
     * uses whatever it holds at tap time.
     */
    public static Activity activity;
    public ArrayList items = new ArrayList();
    public int layoutType;

    public ItemAdapter(Activity owner) {
        activity = owner;
    }

    public ItemAdapter(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Replaces the list reference without notifying, so the RecyclerView shows the new rows only
     * after the caller notifies it.
     */
    public void setItems(ArrayList list) {
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The list must hold ContentEntity objects; anything else fails this cast with
        // ClassCastException.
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
