/*
 * Binds a train notification row: a RelativeLayout root, a SwitchCompat and four TextViews. Either
 * inflate overload inflates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind resolves the switch and then the texts in a fixed order. It returns a binding only
 * when all five are present; otherwise it throws a NullPointerException naming the first absent
 * id.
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

public final class ItemNotificationTrainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTrainCode;

  @NonNull
  public final TextView tvTrainType;

  public ItemNotificationTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat swNotification, @NonNull TextView tvFrom, @NonNull TextView tvTo,
      @NonNull TextView tvTrainCode, @NonNull TextView tvTrainType) {
    this.rootView = rootView;
    this.swNotification = swNotification;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.tvTrainCode = tvTrainCode;
    this.tvTrainType = tvTrainType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item__notification_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTrainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For a layout lacking both tv__to and tv__train_type, the check
    // for tv__to breaks first and only that id appears in the message.
    missingId: {
      id = R.id.sw__notification;
      // The generic lookup is assigned to SwitchCompat, so a view with this id but of another type
      // fails with ClassCastException instead of returning null.
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.tv__from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv__to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv__train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.tv__train_type;
      TextView tvTrainType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainType == null) {
        break missingId;
      }

      return new ItemNotificationTrainBinding((RelativeLayout) rootView, swNotification, tvFrom,
          tvTo, tvTrainCode, tvTrainType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
