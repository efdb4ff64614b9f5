/*
 * Typed holder for a reply screen: back and delete buttons, profile picture and name, a message
 * RecyclerView, the reply edit text with its image button and container, and an ad banner. A
 * subclass maps the layout and passes the views to the constructor, which stores them as public
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ReplyBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView profileNameView;

  @NonNull
  public final CircularImageView profilePicView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText replayEditText;

  @NonNull
  public final ImageButton replayImageButton;

  @NonNull
  public final RelativeLayout replayRelativeLayout;

  /**
   * Of the twelve views passed, nine become fields; appBar, linearLayout and
   * replayClickRelativeLayout are accepted but not kept, so code needing them must find them from
   * the root. The parameter order is fixed, and the subclass's cast list must follow it exactly.
   */
  public ReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppBarLayout appBar, ImageButton backButton, ImageButton deleteButton,
      LinearLayout linearLayout, TextView profileNameView, CircularImageView profilePicView,
      RecyclerView recyclerView, RelativeLayout replayClickRelativeLayout, EditText replayEditText,
      ImageButton replayImageButton, RelativeLayout replayRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.profileNameView = profileNameView;
    this.profilePicView = profilePicView;
    this.recyclerView = recyclerView;
    this.replayEditText = replayEditText;
    this.replayImageButton = replayImageButton;
    this.replayRelativeLayout = replayRelativeLayout;
  }
}
