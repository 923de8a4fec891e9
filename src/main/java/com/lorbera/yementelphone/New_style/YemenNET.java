/*
 * An activity screen that reads the int extra "id_compny" and, for 5 or 6, inflates one of two
 * layouts and builds a five-page image slider with dot indicators. Each page pairs a drawable with
 * a title string and a page number, and the list goes to a SlideAdapter on a ViewPager. A
 * SlideTask runnable is posted on a Handler to advance pages; onPause cancels it and onResume
 * reposts it after 3000 ms. onStart moves the shared banner ad view into this screen's container.
 * The remaining public methods are click handlers that open web pages through AppUtils.openUrl or
 * open the phone dialer.
 */
package com.lorbera.yementelphone.New_style;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.More_Act.Splash;
import com.lorbera.yementelphone.R;
import com.google.android.gms.ads.AdView;

import j.i_2;

import java.util.ArrayList;

import utils.AppUtils;

import adapter.SlideAdapter;
import adapter.SlideItem;

import pager.AdenPageListener;
import pager.SlideTask;
import pager.YemenPageListener;

public class YemenNET extends i_2 {
    /**
     * Ad container looked up in onCreate; its id depends on which layout was inflated.
     */
    public FrameLayout adContainer;
    public int[] adenImages;
    /**
     * Holds the indicator dots that updateDots rebuilds.
     */
    public LinearLayout layoutDots;
    public SlideAdapter adapter;
    /**
     * The SlideTask posted on handler; both stay null unless onCreate took one of its two
     * branches.
     */
    public Runnable runnable;
    public Handler handler;
    public ViewPager pager;
    public com.google.android.gms.ads.AdView adView;
    /**
     * Slider images for id 5; adenImages holds the five entries used for id 6.
     */
    public int[] yemenImages;

    public void Aden1(View view) {
        AppUtils.openUrl(this, "https://www.adennet4g.net/index.php/ar", R.color.yemennet);
    }
    @Override
    public void onPause() {
            super.onPause();
            // The null checks cover ids other than 5 and 6, where onCreate never creates the
            // handler or runnable.
            if (this.handler != null && this.runnable != null) {
                this.handler.removeCallbacks(this.runnable);
            }

    }
    @Override
    public void onResume() {
            super.onResume();
            if (this.handler != null && this.runnable != null) {
                // The pending post is removed before reposting so the runnable is never queued
                // twice; two copies would advance the slider twice per period.
                this.handler.removeCallbacks(this.runnable);
                this.handler.postDelayed(this.runnable, 3000);
            }
        }
    public void Aden2(View view) {
        AppUtils.openUrl(this, "https://ssp.adennet4g.net/login.php", R.color.yemennet);
    }
    public void Aden3(View view) {
        // Mode 0 opens private preferences, and 1 is stored under "switshAD" before dialing;
        // commit writes synchronously, so the value is saved before the dialer comes to the front.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("switshAD", 0).edit();
        editor.putInt("switshAD", 1);
        editor.commit();
        // ACTION_DIAL only fills the number into the dialer and places no call, so no call
        // permission is required.
        Intent apl = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:967224140100");
        apl.setData(uri);
        startActivity(apl);
        Toast.makeText(this, R.string.call, Toast.LENGTH_LONG).show();
    }
    @Override
    public void onStart() {
        super.onStart();
        // No ad view was handed over from Splash, so there is nothing to attach.
        if (adView == null) return;
        // A view can have only one parent. The shared ad may still sit in another screen's
        // container, and adding it without detaching it first makes addView throw
        // IllegalStateException.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adContainer.addView(adView);
    }

    public void siteyemennet(View view) {
        AppUtils.openUrl(this, "http://yemen.net.ye", R.color.yemennet);
    }

    public void wAdsl(View view) {
        AppUtils.openUrl(this, "https://adsl.yemen.net.ye/yndirect/", R.color.yemennet);
    }

    public void Adsl(View view) {
        AppUtils.openUrl(this, "http://adsl.yemen.net.ye", R.color.yemennet);
    }

    public void Adsl_Test_Speed(View view) {
        AppUtils.openUrl(this, "https://fast.com/", R.color.yemennet);
    }

