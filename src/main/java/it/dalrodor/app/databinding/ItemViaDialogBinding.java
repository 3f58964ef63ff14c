/*
 * Wraps the item__via_dialog layout, whose root is a LinearLayout holding a radio button, a
 * relative layout, a text view and a divider. inflate builds the tree, and bind finds the four
 * children by id in order, throwing for the first one that is missing. Otherwise, the root is cast
 * to LinearLayout and stored with them.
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
 * Unlike the bindings rooted in RelativeLayout above, getRoot here returns a LinearLayout,
 * matching this layout's outer element.
 */
public final class ItemViaDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final RelativeLayout rlCompatibleProductItem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View viewDivider;

  public ItemViaDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbItem,
      @NonNull RelativeLayout rlCompatibleProductItem, @NonNull TextView tvItemName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rbItem = rbItem;
    this.rlCompatibleProductItem = rlCompatibleProductItem;
    this.tvItemName = tvItemName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; attaching, when asked, is done below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item__via_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViaDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing rb__item breaks out at once, so id is R.id.rb__item and none of the other three
      // views are searched.
      id = R.id.rb__item;
      RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.rl__compatible_product_item;
      RelativeLayout rlCompatibleProductItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCompatibleProductItem == null) {
        break missingId;
      }

      id = R.id.tv__item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ItemViaDialogBinding((LinearLayout) rootView, rbItem, rlCompatibleProductItem,
          tvItemName, viewDivider);
    }
    // The name comes from whichever id the last attempted lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
