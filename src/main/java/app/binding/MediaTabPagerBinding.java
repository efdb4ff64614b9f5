package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brivalin.offlinechat.R;

/**
 * Binding for the media screen: a LinearLayout root that holds a tab layout and a ViewPager2.
 */
public class MediaTabPagerBinding extends TabPagerBaseBinding {
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor narrows it to the one bit this layout uses.
     */
    public long dirtyFlags = -1L;

    /**
     * Static, so one table serves every instance of this binding.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 and 2 must match the casts in the private constructor; slot 0 is the root.
        viewIds.put(R.id.tab_layout, 1);
        viewIds.put(R.id.view_pager2, 2);
    }

    public MediaTabPagerBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private MediaTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] mappings) {
        super(bindingComponent, root, 0, (TabLayout) mappings[1],
                (ViewPager2) mappings[2]);

        this.rootLayout = (LinearLayout) mappings[0];

        // Clears the tag the layout puts on its root, so after mapping the view carries only the
        // binding stored next.
        this.rootLayout.setTag(null);
        // Storing the binding on the root lets it be found again from that view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Marks the single dirty bit so the first binding pass is not skipped.
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    /**
     * Clears the pending flags; this layout has no bound variables to update.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Called to determine if this binding currently has pending updates.
     *
     * @return {@code true} if there are pending updates or {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so both the starting -1 and the 0x1 mark report pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        // Setting the flag under the lock keeps hasPendingBindings() from reading a half-updated
        // state before requestRebind() runs.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returning false tells the caller that no variable of this id was taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * No observed fields, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