    /**
     * Both image arrays are filled at construction, so they are ready before onCreate reads them.
     * The second array repeats one drawable five times.
     */
    public YemenNET() {
        new ArrayList<>();

        this.yemenImages = new int[]{
                R.drawable.yemennet11,
                R.drawable.yemennet22,
                R.drawable.yemennet33,
                R.drawable.yemennet44,
                R.drawable.amb_banner
        };
        this.adenImages = new int[]{
                R.drawable.aden11,
                R.drawable.aden11,
                R.drawable.aden11,
                R.drawable.aden11,
                R.drawable.aden11
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        int adenId=0;
        // 5: Yemen Net, 6: Aden Net
        int medit = extras.getInt("id_compny");
        // The two branches differ only in layout, ad container id, title, image array and page
        // listener; a change to one usually needs the same change in the other.
        if (medit==5) {
            adenId = R.id.ad_bnaaryemen_net;
            setContentView(R.layout.activity_yemen_net);
            setTitle("\u0634\u0631\u0643\u0629 \u064a\u0645\u0646 \u0646\u062a");
            this.handler = new Handler();
            String[] surahAuthor = {"\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u064a\u0645\u0646 \u0646\u062a",
                    "\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u064a\u0645\u0646 \u0646\u062a",
                    "\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u064a\u0645\u0646 \u0646\u062a",
                    "\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u064a\u0645\u0646 \u0646\u062a",
                    "\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u064a\u0645\u0646 \u0646\u062a"};
            String[] pages = {"1", "2", "3", "4", "5"};
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_dots);
            this.layoutDots = linearLayout;
            this.pager = (ViewPager) findViewById(R.id.pager);
            this.adapter = new SlideAdapter(this, new ArrayList());
            ArrayList<SlideItem> collectedList = new ArrayList<>();
            // medit3 also indexes surahAuthor and pages, which have five entries each. An image
            // array longer than five would throw ArrayIndexOutOfBoundsException.
            int medit3 = 0;
            while (true) {
                int[] iArr = this.yemenImages;
                if (medit3 >= iArr.length) {
                    break;
                }
                SlideItem slideItem = new SlideItem();
                slideItem.imageRes = iArr[medit3];
                getResources().getDrawable(slideItem.imageRes);
                slideItem.title = surahAuthor[medit3];
                slideItem.brief = pages[medit3];
                collectedList.add(slideItem);
                medit3++;
            }
            // The adapter is created empty and then given the list directly, so
            // notifyDataSetChanged is needed before setAdapter reads the count.
            this.adapter.items = collectedList;
            this.adapter.notifyDataSetChanged();
            this.pager.setAdapter(this.adapter);

            pager.setCurrentItem(0);
            // With five items and page 0, this draws five outline dots and fills the first.
            this.updateDots(this.layoutDots, this.adapter.getCount(), 0);
            ((TextView) findViewById(R.id.title)).setText(collectedList.get(0).title);
            ((TextView) findViewById(R.id.brief)).setText(collectedList.get(0).brief);
            this.pager.addOnPageChangeListener(new YemenPageListener(this, collectedList));
            // The slide task is given the page count, five here, along with the activity.
            SlideTask sl = new SlideTask(this, this.adapter.getCount());
            this.runnable = sl;
            // The first automatic advance comes 3000 ms after the screen resumes. The runnable is kept in a
            // field along with the handler.
            this.handler.postDelayed(sl, 3000);
            // The container is looked up after setContentView, because findViewById searches the
            // inflated layout.
            adContainer = findViewById(adenId);
        }
        else if (medit == 6) {
            adenId = R.id.ad_bnaaraden_net;
            setContentView(R.layout.activity_aden_net);
            setTitle("\u0634\u0631\u0643\u0629 \u0639\u062f\u0646 \u0646\u062a");
            this.handler = new Handler();

            String[] title1 = {"\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u0639\u062f\u0646 \u0646\u062a",
                    "\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u0639\u062f\u0646 \u0646\u062a",
                    "\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u0639\u062f\u0646 \u0646\u062a",
                    "\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u0639\u062f\u0646 \u0646\u062a",
                    "\u0642\u0631\u064a\u0628\u0627 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0634\u0631\u0643\u0629 \u0639\u062f\u0646 \u0646\u062a"};
            String[] pages = {"1", "2", "3", "4", "5"};

            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_dots);
            this.layoutDots = linearLayout;
            this.pager = (ViewPager) findViewById(R.id.pager);
            this.adapter = new SlideAdapter(this, new ArrayList());
            ArrayList<SlideItem> collectedList = new ArrayList<>();
            int medit3 = 0;
            // The same five-entry limit on the image array applies here, for title1 and pages.
            while (medit3 < this.adenImages.length) {
                SlideItem slideItem = new SlideItem();
                slideItem.imageRes = adenImages[medit3];
                getResources().getDrawable(slideItem.imageRes);
                slideItem.title = title1[medit3];
                slideItem.brief = pages[medit3];
                collectedList.add(slideItem);
                medit3++;
            }
            this.adapter.items = collectedList;
            this.adapter.notifyDataSetChanged();
            this.pager.setAdapter(this.adapter);

            pager.setCurrentItem(0);
            this.updateDots(this.layoutDots, this.adapter.getCount(), 0);

            ((TextView) findViewById(R.id.title)).setText(collectedList.get(0).title);
            ((TextView) findViewById(R.id.brief)).setText(collectedList.get(0).brief);
            this.pager.addOnPageChangeListener(new AdenPageListener(this, collectedList));

            SlideTask slideTask = new SlideTask(this, this.adapter.getCount());
            this.runnable = slideTask;
            // As in the other branch, the first advance is scheduled 3000 ms from now.
            this.handler.postDelayed(slideTask, 3000);
            adContainer = findViewById(adenId);
        }
        // The ad view is assigned last, for either id. onStart runs after onCreate and attaches it
        // if Splash.bannerAd9 was non-null.
        this.adView = Splash.bannerAd9;
    }

    /**
     * Rebuilds every indicator dot from scratch: number outline dots tinted R.color.as, with the
     * one at index current swapped to a filled shape tinted R.color.with. For example, number 5
     * and current 2 show five outlines with the third filled. current must lie in [0, number).
     */
    public final void updateDots(LinearLayout linearLayout, int number, int current) {
        ImageView[] dots = new ImageView[number];
        // Clearing first keeps repeated calls from stacking new dots beside the old ones.
        linearLayout.removeAllViews();
        for (int remove = 0; remove < number; remove++) {
            dots[remove] = new ImageView(this);
            // Raw layout params take pixels, so each dot is 15 by 15 px with 10 px on each side,
            // and its size does not scale with screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));


            params.setMargins(10, 0, 10, 0);
            dots[remove].setLayoutParams(params);
            dots[remove].setImageResource(R.drawable.circle_outline);
            dots[remove].setColorFilter(ContextCompat.getColor(this,R.color.as), PorterDuff.Mode.SRC_ATOP);
            linearLayout.addView(dots[remove]);
        }
        // When number is 0 the array is empty, and indexing dots[current] would throw, so the
        // highlight is skipped.
        if(number>0) {
            dots[current].setImageResource(R.drawable.circle_shape);
            dots[current].setColorFilter(ContextCompat.getColor(this,R.color.with), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
