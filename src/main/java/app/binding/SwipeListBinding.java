/*
 * Typed holder for a pull-to-refresh list screen's SwipeRefreshLayout, its RecyclerView and an
 * info text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the three views as given; SwipeListBindingImpl supplies them from its mapped slots 3, 2
   * and 1.
   */
  public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
