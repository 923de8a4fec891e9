/*
 * One listener class serves two screens and chooses by the runtime class of owner, then by type.
 * An owner of any other class is ignored. For bundles, runBundleAction reads the visible form
 * fields and stops at the first empty one it checks. It puts the values in order, has the bundle
 * fill its template, and starts a dial or SMS intent according to actionType.
 */
package p2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;

import java.util.ArrayList;

import helpers.AppUtils;
import utils.ToastHelper;

/**
 * Action buttons, by owner and index. ActivityContentDetail: 0 retries the load (snackbar action),
 * 1 opens the content's image full screen. Show_Bundle: 0 fills the bundle's code template from
 * the form and dials it (or sends it as SMS), 1 and 2 dial its first and second number.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object owner;
    public final int type;

    public ActionClickListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof ActivityContentDetail) {
            ActivityContentDetail detail = (ActivityContentDetail) owner;
            if (type == 0) {
                // Restarting the activity is what makes the retry reload the content.
                detail.recreate();
            } else if (detail.contentdata != null && detail.contentdata.content_image != null) {
                ArrayList<String> images = new ArrayList<>();
                images.add(AppUtils.resolveImageUrl(detail.contentdata.content_image));
                // The full-screen screen is addressed by its class name and receives a one-image
                // list opened at position 0.
                Intent intent = new Intent().setClassName(detail,
                        "com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage");
                intent.putExtra("key.EXTRA_IMGS", images);
                intent.putExtra("key.EXTRA_POS", 0);
                detail.startActivity(intent);
            }
        } else if (owner instanceof Show_Bundle) {
            Show_Bundle bundle = (Show_Bundle) owner;
            if (type == 0) {
                runBundleAction(bundle);
            } else {
                // Type 1 asks for the first number and type 2 for the second.
                AppUtils.callPhone(bundle, AppUtils.getContactNumber(bundle.content, type == 1));
            }
        }
    }

    /** The text of a shown field; null when the field is hidden, "" when it is empty. */
    static String valueOf(EditText field) {
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden.
        return field.getVisibility() == View.VISIBLE ? field.getText().toString().trim() : null;
    }

    /**
     * Returns true after showing an error on the field and a toast. The number message is used for
     * phoneInput and the amount message for any other field. Hidden fields (null) pass.
     */
    static boolean refuseEmpty(Show_Bundle bundle, EditText field, String value) {
        if (value != null && value.isEmpty()) {
            String message = bundle.getString(field == bundle.phoneInput ? R.string.err_msg_empty_num : R.string.err_msg_empty_amount);
            field.setError(message);
            ToastHelper.show(bundle, message);
            return true;
        }
        return false;
    }

    public static void runBundleAction(Show_Bundle bundle) {
        String template = AppUtils.getContactNumber(bundle.content, true);
        // The template is the same first number that button 1 dials. Without one, the click does
        // nothing.
        if (TextUtils.isEmpty(template)) return;
        String phone = valueOf(bundle.phoneInput);
        String amount = valueOf(bundle.amountInput);
        String serial = valueOf(bundle.serialInput);
        // Short-circuiting means an empty phone stops the action before the amount is checked, so
        // only one error shows. The serial is never checked for emptiness.
        if (refuseEmpty(bundle, bundle.phoneInput, phone) || refuseEmpty(bundle, bundle.amountInput, amount)) return;
        java.util.ArrayList<String> values = new java.util.ArrayList<>();
        if (phone != null) values.add(phone);
        // In layout 5 the amount goes first, otherwise after the phone. Example: phone "777",
        // amount "500", serial "12" give ["500","777","12"] in layout 5 and ["777","500","12"] in
        // other layouts.
        if (amount != null) values.add(bundle.layoutType == 5 ? 0 : values.size(), amount);
        if (serial != null) values.add(serial);
        String code = bundle.formatTemplate(values.toArray(new String[0]), template);
        Intent intent;
        if (bundle.actionType == 1) {
            // Uri.encode escapes characters such as * and #, so the code reaches the dialer
            // intact. ACTION_DIAL only fills in the dialer and does not place the call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(code)));
        } else {
            String to = AppUtils.getContactNumber(bundle.content, false);
            // The recipient is the second number, then e1, then the empty string.
            if (TextUtils.isEmpty(to)) to = bundle.content.e1 == null ? "" : bundle.content.e1;
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(to)));
            // The filled code travels as the message text in the sms_body extra.
            intent.putExtra("sms_body", code);
        }
        bundle.startActivity(intent);
    }
}
