/*
 * Binds the item__new_home_card_grid layout, a CardView root around one required RecyclerView. Two
 * R classes are in play, as noted in inflate. inflate passes the root to bind, which builds the
 * binding once rv__list is found beneath it, or throws with that id's resource name.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.stibm.R;

public final class ItemNewHomeCardGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Required child. bind fails if rv__list cannot be found beneath the root.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Stores the views unchecked. bind supplies them only after a successful lookup.
   */
  public ItemNewHomeCardGridBinding(@NonNull CardView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static ItemNewHomeCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from it.dalrodor.app.R, while ids below come from the imported
    // it.lanrotor.stibm.R.
    View root = inflater.inflate(it.dalrodor.app.R.layout.item__new_home_card_grid, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it. Attaching
    // here rather than in the inflater keeps the layout root as the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, as it is cast when the binding is built. The lookup runs first,
   * so a missing list is reported before any cast.
   */
  @NonNull
  public static ItemNewHomeCardGridBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ItemNewHomeCardGridBinding((CardView) rootView, rvList);
    }
    // The failing id is resolved through the view's resources to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
