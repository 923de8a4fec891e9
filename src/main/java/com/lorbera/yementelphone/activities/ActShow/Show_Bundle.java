/*
 * Shows one stored content item, looked up by the "content_id" intent extra, and lets the user
 * dial or message from it. onCreate loads the entity through ContentDao and copies its fields into
 * this activity's fields. It then fills the detail rows, the HTML description, the toolbar colour,
 * an ad banner and the button listeners. Each later method relies on that state, so onCreate must
 * finish loading before any of them runs. getnum and onActivityResult form a pair: the first opens
 * the contact picker with request code 1, and the second turns the picked contact's phone number
 * into at most nine digits in numberEdit.
 */
package com.lorbera.yementelphone.activities.ActShow;

import compat.ColorCompat;
import compat.PermissionCompat;

import permission.PermissionRequester;

import webview.ContentWebViewClient;

import helper.ActivityHelper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.material.button.MaterialButton;
import com.startapp.sdk.ads.banner.Banner;

import appcompat.ToolbarActivity;

import common.BaseActivity;
import common.ContentClickListener;

import config.AppConfig;

import data.ContentDao;

import widget.MessageBar;

public class Show_Bundle extends ToolbarActivity
{
    public final String encodedHash = Uri.encode("#");
    public MaterialButton btnSecond;
  public EditText numberEdit;
  public EditText codeEdit;
  public EditText extraEdit;
  /**
   * Holds the value returned by getSupportActionBar in onCreate; it is used for the title and the
   * toolbar colouring.
   */
  public d_2 actionBar;
  /**
   * Self-reference assigned in onCreate and passed as the Context to the helper, string and intent
   * calls below.
   */
  public Show_Bundle activity;
  public Uri contactUri;
  public String contactId;
  public MaterialButton btnFourth;
  public MaterialButton btnThird;
  public MaterialButton btnFirst;
  public LinearLayout rowLayout1;
  public LinearLayout rowLayout2;
  public LinearLayout rowLayout3;
  public LinearLayout modeLayout;
  public LinearLayout altModeLayout;
  public LinearLayout rowLayout4;
  public LinearLayout rowLayout5;
  public LinearLayout rowLayout6;
  public LinearLayout rowLayout7;
  public ImageView iconView1;
  public ImageView iconView2;
  public ImageView iconView3;
  public ImageView iconView4;
  public ImageView iconView5;
  public ImageView iconView6;
  public TextView snackbarAnchor;
  public TextView detailView1;
  public TextView detailView2;
  public TextView detailView3;
  public TextView detailView4;
  public TextView detailView5;
  public TextView detailView6;
  public TextView detailView7;
  public WebView webView;
  public ImageView mainImage;
  /**
   * Parsed from the "content_id" string extra. It stays 0 when the intent carries no extras, and
   * the DAO lookup then runs with 0.
   */
  public long contentId;
  public ContentDao dbHelper;
  public ContentEntity content = null;
  public String categoryId;
  public String colorHex;
  public String iconUrl;
  /**
   * The empty defaults are replaced in onCreate by the entity's fields before any row visibility
   * is decided.
   */
  public String text1 = "";
  public String text2 = "";
  public String text3 = "";
  public String text4 = "";
  public String value3 = "";
  public String value4 = "";
  public String value5 = "";
  public String extraValue1;
  public String extraValue2;
  public String extraValue3;
  public Window window;

  public String message;
  public String primaryPhone;
  public String actType;
  public String layoutType;
  public int companyId;
  public ActivityHelper backHelper;

