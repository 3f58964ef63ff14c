/*
 * Wraps the views of the item__compatible_product layout in one object. inflate builds the view
 * tree and hands its root to bind, which finds each required child by ID and throws an exception
 * naming the first one it cannot find. Callers then reach the radio button, the two
 * RelativeLayouts and the two TextViews through final fields instead of searching the tree again.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Binding for item__compatible_product: a LinearLayout root with rbItem,
 * rlCompatibleProductDescription, rlCompatibleProductItem, tvProductDescription, tvProductName.
 */
public final class ItemCompatibleProductBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view under which bind searched for every
   * child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final RelativeLayout rlCompatibleProductDescription;

  @NonNull
  public final RelativeLayout rlCompatibleProductItem;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  /**
   * Only stores the views as given; bind is the path that checks they exist before calling this.
   */
  public ItemCompatibleProductBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbItem,
      @NonNull RelativeLayout rlCompatibleProductDescription,
      @NonNull RelativeLayout rlCompatibleProductItem, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.rbItem = rbItem;
    this.rlCompatibleProductDescription = rlCompatibleProductDescription;
    this.rlCompatibleProductItem = rlCompatibleProductItem;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompatibleProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompatibleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the layout root; parent is still passed so the root's layout params are built for
    // it, and the root is added by hand below. A true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item__compatible_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompatibleProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the ID that failed and skips
    // the lookups after it.
    missingId: {
      id = R.id.rb__item;
      RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.rl__compatible_product_description;
      RelativeLayout rlCompatibleProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlCompatibleProductDescription == null) {
        break missingId;
      }

      id = R.id.rl__compatible_product_item;
      RelativeLayout rlCompatibleProductItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCompatibleProductItem == null) {
        break missingId;
      }

      id = R.id.tv__product_description;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv__product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ItemCompatibleProductBinding((LinearLayout) rootView, rbItem,
          rlCompatibleProductDescription, rlCompatibleProductItem, tvProductDescription,
          tvProductName);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
