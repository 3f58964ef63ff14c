/*
 * Holds typed references to the views of the include__buy_header layout, so callers reach the
 * search button, station and date rows, swap button, round-trip switch and text fields without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * each required child by ID and throws a NullPointerException naming the first one it cannot find;
 * otherwise it hands the views to the constructor. The view with ID i__last_buy is wrapped in its
 * own IncludeLastSearchBinding rather than kept as a raw view. Every field is final and set once,
 * so a binding always reflects the tree it was built from.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludeBuyHeaderBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind also stores this same object
   * in headerView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bSearch;

  @NonNull
  public final CardView cvStationsContainer;

  /**
   * Not found by ID like the other fields: bind fills it with rootView cast to LinearLayout, so it
   * is the same object as rootView.
   */
  @NonNull
  public final LinearLayout headerView;

  /**
   * A nested binding for the included layout found at i__last_buy, so that layout's child views
   * are reached through this object rather than through a plain View.
   */
  @NonNull
  public final IncludeLastSearchBinding iLastBuy;

  @NonNull
  public final ImageView ivArrowEndStation;

  @NonNull
  public final ImageView ivArrowStartStation;

  @NonNull
  public final ImageView ivEndStation;

  @NonNull
  public final ImageView ivStartDate;

  @NonNull
  public final ImageView ivStartStation;

  @NonNull
  public final ImageButton ivSwap;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llDates;

  @NonNull
  public final LinearLayout llDatesContainer;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final RelativeLayout llEndStationContainer;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final RelativeLayout llStartStationContainer;

  @NonNull
  public final LinearLayout llStationsContainer;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SwitchCompat swRoundtrip;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTripPlanner;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Stores what it is given without any checks; bind is the path that confirms every view exists
   * before calling it, so direct callers must supply views from one consistent tree.
   */
  public IncludeBuyHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button bSearch,
      @NonNull CardView cvStationsContainer, @NonNull LinearLayout headerView,
      @NonNull IncludeLastSearchBinding iLastBuy, @NonNull ImageView ivArrowEndStation,
      @NonNull ImageView ivArrowStartStation, @NonNull ImageView ivEndStation,
      @NonNull ImageView ivStartDate, @NonNull ImageView ivStartStation,
      @NonNull ImageButton ivSwap, @NonNull RelativeLayout llDate, @NonNull RelativeLayout llDates,
      @NonNull LinearLayout llDatesContainer, @NonNull LinearLayout llEndDate,
      @NonNull RelativeLayout llEndStationContainer, @NonNull LinearLayout llStartDate,
      @NonNull RelativeLayout llStartStationContainer, @NonNull LinearLayout llStationsContainer,
      @NonNull RelativeLayout rlRoot, @NonNull SwitchCompat swRoundtrip,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndStation, @NonNull TextView tvStartDate,
      @NonNull TextView tvTripPlanner, @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.cvStationsContainer = cvStationsContainer;
    this.headerView = headerView;
    this.iLastBuy = iLastBuy;
    this.ivArrowEndStation = ivArrowEndStation;
    this.ivArrowStartStation = ivArrowStartStation;
    this.ivEndStation = ivEndStation;
    this.ivStartDate = ivStartDate;
    this.ivStartStation = ivStartStation;
    this.ivSwap = ivSwap;
    this.llDate = llDate;
    this.llDates = llDates;
    this.llDatesContainer = llDatesContainer;
    this.llEndDate = llEndDate;
    this.llEndStationContainer = llEndStationContainer;
    this.llStartDate = llStartDate;
    this.llStartStationContainer = llStartStationContainer;
    this.llStationsContainer = llStationsContainer;
    this.rlRoot = rlRoot;
    this.swRoundtrip = swRoundtrip;
    this.tvEndDate = tvEndDate;
    this.tvEndStation = tvEndStation;
    this.tvStartDate = tvStartDate;
    this.tvTripPlanner = tvTripPlanner;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * Satisfies ViewBinding by returning the root LinearLayout, the same view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root element that need a
   * parent are not applied and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static IncludeBuyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBuyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching depends only on attachToParent below; the
    // parent is passed only so the root's layout parameters can be built for it.
    View root = inflater.inflate(R.layout.include__buy_header, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call would
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBuyHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block to the
    // error code after it; reaching the return means every required view was found. Lookups run in
    // alphabetical order of the ID names, so when several views are absent, that order decides
    // which one is reported.
    missingId: {
      id = R.id.b__search;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, so an ID placed on the root element would not match here.
      Button bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.cv__stations_container;
      CardView cvStationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvStationsContainer == null) {
        break missingId;
      }

      // Needs no lookup or null check, but the cast throws ClassCastException if bind receives a
      // root that is not a LinearLayout.
      LinearLayout headerView = (LinearLayout) rootView;

      id = R.id.i__last_buy;
      View iLastBuy = ViewBindings.findChildViewById(rootView, id);
      if (iLastBuy == null) {
        break missingId;
      }
      // Resolving the included layout's own children is handed to IncludeLastSearchBinding.bind on
      // the view just found, and its result is what the iLastBuy field holds.
      IncludeLastSearchBinding binding_iLastBuy = IncludeLastSearchBinding.bind(iLastBuy);

      id = R.id.iv__arrow_end_station;
      ImageView ivArrowEndStation = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEndStation == null) {
        break missingId;
      }

      id = R.id.iv__arrow_start_station;
      ImageView ivArrowStartStation = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStartStation == null) {
        break missingId;
      }

      id = R.id.iv__end_station;
      ImageView ivEndStation = ViewBindings.findChildViewById(rootView, id);
      if (ivEndStation == null) {
        break missingId;
      }

      id = R.id.iv__start_date;
      ImageView ivStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDate == null) {
        break missingId;
      }

      id = R.id.iv__start_station;
      ImageView ivStartStation = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStation == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      ImageButton ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.ll__date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll__dates;
      RelativeLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.ll__dates_container;
      LinearLayout llDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDatesContainer == null) {
        break missingId;
      }

      id = R.id.ll__end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll__end_station_container;
      RelativeLayout llEndStationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEndStationContainer == null) {
        break missingId;
      }

      id = R.id.ll__start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.ll__start_station_container;
      RelativeLayout llStartStationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStartStationContainer == null) {
        break missingId;
      }

      id = R.id.ll__stations_container;
      LinearLayout llStationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStationsContainer == null) {
        break missingId;
      }

      id = R.id.rl__root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.sw__roundtrip;
      SwitchCompat swRoundtrip = ViewBindings.findChildViewById(rootView, id);
      if (swRoundtrip == null) {
        break missingId;
      }

      id = R.id.tv__end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv__end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv__start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv__trip_planner;
      TextView tvTripPlanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTripPlanner == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view__divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the @NonNull fields the constructor
      // fills.
      return new IncludeBuyHeaderBinding((LinearLayout) rootView, bSearch, cvStationsContainer,
          headerView, binding_iLastBuy, ivArrowEndStation, ivArrowStartStation, ivEndStation,
          ivStartDate, ivStartStation, ivSwap, llDate, llDates, llDatesContainer, llEndDate,
          llEndStationContainer, llStartDate, llStartStationContainer, llStationsContainer, rlRoot,
          swRoundtrip, tvEndDate, tvEndStation, tvStartDate, tvTripPlanner, viewDivider,
          viewDivider2);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if
    // every lookup up to rl__root succeeds but sw__roundtrip is absent, id equals
    // R.id.sw__roundtrip and getResourceName returns a fully qualified name ending in
    // id/sw__roundtrip, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
