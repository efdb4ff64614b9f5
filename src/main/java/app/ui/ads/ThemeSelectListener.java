/*
 * Saves the theme picked in a radio-group dialog and applies it. On a check change it stores the
 * checked button's text under "Theme" in the private "Setting" preferences, calls
 * AppUtils.initActivity with the context and activity, and then dismisses the dialog. The dialog
 * sits in a Ref.ObjectRef so it can be assigned after this listener is built and attached.
 */
package app.ui.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ThemeSelectListener implements RadioGroup.OnCheckedChangeListener {
  public final Context context;
  public final AppCompatActivity activity;
  public final Ref.ObjectRef<AlertDialog> dialog;

  public ThemeSelectListener(Context context, AppCompatActivity activity,
                      Ref.ObjectRef<AlertDialog> dialog) {
    this.context = context;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    RadioButton selectTheme = group.findViewById(checkedId);
    // Only a checked button triggers the save, so an event whose found button is unchecked does
    // nothing.
    if (selectTheme.isChecked()) {
      CharSequence themeTitle = selectTheme.getText();
      SharedPreferences.Editor edit = context.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
      // The stored value is the label text itself, so renaming a button changes the value written.
      edit.putString("Theme", themeTitle.toString());
      edit.apply();
      edit.commit();
      AppUtils.initActivity(context, activity);
      // element is null if the dialog was never assigned; the theme is still saved, but nothing is
      // dismissed.
      AlertDialog alertDialog = dialog.element;
      if (alertDialog != null) {
        alertDialog.dismiss();
      }
    }
  }
}
