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
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SharedPreferences sharedPreferences = activity.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Here the value is flushed right after it is put, before any binding check, so it
            // stays saved even if the view update fails.
            edit.putBoolean("notifications", isChecked);
            edit.apply();
            SettingsBinding settingsBinding = activity.activitySettingBinding;
            if (settingsBinding != null) {
                // The notification row's button is whatsappButton, paired with notificationSwitch as
                // in SettingActivity.
                ImageButton whatsappButton = settingsBinding.whatsappButton;
                Intrinsics.checkNotNullExpressionValue(whatsappButton, "activitySettingBinding.whatsappImageButton");
                SettingsBinding settingsBinding2 = activity.activitySettingBinding;
                if (settingsBinding2 != null) {
                    Switch notificationSwitch = settingsBinding2.notificationSwitch;
                    Intrinsics.checkNotNullExpressionValue(notificationSwitch, "activitySettingBinding.notificationSwitch");
                    activity.setToggleState(whatsappButton, notificationSwitch, isChecked);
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
