/*
 * Runs one of two jobs chosen by type, and owner and target are cast according to that type, so
 * they must match it. For type 0 it polls WorkManager for the unique "DataSync" work until every
 * WorkInfo entry has a finished state or 30 seconds pass. It then posts the Runnable in target to
 * the activity's UI thread. For type 23 it reads the active network and the operator name and
 * writes a status text into the TextView in target.
 */
package B2;

import android.app.Activity;
import android.util.Log;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Background and UI tasks, by index: 0 is the first launch's load (it waits, at most 30 s, until
 * the "DataSync" work has filled the local store, then runs the callback on the UI thread); 23
 * fills the signal-watch hint of NewTools with the current connection and operator.
 */
public final class DataLoadTask implements Runnable {

    public final Object owner;
    public final int type;
    public final Object target;

    public DataLoadTask(Object owner, int type, Object target) {
        this.owner = owner;
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        if (type == 0) {
            Activity activity = (Activity) owner;
            // The deadline is fixed once; with a 200 ms sleep per pass, roughly 150 polls fit
            // before it.
            long end = System.currentTimeMillis() + 30000;
            try {
                while (System.currentTimeMillis() < end) {
                    List<WorkInfo> infos = WorkManager.getInstance(activity)
                            .getWorkInfosForUniqueWork("DataSync").get();
                    boolean finished = true;
                    // An empty list leaves finished true, so work that was never enqueued ends the
                    // wait at once; a single unfinished entry keeps it waiting.
                    for (WorkInfo info : infos) finished &= info.getState().isFinished();
                    if (finished) break;
                    Thread.sleep(200);
                }
            } catch (Exception e) {
                // A failed get or an interrupted sleep ends the wait early but still falls through
                // to the callback below.
                Log.e("DataLoadTask", "first load: " + e.getMessage());
            }
            // The callback is posted whether the work finished, timed out or failed, so the caller
            // is released in each of these cases.
            activity.runOnUiThread((Runnable) target);
        } else if (type == 23) {
            Context context = (Context) owner;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager and no active network both lead to the not-connected
            // text.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a TelephonyManager the operator is empty, and its line is left out of the
            // text below.
            String operator = tm == null ? "" : tm.getNetworkOperatorName();
            String connection = info == null || !info.isConnected() ? "غير متصل" : info.getTypeName();
            ((TextView) target).setText("الاتصال الحالي: " + connection
                    + (TextUtils.isEmpty(operator) ? "" : "\nالمشغل: " + operator)
                    + "\nقف قرب النافذة وراقب تغيّر الإشارة ثم اضغط تحديث");
        }
    }
}
