package brivalin.offlinechat.firstuser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent startFromSplash() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensOnboardingAndLaterStartsOpenTheMainScreen() {
        assertEquals(FirstUserActivity.class.getName(), startFromSplash().getComponent().getClassName());
        app.getSharedPreferences("splash", Context.MODE_PRIVATE).edit().putBoolean("des", true).commit();
        assertEquals(MainActivity.class.getName(), startFromSplash().getComponent().getClassName());
    }

    @Test
    public void nextButtonWalksThePagesAndFinishesOnboarding() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "brivalin.offlinechat/brivalin.offlinechat.services.ServiceForMessage");
        FirstUserActivity activity = Robolectric.setupActivity(FirstUserActivity.class);
        assertNotEquals("Next", activity.binding.nextButton.getText().toString());

        int[] pages = new int[3];
        for (int i = 0; i < 3; i++) {
            activity.binding.nextButton.performClick();
            pages[i] = activity.binding.viewPager.getCurrentItem();
        }
        assertArrayEquals(new int[]{1, 2, 3}, pages);
        assertEquals("Next", activity.binding.nextButton.getText().toString());

        activity.binding.nextButton.performClick();
        assertTrue(app.getSharedPreferences("splash", Context.MODE_PRIVATE).getBoolean("des", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedStoragePermissionIsAskedAgain() {
        FirstUserActivity activity = Robolectric.setupActivity(FirstUserActivity.class);
        activity.binding.nextButton.performClick();
        activity.binding.nextButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Android delivers the refusal as the result of its permission screen.
        Intent refusal = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK, refusal);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(request, again);
        assertEquals(1, again.requestCode);
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void missingNotificationAccessOpensItsSettingsPage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstUserActivity activity = Robolectric.setupActivity(FirstUserActivity.class);
        for (int i = 0; i < 3; i++) {
            activity.binding.nextButton.performClick();
        }
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.intent.getAction());
        assertEquals(3, settings.requestCode);
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
    }
}
