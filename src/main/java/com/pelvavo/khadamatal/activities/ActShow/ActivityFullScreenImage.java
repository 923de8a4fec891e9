/*
 * Shows a swipeable pager of image URLs passed in the intent, opened at a given position, with a
 * counter label kept up to date by PageCounterCallback. A missing list is treated as empty.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import helpers.ButtonClickListener;
import helpers.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvavo.khadamatal.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import p2.MediaAdapter;
import p2.PageCounterCallback;

public class ActivityFullScreenImage extends AppCompatActivity {
    public static final int defaultPosition = 0;
    public ViewPager2 pager;
    public TextView counterView;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    @Override
    public final void onBackPressed() {
        // finish is also called after the default back handling.
        super.onBackPressed();
        finish();


    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);

        pager = findViewById(R.id.pager);
        counterView = findViewById(R.id.txt_counter);
        Intent intent = getIntent();

        int gotpos = intent.getIntExtra("key.EXTRA_POS", defaultPosition);
        String EXTRA_IMGS = "key.EXTRA_IMGS";
        ArrayList<String> img_list = intent.getStringArrayListExtra(EXTRA_IMGS);

        if (img_list == null) {
            img_list = new ArrayList<>();
        }

        MediaAdapter adapter = new MediaAdapter(this, img_list,2);
        // The total is clamped to at least 1, so an empty list shows "1 of 1" and not "of 0".
        final int totalImages = Math.max(adapter.getImageCount(), 1);
        pager.setAdapter(adapter);
        // The counter is 1-based; position 2 in a list of 5 images gives the arguments 3 and 5.
        counterView.setText(String.format(getString(R.string.image_of), gotpos + 1, totalImages));
        // Positions outside the list leave the pager on its first page, though the counter still
        // shows the requested position plus 1.
        if (gotpos >= 0 && gotpos < adapter.getImageCount()) {
            pager.setCurrentItem(gotpos,false);
        }

        pager.registerOnPageChangeCallback(new PageCounterCallback(this,totalImages));

        findViewById(R.id.acbtn_close).setOnClickListener(new ButtonClickListener(this, 7));

        AppUtils.configureActivity(this);
        AppUtils.configureWindow(getWindow());
    }
}
