/*
 * Holds typed references to the views of the STIBM zones search layout, so callers read them as
 * fields instead of looking each one up by ID. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds every required child, casts the root to RelativeLayout and
 * passes them all to the private constructor. Every field is final and set once, so an instance
 * always mirrors the tree it was built from. A layout that lacks any listed ID fails in bind with
 * a NullPointerException naming that ID, rather than giving back a partly filled binding.
 */
package it.lanrotor.stibm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.stibm.DoubleStepBarView;
import it.lanrotor.stibm.R;
import it.lanrotor.lanrotor_custom_views.LayeredMapView;

/**
 * Implements ViewBinding so that code working with any binding can reach the inflated tree through
 * getRoot().
 */
public final class FragmentStibmZonesSearchBinding implements ViewBinding {
  /**
   * The top-level view passed to bind. It is returned by getRoot and is also stored in
   * rlStibmZonesSearch, so both fields refer to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuyStibm;

  @NonNull
  public final CardView cvPassType;

  @NonNull
  public final CardView cvPassengers;

  @NonNull
  public final CardView cvProductType;

  @NonNull
  public final CardView cvStibmInfo;

  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final ImageView ivPassType;

  @NonNull
  public final ImageView ivPassengerType;

  @NonNull
  public final ImageView ivTicketType;

  @NonNull
  public final LinearLayout llStibmZonesSearch;

  @NonNull
  public final LayeredMapView lmvStibm;

  @NonNull
  public final RelativeLayout rlPassType;

  @NonNull
  public final CardView rlStibmMap;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlStibmZonesSearch;

  @NonNull
  public final RelativeLayout rlTicketType;

  @NonNull
  public final RelativeLayout rlTicketsNumber;

  @NonNull
  public final DoubleStepBarView sliderView;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvPassengerQuantityTitle;

  @NonNull
  public final TextView tvPassengerType;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvStibmAccordionDescription;

  @NonNull
  public final TextView tvTariffZonesTitle;

  @NonNull
  public final TextView tvTicketTypeTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores the references.
   */
  private FragmentStibmZonesSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBuyStibm, @NonNull CardView cvPassType, @NonNull CardView cvPassengers,
      @NonNull CardView cvProductType, @NonNull CardView cvStibmInfo,
      @NonNull RelativeLayout flLoading, @NonNull ImageView ivPassType,
      @NonNull ImageView ivPassengerType, @NonNull ImageView ivTicketType,
      @NonNull LinearLayout llStibmZonesSearch, @NonNull LayeredMapView lmvStibm,
      @NonNull RelativeLayout rlPassType, @NonNull CardView rlStibmMap,
      @NonNull RelativeLayout rlStibmZonesSearch, @NonNull RelativeLayout rlTicketType,
      @NonNull RelativeLayout rlTicketsNumber, @NonNull DoubleStepBarView sliderView,
      @NonNull TextView tvPassType, @NonNull TextView tvPassengerQuantityTitle,
      @NonNull TextView tvPassengerType, @NonNull TextView tvProductType,
      @NonNull TextView tvStibmAccordionDescription, @NonNull TextView tvTariffZonesTitle,
      @NonNull TextView tvTicketTypeTitle) {
    this.rootView = rootView;
    this.btnBuyStibm = btnBuyStibm;
    this.cvPassType = cvPassType;
    this.cvPassengers = cvPassengers;
    this.cvProductType = cvProductType;
    this.cvStibmInfo = cvStibmInfo;
    this.flLoading = flLoading;
    this.ivPassType = ivPassType;
    this.ivPassengerType = ivPassengerType;
    this.ivTicketType = ivTicketType;
    this.llStibmZonesSearch = llStibmZonesSearch;
    this.lmvStibm = lmvStibm;
    this.rlPassType = rlPassType;
    this.rlStibmMap = rlStibmMap;
    this.rlStibmZonesSearch = rlStibmZonesSearch;
    this.rlTicketType = rlTicketType;
    this.rlTicketsNumber = rlTicketsNumber;
    this.sliderView = sliderView;
    this.tvPassType = tvPassType;
    this.tvPassengerQuantityTitle = tvPassengerQuantityTitle;
    this.tvPassengerType = tvPassengerType;
    this.tvProductType = tvProductType;
    this.tvStibmAccordionDescription = tvStibmAccordionDescription;
    this.tvTariffZonesTitle = tvTariffZonesTitle;
    this.tvTicketTypeTitle = tvTicketTypeTitle;
  }

  /**
   * Returns the RelativeLayout given to bind, narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStibmZonesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build layout
    // params from. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStibmZonesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params of the parent's
    // type without adding the view. The addView below then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.fragment__stibm_zones_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStibmZonesSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. After a break out of the labeled block it still names the
    // view that was absent, which the error path uses.
    int id;
    // Each failed lookup jumps past the return to the error path. The first absent view in this
    // order is the one reported, and the views after it are never searched.
    missingId: {
      id = R.id.btn__buy_stibm;
      // findChildViewById searches below the root rather than the root itself, which is why the
      // root's own entry further down is taken by cast instead.
      Button btnBuyStibm = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyStibm == null) {
        break missingId;
      }

      id = R.id.cv__pass_type;
      CardView cvPassType = ViewBindings.findChildViewById(rootView, id);
      if (cvPassType == null) {
        break missingId;
      }

      id = R.id.cv__passengers;
      CardView cvPassengers = ViewBindings.findChildViewById(rootView, id);
      if (cvPassengers == null) {
        break missingId;
      }

      id = R.id.cv__product_type;
      CardView cvProductType = ViewBindings.findChildViewById(rootView, id);
      if (cvProductType == null) {
        break missingId;
      }

      id = R.id.cv__stibm_info;
      CardView cvStibmInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvStibmInfo == null) {
        break missingId;
      }

      id = R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv__pass_type;
      ImageView ivPassType = ViewBindings.findChildViewById(rootView, id);
      if (ivPassType == null) {
        break missingId;
      }

      id = R.id.iv_passenger_type;
      ImageView ivPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerType == null) {
        break missingId;
      }

      id = R.id.iv_ticket_type;
      ImageView ivTicketType = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketType == null) {
        break missingId;
      }

      id = R.id.ll__stibm_zones_search;
      LinearLayout llStibmZonesSearch = ViewBindings.findChildViewById(rootView, id);
      if (llStibmZonesSearch == null) {
        break missingId;
      }

      id = R.id.lmv__stibm;
      LayeredMapView lmvStibm = ViewBindings.findChildViewById(rootView, id);
      if (lmvStibm == null) {
        break missingId;
      }

      id = R.id.rl__pass_type;
      RelativeLayout rlPassType = ViewBindings.findChildViewById(rootView, id);
      if (rlPassType == null) {
        break missingId;
      }

      id = R.id.rl__stibm_map;
      CardView rlStibmMap = ViewBindings.findChildViewById(rootView, id);
      if (rlStibmMap == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for and id is not updated here.
      // A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlStibmZonesSearch = (RelativeLayout) rootView;

      id = R.id.rl__ticket_type;
      RelativeLayout rlTicketType = ViewBindings.findChildViewById(rootView, id);
      if (rlTicketType == null) {
        break missingId;
      }

      id = R.id.rl__tickets_number;
      RelativeLayout rlTicketsNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlTicketsNumber == null) {
        break missingId;
      }

      id = R.id.slider__view;
      DoubleStepBarView sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.tv__pass_type;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      id = R.id.tv__passenger_quantity_title;
      TextView tvPassengerQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_passenger_type;
      TextView tvPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerType == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv__stibm_accordion_description;
      TextView tvStibmAccordionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmAccordionDescription == null) {
        break missingId;
      }

      id = R.id.tv__tariff_zones_title;
      TextView tvTariffZonesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffZonesTitle == null) {
        break missingId;
      }

      id = R.id.tv__ticket_type_title;
      TextView tvTicketTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTypeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null. The
      // root goes in twice: once as rootView and once as rlStibmZonesSearch.
      return new FragmentStibmZonesSearchBinding((RelativeLayout) rootView, btnBuyStibm, cvPassType,
          cvPassengers, cvProductType, cvStibmInfo, flLoading, ivPassType, ivPassengerType,
          ivTicketType, llStibmZonesSearch, lmvStibm, rlPassType, rlStibmMap, rlStibmZonesSearch,
          rlTicketType, rlTicketsNumber, sliderView, tvPassType, tvPassengerQuantityTitle,
          tvPassengerType, tvProductType, tvStibmAccordionDescription, tvTariffZonesTitle,
          tvTicketTypeTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing cv__passengers is
    // reported by that entry name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
