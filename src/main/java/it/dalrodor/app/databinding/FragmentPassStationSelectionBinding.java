/*
 * Holds typed references to the views of the pass station selection layout, so a fragment can
 * reach them without its own lookups. A caller gets an instance from an inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find. On success it hands every view to the
 * constructor, and the public final fields keep those views for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentPassStationSelectionBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts it to RelativeLayout, so any
   * other root type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bSearch;

  @NonNull
  public final CardView cvStationsContainer;

  @NonNull
  public final ImageView ivActivation;

  @NonNull
  public final ImageView ivArrowActivation;

  @NonNull
  public final ImageView ivArrowEndStation;

  @NonNull
  public final ImageView ivArrowStartStation;

  @NonNull
  public final ImageView ivEndStation;

  @NonNull
  public final ImageView ivStartStation;

  /**
   * Despite its iv prefix this is an ImageButton, and bind looks it up with that type.
   */
  @NonNull
  public final ImageButton ivSwap;

  @NonNull
  public final RelativeLayout llActivation;

  @NonNull
  public final RelativeLayout llEndStationContainer;

  @NonNull
  public final RelativeLayout llStartStationContainer;

  @NonNull
  public final LinearLayout llStationsContainer;

  /**
   * Filled from the descendant with id rl__root, a separate view from the root held in rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Not looked up as its own view: bind fills it with the same root object as rootView, so both
   * fields point at one layout.
   */
  @NonNull
  public final RelativeLayout svTicketFragment;

  @NonNull
  public final TextView tvActivation;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvTripPlanner;

  @NonNull
  public final View viewDivider;

  /**
   * Only stores its arguments, with no lookups or checks of its own; the views' layout and types
   * are checked only when the constructor is reached through bind.
   */
  public FragmentPassStationSelectionBinding(@NonNull RelativeLayout rootView, @NonNull Button bSearch,
      @NonNull CardView cvStationsContainer, @NonNull ImageView ivActivation,
      @NonNull ImageView ivArrowActivation, @NonNull ImageView ivArrowEndStation,
      @NonNull ImageView ivArrowStartStation, @NonNull ImageView ivEndStation,
      @NonNull ImageView ivStartStation, @NonNull ImageButton ivSwap,
      @NonNull RelativeLayout llActivation, @NonNull RelativeLayout llEndStationContainer,
      @NonNull RelativeLayout llStartStationContainer, @NonNull LinearLayout llStationsContainer,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout svTicketFragment,
      @NonNull TextView tvActivation, @NonNull TextView tvEndStation,
      @NonNull TextView tvTripPlanner, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.cvStationsContainer = cvStationsContainer;
    this.ivActivation = ivActivation;
    this.ivArrowActivation = ivArrowActivation;
    this.ivArrowEndStation = ivArrowEndStation;
    this.ivArrowStartStation = ivArrowStartStation;
    this.ivEndStation = ivEndStation;
    this.ivStartStation = ivStartStation;
    this.ivSwap = ivSwap;
    this.llActivation = llActivation;
    this.llEndStationContainer = llEndStationContainer;
    this.llStartStationContainer = llStartStationContainer;
    this.llStationsContainer = llStationsContainer;
    this.rlRoot = rlRoot;
    this.svTicketFragment = svTicketFragment;
    this.tvActivation = tvActivation;
    this.tvEndStation = tvEndStation;
    this.tvTripPlanner = tvTripPlanner;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // When built by bind, this is the same object as svTicketFragment.
    return rootView;
  }

  @NonNull
  public static FragmentPassStationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the inflated root stays detached and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassStationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below only when
    // asked; passing the parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_pass_station_selection, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassStationSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id holding the failing resource; if bSearch is found but cv__stations_container is not,
    // the message names cv__stations_container and later ids are never checked.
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

      id = R.id.iv__activation;
      ImageView ivActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivActivation == null) {
        break missingId;
      }

      id = R.id.iv__arrow_activation;
      ImageView ivArrowActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowActivation == null) {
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

      id = R.id.ll__activation;
      RelativeLayout llActivation = ViewBindings.findChildViewById(rootView, id);
      if (llActivation == null) {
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
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }
      // The root is taken by cast rather than looked up; a root that is not a RelativeLayout fails
      // here with a ClassCastException after the earlier lookups have passed, not with the
      // missing-view message.
      RelativeLayout svTicketFragment = (RelativeLayout) rootView;

      id = R.id.tv__activation;
      TextView tvActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvActivation == null) {
        break missingId;
      }

      id = R.id.tvEndStation;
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

      // The arguments follow the constructor's order, so rlRoot receives the view found under
      // rl__root and svTicketFragment receives the cast root; swapping two views of the same type
      // would still compile but would bind the wrong views.
      return new FragmentPassStationSelectionBinding((RelativeLayout) rootView, bSearch,
          cvStationsContainer, ivActivation, ivArrowActivation, ivArrowEndStation,
          ivArrowStartStation, ivEndStation, ivStartStation, ivSwap, llActivation,
          llEndStationContainer, llStartStationContainer, llStationsContainer, llRoot, svTicketFragment,
          tvActivation, tvEndStation, tvTripPlanner, viewDivider);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
