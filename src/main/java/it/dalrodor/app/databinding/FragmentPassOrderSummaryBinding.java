/*
 * Binds the pass order summary layout to typed view references so the screen's code can reach each
 * widget without its own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up 38 child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. If every lookup succeeds, the constructor stores the
 * root and all 38 references in final fields, and getRoot hands the root back to whoever attaches
 * it.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Each instance is immutable once built and holds references only: it owns none of the views and
 * does not detach or release them, so it stays tied to the one inflated hierarchy it was created
 * from.
 */
public final class FragmentPassOrderSummaryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, so the layout's top element
   * must be a RelativeLayout or bind fails with a ClassCastException before any instance exists.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bConfirmBuy;

  @NonNull
  public final CardView cvPassRequestInvoicing;

  @NonNull
  public final CardView cvStandardPass;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  /**
   * Declared as RelativeLayout despite the fl prefix its siblings use for FrameLayout; the field
   * type, not the prefix, must match the view class in the layout.
   */
  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivBilling;

  @NonNull
  public final ImageView ivStartStation;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llOriginDestinationSection;

  @NonNull
  public final LinearLayout llPassClass;

  @NonNull
  public final LinearLayout llReturnTrip;

  @NonNull
  public final LinearLayout llStandardPass;

  @NonNull
  public final LinearLayout llStibmPassExtraZones;

  @NonNull
  public final LinearLayout llStibmPassZones;

  @NonNull
  public final RelativeLayout rlInvoiceDetail;

  @NonNull
  public final RelativeLayout rlPassActivationStation;

  /**
   * Typed as ScrollView even though its prefix matches a list-style name, so code using it gets
   * ScrollView methods, not adapter-based ones.
   */
  @NonNull
  public final ScrollView rvFareList;

  @NonNull
  public final SwitchCompat swInvoice;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvEndValidity;

  @NonNull
  public final TextView tvEndValidityLabel;

  @NonNull
  public final TextView tvInvoiceDetail;

  @NonNull
  public final TextView tvPassActivationStation;

  @NonNull
  public final TextView tvPassActivationStationLabel;

  @NonNull
  public final TextView tvPassClass;

  @NonNull
  public final TextView tvPassTitle;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvStartValidity;

  @NonNull
  public final TextView tvStartValidityLabel;

  @NonNull
  public final TextView tvStibmPassExtraZones;

  @NonNull
  public final TextView tvStibmPassZones;

  /**
   * Hosts Compose content inside this view hierarchy; it is found and stored like any other view,
   * and this class sets no content on it.
   */
  @NonNull
  public final ComposeView unpaidOrdersComposeView;

  public FragmentPassOrderSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bConfirmBuy, @NonNull CardView cvPassRequestInvoicing,
      @NonNull CardView cvStandardPass, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull FrameLayout fl3, @NonNull FrameLayout fl4, @NonNull RelativeLayout flLoading,
      @NonNull ImageButton ibEdit, @NonNull ImageView ivBilling, @NonNull ImageView ivStartStation,
      @NonNull LinearLayout llButtonContainer, @NonNull LinearLayout llOriginDestinationSection,
      @NonNull LinearLayout llPassClass, @NonNull LinearLayout llReturnTrip,
      @NonNull LinearLayout llStandardPass, @NonNull LinearLayout llStibmPassExtraZones,
      @NonNull LinearLayout llStibmPassZones, @NonNull RelativeLayout rlInvoiceDetail,
      @NonNull RelativeLayout rlPassActivationStation, @NonNull ScrollView rvFareList,
      @NonNull SwitchCompat swInvoice, @NonNull TextView tvClassTitle,
      @NonNull TextView tvEndStation, @NonNull TextView tvEndValidity,
      @NonNull TextView tvEndValidityLabel, @NonNull TextView tvInvoiceDetail,
      @NonNull TextView tvPassActivationStation, @NonNull TextView tvPassActivationStationLabel,
      @NonNull TextView tvPassClass, @NonNull TextView tvPassTitle, @NonNull TextView tvPassType,
      @NonNull TextView tvStartStation, @NonNull TextView tvStartValidity,
      @NonNull TextView tvStartValidityLabel, @NonNull TextView tvStibmPassExtraZones,
      @NonNull TextView tvStibmPassZones, @NonNull ComposeView unpaidOrdersComposeView) {
    this.rootView = rootView;
    this.bConfirmBuy = bConfirmBuy;
    this.cvPassRequestInvoicing = cvPassRequestInvoicing;
    this.cvStandardPass = cvStandardPass;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.flLoading = flLoading;
    this.ibEdit = ibEdit;
    this.ivBilling = ivBilling;
    this.ivStartStation = ivStartStation;
    this.llButtonContainer = llButtonContainer;
    this.llOriginDestinationSection = llOriginDestinationSection;
    this.llPassClass = llPassClass;
    this.llReturnTrip = llReturnTrip;
    this.llStandardPass = llStandardPass;
    this.llStibmPassExtraZones = llStibmPassExtraZones;
    this.llStibmPassZones = llStibmPassZones;
    this.rlInvoiceDetail = rlInvoiceDetail;
    this.rlPassActivationStation = rlPassActivationStation;
    this.rvFareList = rvFareList;
    this.swInvoice = swInvoice;
    this.tvClassTitle = tvClassTitle;
    this.tvEndStation = tvEndStation;
    this.tvEndValidity = tvEndValidity;
    this.tvEndValidityLabel = tvEndValidityLabel;
    this.tvInvoiceDetail = tvInvoiceDetail;
    this.tvPassActivationStation = tvPassActivationStation;
    this.tvPassActivationStationLabel = tvPassActivationStationLabel;
    this.tvPassClass = tvPassClass;
    this.tvPassTitle = tvPassTitle;
    this.tvPassType = tvPassType;
    this.tvStartStation = tvStartStation;
    this.tvStartValidity = tvStartValidity;
    this.tvStartValidityLabel = tvStartValidityLabel;
    this.tvStibmPassExtraZones = tvStibmPassExtraZones;
    this.tvStibmPassZones = tvStibmPassZones;
    this.unpaidOrdersComposeView = unpaidOrdersComposeView;
  }

  /**
   * Returns the same root that was passed to bind, which is what a fragment returns as its view or
   * what a caller attaches to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static FragmentPassOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than the parent, which bind needs; a non-null parent still lets the inflater build the
    // root's layout params from that container.
    View root = inflater.inflate(R.layout.fragment_pass_order_summary, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView fails with a
    // NullPointerException; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checked lookups as a direct bind call, so a layout missing any view fails here
    // even though it inflated without error.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree contains every id below; lookups go through
   * ViewBindings.findChildViewById, which searches the root's children and their descendants.
   */
  @NonNull
  public static FragmentPassOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labeled block on the first missing view, keeping its id for the error.
    int id;
    // The block either returns a complete binding or is left by a break, so any code after it runs
    // only when a view was missing and id still holds that view's id.
    missingId: {
      id = R.id.b__confirm_buy;
      // The result type is inferred from the variable, so if a view with this id exists but is not
      // a Button, the failure is a ClassCastException at this assignment rather than the
      // missing-view error below.
      Button bConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmBuy == null) {
        break missingId;
      }

      id = R.id.cv__pass_request_invoicing;
      CardView cvPassRequestInvoicing = ViewBindings.findChildViewById(rootView, id);
      if (cvPassRequestInvoicing == null) {
        break missingId;
      }

      id = R.id.cv__standard_pass;
      CardView cvStandardPass = ViewBindings.findChildViewById(rootView, id);
      if (cvStandardPass == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absent view, so with several views
      // missing only the earliest in this sequence is reported; after adding it back, the next one
      // surfaces on the following run.
      id = R.id.fl__1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl__2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl__3;
      FrameLayout fl3 = ViewBindings.findChildViewById(rootView, id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.fl__4;
      FrameLayout fl4 = ViewBindings.findChildViewById(rootView, id);
      if (fl4 == null) {
        break missingId;
      }

      // This id comes from the it.lanrotor.buyUserCard resource class rather than the app's own R.
      // If the loading view is renamed or moved, that module's id must still match the one in the
      // layout, or this lookup fails.
      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ib__edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.iv__billing;
      ImageView ivBilling = ViewBindings.findChildViewById(rootView, id);
      if (ivBilling == null) {
        break missingId;
      }

      id = R.id.iv__start_station;
      ImageView ivStartStation = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStation == null) {
        break missingId;
      }

      id = R.id.ll__button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll__origin_destination_section;
      LinearLayout llOriginDestinationSection = ViewBindings.findChildViewById(rootView, id);
      if (llOriginDestinationSection == null) {
        break missingId;
      }

      id = R.id.ll__pass_class;
      LinearLayout llPassClass = ViewBindings.findChildViewById(rootView, id);
      if (llPassClass == null) {
        break missingId;
      }

      id = R.id.ll__return_trip;
      LinearLayout llReturnTrip = ViewBindings.findChildViewById(rootView, id);
      if (llReturnTrip == null) {
        break missingId;
      }

      id = R.id.ll__standard_pass;
      LinearLayout llStandardPass = ViewBindings.findChildViewById(rootView, id);
      if (llStandardPass == null) {
        break missingId;
      }

      id = R.id.ll__stibm_pass_extra_zones;
      LinearLayout llStibmPassExtraZones = ViewBindings.findChildViewById(rootView, id);
      if (llStibmPassExtraZones == null) {
        break missingId;
      }

      id = R.id.ll__stibm_pass_zones;
      LinearLayout llStibmPassZones = ViewBindings.findChildViewById(rootView, id);
      if (llStibmPassZones == null) {
        break missingId;
      }

      id = R.id.rl__invoice_detail;
      RelativeLayout rlInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.rl__pass_activation_station;
      RelativeLayout rlPassActivationStation = ViewBindings.findChildViewById(rootView, id);
      if (rlPassActivationStation == null) {
        break missingId;
      }

      id = R.id.rv__fare_list;
      // A view with this id that is not a ScrollView, for example a RecyclerView, fails this
      // assignment with a ClassCastException rather than being treated as missing.
      ScrollView rvFareList = ViewBindings.findChildViewById(rootView, id);
      if (rvFareList == null) {
        break missingId;
      }

      id = R.id.sw__invoice;
      SwitchCompat swInvoice = ViewBindings.findChildViewById(rootView, id);
      if (swInvoice == null) {
        break missingId;
      }

      id = R.id.tv__class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv__end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv__end_validity;
      TextView tvEndValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValidity == null) {
        break missingId;
      }

      id = R.id.tv__end_validity_label;
      TextView tvEndValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValidityLabel == null) {
        break missingId;
      }

      id = R.id.tv__invoice_detail;
      TextView tvInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.tv__pass_activation_station;
      TextView tvPassActivationStation = ViewBindings.findChildViewById(rootView, id);
      if (tvPassActivationStation == null) {
        break missingId;
      }

      id = R.id.tv__pass_activation_station_label;
      TextView tvPassActivationStationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassActivationStationLabel == null) {
        break missingId;
      }

      id = R.id.tv__pass_class;
      TextView tvPassClass = ViewBindings.findChildViewById(rootView, id);
      if (tvPassClass == null) {
        break missingId;
      }

      id = R.id.tv__pass_title;
      TextView tvPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTitle == null) {
        break missingId;
      }

      id = R.id.tv__pass_type;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      id = R.id.tv__start_station;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv__start_validity;
      TextView tvStartValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValidity == null) {
        break missingId;
      }

      id = R.id.tv__start_validity_label;
      TextView tvStartValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValidityLabel == null) {
        break missingId;
      }

      id = R.id.tv__stibm_pass_extra_zones;
      TextView tvStibmPassExtraZones = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmPassExtraZones == null) {
        break missingId;
      }

      id = R.id.tv__stibm_pass_zones;
      TextView tvStibmPassZones = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmPassZones == null) {
        break missingId;
      }

      // The id is written in camelCase unlike the others; it must match the layout exactly, since
      // renaming it in either place leaves the lookup returning null.
      id = R.id.unpaidOrdersComposeView;
      ComposeView unpaidOrdersComposeView = ViewBindings.findChildViewById(rootView, id);
      if (unpaidOrdersComposeView == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned a view; the cast of the root is the one place a
      // wrong root class is detected.
      return new FragmentPassOrderSummaryBinding((RelativeLayout) rootView, bConfirmBuy,
          cvPassRequestInvoicing, cvStandardPass, fl1, fl2, fl3, fl4, flLoading, ibEdit, ivBilling,
          ivStartStation, llButtonContainer, llOriginDestinationSection, llPassClass, llReturnTrip,
          llStandardPass, llStibmPassExtraZones, llStibmPassZones, rlInvoiceDetail,
          rlPassActivationStation, rvFareList, swInvoice, tvClassTitle, tvEndStation, tvEndValidity,
          tvEndValidityLabel, tvInvoiceDetail, tvPassActivationStation,
          tvPassActivationStationLabel, tvPassClass, tvPassTitle, tvPassType, tvStartStation,
          tvStartValidity, tvStartValidityLabel, tvStibmPassExtraZones, tvStibmPassZones,
          unpaidOrdersComposeView);
    }
    // id holds the id from the last assignment before the break, which is the failing lookup; for
    // example, if tv__pass_type is absent, the first 31 lookups pass, the 32nd breaks, and
    // getResourceName turns that id into the full name including package and id type.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the missing view, so callers see a descriptive crash
    // at bind time instead of a null reference later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
