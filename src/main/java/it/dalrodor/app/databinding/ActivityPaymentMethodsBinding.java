/*
 * Holds typed references to the views of the payment-methods screen so screen code can reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * R.layout.activity_payment_methods and hands the root to bind, or by calling bind directly on a
 * view that is already inflated. bind looks up each required child by ID in field order and stops
 * at the first absent one, throwing an exception that names that ID. When every view is found, it
 * passes them all, plus the nested toolbar binding, to the constructor, and the instance keeps no
 * other state.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityPaymentMethodsBinding implements ViewBinding {
  /**
   * Root of the layout: the view passed to bind, cast to RelativeLayout. getRoot returns it so it
   * can be attached to a window or parent container.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvAmex;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final CardView cvPaypal;

  @NonNull
  public final CardView cvSatispay;

  @NonNull
  public final CardView cvScalapay;

  @NonNull
  public final CardView cvScalapayDiscount;

  /**
   * A binding for the included toolbar layout rather than a raw view. bind builds it from the view
   * found under include__new_toolbar, and the toolbar's children are reached through that binding.
   */
  @NonNull
  public final IncludeNewToolbarBinding includeNewToolbar;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivGetspay;

  @NonNull
  public final ImageView ivPaypal;

  @NonNull
  public final ImageView ivSatispay;

  @NonNull
  public final ImageView ivScalapay;

  @NonNull
  public final ImageView ivScalapayInfoButton;

  @NonNull
  public final LinearLayout llBillingAgreementSigned;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llCardList;

  @NonNull
  public final LinearLayout llPaypal;

  @NonNull
  public final LinearLayout llScalapay;

  /**
   * Declared as RelativeLayout while the other ll fields are LinearLayout. The element with ID
   * ll__scalapay_info must be a RelativeLayout or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llScalapayInfo;

  @NonNull
  public final ProgressBar pbPaypalLoader;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbGetspay;

  @NonNull
  public final RadioButton rbPaypal;

  @NonNull
  public final RadioButton rbSatispay;

  @NonNull
  public final RadioButton rbScalapay;

  /**
   * Typed as ScrollView, so the element with ID rv__method_list must be a ScrollView for bind to
   * succeed.
   */
  @NonNull
  public final ScrollView rvMethodList;

  /**
   * The androidx SwitchCompat class, not the platform Switch. The layout element must be that
   * class.
   */
  @NonNull
  public final SwitchCompat swSaveMethod;

  /**
   * Typed as Button despite the tv prefix. The element with ID tv__confirm_buy must be a Button or
   * a subclass of it.
   */
  @NonNull
  public final Button tvConfirmBuy;

  @NonNull
  public final TextView tvOtherMethodsTitle;

  @NonNull
  public final TextView tvSavedCreditcardTitle;

  @NonNull
  public final TextView tvScalapay;

  @NonNull
  public final TextView tvScalapayDiscount;

  @NonNull
  public final TextView tvScalapayInfo;

  public ActivityPaymentMethodsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAmex,
      @NonNull CardView cvCard, @NonNull CardView cvPaypal, @NonNull CardView cvSatispay,
      @NonNull CardView cvScalapay, @NonNull CardView cvScalapayDiscount,
      @NonNull IncludeNewToolbarBinding includeNewToolbar, @NonNull ImageView ivCard,
      @NonNull ImageView ivGetspay, @NonNull ImageView ivPaypal, @NonNull ImageView ivSatispay,
      @NonNull ImageView ivScalapay, @NonNull ImageView ivScalapayInfoButton,
      @NonNull LinearLayout llBillingAgreementSigned, @NonNull LinearLayout llButtonContainer,
      @NonNull LinearLayout llCardList, @NonNull LinearLayout llPaypal,
      @NonNull LinearLayout llScalapay, @NonNull RelativeLayout llScalapayInfo,
      @NonNull ProgressBar pbPaypalLoader, @NonNull RadioButton rbCard,
      @NonNull RadioButton rbGetspay, @NonNull RadioButton rbPaypal, @NonNull RadioButton rbSatispay,
      @NonNull RadioButton rbScalapay, @NonNull ScrollView rvMethodList,
      @NonNull SwitchCompat swSaveMethod, @NonNull Button tvConfirmBuy,
      @NonNull TextView tvOtherMethodsTitle, @NonNull TextView tvSavedCreditcardTitle,
      @NonNull TextView tvScalapay, @NonNull TextView tvScalapayDiscount,
      @NonNull TextView tvScalapayInfo) {
    this.rootView = rootView;
    this.cvAmex = cvAmex;
    this.cvCard = cvCard;
    this.cvPaypal = cvPaypal;
    this.cvSatispay = cvSatispay;
    this.cvScalapay = cvScalapay;
    this.cvScalapayDiscount = cvScalapayDiscount;
    this.includeNewToolbar = includeNewToolbar;
    this.ivCard = ivCard;
    this.ivGetspay = ivGetspay;
    this.ivPaypal = ivPaypal;
    this.ivSatispay = ivSatispay;
    this.ivScalapay = ivScalapay;
    this.ivScalapayInfoButton = ivScalapayInfoButton;
    this.llBillingAgreementSigned = llBillingAgreementSigned;
    this.llButtonContainer = llButtonContainer;
    this.llCardList = llCardList;
    this.llPaypal = llPaypal;
    this.llScalapay = llScalapay;
    this.llScalapayInfo = llScalapayInfo;
    this.pbPaypalLoader = pbPaypalLoader;
    this.rbCard = rbCard;
    this.rbGetspay = rbGetspay;
    this.rbPaypal = rbPaypal;
    this.rbSatispay = rbSatispay;
    this.rbScalapay = rbScalapay;
    this.rvMethodList = rvMethodList;
    this.swSaveMethod = swSaveMethod;
    this.tvConfirmBuy = tvConfirmBuy;
    this.tvOtherMethodsTitle = tvOtherMethodsTitle;
    this.tvSavedCreditcardTitle = tvSavedCreditcardTitle;
    this.tvScalapay = tvScalapay;
    this.tvScalapayDiscount = tvScalapayDiscount;
    this.tvScalapayInfo = tvScalapayInfo;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; attaching is done by addView afterwards. A
   * non-null parent still lets LayoutInflater build layout params for the root from it. When
   * attachToParent is true, parent must be non-null, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in field order and returns a fully populated
   * binding, or throws. It never returns a partially filled instance.
   */
  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure path. Each step writes the ID it is about to look up
    // into id first, so a break leaves id naming exactly that view. For example, if cv__amex and
    // cv__card exist but cv__paypal does not, the third check breaks with id = R.id.cv__paypal,
    // and no later view is looked up.
    missingId: {
      id = R.id.cv__amex;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type at assignment, so an element of the wrong class fails here with
      // ClassCastException instead of taking the missing-ID path.
      CardView cvAmex = ViewBindings.findChildViewById(rootView, id);
      if (cvAmex == null) {
        break missingId;
      }

      id = R.id.cv__card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.cv__paypal;
      CardView cvPaypal = ViewBindings.findChildViewById(rootView, id);
      if (cvPaypal == null) {
        break missingId;
      }

      id = R.id.cv__satispay;
      CardView cvSatispay = ViewBindings.findChildViewById(rootView, id);
      if (cvSatispay == null) {
        break missingId;
      }

      id = R.id.cv__scalapay;
      CardView cvScalapay = ViewBindings.findChildViewById(rootView, id);
      if (cvScalapay == null) {
        break missingId;
      }

      id = R.id.cv__scalapay_discount;
      CardView cvScalapayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvScalapayDiscount == null) {
        break missingId;
      }

      id = R.id.include__new_toolbar;
      // Looked up as a plain View because this is the root of an included layout that gets its own
      // binding.
      View includeNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeNewToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // before later IDs here are checked.
      IncludeNewToolbarBinding binding_includeNewToolbar = IncludeNewToolbarBinding.bind(includeNewToolbar);

      id = R.id.iv__card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv__getspay;
      ImageView ivGetspay = ViewBindings.findChildViewById(rootView, id);
      if (ivGetspay == null) {
        break missingId;
      }

      id = R.id.iv__paypal;
      ImageView ivPaypal = ViewBindings.findChildViewById(rootView, id);
      if (ivPaypal == null) {
        break missingId;
      }

      id = R.id.iv__satispay;
      ImageView ivSatispay = ViewBindings.findChildViewById(rootView, id);
      if (ivSatispay == null) {
        break missingId;
      }

      id = R.id.iv__scalapay;
      ImageView ivScalapay = ViewBindings.findChildViewById(rootView, id);
      if (ivScalapay == null) {
        break missingId;
      }

      id = R.id.iv__scalapay_info_button;
      ImageView ivScalapayInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivScalapayInfoButton == null) {
        break missingId;
      }

      id = R.id.ll__billing_agreement_signed;
      LinearLayout llBillingAgreementSigned = ViewBindings.findChildViewById(rootView, id);
      if (llBillingAgreementSigned == null) {
        break missingId;
      }

      id = R.id.ll__button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll__card_list;
      LinearLayout llCardList = ViewBindings.findChildViewById(rootView, id);
      if (llCardList == null) {
        break missingId;
      }

      id = R.id.ll__paypal;
      LinearLayout llPaypal = ViewBindings.findChildViewById(rootView, id);
      if (llPaypal == null) {
        break missingId;
      }

      id = R.id.ll__scalapay;
      LinearLayout llScalapay = ViewBindings.findChildViewById(rootView, id);
      if (llScalapay == null) {
        break missingId;
      }

      id = R.id.ll__scalapay_info;
      RelativeLayout llScalapayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llScalapayInfo == null) {
        break missingId;
      }

      id = R.id.pb__paypal_loader;
      ProgressBar pbPaypalLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbPaypalLoader == null) {
        break missingId;
      }

      id = R.id.rb__card;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.rb__getspay;
      RadioButton rbGetspay = ViewBindings.findChildViewById(rootView, id);
      if (rbGetspay == null) {
        break missingId;
      }

      id = R.id.rb__paypal;
      RadioButton rbPaypal = ViewBindings.findChildViewById(rootView, id);
      if (rbPaypal == null) {
        break missingId;
      }

      id = R.id.rb__satispay;
      RadioButton rbSatispay = ViewBindings.findChildViewById(rootView, id);
      if (rbSatispay == null) {
        break missingId;
      }

      id = R.id.rb__scalapay;
      RadioButton rbScalapay = ViewBindings.findChildViewById(rootView, id);
      if (rbScalapay == null) {
        break missingId;
      }

      id = R.id.rv__method_list;
      ScrollView rvMethodList = ViewBindings.findChildViewById(rootView, id);
      if (rvMethodList == null) {
        break missingId;
      }

      id = R.id.sw__save_method;
      SwitchCompat swSaveMethod = ViewBindings.findChildViewById(rootView, id);
      if (swSaveMethod == null) {
        break missingId;
      }

      id = R.id.tv__confirm_buy;
      Button tvConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBuy == null) {
        break missingId;
      }

      id = R.id.tv__other_methods_title;
      TextView tvOtherMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethodsTitle == null) {
        break missingId;
      }

      id = R.id.tv__saved_creditcard_title;
      TextView tvSavedCreditcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCreditcardTitle == null) {
        break missingId;
      }

      id = R.id.tv__scalapay;
      TextView tvScalapay = ViewBindings.findChildViewById(rootView, id);
      if (tvScalapay == null) {
        break missingId;
      }

      id = R.id.tv__scalapay_discount;
      TextView tvScalapayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvScalapayDiscount == null) {
        break missingId;
      }

      id = R.id.tv__scalapay_info;
      TextView tvScalapayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScalapayInfo == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. A layout whose root is not a
      // RelativeLayout passes all the checks and then throws ClassCastException here.
      return new ActivityPaymentMethodsBinding((RelativeLayout) rootView, cvAmex, cvCard, cvPaypal,
          cvSatispay, cvScalapay, cvScalapayDiscount, binding_includeNewToolbar, ivCard, ivGetspay,
          ivPaypal, ivSatispay, ivScalapay, ivScalapayInfoButton, llBillingAgreementSigned,
          llButtonContainer, llCardList, llPaypal, llScalapay, llScalapayInfo, pbPaypalLoader,
          rbCard, rbGetspay, rbPaypal, rbSatispay, rbScalapay, rvMethodList, swSaveMethod,
          tvConfirmBuy, tvOtherMethodsTitle, tvSavedCreditcardTitle, tvScalapay, tvScalapayDiscount,
          tvScalapayInfo);
    }
    // Reached only through a break, with id holding the first absent view's ID. getResourceName
    // turns it into a package:type/entry name such as it.dalrodor.app:id/cv__paypal for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
