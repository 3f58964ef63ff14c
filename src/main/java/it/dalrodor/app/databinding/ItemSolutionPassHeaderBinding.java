/*
 * Binds the twelve child views of the item__solution_pass_header layout, plus its LinearLayout
 * root, to typed final fields. Inflation and binding follow the same path as
 * ItemSolutionMoovitBinding and ItemSolutionPassBinding. The inflate methods create the tree from
 * the layout and hand its root to bind, which looks up each id in turn and calls the constructor
 * only when none is missing. The first absent id stops binding with a NullPointerException that
 * carries its resource name.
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

public final class ItemSolutionPassHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named after its layout id, R.id.imageView11, and must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivMoovitTransportType;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlWalk;

  @NonNull
  public final TextView tvLastCheck;

  @NonNull
  public final TextView tvTrainAlert;

  @NonNull
  public final TextView tvTrainCode;

  @NonNull
  public final TextView tvTrainDelay;

  @NonNull
  public final TextView tvTrainDirection;

  /**
   * tvWalkDescription and tvWalkDestination use the same R.id values as ItemSolutionMoovitBinding;
   * each bind searches only under its own rootView, so the two layouts do not collide.
   */
  @NonNull
  public final TextView tvWalkDescription;

  @NonNull
  public final TextView tvWalkDestination;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the thirteen references unchecked, in the same order that bind passes them.
   */
  public ItemSolutionPassHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView11, @NonNull ImageView ivMoovitTransportType,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlWalk,
      @NonNull TextView tvLastCheck, @NonNull TextView tvTrainAlert, @NonNull TextView tvTrainCode,
      @NonNull TextView tvTrainDelay, @NonNull TextView tvTrainDirection,
      @NonNull TextView tvWalkDescription, @NonNull TextView tvWalkDestination,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.ivMoovitTransportType = ivMoovitTransportType;
    this.llHeader = llHeader;
    this.rlWalk = rlWalk;
    this.tvLastCheck = tvLastCheck;
    this.tvTrainAlert = tvTrainAlert;
    this.tvTrainCode = tvTrainCode;
    this.tvTrainDelay = tvTrainDelay;
    this.tvTrainDirection = tvTrainDirection;
    this.tvWalkDescription = tvWalkDescription;
    this.tvWalkDestination = tvWalkDestination;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolutionPassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolutionPassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so parent only supplies layout parameters.
    // The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item__solution_pass_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolutionPassHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup; on a break it is the id that the error path resolves.
    int id;
    missingId: {
      // Lookups run in this order, so if both tv__train_code and tv__train_delay are absent, the
      // break happens at tv__train_code and the message names that id.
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

      id = R.id.tv__last_check;
      TextView tvLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCheck == null) {
        break missingId;
      }

      id = R.id.tv__train_alert;
      TextView tvTrainAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainAlert == null) {
        break missingId;
      }

      id = R.id.tv__train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.tv__train_delay;
      TextView tvTrainDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDelay == null) {
        break missingId;
      }

      id = R.id.tv__train_direction;
      TextView tvTrainDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDirection == null) {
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
      // This lookup assigns to plain View, so unlike the typed lookups above it cannot fail with
      // ClassCastException; only an absent view stops it.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast still requires the layout root to
      // be a LinearLayout.
      return new ItemSolutionPassHeaderBinding((LinearLayout) rootView, imageView11,
          ivMoovitTransportType, llHeader, rlWalk, tvLastCheck, tvTrainAlert, tvTrainCode,
          tvTrainDelay, tvTrainDirection, tvWalkDescription, tvWalkDestination, viewDivider);
    }
    // Converts the failing numeric id into its resource name so the exception says which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
