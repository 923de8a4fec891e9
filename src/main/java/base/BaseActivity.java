package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: an AppCompatActivity with the names its screens use for the action bar
 * and the back dispatcher.
 */
public class BaseActivity extends AppCompatActivity {

    public ActionBar getToolbarHelper() {
        return getSupportActionBar();
    }

    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
