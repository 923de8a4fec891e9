/*
 * Reacts to Firebase push messages. Each incoming message raises a places-refresh flag in the data
 * preferences and starts a PlacesRefresher on a new thread. If notifications are enabled, it also
 * turns the message into a NotificationPayload. An ImageLoadTask posted to the main thread fetches
 * the content picture and reports through ImageCallback, and both of its branches end in
 * showNotification, with or without a bitmap. showNotification reads its preferences through the
 * settings field, so onMessageReceived sets that field before calling it. New push tokens are
 * stored in the data preferences.
 */
package com.beltevex.yementelphone.guid.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.lorbera.yementelphone.R;
import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.beltevex.yementelphone.activities.DetailContent;
import com.beltevex.yementelphone.activities.MainActivity;
import com.beltevex.yementelphone.guid.data.AppSettings;
import com.beltevex.yementelphone.guid.data.PlacesRefresher;
import com.lorbera.yementelphone.models.ContentEntity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import helpers.AppUtils;

import java.util.Map;

public class FcmMessagingService extends FirebaseMessagingService {
    /**
     * Rebuilt at the start of each Firebase callback; showNotification reads the vibrate and
     * ringtone preferences through the service passed to it.
     */
    public AppSettings settings;
    /**
     * Bound to the main looper, so the image task runs on the UI thread and not on the background
     * thread that delivers Firebase messages.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recent image task; each later message replaces the reference.
     */
    public ImageLoadTask imageTask;

    /**
     * Static and given the service explicitly, so the anonymous ImageCallback can call it once the
     * image load ends. Alert effects run first, then the tap target is chosen, then the
     * notification is built; a null bitmapImage gives a big-text layout instead of a big picture.
     */
    public static void showNotification(FcmMessagingService service, NotificationPayload payload, Bitmap bitmapImage) {
        try {
            if (service.settings.userPrefs.getBoolean(service.settings.context.getString(R.string.pref_key_vibrate), true)) {
                Vibrator v = (Vibrator) service.getSystemService(VIBRATOR_SERVICE);
                v.vibrate(500);
            }

            // The stored ringtone URI falls back to the system notification sound when the user
            // never picked one.
            Ringtone r = RingtoneManager.getRingtone(service, Uri.parse(service.settings.userPrefs.getString(
                    service.settings.context.getString(R.string.pref_key_ringtone),
                    "content://settings/system/notification_sound")));
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Messages whose type is neither "place" nor "news", including ones with no type, open
        // MainActivity.
        Intent intent = new Intent(service, MainActivity.class);
        // Place payloads open the ad detail screen, with the entity and a notification flag stored
        // under a key that differs from the news flag key below.
        if ("place".equals(payload.type)) {
            ContentEntity contentEntity = payload.content;
            Boolean isNotication = Boolean.TRUE;
            int lay = ActivityAdDetail.DEFAULT_POS;
            intent = new Intent(service, ActivityAdDetail.class);
            intent.putExtra("key.EXTRA_CONTCAT", contentEntity);
            intent.putExtra("key.EXTRA_NOTIF_FLAG_CONTCAT", isNotication);
        }
        // News payloads open DetailContent; the entity extra is null when the message carried no
        // place or news JSON.
        if ("news".equals(payload.type)) {
            ContentEntity contentEntity = payload.content;
            Boolean isNotication = Boolean.TRUE;
            intent = new Intent(service, DetailContent.class);
            int lay = DetailContent.placeholderIndex;
            intent.putExtra("key.EXTRA_CONTCAT", contentEntity);
            intent.putExtra("key.EXTRA_NOTIF_FLAG", isNotication);
        }
        // If the target activity is already on the back stack, the activities above it are closed
        // and it is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the current time cut to int, so each notification keeps its own
        // extras and FLAG_UPDATE_CURRENT does not overwrite those of earlier pending intents.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, (int) System.currentTimeMillis(), intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
        String channelId = service.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder b = new NotificationCompat.Builder(service, channelId);
        b.setSmallIcon(R.drawable.ic_launcher);
        b.setContentTitle(payload.title);
        b.setContentText(payload.body);
        b.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        b.setAutoCancel(true);
        b.setContentIntent(pendingIntent);
        b.setPriority(NotificationCompat.PRIORITY_HIGH);

        if (bitmapImage != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmapImage);
            bigPictureStyle.setSummaryText(payload.body);
            b.setStyle(bigPictureStyle);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(payload.body);
            b.setStyle(bigTextStyle);
        }

        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later a notification needs an existing channel, so the channel is
        // created before notify; its display name reuses the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        // The id also comes from the clock, so each new message adds a notification instead of
        // replacing the previous one.
        notificationManager.notify((int) System.currentTimeMillis(), b.build());
    }

