package o2;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvavo.khadamatal.activities.ActMain.SettingsActivity;

import java.util.HashSet;

/**
 * A topic checkbox of the settings screen (index 0): subscribes to or unsubscribes from the FCM
 * topic of the provider id in the box's tag, and saves the subscribed ids.
 */
public final class TopicCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;
    public final int index;

    public TopicCheckListener(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /** The FCM topic of a provider id. */
    public static String topicOf(String providerId) {
        return "provider_" + providerId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        String id = (String) button.getTag();
        if (checked) {
            FirebaseMessaging.getInstance().subscribeToTopic(topicOf(id));
            activity.subscribedIds.add(id);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicOf(id));
            activity.subscribedIds.remove(id);
        }
        activity.getSharedPreferences("provider_fcm_topics", 0).edit()
                .putStringSet("subscribed_ids", new HashSet<>(activity.subscribedIds)).commit();
    }
}
