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
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        SettingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SharedPreferences sharedPreferences = this$0.preferences;
        // Without preferences nothing is stored and the method throws.
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("com.whatsapp", b);
            SettingsBinding settingsBinding = this$0.activitySettingBinding;
            // Both branches use the same button and switch; only the boolean passed to
            // updateToggle differs.
            if (b) {
                if (settingsBinding != null) {
                    ImageButton imageButton = settingsBinding.whatsappBackupButton;
                    Intrinsics.checkNotNullExpressionValue(imageButton, "activitySettingBinding.whatsappBackupImageButton");
                    SettingsBinding settingsBinding2 = this$0.activitySettingBinding;
                    if (settingsBinding2 != null) {
                        Switch switchR = settingsBinding2.whatsappBackupSwitch;
                        Intrinsics.checkNotNullExpressionValue(switchR, "activitySettingBinding.whatsappBackupSwitch");
                        this$0.setToggleState(imageButton, switchR, b);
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
                ImageButton imageButton2 = settingsBinding.whatsappBackupButton;
                Intrinsics.checkNotNullExpressionValue(imageButton2, "activitySettingBinding.whatsappBackupImageButton");
                SettingsBinding settingsBinding3 = this$0.activitySettingBinding;
                if (settingsBinding3 != null) {
                    Switch switchR2 = settingsBinding3.whatsappBackupSwitch;
                    Intrinsics.checkNotNullExpressionValue(switchR2, "activitySettingBinding.whatsappBackupSwitch");
                    this$0.setToggleState(imageButton2, switchR2, b);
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
