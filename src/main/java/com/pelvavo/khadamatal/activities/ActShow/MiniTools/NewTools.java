/*
 * Picks one small tool screen out of a shared layout and wires it up, based on a numeric content
 * id passed in the launching intent. onCreate parses that id and looks up stored content. For ids
 * 9000–9099 it builds a placeholder entity instead, and it finishes early when neither exists. It
 * then sets the title and web description and reveals the section whose id matches. Click handling
 * for most sections is handed to listener objects that receive this activity, their views and a
 * small integer selector. Battery readings are taken on creation and again on every resume while
 * the battery section is visible, and camera results with request code 1001 go to on-device text
 * recognition.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import helpers.AppUtils;
import helpers.ButtonClickListener;
import utils.ToastHelper;

import E4.ValueClickListener;

import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.text.TextRecognition;
import androidx.appcompat.app.ActionBar;

import java.util.concurrent.Executor;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import B2.DataLoadTask;

import com.pelvavo.khadamatal.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import q2.ModeRunnable;

import com.google.mlkit.vision.text.TextRecognizer;

import java.util.Calendar;
import java.util.Locale;

import base.BaseActivity;

import q2.CalculateClickListener;
import q2.CategorySelectedListener;
import q2.ClickAnimationListener;
import q2.ComputeClickListener;
import q2.DetailResponseListener;
import q2.FormulaClickListener;
import q2.IndexedClickListener;
import q2.ModeSelectedListener;
import q2.QueryTextWatcher;
import q2.ToolButtonListener;

import data.AppInitializer;
import data.AppSettings;

// هذا الكلاس يعرض مجموعة من الأدوات الصغيرة وأدوات الحساب البسيطة،
// مثل معلومات البطارية وعنوان بوابة الواي فاي وقراءة الكرت بالكاميرا
// ويتم إظهار قسم الأداة المناسب حسب رقم المحتوى
public class NewTools extends BaseActivity {

    /**
     * onCreate only ever switches these sections to VISIBLE and never to GONE, so their starting
     * visibility comes from the layout. Because contentId is a single value compared against
     * distinct constants, at most one numbered tool section is revealed per launch. The 9005 hint
     * section is the exception, since it depends on the title rather than the id.
     */
    public FrameLayout sectionLayout815, sectionLayout817, sectionLayout9005, sectionLayout9005Hint,
            sectionLayout9006, sectionLayout9007, sectionLayout9008, sectionLayout3031, sectionLayout3032, sectionLayout3033, sectionLayout3034, sectionLayout3035, sectionLayout3036, sectionLayout3037, batterySection;
    /**
     * These stay null unless the opened tool is 819, which is why refreshBatteryInfo checks each
     * one before writing to it.
     */
    public TextView batteryLevelText, batteryStatusText, batteryVoltageText, batteryTemperatureText, batteryHealthText, batteryPluggedText, batteryTechnologyText;
    /**
     * Static, so every instance shares one set. Each onCreate reloads them from the application
     * context, replacing whatever an earlier instance loaded, and startClickAnimation reads
     * clickAnimation from here.
     */
    public static Animation fadeInAnimation, slideInAnimation, slideOutAnimation, fadeOutAnimation, clickAnimation, zoomInAnimation, zoomOutAnimation;
    /**
     * Holds either the row fetched from contentRepository or a placeholder built in onCreate for
     * local ids. When it is still null after that, the activity shows a toast and finishes.
     */
    public ContentEntity content = null;

    public ActionBar actionBar;
    /**
     * onCreate sets startDate back to null when tool 3036 opens.
     */
    public Calendar currentTime, startDate, endDate, selectedDate;
    /**
     * The id that decides which section onCreate shows. It takes requestedContentId whenever that
     * is positive.
     */
    public long contentId;
    /**
     * Parsed from the "content_id" string extra. It stays 0 when the extra is absent and is set to
     * 0 when the text is not a whole number: "9006" gives 9006, while "abc" or "12.5" gives 0.
     */
    public long requestedContentId;
    /**
     * Built in onCreate from this activity and used there to fetch content by id.
     */
    public AppInitializer contentRepository;
    public Bundle intentExtras;
    /**
     * Self-reference assigned at the start of onCreate.
     */
    public NewTools activity;
    /**
     * Looked up only when tool 815 opens. The first button is wired with selector 2 and the second
     * with selector 3.
     */
    public Button firstButton815, secondButton815;
    /**
     * Looked up only when tool 817 opens and wired to IndexedClickListener with indexes 0, 1 and 2
     * in that order.
     */
    public Button firstButton817, secondButton817, thirdButton817;

    /**
     * Label views that sit next to the 815 and 817 buttons; they are assigned only when their tool
     * opens and are kept as fields rather than passed to the listeners.
     */
    public TextView firstLabel815, secondLabel815;
    public TextView firstLabel817, secondLabel817, thirdLabel817;

    /**
     * Locale.US pins the decimal separator to a dot whatever the device locale, so 3.14159 becomes
     * "3.14" and 2.0 becomes "2.00".
     */
    public static String formatTwoDecimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * A null view is ignored. Any exception is swallowed, for example when clickAnimation has not
     * been loaded yet because no onCreate has run, so this call never throws.
     */
    public static void startClickAnimation(View view) {
        if (view != null) {
            try {
                view.startAnimation(NewTools.clickAnimation);
                NewTools.clickAnimation.setAnimationListener(new ClickAnimationListener());
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * Returns null instead of throwing for null, blank or unparsable input. Surrounding whitespace
     * is trimmed and commas become dots, so " 1,5 " yields 1.5 and "abc" yields null.
     */
    public static Double parseDouble(String input) {
        if (input == null) {
            return null;
        }

        // Every comma is replaced, not just one. So "1,234.5" becomes "1.234.5", which fails to
        // parse and ends as null; grouping separators are not accepted.
        String value = input.trim().replace(',', '.');
        if (value.isEmpty()) {
            return null;
        }

        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Builds on parseDouble and also returns null for zero and negative values. So "0" and "-3"
     * both give null, while "2,5" gives 2.5.
     */
    public static Double parsePositiveDouble(String input) {
        Double value = parseDouble(input);
        if (value == null || value <= 0) {
            return null;
        }
        return value;
    }

    /**
     * Accepts only positive whole numbers. The double is truncated with intValue and compared back
     * against the original value: "4" and "4.0" give 4, while "4.5" truncates to 4, differs from
     * 4.5 and gives null. A value past the int range saturates at Integer.MAX_VALUE, also differs
     * and gives null. Zero and negatives are already rejected by parsePositiveDouble.
     */
    public static Integer parseInteger(String input) {
        Double value = parsePositiveDouble(input);
        if (value == null) {
            return null;
        }
        int intValue = value.intValue();
        if (intValue != value) {
            return null;
        }
        return intValue;
    }

    /**
     * Reads the current battery state and writes it into whichever battery text views exist.
     * Passing a null receiver to registerReceiver registers nothing and returns the last sticky
     * ACTION_BATTERY_CHANGED intent, so this is a one-off read that needs no unregister. Called
     * from onCreate for tool 819 and from onResume while the battery section is visible.
     */
    public final void refreshBatteryInfo() {
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no sticky intent available, every view falls back to its unknown text and the
        // health colour to the unknown colour, then the method returns.
        if (batteryIntent == null) {
            String unknownValue = getString(R.string.battery_status_unknown);
            if (batteryLevelText != null) {
                batteryLevelText.setText(getString(R.string.battery_level_unknown));
            }
            if (batteryStatusText != null) {
                batteryStatusText.setText(unknownValue);
            }
            if (batteryVoltageText != null) {
                batteryVoltageText.setText(unknownValue);
            }
            if (batteryTemperatureText != null) {
                batteryTemperatureText.setText(unknownValue);
            }
            if (batteryHealthText != null) {
                batteryHealthText.setText(getString(R.string.battery_health_unknown));
                batteryHealthText.setTextColor(ContextCompat.getColor(this, R.color.health_unknown));
            }
            if (batteryPluggedText != null) {
                batteryPluggedText.setText(getString(R.string.battery_plugged_none));
            }
            if (batteryTechnologyText != null) {
                batteryTechnologyText.setText(getString(R.string.battery_technology_unknown));
            }
            return;
        }

        // Each extra has a default, so a missing key lands in the unknown branches below rather
        // than failing.
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int batteryLevel = 0;
        // The level is scaled to a percentage and rounded. For example, level 45 of scale 50 gives
        // 4500/50 = 90, and 67 of 200 gives 33.5, which rounds to 34. A missing level or a
        // non-positive scale leaves 0.
        if (level >= 0 && scale > 0) {
            batteryLevel = Math.round((level * 100f) / scale);
        }
        // Clamped so an odd reading such as a level above its scale never shows outside 0–100.
        batteryLevel = Math.max(0, Math.min(100, batteryLevel));
        int voltageMillivolts = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        int temperatureValue = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        // The extra is in tenths of a degree Celsius, so 315 becomes 31.5. The missing default of
        // -1 becomes -0.1, which the temperature check below shows as unknown.
        float temperatureCelsius = temperatureValue / 10f;
        int healthValue = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        int pluggedValue = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        String technology = batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

        if (batteryLevelText != null) {
            batteryLevelText.setText(getString(R.string.battery_value_level, batteryLevel));
        }

        if (batteryStatusText != null) {
            String statusText;
            // Any status other than the four listed, including the unknown default, shows the
            // unknown status text.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    statusText = getString(R.string.battery_status_charging);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    statusText = getString(R.string.battery_status_full);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    statusText = getString(R.string.battery_status_discharging);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    statusText = getString(R.string.battery_status_not_charging);
                    break;
                default:
                    statusText = getString(R.string.battery_status_unknown);
                    break;
            }
            batteryStatusText.setText(statusText);
        }

        // A missing voltage (-1) or a zero reading shows the unknown text instead of a millivolt
        // value.
        if (batteryVoltageText != null) {
            batteryVoltageText.setText(voltageMillivolts > 0
                    ? getString(R.string.battery_value_voltage, voltageMillivolts)
                    : getString(R.string.battery_status_unknown));
        }

        if (batteryTemperatureText != null) {
            batteryTemperatureText.setText(temperatureCelsius >= 0f
                    ? getString(R.string.battery_value_temperature, temperatureCelsius)
                    : getString(R.string.battery_status_unknown));
        }

        if (batteryHealthText != null) {
            String healthText;
            int healthColor;
            // Each health state picks both a label and a colour. Good uses the good colour and
            // cold has its own colour. The overheat, dead, over-voltage and unspecified-failure
            // states share the bad colour, and anything else uses the unknown colour.
            switch (healthValue) {
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthText = getString(R.string.battery_health_good);
                    healthColor = R.color.health_good;
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthText = getString(R.string.battery_health_overheat);
                    healthColor = R.color.health_bad;
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthText = getString(R.string.battery_health_dead);
                    healthColor = R.color.health_bad;
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthText = getString(R.string.battery_health_over_voltage);
                    healthColor = R.color.health_bad;
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthText = getString(R.string.battery_health_failure);
                    healthColor = R.color.health_bad;
                    break;
                case BatteryManager.BATTERY_HEALTH_COLD:
                    healthText = getString(R.string.battery_health_cold);
                    healthColor = R.color.health_cold;
                    break;
                default:
                    healthText = getString(R.string.battery_health_unknown);
                    healthColor = R.color.health_unknown;
                    break;
            }
            batteryHealthText.setText(healthText);
            batteryHealthText.setTextColor(ContextCompat.getColor(this, healthColor));
        }

        if (batteryPluggedText != null) {
            String pluggedText;
            // Compared for equality, so only a value of exactly AC, USB or wireless gets its own
            // label. 0 and any other value show the not-plugged text.
            if (pluggedValue == BatteryManager.BATTERY_PLUGGED_AC) {
                pluggedText = getString(R.string.battery_plugged_ac);
            } else if (pluggedValue == BatteryManager.BATTERY_PLUGGED_USB) {
                pluggedText = getString(R.string.battery_plugged_usb);
            } else if (pluggedValue == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                pluggedText = getString(R.string.battery_plugged_wireless);
            } else {
                pluggedText = getString(R.string.battery_plugged_none);
            }
            batteryPluggedText.setText(pluggedText);
        }

        if (batteryTechnologyText != null) {
            // A missing or blank technology string falls back to the unknown text; otherwise the
            // string is shown trimmed.
            batteryTechnologyText.setText(technology == null || technology.trim().isEmpty()
                    ? getString(R.string.battery_technology_unknown)
                    : technology.trim());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 1001 that came back OK with an intent are handled;
        // everything else is left to the superclass call above.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");

            if (imageBitmap != null) {
                try {
                    // The Bitmap stored under the "data" extra is wrapped with rotation 0 and
                    // passed to a new ML Kit Latin text recognizer created for this one result. A
                    // short toast tells the user reading has started.
                    InputImage image = InputImage.fromBitmap(imageBitmap, 0);

                    TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

                    Toast.makeText(this, "جاري قراءة الكرت...", Toast.LENGTH_SHORT).show();

                    Task<Text> verificationTask = recognizer.process(image);

                    // Callbacks run on the main thread so they can touch views directly. Success
                    // and failure are both routed to a DetailResponseListener built with this
                    // activity.
                    Executor executor = TaskExecutors.MAIN_THREAD;

                    verificationTask.addOnSuccessListener(executor, new DetailResponseListener(this));

                    verificationTask.addOnFailureListener(executor, new DetailResponseListener(this));

                    // The complete callback fires after success and after failure alike, so the
                    // recognizer created above is closed once either way.
                    verificationTask.addOnCompleteListener(executor, completedTask -> recognizer.close());

                } catch (Exception e) {
                    // A failure while wrapping the image or starting recognition is only printed;
                    // the user gets no further feedback beyond the toast.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_tools);
        contentRepository = new AppInitializer(this);
        activity = this;

        intentExtras = getIntent().getExtras();
        // The string is checked for null first so a missing key never reaches Long.parseLong.
        if (intentExtras != null && intentExtras.getString("content_id") != null) {
            try {
                requestedContentId = Long.parseLong(intentExtras.getString("content_id"));
            } catch (NumberFormatException ex) {
                requestedContentId = 0;
            }
        }

        // Only positive ids are looked up. A 0 from a missing or bad extra skips straight to the
        // not-found path below.
        if (requestedContentId > 0) {
            content = contentRepository.getContentById(requestedContentId);
        }

        if (content == null) {
            // ids 9000-9099 are local tools that have no stored content
            if (requestedContentId >= 9000 && requestedContentId <= 9099) {
                // A placeholder entity carries the requested id and a title from resources for
                // 9005–9008. Any other id in the range, such as 9050, gets a fixed Arabic title.
                content = new ContentEntity();
                content.content_id = requestedContentId;
                if (requestedContentId == 9005) {
                    content.content_title = getString(R.string.local_tool_frequency);
                } else if (requestedContentId == 9006) {
                    content.content_title = getString(R.string.local_tool_gateway);
                } else if (requestedContentId == 9007) {
                    content.content_title = getString(R.string.local_tool_rate_query);
                } else if (requestedContentId == 9008) {
                    content.content_title = getString(R.string.local_tool_player_name);
                } else {
                    content.content_title = "أداة محلية";
                }
            }
        }

        // Reached for non-positive ids and for ids that the repository does not return and that
        // lie outside 9000–9099. For example, 815 with no stored row shows the not-found toast and
        // closes before any view is bound.
        if (content == null) {
            ToastHelper.show(this, getString(R.string.not_found_content));
            finish();
            return;
        }

        new AppSettings(this);

        // initialize the elements
        sectionLayout815 = findViewById(R.id.content_layout_815);
        sectionLayout817 = findViewById(R.id.content_layout_817);
        batterySection = findViewById(R.id.content_layout_819);
        sectionLayout9005Hint = findViewById(R.id.content_layout_9005_hint);
        sectionLayout3031 = findViewById(R.id.content_layout_3031);
        sectionLayout3032 = findViewById(R.id.content_layout_3032);
        sectionLayout3033 = findViewById(R.id.content_layout_3033);
        sectionLayout3034 = findViewById(R.id.content_layout_3034);
        sectionLayout3035 = findViewById(R.id.content_layout_3035);
        sectionLayout3036 = findViewById(R.id.content_layout_3036);
        sectionLayout3037 = findViewById(R.id.content_layout_3037);
        sectionLayout9005 = findViewById(R.id.content_layout_9005);
        sectionLayout9006 = findViewById(R.id.content_layout_9006);
        sectionLayout9007 = findViewById(R.id.content_layout_9007);
        sectionLayout9008 = findViewById(R.id.content_layout_9008);

        AppUtils.setupWindow(this, true);
        actionBar = getSupportActionBar();
        AppUtils.setupActionBar(this, actionBar);
        // For local tools this is the placeholder title chosen above. The same title later decides
        // whether the signal hint section appears.
        actionBar.setTitle(content.content_title);

        WebView webView = findViewById(R.id.infoView);
        AppUtils.loadWebContent(this, webView, content.content_description, 14, true);

        // prepare the parameters
        contentId = (requestedContentId > 0) ? requestedContentId : content.content_id;

        // prepare the animations
        zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tool_zoom_in);
        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tool_zoom_out);
        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tool_slide_in);
        clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tool_click);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tool_fade_in);
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tool_slide_out);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tool_fade_out);

        // prepare details section
        if (contentId == 815) {
            // Tool 815 shows its section and hands its two buttons to ToolButtonListener with
            // selectors 2 and 3.
            sectionLayout815.setVisibility(View.VISIBLE);
            firstButton815 = findViewById(R.id.button_815_1);
            firstLabel815 = findViewById(R.id.label_815_1);
            secondButton815 = findViewById(R.id.button_815_2);
            secondLabel815 = findViewById(R.id.label_815_2);

            firstButton815.setOnClickListener(new ToolButtonListener(this, 2));
            secondButton815.setOnClickListener(new ToolButtonListener(this, 3));
        }


        // Tool 817 shows three button and label pairs. The buttons get IndexedClickListener with
        // 0, 1 and 2, matching their order on screen.
        if (contentId == 817) {
            sectionLayout817.setVisibility(View.VISIBLE);

            firstButton817 = findViewById(R.id.button_817_1);
            firstLabel817 = findViewById(R.id.label_817_1);
            secondButton817 = findViewById(R.id.button_817_2);
            secondLabel817 = findViewById(R.id.label_817_2);
            thirdButton817 = findViewById(R.id.button_817_3);
            thirdLabel817 = findViewById(R.id.label_817_3);

            firstButton817.setOnClickListener(new IndexedClickListener(this, 0));
            secondButton817.setOnClickListener(new IndexedClickListener(this, 1));
            thirdButton817.setOnClickListener(new IndexedClickListener(this, 2));
        }

        // Tool 819 is the battery screen. It hides the contentGrabber view when present, binds the
        // seven text fields used by refreshBatteryInfo, gives the refresh button
        // ToolButtonListener selector 0 and fills in the values once straight away.
        if (contentId == 819) {
            batterySection.setVisibility(View.VISIBLE);
            View contentGrabber = findViewById(R.id.contentGrabber);
            if (contentGrabber != null) {
                contentGrabber.setVisibility(View.GONE);
            }

            batteryLevelText = findViewById(R.id.text_battery_level);
            batteryStatusText = findViewById(R.id.text_battery_status);
            batteryVoltageText = findViewById(R.id.text_battery_voltage);
            batteryTemperatureText = findViewById(R.id.text_battery_temperature);
            batteryHealthText = findViewById(R.id.text_battery_health);
            batteryPluggedText = findViewById(R.id.text_battery_plugged);
            batteryTechnologyText = findViewById(R.id.text_battery_technology);

            Button batteryRefreshButton = findViewById(R.id.button_battery_refresh);
            if (batteryRefreshButton != null) {
                batteryRefreshButton.setOnClickListener(new ToolButtonListener(this, 0));
            }

            refreshBatteryInfo();
        }

        // Tools 3031, 3032 and 3034 share the five-argument CalculateClickListener. Each passes a
        // result view, two inputs and a mode: 2 for voltage and resistance, 1 for current and
        // resistance, and 3 for voltage and current.
        if (contentId == 3031) {
            sectionLayout3031.setVisibility(View.VISIBLE);
            final EditText voltageEditText = findViewById(R.id.edit_3032_1);
            final EditText resistanceEditText = findViewById(R.id.edit_3032_2);
            final Button calculatePowerButton = findViewById(R.id.button_3032_normal);
            final TextView powerResultTextView = findViewById(R.id.text_3032_normal);

            calculatePowerButton.setOnClickListener(
                    new CalculateClickListener(this, powerResultTextView, voltageEditText, resistanceEditText, 2));
        }

        if (contentId == 3032) {
            sectionLayout3032.setVisibility(View.VISIBLE);
            final EditText currentEditText = findViewById(R.id.edit_3031_1);
            final EditText resistanceEditText = findViewById(R.id.edit_3031_2);
            final Button calculateVoltageButton = findViewById(R.id.button_3031_normal);
            final TextView voltageResultTextView = findViewById(R.id.text_3031_normal);

            calculateVoltageButton.setOnClickListener(
                    new CalculateClickListener(this, voltageResultTextView, currentEditText, resistanceEditText, 1));
        }

        // Tool 3033 has three spinners. The first offers size, speed and time categories, and the
        // two unit spinners start with the size list from fillSpinners type 0. Category changes go
        // to CategorySelectedListener with both unit spinners. The button goes to
        // ComputeClickListener with the value field and all three spinners.
        if (contentId == 3033) {
            sectionLayout3033.setVisibility(View.VISIBLE);

            final Spinner spinnerEl2 = findViewById(R.id.spinner3033_s1);
            final Spinner spinner = findViewById(R.id.spinner3033_s2);
            final Spinner spinnerAl = findViewById(R.id.spinner3033_s3);
            final EditText textValue = findViewById(R.id.edit_3033_1);
            final Button calculatePowerButton = findViewById(R.id.button_3033);
            final TextView powerResultTextView = findViewById(R.id.text_3033);

            String[] dropDownValue = {getString(R.string.unit_category_size), getString(R.string.unit_category_speed), getString(R.string.unit_category_time)};
            ArrayAdapter<String> firstDropDownAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dropDownValue);

            spinnerEl2.setAdapter(firstDropDownAdapter);

            fillSpinners(spinner, spinnerAl, 0);

            spinnerEl2.setOnItemSelectedListener(new CategorySelectedListener(this, spinner, spinnerAl));

            calculatePowerButton.setOnClickListener(new ComputeClickListener(this, powerResultTextView, textValue, spinnerEl2, spinner, spinnerAl));
        }

        if (contentId == 3034) {
            sectionLayout3034.setVisibility(View.VISIBLE);
            final EditText voltageEditText = findViewById(R.id.edit_3034_1);
            final EditText currentEditText = findViewById(R.id.edit_3034_2);
            final Button calculatePowerButton = findViewById(R.id.button_3034_normal);
            final TextView powerResultTextView = findViewById(R.id.text_3034_normal);

            calculatePowerButton.setOnClickListener(
                    new CalculateClickListener(this, powerResultTextView, voltageEditText, currentEditText, 3));
        }

        if (contentId == 3035) {
            sectionLayout3035.setVisibility(View.VISIBLE);
            final EditText edit_3035_1 = findViewById(R.id.edit_3035_1);
            final EditText edit_3035_2 = findViewById(R.id.edit_3035_2);
            final EditText edit_3035_3 = findViewById(R.id.edit_3035_3);
            final Button button_3035_result_1 = findViewById(R.id.button_3035_result_1);
            final TextView text_3035_1 = findViewById(R.id.text_3035_normal);

            // Tools 3035 and 3037 each pass three inputs to FormulaClickListener, with mode 0 here
            // and mode 1 for 3037.
            button_3035_result_1.setOnClickListener(new FormulaClickListener(this, text_3035_1, edit_3035_1, edit_3035_2, edit_3035_3, 0));
        }

        if (contentId == 3036) {
            sectionLayout3036.setVisibility(View.VISIBLE);
            // Tool 3036 uses a spinner that offers single-phase and three-phase modes. Two
            // ModeRunnable objects are built: mode 1 gets the saved-result view, the result view
            // and the three inputs, and mode 2 gets the spinner, the two spec views and the inputs
            // in a different order. Both are handed to ModeSelectedListener.
            final Spinner spinnerEl2 = findViewById(R.id.spinner3036_s1);

            final View viewSR = findViewById(R.id.spec_3036_sr);
            final View viewSQRT = findViewById(R.id.spec_3036_sqrt);

            final Button buttonSavedResults = findViewById(R.id.button_3036_savedResult);
            final TextView savedResult = findViewById(R.id.text_3036_sr);

            final EditText editText_3036_1 = findViewById(R.id.edit_3036_1);
            final EditText editText_3036_2 = findViewById(R.id.edit_3036_2);
            final EditText editText_3036_3 = findViewById(R.id.edit_3036_3);

            final Button calculatePowerButton = findViewById(R.id.button_3036_normal);
            final TextView powerResultTextView = findViewById(R.id.text_3036_normal);

            final String[] dropDownValue = {getString(R.string.mode_single_phase), getString(R.string.mode_three_phase)};
            final ArrayAdapter<String> firstDropDownAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dropDownValue);

            spinnerEl2.setAdapter(firstDropDownAdapter);

            startDate = null;

            ModeRunnable displayStartDate = new ModeRunnable(this, savedResult, powerResultTextView, editText_3036_1, editText_3036_2, editText_3036_3, 1);
            ModeRunnable setSpinnerVisibilityRunnable = new ModeRunnable(spinnerEl2, viewSR, viewSQRT, editText_3036_3, editText_3036_1, editText_3036_2, 2);

            spinnerEl2.setOnItemSelectedListener(
                    new ModeSelectedListener(displayStartDate, setSpinnerVisibilityRunnable));

            // Run once right away so the mode-2 runnable takes effect before any selection
            // callback arrives.
            setSpinnerVisibilityRunnable.run();

            buttonSavedResults.setOnClickListener(new ValueClickListener(this, 2, savedResult));

            calculatePowerButton.setOnClickListener(new ComputeClickListener(this, powerResultTextView, spinnerEl2, editText_3036_1, editText_3036_2, editText_3036_3));
        }

        if (contentId == 3037) {
            sectionLayout3037.setVisibility(View.VISIBLE);
            final EditText editText_3032_2 = findViewById(R.id.edit_3037_2);
            final EditText editText_3032_1 = findViewById(R.id.edit_3037_1);
            final EditText editText_3032_3 = findViewById(R.id.edit_3037_3);
            final Button button_3032_result_1 = findViewById(R.id.button_3037_normal);
            final TextView text_3032_1 = findViewById(R.id.text_3037_normal);

            // The inputs are passed in the order second, first, third, which differs from their
            // numbering in the layout ids.
            button_3032_result_1.setOnClickListener(new FormulaClickListener(this, text_3032_1, editText_3032_2, editText_3032_1, editText_3032_3, 1));
        }

        if (contentId == 9005) {
            sectionLayout9005.setVisibility(View.VISIBLE);
            final EditText edit_frequency = findViewById(R.id.frequencyText);
            final EditText edit_band = findViewById(R.id.bandText);
            final Button showData = findViewById(R.id.showData1);

            final TextView results = findViewById(R.id.results_1);
            // Tool 9005 uses the four-argument CalculateClickListener with the frequency and band
            // inputs followed by the result view, unlike the mode-based form used by the
            // electrical tools.
            showData.setOnClickListener(new CalculateClickListener(this, edit_frequency, edit_band, results));
        }

        if (contentId == 9006) {
            sectionLayout9006.setVisibility(View.VISIBLE);
            TextView gatewayIp_place_holder_1 = findViewById(R.id.gatewayIp);
            Button joinWiFi = findViewById(R.id.joinWiFi817Hills);
            try {
                // Tool 9006 reads the gateway from the Wi-Fi manager's DHCP info.
                // Formatter.formatIpAddress turns the packed int into dotted text, which is shown
                // on screen and handed to ValueClickListener type 3 for the join button.
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                if (wm != null) {
                    DhcpInfo details = wm.getDhcpInfo();
                    // A gateway of 0 means there is no DHCP gateway, so the not-connected message
                    // is shown and the join button is disabled. If the manager itself is null,
                    // nothing in the section changes.
                    if (details != null && details.gateway != 0) {
                        String gateway_ip = Formatter.formatIpAddress(details.gateway);
                        gatewayIp_place_holder_1.setText(gateway_ip);
                        joinWiFi.setOnClickListener(new ValueClickListener(this, 3, gateway_ip));
                    } else {
                        gatewayIp_place_holder_1.setText("غير متصل بالواي فاي");
                        joinWiFi.setEnabled(false);
                    }
                }
            } catch (SecurityException e) {
                // When the lookup throws SecurityException, a permission message is shown and the
                // button gets ToolButtonListener selector 1 instead.
                gatewayIp_place_holder_1.setText("تحتاج إلى صلاحية الوصول للواي فاي (192.168.1.1 الافتراضي)");
                joinWiFi.setOnClickListener(new ToolButtonListener(this, 1));
            }
        }

        if (contentId == 9007) {
            sectionLayout9007.setVisibility(View.VISIBLE);
            final EditText rateQuery = findViewById(R.id.rateQuery);
            final LinearLayout resultsLayout = findViewById(R.id.lytResults);
            // Tool 9007 has no search button. Each edit of the query field goes through
            // QueryTextWatcher, which receives the results layout.
            rateQuery.addTextChangedListener(new QueryTextWatcher(this, resultsLayout));
        }

        if (contentId == 9008) {
            sectionLayout9008.setVisibility(View.VISIBLE);
            final Button saveNameButton = findViewById(R.id.saveNameButton);
            final EditText playerNameEditText = findViewById(R.id.playerNameEditText);
            final Button playButton = findViewById(R.id.playButton);

            // Tool 9008 gives the save button ToolButtonListener selector 4. The play button gets
            // ValueClickListener type 4 together with the name field.
            saveNameButton.setOnClickListener(new ToolButtonListener(this, 4));
            playButton.setOnClickListener(new ValueClickListener(this, 4, playerNameEditText));
        }

        String watchTitle = getString(R.string.signal_watch_title);
        // Independent of contentId, any content whose title contains the signal-watch title
        // resource or the literal Arabic word also reveals the hint section. It can therefore
        // appear alongside any tool section.
        if (content != null && content.content_title != null && (content.content_title.contains(watchTitle) || content.content_title.contains("إشارة"))) {
            sectionLayout9005Hint.setVisibility(View.VISIBLE);
            TextView txtHint = findViewById(R.id.txtSignalWatchHint);
            View btnHint = findViewById(R.id.btnSignalWatchHint);
            if (txtHint != null) {
                DataLoadTask task = new DataLoadTask(this, 23, txtHint);
                // Calling run directly executes the task on this thread before onCreate continues.
                // The same task object is then given to the hint button's listener with code 9.
                task.run();
                if (btnHint != null) {
                    btnHint.setOnClickListener(new ButtonClickListener(task, 9));
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action-bar home arrow behaves like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first open of tool 819 reads the battery
        // twice, and returning to the screen shows fresh values. The visibility check keeps other
        // tools from calling into the null battery fields.
        if (batterySection != null && batterySection.getVisibility() == View.VISIBLE) {
            refreshBatteryInfo();
        }
    }

    /**
     * Fills both unit spinners from one shared adapter. Type 1 gives three speed units, type 2
     * gives hour, minute and second, and any other type, 0 included, gives four size units in the
     * order MB, KB, GB, bytes.
     */
    public final void fillSpinners(Spinner spinner1, Spinner spinner2, int type) {
        String[] dropDownValue;
        String sspeed, sbits, sbytes;

        if (type == 1) {
            sspeed = getString(R.string.unit_mbps);
            sbits = getString(R.string.unit_kbps);
            sbytes = getString(R.string.unit_mb_per_s);
            dropDownValue = new String[]{sspeed, sbits, sbytes};
        } else if (type == 2) {
            sspeed = getString(R.string.unit_hour);
            sbits = getString(R.string.unit_minute);
            sbytes = getString(R.string.unit_second);
            dropDownValue = new String[]{sspeed, sbits, sbytes};
        } else {
            sspeed = getString(R.string.unit_mb);
            sbits = getString(R.string.unit_kb);
            sbytes = getString(R.string.unit_gb);
            String sres = getString(R.string.unit_bytes);

            dropDownValue = new String[]{sspeed, sbits, sbytes, sres};
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dropDownValue);
        spinner1.setAdapter(adapter);
        spinner2.setAdapter(adapter);

        // Selects the second entry in the second spinner.
        if (dropDownValue.length > 1) {
            // With type 0 the default pair becomes MB to KB, with type 1 Mbps to kbps, and with
            // type 2 hour to minute.
            spinner2.setSelection(1);
        }
    }

}
