/*
 * Binds a ConstraintLayout row holding a description text and a price text. inflate inflates the
 * row unattached, optionally adds it to the given parent, and passes the root to bind. bind
 * requires both texts and checks the description first, so when both are absent the exception
 * names the description's id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludeOrdersHistoryOrderDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOrderDetailItemDescription;

  @NonNull
  public final AppCompatTextView tvOrderDetailItemPrice;

  /**
   * Stores the views unchecked; bind is what guarantees both texts were found.
   */
  public IncludeOrdersHistoryOrderDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOrderDetailItemDescription,
      @NonNull AppCompatTextView tvOrderDetailItemPrice) {
    this.rootView = rootView;
    this.tvOrderDetailItemDescription = tvOrderDetailItemDescription;
    this.tvOrderDetailItemPrice = tvOrderDetailItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrdersHistoryOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrdersHistoryOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root, not the parent, is bound; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include__orders_history_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrdersHistoryOrderDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv__order_detail_item_description;
      AppCompatTextView tvOrderDetailItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailItemDescription == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_item_price;
      AppCompatTextView tvOrderDetailItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailItemPrice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups, so a wrong root type surfaces only
      // when both texts are present.
      return new IncludeOrdersHistoryOrderDetailItemBinding((ConstraintLayout) rootView,
          tvOrderDetailItemDescription, tvOrderDetailItemPrice);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
