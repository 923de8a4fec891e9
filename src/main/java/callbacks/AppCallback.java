package callbacks;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * OneSignal's handler for an opened notification (index 2): opens the home screen with the
 * notification's content_id, title and link, the extras the FCM notifications carry.
 */
public final class AppCallback implements OneSignal.NotificationOpenedHandler {

    public final int index;
    public final Context context;

    public AppCallback(int index, Context context) {
        this.index = index;
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        Intent intent = new Intent().setClassName(context, "com.pelvavo.khadamatal.activities.ActMain.HomeBottom");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (data != null) {
            intent.putExtra("content_id", data.optLong("content_id", 0L));
            intent.putExtra("link", data.optString("link", ""));
        }
        intent.putExtra("title", result.notification.payload.title);
        context.startActivity(intent);
    }
}
