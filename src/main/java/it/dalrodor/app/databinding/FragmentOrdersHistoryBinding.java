/*
 * Gives typed access to the orders history screen: a filter button, a top bar, an arrow icon, a
 * loader, the orders list and a date range label, held alongside the RelativeLayout root. inflate
 * creates the tree and always ends in bind. bind fetches the six views in a fixed order and either
 * returns a fully populated binding or throws on the first id it cannot resolve. Every field is
 * final and assigned once in the constructor, so one binding always refers to the same view
 * instances.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentOrdersHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnOrdersHistorySelectFilters;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatImageView ivOrdersHistoryArrowDown;

  @NonNull
  public final RelativeLayout loaderOrdersHistory;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final AppCompatTextView tvOrdersHistoryDateFromToRange;

  /**
   * Arguments are stored in the order given; the constructor trusts the caller that none is null,
   * which bind ensures by returning only after every lookup succeeds.
   */
  public FragmentOrdersHistoryBinding(@NonNull RelativeLayout root,
      @NonNull Button btnOrdersHistorySelectFilters, @NonNull ConstraintLayout clTopBar,
      @NonNull AppCompatImageView ivOrdersHistoryArrowDown,
      @NonNull RelativeLayout loaderOrdersHistory, @NonNull RecyclerView rvOrders,
      @NonNull AppCompatTextView tvOrdersHistoryDateFromToRange) {
    this.root = root;
    this.btnOrdersHistorySelectFilters = btnOrdersHistorySelectFilters;
    this.clTopBar = clTopBar;
    this.ivOrdersHistoryArrowDown = ivOrdersHistoryArrowDown;
    this.loaderOrdersHistory = loaderOrdersHistory;
    this.rvOrders = rvOrders;
    this.tvOrdersHistoryDateFromToRange = tvOrdersHistoryDateFromToRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater use parent for layout params without
    // adding the view; the manual addView below then requires a non-null parent whenever the flag
    // is true.
    View root = inflater.inflate(R.layout.fragment__orders_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing view still throws after the root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups run in order, from btn__orders_history_select_filters to
    // tv__orders_history_date_from_to_range; each one that fails breaks out with id left at its
    // value, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.btn__orders_history_select_filters;
      Button btnOrdersHistorySelectFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdersHistorySelectFilters == null) {
        break missingId;
      }

      id = R.id.cl__top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv__orders_history_arrow_down;
      // The found view must be an AppCompatImageView or a subclass; otherwise the implicit cast on
      // assignment throws ClassCastException rather than the missing-view error.
      AppCompatImageView ivOrdersHistoryArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivOrdersHistoryArrowDown == null) {
        break missingId;
      }

      id = R.id.loader__orders_history;
      RelativeLayout loaderOrdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (loaderOrdersHistory == null) {
        break missingId;
      }

      id = R.id.rv__orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tv__orders_history_date_from_to_range;
      AppCompatTextView tvOrdersHistoryDateFromToRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersHistoryDateFromToRange == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the root must be a RelativeLayout or this
      // cast throws.
      return new FragmentOrdersHistoryBinding((RelativeLayout) rootView,
          btnOrdersHistorySelectFilters, clTopBar, ivOrdersHistoryArrowDown, loaderOrdersHistory,
          rvOrders, tvOrdersHistoryDateFromToRange);
    }
    // getResourceName gives the package:id/entry form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
