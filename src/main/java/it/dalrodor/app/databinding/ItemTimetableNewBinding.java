/*
 * Wraps the item__timetable_new layout so callers get typed references to its ten child views
 * instead of looking each one up. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds every required child by id, casts the root to RelativeLayout and stores the
 * views in final fields, and getRoot returns that root for the caller to place in its own
 * hierarchy. bind stops at the first id it cannot find and throws, so a returned binding never
 * holds a null view.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Instances are fixed holders: all eleven fields are final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ItemTimetableNewBinding implements ViewBinding {
  /**
   * bind casts the root it is given to this type, so the layout's outermost element has to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTimetableItem;

  @NonNull
  public final AppCompatImageView ivOrderArrow;

  @NonNull
  public final AppCompatImageView ivTimetableNew;

  @NonNull
  public final AppCompatTextView tvDepartureTimeNew;

  @NonNull
  public final AppCompatTextView tvDestinationNew;

  @NonNull
  public final AppCompatTextView tvFromPlatform;

  @NonNull
  public final TextView tvTrainAlert;

  @NonNull
  public final TextView tvTrainCode;

  @NonNull
  public final AppCompatTextView tvTrainDelayNew;

  @NonNull
  public final View vDivider;

  public ItemTimetableNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTimetableItem, @NonNull AppCompatImageView ivOrderArrow,
      @NonNull AppCompatImageView ivTimetableNew, @NonNull AppCompatTextView tvDepartureTimeNew,
      @NonNull AppCompatTextView tvDestinationNew, @NonNull AppCompatTextView tvFromPlatform,
      @NonNull TextView tvTrainAlert, @NonNull TextView tvTrainCode,
      @NonNull AppCompatTextView tvTrainDelayNew, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clTimetableItem = clTimetableItem;
    this.ivOrderArrow = ivOrderArrow;
    this.ivTimetableNew = ivTimetableNew;
    this.tvDepartureTimeNew = tvDepartureTimeNew;
    this.tvDestinationNew = tvDestinationNew;
    this.tvFromPlatform = tvFromPlatform;
    this.tvTrainAlert = tvTrainAlert;
    this.tvTrainCode = tvTrainCode;
    this.tvTrainDelayNew = tvTrainDelayNew;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimetableNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimetableNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent, and
    // bind needs that root; the parent, when given, is still used to build layout parameters.
    View root = inflater.inflate(R.layout.item__timetable_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimetableNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, for the error message below.
    int id;
    missingId: {
      id = R.id.cl__timetable_item;
      ConstraintLayout clTimetableItem = ViewBindings.findChildViewById(rootView, id);
      if (clTimetableItem == null) {
        // Each failed lookup jumps past the remaining ones; for example, if cl__timetable_item is
        // found but iv__order_arrow is not, id is left at R.id.iv__order_arrow and the later views
        // are never searched.
        break missingId;
      }

      id = R.id.iv__order_arrow;
      AppCompatImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv__timetable_new;
      AppCompatImageView ivTimetableNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTimetableNew == null) {
        break missingId;
      }

      id = R.id.tv__departure_time_new;
      AppCompatTextView tvDepartureTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTimeNew == null) {
        break missingId;
      }

      id = R.id.tv__destination_new;
      AppCompatTextView tvDestinationNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationNew == null) {
        break missingId;
      }

      id = R.id.tv__from_platform;
      AppCompatTextView tvFromPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPlatform == null) {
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

      id = R.id.tv__train_delay_new;
      AppCompatTextView tvTrainDelayNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDelayNew == null) {
        break missingId;
      }

      id = R.id.v__divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a RelativeLayout.
      return new ItemTimetableNewBinding((RelativeLayout) rootView, clTimetableItem, ivOrderArrow,
          ivTimetableNew, tvDepartureTimeNew, tvDestinationNew, tvFromPlatform, tvTrainAlert,
          tvTrainCode, tvTrainDelayNew, vDivider);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the missing view; the label and this local can share the name missingId because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
