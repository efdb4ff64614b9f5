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
        SettingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(this$0, "activity");
        // The holder lets the selection listener reach the dialog, which exists only after create
        // below.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.theme_dialog, null);
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.theme_radio_group);
        // With no saved value the default is "Light", so the light option is checked.
        String string = context.getSharedPreferences("Setting", 0).getString("Theme", "Light");
        if (string != null) {
            // A switch on a string is matched by hash and then equals; any other saved value
            // leaves no option checked.
            switch (string.hashCode()) {
                case 2122646:
                    if (string.equals("Dark")) {
                        radioGroup.check(R.id.dark_radio_button);
                        break;
                    }
                    break;
                case 73417974:
                    if (string.equals("Light")) {
                        radioGroup.check(R.id.light_radio_button);
                        break;
                    }
                    break;
                case 1608469186:
                    if (string.equals("System Follow")) {
                        radioGroup.check(R.id.system_follow_radio_button);
                        break;
                    }
                    break;
            }
        }
        builder.setView(inflate);
        // The listener gets the holder while it is still empty; it is filled in before the dialog
        // is shown.
        radioGroup.setOnCheckedChangeListener(new ThemeSelectListener(context, this$0, objectRef));
        AlertDialog create = builder.create();
        objectRef.element = create;
        ((AlertDialog) create).show();
        ((AlertDialog) objectRef.element).setOnDismissListener(new DialogDismissListener(this$0));
    }
}
