/*
 * One instance exists per button, and index picks the action. Reset unsubscribes each id in
 * activity.subscribedIds from its topic, named the same way TopicCheckListener names it. It then
 * empties the provider_fcm_topics preferences and rebuilds the screen. Cache clearing removes the
 * entries of the cache directory but keeps the directory itself. Every index other than 0 and 1
 * opens the policy screen.
 */
package o2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.PrivacyActivity;
import com.pelvavo.khadamatal.activities.ActMain.SettingsActivity;

import java.io.File;

/**
 * The settings screen's buttons: 0 resets the topic subscriptions, 1 clears the cache, 2 opens
 * the privacy policy.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final int index;

    public SettingsClickListener(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                for (String id : activity.subscribedIds) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(TopicCheckListener.topicOf(id));
                }
                // commit() writes synchronously, so the cleared preferences are saved before
                // recreate() runs.
                activity.getSharedPreferences("provider_fcm_topics", 0).edit().clear().commit();
                Toast.makeText(activity, R.string.settings_reset_done, Toast.LENGTH_SHORT).show();
                activity.recreate();
                break;
            case 1:
                // listFiles returns null when the directory cannot be listed, and the loop is then
                // skipped.
                File[] files = activity.getCacheDir().listFiles();
                if (files != null) {
                    for (File file : files) delete(file);
                }
                Toast.makeText(activity, R.string.settings_cache_cleared, Toast.LENGTH_SHORT).show();
                break;
            default:
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
        }
    }

    /**
     * Children are deleted first because File.delete removes a directory only when it is empty.
     * For a plain file, listFiles returns null. A failed delete is ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
