/*
 * Handles taps on NewTools buttons, where type selects the action and value carries what that
 * action needs: a TextView for 2, a host text for 3 and an EditText for 4. Each tap first plays
 * the click animation. Type 2 then shows the result saved in ComputeClickListener's preferences,
 * type 3 opens an http page, and type 4 draws a dice number for a player name. Any other type only
 * animates.
 */
package E4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import java.util.Random;

import q2.ComputeClickListener;
import q2.ToolButtonListener;
import utils.ToastHelper;

/**
 * NewTools' value buttons: 2 shows 3036's saved result, 3 opens the Wi-Fi gateway's page,
 * 4 plays a dice round for the named player.
 */
public final class ValueClickListener implements View.OnClickListener {

    public final NewTools activity;
    public final int type;
    public final Object value;

    public ValueClickListener(NewTools activity, int type, Object value) {
        this.activity = activity;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        NewTools.startClickAnimation(v);
        switch (type) {
            case 2:
                String saved = activity.getSharedPreferences(ComputeClickListener.PREFS, Context.MODE_PRIVATE)
                        .getString(ComputeClickListener.KEY_SAVED, "");
                ((TextView) value).setText(saved.isEmpty() ? "لا توجد نتيجة محفوظة" : saved);
                break;
            case 3:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + value)));
                break;
            case 4:
                EditText field = (EditText) value;
                String name = field.getText().toString().trim();
                // An empty field falls back to the player name stored under
                // ToolButtonListener.KEY_PLAYER.
                if (name.isEmpty()) {
                    name = activity.getSharedPreferences(ComputeClickListener.PREFS, Context.MODE_PRIVATE)
                            .getString(ToolButtonListener.KEY_PLAYER, "");
                }
                // With neither a typed nor a stored name, the field shows an error and no roll
                // happens.
                if (name.isEmpty()) {
                    field.setError("اكتب الاسم");
                    return;
                }
                // nextInt(6) gives 0 to 5, so the shown roll is 1 to 6; a new Random is created on
                // each tap.
                ToastHelper.show(activity, name + ": " + (new Random().nextInt(6) + 1));
                break;
            default:
                break;
        }
    }
}
