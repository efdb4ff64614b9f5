package app.ui;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import brivalin.offlinechat.MainActivity;

/**
 * Bottom-navigation callback holder that keeps a reference to the MainActivity it belongs to.
 */
public final class NavigationListener implements BottomNavigationView.b_2 {

    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

}
