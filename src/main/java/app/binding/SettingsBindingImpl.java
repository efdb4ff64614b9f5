/*
 * Maps the settings layout into a thirty-nine-slot array: slot 0 is the RelativeLayout root and
 * slots 1 to 38 are the views listed by id in sViewsWithIds. Thirty-eight of them then go to
 * SettingsBinding in its parameter order. Slot numbers follow the id list while the arguments
 * follow the parameter list, so the two orders differ throughout and must be edited together when
 * the layout changes. With no variables or observed fields, the dirty flag is the only state and a
 * bind only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brivalin.offlinechat.R;

public class SettingsBindingImpl extends SettingsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 38 with no gaps; the size given to mapBindings must exceed the
        // largest index, so 38 + 1 = 39.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.back_image_button, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.whatsapp_notification_setting, 6);
        sViewsWithIds.put(R.id.whatsapp_image_button, 7);
        sViewsWithIds.put(R.id.notification_switch, 8);
        sViewsWithIds.put(R.id.theme_relative_layout_root, 9);
        sViewsWithIds.put(R.id._theme_image_view, 10);
        sViewsWithIds.put(R.id.theme_relative_layout, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.status_text_view, 13);
        sViewsWithIds.put(R.id.backup_info, 14);
        sViewsWithIds.put(R.id.view_1, 15);
        sViewsWithIds.put(R.id.backup_relative_layout, 16);
        sViewsWithIds.put(R.id.backup1, 17);
        sViewsWithIds.put(R.id.whatsapp_backup_image_button, 18);
        sViewsWithIds.put(R.id.whatsapp_backup_switch, 19);
        sViewsWithIds.put(R.id.backup2, 20);
        sViewsWithIds.put(R.id.business_backup_image_button, 21);
        sViewsWithIds.put(R.id.business_backup_switch, 22);
        sViewsWithIds.put(R.id.backup3, 23);
        sViewsWithIds.put(R.id.image_button, 24);
        sViewsWithIds.put(R.id.image_switch, 25);
        sViewsWithIds.put(R.id.backup4, 26);
        sViewsWithIds.put(R.id.video_button, 27);
        sViewsWithIds.put(R.id.video_switch, 28);
        sViewsWithIds.put(R.id.backup5, 29);
        sViewsWithIds.put(R.id.audio_button, 30);
        sViewsWithIds.put(R.id.audio_switch, 31);
        sViewsWithIds.put(R.id.troublrshoot_app_info, 32);
        sViewsWithIds.put(R.id.view_2, 33);
        sViewsWithIds.put(R.id.notification_permission_check_relative_layout, 34);
        sViewsWithIds.put(R.id.notification_check_image_button, 35);
        sViewsWithIds.put(R.id.notification_permission_button, 36);
        sViewsWithIds.put(R.id.storage_permission_image_button, 37);
        sViewsWithIds.put(R.id.storage_permission_button, 38);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes no included layouts, so each slot is filled either by id lookup or as the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument is slot 10, the theme image view, and the last is slot
        // 6, the notification setting layout. Each cast must match the widget type in the layout,
        // or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.Switch) bindings[31]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.Switch) bindings[22]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.Switch) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.Button) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[38]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.Switch) bindings[28]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[33]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.Switch) bindings[19]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // The root is kept here as mboundView0 because SettingsBinding has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root by the mapping step.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones value the field initializer set after super returned, leaving
        // one nonzero flag so the first bind is pending.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate, so marking the binding clean is all a bind does.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Within this class, only the constructor and invalidateAll set the flag, so this is true
        // only before a bind has run after either of them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
