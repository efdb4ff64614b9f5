package app.ui;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.tabs.MediaFragment;
import app.ui.tabs.MessagesFragment;
import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.R;

/**
 * Bottom-navigation callback holder that keeps a reference to the MainActivity it belongs to.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    // The messages item shows the chat lists, the media item the kept media.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.messages_menu_item) {
            activity.replaceFragment(new MessagesFragment());
        } else if (item.getItemId() == R.id.media_menu_item) {
            activity.replaceFragment(new MediaFragment());
        }
        return true;
    }
}
