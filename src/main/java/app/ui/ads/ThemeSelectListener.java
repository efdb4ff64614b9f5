package app.ui.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import d.b.c.j;

import e.c.b.b.a;

import f.j.b.d_2;
import f.j.b.g_2;

/**
 * Saves the tapped theme under "Theme" in the private "Setting" preferences, then applies it and
 * closes the picker dialog.
 */
public final class ThemeSelectListener implements RadioGroup.OnCheckedChangeListener {
  public final Context context;
  public final j activity;
  public final g_2 dialog;

  public ThemeSelectListener(Context context, j activity,
                      g_2 dialog) {
    this.context = context;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    Context context = this.context;
    j activity = this.activity;
    g_2 dialog = this.dialog;
    d_2.e(context, "$context");
    d_2.e(activity, "$activity");
    d_2.e(dialog, "$dialog");
    RadioButton selectTheme = group.findViewById(checkedId);
    // The listener also fires for the button being unchecked, so only the newly checked one is
    // stored.
    if (selectTheme.isChecked()) {
      CharSequence s_themeTitle = selectTheme.getText();
      SharedPreferences.Editor edit = context.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
      edit.putString("Theme", s_themeTitle.toString());
      edit.apply();
      // commit() after apply() writes the same edit again, synchronously on this thread.
      edit.commit();
      a.e(context, activity);
      // The dialog field is read only after the theme is applied; it stays null until the dialog
      // has been created.
      AlertDialog alertDialog = (AlertDialog) dialog.e;
      if (alertDialog != null) {
        alertDialog.dismiss();
      }
    }
  }
}
