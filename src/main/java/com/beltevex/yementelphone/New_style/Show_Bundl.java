/*
 * Shows one content bundle that arrives as a serialized ContentEntity extra, styled for the
 * company found from its category. onCreate copies the entity's fields, sets the company theme,
 * fills the text rows and web view, and hides each row whose text is ".". It also places a banner
 * ad and loads an interstitial ad in the background. The buttons dial or send a message, chosen by
 * the action type. Leaving through the up arrow or back shows the interstitial if it has loaded by
 * then.
 */
package com.beltevex.yementelphone.New_style;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;

import helpers.ActUtils;
import helpers.AppUtils;

public class Show_Bundl extends AppCompatActivity {

    public static final int ZERO = 0;
    public TextView t1, t_2_1, t_2_2, t_2_3, t_2_4, t_3, t_4, t_5, t_info, t_info2, t_info3, t_info22, t1_line, t_line2, t_line3;
    public LinearLayout layt2_1, layt2_2, layt2_3, layt2_4, layt3, layt4, layt5;
    public Button b1, b2;
    public String title, actType;
    /**
     * id_compny comes from the content's category and themeId from id_compny; id_compny also picks
     * the colours, icons and options menu.
     */
    public int themeId, id_compny;
    /**
     * Filled from the intent in onCreate and read by almost every later step, so the extra must be
     * present: without it, reading the category id throws a NullPointerException.
     */
    public ContentEntity contet = null;
    /**
     * Stays null until the load callback delivers an ad, and goes back to null when loading fails;
     * callers check for null before showing it.
     */
    public InterstitialAd mInterstitialAd;

    public ImageView ic_2_1, ic_2_2, ic_2_3, ic_2_4, ic_3, ic_4;
    /**
     * The txt_ fields start empty and are replaced by the entity's values, where "." means the
     * matching row is hidden.
     */
    public String txt_t2_1 = "", txt_t2_2 = "", txt_t2_3 = "", txt_t2_4 = "", txt_t3 = "", txt_t4 = "", txt_t5 = "", message, phoneNumber, number2;
    /**
     * Same object as this, kept for use inside the anonymous listener and the helper calls.
     */
    public com.beltevex.yementelphone.New_style.Show_Bundl self;
    public ActionBar actionBar;
    public FrameLayout mAdContainer;
    public AdView mAdView;
    public WebView webView;

    public Show_Bundl() {
        Uri.encode("#");
    }

