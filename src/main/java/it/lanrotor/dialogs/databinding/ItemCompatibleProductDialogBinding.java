/*
 * Wraps the view tree of item__compatible_product_dialog: a LinearLayout root with a radio button,
 * a relative layout, a text view for the product name and a divider. inflate builds the tree,
 * attaches it only when asked, and passes it to bind. bind checks each required child before
 * calling the constructor, so a binding always has all four. Its layout differs from
 * ItemClassDialogBinding's in one child, tv__product_name, where that one has tv__item_name; the
 * other lookups use the same ids, each searched within its own root.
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

public final class ItemCompatibleProductDialogBinding implements ViewBinding {
  /**
   * Cast from the view bind was given; getRoot returns exactly this instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final RelativeLayout rlCompatibleProductItem;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final View viewDivider;

  public ItemCompatibleProductDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbItem, @NonNull RelativeLayout rlCompatibleProductItem,
      @NonNull TextView tvProductName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rbItem = rbItem;
    this.rlCompatibleProductItem = rlCompatibleProductItem;
    this.tvProductName = tvProductName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompatibleProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompatibleProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToParent false lets the inflater make the root's layout params
    // without adding it. The optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item__compatible_product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompatibleProductDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // A break carries id out of the block set to the missing child and skips the return. If only
    // the divider is absent, the first three lookups succeed, their results are discarded, and id
    // ends at R.id.view__divider.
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

      id = R.id.tv__product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only reached once all four children are found. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ItemCompatibleProductDialogBinding((LinearLayout) rootView, rbItem,
          rlCompatibleProductItem, tvProductName, viewDivider);
    }
    // Only a break leads here; the numeric id is resolved to its full resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
