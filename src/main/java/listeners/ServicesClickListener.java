package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beltevex.yementelphone.New_style.ActServices;

import helpers.ActUtils;

/**
 * ActServices' second button runs the second code e2 the way runa1 runs the first one: a dialled
 * service (type_act "1") opens the dialer with it, any other sends the service's message to it.
 */
public final class ServicesClickListener implements View.OnClickListener {

    private final ActServices activity;

    public ServicesClickListener(ActServices activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.Actype.equals("1")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + Uri.encode(activity.secondCode)));
            activity.startActivity(intent);
        } else {
            ActUtils.sendMessage(activity, activity.secondCode, activity.message);
        }
    }
}
