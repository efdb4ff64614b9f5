package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import app.ui.ads.ThemeSelectListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import brivalin.offlinechat.R;
import brivalin.offlinechat.SettingActivity;

/**
 * Opens the theme picker dialog, preselects the saved theme and refreshes the settings screen when
 * it closes.
 */
public final class ThemeDialogListener implements View.OnClickListener {

    public final SettingActivity activity;

    public ThemeDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The holder lets the selection listener reach the dialog, which exists only after create
        // below.
        Ref.ObjectRef<AlertDialog> dialogRef = new Ref.ObjectRef<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.theme_dialog, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.theme_radio_group);
        // With no saved value the default is "Light", so the light option is checked.
        String theme = context.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("Theme", "Light");
        if (theme != null) {
            // A switch on a string is matched by hash and then equals; any other saved value
            // leaves no option checked.
            switch (theme.hashCode()) {
                case 2122646:
                    if (theme.equals("Dark")) {
                        radioGroup.check(R.id.dark_radio_button);
                        break;
                    }
                    break;
                case 73417974:
                    if (theme.equals("Light")) {
                        radioGroup.check(R.id.light_radio_button);
                        break;
                    }
                    break;
                case 1608469186:
                    if (theme.equals("System Follow")) {
                        radioGroup.check(R.id.system_follow_radio_button);
                        break;
                    }
                    break;
            }
        }
        builder.setView(dialogView);
        // The listener gets the holder while it is still empty; it is filled in before the dialog
        // is shown.
        radioGroup.setOnCheckedChangeListener(new ThemeSelectListener(context, activity, dialogRef));
        AlertDialog dialog = builder.create();
        dialogRef.element = dialog;
        dialog.show();
        dialogRef.element.setOnDismissListener(new DialogDismissListener(activity));
    }
}
