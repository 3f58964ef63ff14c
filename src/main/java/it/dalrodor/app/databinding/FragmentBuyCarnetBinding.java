/*
 * Binds the fragment__buy_carnet layout, a NestedScrollView holding buttons, image views, several
 * RelativeLayout and LinearLayout containers, text views, a divider and an included section. bind
 * checks each required child in field order and stops at the first missing ID. The included
 * section is found as a plain View and then handed to IncludeLastSearchBinding.bind, so it is
 * bound before the outer lookups continue. The root is exposed twice, as rootView and
 * svTicketFragment, which are the same object.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentBuyCarnetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button bSearch;

  @NonNull
  public final CardView cvStationsContainer;

  @NonNull
  public final LinearLayout headerView;

  /**
   * A nested binding for the included section rather than a raw view; its own fields give access
   * to the include's children.
   */
  @NonNull
  public final IncludeLastSearchBinding iLastBuy;

  @NonNull
  public final ImageView ivArrowClass;

  @NonNull
  public final ImageView ivArrowEndStation;

  @NonNull
  public final ImageView ivArrowStartStation;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivEndStation;

  @NonNull
  public final ImageView ivStartStation;

  @NonNull
  public final ImageButton ivSwap;

  @NonNull
  public final RelativeLayout llClass;

  @NonNull
  public final RelativeLayout llEndStationContainer;

  @NonNull
  public final RelativeLayout llStartStationContainer;

  @NonNull
  public final LinearLayout llStationsContainer;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Refers to the root scroll view itself rather than to a descendant.
   */
  @NonNull
  public final NestedScrollView svTicketFragment;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvTripPlanner;

  /**
   * Typed only as View, so any view class carrying this ID satisfies the binding.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Takes 22 arguments in field order; bind passes the same root object for both rootView and
   * svTicketFragment.
   */
  public FragmentBuyCarnetBinding(@NonNull NestedScrollView rootView, @NonNull Button bSearch,
      @NonNull CardView cvStationsContainer, @NonNull LinearLayout headerView,
      @NonNull IncludeLastSearchBinding iLastBuy, @NonNull ImageView ivArrowClass,
      @NonNull ImageView ivArrowEndStation, @NonNull ImageView ivArrowStartStation,
      @NonNull ImageView ivClass, @NonNull ImageView ivEndStation,
      @NonNull ImageView ivStartStation, @NonNull ImageButton ivSwap,
      @NonNull RelativeLayout llClass, @NonNull RelativeLayout llEndStationContainer,
      @NonNull RelativeLayout llStartStationContainer, @NonNull LinearLayout llStationsContainer,
      @NonNull RelativeLayout rlRoot, @NonNull NestedScrollView svTicketFragment,
      @NonNull TextView tvClass, @NonNull TextView tvEndStation, @NonNull TextView tvTripPlanner,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.cvStationsContainer = cvStationsContainer;
    this.headerView = headerView;
    this.iLastBuy = iLastBuy;
    this.ivArrowClass = ivArrowClass;
    this.ivArrowEndStation = ivArrowEndStation;
    this.ivArrowStartStation = ivArrowStartStation;
    this.ivClass = ivClass;
    this.ivEndStation = ivEndStation;
    this.ivStartStation = ivStartStation;
    this.ivSwap = ivSwap;
    this.llClass = llClass;
    this.llEndStationContainer = llEndStationContainer;
    this.llStartStationContainer = llStartStationContainer;
    this.llStationsContainer = llStationsContainer;
    this.rlRoot = rlRoot;
    this.svTicketFragment = svTicketFragment;
    this.tvClass = tvClass;
    this.tvEndStation = tvEndStation;
    this.tvTripPlanner = tvTripPlanner;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance that svTicketFragment holds.
    return rootView;
  }

  @NonNull
  public static FragmentBuyCarnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached and has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyCarnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the NestedScrollView itself, which the cast in
    // bind relies on. When a parent is given, its layout params still apply before the optional
    // addView.
    View root = inflater.inflate(R.layout.fragment__buy_carnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyCarnetBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bSearch;
      Button bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.cv__stations_container;
      CardView cvStationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvStationsContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.i__last_buy;
      // Looked up as a plain View and wrapped just below, so this lookup does not depend on the
      // included layout's root class.
      View iLastBuy = ViewBindings.findChildViewById(rootView, id);
      if (iLastBuy == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view. Anything it throws propagates out
      // of this method before any later child is checked.
      IncludeLastSearchBinding binding_iLastBuy = IncludeLastSearchBinding.bind(iLastBuy);

      id = R.id.iv__arrow_class;
      ImageView ivArrowClass = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowClass == null) {
        break missingId;
      }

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

      id = R.id.iv__class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv__end_station;
      ImageView ivEndStation = ViewBindings.findChildViewById(rootView, id);
      if (ivEndStation == null) {
        break missingId;
      }

      id = R.id.iv__start_station;
      ImageView ivStartStation = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStation == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageButton ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.ll__class;
      RelativeLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll__end_station_container;
      RelativeLayout llEndStationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEndStationContainer == null) {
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

      // Taken from the root with no findChildViewById call, so this field can never lead to the
      // missing-ID branch.
      NestedScrollView svTicketFragment = (NestedScrollView) rootView;

      id = R.id.tv__class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv__end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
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

      // Reached only when all twenty child lookups succeeded, so every argument is non-null, as
      // the annotations state.
      return new FragmentBuyCarnetBinding((NestedScrollView) rootView, bSearch, cvStationsContainer,
          headerView, binding_iLastBuy, ivArrowClass, ivArrowEndStation, ivArrowStartStation,
          ivClass, ivEndStation, ivStartStation, ivSwap, llClass, llEndStationContainer,
          llStartStationContainer, llStationsContainer, rlRoot, svTicketFragment, tvClass,
          tvEndStation, tvTripPlanner, viewDivider);
    }
    // id is whichever ID was last assigned before the break. For example, if everything through
    // rlRoot is found but tv__class is absent, the message reports R.id.tv__class by name, and the
    // IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
