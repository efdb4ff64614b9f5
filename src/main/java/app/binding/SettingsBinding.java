/*
 * Typed holder for the settings screen. Its constructor receives thirty-eight mapped views but
 * stores only seventeen as public fields: the back button, status text, theme layout, and the
 * buttons and switches for notifications, backups, image, video, audio and permissions. The rest,
 * such as dividers, titles, info texts and section layouts, are accepted but reachable only
 * through the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final Switch audioSwitch;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton businessBackupButton;

  @NonNull
  public final Switch businessBackupSwitch;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final Switch imageSwitch;

  @NonNull
  public final Button notificationPermissionButton;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button storagePermissionButton;

  /**
   * Holds the view passed as themeRelativeLayout, not themeRelativeLayoutRoot; these are two
   * separate views.
   */
  @NonNull
  public final RelativeLayout themeLayout;

  @NonNull
  public final ImageButton videoButton;

  @NonNull
  public final Switch videoSwitch;

  @NonNull
  public final ImageButton whatsappBackupButton;

  @NonNull
  public final Switch whatsappBackupSwitch;

  @NonNull
  public final ImageButton whatsappButton;

  /**
   * Parameter order is fixed, and the subclass's cast list must follow it exactly. Many parameters
   * share a type, such as the RelativeLayout sections, Switches and ImageButtons, so a swapped
   * pair would compile and bind the wrong view to a field. The underscore-prefixed first parameter
   * and the three plain View parameters are not stored.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView _themeImageView, AppBarLayout appBar, ImageButton audioButton, Switch audioSwitch,
      ImageButton backButton, RelativeLayout backup_1Layout, RelativeLayout backup_2Layout,
      RelativeLayout backup_3Layout, RelativeLayout backup_4Layout, RelativeLayout backup_5Layout,
      TextView backupInfo, RelativeLayout backupRelativeLayout, ImageButton businessBackupButton,
      Switch businessBackupSwitch, ImageButton imageButton, Switch imageSwitch, TextView info,
      ImageButton notificationCheckImageButton, Button notificationPermissionButton,
      RelativeLayout notificationPermissionCheckRelativeLayout, Switch notificationSwitch,
      TextView statusText, Button storagePermissionButton, ImageButton storagePermissionImageButton,
      TextView textView1, RelativeLayout themeRelativeLayout,
      RelativeLayout themeRelativeLayoutRoot, TextView title, TextView troublrshootAppInfo,
      ImageButton videoButton, Switch videoSwitch, View view_, View view2, View view3,
      ImageButton whatsappBackupButton, Switch whatsappBackupSwitch, ImageButton whatsappButton,
      RelativeLayout whatsappNotificationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.audioSwitch = audioSwitch;
    this.backButton = backButton;
    this.businessBackupButton = businessBackupButton;
    this.businessBackupSwitch = businessBackupSwitch;
    this.imageButton = imageButton;
    this.imageSwitch = imageSwitch;
    this.notificationPermissionButton = notificationPermissionButton;
    this.notificationSwitch = notificationSwitch;
    this.statusText = statusText;
    this.storagePermissionButton = storagePermissionButton;
    this.themeLayout = themeRelativeLayout;
    this.videoButton = videoButton;
    this.videoSwitch = videoSwitch;
    this.whatsappBackupButton = whatsappBackupButton;
    this.whatsappBackupSwitch = whatsappBackupSwitch;
    this.whatsappButton = whatsappButton;
  }
}
