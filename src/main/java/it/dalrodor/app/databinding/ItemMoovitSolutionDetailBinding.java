/*
 * Holds typed references to the views of the item__moovit_solution_detail layout, so callers can
 * read and set them without repeated lookups. There are sixteen view references, and two of them
 * point at the LinearLayout root. The one-argument inflate delegates to the three-argument
 * inflate. That method inflates the layout, optionally adds it to a parent and hands the root to
 * bind. bind resolves each required child by id and builds the instance, or throws naming the
 * first id it could not find. All fields are final and set once in the constructor, so a binding
 * describes one inflated tree for its whole life.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemMoovitSolutionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageButton ivInfoBike;

  @NonNull
  public final ImageView ivInfoHandicap;

  @NonNull
  public final ImageView ivInfoWalkingPass;

  @NonNull
  public final LinearLayout llArrivalInfo;

  @NonNull
  public final LinearLayout llDepartureInfo;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llSolutionDetail;

  @NonNull
  public final TextView tvArrivalPlatform;

  @NonNull
  public final TextView tvArrivalStation;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDeparturePlatform;

  @NonNull
  public final TextView tvDepartureStation;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDuration;

  /**
   * Stores the views as given with no checks. bind guarantees each argument was found in the tree,
   * so a direct caller must supply matching views itself.
   */
  public ItemMoovitSolutionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageButton ivInfoBike, @NonNull ImageView ivInfoHandicap,
      @NonNull ImageView ivInfoWalkingPass, @NonNull LinearLayout llArrivalInfo,
      @NonNull LinearLayout llDepartureInfo, @NonNull LinearLayout llSolutionDetail,
      @NonNull TextView tvArrivalPlatform, @NonNull TextView tvArrivalStation,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvDelay,
      @NonNull TextView tvDeparturePlatform, @NonNull TextView tvDepartureStation,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivInfoBike = ivInfoBike;
    this.ivInfoHandicap = ivInfoHandicap;
    this.ivInfoWalkingPass = ivInfoWalkingPass;
    this.llArrivalInfo = llArrivalInfo;
    this.llDepartureInfo = llDepartureInfo;
    this.llSolutionDetail = llSolutionDetail;
    this.tvArrivalPlatform = tvArrivalPlatform;
    this.tvArrivalStation = tvArrivalStation;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDelay = tvDelay;
    this.tvDeparturePlatform = tvDeparturePlatform;
    this.tvDepartureStation = tvDepartureStation;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDuration = tvDuration;
  }

  /**
   * Returns the LinearLayout root, which is the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMoovitSolutionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static ItemMoovitSolutionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while it still returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item__moovit_solution_detail, parent, false);
    // Attaching by hand after inflation keeps the returned view equal to the layout root, which
    // bind needs in order to cast it to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. It is cast to LinearLayout, so any other root type
   * fails with ClassCastException, and each child is looked up beneath it by id.
   */
  @NonNull
  public static ItemMoovitSolutionDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup leave early with id still holding the failing id.
    // For example, if iv__info_handicap is absent, the two earlier lookups succeed, id is left at
    // R.id.iv__info_handicap and the error names that resource.
    missingId: {
      id = R.id.iv__arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv__info_bike;
      ImageButton ivInfoBike = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBike == null) {
        break missingId;
      }

      id = R.id.iv__info_handicap;
      ImageView ivInfoHandicap = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHandicap == null) {
        break missingId;
      }

      id = R.id.iv__info_walking_pass;
      ImageView ivInfoWalkingPass = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWalkingPass == null) {
        break missingId;
      }

      id = R.id.ll__arrival_info;
      LinearLayout llArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llArrivalInfo == null) {
        break missingId;
      }

      id = R.id.ll__departure_info;
      LinearLayout llDepartureInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDepartureInfo == null) {
        break missingId;
      }

      // The root itself fills this slot, so there is no lookup and no missing-id check for it.
      LinearLayout llSolutionDetail = (LinearLayout) rootView;

      id = R.id.tv__arrival_platform;
      TextView tvArrivalPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalPlatform == null) {
        break missingId;
      }

      id = R.id.tv__arrival_station;
      TextView tvArrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalStation == null) {
        break missingId;
      }

      id = R.id.tv__arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv__delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv__departure_platform;
      TextView tvDeparturePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparturePlatform == null) {
        break missingId;
      }

      id = R.id.tv__departure_station;
      TextView tvDepartureStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureStation == null) {
        break missingId;
      }

      id = R.id.tv__departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new ItemMoovitSolutionDetailBinding((LinearLayout) rootView, ivArrow, ivInfoBike,
          ivInfoHandicap, ivInfoWalkingPass, llArrivalInfo, llDepartureInfo, llSolutionDetail,
          tvArrivalPlatform, tvArrivalStation, tvArrivalTime, tvDelay, tvDeparturePlatform,
          tvDepartureStation, tvDepartureTime, tvDuration);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It would itself throw Resources.NotFoundException if the id were not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
