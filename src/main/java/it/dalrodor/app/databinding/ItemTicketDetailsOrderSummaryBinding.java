/*
 * Inflates or wraps the item__ticket_details_order_summary layout and exposes its child views as
 * typed final fields, so callers reach them without repeated lookups. Both inflate overloads
 * funnel into bind, which checks each required child by ID and only then calls the constructor, so
 * every instance handed out this way holds non-null views. A binding keeps no state beyond these
 * references and is tied to the one view tree it was built from; a second tree needs its own bind
 * call.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemTicketDetailsOrderSummaryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind casts the root itself into this
   * slot rather than looking up a child, so changes made through either field affect the one card.
   */
  @NonNull
  public final CardView cvStibmTicketSummary;

  @NonNull
  public final AppCompatImageView ivTicket;

  @NonNull
  public final LinearLayout llPassengersListSection;

  @NonNull
  public final LinearLayout llStartValidity;

  @NonNull
  public final LinearLayout llStibmExtraZones;

  @NonNull
  public final LinearLayout llStibmPassengers;

  @NonNull
  public final LinearLayout llStibmReturnExtraZones;

  @NonNull
  public final LinearLayout llStibmReturnZones;

  @NonNull
  public final LinearLayout llStibmZones;

  @NonNull
  public final LinearLayout llTicketType;

  @NonNull
  public final LinearLayout llZonesStibmValidity;

  @NonNull
  public final TextView tvReturnZones;

  @NonNull
  public final TextView tvReturnZonesValidity;

  @NonNull
  public final TextView tvStartValidity;

  @NonNull
  public final TextView tvStibmExtraZones;

  @NonNull
  public final TextView tvStibmPassengersTitle;

  @NonNull
  public final TextView tvStibmReturnExtraZones;

  @NonNull
  public final TextView tvTicketType;

  @NonNull
  public final TextView tvZones;

  @NonNull
  public final TextView tvZonesValidity;

  /**
   * Only assigns the references and checks nothing; bind is the path that guarantees each argument
   * was found, so calling this directly leaves the non-null contract to the caller.
   */
  public ItemTicketDetailsOrderSummaryBinding(@NonNull CardView rootView,
      @NonNull CardView cvStibmTicketSummary, @NonNull AppCompatImageView ivTicket,
      @NonNull LinearLayout llPassengersListSection, @NonNull LinearLayout llStartValidity,
      @NonNull LinearLayout llStibmExtraZones, @NonNull LinearLayout llStibmPassengers,
      @NonNull LinearLayout llStibmReturnExtraZones, @NonNull LinearLayout llStibmReturnZones,
      @NonNull LinearLayout llStibmZones, @NonNull LinearLayout llTicketType,
      @NonNull LinearLayout llZonesStibmValidity, @NonNull TextView tvReturnZones,
      @NonNull TextView tvReturnZonesValidity, @NonNull TextView tvStartValidity,
      @NonNull TextView tvStibmExtraZones, @NonNull TextView tvStibmPassengersTitle,
      @NonNull TextView tvStibmReturnExtraZones, @NonNull TextView tvTicketType,
      @NonNull TextView tvZones, @NonNull TextView tvZonesValidity) {
    this.rootView = rootView;
    this.cvStibmTicketSummary = cvStibmTicketSummary;
    this.ivTicket = ivTicket;
    this.llPassengersListSection = llPassengersListSection;
    this.llStartValidity = llStartValidity;
    this.llStibmExtraZones = llStibmExtraZones;
    this.llStibmPassengers = llStibmPassengers;
    this.llStibmReturnExtraZones = llStibmReturnExtraZones;
    this.llStibmReturnZones = llStibmReturnZones;
    this.llStibmZones = llStibmZones;
    this.llTicketType = llTicketType;
    this.llZonesStibmValidity = llZonesStibmValidity;
    this.tvReturnZones = tvReturnZones;
    this.tvReturnZonesValidity = tvReturnZonesValidity;
    this.tvStartValidity = tvStartValidity;
    this.tvStibmExtraZones = tvStibmExtraZones;
    this.tvStibmPassengersTitle = tvStibmPassengersTitle;
    this.tvStibmReturnExtraZones = tvStibmReturnExtraZones;
    this.tvTicketType = tvTicketType;
    this.tvZones = tvZones;
    this.tvZonesValidity = tvZonesValidity;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemTicketDetailsOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailsOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true the inflater would return the parent rather than the new
    // root, and bind would then search the wrong tree. Passing the parent still lets it supply
    // layout params for the root.
    View root = inflater.inflate(R.layout.item__ticket_details_order_summary, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsOrderSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives one exit for every failed lookup: the success path returns from
    // inside it, and any break skips that return and lands on the error code with id still set to
    // the ID that failed.
    missingId: {
      // The root is used directly as this card, so bind throws ClassCastException before any
      // lookup if the view passed in is not a CardView.
      CardView cvStibmTicketSummary = (CardView) rootView;

      // id is reassigned before each lookup so it always names the view being checked, and the
      // order is fixed, matching the fields; with both tv__zones and tv__zones_validity absent,
      // the message names tv__zones and the later lookup never runs.
      id = R.id.iv__ticket;
      AppCompatImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.ll__passengers_list_section;
      LinearLayout llPassengersListSection = ViewBindings.findChildViewById(rootView, id);
      if (llPassengersListSection == null) {
        break missingId;
      }

      id = R.id.ll__start_validity;
      LinearLayout llStartValidity = ViewBindings.findChildViewById(rootView, id);
      if (llStartValidity == null) {
        break missingId;
      }

      id = R.id.ll__stibm_extra_zones;
      LinearLayout llStibmExtraZones = ViewBindings.findChildViewById(rootView, id);
      if (llStibmExtraZones == null) {
        break missingId;
      }

      id = R.id.ll__stibm_passengers;
      LinearLayout llStibmPassengers = ViewBindings.findChildViewById(rootView, id);
      if (llStibmPassengers == null) {
        break missingId;
      }

      id = R.id.ll__stibm_return_extra_zones;
      LinearLayout llStibmReturnExtraZones = ViewBindings.findChildViewById(rootView, id);
      if (llStibmReturnExtraZones == null) {
        break missingId;
      }

      id = R.id.ll__stibm_return_zones;
      LinearLayout llStibmReturnZones = ViewBindings.findChildViewById(rootView, id);
      if (llStibmReturnZones == null) {
        break missingId;
      }

      id = R.id.ll__stibm_zones;
      LinearLayout llStibmZones = ViewBindings.findChildViewById(rootView, id);
      if (llStibmZones == null) {
        break missingId;
      }

      id = R.id.ll__ticket_type;
      LinearLayout llTicketType = ViewBindings.findChildViewById(rootView, id);
      if (llTicketType == null) {
        break missingId;
      }

      id = R.id.ll__zones_stibm_validity;
      LinearLayout llZonesStibmValidity = ViewBindings.findChildViewById(rootView, id);
      if (llZonesStibmValidity == null) {
        break missingId;
      }

      id = R.id.tv__return_zones;
      TextView tvReturnZones = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnZones == null) {
        break missingId;
      }

      id = R.id.tv__return_zones_validity;
      TextView tvReturnZonesValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnZonesValidity == null) {
        break missingId;
      }

      id = R.id.tv__start_validity;
      TextView tvStartValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValidity == null) {
        break missingId;
      }

      id = R.id.tv__stibm_extra_zones;
      TextView tvStibmExtraZones = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmExtraZones == null) {
        break missingId;
      }

      id = R.id.tv__stibm_passengers_title;
      TextView tvStibmPassengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmPassengersTitle == null) {
        break missingId;
      }

      id = R.id.tv__stibm_return_extra_zones;
      TextView tvStibmReturnExtraZones = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmReturnExtraZones == null) {
        break missingId;
      }

      id = R.id.tv__ticket_type;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      id = R.id.tv__zones;
      TextView tvZones = ViewBindings.findChildViewById(rootView, id);
      if (tvZones == null) {
        break missingId;
      }

      id = R.id.tv__zones_validity;
      TextView tvZonesValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvZonesValidity == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is cast to CardView again
      // for the first argument, so it and cvStibmTicketSummary are the same object.
      return new ItemTicketDetailsOrderSummaryBinding((CardView) rootView, cvStibmTicketSummary,
          ivTicket, llPassengersListSection, llStartValidity, llStibmExtraZones, llStibmPassengers,
          llStibmReturnExtraZones, llStibmReturnZones, llStibmZones, llTicketType,
          llZonesStibmValidity, tvReturnZones, tvReturnZonesValidity, tvStartValidity,
          tvStibmExtraZones, tvStibmPassengersTitle, tvStibmReturnExtraZones, tvTicketType, tvZones,
          tvZonesValidity);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message reads
    // like the ID in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
