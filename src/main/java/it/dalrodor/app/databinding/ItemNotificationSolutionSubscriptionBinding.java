/*
 * Holds direct references to the views of a notification-solution row: a RelativeLayout root, a
 * LinearLayout upper section and five TextViews. Both inflate overloads end in bind, which
 * resolves every child by id in a fixed order and only then calls the constructor, so callers
 * never receive a partly filled binding. If any child is absent, bind throws a
 * NullPointerException naming the first id it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNotificationSolutionSubscriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rlUpperSection;

  @NonNull
  public final TextView tvArrStation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepStation;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTransportCode;

  public ItemNotificationSolutionSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlUpperSection, @NonNull TextView tvArrStation,
      @NonNull TextView tvDate, @NonNull TextView tvDepStation, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvTransportCode) {
    this.rootView = rootView;
    this.rlUpperSection = rlUpperSection;
    this.tvArrStation = tvArrStation;
    this.tvDate = tvDate;
    this.tvDepStation = tvDepStation;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTransportCode = tvTransportCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSolutionSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSolutionSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this row's own root rather than the
    // parent. The parent only supplies layout params, and attaching happens by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item__notification_solution_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSolutionSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break out of this block leaves id naming the
    // view that failed. For example, if tv_date is absent, the message reports tv_date and the
    // remaining three ids are never searched.
    missingId: {
      id = R.id.rl_upper_section;
      LinearLayout rlUpperSection = ViewBindings.findChildViewById(rootView, id);
      if (rlUpperSection == null) {
        break missingId;
      }

      id = R.id.tv_arr_station;
      TextView tvArrStation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrStation == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dep_station;
      TextView tvDepStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepStation == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_transport_code;
      TextView tvTransportCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNotificationSolutionSubscriptionBinding((RelativeLayout) rootView,
          rlUpperSection, tvArrStation, tvDate, tvDepStation, tvSectionTitle, tvTransportCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
