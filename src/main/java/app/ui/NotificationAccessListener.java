package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import brivalin.offlinechat.SettingActivity;

/**
 * Handles the notification access button: confirms when the app is already a notification
 * listener, otherwise opens the system settings page for it.
 */
public final class NotificationAccessListener implements View.OnClickListener {

    public final SettingActivity activity;

    public NotificationAccessListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The system list of enabled listeners is one string, null while none is enabled; a plain
        // substring match on the package name counts as granted.
        String string = Objects.toString(Settings.Secure.getString(this$0.getContentResolver(), "enabled_notification_listeners"), "");
        Intrinsics.checkNotNullExpressionValue(string, "getString(this.contentResolver, \"enabled_notification_listeners\")");
        String packageName = this$0.getApplicationContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "applicationContext.packageName");
        // false makes the match case-sensitive.
        if (StringsKt.contains((CharSequence) string, (CharSequence) packageName, false)) {
            Intrinsics.checkNotNullParameter(this$0, "<this>");
            Intrinsics.checkNotNullParameter("Permission Granted", "message");
            Toast.makeText(this$0, "Permission Granted", 0).show();
            return;
        }
        Intrinsics.checkNotNullParameter(this$0, "activity");
        String string2 = Objects.toString(Settings.Secure.getString(this$0.getContentResolver(), "enabled_notification_listeners"), "");
        Intrinsics.checkNotNullExpressionValue(string2, "getString(\n            activity.contentResolver,\n            \"enabled_notification_listeners\"\n        )");
        String packageName2 = this$0.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName2, "activity.packageName");
        // The check is repeated before opening settings so the page is only shown while access is
        // still missing.
        if (!StringsKt.contains((CharSequence) string2, (CharSequence) packageName2, false)) {
            Intent intent = new Intent();
            intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // Request code 3 lets onActivityResult tell this return apart from other requests.
            this$0.startActivityForResult(intent, 3);
        }
    }

}
