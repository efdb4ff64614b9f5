package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brivalin.offlinechat.R;

/**
 * Unlike the sibling bindings, this one keeps no separate root field because its root is the swipe
 * refresh layout.
 */
public class InfoRecyclerBinding extends InfoRecyclerBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only two child ids are mapped; the swipe refresh layout gets no id entry because it sits
        // at slot 0 as the root.
        viewIds.put(R.id.info_text_view, 1);
        viewIds.put(R.id.recycler_view, 2);
    }

    public InfoRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the root plus the info text and recycler views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The swipe refresh layout is the root view of this layout.
    private InfoRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] mappings) {
        super(bindingComponent, root, 0, (TextView) mappings[1],
                (RecyclerView) mappings[2],
                (SwipeRefreshLayout) mappings[0]);

        // This clears the tag on the root, because the swipe refresh layout is the root view.
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Sets the single dirty bit so the first pass in requestRebind() is not skipped.
            this.dirtyFlags = 0x1L;
        }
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
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