    /**
     * Stores each new token under a fixed key in the data preferences, overwriting the previous
     * token.
     */
    @Override
    public final void onNewToken(String s) {
        settings = new AppSettings(this);
        settings.dataPrefs.edit().putString("com.beltevex.yementelphone.guid.data.FCM_PREF_KEY", s).apply();
    }

    /**
     * Receives the outcome of an image load; in onMessageReceived both methods lead to the same
     * notification and differ only in the picture.
     */
    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap);

        void onImageFailed();
    }

    @Override
    public final void onMessageReceived(RemoteMessage s) {
        settings = new AppSettings(this);
        // The flag is saved before the refresher starts, so it stays set even when creating or
        // starting the thread fails, because that exception is swallowed.
        settings.dataPrefs.edit().putBoolean("com.beltevex.yementelphone.guid.data.REFRESH_PLACES", true).apply();

        try {
            PlacesRefresher placesRefresher = new PlacesRefresher(this);
            Thread refreshThread = new Thread(placesRefresher);
            refreshThread.start();
        } catch (Exception ignored) {
        }

        // The notification preference counts as on when the user never changed it.
        if (settings.userPrefs.getBoolean(settings.context.getString(R.string.pref_key_notif), true)) {
            NotificationPayload payload = new NotificationPayload();
            // The data map takes precedence: the notification block is read only when the data map
            // is empty, and that path sets only the title and body.
            if (s.getData().size() > 0) {
                Map<String, String> data = s.getData();
                payload.title = (String) data.getOrDefault("title", null);
                payload.body = (String) data.getOrDefault("content", null);
                payload.type = (String) data.getOrDefault("type", null);
                String place = (String) data.getOrDefault("place", null);
                // When both place and news JSON are present, news overwrites place; for example,
                // data holding type "news", a place object and a news object yields the news
                // entity.
                payload.content = place == null ? null : (ContentEntity) new Gson().fromJson(place, ContentEntity.class);
                String news = (String) data.getOrDefault("news", null);
                if (news != null) {
                    payload.content = (ContentEntity) new Gson().fromJson(news, ContentEntity.class);
                }

            } else if (s.getNotification() != null) {
                payload.title = s.getNotification().getTitle();
                payload.body = s.getNotification().getBody();
            }

            ImageCallback callback = new ImageCallback() {
                @Override
                public final void onImageLoaded(Bitmap bitmap) {
                    showNotification(FcmMessagingService.this, payload, bitmap);
                }

                @Override
                public final void onImageFailed() {
                    showNotification(FcmMessagingService.this, payload, null);
                }
            };

            // An image load is tried only when there is a content entity, whose content_image is
            // first turned into a URL by AppUtils.resolveImageUrl.
            if (payload.content != null || payload.content != null) {
                imageTask = new ImageLoadTask(this, this, AppUtils.resolveImageUrl(payload.content.content_image), new CallbackWrapper(callback));
                mainHandler.post(imageTask);
            } else {
                // Without content the notification is shown at once, text only.
                callback.onImageFailed();
            }
        }

    }
}
