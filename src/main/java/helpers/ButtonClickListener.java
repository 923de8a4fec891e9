package helpers;

import android.view.View;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.PhoneSpecsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import D2.ValuePair;

/**
 * Button clicks, by index: 7 closes the full-screen image, 9 reruns a task, 10 runs the phone's
 * storage speed scan.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final Object owner;
    public final int type;

    public ButtonClickListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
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

    /** Writes then reads a 4 MB file in the cache on the worker thread; MB/s of each to showResult. */
    public static void startScan(PhoneSpecsActivity activity) {
        if (activity.running) return;
        activity.running = true;
        activity.scanButton.setEnabled(false);
        activity.scanButton.setText(R.string.scan_running);
        final File file = new File(activity.getCacheDir(), "scan.tmp");
        activity.executor.execute(() -> {
            ValuePair result = null;
            Exception error = null;
            try {
                byte[] block = new byte[64 * 1024];
                int blocks = 64;
                long start = System.nanoTime();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    for (int i = 0; i < blocks; i++) out.write(block);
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
                double megabytes = blocks * block.length / (1024.0 * 1024.0);
                result = new ValuePair(speed(megabytes, written), speed(megabytes, read));
            } catch (Exception e) {
                error = e;
            } finally {
                file.delete();
            }
            final ValuePair shown = result;
            final Exception failure = error;
            activity.mainHandler.post(() -> activity.showResult(shown, failure));
        });
    }

    static String speed(double megabytes, long nanos) {
        return AppUtils.formatDecimal(megabytes / Math.max(nanos / 1e9, 1e-6), 1) + " MB/s";
    }
}