    /**
     * The View argument is never read. Any exception thrown here is swallowed, so a failed
     * permission check or picker launch leaves the screen unchanged.
     */
    public void getnum(View view) {
        try {
            if (PermissionCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), this.activity.getString(R.string.err_msg_2), Toast.LENGTH_SHORT).show();
                // Without READ_CONTACTS this only asks for the permission and returns, so the
                // picker opens on a later tap, once the permission is granted.
                PermissionRequester.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 1);
                return;
            }
            // Request code 1 is the one onActivityResult checks before reading the picked contact.
            startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 1);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request (code 1) with result code -1 is handled; cancelled picks and any
        // other request codes fall through untouched.
        if (requestCode == 1 && resultCode == -1) {
            this.contactUri = data.getData();
            // The first query only resolves the picked contact's _id. If the cursor is empty,
            // contactId keeps its previous value, which is null on the first pick.
            Cursor idCursor = getContentResolver().query(this.contactUri, new String[]{"_id"}, null, null, null);
            if (idCursor.moveToFirst()) {
                this.contactId = idCursor.getString(idCursor.getColumnIndex("_id"));
            }
            idCursor.close();
            Log.d("Show_BundlLog", "Contact ID: " + this.contactId);
            // The second query looks in the phone table for rows of this contact with data2 = 2.
            // Only the first matching row's data1 is used, and any further matches are ignored.
            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1"},
                    "contact_id = ? AND data2 = 2", new String[]{this.contactId}, null);
            String mobileNumber = null;
            if (phoneCursor.moveToFirst()) {
                mobileNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
            }
            phoneCursor.close();
            if (mobileNumber != null) {
                // Strip separators; longer numbers lose their first three digits (country code)
                String cleanedNumber = mobileNumber.replaceAll("[-+.^:,\\-\\+\\.\\^:,\\s+-]", "");
                // Numbers longer than 9 chars keep only their last nine. For example
                // "+123 45-678-9012" cleans to "123456789012" (12 chars) and becomes "456789012".
                if (cleanedNumber.length() > 9) {
                    this.numberEdit.setText(cleanedNumber.substring(cleanedNumber.length() - 9));
                } else {
                    this.numberEdit.setText(cleanedNumber);
                }
            } else {
                // When no matching number exists, numberEdit keeps its current text and only a
                // message is shown.
                String errorMsg = this.activity.getString(R.string.toast_4);
                BaseActivity.showMessage(this.activity, errorMsg);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super runs first, then backHelper, whose exceptions are swallowed. finish() is still
        // called afterwards, so the activity closes either way.
        super.onBackPressed();
        try {
            this.backHelper.handleBack();
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The DAO must exist before getContent. If the entity is missing, the method returns
        // before setContentView, so no view field is ever assigned.
        this.dbHelper = new ContentDao(this);
        this.activity = this;
        this.window = getWindow();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.contentId = Long.parseLong(extras.getString("content_id"));
        }
        this.content = this.dbHelper.getContent(this.contentId);
        if (this.content == null) {
            a_2.a(this.activity, "عذرا هناك مشكلة في جلب البيانات . حاول مزامنة البيانات واعادة المحاولة  ");
            finish();
            return;
        }
        // The category id is turned into a String because both the colour and the icon lookups
        // take it in that form.
        this.categoryId = String.valueOf(this.content.content_category_id);
        this.colorHex = this.dbHelper.getCategoryColor(this.categoryId);
        this.iconUrl = this.dbHelper.getCategoryIcon(this.categoryId);
        this.companyId = this.content.id_compny;
        this.text1 = this.content.t2_1;
        this.text2 = this.content.t2_2;
        this.text3 = this.content.t2_3;
        this.text4 = this.content.t2_4;
        this.value3 = this.content.t3;
        this.value4 = this.content.t4;
        this.value5 = this.content.t5;
        this.primaryPhone = this.content.e1;
        this.message = this.content.msagge;
        // Both codes are stored as Strings, so the checks further down compare them with "1"
        // through "4" rather than with ints.
        this.actType = String.valueOf(this.content.type_act);
        this.layoutType = String.valueOf(this.content.type_lay);
        setContentView(R.layout.content_b_text_main);
        LinearLayout rootC = findViewById(R.id.linear);
        this.mainImage = findViewById(R.id.imageView4u);
        this.detailView1 = findViewById(R.id.detail1);
        this.detailView2 = findViewById(R.id.detail2);
        this.detailView3 = findViewById(R.id.detail3);
        this.detailView4 = findViewById(R.id.detail4);
        this.detailView5 = findViewById(R.id.detail5);
        this.detailView6 = findViewById(R.id.detail6);
        this.detailView7 = findViewById(R.id.detail7);
        this.snackbarAnchor = findViewById(R.id.h1);
        this.btnFirst = findViewById(R.id.btnFirst);
        this.btnSecond = findViewById(R.id.btnSecond);
        this.btnThird = findViewById(R.id.btnThird);
        this.btnFourth = findViewById(R.id.btnFourth);
        this.numberEdit = findViewById(R.id.edNumber);
        this.codeEdit = findViewById(R.id.edCode);
        this.extraEdit = findViewById(R.id.edExtra);
        this.iconView1 = findViewById(R.id.i1);
        this.iconView2 = findViewById(R.id.i2);
        this.iconView3 = findViewById(R.id.i3);
        this.iconView4 = findViewById(R.id.i4);
        this.iconView5 = findViewById(R.id.i5);
        this.iconView6 = findViewById(R.id.i6);
        this.rowLayout1 = findViewById(R.id.rowDetail1);
        this.rowLayout2 = findViewById(R.id.rowDetail2);
        this.rowLayout3 = findViewById(R.id.rowDetail3);
        this.rowLayout4 = findViewById(R.id.rowDetail4);
        this.rowLayout5 = findViewById(R.id.rowDetail5);
        this.rowLayout6 = findViewById(R.id.rowDetail6);
        this.rowLayout7 = findViewById(R.id.rowDetail7);
        LinearLayout h2Holder = findViewById(R.id.h2_container);
        LinearLayout simpleButtonHolder = findViewById(R.id.st_container);
        this.modeLayout = findViewById(R.id.ed_container);
        this.altModeLayout = findViewById(R.id.ed_container_helper);
        this.webView = findViewById(R.id.about);
        // The description is rendered only when both the text and the WebView exist. It is wrapped
        // in a right-to-left page that uses an asset font and caps images, figures and iframes at
        // full width.
        if (this.content.content_description != null && this.webView != null) {
            String htmlContent = this.content.content_description.trim();
            // A colour int of 0 is fully transparent, so the layout behind the WebView shows
            // through.
            this.webView.setBackgroundColor(0);
            this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
            this.webView.setFocusableInTouchMode(false);
            this.webView.setFocusable(false);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setDefaultFontSize(16);
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            this.webView.setAlwaysDrawnWithCacheEnabled(true);
            this.webView.setDrawingCacheEnabled(true);
            this.webView.setAnimationCacheEnabled(true);
            String styledHtml = "<html dir='rtl'><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/t2.ttf\")}body {font-family: MyFont; font-size: medium; overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto;}</style><style>img{max-width:100%;height:auto;} figure{max-width:100%;height:auto;} iframe{width:100%;}</style> <style type=\"text/css\">body{color: #000000;} a{color:#1e88e5; font-weight:bold;}</style></style></head><body>" + htmlContent + "</body></html>";
            this.webView.loadDataWithBaseURL(null, styledHtml, "text/html; charset=UTF-8", "utf-8", null);
            this.webView.setWebViewClient(new ContentWebViewClient(5, this));
        }
        if (this.iconUrl != null) {
            a_2.q(this.activity, this.mainImage, AppConfig.imageBaseUrl + this.iconUrl);
        }
        this.mainImage.setVisibility(View.GONE);
        AppController appCtrl = AppController.getInstance();
        String cTitle = this.content.content_title;
        if (cTitle == null) {
            cTitle = "name";
        }
        // Every character outside A-Z, a-z, 0-9 and underscore is removed. For example, "View
        // Content : Top Up 5" becomes "ViewContentTopUp5", and a title written entirely in Arabic
        // letters leaves just "ViewContent".
        String eventName = "View Content : " + cTitle;
        // The event is sent only when the analytics object exists and AppConfig.analyticsEnabled
        // is set.
        if (appCtrl.analytics != null && AppConfig.analyticsEnabled) {
            Bundle eventParams = new Bundle();
            String cleanedEvent = eventName.replaceAll("[^A-Za-z0-9_]", "");
            eventParams.putString("event", cleanedEvent);
            k0_2 measurement = appCtrl.analytics.a;
            measurement.d(new s0_2(measurement, null, cleanedEvent, eventParams, false));
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        // The first branch needs a '#' followed by exactly six hex digits: "#1E88E5" passes, while
        // "#F00" or "#801E88E5" fall to a_2.V whenever the action bar exists.
        if (this.colorHex != null && this.colorHex.matches("^#[0-9a-fA-F]{6}$") && this.actionBar != null && this.window != null) {
            a_2.U(this.colorHex, this.actionBar, this.window);
        } else if (this.actionBar != null) {
            a_2.V(this.activity, this.actionBar);
        }
        this.actionBar.N(this.content.content_title);

        // Created here because onBackPressed calls handleBack on it.
        this.backHelper = new ActivityHelper(this.activity);

        // The banner is built fresh for this screen. Any failure while attaching it is logged, and
        // the rest of onCreate still runs.
        try {
            LinearLayout adLayout = findViewById(R.id.banner_Ad_View);
            Banner ad = new Banner(this);
            ViewParent parent = ad.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(ad);
            }
            adLayout.addView(ad);
        } catch (Exception e) {
            Log.e("Show_BundleAD", "Exception = " + e.getMessage());
        }
        // Rows 1 to 4 show text1 to text4, and rows 5 to 7 show value3 to value5; the visibility
        // checks below use the same pairing.
        this.detailView1.setText(this.text1);
        this.detailView2.setText(this.text2);
        this.detailView3.setText(this.text3);
        this.detailView4.setText(this.text4);
        this.detailView5.setText(this.value3);
        this.detailView6.setText(this.value4);
        this.detailView7.setText(this.value5);
        LinearLayout h2Container = findViewById(R.id.h2_container);
        LinearLayout stContainer = findViewById(R.id.st_container);
        this.snackbarAnchor.setText(getText(R.string.r_stv_h_dont_show));
        // The try keeps a missing WebView from stopping onCreate. The description is hidden when
        // it is null, "." or empty.
        try {
            if (this.content.content_description == null || this.content.content_description.equals(".") || this.content.content_description.equals("")) {
                this.webView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Each of the seven rows follows one rule: it is hidden when its value is ".", "0" or "",
        // and shown otherwise.
        if (this.text1.equals(".") || this.text1.equals("0") || this.text1.equals("")) {
            this.rowLayout1.setVisibility(View.GONE);
        } else {
            this.rowLayout1.setVisibility(View.VISIBLE);
        }
        if (this.text2.equals(".") || this.text2.equals("0") || this.text2.equals("")) {
            this.rowLayout2.setVisibility(View.GONE);
        } else {
            this.rowLayout2.setVisibility(View.VISIBLE);
        }
        if (this.text3.equals(".") || this.text3.equals("0") || this.text3.equals("")) {
            this.rowLayout3.setVisibility(View.GONE);
        } else {
            this.rowLayout3.setVisibility(View.VISIBLE);
        }
        if (this.text4.equals(".") || this.text4.equals("0") || this.text4.equals("")) {
            this.rowLayout4.setVisibility(View.GONE);
        } else {
            this.rowLayout4.setVisibility(View.VISIBLE);
        }
        if (this.value3.equals(".") || this.value3.equals("0") || this.value3.equals("")) {
            this.rowLayout5.setVisibility(View.GONE);
        } else {
            this.rowLayout5.setVisibility(View.VISIBLE);
        }
        if (this.value4.equals(".") || this.value4.equals("0") || this.value4.equals("")) {
            this.rowLayout6.setVisibility(View.GONE);
        } else {
            this.rowLayout6.setVisibility(View.VISIBLE);
        }
        if (this.value5.equals(".") || this.value5.equals("0") || this.value5.equals("")) {
            this.rowLayout7.setVisibility(View.GONE);
        } else {
            this.rowLayout7.setVisibility(View.VISIBLE);
        }
        // btnSecond starts visible and is hidden only when both unact_code and e2 are null, empty,
        // "0" or ".". With unact_code "0" and e2 "" it hides; with unact_code "0" and e2 "123" it
        // stays.
        this.btnSecond.setVisibility(View.VISIBLE);
        try {
            if (this.content.unact_code == null || this.content.unact_code.isEmpty() || this.content.unact_code.equals("0") || this.content.unact_code.equals(".")) {
                if (this.content.e2 == null || this.content.e2.isEmpty() || this.content.e2.equals("0") || this.content.e2.equals(".")) {
                    this.btnSecond.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("ExceptionViewB", "Error: " + e.getMessage() + " unact_code: " + this.content.unact_code + " e2: " + this.content.e2);
        }
        // For layout "1" modeLayout is hidden. For "2" and "4" it is shown without codeEdit or
        // altModeLayout. For "3" only altModeLayout is hidden, and only for companies 3 and 4. Any
        // other value keeps the XML defaults.
        if (this.layoutType.equals("1")) {
            this.modeLayout.setVisibility(View.GONE);
        }
        if (this.layoutType.equals("2")) {
            this.modeLayout.setVisibility(View.VISIBLE);
            this.codeEdit.setVisibility(View.GONE);
            this.altModeLayout.setVisibility(View.GONE);
        }
        if (this.layoutType.equals("3") && (this.companyId == 3 || this.companyId == 4)) {
            this.altModeLayout.setVisibility(View.GONE);
        }
        if (this.layoutType.equals("4")) {
            this.modeLayout.setVisibility(View.VISIBLE);
            this.codeEdit.setVisibility(View.GONE);
            this.altModeLayout.setVisibility(View.GONE);
        }
        // Only the first three buttons get white text and the a_2.Z typeface; btnFourth keeps its
        // XML styling.
        this.btnFirst.setTextColor(ColorCompat.getColor(this, R.color.md_white_1000));
        this.btnSecond.setTextColor(ColorCompat.getColor(this, R.color.md_white_1000));
        this.btnThird.setTextColor(ColorCompat.getColor(this, R.color.md_white_1000));
        this.detailView7.setTextColor(getResources().getColor(R.color.black_simple));
        this.btnFirst.setTypeface(a_2.Z(this.activity));
        this.btnSecond.setTypeface(a_2.Z(this.activity));
        this.btnThird.setTypeface(a_2.Z(this.activity));
        // Unlike the toolbar branch, this tint path does not apply the six-digit pattern.
        // Color.parseColor also accepts "#801E88E5", while an unparsable string throws and is
        // caught, so the views keep their default tint.
        if (this.colorHex != null) {
            try {
                this.snackbarAnchor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.colorHex)));
                this.btnFirst.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.colorHex)));
                this.btnSecond.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.colorHex)));
                this.btnThird.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.colorHex)));
                this.btnFourth.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.colorHex)));
            } catch (Exception e) {
            }
            try {
                a_2.Y(this.activity, this.iconView1, R.drawable.ic_r_stv_warning_400_24dp, this.colorHex);
                a_2.Y(this.activity, this.iconView2, R.drawable.ic_r_stv_voicemail_400_24dp, this.colorHex);
                a_2.Y(this.activity, this.iconView3, R.drawable.ic_e_d_call_400_24dp, this.colorHex);
                a_2.Y(this.activity, this.iconView4, R.drawable.ic_e_d_sms_400_24dp, this.colorHex);
                a_2.Y(this.activity, this.iconView5, R.drawable.ic_e_d_mail_400_24dp, this.colorHex);
                a_2.Y(this.activity, this.iconView6, R.drawable.ic_e_d_sent_400_24dp, this.colorHex);
            } catch (Exception e) {
            }
        }
        // Listeners are built with indexes 0, 1 and 2 for btnFirst, btnSecond and btnFourth;
        // btnThird gets no listener here.
        this.btnFirst.setOnClickListener(new ContentClickListener(this, 0));
        this.btnSecond.setOnClickListener(new ContentClickListener(this, 1));
        this.btnFourth.setOnClickListener(new ContentClickListener(this, 2));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated details menu be shown.
        getMenuInflater().inflate(R.menu.details, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 16908332) {
            finish();
            return true;
        } else if (id == R.id.ic_a_share) {
            // Sharing passes only the content title.
            a_2.G(this.activity, this.content.content_title);
            return true;
        } else if (id == R.id.ic_fav) {
            // The stored favourite state decides the action, so each tap toggles it, swaps the
            // icon, shows a short bar message and logs "REMOVE" or "ADD". The long id is cast to
            // int, so for example 4294967297 becomes 1.
            if (this.dbHelper.isFavorite((int) this.content.content_id)) {
                this.dbHelper.removeFavorite((int) this.content.content_id);
                MessageBar.make(this.snackbarAnchor, getString(R.string.toast_1), -1).show();
                item.setIcon(R.drawable.ic_fav_off);
                AppController.getInstance().trackFavoriteEvent("REMOVE", this.content.content_title);
            } else {
                this.dbHelper.addFavorite((int) this.content.content_id);
                MessageBar.make(this.snackbarAnchor, getString(R.string.toast_2), -1).show();
                item.setIcon(R.drawable.ic_fav_on);
                AppController.getInstance().trackFavoriteEvent("ADD", this.content.content_title);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The checks run in order: an empty first value marks numberEdit and shows a message, while an
     * empty second value only marks codeEdit. A dial intent is built only when both are non-empty.
     */
    public final void dialFormatted(String template, String first, String second) {
        if (first.isEmpty()) {
            this.numberEdit.setError(this.activity.getString(R.string.err_msg_empty_num));
            String errorMsg = this.activity.getString(R.string.err_msg_empty_num);
            BaseActivity.showMessage(getApplicationContext(), errorMsg);
        } else if (second.isEmpty()) {
            this.codeEdit.setError(this.activity.getString(R.string.err_msg_empty_pw));
        } else {
            // The template receives the two values in order. For example, "*123*%s*%s#" with "777"
            // and "1234" gives "*123*777*1234#", which Uri.encode turns into "*123*777*1234%23" in
            // the tel URI.
            String result = String.format(template, first, second);
            // ACTION_DIAL opens the dialer with the number filled in; no call is placed from here.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + Uri.encode(result)));
            this.activity.startActivity(intent);
        }
    }

    public final void dialContent() {
        // An action type of "1" dials primaryPhone; any other value sends the entity's message
        // text to primaryPhone through BaseActivity.sendMessage.
        if (this.actType.equals("1")) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + Uri.encode(this.primaryPhone)));
            this.activity.startActivity(intent);
        } else {
            BaseActivity.sendMessage(this.activity, this.primaryPhone, this.message);
        }
    }

    /**
     * A null number is ignored without feedback, while an empty string still opens the dialer with
     * a bare "tel:" URI.
     */
    public final void dialNumber(String number) {
        if (number != null) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + Uri.encode(number)));
            this.activity.startActivity(intent);
        }
    }
}
