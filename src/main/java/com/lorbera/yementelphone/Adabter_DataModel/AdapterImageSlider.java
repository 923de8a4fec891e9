/*
 * A PagerAdapter that creates a new centre-cropped ImageView whenever ViewPager asks for a page,
 * has Glide load that Image's URL into it and removes the view when the page is destroyed. The
 * view itself is the key returned by instantiateItem, which is why isViewFromObject compares by
 * identity.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/** Image pager over online pictures: one page per Image, loading its URL. */
public final class AdapterImageSlider extends PagerAdapter {

    private final Activity act;
    private List<Image> items;

    public AdapterImageSlider(Activity activity, List<Image> items) {
        this.act = activity;
        this.items = items;
    }

    /**
     * Stores the given list itself and notifies the pager. Later changes to that list show only
     * after another notification.
     */
    public void setItems(List<Image> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(act);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is bound to the activity, so a pending load stops with the activity's lifecycle.
        Glide.with(act).load(items.get(position).URL).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
