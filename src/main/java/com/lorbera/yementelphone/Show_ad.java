/*
 * Shows one advertisement whose details all arrive as extras on the launching Intent: title, body,
 * phone, email, link, link type and up to five image URLs. onCreate fills the text views, then
 * startBannerSlider_Online loads the images into a ViewPager through AdapterImageSlider, draws a
 * row of dots with addBottomDots and starts a Handler loop in startAutoSlider that advances the
 * page every 3 seconds. The contact cards open a dial dialog, an email chooser or the ad's link.
 * onStart moves a banner AdView held by Splash into this screen's frame, and onDestroy stops the
 * slider loop.
 */
package com.lorbera.yementelphone;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.Adabter_DataModel.AdapterImageSlider;
import com.lorbera.yementelphone.Adabter_DataModel.Image;
import com.lorbera.yementelphone.Adabter_DataModel.SliderAdapterExample;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.ads.AdView;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Show_ad  extends AppCompatActivity {
    private static final String TAG = "Show_ad";
    TextView t1,t2,t3,t4,t5,ta4,tx;
CardView ca1,ca2,ca3,ca4;

    FrameLayout frameLayout;
    Button b1,b2;
    ImageView im;
    int idr,id;
    /**
     * Kept from onCreate because the click listeners, run1 and run2 read phone and email from it
     * again when tapped.
     */
    Bundle extras;
    String type_ad,url;
    HashMap<String,String> Hash_file_maps;



    SliderLayout sliderLayout;
    String r3;

    AdapterImageSlider adapterImageSlider;
    /**
     * handler and runnable are shared by startAutoSlider, which posts the runnable, and onDestroy,
     * which removes it.
     */
    Handler handler;
    Runnable runnable;

ViewPager viewPager;
    // image titles
    String[] titleimag;

    // image urls
    String[] urlimag;

    // image sub titles
    String[] bodyArr;


    SliderView sliderView;
    SliderAdapterExample adapterSlider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_ad);
        // The launching Intent must carry extras and the keys read below, because getExtras() is
        // used without a null check.
        extras=getIntent().getExtras();

          ca1=findViewById(R.id.c1);
          ca2=findViewById(R.id.c2);
        ca3=findViewById(R.id.c3);
        ca4=findViewById(R.id.c4);

        frameLayout=findViewById(R.id.ad_bnaarShow_ad);

        setTitle(extras.getString("title"));
          t1=findViewById(R.id.t1);
          t2=findViewById(R.id.t2);
        t3=findViewById(R.id.t3);
        t4=findViewById(R.id.t4);
          ta4=findViewById(R.id.ta4);

          t1.setText(extras.getString("body"));
          t2.setText(extras.getString("phone"));
          t3.setText(extras.getString("email"));
          t4.setText(extras.getString("url"));

          // A url of "." means the ad has no link; url must not be null because it is compared
          // with equals at the link check below.
          url=extras.getString("url");
          type_ad=extras.getString("type_ad");






        viewPager = findViewById(R.id.pager);


        // The length of titleimag (5) sets the slide count in startBannerSlider_Online, so urlimag
        // and bodyArr need at least five entries too.
        titleimag = new String[]{ "", "" , "", "",""};

        // Five slots are created whether or not each imagN key is present; an absent key leaves
        // that slot null.
        urlimag = new String[]{  extras.getString("imag1") ,  extras.getString("imag2") , extras.getString("imag3")  , extras.getString("imag4")  , extras.getString("imag5") };
        bodyArr = new String[]{ "", "" , "", "",""};


          // initialization AdapterImageSlider
          adapterImageSlider = new AdapterImageSlider(this, new ArrayList<Image>());
          // first start Banner Slider Online
          startBannerSlider_Online();


        ca2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                BaseActivity.ShowDilogACTION_DIAL("التواصل مع المعلن","اضغط موافق واتصل على رقم المعلن",extras.getString("phone"),Show_ad.this );


            }
        });


        ca3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { extras.getString("email") });
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "اعلانك في تطبيق حدماتل");

                Show_ad.this.startActivity(Intent.createChooser(emailIntent, "اختر برنامج البريد الإلكتروني :"));

            }
        });



        // Only when the ad has a real link is the link card made visible and given a click
        // listener.
        if(!url.equals("."))
        {
        ca4.setVisibility(View.VISIBLE);

            // Only the exact value "app" picks the download label; any other type_ad, including an
            // unknown one, is treated as a website.
            if(type_ad.equals("app")) {
                ta4.setText("رابط تحميل التطبيق");
            }else {
                ta4.setText("الموقع الاكتروني");
            }
        ca4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An app link goes out as ACTION_VIEW so the system chooses the handler, while a
                // website opens through BaseActivity.To_WebUrl with the dark primary colour.
                if(type_ad.equals("app")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    Show_ad.this.startActivity(i);
                }else {

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(Show_ad.this, R.color.colorPrimaryDark));

                    BaseActivity.To_WebUrl(Show_ad.this, url, R.color.colorPrimaryDark);
                }

            }
        });

        }

    }


    //----------------------------------
    private void startBannerSlider_Online() {


        // some variable for Handler to autoscroll ..
        handler = new Handler();
        // Declared final because the page-change listener below captures it to redraw the dots.
        final LinearLayout layout_dots = findViewById(R.id.layout_dots);
        View view = getLayoutInflater().inflate(R.layout.item_slider_layout, null);


        // get value from title , url , body into object model
        // add model into list

        List<Image> listBannerImage = new ArrayList<>();

        // Builds one Image model for each index 0 to 4, pairing urlimag[i] with the empty title
        // and body at the same index.
        for (int i = 0; i < titleimag.length; i++) {
            Image itemSliderOnline = new Image();
            itemSliderOnline.URL = urlimag[i];
            itemSliderOnline.title = titleimag[i];
            itemSliderOnline.body = bodyArr[i];

            listBannerImage.add(itemSliderOnline);
        }


        // set value to adapterImageSlider
        adapterImageSlider.setItems(listBannerImage);
        // set object to viewPage
        viewPager.setAdapter(adapterImageSlider);
        // viewPage setcurrentItem = 0 as default
        viewPager.setCurrentItem(0);
        // call addBottomDots(params...) for initialize bottom dots.
       addBottomDots(layout_dots,adapterImageSlider.getCount(),0);



        // add OnPageChangeListener for check what current page
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // this method  when viewPage selected if viewPage position 0 selected viewPage current item is 0 and if
                // next swipe or click next swipe the position will be 1 and viewPage current item will be 1 or 2 depending how
                // many image you will use in swipe viewPage ---> and so on

              addBottomDots(layout_dots,adapterImageSlider.getCount(),position);

            }// end onPageSelected(int position) method

            @Override
            public void onPageScrollStateChanged(int state) {

            }//end onPageScrollStateChanged(int state) method
        });//end setOnPageChangeListener


        // call startAutoSlider(adapterImageSlider.getCount()); method
        startAutoSlider(adapterImageSlider.getCount());


    }// end  startBannerSlider_Online() method


