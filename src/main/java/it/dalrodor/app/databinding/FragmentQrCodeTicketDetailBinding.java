/*
 * Gives typed, non-null access to the views of a layout whose top view is a ScrollView, including
 * a QR code image, two animation views, a button and many label and value text views. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required child
 * by id in a fixed sequence. It then either returns a binding that holds every view or throws,
 * naming the first view that is absent. The constructor only stores references, so callers read
 * the public final fields and use getRoot to place the tree on screen.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.dalrodor.app.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * the concrete view types held here.
 */
public final class FragmentQrCodeTicketDetailBinding implements ViewBinding {
  /**
   * This is the very object passed to bind, cast to ScrollView, and not a looked-up child. getRoot
   * returns this same reference.
   */
  @NonNull
  public final ScrollView root;

  /**
   * Both animation views are required by bind. A layout without either one makes bind throw,
   * rather than leaving this field null.
   */
  @NonNull
  public final LottieAnimationView avQrCodeErrorView;

  @NonNull
  public final LottieAnimationView avQrCodeSuccessView;

  @NonNull
  public final Button btnChangeDate;

  @NonNull
  public final ConstraintLayout clChangeDate;

  @NonNull
  public final ConstraintLayout clPassengerData;

  @NonNull
  public final ConstraintLayout clQrCodeAdditional;

  @NonNull
  public final ConstraintLayout clQrCodePrice;

  @NonNull
  public final ConstraintLayout clQrCodeTicketClass;

  @NonNull
  public final ConstraintLayout clQrCodeTicketFare;

  @NonNull
  public final ConstraintLayout clQrCodeTicketFareCategory;

  @NonNull
  public final ConstraintLayout clQrCodeValidity;

  @NonNull
  public final ConstraintLayout clRailwayServicesClassValidity;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llInactiveIvolMessage;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final TextView tvButtonDescription;

  @NonNull
  public final TextView tvPassengerData;

  @NonNull
  public final TextView tvPassengerDataLabel;

  @NonNull
  public final TextView tvQrCodeAdditionalText;

  @NonNull
  public final TextView tvQrCodeClass;

  @NonNull
  public final TextView tvQrCodePnr;

  /**
   * Declared as AppCompatTextView, unlike the neighbouring labels, which are plain TextView. See
   * the matching lookup in bind for what this requires of the layout.
   */
  @NonNull
  public final AppCompatTextView tvQrCodePnrLabel;

  @NonNull
  public final TextView tvQrCodePrice;

  @NonNull
  public final TextView tvQrCodePriceLabel;

  @NonNull
  public final TextView tvQrCodeTicketClassLabel;

  @NonNull
  public final TextView tvQrCodeTicketFare;

  @NonNull
  public final TextView tvQrCodeTicketFareCategory;

  @NonNull
  public final TextView tvQrCodeTicketFareCategoryLabel;

  @NonNull
  public final TextView tvQrCodeTicketFareLabel;

  @NonNull
  public final TextView tvQrCodeValidity;

  @NonNull
  public final TextView tvQrCodeValidityLabel;

  @NonNull
  public final TextView tvTicketDescription;

  @NonNull
  public final TextView tvTicketType;

