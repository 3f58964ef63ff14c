/*
 * Binds a subscription row with a RelativeLayout root, one SwitchCompat and three TextViews.
 * inflate builds the tree without attaching it during inflation, then hands it to bind, which
 * looks up the switch first and the three texts after it. Only when all four are found does bind
 * call the constructor. Otherwise it throws a NullPointerException carrying the resource name of
 * the first id that was not found.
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

/**
 * Fields are public and final, so a holder can read them directly but never reassign them after
 * bind.
 */
public final class ItemNotificationSubscriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat swActivation;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondTitle;

  public ItemNotificationSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat swActivation, @NonNull TextView tvAddInfo,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.swActivation = swActivation;
    this.tvAddInfo = tvAddInfo;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item__notification_subscription, parent, false);
    // Adding the root here, after inflating with attachToRoot false, lets the parent supply layout
    // params without the inflater returning the parent. A null parent with attachToParent true
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is overwritten before every lookup, an absent tv__first_title reports that id
      // even though the switch and tv__add_info were already found.
      id = R.id.sw__activation;
      SwitchCompat swActivation = ViewBindings.findChildViewById(rootView, id);
      if (swActivation == null) {
        break missingId;
      }

      id = R.id.tv__add_info;
      TextView tvAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tv__first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv__second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new ItemNotificationSubscriptionBinding((RelativeLayout) rootView, swActivation,
          tvAddInfo, tvFirstTitle, tvSecondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
