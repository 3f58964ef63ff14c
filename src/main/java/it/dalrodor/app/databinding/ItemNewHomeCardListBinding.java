/*
 * Binds the item__new_home_card_list layout, a CardView root holding one required RecyclerView.
 * The layout and the child id come from different R classes, as inflate notes. inflate hands the
 * root to bind, which returns a binding once rv__list is found or throws naming that id.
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

public final class ItemNewHomeCardListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Required child. Its absence makes bind throw rather than return a binding.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Takes both views as given. bind is what checks the list was found.
   */
  public ItemNewHomeCardListBinding(@NonNull CardView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent for layout params and without attaching.
   */
  @NonNull
  public static ItemNewHomeCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from it.dalrodor.app.R, while the id lookup below uses it.lanrotor.stibm.R.
    View root = inflater.inflate(it.dalrodor.app.R.layout.item__new_home_card_list, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it. The
    // layout root, not parent, is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, cast only after the rv__list lookup succeeds.
   */
  @NonNull
  public static ItemNewHomeCardListBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ItemNewHomeCardListBinding((CardView) rootView, rvList);
    }
    // Reached only when rv__list was not found. The id is turned into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
