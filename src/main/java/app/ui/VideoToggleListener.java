package app.ui;

import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import app.binding.SettingsBinding;
import app.prefs.StoragePreferences;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.SettingActivity;

/**
 * Saves the video setting and keeps its button and switch in step whenever the switch changes.
 */
public final class VideoToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public VideoToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The preference is written before the binding is checked, so the new value is stored even
        // if the view update then throws.
        StoragePreferences.getInstance(this$0).setFlag(AppUtils.getVideoFolderPath(), z);
        SettingsBinding settingsBinding = this$0.activitySettingBinding;
        if (settingsBinding != null) {
            ImageButton imageButton = settingsBinding.videoButton;
            Intrinsics.checkNotNullExpressionValue(imageButton, "activitySettingBinding.videoButton");
            SettingsBinding settingsBinding2 = this$0.activitySettingBinding;
            if (settingsBinding2 != null) {
                Switch switchR = settingsBinding2.videoSwitch;
                Intrinsics.checkNotNullExpressionValue(switchR, "activitySettingBinding.videoSwitch");
                // Both views come from the same binding; updateToggle gets the new checked state
                // so the button mirrors the switch.
                this$0.setToggleState(imageButton, switchR, z);
                return;
            }
            // Either null check ends here with an exception; the method never returns quietly
            // without updating the views.
            Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
        throw null;
    }
}
