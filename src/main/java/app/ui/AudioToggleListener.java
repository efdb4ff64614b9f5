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
 * Saves the audio setting and keeps its button and switch matching the new state.
 */
public final class AudioToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public AudioToggleListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The value is stored first; a missing binding afterwards throws but does not roll the
        // preference back.
        StoragePreferences.getInstance(activity).setFlag(AppUtils.getAudioFolderPath(), isChecked);
        final SettingsBinding binding = activity.activitySettingBinding;
        if (binding != null) {
            final ImageButton audioButton = binding.audioButton;
            Intrinsics.checkNotNullExpressionValue(audioButton, "activitySettingBinding.audioButton");
            final SettingsBinding binding2 = activity.activitySettingBinding;
            if (binding2 != null) {
                final Switch audioSwitch = binding2.audioSwitch;
                Intrinsics.checkNotNullExpressionValue(audioSwitch, "activitySettingBinding.audioSwitch");
                // The checked state is passed on unchanged so the button shows the same state as
                // the switch.
                activity.setToggleState(audioButton, audioSwitch, isChecked);
                return;
            }
            // throwUninitializedPropertyAccessException always throws; both unset-binding paths
            // end here.
            Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
        }
    }

}
