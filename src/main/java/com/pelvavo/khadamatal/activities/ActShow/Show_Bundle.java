/*
 * Shows one content record chosen by the content_id extra. The record is read through
 * AppInitializer, its t2_1 to t5 fields fill seven info rows, and its type_lay and id_compny
 * values decide which input fields appear. onCreate loads data before inflating the layout and
 * returns early when the record is missing, so every view field stays null in that case. After
 * binding, rows and the description are hidden when their text is a placeholder, and buttons get a
 * fixed green style. Clicks go to ActionClickListener instances built with this activity and codes
 * 0, 1 and 2. The options menu shares the title and toggles the record in the favorite store, and
 * formatTemplate fills a text template from input values.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import helpers.ApiConfig;
import helpers.AppUtils;
import utils.ToastHelper;

import com.google.android.material.snackbar.Snackbar;

import R3.ShareHelper;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import base.BaseActivity;

import p2.ActionClickListener;
import p2.CloseAction;

import data.AppInitializer;

public class Show_Bundle extends BaseActivity {
    /**
     * Null until onCreate finds the record; the view setup in onCreate runs only when it is set.
     */
    public ContentEntity content = null;
    public int actionType = 1;
    /**
     * Copied from type_lay. Values above 1 show the phone input, 3 to 5 add the amount field, 3
     * can add the serial field, and 5 also swaps argument order in formatTemplate.
     */
    public int layoutType = 1;
    /**
     * Copied from id_compny; only 1 and 11 allow the serial field.
     */
    public int companyId = 0;
    public static final int defaultIndex = 0;

    public EditText phoneInput;
    public EditText amountInput;
    public EditText serialInput;
    public ImageView actionIcon1;
    public ImageView actionIcon2;
    public ImageView actionIcon3;
    public ImageView actionIcon4;
    public ImageView actionIcon5;
    public ImageView actionIcon6;
    public MaterialButton mainButton;
    public MaterialButton contactButton;
    public MaterialButton altContactButton;
    public View phoneSeparator;
    /**
     * Stays 0 when the intent carries no extras, and the lookup then runs with id 0.
     */
    public long contentId;
    public Show_Bundle activity;
    public AppInitializer dataStore;

    public LinearLayout infoRow1;
    public LinearLayout infoRow2;
    public LinearLayout infoRow3;
    public LinearLayout infoRow4;
    public LinearLayout infoRow5;
    public LinearLayout infoRow6;
    public LinearLayout infoRow7;

    public String categoryImageUrl;
    /**
     * These defaults are overwritten in onCreate by the record's fields, which may be null; the
     * visibility checks treat null like an empty value.
     */
    public String infoText1Value = "";
    public String infoText2Value = "";
    public String infoText3Value = "";
    public String infoText4Value = "";
    public String infoText5Value = "";
    public String infoText6Value = "";
    public String infoText7Value = "";

    public LinearLayout contentLayout;
    public ImageView categoryImage;
    public TextView infoView1;
    public TextView infoView2;
    public TextView infoView3;
    public TextView infoView4;
    public TextView infoView5;
    public TextView infoView6;
    public TextView infoView7;
    public TextView labelView;
    public WebView descriptionView;
    public ActionBar actionBar;

    @Override
    public void onBackPressed() {
        // Back goes through HomeBottom.showInterstitialThen with a CloseAction built with code 1,
        // so the screen does not close directly here; the Up button uses code 0 instead.
        HomeBottom.showInterstitialThen(this, new CloseAction(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.dataStore = new AppInitializer(this);

        this.activity = this;

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String strContentId = extras.getString("content_id");
            // The extra must be a decimal string; Long.parseLong throws NumberFormatException for
            // a null or non-numeric value.
            this.contentId = Long.parseLong(strContentId);
        }

        this.content = this.dataStore.getContent(this.contentId);

        // finish only schedules closing, so onCreate keeps running. The second null check below
        // returns before setContentView and before any view field is used.
        if (this.content == null) {
            ToastHelper.show(this.activity, "عذرا هناك مشكلة في جلب البيانات . حاول مزامنة البيانات واعادة المحاولة  ");
            finish();
        } else {
            ContentEntity content = this.content;
            String catId = String.valueOf(content.content_category_id);
            // The category image name is looked up by the category id as text, with an empty
            // string as the default.
            String categoryImageValue = this.dataStore.categoryStore.getValue(catId, "category_image", "");
            this.categoryImageUrl = categoryImageValue;
            this.infoText1Value = content.t2_1;
            this.infoText2Value = content.t2_2;
            this.infoText3Value = content.t2_3;
            this.infoText4Value = content.t2_4;
            this.infoText5Value = content.t3;
            this.infoText6Value = content.t4;
            this.infoText7Value = content.t5;
            this.actionType = content.type_act;
            this.layoutType = content.type_lay;
            this.companyId = content.id_compny;
        }

        if (this.content == null) {
            return;
        }


        setContentView(R.layout.activity_show_content);
        this.contentLayout = findViewById(R.id.contentLayout);
        this.categoryImage = findViewById(R.id.categoryImage);
        this.infoView1 = findViewById(R.id.infoview1);
        this.infoView2 = findViewById(R.id.infoview2);
        this.infoView3 = findViewById(R.id.infoview3);
        this.infoView4 = findViewById(R.id.infoview4);
        this.infoView5 = findViewById(R.id.infoview5);
        this.infoView6 = findViewById(R.id.infoview6);
        this.infoView7 = findViewById(R.id.infoview7);
        this.labelView = findViewById(R.id.tvr);
        this.mainButton = findViewById(R.id.actionButton);
        this.contactButton = findViewById(R.id.infoCall1);
        this.altContactButton = findViewById(R.id.infoCall2);
        this.phoneSeparator = findViewById(R.id.line2);
        this.phoneInput = findViewById(R.id.digphone);
        this.amountInput = findViewById(R.id.eddigamount);
        this.serialInput = findViewById(R.id.edser);
        this.actionIcon1 = findViewById(R.id.shar);
        this.actionIcon2 = findViewById(R.id.alert);
        this.actionIcon3 = findViewById(R.id.call);
        this.actionIcon4 = findViewById(R.id.shortmsg);
        this.actionIcon5 = findViewById(R.id.openmsg);
        this.actionIcon6 = findViewById(R.id.copy);
        this.infoRow1 = findViewById(R.id.lr1);
        this.infoRow2 = findViewById(R.id.lr2);
        this.infoRow3 = findViewById(R.id.lr3);
        this.infoRow4 = findViewById(R.id.lr4);
        this.infoRow5 = findViewById(R.id.lr5);
        this.infoRow6 = findViewById(R.id.lr6);
        this.infoRow7 = findViewById(R.id.lr7);
        this.descriptionView = findViewById(R.id.tvdescrbtion);

        String description = this.content.content_description;
        if (description != null) {
            // The HTML is loaded before the visibility check further down, which may then hide the
            // view.
            AppUtils.loadHtml(this, this.descriptionView, description, 16, false);
        }
        String imageUrl = this.categoryImageUrl;
        if (imageUrl != null) {
            AppUtils.loadImage(this.activity, this.categoryImage, ApiConfig.imageBaseUrl + this.categoryImageUrl);
        }
        ImageView imageView = this.categoryImage;
        // The image view is hidden right after its load is requested, so the category image is not
        // shown on this screen.
        imageView.setVisibility(View.GONE);

        StringBuilder sb = new StringBuilder();
        sb.append("View Content : ");
        String title = this.content.content_title;

        // The screen is tracked as "View Content : " plus the title, or the literal "name" when
        // the title is null.
        AppController.getInstance().trackScreen(sb.append(title == null ? "name" : title).toString());

        AppUtils.setupTopBar(this, true);
        this.actionBar = getSupportActionBar();

        try {
            // Any failure to set the enter and exit animations is ignored, so it cannot stop the
            // rest of onCreate.
            overridePendingTransition(R.anim.bundle_enter, R.anim.bundle_exit);
        } catch (Exception e) {
        }

        ActionBar bar = this.actionBar;



        bar.setTitle(this.content.content_title);
        // Each value is passed through AppUtils.formatText before display, including values copied
        // as null from the record.
        this.infoView1.setText(AppUtils.formatText(this.infoText1Value));
        this.infoView2.setText(AppUtils.formatText(this.infoText2Value));
        this.infoView3.setText(AppUtils.formatText(this.infoText3Value));
        this.infoView4.setText(AppUtils.formatText(this.infoText4Value));
        this.infoView5.setText(AppUtils.formatText(this.infoText5Value));
        this.infoView6.setText(AppUtils.formatText(this.infoText6Value));
        this.infoView7.setText(AppUtils.formatText(this.infoText7Value));
        this.labelView.setText(getText(R.string.desc));


        try {
            String descriptionText = this.content.content_description;
            // The description is hidden for null, a lone ".", or whitespace-only text such as "
            // ", and shown otherwise.
            if (descriptionText == null || descriptionText.equals(".")) {
                this.descriptionView.setVisibility(View.GONE);
            } else if (this.content.content_description.trim().isEmpty()) {

                this.descriptionView.setVisibility(View.GONE);
            } else {
                this.descriptionView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        String value1 = this.infoText1Value;
        // All seven rows use the same test: a value of null, ".", "0" or "" hides the row. So t2_3
        // = "0" hides row 3, while " 0" or a single space is not matched and the row stays
        // visible.
        if (value1 == null || value1.equals(".") || this.infoText1Value.equals("0") || this.infoText1Value.equals("")) {
            this.infoRow1.setVisibility(View.GONE);
        } else {
            this.infoRow1.setVisibility(View.VISIBLE);
        }
        String value2 = this.infoText2Value;
        if (value2 == null || value2.equals(".") || this.infoText2Value.equals("0") || this.infoText2Value.equals("")) {
            this.infoRow2.setVisibility(View.GONE);
        } else {
            this.infoRow2.setVisibility(View.VISIBLE);
        }
        String value3 = this.infoText3Value;
        if (value3 == null || value3.equals(".") || this.infoText3Value.equals("0") || this.infoText3Value.equals("")) {
            this.infoRow3.setVisibility(View.GONE);
        } else {
            this.infoRow3.setVisibility(View.VISIBLE);
        }
        String value4 = this.infoText4Value;
        if (value4 == null || value4.equals(".") || this.infoText4Value.equals("0") || this.infoText4Value.equals("")) {
            this.infoRow4.setVisibility(View.GONE);
        } else {
            this.infoRow4.setVisibility(View.VISIBLE);
        }
        String value5 = this.infoText5Value;
        if (value5 == null || value5.equals(".") || this.infoText5Value.equals("0") || this.infoText5Value.equals("")) {
            this.infoRow5.setVisibility(View.GONE);
        } else {
            this.infoRow5.setVisibility(View.VISIBLE);
        }
        String value6 = this.infoText6Value;
        if (value6 == null || value6.equals(".") || this.infoText6Value.equals("0") || this.infoText6Value.equals("")) {
            this.infoRow6.setVisibility(View.GONE);
        } else {
            this.infoRow6.setVisibility(View.VISIBLE);
        }
        String value7 = this.infoText7Value;
        if (value7 == null || value7.equals(".") || this.infoText7Value.equals("0") || this.infoText7Value.equals("")) {
            this.infoRow7.setVisibility(View.GONE);
        } else {
            this.infoRow7.setVisibility(View.VISIBLE);
        }


        // Row 7 text is drawn in the accent color, unlike the other rows.
        this.infoView7.setTextColor(getResources().getColor(R.color.colorAccent));


        // ألوان ثابتة
        final int primary = Color.parseColor("#1B8A28");   // أخضر

        // All styling shares one try block, so an exception on any step silently skips the later
        // steps and leaves those buttons with their layout-defined look. A missing accent strip is
        // handled by the null check instead.
        try {

            // ── Accent strip ────────────────
            View accentView = findViewById(R.id.bundle_accent_strip);
            if (accentView != null) {
                accentView.setBackgroundColor(primary);
            }

            // ── زر مطلوب: transparent + حدود + نص أخضر ────────
            mainButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, android.R.color.transparent)));
            mainButton.setStrokeColor(ColorStateList.valueOf(primary));
            // A 2 dp stroke is converted to pixels and rounded: density 1.5 gives 3 px, and
            // density 2.75 gives 5.5, rounded to 6 px.
            mainButton.setStrokeWidth(Math.round(2 * getResources().getDisplayMetrics().density));
            mainButton.setTextColor(primary);

            // ── اتصال 1 = MaterialButton solid accent ──────
            contactButton.setBackgroundTintList(ColorStateList.valueOf(primary));
            contactButton.setTextColor(ContextCompat.getColor(this, R.color.bundle_call_text));

            // ── اتصال 2 = حدود + نص أخضر ───────
            altContactButton.setStrokeColor(ColorStateList.valueOf(primary));
            altContactButton.setTextColor(primary);


        } catch (Exception e) {
        }

        // As with styling, one failure stops the remaining icon assignments.
        try {
            AppUtils.setIconDrawable(this.activity, this.actionIcon1, R.drawable.ic_whatsapp);
            AppUtils.setIconDrawable(this.activity, this.actionIcon2, R.drawable.ic_toggle_star_outline);
            AppUtils.setIconDrawable(this.activity, this.actionIcon3, R.drawable.ic_clear_call);
            AppUtils.setIconDrawable(this.activity, this.actionIcon4, R.drawable.ic_insert_invitation_white);
            AppUtils.setIconDrawable(this.activity, this.actionIcon5, R.drawable.ic_network_check);
            AppUtils.setIconDrawable(this.activity, this.actionIcon6, R.drawable.ic_content_copy);
        } catch (Exception e) {

        }

        // Two numbers are taken from the record, one per flag value. Each contact button is shown
        // only when its own number is non-empty, independent of the other.
        String primaryNumber = AppUtils.getContactNumber(this.content, true);
        String secondaryNumber = AppUtils.getContactNumber(this.content, false);
        boolean primaryEmpty = TextUtils.isEmpty(primaryNumber);
        boolean secondaryEmpty = TextUtils.isEmpty(secondaryNumber);
        this.contactButton.setVisibility(primaryEmpty ? View.GONE : View.VISIBLE);
        this.altContactButton.setVisibility(secondaryEmpty ? View.GONE : View.VISIBLE);

        // Both contact buttons get an ActionClickListener even when hidden, code 1 for the first
        // and 2 for the second.
        this.contactButton.setOnClickListener(new ActionClickListener(this, 1));
        this.altContactButton.setOnClickListener(new ActionClickListener(this, 2));

        // حقول الإدخال تظهر فقط عند وجود رقم ونوع تخطيط أكبر من 1
        boolean showInputs = !primaryEmpty && this.layoutType > 1;
        // Inputs need a non-empty first number and layoutType above 1. The amount field also needs
        // layout 3, 4 or 5, and the serial field needs layout 3 with company 1 or 11. For example,
        // layoutType 4 with company 1 shows phone and amount but no serial, and layoutType 1 hides
        // all three whatever the number.
        this.phoneSeparator.setVisibility(showInputs ? View.VISIBLE : View.GONE);
        this.phoneInput.setVisibility(showInputs ? View.VISIBLE : View.GONE);
        this.amountInput.setVisibility((showInputs && ((this.layoutType == 3) || (this.layoutType == 4) || this.layoutType == 5)) ? View.VISIBLE : View.GONE);
        // حقل الرقم التسلسلي لشركتين فقط
        boolean serialCompany = this.companyId == 1 || this.companyId == 11;
        this.serialInput.setVisibility((showInputs && this.layoutType == 3 && serialCompany) ? View.VISIBLE : View.GONE);


        // The main button uses code 0 of the same listener class.
        this.mainButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_content, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        // Up goes through the same interstitial path as back, but with CloseAction code 0.
        if (id == android.R.id.home) {
            HomeBottom.showInterstitialThen(this, new CloseAction(this, 0));
            return true;
        }
        if (id == R.id.action_view_share) {
            // Only the title is passed as text; the null third argument goes to ShareHelper.share
            // as is.
            ShareHelper.share(this.activity, this.content.content_title, null);
            return true;
        }
        // The favorite state is read from the store on each tap rather than cached, with
        // content_id narrowed to int for all three store calls. The icon is switched after the
        // change, to fav after removal and to unfav after adding, and duration -1 is
        // Snackbar.LENGTH_SHORT.
        if (id == R.id.action_view_favorite) {
            // Handle: Select (ADD) or Remove (REMOVE) based on current state.
            if (this.dataStore.favoriteStore.isFavorite((int) this.content.content_id)) {
                // Remove — content already selected.
                this.dataStore.removeFavorite((int) this.content.content_id);
                Snackbar.make(this.contentLayout, getString(R.string.deselect_success_message),
                        -1).show();
                item.setIcon(R.drawable.fav);
                AppController.getInstance().trackEvent("REMOVE", this.content.content_title);
            } else {
                // Select — new selection.
                this.dataStore.addFavorite((int) this.content.content_id);
                Snackbar.make(this.contentLayout, getString(R.string.select_success_message),
                        -1).show();
                item.setIcon(R.drawable.unfav);
                AppController.getInstance().trackEvent("ADD", this.content.content_title);
            }


            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without any of the four placeholders, the template is treated as a java.util.Formatter
     * pattern and the String array becomes the varargs array. So "%s-%s" with {"a","b"} gives
     * "a-b", and a pattern with more %s than values throws MissingFormatArgumentException;
     * Locale.US keeps formatting independent of device language.
     */
    public String formatTemplate(String[] valArray, String template) {
        int fc = this.layoutType;
        if (!template.contains("{phone}") && !template.contains("{number}") && !template.contains("{amount}") && !template.contains("{serial}")) {
            return String.format(Locale.US, template, valArray);
        }
        // Missing positions become empty strings, so a one-value array replaces {amount} and
        // {serial} with nothing.
        String phone = valArray.length > 0 ? valArray[0] : "";
        String amount = valArray.length > 1 ? valArray[1] : "";
        String ser = valArray.length > 2 ? valArray[2] : "";
        // في نوع التخطيط 5 يأتي المبلغ أولاً ثم الرقم
        if (fc == 5 && valArray.length > 1) {
            phone = valArray[1];
            amount = valArray[0];
        }
        // {phone} and {number} receive the same value, and each replace call substitutes every
        // occurrence of its placeholder.
        return template.replace("{phone}", phone).replace("{number}", phone).replace("{amount}", amount).replace("{serial}", ser);
    }
}
