package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the info text, list and swipe refresh views shared by the recycler screen bindings; the
 * views are fixed at construction.
 */
public abstract class RecyclerScreenBaseBinding extends ViewDataBinding {
    public final TextView infoTextView;

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerScreenBaseBinding(Object s, View v, int u, TextView i, RecyclerView r, SwipeRefreshLayout sw) {
        super(s, v, u);
        this.infoTextView = i;
        this.recyclerView = r;
        this.swipeRefreshLayout = sw;

    }
}
