/*
 * Binds the item__alarm row layout to final fields. The layout is a RelativeLayout holding an
 * image, a SwitchCompat and three text views. bind resolves the five children in declaration
 * order. The constructor only stores what it is given, so a binding exists only once every lookup
 * has succeeded. Callers then read and update the row through these fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat swAlarm;

  @NonNull
  public final TextView tvAlarmFreq;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvStation;

  public ItemAlarmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull SwitchCompat swAlarm, @NonNull TextView tvAlarmFreq, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.swAlarm = swAlarm;
    this.tvAlarmFreq = tvAlarmFreq;
    this.tvAlarmTime = tvAlarmTime;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent, so its layout parameters are left for the caller to
    // set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView, rather than the inflater's attach flag, keeps the returned view
    // the row itself and not the parent. attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item__alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // Example: if the layout lacks tv__alarm_time, then imageView, swAlarm and tvAlarmFreq are
    // found, id is set to R.id.tv__alarm_time, and the lookup returns null. Control then jumps to
    // the throw with that ID.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sw__alarm;
      SwitchCompat swAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swAlarm == null) {
        break missingId;
      }

      id = R.id.tv__alarm_freq;
      TextView tvAlarmFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmFreq == null) {
        break missingId;
      }

      id = R.id.tv__alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv__station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed. A missing child is
      // therefore reported before a wrong root type.
      return new ItemAlarmBinding((RelativeLayout) rootView, imageView, swAlarm, tvAlarmFreq,
          tvAlarmTime, tvStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
