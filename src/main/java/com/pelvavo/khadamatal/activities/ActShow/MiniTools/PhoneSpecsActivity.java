/*
 * Builds a read-only device report in onCreate. It reads Build fields, the core count, the primary
 * ABI, the highest CPU max frequency from sysfs, data-partition storage through StatFs and RAM
 * through ActivityManager. Each value is written as a labelled row by addRow into five section
 * containers, plus two progress bars. Any value that cannot be read shows an em dash, and a
 * percentage that cannot be worked out stays 0. Two result rows start as "not executed" and keep
 * their value views in fields so showResult can fill them later; onDestroy stops the single-thread
 * executor and clears the main-thread handler.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import helpers.AppUtils;
import D2.ValuePair;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.ActionBar;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavo.khadamatal.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import base.BaseActivity;

public class PhoneSpecsActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Single worker thread. shutdownNow in onDestroy tries to interrupt any running task and
     * discards queued ones.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread. Its queue is
     * emptied in onDestroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MaterialButton scanButton;
    public TextView firstValueView;
    public TextView secondValueView;

    /**
     * showResult clears this flag first, even when the activity is already finishing.
     */
    public boolean running;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_phone_specs);

        AppUtils.setHomeEnabled(this, true);
        ActionBar toolbarHelper = getToolbarHelper();
        if (toolbarHelper != null) {
            toolbarHelper.setTitle(R.string.title_phone_specs);
        }

        String manufacturer = AppUtils.sanitize(Build.MANUFACTURER);
        String model = AppUtils.sanitize(Build.MODEL);
        String displayVersion = AppUtils.sanitize(Build.DISPLAY);

        int cpuCores = Runtime.getRuntime().availableProcessors();
        // A count that is not positive shows the em dash placeholder instead of a number.
        String cpuCoresValue = cpuCores > 0 ? String.valueOf(cpuCores) : "\u2014";
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        String abiValue;
        // Only the first ABI in the array is shown. A null array, an empty array or an empty first
        // entry each give the em dash.
        if (supportedAbis != null && supportedAbis.length > 0
                && supportedAbis[0] != null && !supportedAbis[0].isEmpty()) {
            abiValue = supportedAbis[0];
        } else {
            abiValue = "\u2014";
        }

        // Highest max frequency (kHz) over all cpuN cores, falling back to cpu0
        long maxFrequencyKhz = 0L;
        File[] cpuDirectories = new File("/sys/devices/system/cpu").listFiles();
        if (cpuDirectories != null) {
            for (File directory : cpuDirectories) {
                String name = directory.getName();
                // Accepts names such as cpu0 or cpu7 but skips siblings such as cpufreq or
                // cpuidle, whose fourth character is not a digit.
                if (!name.startsWith("cpu")
                        || name.length() < 4
                        || !Character.isDigit(name.charAt(3))) {
                    continue;
                }
                // The value is in kHz. A result at or below the current maximum, including zero or
                // a negative failure value, leaves the maximum unchanged.
                long currentMax = AppUtils.readLongFile(
                        new File(directory, "cpufreq/cpuinfo_max_freq")
                );
                if (currentMax > maxFrequencyKhz) {
                    maxFrequencyKhz = currentMax;
                }
            }
        }
        // Falls back to cpu0 when the directory could not be listed or no core gave a positive
        // value.
        if (maxFrequencyKhz <= 0L) {
            maxFrequencyKhz = AppUtils.readLongFile(
                    new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")
            );
        }

        // Converts kHz to GHz. For example, 2,400,000 kHz / 1,000,000 = 2.4, which goes to
        // formatDecimal with 2 as the second argument and gets " GHz" appended.
        String cpuFrequencyValue = maxFrequencyKhz <= 0
                ? "\u2014"
                : AppUtils.formatDecimal(maxFrequencyKhz / 1_000_000d, 2) + " GHz";

        String androidVersion = AppUtils.sanitize(Build.VERSION.RELEASE);
        String apiLevel = String.valueOf(Build.VERSION.SDK_INT);
        String securityPatch = AppUtils.sanitize(Build.VERSION.SECURITY_PATCH);

        String totalStorage = "\u2014";
        String usedStorage = "\u2014";
        String freeStorage = "\u2014";
        int usedStoragePercent = 0;

        // Any exception leaves all three storage dashes and a 0% bar, so a StatFs failure does not
        // stop the screen from loading.
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long totalBytes = statFs.getTotalBytes();
            long availableBytes = statFs.getAvailableBytes();
            // Used space is total minus available, clamped at 0. For example, 64 GB total and 20
            // GB available gives 44 GB used, and percentOf relates that to the total for the
            // progress bar.
            long usedBytes = Math.max(0L, totalBytes - availableBytes);

            totalStorage = AppUtils.formatBytes(totalBytes);
            usedStorage = AppUtils.formatBytes(usedBytes);
            freeStorage = AppUtils.formatBytes(availableBytes);
            usedStoragePercent = AppUtils.percentOf(usedBytes, totalBytes);
        } catch (Exception ignored) {
        }

        String totalMemory = "\u2014";
        String freeMemory = "\u2014";
        int usedMemoryPercent = 0;

        try {
            ActivityManager activityManager =
                    (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // RAM usage is worked out the same way as storage, from totalMem minus availMem
            // clamped at 0. A missing service or an exception keeps the dashes and 0%.
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);

                long totalMemoryBytes = memoryInfo.totalMem;
                long freeMemoryBytes = memoryInfo.availMem;

                totalMemory = AppUtils.formatBytes(totalMemoryBytes);
                freeMemory = AppUtils.formatBytes(freeMemoryBytes);
                usedMemoryPercent = AppUtils.percentOf(
                        Math.max(0L, totalMemoryBytes - freeMemoryBytes),
                        totalMemoryBytes
                );
            }
        } catch (Exception ignored) {
        }

        LinearLayout deviceContainer = findViewById(R.id.phone_specs_device_container);
        addRow(deviceContainer, R.string.phone_specs_brand, manufacturer);
        addRow(deviceContainer, R.string.phone_specs_model, model);
        addRow(deviceContainer, R.string.phone_specs_version_code, displayVersion);

        LinearLayout cpuContainer = findViewById(R.id.phone_specs_cpu_container);
        addRow(cpuContainer, R.string.phone_specs_cpu_cores, cpuCoresValue);
        addRow(cpuContainer, R.string.phone_specs_cpu_abi, abiValue);
        addRow(cpuContainer, R.string.phone_specs_cpu_frequency, cpuFrequencyValue);

        LinearLayout osContainer = findViewById(R.id.phone_specs_os_container);
        addRow(osContainer, R.string.phone_specs_android_version, androidVersion);
        addRow(osContainer, R.string.phone_specs_api_level, apiLevel);
        addRow(osContainer, R.string.phone_specs_security_patch, securityPatch);

        LinearLayout storageContainer = findViewById(R.id.phone_specs_storage_container);
        addRow(storageContainer, R.string.phone_specs_total_storage, totalStorage);
        addRow(storageContainer, R.string.phone_specs_used_storage, usedStorage);
        addRow(storageContainer, R.string.phone_specs_free_storage, freeStorage);
        LinearProgressIndicator storageProgress =
                findViewById(R.id.phone_specs_storage_progress);
        storageProgress.setProgress(usedStoragePercent);

        LinearLayout memoryContainer = findViewById(R.id.phone_specs_memory_container);
        // The memory rows reuse the storage "total" and "free" label strings.
        addRow(memoryContainer, R.string.phone_specs_total_storage, totalMemory);
        addRow(memoryContainer, R.string.phone_specs_free_storage, freeMemory);
        LinearProgressIndicator memoryProgressIndicator =
                findViewById(R.id.phone_specs_memory_progress);
        memoryProgressIndicator.setProgress(usedMemoryPercent);

        LinearLayout resultContainer = findViewById(R.id.phone_specs_result_container);
        // The returned value views are kept in fields so showResult can replace the placeholder
        // text without searching for the rows again.
        firstValueView = addRow(
                resultContainer, R.string.offline_result_first, getString(R.string.scan_not_executed));
        secondValueView = addRow(
                resultContainer, R.string.offline_result_second, getString(R.string.scan_not_executed));

        scanButton = findViewById(R.id.phone_specs_scan_button);
        scanButton.setOnClickListener(new helpers.ButtonClickListener(this,10));
    }

    @Override
    public final void onDestroy() {
        // Both the worker and the handler queue are released before super.onDestroy, so no queued
        // handler message runs after the activity is destroyed.
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home is routed through the back dispatcher and consumed.
            getBackDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds a 1-pixel separator before every row except the first in a container, so n rows give
     * n-1 separators. The row is inflated against the container for its layout params but attached
     * only by addView. The method returns the value TextView so callers can update it later.
     */
    public final TextView addRow(LinearLayout container, int labelResId, String value) {
        if (container.getChildCount() > 0) {
            View separator = new View(this);
            LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
            );
            separator.setLayoutParams(separatorParams);
            separator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
            container.addView(separator);
        }

        View row = LayoutInflater.from(this).inflate(
                R.layout.offline_tools_row,
                container,
                false
        );

        TextView labelView = row.findViewById(R.id.item_title);
        TextView valueView = row.findViewById(R.id.item_value);
        labelView.setText(labelResId);
        valueView.setText(value);
        container.addView(row);
        return valueView;
    }

    public final void showResult(ValuePair result, Exception exception) {
        // The flag is reset before the isFinishing check, so it is cleared even when the views are
        // not updated.
        running = false;
        if (isFinishing()) {
            return;
        }

        scanButton.setEnabled(true);
        scanButton.setText(R.string.scan_button);

        // A non-null result wins over any exception, and both of its values are formatted into the
        // two rows.
        if (result != null) {
            firstValueView.setText(AppUtils.formatText(result.first));
            secondValueView.setText(AppUtils.formatText(result.second));
            return;
        }

        // Without a result, both rows go back to "not executed". A toast appears only when an
        // exception was passed, so a call with two nulls resets the rows silently.
        firstValueView.setText(R.string.scan_not_executed);
        secondValueView.setText(R.string.scan_not_executed);

        if (exception != null) {
            Toast.makeText(this, R.string.scan_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
