/*
 * Turns FCM data messages into notifications that open HomeBottom. Only messages whose data has a
 * content_id are handled. Their unique_id, content_id, title and link go into the launch intent,
 * and the title and message become the notification text. An optional big_image URL is downloaded
 * and shown as a big picture. The notification id comes from content_id, so a later message for
 * the same content replaces the earlier one.
 */
package com.lorbera.yementelphone.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessageService extends FirebaseMessagingService {
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages with an empty data map are ignored here.
		if (remoteMessage.getData().size() > 0) {
			//Getting the data from json Object
			Map<String, String> params = remoteMessage.getData();
			Log.d("onMessageFirebase: ", remoteMessage.getData().toString());

			if (params.get("content_id") != null) {
				String unique_id = params.get("unique_id");
				String title = params.get("title");
				String message = params.get("message");
				String imageUrl = params.get("big_image");
				String link = params.get("link");
				String content_id = params.get("content_id");
				// unique_id and content_id must both be numeric. A null or malformed value throws
				// NumberFormatException, which is caught here, and no notification is shown.
				long id;
				long content_id1;
				try {
					id  = Long.parseLong(unique_id);
					content_id1  = Long.parseLong(content_id);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					return;
				}
				// HomeBottom receives unique_id and content_id as longs and title and link as
				// strings. The message text and image URL are not passed on.
				Intent intent = new Intent(MyFirebaseMessageService.this, HomeBottom.class);
				intent.putExtra("unique_id", id);
				intent.putExtra("content_id", content_id1);
				intent.putExtra("title", title);
				intent.putExtra("link", link);
				// NEW_TASK is required to start an activity from a service. CLEAR_TASK drops
				// whatever activities the task held, so HomeBottom starts fresh.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Android ignores intent extras when matching PendingIntents, so a request code
				// taken from the clock keeps this one from reusing an earlier one with old extras.
				// The long millisecond time is truncated to int.
				PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessageService.this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE);
				NotificationManager notificationManager = (NotificationManager)
						this.getSystemService(Context.NOTIFICATION_SERVICE);
				String channelId = getApplicationContext().getString(R.string.default_notification_channel_id);
				NotificationCompat.Builder notificationCompatBuilder
						= new NotificationCompat.Builder(MyFirebaseMessageService.this , channelId);
				notificationCompatBuilder.setAutoCancel(true);
				notificationCompatBuilder.setDefaults(Notification.DEFAULT_ALL);
				notificationCompatBuilder.setWhen(System.currentTimeMillis());
				notificationCompatBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_colorBg));
				notificationCompatBuilder.setSmallIcon(R.drawable.ic_stat_notification);
				// The large icon is the same drawable as the small one.
				notificationCompatBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_notification));
				notificationCompatBuilder.setContentTitle(title);
				notificationCompatBuilder.setContentText(message);

				NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(); // Adding bigTextStyle
				bigTextStyle.bigText(message);
				notificationCompatBuilder.setStyle(bigTextStyle);

				notificationCompatBuilder.setContentIntent(pendingIntent);
				// Priority only matters below API 26; from API 26 on, the channel's importance
				// decides.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
					notificationCompatBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
				} else {
					notificationCompatBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
				}
				// Sound and vibration set on the builder also apply only below API 26.
				notificationCompatBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				notificationCompatBuilder.setVibrate(new long[]{100, 200, 300, 400});

				// Calling createNotificationChannel with an id that already exists, as it does
				// after AppController.onCreate, does not change its lights or vibration. The
				// settings below take effect only if the channel is new.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel notificationChannel = new NotificationChannel(channelId, getString(R.string.default_notification_channel_id), NotificationManager.IMPORTANCE_HIGH);
					notificationChannel.enableLights(true);
					notificationChannel.setLightColor(ContextCompat.getColor(getApplicationContext(), R.color.color_colorBg));
					notificationChannel.enableVibration(true);
					notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

					notificationChannel.setShowBadge(true);
					notificationManager.createNotificationChannel(notificationChannel);

				}
				//Adding Image
				if (imageUrl!=null&&!imageUrl.isEmpty()) {
					// The download runs on the thread that called onMessageReceived and blocks it
					// until done. Each timeout is 1200 * 1000 ms, which is 1,200,000 ms or 20
					// minutes.
					Bitmap bitmap = null;
					HttpURLConnection connection = null;
					try {
						URL url = new URL(imageUrl);
						connection = (HttpURLConnection) url.openConnection();
						connection.setDoInput(true);
						connection.setConnectTimeout(1200 * 1000);
						connection.setReadTimeout(1200 * 1000);
						connection.connect();
						InputStream inputStream = connection.getInputStream();
						try {
							bitmap = BitmapFactory.decodeStream(inputStream);
						} finally {
							inputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (connection != null) {
							connection.disconnect();
						}
					}

					// If the download failed or the data was not an image, bitmap is null and the
					// big text style stays.
					if (bitmap!=null) {
						NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
						bigPictureStyle.bigPicture(bitmap);
						// This replaces the BigTextStyle set earlier, so the expanded view shows
						// the picture instead of the full message.
						notificationCompatBuilder.setStyle(bigPictureStyle);

					}
				}
				// The id is content_id cut to int. 42 stays 42, but 4294967338 (2^32 + 42) also
				// becomes 42, so the two share one notification slot.
				notificationManager.notify((int) content_id1, notificationCompatBuilder.build());

			}
		}
	}

}
