/*
 * Gives typed access to the discovery list layout, whose LinearLayout root holds a RecyclerView
 * and two text views. Callers either call inflate, which builds the view tree from the layout
 * resource and hands its root to bind, or call bind on a tree they already have. bind finds each
 * required child and returns a binding that holds all of them, or throws if one is absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.stibm.R;

public final class FragmentDiscoveryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvOffersAndPromotions;

  @NonNull
  public final TextView tvReadAll;

  public FragmentDiscoveryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvOffersAndPromotions,
      @NonNull TextView tvReadAll) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvOffersAndPromotions = tvOffersAndPromotions;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent without adding it. Attachment happens below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__discovery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the ID of the first child not found, in lookup order.
    missingId: {
      id = R.id.rv__list;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when rootView is not a ViewGroup.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This ID comes from it.dalrodor.app.R while the others come from the imported R, so changing
      // either resource set can break this lookup on its own.
      id = it.dalrodor.app.R.id.tv__offers_and_promotions;
      TextView tvOffersAndPromotions = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersAndPromotions == null) {
        break missingId;
      }

      id = R.id.tv__read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new FragmentDiscoveryListBinding((LinearLayout) rootView, rvList,
          tvOffersAndPromotions, tvReadAll);
    }
    // getResourceName turns the integer into its package:type/name form; if only tv__read_all is
    // absent, the message ends in id/tv__read_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
