/*
 * Wraps the item__user_invoice_data_card layout, exposing its card, frame, two linear layouts,
 * radio button and five text views as typed fields. inflate creates the view tree and passes the
 * root to bind. bind searches each of the ten ids in turn, and the first absent one ends the
 * search and raises a NullPointerException naming it. When all are present, it casts the root to
 * RelativeLayout and returns a binding whose fields are never null.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Every field is final and assigned once, so code holding a binding from bind can read the views
 * without null checks.
 */
public final class ItemUserInvoiceDataCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvInvoiceItem;

  @NonNull
  public final FrameLayout flInvoiceCard;

  @NonNull
  public final LinearLayout llEditInvoiceData;

  @NonNull
  public final LinearLayout llInvoiceDataCard;

  @NonNull
  public final RadioButton rbInvoiceCard;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvEditSectionTitle;

  @NonNull
  public final TextView tvFiscalCode;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns already found views unchanged and performs no lookups or validation; bind does the
   * lookups before calling it.
   */
  public ItemUserInvoiceDataCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInvoiceItem, @NonNull FrameLayout flInvoiceCard,
      @NonNull LinearLayout llEditInvoiceData, @NonNull LinearLayout llInvoiceDataCard,
      @NonNull RadioButton rbInvoiceCard, @NonNull TextView tvAddress,
      @NonNull TextView tvCardName, @NonNull TextView tvEditSectionTitle,
      @NonNull TextView tvFiscalCode, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvInvoiceItem = cvInvoiceItem;
    this.flInvoiceCard = flInvoiceCard;
    this.llEditInvoiceData = llEditInvoiceData;
    this.llInvoiceDataCard = llInvoiceDataCard;
    this.rbInvoiceCard = rbInvoiceCard;
    this.tvAddress = tvAddress;
    this.tvCardName = tvCardName;
    this.tvEditSectionTitle = tvEditSectionTitle;
    this.tvFiscalCode = tvFiscalCode;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInvoiceDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-based layout parameters and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInvoiceDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root view rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.item__user_invoice_data_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this addView throw, so callers passing true
      // need a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInvoiceDataCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if cv__invoice_item and fl__invoice_card are found but ll__edit_invoice_data
      // is not, the break leaves id equal to R.id.ll__edit_invoice_data and the last seven lookups
      // are skipped.
      id = R.id.cv__invoice_item;
      CardView cvInvoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceItem == null) {
        break missingId;
      }

      id = R.id.fl__invoice_card;
      FrameLayout flInvoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (flInvoiceCard == null) {
        break missingId;
      }

      id = R.id.ll__edit_invoice_data;
      LinearLayout llEditInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (llEditInvoiceData == null) {
        break missingId;
      }

      id = R.id.ll__invoice_data_card;
      LinearLayout llInvoiceDataCard = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceDataCard == null) {
        break missingId;
      }

      id = R.id.rb__invoice_card;
      RadioButton rbInvoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceCard == null) {
        break missingId;
      }

      id = R.id.tv__address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv__card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv__edit_section_title;
      TextView tvEditSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv__fiscal_code;
      TextView tvFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFiscalCode == null) {
        break missingId;
      }

      id = R.id.tv__user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All ten views were found at this point; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemUserInvoiceDataCardBinding((RelativeLayout) rootView, cvInvoiceItem,
          flInvoiceCard, llEditInvoiceData, llInvoiceDataCard, rbInvoiceCard, tvAddress,
          tvCardName, tvEditSectionTitle, tvFiscalCode, tvUserName);
    }
    // id still holds the failed lookup's value, so getResourceName yields that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
