/*
 * Holds an info text view, a recycler view and a swipe-refresh layout as final fields of a data
 * binding; a subclass finds these views in its inflated layout and passes them up through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerScreenBaseBinding extends ViewDataBinding {
    public final TextView infoTextView;

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * localFieldCount goes unchanged to ViewDataBinding; this class keeps no other state.
     */
    public RecyclerScreenBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView infoTextView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.infoTextView = infoTextView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;

    }
}
