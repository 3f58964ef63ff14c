/*
 * Holds the views of an order-detail section laid out in a RelativeLayout: class label and value
 * texts, a quantity label, a container for quantity items and two divider views. inflate inflates
 * the layout unattached, optionally adds it to a parent, then calls bind. bind resolves the six
 * children by id in field order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException carrying the first missing one's resource name. The root is cast to
 * RelativeLayout only when the binding is constructed.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludeOrdersHistoryOrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the container is referenced; any children added to it at runtime get no fields in this
   * binding.
   */
  @NonNull
  public final LinearLayout llOrderDetailQuantityItemsContainer;

  @NonNull
  public final AppCompatTextView tvOrderDetailClass;

  @NonNull
  public final AppCompatTextView tvOrderDetailClassLabel;

  @NonNull
  public final AppCompatTextView tvOrderDetailQuantityLabel;

  /**
   * Both dividers are typed as plain View, so their lookups accept a view of any class under these
   * ids.
   */
  @NonNull
  public final View vOrderDetailDividerClass;

  @NonNull
  public final View vOrderDetailDividerItems;

  /**
   * Takes the views as given; only bind verifies that they exist.
   */
  public IncludeOrdersHistoryOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llOrderDetailQuantityItemsContainer,
      @NonNull AppCompatTextView tvOrderDetailClass,
      @NonNull AppCompatTextView tvOrderDetailClassLabel,
      @NonNull AppCompatTextView tvOrderDetailQuantityLabel,
      @NonNull View vOrderDetailDividerClass, @NonNull View vOrderDetailDividerItems) {
    this.rootView = rootView;
    this.llOrderDetailQuantityItemsContainer = llOrderDetailQuantityItemsContainer;
    this.tvOrderDetailClass = tvOrderDetailClass;
    this.tvOrderDetailClassLabel = tvOrderDetailClassLabel;
    this.tvOrderDetailQuantityLabel = tvOrderDetailQuantityLabel;
    this.vOrderDetailDividerClass = vOrderDetailDividerClass;
    this.vOrderDetailDividerItems = vOrderDetailDividerItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrdersHistoryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrdersHistoryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the RelativeLayout root is returned. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.include__orders_history_order_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type, so a view with the right id but another class
   * throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static IncludeOrdersHistoryOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll__order_detail_quantity_items_container;
      LinearLayout llOrderDetailQuantityItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailQuantityItemsContainer == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_class;
      AppCompatTextView tvOrderDetailClass = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailClass == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_class_label;
      AppCompatTextView tvOrderDetailClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailClassLabel == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_quantity_label;
      AppCompatTextView tvOrderDetailQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailQuantityLabel == null) {
        break missingId;
      }

      id = R.id.v__order_detail_divider_class;
      View vOrderDetailDividerClass = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDetailDividerClass == null) {
        break missingId;
      }

      id = R.id.v__order_detail_divider_items;
      View vOrderDetailDividerItems = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDetailDividerItems == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded, so a root that is not a
      // RelativeLayout is detected last.
      return new IncludeOrdersHistoryOrderDetailBinding((RelativeLayout) rootView,
          llOrderDetailQuantityItemsContainer, tvOrderDetailClass, tvOrderDetailClassLabel,
          tvOrderDetailQuantityLabel, vOrderDetailDividerClass, vOrderDetailDividerItems);
    }
    // Example: if only v__order_detail_divider_items is absent, the first five lookups pass and id
    // holds that divider's id when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
