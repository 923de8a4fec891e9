/*
 * Binds ContentImage entries to a row of image views, each loaded from the entry's image name.
 * Taps are reported, with the entry and its current position, to an optional listener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;

import java.util.ArrayList;

import entities.ContentImage;
import helpers.AppUtils;

/** The horizontal row of a place's images. */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {

    /** A tap on an image. */
    public interface OnItemClickListener {
        void onItemClick(View view, ContentImage image, int position);
    }

    public final Context context;
    /**
     * Held by reference, not copied; the caller owns the list and must notify the adapter after
     * changing it.
     */
    public final ArrayList<ContentImage> items;
    public OnItemClickListener onItemClickListener;

    public GalleryAdapter(Context context, ArrayList<ContentImage> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_guide_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContentImage image = items.get(position);
        // The item layout's root must itself be an ImageView, since itemView is cast directly.
        AppUtils.loadImage(context, (ImageView) holder.itemView, AppUtils.resolveImageUrl(image.imageName));
        holder.itemView.setOnClickListener(v -> {
            // This is ignored while no listener is set.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, image, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One image. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
