/*
 * Abstract typed holder for a list screen's info text, RecyclerView and SwipeRefreshLayout; a
 * subclass passes the three views to the constructor, which only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Argument order is info text, list, refresh layout, and subclasses must match it.
   */
  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
