/*
 * Binds the item__buy_carnet_route layout: a radio button, the relative layout around the route
 * item, the route name text and a divider view, each held as a final field next to the
 * LinearLayout root. inflate creates the tree and passes it to bind, or bind can be called on a
 * tree that is already inflated. bind resolves the four children in a fixed order and returns a
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class ItemBuyCarnetRouteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbRouteItem;

  @NonNull
  public final RelativeLayout rlRouteItem;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final View viewDivider;

  public ItemBuyCarnetRouteBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbRouteItem, @NonNull RelativeLayout rlRouteItem,
      @NonNull TextView tvRouteName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rbRouteItem = rbRouteItem;
    this.rlRouteItem = rlRouteItem;
    this.tvRouteName = tvRouteName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyCarnetRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyCarnetRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce layout params for the root without attaching it;
    // addView below attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item__buy_carnet_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyCarnetRouteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the block is left,
    // id identifies that view for the error message.
    missingId: {
      id = R.id.rb__route_item;
      RadioButton rbRouteItem = ViewBindings.findChildViewById(rootView, id);
      if (rbRouteItem == null) {
        break missingId;
      }

      id = R.id.rl__route_item;
      RelativeLayout rlRouteItem = ViewBindings.findChildViewById(rootView, id);
      if (rlRouteItem == null) {
        break missingId;
      }

      id = R.id.tv__route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      // view__divider is the same id name the class-item binding uses; each binding looks it up
      // only under its own root.
      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemBuyCarnetRouteBinding((LinearLayout) rootView, rbRouteItem, rlRouteItem,
          tvRouteName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
