package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import app.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.SettingActivity;

/**
 * Stores the WhatsApp backup choice and updates its button and switch.
 */
public final class WhatsappBackupToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public WhatsappBackupToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SharedPreferences sharedPreferences = activity.preferences;
        // Without preferences nothing is stored and the method throws.
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("com.whatsapp", isChecked);
            SettingsBinding settingsBinding = activity.activitySettingBinding;
            // Both branches use the same button and switch; only the boolean passed to
            // setToggleState differs.
            if (isChecked) {
                if (settingsBinding != null) {
                    ImageButton whatsappBackupButton = settingsBinding.whatsappBackupButton;
                    Intrinsics.checkNotNullExpressionValue(whatsappBackupButton, "activitySettingBinding.whatsappBackupImageButton");
                    SettingsBinding settingsBinding2 = activity.activitySettingBinding;
                    if (settingsBinding2 != null) {
                        Switch whatsappBackupSwitch = settingsBinding2.whatsappBackupSwitch;
                        Intrinsics.checkNotNullExpressionValue(whatsappBackupSwitch, "activitySettingBinding.whatsappBackupSwitch");
                        activity.setToggleState(whatsappBackupButton, whatsappBackupSwitch, isChecked);
                        // The editor is flushed only after the views are updated, so a missing
                        // binding means the new value is never saved.
                        edit.apply();
                        edit.commit();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
                }
            } else if (settingsBinding != null) {
                ImageButton whatsappBackupButton = settingsBinding.whatsappBackupButton;
                Intrinsics.checkNotNullExpressionValue(whatsappBackupButton, "activitySettingBinding.whatsappBackupImageButton");
                SettingsBinding settingsBinding3 = activity.activitySettingBinding;
                if (settingsBinding3 != null) {
                    Switch whatsappBackupSwitch = settingsBinding3.whatsappBackupSwitch;
                    Intrinsics.checkNotNullExpressionValue(whatsappBackupSwitch, "activitySettingBinding.whatsappBackupSwitch");
                    activity.setToggleState(whatsappBackupButton, whatsappBackupSwitch, isChecked);
                    edit.apply();
                    edit.commit();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
            }
        } else {
            // Reached when preferences was never set; the switch may then show a state that was
            // not stored.
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
    }
}
