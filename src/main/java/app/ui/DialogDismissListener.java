package app.ui;

import android.content.DialogInterface;

import brivalin.offlinechat.SettingActivity;

/**
 * Makes the settings screen reread its state once the dialog it is attached to closes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public DialogDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
    public final SettingActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingActivity settingActivity = this.activity;
        // Runs on any dismissal, whether or not an option was picked.
        settingActivity.updateThemeLabel();
    }
}
