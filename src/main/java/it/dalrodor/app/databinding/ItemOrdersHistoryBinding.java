/*
 * Binds an order-history row whose root is a ConstraintLayout, holding two image views, three text
 * views and a divider view. Both inflate overloads produce the tree and defer to bind, which
 * resolves the six children in field order. The binding is built only after every child is found.
 * The first child that cannot be found stops binding with a NullPointerException carrying its
 * resource name.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemOrdersHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOrderArrow;

  @NonNull
  public final AppCompatImageView ivOrderIcon;

  @NonNull
  public final AppCompatTextView tvOrderDateTime;

  @NonNull
  public final AppCompatTextView tvOrderIdentifier;

  @NonNull
  public final AppCompatTextView tvOrderPrice;

  /**
   * Typed as plain View, so any view with the divider id matches without a narrower cast.
   */
  @NonNull
  public final View vOrderDivider;

  public ItemOrdersHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOrderArrow, @NonNull AppCompatImageView ivOrderIcon,
      @NonNull AppCompatTextView tvOrderDateTime, @NonNull AppCompatTextView tvOrderIdentifier,
      @NonNull AppCompatTextView tvOrderPrice, @NonNull View vOrderDivider) {
    this.rootView = rootView;
    this.ivOrderArrow = ivOrderArrow;
    this.ivOrderIcon = ivOrderIcon;
    this.tvOrderDateTime = tvOrderDateTime;
    this.tvOrderIdentifier = tvOrderIdentifier;
    this.tvOrderPrice = tvOrderPrice;
    this.vOrderDivider = vOrderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns a ConstraintLayout, a narrower type than the View the interface declares, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ItemOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this row's root. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.item__orders_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If tv__order_price is absent, the two image views and the
    // first two texts have already been resolved, the divider is never searched, and the message
    // names tv__order_price.
    missingId: {
      id = R.id.iv__order_arrow;
      AppCompatImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv__order_icon;
      AppCompatImageView ivOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIcon == null) {
        break missingId;
      }

      id = R.id.tv__order_date_time;
      AppCompatTextView tvOrderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateTime == null) {
        break missingId;
      }

      id = R.id.tv__order_identifier;
      AppCompatTextView tvOrderIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdentifier == null) {
        break missingId;
      }

      id = R.id.tv__order_price;
      AppCompatTextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.v__order_divider;
      View vOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDivider == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemOrdersHistoryBinding((ConstraintLayout) rootView, ivOrderArrow, ivOrderIcon,
          tvOrderDateTime, tvOrderIdentifier, tvOrderPrice, vOrderDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
