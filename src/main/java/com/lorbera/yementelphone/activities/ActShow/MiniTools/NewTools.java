/*
 * Shows one of three small tools for a content record, chosen by the loaded record's content_id.
 * Id 815 reveals frame1 with two buttons, 817 reveals frame2 with three buttons, and 819 reveals
 * frame3 with a battery readout that is filled at once. Button clicks go to listener objects built
 * with this activity and an index. Animations are loaded into static fields on every onCreate, so
 * that the static animateView and other code can use them without holding an activity reference. A
 * banner ad is added to the ad container last.
 */
package com.lorbera.yementelphone.activities.ActShow.MiniTools;

import helpers.ActivityHelper;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.bumptech.glide.d_2;
import com.startapp.sdk.ads.banner.Banner;

import java.util.Calendar;

import base.BaseActivity;

import listeners.AnimationEndListener;
import listeners.IndexedButtonListener;
import listeners.IndexedClickListener;

import database.ContentDao;
import database.ContactsDbHelper;

public class NewTools extends BaseActivity {

    public d_2 actionBar;

    /**
     * Static and assigned in onCreate, so animateView relies on onCreate having run in some
     * instance first.
     */
    public static Animation fadeInAnimation, zoomInAnimation, slideInAnimation, blinkAnimation, zoomOutAnimation, slideOutAnimation, fadeOutAnimation;

    public Button button1, button2, button3, button4, button5;
    public TextView label1, label2, label3, label4, label5;
    public FrameLayout frame1, frame2, frame3;
    public Calendar startCalendar, endCalendar, batteryCalendar;
    public NewTools self;
    public ContentEntity content = null;
    public ContentDao contentDao;

    public ActivityHelper activityHelper;

    /**
     * contentIdCopy holds the id parsed from the intent extra; contentId is copied from the loaded
     * entity and is the value the tool branches test.
     */
    public long contentId, contentIdCopy;
    public FrameLayout adContainer;
    public TextView batteryText;

    /**
     * Starts the shared blink animation on the view and attaches a new AnimationEndListener.
     * Because every view uses the same Animation object, each call replaces the listener set by
     * the previous call. A null view is ignored and any exception is swallowed.
     */
    public static void animateView(TextView view) {
        try {
            if (view != null){
                view.startAnimation(blinkAnimation);
                blinkAnimation.setAnimationListener(new AnimationEndListener());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mini_empty);
       contentDao = new ContentDao(this);
       self = NewTools.this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            contentIdCopy = Long.parseLong(extras.getString("content_id"));
        }
        content = contentDao.getContent(contentIdCopy);

        new ContactsDbHelper(this);
        adContainer = findViewById(R.id.banner_ad_container);
        frame1 = findViewById(R.id.frame_action_815);
        frame2 = findViewById(R.id.frame_action_817);
        frame3 = findViewById(R.id.frame_action_819);
        FrameLayout frameTools = findViewById(R.id.frame_tools);
        //العنوان
        Toolbar toolbar = findViewById(R.id.toolBar);
        setToolbar(toolbar);
        actionBar = getTitleBar();
      a_2.V(NewTools.this, actionBar);
        actionBar.N(content.content_title);
        WebView content_webview = findViewById(R.id.content_webview);
        a_2.s(NewTools.this, content_webview, content.content_description);
        // The branches below compare this id with 815, 817 and 819; any other id shows no tool
        // frame.
        contentId = content.content_id;
        activityHelper = new ActivityHelper(self);

        // /// animation
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // /// animation
if(contentId == 815){
    frame1.setVisibility(View.VISIBLE);
    // Initialize UI elements
    button4 = findViewById(R.id.button4);
    label4 = findViewById(R.id.label4);
    button5 = findViewById(R.id.button5);
    label5 = findViewById(R.id.label5);

    // Button click event handlers
    button4.setOnClickListener(new IndexedClickListener(NewTools.this, 1));

    button5.setOnClickListener(new IndexedClickListener(NewTools.this, 2));
}

// Tool 817 wires button1 to button3 to IndexedButtonListener with indexes 0, 1 and 2 in order.
if(contentId == 817){
    frame2.setVisibility(View.VISIBLE);
    // Initialize UI elements
    button1 = findViewById(R.id.button1);
    label1 = findViewById(R.id.label1);
    button2 = findViewById(R.id.button2);
    label2 = findViewById(R.id.label2);
    button3 = findViewById(R.id.button3);
    label3 = findViewById(R.id.label3);
    // Button click event handlers
    button1.setOnClickListener(new IndexedButtonListener(NewTools.this, 0));
    button2.setOnClickListener(new IndexedButtonListener(NewTools.this, 1));
    button3.setOnClickListener(new IndexedButtonListener(NewTools.this, 2));
}

// Tool 819 shows the battery text; the battery button gets IndexedClickListener with index 0.
if(contentId == 819){
    frame3.setVisibility(View.VISIBLE);
    batteryText = findViewById(R.id.batteryTextView);
    Button showBatteryButton = findViewById(R.id.showBatteryButton);
    showBatteryButton.setOnClickListener(new IndexedClickListener(NewTools.this, 0));
    // Fills the battery text right away, so it already shows data before any tap.
    showBatteryStatus();
}
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // any existing parent is detached first.
        Banner display_Banner = new Banner(this);

        ViewGroup parent_banner = (ViewGroup) display_Banner.getParent();
        if (parent_banner != null) {
            parent_banner.removeView(display_Banner);
        }
        adContainer.addView(display_Banner);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar's Up arrow acts like back and consumes the event.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        activityHelper.pause();
    }

    /**
     * Reads battery level, charging state and temperature into batteryText. Calling
     * registerReceiver with a null receiver registers nothing and returns the last sticky
     * ACTION_BATTERY_CHANGED intent, or null if none exists.
     */
    public final void showBatteryStatus() {
        // Read the sticky battery status broadcast
        Intent batteryStatusIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        if (batteryStatusIntent != null) {
            int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so a device at 100% on the charger shows the
            // charging text.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;

            int level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // level is a fraction of scale; for example, level 45 with scale 100 gives 0.45.
            float batteryPercentage = level / (float) scale;

            // Calculate battery percentage
            int percentage = (int) (batteryPercentage * 100);

            // Calculate temperature (in degrees Celsius)
            int temperature = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            // EXTRA_TEMPERATURE is reported in tenths of a degree, so 312 becomes 31.2.
            float temperatureC = temperature / 10.0f;

            // Display battery status information
            StringBuilder batteryStatusText = new StringBuilder();
            batteryStatusText.append("مستوى الشحن: ").append(percentage).append("%\n");
            batteryStatusText.append("حالة الشحن: ").append(isCharging ? "جاري الشحن" : "غير مشحون").append("\n");
            batteryStatusText.append("درجة الحرارة: ").append(temperatureC).append(" درجة مئوية\n");

            // Update the TextView in your layout
            batteryText.setText(batteryStatusText.toString());
        } else {
            // Used when no sticky battery intent was returned.
            batteryText.setText("غير قادر على الحصول على معلومات البطارية");
        }
    }
}
