package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.SettingActivity;

/**
 * Closes the settings screen when clicked.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public CloseClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // finish ends only this activity; whatever started it is shown again.
        activity.finish();
    }

}
