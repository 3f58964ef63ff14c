/*
 * Binds a shopping cart row layout to typed fields for its tariff type, quantity and price text
 * views under a RelativeLayout root. bind resolves the three text views in order and returns a
 * binding only if all are present. Otherwise it throws, naming the first missing id. inflate sends
 * every newly built tree through the same bind.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemShoppingCartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTariffPrice;

  @NonNull
  public final TextView tvTariffQuantity;

  @NonNull
  public final TextView tvTariffType;

  public ItemShoppingCartBinding(@NonNull RelativeLayout root, @NonNull TextView tvTariffPrice,
      @NonNull TextView tvTariffQuantity, @NonNull TextView tvTariffType) {
    this.root = root;
    this.tvTariffPrice = tvTariffPrice;
    this.tvTariffQuantity = tvTariffQuantity;
    this.tvTariffType = tvTariffType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root cannot take layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. Calling with true
    // and a null parent fails there.
    View root = inflater.inflate(R.layout.item__shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv__tariff_price;
      TextView tvTariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffPrice == null) {
        break missingId;
      }

      id = R.id.tv__tariff_quantity;
      TextView tvTariffQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffQuantity == null) {
        break missingId;
      }

      id = R.id.tv__tariff_type;
      TextView tvTariffType = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffType == null) {
        break missingId;
      }

      return new ItemShoppingCartBinding((RelativeLayout) rootView, tvTariffPrice, tvTariffQuantity,
          tvTariffType);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, it is
    // R.id.tv__tariff_quantity when the price view was found but the quantity view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
