/*
 * Binds the item__buy_carnet_class layout: a radio button, the relative layout around the class
 * item, the class name text and a divider view, all held as final fields next to the layout's
 * LinearLayout root. inflate creates the tree and delegates to bind. bind looks up the four
 * children in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemBuyCarnetClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbClass;

  @NonNull
  public final RelativeLayout rlClassItem;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final View viewDivider;

  public ItemBuyCarnetClassBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbClass,
      @NonNull RelativeLayout rlClassItem, @NonNull TextView tvClassName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rbClass = rbClass;
    this.rlClassItem = rlClassItem;
    this.tvClassName = tvClassName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyCarnetClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyCarnetClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from the parent; the
    // explicit addView then does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item__buy_carnet_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyCarnetClassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id keeps that view's id for the
    // message below.
    missingId: {
      id = R.id.rb__class;
      RadioButton rbClass = ViewBindings.findChildViewById(rootView, id);
      if (rbClass == null) {
        break missingId;
      }

      id = R.id.rl__class_item;
      RelativeLayout rlClassItem = ViewBindings.findChildViewById(rootView, id);
      if (rlClassItem == null) {
        break missingId;
      }

      id = R.id.tv__class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ItemBuyCarnetClassBinding((LinearLayout) rootView, rbClass, rlClassItem,
          tvClassName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
