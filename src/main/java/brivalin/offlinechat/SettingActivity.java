package brivalin.offlinechat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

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

    /**
     * Must run only after activitySettingBinding is set, or it throws NullPointerException. Shows
     * the saved theme, "Light" when none is saved.
     */
    public final void updateThemeLabel() {
        SharedPreferences preferences = getSharedPreferences("Setting", Context.MODE_PRIVATE);

        String theme = preferences.getString("Theme", "Light");
        SettingsBinding settingsBinding = this.activitySettingBinding;
        settingsBinding.statusText.setText(String.valueOf(theme));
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
        // The binding has to be assigned before updateThemeLabel, which reads it.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        this.activitySettingBinding = (SettingsBinding) binding;

        Context ctxt = getApplicationContext();
        AppUtils.initActivity(ctxt, this);
        updateThemeLabel();

        // Backup and notification flags live in the "Setting" file and default to true when never
        // saved.
        SharedPreferences sp = getSharedPreferences("Setting", Context.MODE_PRIVATE);
        preferences = sp;

        SharedPreferences shWA = preferences;
        boolean enableWABackup = shWA.getBoolean("com.whatsapp", true);

        SharedPreferences shBusiness = preferences;
        boolean enableBizBackup = shBusiness.getBoolean("com.whatsapp.w4b", true);

        SharedPreferences shNotification = preferences;
        boolean showNotification = shNotification.getBoolean("notifications", true);

        // Media flags come from StoragePreferences, a different file ("OfflineChat"), and also
        // default to true.
        boolean showImages = StoragePreferences.getInstance(this).getFlag(AppUtils.getImageFolderPath());
        boolean showVideos = StoragePreferences.getInstance(this).getFlag(AppUtils.getVideoFolderPath());
        boolean showAudios = StoragePreferences.getInstance(this).getFlag(AppUtils.getAudioFolderPath());

        SettingsBinding settingBinding = this.activitySettingBinding;
        settingBinding.themeLayout.setOnClickListener(new ThemeDialogListener(this));

        SettingsBinding activitySettingBinding = this.activitySettingBinding;
        activitySettingBinding.backButton.setOnClickListener(new CloseClickListener(this));
        ImageButton imageButton = activitySettingBinding.imageButton;
        Switch imageSwitch = activitySettingBinding.imageSwitch;
        // Initial states are applied before any listener is attached, so setChecked here does not
        // trigger the toggle listeners.
        setToggleState(imageButton, imageSwitch, showImages);
        imageButton = activitySettingBinding.videoButton;
        Switch videoSwitch = activitySettingBinding.videoSwitch;
        setToggleState(imageButton, videoSwitch, showVideos);
        imageButton = activitySettingBinding.audioButton;
        Switch audioSwitch = activitySettingBinding.audioSwitch;
        setToggleState(imageButton, audioSwitch, showAudios);
        imageButton = activitySettingBinding.whatsappButton;
        Switch view = activitySettingBinding.notificationSwitch;
        setToggleState(imageButton, view, showNotification);
        imageButton = activitySettingBinding.whatsappBackupButton;
        view = activitySettingBinding.whatsappBackupSwitch;
        setToggleState(imageButton, view, enableWABackup);
        imageButton = activitySettingBinding.businessBackupButton;
        view = activitySettingBinding.businessBackupSwitch;
        setToggleState(imageButton, view, enableBizBackup);

        // Listeners are attached last; moving them above the setToggleState calls would fire them
        // with the stored values on every start.
        imageSwitch = activitySettingBinding.imageSwitch;
        imageSwitch.setOnCheckedChangeListener(new ImageToggleListener(this));

        videoSwitch = activitySettingBinding.videoSwitch;
        videoSwitch.setOnCheckedChangeListener(new VideoToggleListener(this));

        audioSwitch = activitySettingBinding.audioSwitch;
        audioSwitch.setOnCheckedChangeListener(new AudioToggleListener(this));

        view = activitySettingBinding.notificationSwitch;
        view.setOnCheckedChangeListener(new NotificationToggleListener(this));

        view = activitySettingBinding.whatsappBackupSwitch;
        view.setOnCheckedChangeListener(new WhatsappBackupToggleListener(this));

        view = activitySettingBinding.businessBackupSwitch;
        view.setOnCheckedChangeListener(new BusinessBackupToggleListener(this));

        activitySettingBinding.notificationPermissionButton.setOnClickListener(new NotificationAccessListener(this));

        activitySettingBinding.storagePermissionButton.setOnClickListener(new StoragePermissionListener(this));
    }


}
