/*
 * Keeps up to ten recent search keywords as a JSON array string in the "search_history"
 * preferences and lists the items field as tappable rows. saveSuggestion reads the array, moves
 * the keyword to the end, trims the oldest entries and writes the result back. The items field is
 * filled by the caller, for example from loadHistory, and saving does not refresh it.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The search history: keywords kept oldest first in the preferences, listed as suggestions.
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.Holder> {

    /** A tapped suggestion. */
    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }

    public static final String PREFS_NAME = "search_history";
    public static final String KEY_KEYWORDS = "keywords";
    /**
     * The cap on stored keywords; older ones are dropped from the front once it is exceeded.
     */
    public static final int MAX_ITEMS = 10;

    public final Activity activity;
    /**
     * The shown rows are separate from the stored history, so the caller must refill them and
     * notify after a save.
     */
    public ArrayList<String> items = new ArrayList<>();
    public OnItemClickListener listener;

    public SuggestionAdapter(Activity activity) {
        this.activity = activity;
    }

    public SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The saved keywords, oldest first. */
    public ArrayList<String> loadHistory() {
        ArrayList<String> list = new ArrayList<>();
        try {
            // No saved value gives an empty array; a corrupt value ends reading and keeps the
            // entries read before the failure, which is none if parsing fails.
            JSONArray array = new JSONArray(prefs().getString(KEY_KEYWORDS, "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (Exception ignored) {
        }
        return list;
    }

    /** Moves keyword to the newest end of the history, keeping the last MAX_ITEMS. */
    public void saveSuggestion(String keyword) {
        ArrayList<String> list = loadHistory();
        // Removing first avoids duplicates, since saving an existing keyword moves it to the
        // newest end instead of adding a second copy; the match is exact and case-sensitive.
        list.remove(keyword);
        list.add(keyword);
        while (list.size() > MAX_ITEMS) list.remove(0);
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so an
        // immediate loadHistory sees the new list.
        prefs().edit().putString(KEY_KEYWORDS, new JSONArray(list).toString()).apply();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String keyword = items.get(position);
        holder.text.setText(keyword);
        holder.itemView.setOnClickListener(v -> {
            // A tap does nothing while no listener is set.
            if (listener != null) listener.onItemClick(keyword);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** One suggestion row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
