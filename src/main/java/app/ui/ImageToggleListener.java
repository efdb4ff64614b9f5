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
 * Saves the image setting and keeps its button and switch matching the new state.
 */
public final class ImageToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public ImageToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The value goes into StoragePreferences before the views are touched, so a missing
        // binding does not undo the stored choice.
        StoragePreferences.getInstance(activity).setFlag(AppUtils.getImageFolderPath(), isChecked);
        final SettingsBinding binding = activity.activitySettingBinding;
        if (binding != null) {
            final ImageButton imageButton = binding.imageButton;
            Intrinsics.checkNotNullExpressionValue(imageButton, "activitySettingBinding.imageButton");
            final SettingsBinding binding2 = activity.activitySettingBinding;
            if (binding2 != null) {
                final Switch imageSwitch = binding2.imageSwitch;
                Intrinsics.checkNotNullExpressionValue(imageSwitch, "activitySettingBinding.imageSwitch");
                // The button and switch are read from the binding separately, and each read is
                // null-checked.
                activity.setToggleState(imageButton, imageSwitch, isChecked);
                return;
            }
            // throwUninitializedPropertyAccessException always throws, so no path falls through
            // without updating the views.
            Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("activitySettingBinding");
        }
    }

}
