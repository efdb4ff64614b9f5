package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import app.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.SettingActivity;

/**
 * Stores the business backup choice under its own preferences key and updates the matching button
 * and switch.
 */
public final class BusinessBackupToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public BusinessBackupToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // preferences must be set before any switch fires; otherwise the method throws and nothing
        // is stored.
        final SharedPreferences pref = activity.preferences;
        if (pref != null) {
            // The editor collects the change, but nothing is written until apply and commit at the
            // end.
            final SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("com.whatsapp.w4b", isChecked);
            final SettingsBinding binding = activity.activitySettingBinding;
            final ImageButton businessBackupButton;
            final SettingsBinding binding2;
            // Both branches pick the same button and switch; only the boolean passed on differs,
            // so the views follow the switch either way.
            if (isChecked) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
                    throw null;
                }
                businessBackupButton = binding.businessBackupButton;
                Intrinsics.checkNotNullExpressionValue(businessBackupButton, "activitySettingBinding.businessBackupImageButton");
                binding2 = activity.activitySettingBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
                    throw null;
                }
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
                    throw null;
                }
                businessBackupButton = binding.businessBackupButton;
                Intrinsics.checkNotNullExpressionValue(businessBackupButton, "activitySettingBinding.businessBackupImageButton");
                binding2 = activity.activitySettingBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
                    throw null;
                }
            }
            final Switch businessBackupSwitch = binding2.businessBackupSwitch;
            Intrinsics.checkNotNullExpressionValue(businessBackupSwitch, "activitySettingBinding.businessBackupSwitch");
            // Views are updated before the editor is flushed; if a binding check throws first, the
            // new value is never saved.
            activity.setToggleState(businessBackupButton, businessBackupSwitch, isChecked);
            edit.apply();
            edit.commit();
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

}
