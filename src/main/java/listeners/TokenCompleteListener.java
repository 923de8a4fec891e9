package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the FCM token request (index 27): logs the token or the failure.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {

    public final int index;

    public TokenCompleteListener(int index) {
        this.index = index;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Log.d("FCM", "token: " + task.getResult());
        } else {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
        }
    }
}
