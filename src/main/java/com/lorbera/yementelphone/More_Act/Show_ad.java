/*
 * Displays one advertisement whose details arrive as intent extras. onCreate fills the text views,
 * builds a five-page image slider with dot indicators and a timed runnable, and wires the contact
 * cards to dial, email, open the site or open a link. The extras bundle is kept in a field because
 * the click handlers, run3 and the social buttons read it long after onCreate returns. A value of
 * "." in an extra hides the matching card or icon. onStart moves the shared banner view into this
 * screen each time it becomes visible.
 */
package com.lorbera.yementelphone.More_Act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import adapters.SliderAdapter;
import adapters.SliderItem;
import listeners.SliderPageChangeListener;
import listeners.SliderRunnable;
import utils.AppUtils;
import utils.NegativeClickListener;
import utils.PositiveClickListener;

public class Show_ad extends AppCompatActivity {
    /**
     * Copy of the site_url extra, read later by the site card handler.
     */
    public String ur ;
    public String whts ; public String facb ;
    public TextView text ;
    public TextView text2 ;
    public TextView text3 ;
    public TextView text4 ;
    public TextView text5 ;
    public TextView text6 ;
    public CardView addressCard ; public CardView phoneCard ; public CardView emailCard ; public CardView siteCard ; public CardView urlCard ;
    /**
     * Intent extras from onCreate. Every handler below depends on it being set there first.
     */
    public Bundle b ;
    /**
     * Three parallel arrays of length five. allTitles.length sets how many slider pages are built.
     */
    public SliderAdapter adapterr; public String[] allTitles; public String[] allImagesPath; public String[] allDescriptions; public Handler sliderHandler;
    public Runnable sliderRunnable ;
    public ViewPager viewPager ; public FrameLayout adbner ;
    public ImageButton ic_whts ; public ImageButton ic_fac ;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_ad_news);
        // Each key read below must be present. A missing key makes getString return null, and the
        // "." checks at the end then throw on equals.
        b = getIntent().getExtras();
        addressCard = findViewById(R.id.c1); phoneCard = findViewById(R.id.c2); emailCard = findViewById(R.id.c3); siteCard =findViewById(R.id.c4) ;adbner = findViewById(R.id.ad_bnaarShow_ad); urlCard = findViewById(R.id.c5) ;
        ic_whts = findViewById(R.id.ic_whts); ic_fac = findViewById(R.id.ic_fac);
        setTitle(b.getString("title"));
        text =findViewById(R.id.t1) ;
        text2 = findViewById(R.id.t2) ;
        text3 = findViewById(R.id.t3) ;
        text4 = findViewById(R.id.t4) ;
        text5 = findViewById(R.id.t5) ;
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        text6 = findViewById(R.id.tx5) ;
        text.setText(b.getString("body"));
        text2.setText(b.getString("phone"));
        text3.setText(b.getString("email"));
        text4.setText(b.getString("site_url"));
        text5.setText(b.getString("url"));
        text6.setText(b.getString("adress"));
        ur = b.getString("site_url");
        String s= b.getString("type_ad");
        viewPager = (ViewPager) findViewById(R.id.pager);
        whts = b.getString("whts_url");
        facb = b.getString("facbook_url");

        // The titles and descriptions are all empty strings, so only the image paths differ from
        // page to page.
        allTitles= new String[] {
                "",
                "",
                "",
                "",
                ""};
        allImagesPath= new String[] {
               b.getString("imag1") ,b.getString("imag2") ,b.getString("imag3") ,b.getString("imag4") ,b.getString("imag5") };

        allDescriptions= new String[]{
                "",
                "",
                "",
                "",
                "" };

        adapterr= new SliderAdapter(this , new ArrayList<>());


        sliderHandler = new Handler();
        final LinearLayout layout_dots = findViewById(R.id.layout_dots);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.item_slider_layout,null);
        ArrayList<SliderItem> listA = new ArrayList<>();
        // Builds one SliderItem per array slot (five here), and each item carries only its image
        // URL.
        for (int i=0; i<allTitles.length; i++){
            // creates a SliderItem and adds it to the list
            SliderItem si = new SliderItem();
            si.imageUrl = allImagesPath[i];
            String title = allTitles[i];
            String description = allDescriptions[i];
            listA.add(si);
        }

        // hands the list to the adapter
        adapterr.items = listA;
        adapterr.notifyDataSetChanged();
        viewPager.setAdapter(adapterr);
        viewPager.setCurrentItem(0);
        // Draws the first set of indicators with page 0 selected, which matches setCurrentItem(0)
        // above. The page listener redraws them on later swipes.
        showDots(layout_dots, adapterr.getCount(), 0);
        viewPager.addOnPageChangeListener(new SliderPageChangeListener(this,layout_dots));

        sliderRunnable = new SliderRunnable(this,adapterr.getCount());
        // The first slider tick is posted 3000 ms after creation. The runnable receives the page
        // count so it knows how many pages exist.
        sliderHandler.postDelayed(sliderRunnable, 3000);
        phoneCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = b.getString("phone");
                    // Asks for confirmation before anything happens. Only the positive button's
                    // listener gets the phone number and this activity.
                    Show_ad context = Show_ad.this ;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    String title = AppUtils.appName;
                    builder.setTitle("التواصل مع المعلن");
                    builder.setMessage("اضغط موافق واتصل على رقم المعلن");
                    builder.setPositiveButton("موافق", new PositiveClickListener(phone, context));
                    builder.setNegativeButton("تراجع", new NegativeClickListener());
                    builder.show();
                }
            });

        emailCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                String mailto = b.getString("email");
                String subject = "اعلانك في تطبيق حدماتل";
                // EXTRA_EMAIL takes an array, so the single address is wrapped. The message/rfc822
                // type narrows the chooser to mail-capable apps.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { mailto });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                startActivity(Intent.createChooser(emailIntent, "اختر برنامج البريد الإلكتروني :"));
            }
        });
        siteCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    CustomTabsIntent.Builder intent = new CustomTabsIntent.Builder();
                    // ORing with 0xFF000000 forces full alpha, so 0x00123456 becomes 0xFF123456.
                    // The local b here is the tab builder and shadows the extras field.
                    CustomTabsIntent.Builder b = intent.setToolbarColor(ContextCompat.getColor(Show_ad.this, R.color.colorPrimaryDark) | 0xFF000000);
                    Show_ad activity = Show_ad.this ;
                    CustomTabsIntent requestt = b.build();
                    Uri site_uro = Uri.parse(ur);
                    AppUtils.openTab(activity, requestt, site_uro);
                }
                catch (Exception e){
                    Bundle bundle = new Bundle();
                    bundle.putString("y" , ur) ;
                    Intent intent ;
                    intent = new Intent(Show_ad.this, Actvity_Web.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        urlCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Lets the system pick any app that can view the raw url extra, with no custom tab
                // involved.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(b.getString("url")));
                startActivity(intent);
            }
        });
        // "." marks a field the advertiser left blank. Each card or icon is hidden independently,
        // so any combination can remain visible.
        if (b.getString("phone").equals("."))
        {
            phoneCard.setVisibility(View.GONE);
        }
        if (b.getString("email").equals("."))
        {
            emailCard.setVisibility(View.GONE);
        }
        if (b.getString("site_url").equals("."))
        {
            siteCard.setVisibility(View.GONE);
        }
        if (b.getString("adress").equals("."))
        {
            addressCard.setVisibility(View.GONE);
        }
        if (b.getString("url").equals("."))
        {
            urlCard.setVisibility(View.GONE);
        }
        if (b.getString("whts_url").equals("."))
        {
            ic_whts.setVisibility(View.GONE);
        }
        if (b.getString("facbook_url").equals("."))
        {
            ic_fac.setVisibility(View.GONE);
        }

    }
    /**
     * Opens the facb URL through AppUtils with the dark primary color. The builder configured
     * above is not passed to that call.
     */
    public void run_facbook(View view) {
        CustomTabsIntent.Builder intenttt = new CustomTabsIntent.Builder();
        intenttt.setToolbarColor(ContextCompat.getColor(Show_ad.this, R.color.colorPrimaryDark) | 0xFF000000);

        AppUtils.openSocial(this ,
                facb , R.color.colorPrimaryDark) ;
    }
    /**
     * Opens the same facb URL as run_facbook.
     */
    public void run_twiter(View view) {
        CustomTabsIntent.Builder intenttt = new CustomTabsIntent.Builder();
        intenttt.setToolbarColor(ContextCompat.getColor(Show_ad.this, R.color.colorPrimaryDark) | 0xFF000000);
        AppUtils.openSocial(this , facb , R.color.colorPrimaryDark) ;
    }



    /**
     * Rebuilds every indicator from scratch. For example, size 5 and position 2 gives five green
     * outline circles, with the third replaced by a filled circle in the "with" color. position
     * must be below size, and size 0 leaves the layout empty.
     */
    public final void showDots(LinearLayout layout_dots, int size, int position) {

        ImageView[] dots;
        dots = new ImageView[size];
        // Clearing first keeps repeated calls from stacking extra dots.
        layout_dots.removeAllViews();
        Context context = getApplicationContext();
        if (context != null) {
            for (int i = 0; i < size; i++) {
                dots[i] = new ImageView(context);
                // Each dot is 15×15 pixels with 10 pixels of space on each side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
                layoutParams.setMargins(10, 0, 10, 0);
                dots[i].setLayoutParams(layoutParams);
                dots[i].setImageResource(R.drawable.circle_outline);
                dots[i].setColorFilter(ContextCompat.getColor(context, android.R.color.holo_green_light), PorterDuff.Mode.SRC_ATOP);
                layout_dots.addView(dots[i]);
            }
            // Guards the selected-dot lookup so an empty array is never indexed.
            if (size > 0) {
                dots[position].setImageResource(R.drawable.circle_shape);
                dots[position].setColorFilter(ContextCompat.getColor(context, R.color.with),PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            // Splash.bannerAd4 is a single view shared between screens, and a view can have only
            // one parent.
            ViewGroup parent = Splash.bannerAd4;
            if (adbner.getChildCount() > 0){
                adbner.removeAllViews();}
            // Detaches the banner from whatever screen held it last, so addView does not throw.
            // Running this on every onStart brings the banner back after returning from another
            // screen.
            if(parent.getParent() != null)
                ((ViewGroup)parent.getParent()).removeView(parent);

            adbner.addView(parent);
        }catch (Exception e){

        }

    }
    public void run3(View view) {
        // Builds the same mail chooser as the email card, with a slightly different subject
        // string.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        String mailto = b.getString("email");
        String subject = "اعلانك في تطبيق خدماتل: ";
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { mailto });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(emailIntent, "اختر برنامج البريد الإلكتروني :"));
    }
    public void run_whtas(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Restricting the package sends the intent only to WhatsApp. If it is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.whatsapp");
        // Appends a text parameter starting with "&", so whts_url must already contain a query
        // string for the message to attach.
        intent.setData(Uri.parse(whts + "&text=عميل عبر اعلانك في خدماتل :"));
        startActivity(intent);
    }

}
