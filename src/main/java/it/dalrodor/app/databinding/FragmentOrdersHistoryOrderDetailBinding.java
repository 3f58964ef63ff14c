/*
 * Gives typed access to the order detail screen's twelve required child views: a download button
 * and its container, a PDF icon, a product items container, a loader, five text views, a divider
 * and a shadow view, all held beside the RelativeLayout root. inflate builds the tree and always
 * passes its root to bind. bind resolves each id in a fixed order and returns a binding only when
 * every one is found; otherwise it throws with the resource name of the first missing id. The
 * binding's fields are final, so the references it hands out never change after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentOrdersHistoryOrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnOrderDetailDownloadInvoiceOrReceipt;

  @NonNull
  public final AppCompatImageView ivOrderDetailPdfView;

  @NonNull
  public final LinearLayout llOrderDetailProductItemsContainer;

  @NonNull
  public final RelativeLayout loaderOrderDetail;

  @NonNull
  public final RelativeLayout rlOrderDetailDownloadInvoiceOrReceipt;

  @NonNull
  public final AppCompatTextView tvOrderDetailDateTime;

  @NonNull
  public final AppCompatTextView tvOrderDetailNumber;

  @NonNull
  public final AppCompatTextView tvOrderDetailPrice;

  @NonNull
  public final AppCompatTextView tvOrderDetailTipology;

  @NonNull
  public final AppCompatTextView tvOrderDetailTipologyLabel;

  /**
   * This field and vOrderDetailShadow are typed as plain View, so any kind of view with these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View vDividerTipology;

  @NonNull
  public final View vOrderDetailShadow;

  /**
   * Parameter order matches the field order and the order bind passes the views. Several
   * parameters share a type (five AppCompatTextView, two RelativeLayout, two View), so swapping
   * two of them still compiles but binds the wrong views.
   */
  public FragmentOrdersHistoryOrderDetailBinding(@NonNull RelativeLayout root,
      @NonNull Button btnOrderDetailDownloadInvoiceOrReceipt,
      @NonNull AppCompatImageView ivOrderDetailPdfView,
      @NonNull LinearLayout llOrderDetailProductItemsContainer,
      @NonNull RelativeLayout loaderOrderDetail,
      @NonNull RelativeLayout rlOrderDetailDownloadInvoiceOrReceipt,
      @NonNull AppCompatTextView tvOrderDetailDateTime,
      @NonNull AppCompatTextView tvOrderDetailNumber, @NonNull AppCompatTextView tvOrderDetailPrice,
      @NonNull AppCompatTextView tvOrderDetailTipology,
      @NonNull AppCompatTextView tvOrderDetailTipologyLabel, @NonNull View vDividerTipology,
      @NonNull View vOrderDetailShadow) {
    this.root = root;
    this.btnOrderDetailDownloadInvoiceOrReceipt = btnOrderDetailDownloadInvoiceOrReceipt;
    this.ivOrderDetailPdfView = ivOrderDetailPdfView;
    this.llOrderDetailProductItemsContainer = llOrderDetailProductItemsContainer;
    this.loaderOrderDetail = loaderOrderDetail;
    this.rlOrderDetailDownloadInvoiceOrReceipt = rlOrderDetailDownloadInvoiceOrReceipt;
    this.tvOrderDetailDateTime = tvOrderDetailDateTime;
    this.tvOrderDetailNumber = tvOrderDetailNumber;
    this.tvOrderDetailPrice = tvOrderDetailPrice;
    this.tvOrderDetailTipology = tvOrderDetailTipology;
    this.tvOrderDetailTipologyLabel = tvOrderDetailTipologyLabel;
    this.vDividerTipology = vDividerTipology;
    this.vOrderDetailShadow = vOrderDetailShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrdersHistoryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersHistoryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater uses parent only for layout params; the
    // view is added below when requested, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment__orders_history_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing the exception leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersHistoryOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run from btn__order_detail_download_invoice_or_receipt to
    // v__order_detail_shadow. The first null result breaks out with id still holding that view's
    // id, so views later in the order are not checked and are not named even if they are also
    // missing.
    missingId: {
      id = R.id.btn__order_detail_download_invoice_or_receipt;
      Button btnOrderDetailDownloadInvoiceOrReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetailDownloadInvoiceOrReceipt == null) {
        break missingId;
      }

      id = R.id.iv__order_detail_pdf_view;
      AppCompatImageView ivOrderDetailPdfView = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailPdfView == null) {
        break missingId;
      }

      id = R.id.ll__order_detail_product_items_container;
      LinearLayout llOrderDetailProductItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailProductItemsContainer == null) {
        break missingId;
      }

      id = R.id.loader__order_detail;
      RelativeLayout loaderOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (loaderOrderDetail == null) {
        break missingId;
      }

      id = R.id.rl__order_detail_download_invoice_or_receipt;
      // Like every typed lookup here, a view with this id of the wrong class throws
      // ClassCastException at this assignment instead of reaching the missing-view message.
      RelativeLayout rlOrderDetailDownloadInvoiceOrReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDetailDownloadInvoiceOrReceipt == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_date_time;
      AppCompatTextView tvOrderDetailDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailDateTime == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_number;
      AppCompatTextView tvOrderDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailNumber == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_price;
      AppCompatTextView tvOrderDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_tipology;
      AppCompatTextView tvOrderDetailTipology = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTipology == null) {
        break missingId;
      }

      id = R.id.tv__order_detail_tipology_label;
      AppCompatTextView tvOrderDetailTipologyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTipologyLabel == null) {
        break missingId;
      }

      id = R.id.v__divider_tipology;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // class mismatch.
      View vDividerTipology = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTipology == null) {
        break missingId;
      }

      id = R.id.v__order_detail_shadow;
      View vOrderDetailShadow = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDetailShadow == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentOrdersHistoryOrderDetailBinding((RelativeLayout) rootView,
          btnOrderDetailDownloadInvoiceOrReceipt, ivOrderDetailPdfView,
          llOrderDetailProductItemsContainer, loaderOrderDetail,
          rlOrderDetailDownloadInvoiceOrReceipt, tvOrderDetailDateTime, tvOrderDetailNumber,
          tvOrderDetailPrice, tvOrderDetailTipology, tvOrderDetailTipologyLabel, vDividerTipology,
          vOrderDetailShadow);
    }
    // Turns the id left by the failing lookup into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
