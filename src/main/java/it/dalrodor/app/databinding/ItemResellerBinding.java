/*
 * Holds typed references to the five TextViews of the item__reseller layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind finds each TextView by id
 * in a fixed order and returns a filled instance, or it throws naming the first view it cannot
 * find. Fields are final and are set only by the constructor.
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

public final class ItemResellerBinding implements ViewBinding {
  /**
   * getRoot returns this root; the five TextView fields are looked up below it, not created by
   * this class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvResellerAddress;

  @NonNull
  public final TextView tvResellerClosed;

  @NonNull
  public final TextView tvResellerTelephone;

  @NonNull
  public final TextView tvResellerTimetable;

  @NonNull
  public final TextView tvTicketOfficeName;

  /**
   * Performs no null checks; bind supplies only views that it has already checked for null.
   */
  public ItemResellerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResellerAddress, @NonNull TextView tvResellerClosed,
      @NonNull TextView tvResellerTelephone, @NonNull TextView tvResellerTimetable,
      @NonNull TextView tvTicketOfficeName) {
    this.rootView = rootView;
    this.tvResellerAddress = tvResellerAddress;
    this.tvResellerClosed = tvResellerClosed;
    this.tvResellerTelephone = tvResellerTelephone;
    this.tvResellerTimetable = tvResellerTimetable;
    this.tvTicketOfficeName = tvTicketOfficeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind; with true,
    // LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.item__reseller, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if only tv__reseller_telephone is missing, the first two lookups succeed, id is
    // left at R.id.tv__reseller_telephone, and the last two lookups never run.
    missingId: {
      id = R.id.tv__reseller_address;
      // The assignment casts the generic result, so a view with this id that is not a TextView
      // throws ClassCastException.
      TextView tvResellerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerAddress == null) {
        break missingId;
      }

      id = R.id.tv__reseller_closed;
      TextView tvResellerClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerClosed == null) {
        break missingId;
      }

      id = R.id.tv__reseller_telephone;
      TextView tvResellerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerTelephone == null) {
        break missingId;
      }

      id = R.id.tv__reseller_timetable;
      TextView tvResellerTimetable = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerTimetable == null) {
        break missingId;
      }

      id = R.id.tv__ticket_office_name;
      TextView tvTicketOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketOfficeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemResellerBinding((LinearLayout) rootView, tvResellerAddress, tvResellerClosed,
          tvResellerTelephone, tvResellerTimetable, tvTicketOfficeName);
    }
    // Reached only after a break, so id holds the failing view, which getResourceName renders in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
