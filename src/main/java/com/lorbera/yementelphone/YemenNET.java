/*
 * Shows an info screen for one of two providers chosen by the integer "id_compny" in the launching
 * intent: 5 loads one layout and banner set, and 6 loads the other. Each variant fills a ViewPager
 * with five drawable banners and keeps a title, a brief line and a row of dots in step with the
 * selected page. A Handler auto-advances the pager; onPause stops it and onResume reposts it. On
 * each onStart, the AdView held in Splash is moved into the layout's frame. Click handlers open
 * web pages through BaseActivity.To_WebUrl or pre-fill the phone dialer.
 */
package com.lorbera.yementelphone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.Adabter_DataModel.AdapterImageSlider_offline;
import com.lorbera.yementelphone.Adabter_DataModel.Image_offline;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class YemenNET extends AppCompatActivity {

    int id_icon,id_menu,id_theme,id_theme2,id_bak_button,color_bak,color_bak_text,id_compny;
    Drawable ic_imgcopny;
    ImageView imgcopny ;


    LinearLayout layall,layout_dots;

    Bundle extras ;

    AdapterImageSlider_offline adapterImageSlider;

    /**
     * Shared by startAutoSlider, onPause and onResume; both stay null until a slider is started,
     * which is why the lifecycle methods check them first.
     */
    Handler handler;
    Runnable runnable;
    ViewPager viewPager;

    private ArrayList<Integer> ImagesArray = new ArrayList<>();

    /**
     * Banners for id 5, where index i pairs with txt[i] and brief[i] in startBannerSlider, so
     * those arrays need at least this many entries.
     */
    private int[] array_image_place = new int[]{R.drawable.yemennet11,R.drawable.yemennet22,R.drawable.yemennet33, R.drawable.yemennet44,R.drawable.amb_banner};
    /**
     * The five entries for id 6 all use one drawable; they are paired by index with the texts in
     * startBannerSlider_Aden.
     */
    private int[] array_image_place_adennet = new int[]{R.drawable.aden11,R.drawable.aden11,R.drawable.aden11, R.drawable.aden11,R.drawable.aden11};
    int id_lay_A;
    String title ;
    String[] titleimag ;
    String[] bodyArr;
    String[]  urlimag ;



    /**
     * The AdView object held in Splash, not a new one; onStart moves it into frameLayout.
     */
    AdView madView ;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras  = getIntent().getExtras();
        id_compny =extras.getInt("id_compny");
        // Picks the layout, title and slider by id; frameLayout is looked up only after
        // setContentView, because findViewById searches the content that was just set.
        if (id_compny == 5) {

            setContentView(R.layout.activity_yemen_net);
            setTitle("شركة يمن نت");
            startBannerSlider();
            frameLayout=findViewById(R.id.ad_bnaaryemen_net);
        } else  if (id_compny == 6) {
            setContentView(R.layout.activity_aden_net);
            setTitle("شركة عدن نت");
            startBannerSlider_Aden();
            frameLayout=findViewById(R.id.ad_bnaaraden_net);
        }
        // Set here so that onStart, which runs after onCreate, finds both madView and frameLayout
        // assigned.
        madView = Splash.AdenNET;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (madView==null)return;
        // The same AdView may still sit in a previous screen's container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        if (madView .getParent()!= null)
        {
            ((ViewGroup) madView.getParent()).removeView(madView);
        }
        frameLayout.addView(madView);
    }
    @Override
    public void onPause() {
        super.onPause();
        // The runnable reposts itself, so removing its pending post ends the whole auto-advance
        // chain while the screen is not visible.
        if (handler != null && runnable != null) handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler != null && runnable != null) {
            // startAutoSlider already posted once in onCreate, and onResume runs right after it;
            // removing first keeps a single chain, otherwise two chains would each advance the
            // page.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, (long)(3 * 1000));
        }
    }



    /**
     * Click targets taking the clicked View; each passes a URL and a color resource to
     * BaseActivity.To_WebUrl.
     */
    public void Adsl(View view) {
        BaseActivity.To_WebUrl(YemenNET.this,"http://adsl.yemen.net.ye",R.color.yemennet);
    }

    public void Adsl_Test_Speed(View view) {
        BaseActivity.To_WebUrl(YemenNET.this,"https://fast.com/",R.color.yemennet);
    }

    public void siteyemennet(View view) {
        BaseActivity.To_WebUrl(YemenNET.this,"http://yemen.net.ye",R.color.yemennet);
    }

    public void wAdsl(View view) {
        BaseActivity.To_WebUrl(YemenNET.this,"https://adsl.yemen.net.ye/yndirect/",R.color.yemennet);
    }

    public void Aden1(View view) {
        BaseActivity.To_WebUrl(YemenNET.this,"https://www.adennet4g.net/index.php/ar",R.color.yemennet);
    }

    public void Aden2(View view) {
        BaseActivity.To_WebUrl(YemenNET.this,"https://ssp.adennet4g.net/login.php",R.color.yemennet);
    }

    public void Aden3(View view) {

        // Stores 1 under key "switshAD" in the preferences file of the same name; commit writes
        // synchronously, so the value is saved before the dialer comes up.
        SharedPreferences.Editor e1sh = getApplicationContext().getSharedPreferences("switshAD",0).edit();
        e1sh.putInt("switshAD",1);
        e1sh.commit();

        // ACTION_DIAL only opens the dialer with the number filled in and the user still presses
        // call, so no CALL_PHONE permission is needed.
        Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:967224140100"));
        startActivity(in);

        Toast.makeText(YemenNET.this, R.string.call, Toast.LENGTH_LONG).show();
    }


    private void startBannerSlider(){
        // A Handler made with no arguments binds to the current thread's Looper, here the UI
        // thread, so the runnable may change the ViewPager directly.
        handler = new Handler();

        String[] txt = new String[]{"قريبا المزيد من الخدمات لشركة يمن نت",
                "قريبا المزيد من الخدمات لشركة يمن نت",
                "قريبا المزيد من الخدمات لشركة يمن نت",
                "قريبا المزيد من الخدمات لشركة يمن نت",
                "قريبا المزيد من الخدمات لشركة يمن نت"};
        String[] brief = new String[]{"1","2","3","4","5"};

        layout_dots = findViewById(R.id.layout_dots);
        viewPager = findViewById(R.id.pager);

        final List<Image_offline> items = new ArrayList<>();
        // The adapter starts empty and gets the full list through setItems once every item is
        // built.
        adapterImageSlider = new AdapterImageSlider_offline(YemenNET.this, new ArrayList<Image_offline>());

        // For example, i = 2 takes the third drawable, txt[2] and brief "3".
        for (int i = 0; i <array_image_place.length; i++) {
            Image_offline obj = new Image_offline();
            obj.image =array_image_place[i];
            obj.imageDrw = getResources().getDrawable(obj.image);
            obj.title = txt[i];
            obj.body = brief[i];
            items.add(obj);
        }

        adapterImageSlider.setItems(items);
        viewPager.setAdapter(adapterImageSlider);

        // displaying selected image first
        viewPager.setCurrentItem(0);
        // The first page's dots and texts are set by hand because onPageSelected does not fire for
        // the starting page.
        addBottomDots(layout_dots, adapterImageSlider.getCount(), 0);
        ((TextView) findViewById(R.id.title)).setText(items.get(0).title);
        ((TextView) findViewById(R.id.brief)).setText(items.get(0).body);

        // setCurrentItem from the auto-slider also selects a page, so this listener keeps the
        // texts and dots in step for both swipes and automatic moves.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((TextView) findViewById(R.id.title)).setText(items.get(position).title);
                ((TextView) findViewById(R.id.brief)).setText(items.get(position).body);
                addBottomDots(layout_dots, adapterImageSlider.getCount(), position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // The count is passed so the runnable knows where to wrap back to the first page.
        startAutoSlider(adapterImageSlider.getCount());
    }



    /**
     * Same steps as startBannerSlider with the id 6 texts and images; it writes the same handler,
     * runnable and viewPager fields.
     */
    private void startBannerSlider_Aden(){
        handler = new Handler();

        String[] txt = new String[]{"قريبا المزيد من الخدمات لشركة عدن نت",
                "قريبا المزيد من الخدمات لشركة عدن نت",
                "قريبا المزيد من الخدمات لشركة عدن نت",
                "قريبا المزيد من الخدمات لشركة عدن نت",
                "قريبا المزيد من الخدمات لشركة عدن نت"};
        String[] brief = new String[]{"1","2","3","4","5"};

        layout_dots = findViewById(R.id.layout_dots);
        viewPager = findViewById(R.id.pager);

        final List<Image_offline> items = new ArrayList<>();
        adapterImageSlider = new AdapterImageSlider_offline(YemenNET.this, new ArrayList<Image_offline>());

        for (int i = 0; i <array_image_place_adennet.length; i++) {
            Image_offline obj = new Image_offline();
            obj.image =array_image_place_adennet[i];
            obj.imageDrw = getResources().getDrawable(obj.image);
            obj.title = txt[i];
            obj.body = brief[i];
            items.add(obj);
        }

        adapterImageSlider.setItems(items);
        viewPager.setAdapter(adapterImageSlider);

        // displaying selected image first
        viewPager.setCurrentItem(0);
        addBottomDots(layout_dots, adapterImageSlider.getCount(), 0);
        ((TextView) findViewById(R.id.title)).setText(items.get(0).title);
        ((TextView) findViewById(R.id.brief)).setText(items.get(0).body);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((TextView) findViewById(R.id.title)).setText(items.get(position).title);
                ((TextView) findViewById(R.id.brief)).setText(items.get(position).body);
                addBottomDots(layout_dots, adapterImageSlider.getCount(), position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        startAutoSlider(adapterImageSlider.getCount());
    }

    /**
     * Rebuilds the whole row on each call: it clears the children, adds size outline dots tinted
     * R.color.as, then fills index current and tints it R.color.with; current must lie in
     * 0..size-1.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            int width_height = 15;

            // The sizes of 15 by 15 and the margins of 10 are raw pixels, since these LayoutParams
            // take pixel values, so dots look smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(width_height, width_height));
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.circle_outline);
            dots[i].setColorFilter(ContextCompat.getColor(this, R.color.as), PorterDuff.Mode.SRC_ATOP);
            layout_dots.addView(dots[i]);
        }

        // With an empty adapter the row stays empty instead of indexing dots[0].
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.circle_shape);
            dots[current].setColorFilter(ContextCompat.getColor(this,R.color.with), PorterDuff.Mode.SRC_ATOP);
        }
    }

    // advances the slider every 3 seconds, wrapping back to the first page
    private void startAutoSlider(final int count) {
        runnable = new Runnable() {
            @Override
            public void run() {
                // With count 5 on page 4, pos becomes 5, which is >= 5, so it wraps to 0.
                int pos = viewPager.getCurrentItem();
                pos = pos + 1;
                if (pos >= count) pos = 0;
                viewPager.setCurrentItem(pos);

                // Reposting from inside run keeps the ticks going until onPause removes the
                // callback.
                handler.postDelayed(runnable, (long)(3 * 1000));
            }
        };

        // The first tick comes 3 seconds after the slider is set up.
        handler.postDelayed(runnable, (long)(3 * 1000));
    }
}
