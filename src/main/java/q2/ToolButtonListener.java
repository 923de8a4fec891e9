/*
 * Dispatches NewTools' action buttons by the type given at construction, after the shared click
 * animation. Type 2 starts the camera with REQUEST_CARD_PHOTO. The number read from that photo
 * ends up in secondLabel815, which type 3 reads to dial. Type 4 stores the player's name in the
 * preferences file ComputeClickListener uses, and any other type does nothing.
 */
package q2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import utils.ToastHelper;

/**
 * NewTools' buttons: 0 reread the battery, 1 the default router page, 2 photograph a top-up card
 * (read in onActivityResult), 3 dial the card number read, 4 save the player's name.
 */
public final class ToolButtonListener implements View.OnClickListener {

    /**
     * Request code sent with the camera intent; the photo's result comes back to the activity
     * tagged with it.
     */
    public static final int REQUEST_CARD_PHOTO = 1001;
    public static final String KEY_PLAYER = "player_name";

    public final NewTools activity;
    public final int type;

    public ToolButtonListener(NewTools activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        NewTools.startClickAnimation(v);
        switch (type) {
            case 0:
                activity.refreshBatteryInfo();
                break;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(IndexedClickListener.ROUTER_PAGE)));
                break;
            case 2:
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CARD_PHOTO);
                break;
            case 3:
                // A missing label counts as an empty number, so the user is told to photograph the
                // card first.
                String number = activity.secondLabel815 == null ? "" : activity.secondLabel815.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastHelper.show(activity, "صوّر الكرت أولاً");
                } else {
                    // Uri.encode escapes characters such as # or spaces so the whole number
                    // reaches the dialer; ACTION_DIAL only fills in the dialer and does not place
                    // the call.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))));
                }
                break;
            case 4:
                android.widget.EditText name = activity.findViewById(com.lorbera.yementelphone.R.id.playerNameEditText);
                String text = name.getText().toString().trim();
                // The name is trimmed, so a name of only spaces counts as empty; the error shows
                // on the field and nothing is saved.
                if (text.isEmpty()) {
                    name.setError("اكتب الاسم");
                    return;
                }
                activity.getSharedPreferences(ComputeClickListener.PREFS, Context.MODE_PRIVATE).edit()
                        .putString(KEY_PLAYER, text).apply();
                ToastHelper.show(activity, "تم حفظ الاسم: " + text);
                break;
            default:
                break;
        }
    }
}
