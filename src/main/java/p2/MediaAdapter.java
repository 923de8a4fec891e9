/*
 * A single RecyclerView adapter serves several screens. getItemViewType gives SliderModel items
 * the slide layout and every other item the adapter's kind. Binding branches first on kind 2,
 * which treats items as image URLs, and then on each item's class, setting the texts and a click
 * handler. The image constructor keeps the caller's list, while the tools constructor and
 * submitList copy theirs.
 */
package p2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.models.SliderModel;
import com.pelvavo.khadamatal.activities.ActShow.Networks.CountryContent;
import com.pelvavo.khadamatal.activities.ActShow.Networks.NetworkDetailActivity;

import java.util.ArrayList;
import java.util.List;

import B0.ToolActionListener;
import helpers.AppUtils;
import q2.ToolItem;

/**
 * List and page adapter: image pages (kind 2), content rows that open their content, tool rows
 * that go to the tool listener, internet network rows that open the network's detail, and the
 * home slider's slides (a slide opens its content, else its link).
 */
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

    public static final int VIEW_ROW = 0;
    public static final int VIEW_IMAGE = 2;
    public static final int VIEW_SLIDE = 3;

    public Activity activity;
    public ArrayList items = new ArrayList();
    /**
     * The default kind selects the text row layout.
     */
    public int kind = VIEW_ROW;
    public ToolActionListener toolListener;

    public MediaAdapter() {
    }

    public MediaAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Full-screen pages of the image URLs (kind 2). */
    public MediaAdapter(Activity activity, ArrayList<String> images, int kind) {
        this.activity = activity;
        // The given list is kept, not copied, so the caller's later changes show after refresh().
        this.items = images;
        this.kind = kind;
    }

    /** Tool rows; a tap hands the row's tool to listener. */
    public MediaAdapter(List tools, ToolActionListener listener) {
        // Tools are copied, so later changes to the caller's list do not reach the adapter.
        this.items = new ArrayList(tools);
        this.toolListener = listener;
    }

    public int getImageCount() {
        // Any kind other than 2 reports 0 images.
        return kind == VIEW_IMAGE ? items.size() : 0;
    }

    /** Replaces the rows with a copy of list. */
    public void submitList(List list) {
        // notifyDataSetChanged redraws every row. No per-item diff is computed.
        items = new ArrayList(list);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A slide overrides kind, so slides can sit in a list of another kind.
        if (items.get(position) instanceof SliderModel) return VIEW_SLIDE;
        return kind;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 inflates the image page, 3 the slide, and any other value the text row.
        int layout = viewType == VIEW_IMAGE ? R.layout.item_media_image
                : viewType == VIEW_SLIDE ? R.layout.item_slide : R.layout.row_text_item;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        View row = holder.itemView;
        if (kind == VIEW_IMAGE) {
            // Kind 2 casts every item to a String and the inflated root to an ImageView. The image
            // layout's root must therefore be an ImageView.
            AppUtils.loadImage(activity, (ImageView) row, AppUtils.resolveImageUrl((String) item));
        } else if (item instanceof ContentEntity) {
            ContentEntity content = (ContentEntity) item;
            ((TextView) row.findViewById(R.id.row_title)).setText(content.content_title);
            ((TextView) row.findViewById(R.id.row_subtitle)).setText(AppUtils.formatText(content.t2_1));
            // Click handlers are set again on each bind because holders are reused for other
            // positions.
            row.setOnClickListener(v -> AppUtils.openContent(activity, content));
        } else if (item instanceof CountryContent) {
            CountryContent network = (CountryContent) item;
            ((TextView) row.findViewById(R.id.row_title)).setText(network.title);
            ((TextView) row.findViewById(R.id.row_subtitle)).setText(network.description);
            // The detail screen receives the network's id and name as extras.
            row.setOnClickListener(v -> activity.startActivity(new Intent(activity, NetworkDetailActivity.class)
                    .putExtra("network_id", network.id)
                    .putExtra("network_name", network.title)));
        } else if (item instanceof SliderModel) {
            SliderModel slide = (SliderModel) item;
            ((TextView) row.findViewById(R.id.slide_title)).setText(slide.slider_title);
            AppUtils.loadImage(activity, (ImageView) row.findViewById(R.id.slide_image), slide.slider_image);
            row.setOnClickListener(v -> {
                // A slide with a content id opens a ContentEntity that carries only that id and
                // the category as its type.
                if (!TextUtils.isEmpty(slide.slider_content_id)) {
                    ContentEntity content = new ContentEntity();
                    // The id must be a decimal number that fits a long for Long.parseLong.
                    content.content_id = Long.parseLong(slide.slider_content_id);
                    content.content_type_id = slide.slider_category_id;
                    AppUtils.openContent(activity, content);
                } else {
                    // Without a content id, the slide's URL opens under the slide's title.
                    AppUtils.openUrl(activity, slide.slider_title, slide.slider_url);
                }
            });
        } else if (item instanceof ToolItem) {
            ToolItem tool = (ToolItem) item;
            ((TextView) row.findViewById(R.id.row_title)).setText(tool.titleRes);
            ((TextView) row.findViewById(R.id.row_subtitle)).setText(tool.descRes);
            // toolListener is set only by the tools constructor, so tool rows rely on that
            // constructor.
            row.setOnClickListener(v -> toolListener.onTool(tool));
        }
    }

    /** One row or page. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
