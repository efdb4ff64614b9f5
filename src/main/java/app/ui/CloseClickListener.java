package app.ui;

import android.app.Activity;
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
        Activity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // finish ends only this activity; whatever started it is shown again.
        this$0.finish();
    }

}
