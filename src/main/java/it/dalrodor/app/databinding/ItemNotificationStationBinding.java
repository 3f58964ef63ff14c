/*
 * Binds a station notification row: a RelativeLayout root holding a SwitchCompat and a TextView,
 * exposed as final fields. The inflate overloads inflate the layout and delegate to bind, which
 * checks the switch before the label. It reports the first absent one through a
 * NullPointerException with its resource name.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNotificationStationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final TextView tvStation;

  public ItemNotificationStationBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat swNotification, @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.swNotification = swNotification;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item__notification_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationStationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit. A break skips the constructor and falls to
    // the throw below, with id still set to the lookup that returned null.
    missingId: {
      id = R.id.sw__notification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.tv__station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      return new ItemNotificationStationBinding((RelativeLayout) rootView, swNotification,
          tvStation);
    }
    // The local String shares its name with the label, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
