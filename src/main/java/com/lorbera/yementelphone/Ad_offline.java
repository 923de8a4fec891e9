/*
 * Builds one Image_offline per drawable in ADS, in array order, setting only its resource id. It
 * shows the resulting list in the layout's pager through AdapterImageSlider_offline, so the pager
 * has exactly as many pages as ADS has entries.
 */
package com.lorbera.yementelphone;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.Adabter_DataModel.AdapterImageSlider_offline;
import com.lorbera.yementelphone.Adabter_DataModel.Image_offline;

import java.util.ArrayList;
import java.util.List;

/** The ads that ship with the app, shown in a pager without a connection. */
public final class Ad_offline extends BaseActivity {

    private static final int[] ADS = {R.drawable.amb_banner, R.drawable.b5_1, R.drawable.aden11};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_offline);
        List<Image_offline> items = new ArrayList<>();
        for (int art : ADS) {
            Image_offline item = new Image_offline();
            // Only image is set on each item; the adapter uses it when imageDrw is null.
            item.image = art;
            items.add(item);
        }
        ViewPager pager = findViewById(R.id.pager_ad_offline);
        pager.setAdapter(new AdapterImageSlider_offline(this, items));
    }
}
