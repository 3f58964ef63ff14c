/*
 * Wraps the views of the item__pass_card layout, a CardView card, in one object holding sixteen
 * views besides the root. inflate builds the view tree and passes its root to bind, which fetches
 * each required child by ID in field order and throws a NullPointerException naming the first ID
 * it cannot find. cvPassItem is not looked up: bind fills it with the root, so it and rootView
 * refer to the same CardView. Callers then read the final fields instead of searching the tree
 * again.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Binding for item__pass_card: a CardView root with cvActivationLabel, cvPassItem, cvStibmLabel,
 * llStandardPassTrip, rbPass, rlMask, rlStibmPassZones, tvActivationLabel, tvPassEnd,
 * tvPassEndStation, tvPassStart, tvPassStartStation, tvPassType, tvPassengerName, tvRenewalDate,
 * tvStibmZones.
 */
public final class ItemPassCardBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind also stores this same object in cvPassItem.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvActivationLabel;

  /**
   * Never found by ID: it holds the root card, so changes made through it apply to the whole item.
   */
  @NonNull
  public final CardView cvPassItem;

  @NonNull
  public final CardView cvStibmLabel;

  @NonNull
  public final LinearLayout llStandardPassTrip;

  @NonNull
  public final RadioButton rbPass;

  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final RelativeLayout rlStibmPassZones;

  @NonNull
  public final TextView tvActivationLabel;

  @NonNull
  public final TextView tvPassEnd;

  @NonNull
  public final TextView tvPassEndStation;

  @NonNull
  public final TextView tvPassStart;

  @NonNull
  public final TextView tvPassStartStation;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvRenewalDate;

  @NonNull
  public final TextView tvStibmZones;

  /**
   * Stores the views as given, without checking them; bind verifies that every child exists before
   * calling this.
   */
  public ItemPassCardBinding(@NonNull CardView rootView, @NonNull CardView cvActivationLabel,
      @NonNull CardView cvPassItem, @NonNull CardView cvStibmLabel,
      @NonNull LinearLayout llStandardPassTrip, @NonNull RadioButton rbPass,
      @NonNull RelativeLayout rlMask, @NonNull RelativeLayout rlStibmPassZones,
      @NonNull TextView tvActivationLabel, @NonNull TextView tvPassEnd,
      @NonNull TextView tvPassEndStation, @NonNull TextView tvPassStart,
      @NonNull TextView tvPassStartStation, @NonNull TextView tvPassType,
      @NonNull TextView tvPassengerName, @NonNull TextView tvRenewalDate,
      @NonNull TextView tvStibmZones) {
    this.rootView = rootView;
    this.cvActivationLabel = cvActivationLabel;
    this.cvPassItem = cvPassItem;
    this.cvStibmLabel = cvStibmLabel;
    this.llStandardPassTrip = llStandardPassTrip;
    this.rbPass = rbPass;
    this.rlMask = rlMask;
    this.rlStibmPassZones = rlStibmPassZones;
    this.tvActivationLabel = tvActivationLabel;
    this.tvPassEnd = tvPassEnd;
    this.tvPassEndStation = tvPassEndStation;
    this.tvPassStart = tvPassStart;
    this.tvPassStartStation = tvPassStartStation;
    this.tvPassType = tvPassType;
    this.tvPassengerName = tvPassengerName;
    this.tvRenewalDate = tvRenewalDate;
    this.tvStibmZones = tvStibmZones;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with true LayoutInflater would return the
    // parent, not the card. The parent still supplies layout params, and the root is added by hand
    // below. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item__pass_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the failing ID and skips
    // the remaining lookups. When several views are absent, the order of the steps decides which
    // ID the exception reports.
    missingId: {
      id = R.id.cv__activation_label;
      CardView cvActivationLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvActivationLabel == null) {
        break missingId;
      }

      // No lookup: this field is the root view itself.
      CardView cvPassItem = (CardView) rootView;

      // Lookups search under rootView, so these IDs must sit inside the card layout.
      id = R.id.cv__stibm_label;
      CardView cvStibmLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvStibmLabel == null) {
        break missingId;
      }

      id = R.id.ll__standard_pass_trip;
      LinearLayout llStandardPassTrip = ViewBindings.findChildViewById(rootView, id);
      if (llStandardPassTrip == null) {
        break missingId;
      }

      id = R.id.rb__pass;
      RadioButton rbPass = ViewBindings.findChildViewById(rootView, id);
      if (rbPass == null) {
        break missingId;
      }

      id = R.id.rl__mask;
      RelativeLayout rlMask = ViewBindings.findChildViewById(rootView, id);
      if (rlMask == null) {
        break missingId;
      }

      id = R.id.rl__stibm_pass_zones;
      RelativeLayout rlStibmPassZones = ViewBindings.findChildViewById(rootView, id);
      if (rlStibmPassZones == null) {
        break missingId;
      }

      id = R.id.tv__activation_label;
      TextView tvActivationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationLabel == null) {
        break missingId;
      }

      id = R.id.tv__pass_end;
      TextView tvPassEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPassEnd == null) {
        break missingId;
      }

      id = R.id.tv__pass_end_station;
      TextView tvPassEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvPassEndStation == null) {
        break missingId;
      }

      id = R.id.tv__pass_start;
      TextView tvPassStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPassStart == null) {
        break missingId;
      }

      id = R.id.tv__pass_start_station;
      TextView tvPassStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvPassStartStation == null) {
        break missingId;
      }

      id = R.id.tv__pass_type;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      id = R.id.tv__passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv__renewal_date;
      TextView tvRenewalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalDate == null) {
        break missingId;
      }

      id = R.id.tv__stibm_zones;
      TextView tvStibmZones = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmZones == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CardView; any other type throws
      // ClassCastException here. The same root goes in as both rootView and cvPassItem.
      return new ItemPassCardBinding((CardView) rootView, cvActivationLabel, cvPassItem, cvStibmLabel,
          llStandardPassTrip, rbPass, rlMask, rlStibmPassZones, tvActivationLabel, tvPassEnd,
          tvPassEndStation, tvPassStart, tvPassStartStation, tvPassType, tvPassengerName,
          tvRenewalDate, tvStibmZones);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName, in package:type/entry form, so the log
    // shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
