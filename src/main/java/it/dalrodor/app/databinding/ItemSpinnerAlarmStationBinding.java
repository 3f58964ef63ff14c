/*
 * Gives typed access to the item__spinner_alarm_station layout, whose LinearLayout root holds one
 * required TextView. The inflate overloads create the layout and pass its root to bind. bind looks
 * up that text view and stores both references. If the text view is absent, bind throws a
 * NullPointerException that names its resource id.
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

public final class ItemSpinnerAlarmStationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSetAlarmStation;

  public ItemSpinnerAlarmStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSetAlarmStation) {
    this.rootView = rootView;
    this.tvSetAlarmStation = tvSetAlarmStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerAlarmStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerAlarmStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root manually, so a null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item__spinner_alarm_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerAlarmStationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after a break, it names the view that was missing.
    missingId: {
      id = R.id.tv__set_alarm_station;
      TextView tvSetAlarmStation = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmStation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemSpinnerAlarmStationBinding((LinearLayout) rootView, tvSetAlarmStation);
    }
    // Resolves the numeric id to its resource name so that the exception message points at
    // tv__set_alarm_station instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
