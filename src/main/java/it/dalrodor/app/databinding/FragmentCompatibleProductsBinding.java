/*
 * Binds the compatible-products layout. inflate builds the view tree, then bind collects five
 * child views plus the root and constructs the binding from them. A missing child stops bind at
 * that id with a NullPointerException naming it. The root itself fills the activityMain field, so
 * that field and rootView refer to the same RelativeLayout.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentCompatibleProductsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button btnConfirmProduct;

  @NonNull
  public final CardView cvBuyButtonsContainer;

  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final LinearLayout llBuyButtons;

  @NonNull
  public final RecyclerView rvList;

  public FragmentCompatibleProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button btnConfirmProduct,
      @NonNull CardView cvBuyButtonsContainer, @NonNull RelativeLayout flLoading,
      @NonNull LinearLayout llBuyButtons, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnConfirmProduct = btnConfirmProduct;
    this.cvBuyButtonsContainer = cvBuyButtonsContainer;
    this.flLoading = flLoading;
    this.llBuyButtons = llBuyButtons;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompatibleProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompatibleProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so the root gets the parent's
    // layout params while bind still receives the layout root. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment__compatible_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompatibleProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore throws
      // ClassCastException before any missing view could be reported.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.btn__confirm_product;
      Button btnConfirmProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmProduct == null) {
        break missingId;
      }

      id = R.id.cv__buy_buttons_container;
      CardView cvBuyButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyButtonsContainer == null) {
        break missingId;
      }

      // This id comes from the it.lanrotor.buyUserCard R class, and rv__list from it.lanrotor.stibm,
      // while the rest use it.dalrodor.app.R.
      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ll__buy_buttons;
      LinearLayout llBuyButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBuyButtons == null) {
        break missingId;
      }

      // Like every lookup here, this one searches below the root only. A matching id on the root
      // view itself would not count as found.
      id = it.lanrotor.stibm.R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Repeats the cast already applied for activityMain, so it cannot fail once that one has
      // passed.
      return new FragmentCompatibleProductsBinding((RelativeLayout) rootView, activityMain,
          btnConfirmProduct, cvBuyButtonsContainer, flLoading, llBuyButtons, rvList);
    }
    // id holds whichever lookup broke out of the block. For example, rv__list is named when only
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
