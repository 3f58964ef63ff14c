/*
 * Holds typed references to the LinearLayout root of the include__mpx_header layout and the
 * twenty-two children that bind looks up. inflate builds the view tree and passes the root to
 * bind. bind checks each required child by ID in a fixed order and throws on the first absent one,
 * naming it. Only when every lookup succeeds does the constructor store the views. headerView is
 * the root itself, cast, so rootView and headerView hold the same object.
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

public final class IncludeMpxHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView ivEndStation;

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

  /**
   * Declared as a RelativeLayout. If the view at ll__date is another type, bind fails at that
   * assignment with a ClassCastException, not the missing-view error.
   */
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
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTripPlanner;

  @NonNull
  public final TextView tvTwoway;

  /**
   * Typed as a plain View, so any kind of view carrying view__divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Stores the views exactly as given, with no checks. Going through bind is what guarantees each
   * one was found.
   */
  public IncludeMpxHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerView, @NonNull ImageView ivEndStation,
      @NonNull ImageView ivPlane, @NonNull ImageView ivPosition, @NonNull ImageView ivStartDate,
      @NonNull ImageView ivStartStation, @NonNull ImageView ivSwap,
      @NonNull LinearLayout llArContainer, @NonNull RelativeLayout llDate,
      @NonNull LinearLayout llDates, @NonNull LinearLayout llEndStationContainer,
      @NonNull LinearLayout llHeaderContainer, @NonNull LinearLayout llHistory,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndStation, @NonNull TextView tvOneway, @NonNull TextView tvSearch,
      @NonNull TextView tvStartDate, @NonNull TextView tvTripPlanner, @NonNull TextView tvTwoway,
      @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivEndStation = ivEndStation;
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
    this.tvSearch = tvSearch;
    this.tvStartDate = tvStartDate;
    this.tvTripPlanner = tvTripPlanner;
    this.tvTwoway = tvTwoway;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMpxHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMpxHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that container
    // without adding it. The explicit addView then attaches it only when asked, and that branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include__mpx_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMpxHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while full success
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      // The root is cast to headerView before any lookup. A root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-view message.
      LinearLayout headerView = (LinearLayout) rootView;

      // Lookups follow this fixed order, and id is overwritten before each one. For example, if
      // both tv__search and view__divider2 are absent, the break at tv__search leaves id on that
      // ID and the error names it.
      id = R.id.iv__end_station;
      ImageView ivEndStation = ViewBindings.findChildViewById(rootView, id);
      if (ivEndStation == null) {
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

      // The search runs only among views under this root, so a view with the same ID elsewhere in
      // the screen does not satisfy it.
      id = R.id.ll__history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      // rl__root is a child looked up by ID like the others, not the binding's root. rootView
      // stays the LinearLayout passed to bind.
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

      id = R.id.tv__search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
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

      // The root is cast again for the rootView parameter, giving the same object already held in
      // headerView.
      return new IncludeMpxHeaderBinding((LinearLayout) rootView, headerView, ivEndStation, ivPlane,
          ivPosition, ivStartDate, ivStartStation, ivSwap, llArContainer, llDate, llDates,
          llEndStationContainer, llHeaderContainer, llHistory, rlRoot, tvEndDate, tvEndStation,
          tvOneway, tvSearch, tvStartDate, tvTripPlanner, tvTwoway, viewDivider, viewDivider2);
    }
    // getResourceName turns the int ID left in id into its full resource name for the message.
    // Callers see a NullPointerException for any absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
