/*
 * The main screen: it lays out the data-bound drawer screen with toolbar, side drawer and bottom
 * tabs, starts the ads SDK and puts MessagesFragment into frame_layout. Side-drawer picks open
 * settings, a share chooser or Play Store pages, and every pick closes the drawer. Back presses go
 * in stages: close an open drawer, then return to the messages tab, and only from that tab hand
 * off to BackNavigation.onBackAtRoot. The activity must be created before its callbacks run, since
 * they read the binding set in onCreate. A static actionMode is shared with other code and is
 * finished whenever the activity pauses.
 */
package brivalin.offlinechat

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.DrawerBinding
import app.ui.AdViewLoaderListener
import app.ui.NavigationListener
import app.ui.tabs.MessagesFragment
import app.utils.AppUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Implementing the drawer listener lets onCreate register the activity itself with the navigation
 * view.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate; the back and drawer handlers read it, so using them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityMainBinding: DrawerBinding
    lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * The fragment in frame_layout is swapped without a back stack entry, so back never pops it;
     * onBackPressed handles back instead.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame_layout, fragment)
            commit()
        }
    }

    /**
     * Returning true marks the item as handled, even for ids that match no branch.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.setting_menu -> {
                startActivity(Intent(this, SettingActivity::class.java))
            }
            R.id.share_menu -> {
                // If the package name is brivalin.offlinechat, the shared text ends with
                // details?id=brivalin.offlinechat.
                var shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Download Offline Chat App using this link.: http://play.google.com/store/apps/details?id=" + packageName
                )
                shareIntent.type = "text/plain"
                startActivity(Intent.createChooser(shareIntent, "Share To:"))
            }
            R.id.rate_menu -> {
                // The market: scheme needs an app that handles it; without one startActivity
                // throws ActivityNotFoundException and the catch opens the same page over http.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )
                }
            }
            R.id.more_menu -> {
                // Same fallback as rating: the store app's publisher search first, then the web
                // search page.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:SampleStudio")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=pub:SampleStudio")
                        )
                    )
                }
            }
            // Ends the app the way back on the messages tab does, whichever tab is shown.
            R.id.exit_menu -> {
                BackNavigation.onBackAtRoot()
            }
        }
        // Runs after every branch, exit included.
        activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
        return true
    }

    /**
     * super is never called, so the default back action does not run.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val drawer = activityMainBinding.drawerLayout
        if (drawer.isDrawerOpen(Gravity.START)) {
            activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            // Example: from another tab the first back switches to messages, and a second back
            // reaches onBackAtRoot.
            if (activityMainBinding.contentBinding.bottomNavView.selectedItemId == R.id.messages_menu_item) {
                BackNavigation.onBackAtRoot()
            } else {
                // Setting selectedItemId goes through the listener registered in onCreate, as if
                // the tab were tapped.
                activityMainBinding.contentBinding.bottomNavView.selectedItemId = R.id.messages_menu_item
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(this)
        // Must come first: every later step reads views from this binding.
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        AppUtils.initActivity(applicationContext, this)
        setSupportActionBar(activityMainBinding.contentBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_menu_24)
        // Registered below as a drawer listener, so it follows the drawer's open and close events.
        drawerToggle =
            ActionBarDrawerToggle(
                this,
                activityMainBinding.drawerLayout,
                activityMainBinding.contentBinding.toolBar,
                R.string.open,
                R.string.close
            )
        activityMainBinding.drawerLayout.addDrawerListener(drawerToggle)

        activityMainBinding.navigationView.setNavigationItemSelectedListener(this)

        activityMainBinding.contentBinding.bottomNavView.setOnNavigationItemSelectedListener(
            NavigationListener(this)
        )
        MobileAds.initialize(
            this, AdViewLoaderListener(this)
        )
        // Runs on every creation, recreation included, so any restored fragment is replaced by a
        // new MessagesFragment.
        replaceFragment(MessagesFragment())

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item returns true, so none are passed to the default handling.
        if (item.itemId == R.id.setting) {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        return true
    }

    // start menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This menu supplies the setting item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.main_activity_menu, menu)
        return true
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause; the safe call makes this a no-op while no action mode is active.
        MainActivity.actionMode?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Repeated here so it also runs on each return to the screen, not just on creation.
        AppUtils.initActivity(applicationContext, this)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears a notification posted with id 1 if one is showing; otherwise this does nothing.
        notificationManager.cancel(1)
    }


    /**
     * Static state lets other code reach the current action mode without holding this activity;
     * the annotations expose it to Java as a static field and method.
     */
    companion object {
        @JvmField
        var actionMode: ActionMode? = null

        @JvmStatic
        fun finishActionMode() {
            actionMode?.finish()
        }
    }


}
