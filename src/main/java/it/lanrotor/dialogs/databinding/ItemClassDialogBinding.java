/*
 * Binds a layout whose LinearLayout root holds a radio button, a relative layout, a text view for
 * the item name and a divider. Either inflate overload inflates item__class_dialog and passes the
 * result to bind. bind requires all four children, checks them in order and only then constructs
 * the instance. The fields are final and keep the exact views bind found.
 * ItemCompatibleProductDialogBinding looks up the same rb__item, rl__compatible_product_item and
 * view__divider ids, but each search runs within its own root.
 */
package it.lanrotor.dialogs.databinding;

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

import it.lanrotor.dialogs.R;

public final class ItemClassDialogBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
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

  public ItemClassDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbItem,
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
  public static ItemClassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens on the next step
    // when requested, and requesting it with a null parent fails.
    View root = inflater.inflate(R.layout.item__class_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // Order is rb__item, rl__compatible_product_item, tv__item_name, view__divider, and a break
    // leaves id at the first one missing. For example, if the text view is absent, id is
    // R.id.tv__item_name and the radio button and relative layout already found are thrown away.
    missingId: {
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

      // The cast throws ClassCastException if the root is some other view type, even with every
      // child present.
      return new ItemClassDialogBinding((LinearLayout) rootView, rbItem, rlCompatibleProductItem,
          tvItemName, viewDivider);
    }
    // Reached only through a break; the id is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
