package brivalin.offlinechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.SettingsBinding;
import app.prefs.StoragePreferences;
import app.utils.AppUtils;

/**
 * Each test opens SettingActivity and checks its switches against the "Setting" preferences and
 * StoragePreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the settings screen reads. Tests write here before opening to set the
     * starting state.
     */
    private final SharedPreferences setting = app.getSharedPreferences("Setting", Context.MODE_PRIVATE);

    private SettingsBinding open() {
        return Robolectric.setupActivity(SettingActivity.class).activitySettingBinding;
    }

    @Test
    public void showsTheDefaultsWhenNothingIsSaved() {
        SettingsBinding binding = open();
        // With no saved theme the screen shows "Light", and every switch is on.
        assertEquals("Light", binding.statusText.getText().toString());
        for (Switch toggle : new Switch[]{binding.notificationSwitch, binding.whatsappBackupSwitch, binding.businessBackupSwitch,
                binding.imageSwitch, binding.videoSwitch, binding.audioSwitch}) {
            assertTrue(toggle.isChecked());
        }
        // An alpha of 1 means the button is active. 0.5 means its switch is off.
        assertEquals(1f, binding.whatsappButton.getAlpha(), 0f);
    }

    @Test
    public void showsWhatIsSaved() {
        // commit writes at once, so the values are in place before the activity reads them. The
        // backup switches use package names as keys.
        setting.edit().putString("Theme", "System Follow").putBoolean("com.whatsapp.w4b", false).putBoolean("notifications", false).commit();
        // The media switches live in StoragePreferences, keyed by folder path rather than in
        // "Setting".
        StoragePreferences.getInstance(app).setFlag(AppUtils.getVideoFolderPath(), false);
        SettingsBinding binding = open();
        assertEquals("System Follow", binding.statusText.getText().toString());
        assertFalse(binding.businessBackupSwitch.isChecked());
        assertEquals(0.5f, binding.businessBackupButton.getAlpha(), 0f);
        assertFalse(binding.notificationSwitch.isChecked());
        // The notification switch dims whatsappButton, not a notification button.
        assertEquals(0.5f, binding.whatsappButton.getAlpha(), 0f);
        assertFalse(binding.videoSwitch.isChecked());
        assertTrue(binding.whatsappBackupSwitch.isChecked());
        assertTrue(binding.imageSwitch.isChecked());
    }

    @Test
    public void eachSwitchSavesItsKeyAndDimsItsOwnButton() {
        SettingsBinding binding = open();
        Switch[] switches = {binding.notificationSwitch, binding.whatsappBackupSwitch, binding.businessBackupSwitch,
                binding.imageSwitch, binding.videoSwitch, binding.audioSwitch};
        ImageButton[] buttons = {binding.whatsappButton, binding.whatsappBackupButton, binding.businessBackupButton,
                binding.imageButton, binding.videoButton, binding.audioButton};
        for (int i = 0; i < switches.length; i++) {
            switches[i].performClick();
            for (int j = 0; j < buttons.length; j++) {
                // Switch i pairs with button i. After switch 2, buttons 0 to 2 are at 0.5 and
                // buttons 3 to 5 still at 1, so each click changes only its own button.
                assertEquals("button " + j + " after switch " + i, j <= i ? 0.5f : 1f, buttons[j].getAlpha(), 0f);
            }
        }
        assertFalse(setting.getBoolean("notifications", true));
        assertFalse(setting.getBoolean("com.whatsapp", true));
        assertFalse(setting.getBoolean("com.whatsapp.w4b", true));
        StoragePreferences preferences = StoragePreferences.getInstance(app);
        assertFalse(preferences.getFlag(AppUtils.getImageFolderPath()));
        assertFalse(preferences.getFlag(AppUtils.getVideoFolderPath()));
        assertFalse(preferences.getFlag(AppUtils.getAudioFolderPath()));

        // A second click turns the flag back on and restores full alpha.
        binding.imageSwitch.performClick();
        assertTrue(preferences.getFlag(AppUtils.getImageFolderPath()));
        assertEquals(1f, binding.imageButton.getAlpha(), 0f);
    }

    @Test
    public void choosingAThemeSavesAppliesAndShowsIt() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.activitySettingBinding.themeLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.light_radio_button)).isChecked());

        dialog.findViewById(R.id.system_follow_radio_button).performClick();
        // Runs the posted work, so the save, the dismiss and the night-mode change are all done
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("System Follow", setting.getString("Theme", null));
        assertFalse(dialog.isShowing());
        // The choice is applied as this activity's local night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, activity.getDelegate().getLocalNightMode());
        assertEquals("System Follow", activity.activitySettingBinding.statusText.getText().toString());
    }

    @Test
    public void permissionButtonsAskOnlyWhileThePermissionIsMissingAndBackCloses() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.activitySettingBinding.notificationPermissionButton.performClick();
        // Without listener access, the button opens the notification listener settings for a
        // result.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        activity.activitySettingBinding.storagePermissionButton.performClick();
        // The storage request uses request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivityForResult();

        // A component named "package/service class" in this setting counts as granted listener
        // access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "brivalin.offlinechat/brivalin.offlinechat.services.ServiceForMessage");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh activity, so nothing recorded for the first one affects the null checks.
        SettingActivity granted = Robolectric.setupActivity(SettingActivity.class);
        granted.activitySettingBinding.notificationPermissionButton.performClick();
        granted.activitySettingBinding.storagePermissionButton.performClick();
        assertNull(shadowOf(granted).getNextStartedActivityForResult());
        assertNull(shadowOf(granted).getLastRequestedPermission());
        // With both granted, the buttons only show this toast.
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        granted.activitySettingBinding.backButton.performClick();
        assertTrue(granted.isFinishing());
    }
}
