package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import app.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.SettingActivity;

/**
 * Stores the notifications setting and refreshes the related button and switch.
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public NotificationToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        SettingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SharedPreferences sharedPreferences = this$0.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Here the value is flushed right after it is put, before any binding check, so it
            // stays saved even if the view update fails.
            edit.putBoolean("notifications", b);
            edit.apply();
            SettingsBinding settingsBinding = this$0.activitySettingBinding;
            if (settingsBinding != null) {
                // The notification row's button is whatsappButton, paired with notificationSwitch as
                // in SettingActivity.
                ImageButton imageButton = settingsBinding.whatsappButton;
                Intrinsics.checkNotNullExpressionValue(imageButton, "activitySettingBinding.whatsappImageButton");
                SettingsBinding settingsBinding2 = this$0.activitySettingBinding;
                if (settingsBinding2 != null) {
                    Switch switchR = settingsBinding2.notificationSwitch;
                    Intrinsics.checkNotNullExpressionValue(switchR, "activitySettingBinding.notificationSwitch");
                    this$0.setToggleState(imageButton, switchR, b);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
            throw null;
        }
        // Reached only when preferences was never set; nothing is written in that case.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }
}
