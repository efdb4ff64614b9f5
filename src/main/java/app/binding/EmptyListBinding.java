/*
 * Exposes a list screen's info text, RecyclerView and SwipeRefreshLayout as typed fields, and
 * offers a static inflate that builds the layout through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brivalin.offlinechat.R;

public abstract class EmptyListBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  static {
      DEFAULT_FLAGS = (0);
  }
  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself; no parent layout params are applied to the root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_business, null, false);
  }
}
