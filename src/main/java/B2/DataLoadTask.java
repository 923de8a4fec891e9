package B2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Background and UI tasks, by index: 23 fills the signal-watch hint of NewTools with the current
 * connection and operator.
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
        if (type == 23) {
            Context context = (Context) owner;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? "" : tm.getNetworkOperatorName();
            String connection = info == null || !info.isConnected() ? "غير متصل" : info.getTypeName();
            ((TextView) target).setText("الاتصال الحالي: " + connection
                    + (TextUtils.isEmpty(operator) ? "" : "\nالمشغل: " + operator)
                    + "\nقف قرب النافذة وراقب تغيّر الإشارة ثم اضغط تحديث");
        }
    }
}
