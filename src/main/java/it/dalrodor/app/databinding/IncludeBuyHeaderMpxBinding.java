/*
 * Holds typed references to the views of the include__buy_header_mpx layout: search button, start
 * and end station rows with a swap button, date rows, a fares row, the round-trip switch and two
 * dividers. Both inflate overloads create the view tree and hand it to bind. bind finds each
 * required child by ID and stops at the first one missing, throwing a NullPointerException with
 * that ID's resource name; otherwise it passes all views to the constructor. No included layout is
 * bound here, so every field is a plain view set once and never changed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludeBuyHeaderMpxBinding implements ViewBinding {
  /**
   * Root LinearLayout of the inflated layout, returned by getRoot and also stored as headerView,
   * since bind uses the root for both fields.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bSearch;

  /**
   * bind does not look this up by ID; it casts rootView, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView ivArrowEndStation;

  @NonNull
  public final ImageView ivArrowFares;

  @NonNull
  public final ImageView ivArrowStartStation;

  @NonNull
  public final ImageView ivEndStation;

  @NonNull
  public final ImageView ivFares;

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

  /**
   * Container for the fares row, looked up by the ID ll__fare, which is required like every other
   * view here.
   */
  @NonNull
  public final RelativeLayout llFare;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final RelativeLayout llStartStationContainer;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SwitchCompat swRoundtrip;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvFares;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTripPlanner;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Assigns each argument to its field and checks nothing; bind is the route that guarantees each
   * view was found in the same tree before this runs.
   */
  public IncludeBuyHeaderMpxBinding(@NonNull LinearLayout rootView, @NonNull Button bSearch,
      @NonNull LinearLayout headerView, @NonNull ImageView ivArrowEndStation,
      @NonNull ImageView ivArrowFares, @NonNull ImageView ivArrowStartStation,
      @NonNull ImageView ivEndStation, @NonNull ImageView ivFares, @NonNull ImageView ivStartDate,
      @NonNull ImageView ivStartStation, @NonNull ImageButton ivSwap, @NonNull RelativeLayout llDate,
      @NonNull RelativeLayout llDates, @NonNull LinearLayout llDatesContainer,
      @NonNull LinearLayout llEndDate, @NonNull RelativeLayout llEndStationContainer,
      @NonNull RelativeLayout llFare, @NonNull LinearLayout llStartDate,
      @NonNull RelativeLayout llStartStationContainer, @NonNull RelativeLayout rlRoot,
      @NonNull SwitchCompat swRoundtrip, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndStation, @NonNull TextView tvFares, @NonNull TextView tvStartDate,
      @NonNull TextView tvTripPlanner, @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.headerView = headerView;
    this.ivArrowEndStation = ivArrowEndStation;
    this.ivArrowFares = ivArrowFares;
    this.ivArrowStartStation = ivArrowStartStation;
    this.ivEndStation = ivEndStation;
    this.ivFares = ivFares;
    this.ivStartDate = ivStartDate;
    this.ivStartStation = ivStartStation;
    this.ivSwap = ivSwap;
    this.llDate = llDate;
    this.llDates = llDates;
    this.llDatesContainer = llDatesContainer;
    this.llEndDate = llEndDate;
    this.llEndStationContainer = llEndStationContainer;
    this.llFare = llFare;
    this.llStartDate = llStartDate;
    this.llStartStationContainer = llStartStationContainer;
    this.rlRoot = rlRoot;
    this.swRoundtrip = swRoundtrip;
    this.tvEndDate = tvEndDate;
    this.tvEndStation = tvEndStation;
    this.tvFares = tvFares;
    this.tvStartDate = tvStartDate;
    this.tvTripPlanner = tvTripPlanner;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * Meets the ViewBinding contract by returning the root LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false: the new tree is not
   * placed in any container, and root layout attributes that need a parent are not applied.
   */
  @NonNull
  public static IncludeBuyHeaderMpxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBuyHeaderMpxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attaching is decided only by attachToParent; the parent
    // is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.include__buy_header_mpx, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBuyHeaderMpxBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    // Each step writes the ID into id, searches for it, and on null leaves this block so the code
    // after it can report id. The return at the end of the block runs only if no lookup failed.
    // Because lookups go in alphabetical ID order, a tree missing both ll__fare and tv__fares
    // reports ll__fare.
    missingId: {
      id = R.id.b__search;
      // ViewBindings.findChildViewById looks only among the children of rootView and their
      // descendants, so a root that is not a ViewGroup makes this first lookup fail.
      Button bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      // This cast throws ClassCastException instead of the missing-view error when the root is not
      // a LinearLayout.
      LinearLayout headerView = (LinearLayout) rootView;

      id = R.id.iv__arrow_end_station;
      ImageView ivArrowEndStation = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEndStation == null) {
        break missingId;
      }

      id = R.id.iv__arrow_fares;
      ImageView ivArrowFares = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFares == null) {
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

      id = R.id.iv__fares;
      ImageView ivFares = ViewBindings.findChildViewById(rootView, id);
      if (ivFares == null) {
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

      id = R.id.ll__fare;
      RelativeLayout llFare = ViewBindings.findChildViewById(rootView, id);
      if (llFare == null) {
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

      id = R.id.tv__fares;
      TextView tvFares = ViewBindings.findChildViewById(rootView, id);
      if (tvFares == null) {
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

      // All locals are known non-null here, satisfying the @NonNull fields; the root is cast
      // again, so rootView and headerView end up as the same object.
      return new IncludeBuyHeaderMpxBinding((LinearLayout) rootView, bSearch, headerView,
          ivArrowEndStation, ivArrowFares, ivArrowStartStation, ivEndStation, ivFares, ivStartDate,
          ivStartStation, ivSwap, llDate, llDates, llDatesContainer, llEndDate, llEndStationContainer,
          llFare, llStartDate, llStartStationContainer, rlRoot, swRoundtrip, tvEndDate, tvEndStation,
          tvFares, tvStartDate, tvTripPlanner, viewDivider, viewDivider2);
    }
    // Runs only after a break, so id is the ID of the first absent view. For example, if every
    // lookup before tv__fares succeeds and tv__fares is absent, id equals R.id.tv__fares and the
    // message ends with the fully qualified resource name ending in id/tv__fares.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
