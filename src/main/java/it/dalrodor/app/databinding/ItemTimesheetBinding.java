/*
 * Binds the item__timesheet layout, whose LinearLayout root holds one ImageView, three
 * LinearLayouts and six TextViews, and keeps each as a public final field. The inflate overloads
 * create the root and hand it to bind; bind resolves the ten children by ID in declaration order
 * and calls the constructor only when all are present. A missing child ends the call with an
 * exception naming that ID, so callers never get a partly filled binding from bind.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemTimesheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivReseller;

  @NonNull
  public final LinearLayout llAlerts;

  @NonNull
  public final LinearLayout llGoToMaps;

  @NonNull
  public final LinearLayout llOpeningTimes;

  @NonNull
  public final TextView tvMaps;

  @NonNull
  public final TextView tvResellerAddress;

  @NonNull
  public final TextView tvResellerDistance;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusInfo;

  @NonNull
  public final TextView tvTicketOfficeName;

  /**
   * Stores the references unchecked; the non-null annotations only hold for sure when the
   * arguments come from bind.
   */
  public ItemTimesheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReseller,
      @NonNull LinearLayout llAlerts, @NonNull LinearLayout llGoToMaps,
      @NonNull LinearLayout llOpeningTimes, @NonNull TextView tvMaps,
      @NonNull TextView tvResellerAddress, @NonNull TextView tvResellerDistance,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusInfo,
      @NonNull TextView tvTicketOfficeName) {
    this.rootView = rootView;
    this.ivReseller = ivReseller;
    this.llAlerts = llAlerts;
    this.llGoToMaps = llGoToMaps;
    this.llOpeningTimes = llOpeningTimes;
    this.tvMaps = tvMaps;
    this.tvResellerAddress = tvResellerAddress;
    this.tvResellerDistance = tvResellerDistance;
    this.tvStatus = tvStatus;
    this.tvStatusInfo = tvStatusInfo;
    this.tvTicketOfficeName = tvTicketOfficeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without container layout params; the caller decides where it
   * goes.
   */
  @NonNull
  public static ItemTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout root itself, which bind
    // then casts to LinearLayout; true would return the parent instead.
    View root = inflater.inflate(R.layout.item__timesheet, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimesheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id holding the ID just tried; with ll__alerts absent, the
    // search stops there and the remaining eight lookups never run.
    missingId: {
      id = R.id.iv__reseller;
      ImageView ivReseller = ViewBindings.findChildViewById(rootView, id);
      if (ivReseller == null) {
        break missingId;
      }

      id = R.id.ll__alerts;
      LinearLayout llAlerts = ViewBindings.findChildViewById(rootView, id);
      if (llAlerts == null) {
        break missingId;
      }

      id = R.id.ll__go_to_maps;
      LinearLayout llGoToMaps = ViewBindings.findChildViewById(rootView, id);
      if (llGoToMaps == null) {
        break missingId;
      }

      id = R.id.ll__opening_times;
      LinearLayout llOpeningTimes = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningTimes == null) {
        break missingId;
      }

      id = R.id.tv__maps;
      TextView tvMaps = ViewBindings.findChildViewById(rootView, id);
      if (tvMaps == null) {
        break missingId;
      }

      id = R.id.tv__reseller_address;
      TextView tvResellerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerAddress == null) {
        break missingId;
      }

      id = R.id.tv__reseller_distance;
      TextView tvResellerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerDistance == null) {
        break missingId;
      }

      id = R.id.tv__status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv__status_info;
      TextView tvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = R.id.tv__ticket_office_name;
      TextView tvTicketOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketOfficeName == null) {
        break missingId;
      }

      // Casting the root comes last, so a non-LinearLayout root with all children present fails
      // here with ClassCastException.
      return new ItemTimesheetBinding((LinearLayout) rootView, ivReseller, llAlerts, llGoToMaps,
          llOpeningTimes, tvMaps, tvResellerAddress, tvResellerDistance, tvStatus, tvStatusInfo,
          tvTicketOfficeName);
    }
    // Converts the failed ID to its resource name for the message; the exception type is
    // NullPointerException even though the cause is a layout missing a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
