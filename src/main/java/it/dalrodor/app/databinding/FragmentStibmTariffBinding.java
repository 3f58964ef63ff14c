/*
 * Holds typed references to the views of the fragment__stibm_tariff layout: a LinearLayout root
 * with twenty-four required children. The one-argument inflate delegates to the three-argument
 * one, which builds the tree and passes it to bind; bind can also be called on a tree that already
 * exists. bind resolves every child by ID in a fixed order. It stops at the first child that is
 * absent and throws with that view's resource name; otherwise it hands all references to the
 * constructor. Every field is final and set once.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;
import it.lanrotor.stibm.DoubleStepBarView;
import it.lanrotor.lanrotor_custom_views.LayeredMapView;

public final class FragmentStibmTariffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNotAvailable;

  @NonNull
  public final Button btnBuyStibm;

  @NonNull
  public final CardView cvPassengers;

  @NonNull
  public final FrameLayout flTariff;

  @NonNull
  public final ImageView ivFares;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llBuyButtonsContainer;

  @NonNull
  public final LinearLayout llCardviewTitle;

  /**
   * Typed as RelativeLayout although its name starts with ll; the declared type is what bind casts
   * to, so it must match the view class in the layout.
   */
  @NonNull
  public final RelativeLayout llFare;

  @NonNull
  public final LinearLayout llPassStations;

  /**
   * LayeredMapView and DoubleStepBarView come from other packages; the layout must use these exact
   * classes for the casts in bind to succeed.
   */
  @NonNull
  public final LayeredMapView lmvStibm;

  @NonNull
  public final RelativeLayout rlStibmMap;

  @NonNull
  public final RelativeLayout rlStibmPassType;

  @NonNull
  public final DoubleStepBarView sliderView;

  @NonNull
  public final TextView tvBoldTitle;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvFares;

  @NonNull
  public final TextView tvHeaderFrom;

  @NonNull
  public final TextView tvHeaderTo;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvPassengerQuantityTitle;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvStibmPassType;

  @NonNull
  public final TextView tvTariffZonesTitle;

  public FragmentStibmTariffBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyNotAvailable, @NonNull Button btnBuyStibm,
      @NonNull CardView cvPassengers, @NonNull FrameLayout flTariff, @NonNull ImageView ivFares,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llBuyButtonsContainer,
      @NonNull LinearLayout llCardviewTitle, @NonNull RelativeLayout llFare,
      @NonNull LinearLayout llPassStations, @NonNull LayeredMapView lmvStibm,
      @NonNull RelativeLayout rlStibmMap, @NonNull RelativeLayout rlStibmPassType,
      @NonNull DoubleStepBarView sliderView, @NonNull TextView tvBoldTitle,
      @NonNull TextView tvEndStation, @NonNull TextView tvFares, @NonNull TextView tvHeaderFrom,
      @NonNull TextView tvHeaderTo, @NonNull TextView tvNormalTitle,
      @NonNull TextView tvPassengerQuantityTitle, @NonNull TextView tvStartStation,
      @NonNull TextView tvStibmPassType, @NonNull TextView tvTariffZonesTitle) {
    // Stores each reference unchanged; bind passes the views in parameter order, so adding a view
    // means changing the fields, this constructor and bind together.
    this.rootView = rootView;
    this.btnBuyNotAvailable = btnBuyNotAvailable;
    this.btnBuyStibm = btnBuyStibm;
    this.cvPassengers = cvPassengers;
    this.flTariff = flTariff;
    this.ivFares = ivFares;
    this.llBtn = llBtn;
    this.llBuyButtonsContainer = llBuyButtonsContainer;
    this.llCardviewTitle = llCardviewTitle;
    this.llFare = llFare;
    this.llPassStations = llPassStations;
    this.lmvStibm = lmvStibm;
    this.rlStibmMap = rlStibmMap;
    this.rlStibmPassType = rlStibmPassType;
    this.sliderView = sliderView;
    this.tvBoldTitle = tvBoldTitle;
    this.tvEndStation = tvEndStation;
    this.tvFares = tvFares;
    this.tvHeaderFrom = tvHeaderFrom;
    this.tvHeaderTo = tvHeaderTo;
    this.tvNormalTitle = tvNormalTitle;
    this.tvPassengerQuantityTitle = tvPassengerQuantityTitle;
    this.tvStartStation = tvStartStation;
    this.tvStibmPassType = tvStibmPassType;
    this.tvTariffZonesTitle = tvTariffZonesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStibmTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to size its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStibmTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's root even when a parent is given; the
    // parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.fragment__stibm_tariff, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStibmTariffBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failing check breaks out here past the return; id keeps the last ID tried, which is the
    // missing one, for the throw below.
    missingId: {
      id = R.id.btn__buy_not_available;
      // findChildViewById returns null when no descendant of the root has the ID; the generic
      // result is cast to the local's type, so a view of another class throws ClassCastException
      // instead.
      Button btnBuyNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNotAvailable == null) {
        break missingId;
      }

      id = R.id.btn__buy_stibm;
      Button btnBuyStibm = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyStibm == null) {
        break missingId;
      }

      id = R.id.cv__passengers;
      CardView cvPassengers = ViewBindings.findChildViewById(rootView, id);
      if (cvPassengers == null) {
        break missingId;
      }

      id = R.id.fl__tariff;
      FrameLayout flTariff = ViewBindings.findChildViewById(rootView, id);
      if (flTariff == null) {
        break missingId;
      }

      id = R.id.iv__fares;
      ImageView ivFares = ViewBindings.findChildViewById(rootView, id);
      if (ivFares == null) {
        break missingId;
      }

      id = R.id.ll__btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll__buy_buttons_container;
      LinearLayout llBuyButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ll__cardview_title;
      LinearLayout llCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCardviewTitle == null) {
        break missingId;
      }

      id = R.id.ll__fare;
      RelativeLayout llFare = ViewBindings.findChildViewById(rootView, id);
      if (llFare == null) {
        break missingId;
      }

      id = R.id.ll__pass_stations;
      LinearLayout llPassStations = ViewBindings.findChildViewById(rootView, id);
      if (llPassStations == null) {
        break missingId;
      }

      id = R.id.lmv__stibm;
      LayeredMapView lmvStibm = ViewBindings.findChildViewById(rootView, id);
      if (lmvStibm == null) {
        break missingId;
      }

      id = R.id.rl__stibm_map;
      RelativeLayout rlStibmMap = ViewBindings.findChildViewById(rootView, id);
      if (rlStibmMap == null) {
        break missingId;
      }

      id = R.id.rl__stibm_pass_type;
      RelativeLayout rlStibmPassType = ViewBindings.findChildViewById(rootView, id);
      if (rlStibmPassType == null) {
        break missingId;
      }

      id = R.id.slider__view;
      DoubleStepBarView sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.tv__bold_title;
      TextView tvBoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoldTitle == null) {
        break missingId;
      }

      id = R.id.tv__end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      // Lookup order decides which view is reported: if tv__fares and tv__header_to were both
      // absent, the error would name tv__fares, since it is checked first.
      id = R.id.tv__fares;
      TextView tvFares = ViewBindings.findChildViewById(rootView, id);
      if (tvFares == null) {
        break missingId;
      }

      id = R.id.tv__header_from;
      TextView tvHeaderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFrom == null) {
        break missingId;
      }

      id = R.id.tv__header_to;
      TextView tvHeaderTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTo == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv__passenger_quantity_title;
      TextView tvPassengerQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv__start_station;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv__stibm_pass_type;
      TextView tvStibmPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmPassType == null) {
        break missingId;
      }

      id = R.id.tv__tariff_zones_title;
      TextView tvTariffZonesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffZonesTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the root cast happens only here, so a
      // root that is not a LinearLayout is caught only after every child was found.
      return new FragmentStibmTariffBinding((LinearLayout) rootView, btnBuyNotAvailable, btnBuyStibm,
          cvPassengers, flTariff, ivFares, llBtn, llBuyButtonsContainer, llCardviewTitle, llFare,
          llPassStations, lmvStibm, rlStibmMap, rlStibmPassType, sliderView, tvBoldTitle,
          tvEndStation, tvFares, tvHeaderFrom, tvHeaderTo, tvNormalTitle, tvPassengerQuantityTitle,
          tvStartStation, tvStibmPassType, tvTariffZonesTitle);
    }
    // getResourceName turns the int into a package:type/entry string, so the message names the
    // layout's view, for example ending in id/tv__fares, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a null field, which keeps the @NonNull
    // marks true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
