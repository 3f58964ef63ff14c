/*
 * Holds direct references to the views of the home header layout, so callers can use them without
 * repeated id lookups. A binding is built either by inflate, which inflates the layout and hands
 * its root to bind, or by calling bind on a view tree that already exists. bind looks up each
 * required child by id in a fixed order and builds the binding only when all twenty-three are
 * found. The root itself must be a LinearLayout, because it is cast to that type and exposed both
 * as rootView and as headerView.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from; a freshly inflated tree needs a new binding.
 */
public final class IncludeNewHomeHeaderBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object as headerView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bSearch;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView ivEndStation;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivPlane;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivStartDate;

  @NonNull
  public final ImageView ivStartStation;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final LinearLayout llArContainer;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayout llEndStationContainer;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvOneway;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTripPlanner;

  @NonNull
  public final TextView tvTwoway;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Stores the given views without checking them; bind is the path that ensures none is null and
   * that all come from one root.
   */
  public IncludeNewHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView bSearch,
      @NonNull LinearLayout headerView, @NonNull ImageView ivEndStation, @NonNull ImageView ivOptions,
      @NonNull ImageView ivPlane, @NonNull ImageView ivPosition, @NonNull ImageView ivStartDate,
      @NonNull ImageView ivStartStation, @NonNull ImageView ivSwap,
      @NonNull LinearLayout llArContainer, @NonNull RelativeLayout llDate,
      @NonNull LinearLayout llDates, @NonNull LinearLayout llEndStationContainer,
      @NonNull LinearLayout llHeaderContainer, @NonNull LinearLayout llHistory,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvEndDate, @NonNull TextView tvEndStation,
      @NonNull TextView tvOneway, @NonNull TextView tvStartDate, @NonNull TextView tvTripPlanner,
      @NonNull TextView tvTwoway, @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.headerView = headerView;
    this.ivEndStation = ivEndStation;
    this.ivOptions = ivOptions;
    this.ivPlane = ivPlane;
    this.ivPosition = ivPosition;
    this.ivStartDate = ivStartDate;
    this.ivStartStation = ivStartStation;
    this.ivSwap = ivSwap;
    this.llArContainer = llArContainer;
    this.llDate = llDate;
    this.llDates = llDates;
    this.llEndStationContainer = llEndStationContainer;
    this.llHeaderContainer = llHeaderContainer;
    this.llHistory = llHistory;
    this.rlRoot = rlRoot;
    this.tvEndDate = tvEndDate;
    this.tvEndStation = tvEndStation;
    this.tvOneway = tvOneway;
    this.tvStartDate = tvStartDate;
    this.tvTripPlanner = tvTripPlanner;
    this.tvTwoway = tvTwoway;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * The single view a caller needs to place in a hierarchy; every other field hangs below it,
   * apart from headerView, which is this same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays unattached.
   */
  @NonNull
  public static IncludeNewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than the parent. The parent is still passed so that layout params for it are generated, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.include__new_home_header, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on the root, and the result is assigned to the
   * declared field type. A view with the right id but a different class therefore fails with a
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static IncludeNewHomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path;
    // the block is never completed normally, because its end is a return.
    missingId: {
      id = R.id.b__search;
      TextView bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      // headerView is not looked up: it is the root cast to LinearLayout. The bSearch lookup runs
      // first, so a non-LinearLayout root that also lacks b__search reports the missing view
      // instead of failing this cast.
      LinearLayout headerView = (LinearLayout) rootView;

      id = R.id.iv__end_station;
      ImageView ivEndStation = ViewBindings.findChildViewById(rootView, id);
      if (ivEndStation == null) {
        break missingId;
      }

      id = R.id.iv__options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv__plane;
      ImageView ivPlane = ViewBindings.findChildViewById(rootView, id);
      if (ivPlane == null) {
        break missingId;
      }

      id = R.id.iv__position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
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

      id = R.id.iv__swap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.ll__ar_container;
      LinearLayout llArContainer = ViewBindings.findChildViewById(rootView, id);
      if (llArContainer == null) {
        break missingId;
      }

      id = R.id.ll__date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll__dates;
      LinearLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.ll__end_station_container;
      LinearLayout llEndStationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEndStationContainer == null) {
        break missingId;
      }

      id = R.id.ll__header_container;
      LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ll__history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rl__root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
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

      id = R.id.tv__oneway;
      TextView tvOneway = ViewBindings.findChildViewById(rootView, id);
      if (tvOneway == null) {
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

      id = R.id.tv__twoway;
      TextView tvTwoway = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoway == null) {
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

      // Reached only when all 23 lookups succeeded. The root is cast again for the rootView
      // argument, so rootView and headerView end up as the same view.
      return new IncludeNewHomeHeaderBinding((LinearLayout) rootView, bSearch, headerView,
          ivEndStation, ivOptions, ivPlane, ivPosition, ivStartDate, ivStartStation, ivSwap,
          llArContainer, llDate, llDates, llEndStationContainer, llHeaderContainer, llHistory,
          rlRoot, tvEndDate, tvEndStation, tvOneway, tvStartDate, tvTripPlanner, tvTwoway,
          viewDivider, viewDivider2);
    }
    // For example, if only iv__swap is absent, the first seven lookups pass, id equals
    // R.id.iv__swap, and the message ends with that id's full resource name. No partial binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
