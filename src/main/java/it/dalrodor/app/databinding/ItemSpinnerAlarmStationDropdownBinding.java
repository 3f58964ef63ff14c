/*
 * Gives typed access to the item__spinner_alarm_station_dropdown layout, a LinearLayout root with
 * two required TextViews. The inflate overloads create the layout and pass its root to bind, which
 * finds both text views by id. If either is missing, bind throws a NullPointerException naming
 * that id; otherwise it returns an instance holding the root and both views.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemSpinnerAlarmStationDropdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSetAlarmDeparture;

  @NonNull
  public final TextView tvSetAlarmStation;

  public ItemSpinnerAlarmStationDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSetAlarmDeparture, @NonNull TextView tvSetAlarmStation) {
    this.rootView = rootView;
    this.tvSetAlarmDeparture = tvSetAlarmDeparture;
    this.tvSetAlarmStation = tvSetAlarmStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerAlarmStationDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerAlarmStationDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching is done below with addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item__spinner_alarm_station_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerAlarmStationDropdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss: if both views are absent, only
    // tv__set_alarm_departure is named in the message.
    missingId: {
      id = R.id.tv__set_alarm_departure;
      TextView tvSetAlarmDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmDeparture == null) {
        break missingId;
      }

      // This id is also the one used by the single-view alarm station item, so code that fills
      // either item can address the station text with the same id.
      id = R.id.tv__set_alarm_station;
      TextView tvSetAlarmStation = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmStation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ItemSpinnerAlarmStationDropdownBinding((LinearLayout) rootView,
          tvSetAlarmDeparture, tvSetAlarmStation);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
