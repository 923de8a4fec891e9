package databinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Views of HomeBottom's layout that the screen keeps after its manual binding check. */
public final class HomeBottomBinding {
    public BottomNavigationView bottomNavigation;
}
