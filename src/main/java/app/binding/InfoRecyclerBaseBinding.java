/*
 * Groups a list screen's info text view, recycler view and swipe-refresh layout into final fields
 * set once by the constructor, plus a static inflate that builds the binding from a layout
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brivalin.offlinechat.R;

public abstract class InfoRecyclerBaseBinding extends ViewDataBinding {
    public final TextView infoTextView;

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public InfoRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView infoTextView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.infoTextView = infoTextView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;

    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to its
     * own container; the data binding mapper picks the concrete binding class for this layout.
     */
    public static InfoRecyclerBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_whats_app, null, false);
    }

    public static final int version = 0;
}
