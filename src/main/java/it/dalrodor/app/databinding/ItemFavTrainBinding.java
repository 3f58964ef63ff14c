/*
 * Binds the favourite-train row layout to typed fields for its eight child views. Both inflate
 * overloads create the views from R.layout.item__fav_train and pass the root to bind. bind
 * searches below that root for each child in field order and constructs the object only when all
 * eight are found. Otherwise it throws a NullPointerException naming the first missing ID. getRoot
 * returns the RelativeLayout that bind was given.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemFavTrainBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the row; bind requires the passed root to be this class and casts it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTimetable;

  /**
   * A nested RelativeLayout found below rootView by R.id.relativeLayout2; it is a separate view
   * from rootView, even though both have the same class.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTrainCode;

  @NonNull
  public final TextView tvTrainDelay;

  public ItemFavTrainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTimetable,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvDestination, @NonNull TextView tvFrom,
      @NonNull TextView tvTrainCode, @NonNull TextView tvTrainDelay) {
    this.rootView = rootView;
    this.ivTimetable = ivTimetable;
    this.relativeLayout2 = relativeLayout2;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDestination = tvDestination;
    this.tvFrom = tvFrom;
    this.tvTrainCode = tvTrainCode;
    this.tvTrainDelay = tvTrainDelay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned row is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root; if attachToParent is
    // true, the addView below attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item__fav_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavTrainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID for the error message.
    int id;
    missingId: {
      // Each lookup either yields a view or breaks out with id set to that view's ID; for example,
      // a layout without tv__from stops here at the sixth check, and the two text views after it
      // are never looked up.
      id = R.id.iv__timetable;
      ImageView ivTimetable = ViewBindings.findChildViewById(rootView, id);
      if (ivTimetable == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv__arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv__departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv__from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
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

      // All eight lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemFavTrainBinding((RelativeLayout) rootView, ivTimetable, relativeLayout2,
          tvArrivalTime, tvDepartureTime, tvDestination, tvFrom, tvTrainCode, tvTrainDelay);
    }
    // The numeric id left by the failing lookup becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
