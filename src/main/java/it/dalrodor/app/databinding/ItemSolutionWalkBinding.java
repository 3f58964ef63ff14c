/*
 * Gives typed access to the views of the item__solution_walk layout so that callers do not have to
 * look each one up. Both inflate overloads build the layout and pass its root to bind. bind can
 * also be called on a view that was inflated elsewhere. It finds five required children by id,
 * stops at the first one that is absent and reports it, and otherwise stores all six references in
 * a new instance.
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

public final class ItemSolutionWalkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoovitTransportType;

  @NonNull
  public final RelativeLayout rlDivider;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvWalkDescription;

  @NonNull
  public final TextView tvWalkDestination;

  public ItemSolutionWalkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoovitTransportType, @NonNull RelativeLayout rlDivider,
      @NonNull TextView tvChange, @NonNull TextView tvWalkDescription,
      @NonNull TextView tvWalkDestination) {
    this.rootView = rootView;
    this.ivMoovitTransportType = ivMoovitTransportType;
    this.rlDivider = rlDivider;
    this.tvChange = tvChange;
    this.tvWalkDescription = tvWalkDescription;
    this.tvWalkDestination = tvWalkDestination;
  }

  /**
   * Returns the LinearLayout root, which is the view a caller adds to a list or container; the
   * other fields are its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolutionWalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolutionWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater uses parent only to build layout params; attaching
    // happens separately through addView, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item__solution_walk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolutionWalkBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this labelled block
    // leaves id holding the first view that was not found; later views are not checked.
    missingId: {
      id = R.id.iv__moovit_transport_type;
      ImageView ivMoovitTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoovitTransportType == null) {
        break missingId;
      }

      id = R.id.rl__divider;
      RelativeLayout rlDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider == null) {
        break missingId;
      }

      id = R.id.tv__change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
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

      // The root is cast to LinearLayout, so a bound view of any other type throws
      // ClassCastException here.
      return new ItemSolutionWalkBinding((LinearLayout) rootView, ivMoovitTransportType, rlDivider,
          tvChange, tvWalkDescription, tvWalkDestination);
    }
    // Converts the failing id into its resource name for the message; a missing tv__change, for
    // example, produces "Missing required view with ID: " followed by a name ending in
    // id/tv__change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
