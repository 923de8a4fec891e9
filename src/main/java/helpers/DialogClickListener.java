package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The offline dialog's button (0): closes the dialog and the screen that shows it.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final int type;

    public DialogClickListener(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
