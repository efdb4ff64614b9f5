package app.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.db.ChatDatabase;
import app.utils.AppUtils;
import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.MainActivityTest;
import brivalin.offlinechat.R;

@RunWith(RobolectricTestRunner.class)
public class MediaScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() {
        // The database observers are static, so entries left by an earlier test would still
        // receive this test's changes.
        ChatDatabase.observers.clear();
        // Static field; a mode left over from an earlier test would break the null checks.
        MainActivity.actionMode = null;
        // The media folders live on external storage, so the permission is granted before any
        // screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static File[] put(String folder, String... names) throws Exception {
        File dir = new File(folder);
        dir.mkdirs();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(dir, names[i]);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // Three bytes each, the size the FileProvider query checks below.
                out.write(new byte[]{1, 2, 3});
            }
        }
        return files;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each advancing the main looper 16 ms and sleeping 5 ms so background
        // loads can finish; it never fails by itself, the assertions after it do.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
        // A final 200 ms lets work posted by the last change settle even after the condition
        // holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    // Opens the media screen through the bottom navigation and shows the given page.
    private View page(int position) throws InterruptedException {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.activityMainBinding.contentBinding.bottomNavView.setSelectedItemId(R.id.media_menu_item);
            // A condition that never holds runs all 200 rounds, a fixed settling time.
            waitFor(() -> false);
        }
        MediaFragment media = (MediaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        media.binding.viewPager.setCurrentItem(position, false);
        waitFor(() -> false);
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which here is the
        // position.
        Fragment fragment = media.getChildFragmentManager().findFragmentByTag("f" + position);
        // On an empty folder this never holds, so the full wait runs.
        waitFor(() -> ((RecyclerView) fragment.requireView().findViewById(R.id.recycler_view)).getChildCount() > 0);
        return fragment.requireView();
    }

    private static RecyclerView grid(View page) {
        return page.findViewById(R.id.recycler_view);
    }

    @Test
    public void emptyFoldersShowTheMessage() throws Exception {
        for (int position = 0; position < 3; position++) {
            View page = page(position);
            TextView info = page.findViewById(R.id.info_text_view);
            assertEquals(View.VISIBLE, info.getVisibility());
            assertEquals("No any media exist!", info.getText().toString());
            assertEquals(0, grid(page).getAdapter().getItemCount());
        }
    }

    @Test
    public void pullToRefreshReloadsAndAPageChangeEndsTheSelectionMode() throws Exception {
        put(AppUtils.getImageFolderPath(), "a.jpg");
        View page = page(0);
        // Added after the page is shown, so it can appear only through the refresh.
        put(AppUtils.getImageFolderPath(), "b.jpg");
        MainActivityTest.pull(page.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> grid(page).getAdapter().getItemCount() == 2);
        assertEquals(2, grid(page).getAdapter().getItemCount());

        grid(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performLongClick();
        assertEquals("1 Selected", MainActivity.actionMode.getTitle().toString());
        // Changing the page ends the action mode, which sets the static field back to null.
        page(1);
        assertNull(MainActivity.actionMode);
    }

    // FileProvider keeps its roots for the whole process while each test has its own storage
    // folder, so the cases that open files stay in this one test.
    @Test
    public void eachGridListsItsFolderOpensSharesAndDeletes() throws Exception {
        String[] folders = {AppUtils.getImageFolderPath(), AppUtils.getVideoFolderPath(), AppUtils.getAudioFolderPath()};
        String[] types = {"image/*", "video/*", "audio/*"};
        File[][] files = {put(folders[0], "a.jpg", "b.jpg"), put(folders[1], "a.mp4", "b.mp4"), put(folders[2], "a.opus", "b.opus")};
        for (int kind = 0; kind < 3; kind++) {
            View page = page(kind);
            RecyclerView grid = grid(page);
            assertEquals(2, grid.getAdapter().getItemCount());
            assertEquals(View.GONE, page.findViewById(R.id.info_text_view).getVisibility());

            // Image and video tiles listen on their picture, audio rows on the whole row.
            View item = grid.findViewHolderForAdapterPosition(0).itemView;
            View tile = kind < 2 ? item.findViewById(R.id.image_view) : item;
            tile.performClick();
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(types[kind], view.getType());
            assertEquals("content", view.getData().getScheme());
            assertEquals("com.example.offlinechat", view.getData().getAuthority());

            tile.performLongClick();
            assertEquals("1 Selected", MainActivity.actionMode.getTitle().toString());
            MainActivity.actionMode.getMenu().performIdentifierAction(R.id.select_all, 0);
            assertEquals("2 Selected", MainActivity.actionMode.getTitle().toString());
            MainActivity.actionMode.getMenu().performIdentifierAction(R.id.un_select_all, 0);
            assertEquals("0 Selected", MainActivity.actionMode.getTitle().toString());
            // With nothing selected, sharing shows a toast and closes the mode instead of starting
            // an activity.
            MainActivity.actionMode.getMenu().performIdentifierAction(R.id.share, 0);
            assertEquals("No any file select", ShadowToast.getTextOfLatestToast());
            assertNull(MainActivity.actionMode);
            waitFor(() -> false);

            tile = kind < 2 ? grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view) : grid.findViewHolderForAdapterPosition(0).itemView;
            tile.performLongClick();
            MainActivity.actionMode.getMenu().performIdentifierAction(R.id.select_all, 0);
            MainActivity.actionMode.getMenu().performIdentifierAction(R.id.share, 0);
            // The share goes through a chooser, and the real share intent is the chooser's
            // EXTRA_INTENT.
            Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
            assertEquals(types[kind], share.getType());
            // Each shared Uri is the FileProvider's, which answers with the selected file's name and size.
            Set<String> names = new HashSet<>(Arrays.asList(files[kind][0].getName(), files[kind][1].getName()));
            for (Uri uri : share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
                try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
                    assertTrue(cursor.moveToFirst());
                    // Removing a name already seen returns false, so each file must appear exactly
                    // once.
                    assertTrue(names.remove(cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))));
                    assertEquals(3, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
                }
            }
            assertTrue(names.isEmpty());
            waitFor(() -> false);

            tile = kind < 2 ? grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_view) : grid.findViewHolderForAdapterPosition(1).itemView;
            tile.performLongClick();
            MainActivity.actionMode.getMenu().performIdentifierAction(R.id.delete, 0);
            waitFor(() -> grid.getAdapter().getItemCount() == 1);
            assertEquals(1, grid.getAdapter().getItemCount());
            // Checks the disk as well, so the delete removes the file and not only the grid row.
            assertEquals(1, new File(folders[kind]).listFiles().length);
        }
        for (File[] kind : files) {
            // Exactly one file of each pair is left; which one depends on the grid order.
            assertTrue(kind[0].exists() != kind[1].exists());
        }

        // From here, only activities that resolve can start, and none handle these types, so
        // opening a file shows the app's toast.
        shadowOf(app).checkActivities(true);
        grid(page(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
        assertEquals("No Application exist to open this type of file", ShadowToast.getTextOfLatestToast());
    }
}