  /**
   * Stores each reference as given and does no lookups or null checks of its own. bind is the path
   * that makes sure every argument is a non-null view found under the same root.
   */
  public FragmentQrCodeTicketDetailBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView avQrCodeErrorView,
      @NonNull LottieAnimationView avQrCodeSuccessView, @NonNull Button btnChangeDate,
      @NonNull ConstraintLayout clChangeDate, @NonNull ConstraintLayout clPassengerData,
      @NonNull ConstraintLayout clQrCodeAdditional, @NonNull ConstraintLayout clQrCodePrice,
      @NonNull ConstraintLayout clQrCodeTicketClass,
      @NonNull ConstraintLayout clQrCodeTicketFare,
      @NonNull ConstraintLayout clQrCodeTicketFareCategory,
      @NonNull ConstraintLayout clQrCodeValidity,
      @NonNull ConstraintLayout clRailwayServicesClassValidity,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llInactiveIvolMessage, @NonNull RelativeLayout rlQrCode,
      @NonNull TextView tvButtonDescription, @NonNull TextView tvPassengerData,
      @NonNull TextView tvPassengerDataLabel, @NonNull TextView tvQrCodeAdditionalText,
      @NonNull TextView tvQrCodeClass, @NonNull TextView tvQrCodePnr,
      @NonNull AppCompatTextView tvQrCodePnrLabel, @NonNull TextView tvQrCodePrice,
      @NonNull TextView tvQrCodePriceLabel, @NonNull TextView tvQrCodeTicketClassLabel,
      @NonNull TextView tvQrCodeTicketFare, @NonNull TextView tvQrCodeTicketFareCategory,
      @NonNull TextView tvQrCodeTicketFareCategoryLabel, @NonNull TextView tvQrCodeTicketFareLabel,
      @NonNull TextView tvQrCodeValidity, @NonNull TextView tvQrCodeValidityLabel,
      @NonNull TextView tvTicketDescription, @NonNull TextView tvTicketType) {
    this.root = rootView;
    this.avQrCodeErrorView = avQrCodeErrorView;
    this.avQrCodeSuccessView = avQrCodeSuccessView;
    this.btnChangeDate = btnChangeDate;
    this.clChangeDate = clChangeDate;
    this.clPassengerData = clPassengerData;
    this.clQrCodeAdditional = clQrCodeAdditional;
    this.clQrCodePrice = clQrCodePrice;
    this.clQrCodeTicketClass = clQrCodeTicketClass;
    this.clQrCodeTicketFare = clQrCodeTicketFare;
    this.clQrCodeTicketFareCategory = clQrCodeTicketFareCategory;
    this.clQrCodeValidity = clQrCodeValidity;
    this.clRailwayServicesClassValidity = clRailwayServicesClassValidity;
    this.ivQrCode = ivQrCode;
    this.llDetails = llDetails;
    this.llInactiveIvolMessage = llInactiveIvolMessage;
    this.rlQrCode = rlQrCode;
    this.tvButtonDescription = tvButtonDescription;
    this.tvPassengerData = tvPassengerData;
    this.tvPassengerDataLabel = tvPassengerDataLabel;
    this.tvQrCodeAdditionalText = tvQrCodeAdditionalText;
    this.tvQrCodeClass = tvQrCodeClass;
    this.tvQrCodePnr = tvQrCodePnr;
    this.tvQrCodePnrLabel = tvQrCodePnrLabel;
    this.tvQrCodePrice = tvQrCodePrice;
    this.tvQrCodePriceLabel = tvQrCodePriceLabel;
    this.tvQrCodeTicketClassLabel = tvQrCodeTicketClassLabel;
    this.tvQrCodeTicketFare = tvQrCodeTicketFare;
    this.tvQrCodeTicketFareCategory = tvQrCodeTicketFareCategory;
    this.tvQrCodeTicketFareCategoryLabel = tvQrCodeTicketFareCategoryLabel;
    this.tvQrCodeTicketFareLabel = tvQrCodeTicketFareLabel;
    this.tvQrCodeValidity = tvQrCodeValidity;
    this.tvQrCodeValidityLabel = tvQrCodeValidityLabel;
    this.tvTicketDescription = tvTicketDescription;
    this.tvTicketType = tvTicketType;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentQrCodeTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentQrCodeTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can still build layout params
    // suited to the parent, while attaching is left to the explicit addView below. Passing true
    // would make inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment__qr_code_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown while the root is
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on an already-inflated tree. rootView must itself be a ScrollView, because the cast to
   * that type happens only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentQrCodeTicketDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // This is a labeled block. Each failed lookup breaks out to the throw after the block, and id
    // still holds the failing lookup's value, so no flag or nested ifs are needed. The block can
    // only end by a break or by its return.
    missingId: {
      id = R.id.av__qr_code_error_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. The result is cast to the declared local type.
      LottieAnimationView avQrCodeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (avQrCodeErrorView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is ever reported. For
      // example, if this success animation and the ticket-type text view were both absent, the
      // break would fire here and only this id would be named.
      id = R.id.av__qr_code_success_view;
      LottieAnimationView avQrCodeSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (avQrCodeSuccessView == null) {
        break missingId;
      }

      id = R.id.btn__change_date;
      Button btnChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDate == null) {
        break missingId;
      }

      id = R.id.cl__change_date;
      ConstraintLayout clChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (clChangeDate == null) {
        break missingId;
      }

      id = R.id.cl__passenger_data;
      ConstraintLayout clPassengerData = ViewBindings.findChildViewById(rootView, id);
      if (clPassengerData == null) {
        break missingId;
      }

      id = R.id.cl__qr_code_additional;
      ConstraintLayout clQrCodeAdditional = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeAdditional == null) {
        break missingId;
      }

      id = R.id.cl__qr_code_price;
      ConstraintLayout clQrCodePrice = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodePrice == null) {
        break missingId;
      }

      id = R.id.cl__qr_code_ticket_class;
      ConstraintLayout clQrCodeTicketClass = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeTicketClass == null) {
        break missingId;
      }

      id = R.id.cl__qr_code_ticket_fare;
      ConstraintLayout clQrCodeTicketFare = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeTicketFare == null) {
        break missingId;
      }

      id = R.id.cl__qr_code_ticket_fare_category;
      ConstraintLayout clQrCodeTicketFareCategory = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeTicketFareCategory == null) {
        break missingId;
      }

      id = R.id.cl__qr_code_validity;
      ConstraintLayout clQrCodeValidity = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeValidity == null) {
        break missingId;
      }

      id = R.id.cl__railway_services_class_validity;
      ConstraintLayout clRailwayServicesClassValidity = ViewBindings.findChildViewById(rootView, id);
      if (clRailwayServicesClassValidity == null) {
        break missingId;
      }

      id = R.id.iv__qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll__details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll__inactive_ivol_message;
      LinearLayout llInactiveIvolMessage = ViewBindings.findChildViewById(rootView, id);
      if (llInactiveIvolMessage == null) {
        break missingId;
      }

      // The view is found by this id exactly as spelled, including its capital letter. The field
      // name is written in camel case separately, so only the id in the layout matters for the
      // lookup.
      id = R.id.rl__qr_Code;
      RelativeLayout rlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.tv__button_description;
      TextView tvButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDescription == null) {
        break missingId;
      }

      id = R.id.tv__passenger_data;
      TextView tvPassengerData = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerData == null) {
        break missingId;
      }

      id = R.id.tv__passenger_data_label;
      TextView tvPassengerDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerDataLabel == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_additional_text;
      TextView tvQrCodeAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeAdditionalText == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_class;
      TextView tvQrCodeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeClass == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_pnr;
      TextView tvQrCodePnr = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodePnr == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_pnr_label;
      // Assigning to AppCompatTextView inserts a cast. If the view with this id is not an
      // AppCompatTextView or a subclass of it, bind fails with ClassCastException instead of the
      // missing-view exception.
      AppCompatTextView tvQrCodePnrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodePnrLabel == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_price;
      TextView tvQrCodePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodePrice == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_price_label;
      TextView tvQrCodePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodePriceLabel == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_ticket_class_label;
      TextView tvQrCodeTicketClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTicketClassLabel == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_ticket_fare;
      TextView tvQrCodeTicketFare = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTicketFare == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_ticket_fare_category;
      TextView tvQrCodeTicketFareCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTicketFareCategory == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_ticket_fare_category_label;
      TextView tvQrCodeTicketFareCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTicketFareCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_ticket_fare_label;
      TextView tvQrCodeTicketFareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTicketFareLabel == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_validity;
      TextView tvQrCodeValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeValidity == null) {
        break missingId;
      }

      id = R.id.tv__qr_code_validity_label;
      TextView tvQrCodeValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeValidityLabel == null) {
        break missingId;
      }

      id = R.id.tv__ticket_description;
      TextView tvTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDescription == null) {
        break missingId;
      }

      id = R.id.tv__ticket_type;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null. Arguments must follow the
      // constructor's parameter order exactly: many of them share a type, so a swapped pair would
      // still compile but would bind the wrong views to the fields.
      return new FragmentQrCodeTicketDetailBinding((ScrollView) rootView, avQrCodeErrorView,
          avQrCodeSuccessView, btnChangeDate, clChangeDate, clPassengerData, clQrCodeAdditional,
          clQrCodePrice, clQrCodeTicketClass, clQrCodeTicketFare, clQrCodeTicketFareCategory,
          clQrCodeValidity, clRailwayServicesClassValidity, ivQrCode, llDetails,
          llInactiveIvolMessage, rlQrCode, tvButtonDescription, tvPassengerData,
          tvPassengerDataLabel, tvQrCodeAdditionalText, tvQrCodeClass, tvQrCodePnr,
          tvQrCodePnrLabel, tvQrCodePrice, tvQrCodePriceLabel, tvQrCodeTicketClassLabel,
          tvQrCodeTicketFare, tvQrCodeTicketFareCategory, tvQrCodeTicketFareCategoryLabel,
          tvQrCodeTicketFareLabel, tvQrCodeValidity, tvQrCodeValidityLabel, tvTicketDescription,
          tvTicketType);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, which keeps the @NonNull
    // annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
