/*
 * Shows a mixed list in one RecyclerView. LiveChannel entries get the channel layout and all other
 * entries the rate layout, as chosen by getItemViewType. Channel rows open LivePlayerActivity with
 * the channel's fields as extras. Currency rows open CurrencyConverter with buy, sell and name,
 * and show a history button that opens CurrencyHistoryActivity for the currency's city. Gold rows
 * show their prices without any tap action.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.Currency;
import com.lorbera.yementelphone.models.Gold;
import com.pelvavo.khadamatal.activities.ActShow.CurrencyHistoryActivity;
import com.pelvavo.khadamatal.activities.ActShow.Entertainment.LivePlayerActivity;
import com.pelvavo.khadamatal.features.rates.CurrencyConverter;
import com.pelvavo.khadamatal.models.LiveChannel;

import java.util.ArrayList;

import helpers.AppUtils;

/**
 * Rows of the rate lists and of the live channel list. A currency row opens the converter with
 * its rates (its history button opens the city's history); a channel row opens the player.
 */
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

    private static final int TYPE_RATE = 0;
    private static final int TYPE_CHANNEL = 1;

    public final Activity activity;
    /**
     * A raw list of mixed types held by reference; entries are told apart with instanceof at bind
     * time.
     */
    public final ArrayList items;

    public MediaAdapter(Activity activity) {
        // Starts with an empty list that callers fill through items.
        this(activity, new ArrayList(), 0);
    }

    public MediaAdapter(Activity activity, ArrayList items, int layoutIndex) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Deciding by runtime class lets one list mix channels and rates; anything that is not a
        // LiveChannel gets the rate layout.
        return items.get(position) instanceof LiveChannel ? TYPE_CHANNEL : TYPE_RATE;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout, so a holder is only ever bound to
        // items of its own kind.
        int layout = viewType == TYPE_CHANNEL ? R.layout.item_channel : R.layout.item_rate;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        View row = holder.itemView;
        if (item instanceof LiveChannel) {
            LiveChannel channel = (LiveChannel) item;
            ((TextView) row.findViewById(R.id.channel_title)).setText(channel.getContent_title());
            AppUtils.loadImage(activity, (ImageView) row.findViewById(R.id.channel_image),
                    AppUtils.toUrl(channel.getContent_image()));
            // The channel's id, title, url, image, type id and description travel as extras under
            // the content_* keys.
            row.setOnClickListener(v -> activity.startActivity(new Intent(activity, LivePlayerActivity.class)
                    .putExtra("content_id", channel.getContent_id())
                    .putExtra("content_title", channel.getContent_title())
                    .putExtra("content_url", channel.getContent_url())
                    .putExtra("content_image", channel.getContent_image())
                    .putExtra("content_type_id", channel.getContent_type_id())
                    .putExtra("content_description", channel.getContent_description())));
            // Returns early so the rate-row lookups below run only on rate layouts.
            return;
        }
        TextView name = row.findViewById(R.id.rate_name);
        TextView buy = row.findViewById(R.id.rate_buy);
        TextView sell = row.findViewById(R.id.rate_sell);
        View history = row.findViewById(R.id.rate_history);
        if (item instanceof Currency) {
            Currency currency = (Currency) item;
            name.setText(currency.getName());
            buy.setText(currency.getBuy());
            sell.setText(currency.getSell());
            // Visibility is set in both branches because a recycled row may come from the other
            // kind of rate.
            history.setVisibility(View.VISIBLE);
            row.setOnClickListener(v -> activity.startActivity(new Intent(activity, CurrencyConverter.class)
                    .putExtra("buy", currency.getBuy())
                    .putExtra("sell", currency.getSell())
                    .putExtra("currency_name", currency.getName())));
            // The history button has its own listener, separate from the row tap, and passes only
            // the city.
            history.setOnClickListener(v -> activity.startActivity(new Intent(activity, CurrencyHistoryActivity.class)
                    .putExtra("city", currency.getCity())));
        } else if (item instanceof Gold) {
            Gold gold = (Gold) item;
            name.setText(gold.getName());
            buy.setText(gold.getBuy());
            sell.setText(gold.getSell());
            history.setVisibility(View.GONE);
            // Clears a listener that a recycled Currency row may have left, so gold rows do
            // nothing on tap.
            row.setOnClickListener(null);
        }
    }

    /** One row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
