/*
 * Binds the views of the item__solution_moovit layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate methods build the tree from that layout and pass its
 * root to bind. bind looks up eight required children by id and hands them, with the root, to the
 * constructor; it also works on a tree inflated elsewhere. A missing child ends binding with a
 * NullPointerException naming the absent id, so bind never returns a binding with a null field.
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

public final class ItemSolutionMoovitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMoovitMap;

  @NonNull
  public final ImageView ivTransportType;

  @NonNull
  public final RelativeLayout rlDivider;

  @NonNull
  public final RelativeLayout rlMoovitMap;

  @NonNull
  public final TextView tvMoovitMap;

  @NonNull
  public final TextView tvWalkDescription;

  @NonNull
  public final TextView tvWalkDestination;

  /**
   * Stores the references as given, with no checks; bind is what verifies that each view exists
   * before calling this.
   */
  public ItemSolutionMoovitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMoovitMap, @NonNull ImageView ivTransportType,
      @NonNull RelativeLayout rlDivider, @NonNull RelativeLayout rlMoovitMap,
      @NonNull TextView tvMoovitMap, @NonNull TextView tvWalkDescription,
      @NonNull TextView tvWalkDestination) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivMoovitMap = ivMoovitMap;
    this.ivTransportType = ivTransportType;
    this.rlDivider = rlDivider;
    this.rlMoovitMap = rlMoovitMap;
    this.tvMoovitMap = tvMoovitMap;
    this.tvWalkDescription = tvWalkDescription;
    this.tvWalkDestination = tvWalkDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolutionMoovitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolutionMoovitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout parameters. Attaching
    // is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item__solution_moovit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolutionMoovitBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Example: if both walk
    // text views are absent, the break comes at tv__walk_description and the message names that
    // id, not tv__walk_destination.
    missingId: {
      id = R.id.iv__arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv__moovit_map;
      ImageView ivMoovitMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMoovitMap == null) {
        break missingId;
      }

      id = R.id.iv__transport_type;
      ImageView ivTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransportType == null) {
        break missingId;
      }

      id = R.id.rl__divider;
      RelativeLayout rlDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider == null) {
        break missingId;
      }

      id = R.id.rl__moovit_map;
      RelativeLayout rlMoovitMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMoovitMap == null) {
        break missingId;
      }

      id = R.id.tv__moovit_map;
      TextView tvMoovitMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMoovitMap == null) {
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

      // The cast needs the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemSolutionMoovitBinding((LinearLayout) rootView, ivArrow, ivMoovitMap,
          ivTransportType, rlDivider, rlMoovitMap, tvMoovitMap, tvWalkDescription,
          tvWalkDestination);
    }
    // Turns the numeric id into its resource name for the message; this local may share the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
