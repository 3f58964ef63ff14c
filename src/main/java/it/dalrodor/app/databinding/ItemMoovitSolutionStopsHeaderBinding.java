/*
 * Holds typed references to the item__moovit_solution_stops_header layout: a LinearLayout root
 * plus eleven required children. inflate inflates the layout, optionally attaches it to a parent
 * and passes the root to bind. bind looks up each child by id in a fixed order and either builds
 * the binding or throws naming the first absent id. Fields are final and set only in the
 * constructor.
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

public final class ItemMoovitSolutionStopsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivMoovitTransportType;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlWalk;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLastCheck;

  @NonNull
  public final TextView tvTrainDelay;

  @NonNull
  public final TextView tvTransportCode;

  @NonNull
  public final TextView tvWalkDescription;

  @NonNull
  public final TextView tvWalkDestination;

  /**
   * Typed as a plain View, so bind accepts a view of any class carrying the view__divider id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Assigns each argument unchanged. bind passes only views it has already checked for null.
   */
  public ItemMoovitSolutionStopsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView11, @NonNull ImageView ivMoovitTransportType,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlWalk,
      @NonNull TextView tvDirection, @NonNull TextView tvLastCheck, @NonNull TextView tvTrainDelay,
      @NonNull TextView tvTransportCode, @NonNull TextView tvWalkDescription,
      @NonNull TextView tvWalkDestination, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.ivMoovitTransportType = ivMoovitTransportType;
    this.llHeader = llHeader;
    this.rlWalk = rlWalk;
    this.tvDirection = tvDirection;
    this.tvLastCheck = tvLastCheck;
    this.tvTrainDelay = tvTrainDelay;
    this.tvTransportCode = tvTransportCode;
    this.tvWalkDescription = tvWalkDescription;
    this.tvWalkDestination = tvWalkDestination;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the root LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ItemMoovitSolutionStopsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: with attachToParent true, parent must not be null, because addView is called on
   * it.
   */
  @NonNull
  public static ItemMoovitSolutionStopsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params. Attachment happens afterward, so the
    // layout's own root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.item__moovit_solution_stops_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, as the constructor call casts it. All eleven children are
   * required, and unlike the detail item, no slot is filled by the root itself.
   */
  @NonNull
  public static ItemMoovitSolutionStopsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On the first null lookup, the break skips the constructor and leaves id at the failed
    // lookup. For example, if tv__last_check is missing, id equals R.id.tv__last_check after five
    // successful lookups.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.iv__moovit_transport_type;
      ImageView ivMoovitTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoovitTransportType == null) {
        break missingId;
      }

      id = R.id.ll__header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl__walk;
      RelativeLayout rlWalk = ViewBindings.findChildViewById(rootView, id);
      if (rlWalk == null) {
        break missingId;
      }

      id = R.id.tv__direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv__last_check;
      TextView tvLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCheck == null) {
        break missingId;
      }

      id = R.id.tv__train_delay;
      TextView tvTrainDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDelay == null) {
        break missingId;
      }

      id = R.id.tv__transport_code;
      TextView tvTransportCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportCode == null) {
        break missingId;
      }

      id = R.id.tv__walk_description;
      TextView tvWalkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkDescription == null) {
        break missingId;
      }

      id = R.id.tv__walk_destination;
      TextView tvWalkDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkDestination == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast only here, after the
      // lookups, so a missing child is reported before any type mismatch of the root.
      return new ItemMoovitSolutionStopsHeaderBinding((LinearLayout) rootView, imageView11,
          ivMoovitTransportType, llHeader, rlWalk, tvDirection, tvLastCheck, tvTrainDelay,
          tvTransportCode, tvWalkDescription, tvWalkDestination, viewDivider);
    }
    // The failing id is converted to its resource name, so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
