/*
 * Holds typed references to seven views of the item__reseller_new layout: two LinearLayouts and
 * five TextViews under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks up each child by id in a fixed order and returns a filled instance, or it throws on the
 * first one missing. The ids tv__reseller_address, tv__reseller_closed and tv__ticket_office_name
 * are the same R constants that the item__reseller binding uses. Each bind searches only the tree
 * it is given, so the two layouts do not interfere.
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

public final class ItemResellerNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Because these two fields are typed as LinearLayout, the views with these ids must be
   * LinearLayouts or subclasses; otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llOpeningTimes;

  @NonNull
  public final LinearLayout llTicketOffice;

  @NonNull
  public final TextView tvMaps;

  @NonNull
  public final TextView tvResellerAddress;

  @NonNull
  public final TextView tvResellerClosed;

  @NonNull
  public final TextView tvResellerDistance;

  @NonNull
  public final TextView tvTicketOfficeName;

  /**
   * Stores arguments without null checks; bind passes only views that it has already checked.
   */
  public ItemResellerNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOpeningTimes, @NonNull LinearLayout llTicketOffice,
      @NonNull TextView tvMaps, @NonNull TextView tvResellerAddress,
      @NonNull TextView tvResellerClosed, @NonNull TextView tvResellerDistance,
      @NonNull TextView tvTicketOfficeName) {
    this.rootView = rootView;
    this.llOpeningTimes = llOpeningTimes;
    this.llTicketOffice = llTicketOffice;
    this.tvMaps = tvMaps;
    this.tvResellerAddress = tvResellerAddress;
    this.tvResellerClosed = tvResellerClosed;
    this.tvResellerDistance = tvResellerDistance;
    this.tvTicketOfficeName = tvTicketOfficeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResellerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResellerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root itself, which bind needs;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item__reseller_new, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResellerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ll__opening_times is checked first, so a layout missing both ll__opening_times and tv__maps
    // reports ll__opening_times.
    missingId: {
      id = R.id.ll__opening_times;
      LinearLayout llOpeningTimes = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningTimes == null) {
        break missingId;
      }

      id = R.id.ll__ticket_office;
      LinearLayout llTicketOffice = ViewBindings.findChildViewById(rootView, id);
      if (llTicketOffice == null) {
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

      id = R.id.tv__reseller_closed;
      TextView tvResellerClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerClosed == null) {
        break missingId;
      }

      id = R.id.tv__reseller_distance;
      TextView tvResellerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerDistance == null) {
        break missingId;
      }

      id = R.id.tv__ticket_office_name;
      TextView tvTicketOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketOfficeName == null) {
        break missingId;
      }

      // The cast requires the root of item__reseller_new to be a LinearLayout.
      return new ItemResellerNewBinding((LinearLayout) rootView, llOpeningTimes, llTicketOffice,
          tvMaps, tvResellerAddress, tvResellerClosed, tvResellerDistance, tvTicketOfficeName);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
