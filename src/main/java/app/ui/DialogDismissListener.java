package app.ui;

import android.content.DialogInterface;

import brivalin.offlinechat.SettingActivity;

/**
 * Makes the settings screen reread its state once the dialog it is attached to closes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public DialogDismissListener(SettingActivity activity) {
        this.activity = activity;
    }
    public final SettingActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs on any dismissal, whether or not an option was picked.
        activity.updateThemeLabel();
    }
}
