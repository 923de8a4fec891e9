/*
 * One click listener serves several screens: the int type picks the action, and owner is cast to
 * whatever class that action needs, so a mismatched pair only fails with a ClassCastException when
 * clicked. The storage scan runs in three steps. First it marks the activity as running and
 * disables its button on the main thread. Then it does the file work on the activity's executor.
 * Last, it posts the outcome back through the activity's mainHandler.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.PhoneSpecsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import D2.ValuePair;

/**
 * Button clicks, by index: 5 closes the privacy dialog for now (it shows again on the next start),
 * 6 opens the advert's image full screen, 7 closes the full-screen image, 8 leaves the web page
 * from its toolbar arrow, 9 reruns a task, 10 runs the phone's storage speed scan.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Cast on each click to what the chosen case expects: Dialog for 5, ActivityAdDetail for 6,
     * Activity for 7 and 8, Runnable for 9, PhoneSpecsActivity for 10.
     */
    public final Object owner;
    public final int type;

    public ButtonClickListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Any type outside 5 to 10 reaches default, and the click has no effect.
        switch (type) {
            case 5:
                ((android.app.Dialog) owner).dismiss();
                break;
            case 6:
                openImage((ActivityAdDetail) owner);
                break;
            case 8:
                ((android.app.Activity) owner).finish();
                break;
            case 7:
                ((android.app.Activity) owner).finish();
                break;
            case 9:
                ((Runnable) owner).run();
                break;
            case 10:
                startScan((PhoneSpecsActivity) owner);
                break;
            default:
                break;
        }
    }

    /** The advert's header image, full screen. */
    static void openImage(ActivityAdDetail detail) {
        // Without a loaded advert or a header image, nothing opens.
        if (detail.content == null || detail.content.content_image == null) return;
        ArrayList<String> images = new ArrayList<>();
        images.add(AppUtils.resolveImageUrl(detail.content.content_image));
        Intent intent = new Intent(detail, ActivityFullScreenImage.class);
        // The viewer gets a one-item list and position 0, so it opens on that single image.
        intent.putExtra("key.EXTRA_IMGS", images);
        intent.putExtra("key.EXTRA_POS", 0);
        detail.startActivity(intent);
    }

    /** Writes then reads a 4 MB file in the cache on the worker thread; MB/s of each to showResult. */
    public static void startScan(PhoneSpecsActivity activity) {
        // Stops a second scan while the flag is set; nothing in this method clears running again.
        if (activity.running) return;
        activity.running = true;
        activity.scanButton.setEnabled(false);
        activity.scanButton.setText(R.string.scan_running);
        final File file = new File(activity.getCacheDir(), "scan.tmp");
        activity.executor.execute(() -> {
            ValuePair result = null;
            Exception error = null;
            try {
                // 64 blocks of 64 KiB make the 4 MiB file, and the same buffer is reused for
                // reading.
                byte[] block = new byte[64 * 1024];
                int blocks = 64;
                long start = System.nanoTime();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    for (int i = 0; i < blocks; i++) out.write(block);
                    // sync pushes the bytes to storage before the clock stops, so the write time
                    // includes the flush and not only the copy into the OS cache.
                    out.getFD().sync();
                }
                long written = System.nanoTime() - start;
                start = System.nanoTime();
                try (FileInputStream in = new FileInputStream(file)) {
                    while (in.read(block) > 0) {
                        // read the whole file
                    }
                }
                long read = System.nanoTime() - start;
                // 64 * 65536 / 1048576 = 4.0 megabytes.
                double megabytes = blocks * block.length / (1024.0 * 1024.0);
                result = new ValuePair(speed(megabytes, written), speed(megabytes, read));
            } catch (Exception e) {
                error = e;
            } finally {
                // The temp file is deleted whether the scan succeeded or threw.
                file.delete();
            }
            final ValuePair shown = result;
            final Exception failure = error;
            // When this line is reached, exactly one of shown and failure is non-null; showResult
            // gets them on the main thread.
            activity.mainHandler.post(() -> activity.showResult(shown, failure));
        });
    }

    static String speed(double megabytes, long nanos) {
        // Time is clamped to at least one microsecond, so a zero reading cannot divide by zero;
        // for example, 4 MB in 500,000,000 ns gives 4 / 0.5 = 8, formatted with argument 1 and
        // given the MB/s suffix.
        return AppUtils.formatDecimal(megabytes / Math.max(nanos / 1e9, 1e-6), 1) + " MB/s";
    }
}
