/*
 * A PagerAdapter for bundled pictures. It creates a new centre-cropped ImageView for each page
 * ViewPager requests and adds it to the container, then removes it when the page is destroyed. The
 * view doubles as the page key, so isViewFromObject compares by identity.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Image pager over bundled pictures: one page per Image_offline, showing its drawable. */
public final class AdapterImageSlider_offline extends PagerAdapter {

    private final Activity act;
    private List<Image_offline> items;

    public AdapterImageSlider_offline(Activity activity, List<Image_offline> items) {
        this.act = activity;
        this.items = items;
    }

    /**
     * Stores the given list itself and notifies the pager, so getCount reflects its size from then
     * on.
     */
    public void setItems(List<Image_offline> items) {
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
        Image_offline item = items.get(position);
        ImageView image = new ImageView(act);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A drawable on the item takes precedence; only when imageDrw is null is the resource id
        // in image shown.
        if (item.imageDrw != null) {
            image.setImageDrawable(item.imageDrw);
        } else {
            image.setImageResource(item.image);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