//---------------------------------------------------------------------------------------------------------------------------------

    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        // Rebuilds the dot row from scratch on every call; removeAllViews comes first so dots from
        // earlier calls don't pile up.
        ImageView[] arrImg = new ImageView[size];

        layout_dots.removeAllViews();
        // check context
        if (getApplicationContext() != null) {

            for (int i = 0; i < arrImg.length; i++) {
                arrImg[i] = new ImageView(getApplicationContext());

                // Sizes and margins here are raw pixels, since LayoutParams and setMargins take
                // pixel values: each dot is 15 by 15 with 10 on each side.
                int width_height = 15;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(width_height, width_height));
                params.setMargins(10, 0, 10, 0);
                arrImg[i].setLayoutParams(params);
                arrImg[i].setImageResource(R.drawable.circle_outline);
                arrImg[i].setColorFilter(ContextCompat.getColor(getApplicationContext(), android.R.color.holo_green_light), PorterDuff.Mode.SRC_ATOP);

                // add arrImg[i] to layout .... layout_dots
                layout_dots.addView(arrImg[i]);
            }

            // Guards the empty case: with size 0 there is no dot to mark, and current must lie in
            // 0 to size-1 otherwise.
            if (arrImg.length > 0) {
                arrImg[current].setImageResource(R.drawable.circle_shape);
                arrImg[current].setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.with), PorterDuff.Mode.SRC_ATOP);

            }
        }//end if context not equal null



    }//end private void addBottomDots(LinearLayout layout_dots, int size, int current)



    /**
     * Repeats the email card's action; the single View parameter is the signature Android's
     * android:onClick attribute requires.
     */
    public void run1(View view) {


        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { extras.getString("email") });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "اعلانك في تطبيق حدماتل");

        startActivity(Intent.createChooser(emailIntent, "اختر برنامج البريد الإلكتروني :"));

    }

    /**
     * Repeats the phone card's action with the same dialog texts and number.
     */
    public void run2(View view) {

        BaseActivity.ShowDilogACTION_DIAL("التواصل مع المعلن","اضغط موافق واتصل على رقم المعلن",extras.getString("phone"),Show_ad.this );
    }










    /*
     *
     * create method startAutoSlider(final int count)
     *
     * create runnable for handler postDelayed(runnable runnable , milliSeconds = Long)
     *
     * which will be run the autoscroll viewPage
     *
     * */
    private void startAutoSlider(final int count) {
        // some variable for Handler to autoscroll ..
       // this is auto scroll done through the handler must declare to global variable for Handler..

        runnable = new Runnable() {
            @Override
            public void run() {
                // Moves one page forward and wraps to 0 at count: with 5 slides, page 4 becomes 5,
                // which is reset to 0.
                int pos = viewPager.getCurrentItem();
                pos = pos + 1;
                if (pos >= count) pos = 0;
                // scroll automatic with next pos
                viewPager.setCurrentItem(pos);
                // this will be autoscroll every 3 seconds
                handler.postDelayed(runnable, 3000);


            }// end run() method
        };//end runnable interface

        // call handler postDelayed to scroll auto
        handler.postDelayed(runnable, 3000);
    }//end startAutoSlider(final int count) method





    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
    }







    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Without this removal the self-posting runnable would keep firing and moving viewPager
        // after the activity is gone.
        if (handler != null) handler.removeCallbacks(runnable);
        super.onDestroy();
    }




    @Override
    public void onStart() {
        super.onStart();

        //======================    BANNER ADS ===============//
        try {
            // The AdView is one static instance shared with other screens; a view can have only
            // one parent, so it is detached from any earlier parent before being added here.
            AdView mAdView_Home_Social_Madia = Splash.mAdView_Home_Social_Madia;
            // Clears the frame first so repeated onStart calls don't stack views in it.
            if (frameLayout.getChildCount() > 0) {
                frameLayout.removeAllViews();
            }
            if (mAdView_Home_Social_Madia.getParent() != null) {
                ((ViewGroup) mAdView_Home_Social_Madia.getParent()).removeView(mAdView_Home_Social_Madia);
            }
            frameLayout.addView(mAdView_Home_Social_Madia);
        } catch (Exception e ){

        }
    }




}
