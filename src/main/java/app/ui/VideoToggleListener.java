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
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The preference is written before the binding is checked, so the new value is stored even
        // if the view update then throws.
        StoragePreferences.getInstance(activity).setFlag(AppUtils.getVideoFolderPath(), isChecked);
        SettingsBinding settingsBinding = activity.activitySettingBinding;
        if (settingsBinding != null) {
            ImageButton videoButton = settingsBinding.videoButton;
            Intrinsics.checkNotNullExpressionValue(videoButton, "activitySettingBinding.videoButton");
            SettingsBinding settingsBinding2 = activity.activitySettingBinding;
            if (settingsBinding2 != null) {
                Switch videoSwitch = settingsBinding2.videoSwitch;
                Intrinsics.checkNotNullExpressionValue(videoSwitch, "activitySettingBinding.videoSwitch");
                // Both views come from the same binding; setToggleState gets the new checked state
                // so the button mirrors the switch.
                activity.setToggleState(videoButton, videoSwitch, isChecked);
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
