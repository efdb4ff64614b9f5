package app.ui;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.SettingActivity;

/**
 * Handles the storage permission button: confirms when it is already granted, otherwise asks for
 * it.
 */
public final class StoragePermissionListener implements View.OnClickListener {

    public final SettingActivity activity;

    public StoragePermissionListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // When the permission is granted, only a short toast is shown.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            String message = "Permission Granted";
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Intrinsics.checkNotNullParameter(message, "message");
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Checked again before asking so the request is only made while still not granted; 1 is
        // the request code the result callback will see.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }
}
