package p2;

import android.content.DialogInterface;

/** "No" of a dialog: closes the dialog. */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
