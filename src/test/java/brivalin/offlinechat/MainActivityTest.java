package brivalin.offlinechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import app.db.ChatDatabase;
import app.model.Message;
import app.model.Profile;
import app.ui.tabs.BusinessFragment;
import app.ui.tabs.MediaFragment;
import app.ui.tabs.MessagesFragment;
import app.ui.tabs.WhatsAppFragment;
import brivalin.offlinechat.activity.ChatActivity;

/**
 * Runs the main screen under Robolectric with a fresh ChatDatabase and with shared static state
 * cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ChatDatabase database;
    private MainActivity activity;

    @Before
    public void setUp() {
        // observers and actionMode are static, so they outlive a test. Clearing them stops an
        // earlier test's listeners or selection from affecting this one.
        ChatDatabase.observers.clear();
        MainActivity.actionMode = null;
        // Granted before any activity starts, so the main screen starts with the storage
        // permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        database = new ChatDatabase(app);
    }

    // Runs the main looper for a while and draws frames, which drive the drawer's animation.
    private void settle() {
        // A one-pixel target is enough: only the draw calls matter, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 40 rounds of 16 ms come to about 640 ms of looper time, each followed by a frame.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private void store(String packageName, String sender, String text) {
        // The profile is added only with the sender's first message in that package. Later
        // messages reuse it.
        if (database.getLastMessage(packageName, sender) == null) {
            database.insertProfile(new Profile(packageName, sender, ""));
        }
        // The time is epoch milliseconds as a string. Type "new" is what the chat tests count as
        // unread.
        database.insertMessage(new Message(packageName, sender, text, "1700000000000", "new", "Received"));
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private MessagesFragment messages() {
        return (MessagesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private RecyclerView whatsAppList() {
        // "f0" and "f1" are the tags ViewPager2's FragmentStateAdapter gives the pages at
        // positions 0 and 1.
        return ((WhatsAppFragment) messages().getChildFragmentManager().findFragmentByTag("f0")).fragmentWhatsAppBinding.recyclerView;
    }

    private RecyclerView businessList() {
        return ((BusinessFragment) messages().getChildFragmentManager().findFragmentByTag("f1")).fragmentBusinessBinding.recyclerView;
    }

    private static View row(RecyclerView list, int position) {
        // Returns null when the row isn't laid out, so callers settle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.chat_name_text_view)).getText().toString();
    }

    private static String lastMessage(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.last_message_text_view)).getText().toString();
    }

    private void drawerItem(int id) {
        // Opened without animation so the item acts at once. settle then runs the closing
        // animation that the assert checks.
        activity.activityMainBinding.drawerLayout.openDrawer(Gravity.START, false);
        activity.activityMainBinding.navigationView.getMenu().performIdentifierAction(id, 0);
        settle();
        assertFalse(activity.activityMainBinding.drawerLayout.isDrawerOpen(Gravity.START));
    }

    private void answer(String action, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.viewer";
        info.activityInfo.name = "Viewer";
        // Makes exactly this action and URI resolvable, so starting it doesn't throw while
        // checkActivities is on.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action, Uri.parse(uri)), info);
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        start();
        // With this on, starting an intent that no activity resolves throws. Only the registered
        // store links can succeed.
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=brivalin.offlinechat";
        answer(Intent.ACTION_VIEW, web);
        answer(Intent.ACTION_VIEW, "https://play.google.com/store/search?q=pub:SampleStudio");

        // With only the web link resolvable, rating opens the web page.
        drawerItem(R.id.rate_menu);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        // Once the market link resolves, rating uses it instead of the web page.
        answer(Intent.ACTION_VIEW, "market://details?id=brivalin.offlinechat");
        drawerItem(R.id.rate_menu);
        assertEquals("market://details?id=brivalin.offlinechat", shadowOf(activity).getNextStartedActivity().getDataString());
        drawerItem(R.id.more_menu);
        assertEquals("https://play.google.com/store/search?q=pub:SampleStudio", shadowOf(activity).getNextStartedActivity().getDataString());

        // Settings and share intents aren't registered, so the resolve check is turned off for
        // them.
        shadowOf(app).checkActivities(false);
        drawerItem(R.id.setting_menu);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawerItem(R.id.share_menu);
        // Share goes through a chooser, which carries the ACTION_SEND intent as its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=brivalin.offlinechat"));

        // Checked before the item, so the later true can only come from Exit.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        drawerItem(R.id.exit_menu);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void bottomNavigationSwapsScreensAndBackReturnsThenEnds() {
        start();
        activity.activityMainBinding.contentBinding.bottomNavView.setSelectedItemId(R.id.media_menu_item);
        settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof MediaFragment);

        // With the drawer open, back only closes it and the Media screen stays.
        activity.activityMainBinding.drawerLayout.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(activity.activityMainBinding.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof MediaFragment);

        // Back from another tab returns to Messages. Back on Messages then kills the process.
        activity.onBackPressed();
        settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof MessagesFragment);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void listsShowEachPackageFollowChangesAndOpenTheConversation() {
        store("com.whatsapp", "Ann", "hello");
        store("com.whatsapp.w4b", "Shop", "order ready");
        start();
        RecyclerView whatsApp = whatsAppList();
        // Only the com.whatsapp message is listed here. The com.whatsapp.w4b one belongs to the
        // business tab.
        assertEquals(1, whatsApp.getAdapter().getItemCount());
        assertEquals("Ann", name(whatsApp, 0));

        store("com.whatsapp", "Cara", "new here");
        // Stored after start with no reload: the list follows through the database observers once
        // the looper runs.
        settle();
        assertEquals(2, whatsApp.getAdapter().getItemCount());
        assertEquals("new here", lastMessage(whatsApp, 1));

        row(whatsApp, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Ann", ((Profile) open.getParcelableExtra("profile")).senderId);

        // false switches pages without smooth scrolling, so the business page is current at once.
        messages().binding.viewPager.setCurrentItem(1, false);
        settle();
        RecyclerView business = businessList();
        assertEquals(1, business.getAdapter().getItemCount());
        assertEquals("Shop", name(business, 0));
    }

    @Test
    public void aMessageChangesOnlyTheRowOfItsOwnPackage() {
        store("com.whatsapp", "Ann", "personal");
        // Ann has a row in both packages. A change must reach only the row whose package matches.
        store("com.whatsapp.w4b", "Ann", "business");
        start();
        store("com.whatsapp.w4b", "Ann", "business again");
        settle();
        assertEquals("personal", lastMessage(whatsAppList(), 0));

        messages().binding.viewPager.setCurrentItem(1, false);
        settle();
        store("com.whatsapp", "Ann", "personal again");
        settle();
        assertEquals("business again", lastMessage(businessList(), 0));
    }

    @Test
    public void selectionModeSelectsAllNoneAndDeletes() throws InterruptedException {
        store("com.whatsapp", "Ann", "a");
        store("com.whatsapp", "Bob", "b");
        store("com.whatsapp", "Cara", "c");
        start();
        RecyclerView list = whatsAppList();

        // A long click starts selection. Each later click toggles one row.
        row(list, 0).performLongClick();
        assertEquals("1 Selected", MainActivity.actionMode.getTitle().toString());
        row(list, 1).performClick();
        assertEquals("2 Selected", MainActivity.actionMode.getTitle().toString());
        MainActivity.actionMode.getMenu().performIdentifierAction(R.id.select_all_menu, 0);
        assertEquals("3 Selected", MainActivity.actionMode.getTitle().toString());
        MainActivity.actionMode.getMenu().performIdentifierAction(R.id.un_select_all_menu, 0);
        // After unselect-all the mode stays open showing zero. It ends only when a row is selected
        // and then deselected.
        assertEquals("0 Selected", MainActivity.actionMode.getTitle().toString());
        settle();
        row(list, 2).performClick();
        row(list, 2).performClick();
        assertNull(MainActivity.actionMode);

        settle();
        row(list, 0).performLongClick();
        row(list, 1).performClick();
        MainActivity.actionMode.getMenu().performIdentifierAction(R.id.delete_menu, 0);
        assertNull(MainActivity.actionMode);
        // The delete finishes off the main thread. This polls up to 50 times, sleeping 10 ms
        // before each settle, until one row is left.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() > 1; i++) {
            Thread.sleep(10);
            settle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Cara", name(list, 0));
        // The deletion must reach the database, not only the list.
        assertEquals(1, database.getConversations("com.whatsapp").size());
    }

    // The listener the fragment gave its pull-to-refresh layout, as a pull calls it.
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Reads the private listener field. getDeclaredField throws NoSuchFieldException if the
        // library has no field of that name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, as a real pull does, so the tests can see the listener turn it
        // off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void pullToRefreshReloadsUnlessSelecting() throws ReflectiveOperationException {
        store("com.whatsapp", "Ann", "a");
        start();
        WhatsAppFragment fragment = (WhatsAppFragment) messages().getChildFragmentManager().findFragmentByTag("f0");
        // Stored past the observers, as by another connection.
        ContentValues values = new ContentValues();
        values.put("package", "com.whatsapp");
        values.put("sender_id", "Bob");
        values.put("profile_pic", "");
        // A raw insert goes around ChatDatabase's own methods, so no observer fires. Bob appears
        // only after a reload.
        database.getWritableDatabase().insert("Profile", null, values);

        // During selection a pull must not reload the list (the count stays 1), but it must still
        // stop the spinner.
        row(whatsAppList(), 0).performLongClick();
        pull(fragment.fragmentWhatsAppBinding.swipeRefreshLayout);
        settle();
        assertEquals(1, whatsAppList().getAdapter().getItemCount());
        assertFalse(fragment.fragmentWhatsAppBinding.swipeRefreshLayout.isRefreshing());

        MainActivity.actionMode.finish();
        pull(fragment.fragmentWhatsAppBinding.swipeRefreshLayout);
        settle();
        assertEquals(2, whatsAppList().getAdapter().getItemCount());
        assertFalse(fragment.fragmentWhatsAppBinding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void theListLoadsAgainWhenItsViewIsRecreated() {
        store("com.whatsapp", "Ann", "a");
        start();
        FragmentManager tabs = messages().getChildFragmentManager();
        WhatsAppFragment fragment = (WhatsAppFragment) tabs.findFragmentByTag("f0");
        // Detach and attach destroy and rebuild the fragment's view, not the fragment. commitNow
        // applies each step at once.
        tabs.beginTransaction().detach(fragment).commitNow();
        tabs.beginTransaction().attach(fragment).commitNow();
        settle();
        assertEquals(1, fragment.fragmentWhatsAppBinding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void changingTabEndsTheSelectionMode() {
        store("com.whatsapp", "Ann", "a");
        start();
        row(whatsAppList(), 0).performLongClick();
        // Selecting another tab ends the selection mode.
        messages().binding.tabLayout.getTabAt(1).select();
        assertNull(MainActivity.actionMode);
    }

    @Test
    public void loadsTheBannerAndClearsTheAppsNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted before start, so only the activity starting can have removed notification 1.
        manager.notify(1, new Notification());
        start();
        assertEquals(View.VISIBLE, activity.activityMainBinding.contentBinding.adView.getVisibility());
        assertNull(shadowOf(manager).getNotification(1));
    }
}
