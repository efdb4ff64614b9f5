package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brivalin.offlinechat.R;

/**
 * Binding for a RelativeLayout root holding a swipe refresh layout, a recycler view and an info
 * text view.
 */
public class SwipeRecyclerScreenBinding extends RecyclerScreenBaseBinding {
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each id maps to the slot its view takes in mappings; slot 0 is left for the root.
        viewIds.put(R.id.swipe_refresh_layout, 1);
        viewIds.put(R.id.recycler_view, 2);
        viewIds.put(R.id.info_text_view, 3);
    }

    public SwipeRecyclerScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 4 is the root plus three views; it must change whenever viewIds changes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SwipeRecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] mappings) {
        // The casts rely on the slot numbers in viewIds; a mismatch throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) mappings[3],
                (RecyclerView) mappings[2],
                (SwipeRefreshLayout) mappings[1]);

        this.rootLayout = (RelativeLayout) mappings[0];

        this.rootLayout.setTag(null);
        // The binding is tagged onto the root so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Sets the single dirty bit so the first requestRebind() pass is not skipped.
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
