package app.ui;

import android.app.Activity;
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
        Activity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A result of 0 is PackageManager.PERMISSION_GRANTED; in that case only a short toast is
        // shown.
        if (ContextCompat.checkSelfPermission(this$0.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            String str = "Permission Granted";
            Intrinsics.checkNotNullParameter(this$0, "<this>");
            Intrinsics.checkNotNullParameter(str, "message");
            Toast.makeText(this$0, str, 0).show();
            return;
        }
        Intrinsics.checkNotNullParameter(this$0, "activity");
        // Checked again before asking so the request is only made while still not granted; 1 is
        // the request code the result callback will see.
        if (ContextCompat.checkSelfPermission(this$0, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this$0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }
}
