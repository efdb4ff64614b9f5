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
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The system list of enabled listeners is one string, null while none is enabled; a plain
        // substring match on the package name counts as granted.
        String enabledListeners = Objects.toString(Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners"), "");
        Intrinsics.checkNotNullExpressionValue(enabledListeners, "getString(this.contentResolver, \"enabled_notification_listeners\")");
        String packageName = activity.getApplicationContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "applicationContext.packageName");
        // false makes the match case-sensitive.
        if (StringsKt.contains((CharSequence) enabledListeners, (CharSequence) packageName, false)) {
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Intrinsics.checkNotNullParameter("Permission Granted", "message");
            Toast.makeText(activity, "Permission Granted", Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        String enabledListenersNow = Objects.toString(Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners"), "");
        Intrinsics.checkNotNullExpressionValue(enabledListenersNow, "getString(\n            activity.contentResolver,\n            \"enabled_notification_listeners\"\n        )");
        String activityPackageName = activity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(activityPackageName, "activity.packageName");
        // The check is repeated before opening settings so the page is only shown while access is
        // still missing.
        if (!StringsKt.contains((CharSequence) enabledListenersNow, (CharSequence) activityPackageName, false)) {
            Intent intent = new Intent();
            intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // Request code 3 lets onActivityResult tell this return apart from other requests.
            activity.startActivityForResult(intent, 3);
        }
    }

}