    /**
     * Takes a View so it can act as a click handler. With action type "1" it opens the dialer with
     * phoneNumber filled in but does not place the call. Uri.encode keeps characters such as '#'
     * valid in the tel: URI, so "*100#" becomes "tel:*100%23". Any other type sends message to
     * phoneNumber.
     */
    public void runa1(View v)
    {
        if (actType.equals("1")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber)));
            startActivity(intent);
        } else
            ActUtils.sendMessage(self, phoneNumber, message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        getIntent().getExtras();
        contet = (ContentEntity) getIntent().getSerializableExtra("key.EXTRA_CONTCAT");
        // The company id drives the theme, colours, icons, button style and menu below.
        id_compny = ActUtils.getCompanyId(contet.content_category_id);
        themeId = ActUtils.getThemeId(id_compny);
        title = contet.content_title;
        txt_t2_1 = contet.t2_1;
        txt_t2_2 = contet.t2_2;
        txt_t2_3 = contet.t2_3;
        txt_t2_4 = contet.t2_4;
        txt_t3 = contet.t3;
        txt_t4 = contet.t4;
        txt_t5 = contet.t5;
        phoneNumber = contet.e1;
        number2 = contet.e2;
        message = contet.msagge;
        // Stored as text, so later checks compare it with the string "1".
        actType = String.valueOf(contet.type_act);
        String.valueOf(contet.type_lay);

        // Must come before setContentView so that the inflated views pick up the company theme.
        setTheme(themeId);

        setContentView(R.layout.activity_show_bundl);
        self.setTitle(title);
        t1 = findViewById(R.id.t1);
        LinearLayout l_1 = findViewById(R.id.show_yemen2);
        mAdContainer = findViewById(R.id.ad_list2);

        t_2_1 = findViewById(R.id.t2_1);
        t_2_2 = findViewById(R.id.t2_2);
        t_2_3 = findViewById(R.id.t2_3);
        t_2_4 = findViewById(R.id.t2_4);
        t_3 = findViewById(R.id.t3);
        t_4 = findViewById(R.id.t4);
        t_5 = findViewById(R.id.t5);
        t_info = findViewById(R.id.t_info);
        t_info2 = findViewById(R.id.t_info2);
        t_info22 = findViewById(R.id.t_info22);
        t_info3 = findViewById(R.id.t_info3);
        t1_line = findViewById(R.id.t_line);
        t_line2 = findViewById(R.id.t_line2);
        t_line3 = findViewById(R.id.t_line3);

        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);

        final EditText editText1 = findViewById(R.id.editText);
        final EditText editText2 = findViewById(R.id.editText2);
        EditText edit_num = findViewById(R.id.editText3);
        ImageView imageView6 = findViewById(R.id.imageView6);

        ic_2_1 = findViewById(R.id.ic_2_1);
        ic_2_2 = findViewById(R.id.ic_2_2);
        ic_2_3 = findViewById(R.id.ic_2_3);
        ic_2_4 = findViewById(R.id.ic_2_4);
        ic_3 = findViewById(R.id.ic_3);
        ic_4 = findViewById(R.id.ic_4);

        LinearLayout t2_1 = findViewById(R.id.lay_editrext);
        LinearLayout t2_2 = findViewById(R.id.lay_editrext2);
        layt2_1 = findViewById(R.id.layt2_1);
        layt2_2 = findViewById(R.id.layt2_2);
        layt2_3 = findViewById(R.id.layt2_3);
        layt2_4 = findViewById(R.id.layt2_4);
        layt3 = findViewById(R.id.layt3);
        layt4 = findViewById(R.id.layt4);
        layt5 = findViewById(R.id.layt5);
        webView = findViewById(R.id.webview);
        // Puts the HTML description into the web view. The view is hidden further down if the
        // description is missing or ".".
        AppUtils.loadHtml(self, webView, contet.content_description, 16, false);
        // Records the screen under the content title, or under "name" when the title is null.
        AppController.getInstance().trackScreenView("View Content : " + ((contet.content_title == null) ? "name" : contet.content_title));
        // Any exception during ad setup is logged and swallowed, so the rest of onCreate still
        // fills and styles the screen.
        try {
            mAdView = new AdView(self);
            mAdView.setAdSize(AdSize.BANNER);


            mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            AdRequest.Builder builder = new AdRequest.Builder();


            AdRequest adRequest = builder.build();

            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new BannerAdListener());
            // The banner is created in code and added to the ad_list2 container, not declared in
            // the layout.
            mAdContainer.addView(mAdView);

            // Request for Ads
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Loads in the background; the callback stores the result in mInterstitialAd, which up
            // and back navigation read later.
            InterstitialAd.load
                    (this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequestBuilder.build(), new InterstitialAdLoadCallback() {
                        @Override
                        public final void onAdLoaded(InterstitialAd loadedAd) {
                            mInterstitialAd = loadedAd;
                        }

                        @Override
                        public final void onAdFailedToLoad(LoadAdError adError) {
                            mInterstitialAd = null;
                        }
                    });

        } catch (Exception e) {
            Log.e("Show_yemen_ad1", "Exception ad1 = " + e.getMessage());
        }


        t_2_1.setText(txt_t2_1);
        t_2_2.setText(txt_t2_2);
        t_2_3.setText(txt_t2_3);
        t_2_4.setText(txt_t2_4);
        t_3.setText(txt_t3);
        t_4.setText(txt_t4);
        t_5.setText(txt_t5);
        t_info2.setText(self.getString(R.string.tx_t3));
        t_info3.setText(self.getString(R.string.tx_t5));
        t_info22.setText(self.getString(R.string.tx_t4));
        // Turns on the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title);

        // With action type "1", b1 dials phoneNumber and b2 sends it a message. With any other
        // type, b1 messages phoneNumber and b2 messages number2.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actType.equals("1")) {
                    ActUtils.sendMessage(self, phoneNumber, message);

                } else {
                    ActUtils.sendMessage(self, number2, message);

                }


            }
        });
        // A null or "." description hides the whole web view, not just its text.
        if (contet.content_description == null || contet.content_description.equals("."))
            webView.setVisibility(View.GONE);
        // Each "." value hides the row's whole layout, icon and label included, not just the text
        // view.
        if (txt_t2_1.equals("."))
            layt2_1.setVisibility(View.GONE);
        if (txt_t2_2.equals("."))
            layt2_2.setVisibility(View.GONE);
        if (txt_t2_3.equals("."))
            layt2_3.setVisibility(View.GONE);
        if (txt_t2_4.equals("."))
            layt2_4.setVisibility(View.GONE);
        if (txt_t3.equals("."))
            layt3.setVisibility(View.GONE);
        if (txt_t4.equals("."))
            layt4.setVisibility(View.GONE);
        if (txt_t5.equals("."))
            layt5.setVisibility(View.GONE);
        // Without a second number, the second button has nothing to send to, so it is hidden.
        if (number2.equals("."))
            b2.setVisibility(View.GONE);

        // Colours, icons and button style depend on the company
        int color1 = 0;
        // All resource ids start at 0, and each company branch below sets its own.
        int ic_1 = 0;
        int ic_2 = 0, ic_3 = 0, ic_4 = 0, ic_5 = 0, ic_6 = 0, btn_style = 0;

        // Company 1 colours the header, labels and lines inside its branch, and the shared block
        // after the branches applies the same colour again.
        if (id_compny == 1) {

            color1 = R.color.SBA;

            t1.setTextColor(getResources().getColor(R.color.whit));
            t1.setBackgroundColor(getResources().getColor(color1));

            t_info.setTextColor(getResources().getColor(color1));

            t_info2.setTextColor(getResources().getColor(color1));
            t_info3.setTextColor(getResources().getColor(color1));
            t_info22.setTextColor(getResources().getColor(color1));
            t1_line.setBackgroundColor(getResources().getColor(color1));
            t_line2.setBackgroundColor(getResources().getColor(color1));
            t_line3.setBackgroundColor(getResources().getColor(color1));
            btn_style = R.drawable.b_2_x;
            ic_1 = R.drawable.ic_call_sbafon;
            ic_2 = R.drawable.ic_sms_sbafon;
            ic_3 = R.drawable.ic_3g_sba;
            ic_4 = R.drawable.ic_4g_sba;
            ic_5 = R.drawable.ic_money_sbafon;
            ic_6 = R.drawable.ic_duration_sabafon;

        } else if (id_compny == 2) {

            color1 = R.color.YEMEN2;
            t1.setTextColor(getResources().getColor(R.color.whit));
            btn_style = R.drawable.b_1_x;
            ic_1 = R.drawable.ic_call_;
            ic_2 = R.drawable.ic_sms;
            ic_3 = R.drawable.ic_3g_yemen;
            ic_4 = R.drawable.ic_4g_yemen;
            ic_5 = R.drawable.ic__money;
            ic_6 = R.drawable.ic_duration;


        } else if (id_compny == 3) {


            color1 = R.color.MTN;
            // Companies 3 and 4 use dark header text with white button text, while companies 1 and
            // 2 use white header text.
            t1.setTextColor(getResources().getColor(R.color.bluk));
            btn_style = R.drawable.b_3_x;
            ic_1 = R.drawable.ic_call_mtn;
            ic_2 = R.drawable.ic_sms_mtn;
            ic_3 = R.drawable.ic_internet_mtn;
            ic_4 = R.drawable.ic_4g_mtn;
            ic_5 = R.drawable.ic_money_mtn;
            ic_6 = R.drawable.ic_duration_mtn;

            b1.setTextColor(getResources().getColor(R.color.whit));
            b2.setTextColor(getResources().getColor(R.color.whit));

        } else if (id_compny == 4) {

            color1 = R.color.Y;
            t1.setTextColor(getResources().getColor(R.color.bluk));
            btn_style = R.drawable.b_4_x;
            ic_1 = R.drawable.ic_call_y;
            ic_2 = R.drawable.ic_sms_y;
            ic_3 = R.drawable.ic_internt_y;
            ic_4 = R.drawable.ic_4g_sba;
            ic_5 = R.drawable.ic_money_y;
            ic_6 = R.drawable.ic_duration_y;

            b1.setTextColor(getResources().getColor(R.color.whit));
            b2.setTextColor(getResources().getColor(R.color.whit));

        }


        // Applies the chosen colour to the header background, the info labels and the three
        // divider lines for the company picked above.
        t1.setBackgroundColor(getResources().getColor(color1));

        t_info.setTextColor(getResources().getColor(color1));

        t_info2.setTextColor(getResources().getColor(color1));
        t_info22.setTextColor(getResources().getColor(color1));
        t_info3.setTextColor(getResources().getColor(color1));
        t1_line.setBackgroundColor(getResources().getColor(color1));
        t_line2.setBackgroundColor(getResources().getColor(color1));
        t_line3.setBackgroundColor(getResources().getColor(color1));

        // The local ic_1 to ic_6 hold resource ids. The first four go to the four row icons, and
        // ic_5 and ic_6 go to the fields ic_3 and ic_4.
        ic_2_1.setImageDrawable(ResourcesCompat.getDrawable(self.getResources(), ic_1, null));
        ic_2_2.setImageDrawable(ResourcesCompat.getDrawable(self.getResources(), ic_2, null));
        ic_2_3.setImageDrawable(ResourcesCompat.getDrawable(self.getResources(), ic_3, null));
        ic_2_4.setImageDrawable(ResourcesCompat.getDrawable(self.getResources(), ic_4, null));
        // Needs this. because the local int ic_3 hides the ImageView field of the same name.
        this.ic_3.setImageDrawable(ResourcesCompat.getDrawable(self.getResources(), ic_5, null));
        this.ic_4.setImageDrawable(ResourcesCompat.getDrawable(self.getResources(), ic_6, null));

        // Both buttons get the company's button drawable.
        b1.setBackground(ResourcesCompat.getDrawable(self.getResources(), btn_style, null));
        b2.setBackground(ResourcesCompat.getDrawable(self.getResources(), btn_style, null));

    }

    /**
     * The menu resource is chosen from id_compny, which onCreate has already set.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(ActUtils.getMenuId(id_compny), menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {


            // The up arrow shows the interstitial if one has loaded and then finishes. Any
            // exception from show is ignored, so finish still runs.
            case android.R.id.home:

                Log.e("id_compny   = ", "" + id_compny);
                try {
                    if (mInterstitialAd != null)
                        mInterstitialAd.show(self);
                } catch (Exception e) {
                }
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Shows a loaded interstitial, then lets the default back handling close the activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(self);
        }
        super.onBackPressed();
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Releases the banner created in onCreate; the null check covers ad setup that threw
        // before the banner was made.
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

    }
}
