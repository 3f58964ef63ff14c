/*
 * Binds the item__buy_pass_detail layout, a CardView holding a pass option: a radio button, the
 * relative layout around it, a price text, a single-class title and a pass type text. Callers get
 * an instance from inflate, which creates the tree and calls bind, or from bind on a tree that
 * already exists. bind checks the five children in order and throws a NullPointerException naming
 * the first id it cannot find, so every field of a returned binding is set.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemBuyPassDetailBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RadioButton rbPassItem;

  @NonNull
  public final RelativeLayout rlPassItem;

  @NonNull
  public final TextView tvPassClassPrice;

  @NonNull
  public final TextView tvPassSingleClassTitle;

  @NonNull
  public final TextView tvPassType;

  public ItemBuyPassDetailBinding(@NonNull CardView rootView, @NonNull RadioButton rbPassItem,
      @NonNull RelativeLayout rlPassItem, @NonNull TextView tvPassClassPrice,
      @NonNull TextView tvPassSingleClassTitle, @NonNull TextView tvPassType) {
    this.rootView = rootView;
    this.rbPassItem = rbPassItem;
    this.rlPassItem = rlPassItem;
    this.tvPassClassPrice = tvPassClassPrice;
    this.tvPassSingleClassTitle = tvPassSingleClassTitle;
    this.tvPassType = tvPassType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params; the
    // addView below attaches it, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item__buy_pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPassDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the child that was not
    // found.
    missingId: {
      id = R.id.rb__pass_item;
      RadioButton rbPassItem = ViewBindings.findChildViewById(rootView, id);
      if (rbPassItem == null) {
        break missingId;
      }

      id = R.id.rl__pass_item;
      RelativeLayout rlPassItem = ViewBindings.findChildViewById(rootView, id);
      if (rlPassItem == null) {
        break missingId;
      }

      id = R.id.tv__pass_class_price;
      TextView tvPassClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPassClassPrice == null) {
        break missingId;
      }

      id = R.id.tv__pass_single_class_title;
      TextView tvPassSingleClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassSingleClassTitle == null) {
        break missingId;
      }

      id = R.id.tv__pass_type;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      // The root must itself be a CardView, otherwise the cast throws ClassCastException; getRoot
      // later returns this same object.
      return new ItemBuyPassDetailBinding((CardView) rootView, rbPassItem, rlPassItem,
          tvPassClassPrice, tvPassSingleClassTitle, tvPassType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
