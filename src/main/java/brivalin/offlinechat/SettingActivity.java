/*
 * Settings screen that shows six on/off options and the current theme, and wires each control to a
 * listener. onCreate inflates the bound layout first, since updateThemeLabel and every later step
 * reach views through activitySettingBinding. The backup and notification states come from the
 * "Setting" preferences, and the image, video and audio states come from StoragePreferences keyed
 * by each media folder path. All six default to on. Stored states are applied to the switches
 * before any change listener is attached.
 */
package brivalin.offlinechat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppUtils;

import app.binding.SettingsBinding;

import app.prefs.StoragePreferences;

import app.ui.AudioToggleListener;
import app.ui.BusinessBackupToggleListener;
import app.ui.CloseClickListener;
import app.ui.ImageToggleListener;
import app.ui.NotificationAccessListener;
import app.ui.NotificationToggleListener;
import app.ui.StoragePermissionListener;
import app.ui.ThemeDialogListener;
import app.ui.VideoToggleListener;
import app.ui.WhatsappBackupToggleListener;

public final class SettingActivity extends AppCompatActivity {

    public SettingsBinding activitySettingBinding;
    public SharedPreferences preferences;
    public static final int REQUEST_CODE = 0;

    public final void updateThemeLabel() {
        // Reads the "Theme" entry from the "Setting" preferences and shows "Light" when nothing is
        // stored.
        SharedPreferences preferences = getSharedPreferences("Setting", Context.MODE_PRIVATE);

        String theme = preferences.getString("Theme", "Light");
        activitySettingBinding.statusText.setText(String.valueOf(theme));
    }


    // Full opacity and checked when the option is on, dimmed and unchecked when off
    public final void setToggleState(ImageButton button, Switch switchToggle, boolean state) {
        if (state) {
            button.setAlpha(1.0F);
            switchToggle.setChecked(true);
            return;
        }
        if (!state) {
            button.setAlpha(0.5F);
            switchToggle.setChecked(false);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before updateThemeLabel, which reads statusText from this binding; calling that
        // first would dereference a null binding.
        this.activitySettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        AppUtils.initActivity(getApplicationContext(), this);
        updateThemeLabel();

        // Kept in a field, unlike the local copy in updateThemeLabel, though both open the same
        // "Setting" file.
        preferences = getSharedPreferences("Setting", Context.MODE_PRIVATE);

        // Both backup flags and the notification flag default to true when their key has never
        // been written.
        boolean enableWABackup = preferences.getBoolean("com.whatsapp", true);

        boolean enableBizBackup = preferences.getBoolean("com.whatsapp.w4b", true);

        boolean showNotification = preferences.getBoolean("notifications", true);

        // Each media flag is keyed by its folder path, and getFlag returns true for a key never
        // set, so on a first launch every media switch starts checked.
        boolean showImages = StoragePreferences.getInstance(this).getFlag(AppUtils.getImageFolderPath());
        boolean showVideos = StoragePreferences.getInstance(this).getFlag(AppUtils.getVideoFolderPath());
        boolean showAudios = StoragePreferences.getInstance(this).getFlag(AppUtils.getAudioFolderPath());

        activitySettingBinding.themeLayout.setOnClickListener(new ThemeDialogListener(this));

        activitySettingBinding.backButton.setOnClickListener(new CloseClickListener(this));
        // One ImageButton variable is reused for each row, and each call pairs a row's icon with
        // its switch, so the pairs must stay matched when rows change.
        ImageButton button = activitySettingBinding.imageButton;
        Switch imageSwitch = activitySettingBinding.imageSwitch;
        setToggleState(button, imageSwitch, showImages);
        button = activitySettingBinding.videoButton;
        Switch videoSwitch = activitySettingBinding.videoSwitch;
        setToggleState(button, videoSwitch, showVideos);
        button = activitySettingBinding.audioButton;
        Switch audioSwitch = activitySettingBinding.audioSwitch;
        setToggleState(button, audioSwitch, showAudios);
        button = activitySettingBinding.whatsappButton;
        Switch toggleSwitch = activitySettingBinding.notificationSwitch;
        setToggleState(button, toggleSwitch, showNotification);
        button = activitySettingBinding.whatsappBackupButton;
        toggleSwitch = activitySettingBinding.whatsappBackupSwitch;
        setToggleState(button, toggleSwitch, enableWABackup);
        button = activitySettingBinding.businessBackupButton;
        toggleSwitch = activitySettingBinding.businessBackupSwitch;
        setToggleState(button, toggleSwitch, enableBizBackup);

        // Listeners are attached only after every switch holds its stored state, so the setChecked
        // calls above do not fire them; attaching them first would turn loading the screen into
        // apparent user toggles.
        imageSwitch = activitySettingBinding.imageSwitch;
        imageSwitch.setOnCheckedChangeListener(new ImageToggleListener(this));

        videoSwitch = activitySettingBinding.videoSwitch;
        videoSwitch.setOnCheckedChangeListener(new VideoToggleListener(this));

        audioSwitch = activitySettingBinding.audioSwitch;
        audioSwitch.setOnCheckedChangeListener(new AudioToggleListener(this));

        toggleSwitch = activitySettingBinding.notificationSwitch;
        toggleSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));

        toggleSwitch = activitySettingBinding.whatsappBackupSwitch;
        toggleSwitch.setOnCheckedChangeListener(new WhatsappBackupToggleListener(this));

        toggleSwitch = activitySettingBinding.businessBackupSwitch;
        toggleSwitch.setOnCheckedChangeListener(new BusinessBackupToggleListener(this));

        // The permission buttons hold no stored state here, so they only get click handlers.
        activitySettingBinding.notificationPermissionButton.setOnClickListener(new NotificationAccessListener(this));

        activitySettingBinding.storagePermissionButton.setOnClickListener(new StoragePermissionListener(this));
    }


}
