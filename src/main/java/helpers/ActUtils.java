package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorbera.yementelphone.BaseActivity;

/**
 * The telecom service screens' helpers: a company's theme and menu, its content category, the
 * encoded "#" that ends a dialled code, a toast, and an SMS draft.
 */
public final class ActUtils {

    /** "#" ends a USSD code; raw in a tel: URI it would start the fragment, so it is kept as %23. */
    public static final String codeSuffix = Uri.encode("#");

    private ActUtils() {
    }

    /** The theme of company 1 (Sabafon), 2 (Yemen Mobile), 3 (MTN) or 4 (Y), as BaseActivity maps it. */
    public static int themeForCompany(int companyId) {
        return BaseActivity.get_Them_Compny(companyId);
    }

    public static int getThemeId(int companyId) {
        return themeForCompany(companyId);
    }

    /** The options menu of company 1 to 4. */
    public static int menuForCompany(int companyId) {
        return BaseActivity.get_menu_Compny(companyId);
    }

    public static int getMenuId(int companyId) {
        return menuForCompany(companyId);
    }

    /** The company whose services a content category lists: categories 1 to 4 are companies 1 to 4. */
    public static int getCompanyId(String categoryId) {
        try {
            int id = Integer.parseInt(categoryId.trim());
            return id >= 1 && id <= 4 ? id : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void showMessage(Context context, String message) {
        BaseActivity.showMessage(message, context);
    }

    /** Opens the messaging app with text drafted to number; the user sends it. */
    public static void sendMessage(Activity activity, String number, String text) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + number));
        intent.putExtra("sms_body", text);
        activity.startActivity(intent);
    }
}
