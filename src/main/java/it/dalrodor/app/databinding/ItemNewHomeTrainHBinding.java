/*
 * Binds the item__new_home_train_h layout, whose root is a CardView, to sixteen final fields
 * covering its images, linear and relative containers, and text views. The two inflate overloads
 * create the tree and route it to bind. bind resolves the sixteen ids in a fixed order and stops
 * at the first absent one; if all are found, it passes them with the root to the constructor. The
 * result is a holder whose fields are all non-null, so callers can use them without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewHomeTrainHBinding implements ViewBinding {
  /**
   * The CardView passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivMoovitTransportType;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTrainAttendance;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTrainCrowding;

  @NonNull
  public final LinearLayout llTrainStatus;

  @NonNull
  public final RelativeLayout rlTrainAttendance;

  @NonNull
  public final RelativeLayout rlTrainDataType;

  @NonNull
  public final TextView tvArrivalStation;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDepartureStation;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvTrainCode;

  @NonNull
  public final TextView tvTrainDataType;

  @NonNull
  public final TextView tvTrainStatus;

  /**
   * Assigns the views without checking them. bind supplies non-null views, but a direct caller
   * gets no such guarantee.
   */
  public ItemNewHomeTrainHBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMoovitTransportType, @NonNull ImageView ivMore,
      @NonNull ImageView ivTrainAttendance, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTrainCrowding, @NonNull LinearLayout llTrainStatus,
      @NonNull RelativeLayout rlTrainAttendance, @NonNull RelativeLayout rlTrainDataType,
      @NonNull TextView tvArrivalStation, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvDelay, @NonNull TextView tvDepartureStation,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvTrainCode,
      @NonNull TextView tvTrainDataType, @NonNull TextView tvTrainStatus) {
    this.rootView = rootView;
    this.ivMoovitTransportType = ivMoovitTransportType;
    this.ivMore = ivMore;
    this.ivTrainAttendance = ivTrainAttendance;
    this.llTime = llTime;
    this.llTrainCrowding = llTrainCrowding;
    this.llTrainStatus = llTrainStatus;
    this.rlTrainAttendance = rlTrainAttendance;
    this.rlTrainDataType = rlTrainDataType;
    this.tvArrivalStation = tvArrivalStation;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDelay = tvDelay;
    this.tvDepartureStation = tvDepartureStation;
    this.tvDepartureTime = tvDepartureTime;
    this.tvTrainCode = tvTrainCode;
    this.tvTrainDataType = tvTrainDataType;
    this.tvTrainStatus = tvTrainStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeTrainHBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeTrainHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the CardView itself. When attachToParent is true, the
    // code adds the view to parent afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.item__new_home_train_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeTrainHBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // set. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in alphabetical order of the id names, and that order decides which id is
      // reported when several are missing.
      id = R.id.iv__moovit_transport_type;
      ImageView ivMoovitTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoovitTransportType == null) {
        break missingId;
      }

      id = R.id.iv__more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv__train_attendance;
      ImageView ivTrainAttendance = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainAttendance == null) {
        break missingId;
      }

      id = R.id.ll__time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll__train_crowding;
      LinearLayout llTrainCrowding = ViewBindings.findChildViewById(rootView, id);
      if (llTrainCrowding == null) {
        break missingId;
      }

      id = R.id.ll__train_status;
      LinearLayout llTrainStatus = ViewBindings.findChildViewById(rootView, id);
      if (llTrainStatus == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under the root, not only its direct children, so an id
      // nested inside another container is still found.
      id = R.id.rl__train_attendance;
      RelativeLayout rlTrainAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainAttendance == null) {
        break missingId;
      }

      id = R.id.rl__train_data_type;
      RelativeLayout rlTrainDataType = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainDataType == null) {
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

      id = R.id.tv__train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.tv__train_data_type;
      TextView tvTrainDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDataType == null) {
        break missingId;
      }

      id = R.id.tv__train_status;
      TextView tvTrainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. Any other root type throws ClassCastException
      // here, after all sixteen lookups have succeeded.
      return new ItemNewHomeTrainHBinding((CardView) rootView, ivMoovitTransportType, ivMore,
          ivTrainAttendance, llTime, llTrainCrowding, llTrainStatus, rlTrainAttendance,
          rlTrainDataType, tvArrivalStation, tvArrivalTime, tvDelay, tvDepartureStation,
          tvDepartureTime, tvTrainCode, tvTrainDataType, tvTrainStatus);
    }
    // For example, a layout without tv__delay passes the first ten checks and reports tv__delay
    // here, in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
