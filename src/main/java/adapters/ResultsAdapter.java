/*
 * Lists two kinds of rows in one text layout. A Currency entry shows its name and a "buy / sell
 * date" line. Any other entry is treated as a ContentEntity that shows its title and category and
 * opens through AppUtils.openContent on tap. setItems swaps the list without notifying, so the
 * caller must call a notify method afterwards.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.models.Currency;

import java.util.ArrayList;

import helpers.AppUtils;

/**
 * Local search results: one row per content; a tap opens the content on its screen. The
 * currency history (index 0) shows one stored price row each: name, buy and sell, date.
 */
public final class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.Holder> {

    public Activity activity;
    public ArrayList items = new ArrayList();

    public ResultsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * This constructor leaves activity null; Currency rows never read it, while content rows pass
     * it to openContent on tap.
     */
    public ResultsAdapter(int index) {
    }

    public void setItems(ArrayList list) {
        // Null becomes an empty list, so binding and counting never see null through this path.
        items = list != null ? list : new ArrayList();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (items.get(position) instanceof Currency) {
            Currency price = (Currency) items.get(position);
            holder.title.setText(price.getName());
            // For example, buy 530, sell 535 and an update text X give "530 / 535  X".
            holder.subtitle.setText(price.getBuy() + " / " + price.getSell() + "  " + price.getLastUpdate());
            return;
        }
        // Every entry that is not a Currency must be a ContentEntity, or this cast throws.
        final ContentEntity content = (ContentEntity) items.get(position);
        holder.title.setText(content.content_title);
        holder.subtitle.setText(content.category_title);
        // The content is captured per bind, so a tap opens the entry bound to this row.
        holder.itemView.setOnClickListener(v -> AppUtils.openContent(activity, content));
    }

    @Override
    public int getItemCount() {
        // The public field can also be set to null directly, which is why the count checks for it.
        return items == null ? 0 : items.size();
    }

    /** One result row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            subtitle = itemView.findViewById(R.id.row_subtitle);
        }
    }
}
