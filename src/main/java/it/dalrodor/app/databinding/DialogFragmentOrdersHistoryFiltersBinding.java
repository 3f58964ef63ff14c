/*
 * Binds the orders-history filters dialog: after its layout is inflated, twenty-two child views
 * under a LinearLayout root are resolved and kept as public final fields. They are one confirm
 * button, a CardView and an items container, then six sets of filter views named cards, carnet,
 * gift cards, pass, tickets and travel ideas, each set being a RelativeLayout, a SwitchCompat and
 * a divider View, plus one further divider. bind checks every id in a fixed order and throws on
 * the first that is absent, so a holder exists only when the whole set was found.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class DialogFragmentOrdersHistoryFiltersBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, so the CardView below is a descendant found
   * by id, not the root itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOrdersHistoryFiltersConfirm;

  /**
   * Found under the bare id cv_dialog rather than an orders_history-prefixed id like its siblings.
   */
  @NonNull
  public final CardView cvDialog;

  /**
   * bind only confirms this container exists somewhere under the root; it does not check that the
   * filter rows sit inside it.
   */
  @NonNull
  public final LinearLayout llOrdersHistoryFiltersItems;

  /**
   * Six RelativeLayout rows follow, one per filter, and each is required, so dropping a row from
   * the layout makes bind throw rather than leave a null field.
   */
  @NonNull
  public final RelativeLayout rlOrdersHistoryCardsFilter;

  @NonNull
  public final RelativeLayout rlOrdersHistoryCarnetFilter;

  /**
   * This row's id is rl__orders_history_gift_cards_filter, while the matching switch and divider
   * ids use travel_gift_cards, so a text search for one form misses the others.
   */
  @NonNull
  public final RelativeLayout rlOrdersHistoryGiftCardsFilter;

  @NonNull
  public final RelativeLayout rlOrdersHistoryPassFilter;

  @NonNull
  public final RelativeLayout rlOrdersHistoryTicketsFilter;

  @NonNull
  public final RelativeLayout rlOrdersHistoryTravelIdeasFilter;

  /**
   * The six switches are declared in a different order from the rows: the gift-cards switch comes
   * fifth, after tickets, whereas the rows list gift cards third. The constructor takes them in
   * this same field order.
   */
  @NonNull
  public final SwitchCompat swOrdersHistoryCardsFilter;

  @NonNull
  public final SwitchCompat swOrdersHistoryCarnetFilter;

  @NonNull
  public final SwitchCompat swOrdersHistoryPassFilter;

  @NonNull
  public final SwitchCompat swOrdersHistoryTicketsFilter;

  @NonNull
  public final SwitchCompat swOrdersHistoryTravelGiftCardsFilter;

  @NonNull
  public final SwitchCompat swOrdersHistoryTravelIdeasFilter;

  /**
   * Six per-filter dividers, ordered like the switches; viewOrdersHistoryFiltersDivider below is a
   * separate one whose id starts with view__ instead of v__.
   */
  @NonNull
  public final View vOrdersHistoryCardsDivider;

  @NonNull
  public final View vOrdersHistoryCarnetDivider;

  @NonNull
  public final View vOrdersHistoryPassDivider;

  @NonNull
  public final View vOrdersHistoryTicketsDivider;

  @NonNull
  public final View vOrdersHistoryTravelGiftCardsDivider;

  @NonNull
  public final View vOrdersHistoryTravelIdeasDivider;

  @NonNull
  public final View viewOrdersHistoryFiltersDivider;

  /**
   * Takes every view positionally in field order. Many parameters share a type, so two swapped
   * arguments still compile but bind the wrong views; bind is the one caller shown and passes them
   * in this order.
   */
  public DialogFragmentOrdersHistoryFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrdersHistoryFiltersConfirm, @NonNull CardView cvDialog,
      @NonNull LinearLayout llOrdersHistoryFiltersItems,
      @NonNull RelativeLayout rlOrdersHistoryCardsFilter,
      @NonNull RelativeLayout rlOrdersHistoryCarnetFilter,
      @NonNull RelativeLayout rlOrdersHistoryGiftCardsFilter,
      @NonNull RelativeLayout rlOrdersHistoryPassFilter,
      @NonNull RelativeLayout rlOrdersHistoryTicketsFilter,
      @NonNull RelativeLayout rlOrdersHistoryTravelIdeasFilter,
      @NonNull SwitchCompat swOrdersHistoryCardsFilter,
      @NonNull SwitchCompat swOrdersHistoryCarnetFilter,
      @NonNull SwitchCompat swOrdersHistoryPassFilter,
      @NonNull SwitchCompat swOrdersHistoryTicketsFilter,
      @NonNull SwitchCompat swOrdersHistoryTravelGiftCardsFilter,
      @NonNull SwitchCompat swOrdersHistoryTravelIdeasFilter,
      @NonNull View vOrdersHistoryCardsDivider, @NonNull View vOrdersHistoryCarnetDivider,
      @NonNull View vOrdersHistoryPassDivider, @NonNull View vOrdersHistoryTicketsDivider,
      @NonNull View vOrdersHistoryTravelGiftCardsDivider,
      @NonNull View vOrdersHistoryTravelIdeasDivider, @NonNull View viewOrdersHistoryFiltersDivider) {
    this.rootView = rootView;
    this.btnOrdersHistoryFiltersConfirm = btnOrdersHistoryFiltersConfirm;
    this.cvDialog = cvDialog;
    this.llOrdersHistoryFiltersItems = llOrdersHistoryFiltersItems;
    this.rlOrdersHistoryCardsFilter = rlOrdersHistoryCardsFilter;
    this.rlOrdersHistoryCarnetFilter = rlOrdersHistoryCarnetFilter;
    this.rlOrdersHistoryGiftCardsFilter = rlOrdersHistoryGiftCardsFilter;
    this.rlOrdersHistoryPassFilter = rlOrdersHistoryPassFilter;
    this.rlOrdersHistoryTicketsFilter = rlOrdersHistoryTicketsFilter;
    this.rlOrdersHistoryTravelIdeasFilter = rlOrdersHistoryTravelIdeasFilter;
    this.swOrdersHistoryCardsFilter = swOrdersHistoryCardsFilter;
    this.swOrdersHistoryCarnetFilter = swOrdersHistoryCarnetFilter;
    this.swOrdersHistoryPassFilter = swOrdersHistoryPassFilter;
    this.swOrdersHistoryTicketsFilter = swOrdersHistoryTicketsFilter;
    this.swOrdersHistoryTravelGiftCardsFilter = swOrdersHistoryTravelGiftCardsFilter;
    this.swOrdersHistoryTravelIdeasFilter = swOrdersHistoryTravelIdeasFilter;
    this.vOrdersHistoryCardsDivider = vOrdersHistoryCardsDivider;
    this.vOrdersHistoryCarnetDivider = vOrdersHistoryCarnetDivider;
    this.vOrdersHistoryPassDivider = vOrdersHistoryPassDivider;
    this.vOrdersHistoryTicketsDivider = vOrdersHistoryTicketsDivider;
    this.vOrdersHistoryTravelGiftCardsDivider = vOrdersHistoryTravelGiftCardsDivider;
    this.vOrdersHistoryTravelIdeasDivider = vOrdersHistoryTravelIdeasDivider;
    this.viewOrdersHistoryFiltersDivider = viewOrdersHistoryFiltersDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not turned into layout
   * params until whatever container later adds the view supplies them.
   */
  @NonNull
  public static DialogFragmentOrdersHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but does not attach, so the root gets layout params from parent while
   * bind still receives the new root. Attaching during inflation would return parent instead.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogFragmentOrdersHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog__fragment_orders_history_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOrdersHistoryFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so at the break it names exactly the missing view;
    // lookups after that point are skipped.
    missingId: {
      id = R.id.btn__orders_history_filters_confirm;
      Button btnOrdersHistoryFiltersConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdersHistoryFiltersConfirm == null) {
        break missingId;
      }

      id = R.id.cv_dialog;
      CardView cvDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDialog == null) {
        break missingId;
      }

      id = R.id.ll__orders_history_filters_items;
      LinearLayout llOrdersHistoryFiltersItems = ViewBindings.findChildViewById(rootView, id);
      if (llOrdersHistoryFiltersItems == null) {
        break missingId;
      }

      // All six row lookups run before any switch lookup, so a layout lacking both a row and a
      // switch reports the row.
      id = R.id.rl__orders_history_cards_filter;
      RelativeLayout rlOrdersHistoryCardsFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlOrdersHistoryCardsFilter == null) {
        break missingId;
      }

      id = R.id.rl__orders_history_carnet_filter;
      RelativeLayout rlOrdersHistoryCarnetFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlOrdersHistoryCarnetFilter == null) {
        break missingId;
      }

      id = R.id.rl__orders_history_gift_cards_filter;
      RelativeLayout rlOrdersHistoryGiftCardsFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlOrdersHistoryGiftCardsFilter == null) {
        break missingId;
      }

      id = R.id.rl__orders_history_pass_filter;
      RelativeLayout rlOrdersHistoryPassFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlOrdersHistoryPassFilter == null) {
        break missingId;
      }

      id = R.id.rl__orders_history_tickets_filter;
      RelativeLayout rlOrdersHistoryTicketsFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlOrdersHistoryTicketsFilter == null) {
        break missingId;
      }

      id = R.id.rl__orders_history_travel_ideas_filter;
      RelativeLayout rlOrdersHistoryTravelIdeasFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlOrdersHistoryTravelIdeasFilter == null) {
        break missingId;
      }

      id = R.id.sw__orders_history_cards_filter;
      SwitchCompat swOrdersHistoryCardsFilter = ViewBindings.findChildViewById(rootView, id);
      if (swOrdersHistoryCardsFilter == null) {
        break missingId;
      }

      id = R.id.sw__orders_history_carnet_filter;
      SwitchCompat swOrdersHistoryCarnetFilter = ViewBindings.findChildViewById(rootView, id);
      if (swOrdersHistoryCarnetFilter == null) {
        break missingId;
      }

      id = R.id.sw__orders_history_pass_filter;
      SwitchCompat swOrdersHistoryPassFilter = ViewBindings.findChildViewById(rootView, id);
      if (swOrdersHistoryPassFilter == null) {
        break missingId;
      }

      // If this switch is absent, twelve lookups have already succeeded and the remaining nine are
      // skipped; the exception text then ends with :id/sw__orders_history_tickets_filter.
      id = R.id.sw__orders_history_tickets_filter;
      SwitchCompat swOrdersHistoryTicketsFilter = ViewBindings.findChildViewById(rootView, id);
      if (swOrdersHistoryTicketsFilter == null) {
        break missingId;
      }

      id = R.id.sw__orders_history_travel_gift_cards_filter;
      SwitchCompat swOrdersHistoryTravelGiftCardsFilter = ViewBindings.findChildViewById(rootView, id);
      if (swOrdersHistoryTravelGiftCardsFilter == null) {
        break missingId;
      }

      id = R.id.sw__orders_history_travel_ideas_filter;
      SwitchCompat swOrdersHistoryTravelIdeasFilter = ViewBindings.findChildViewById(rootView, id);
      if (swOrdersHistoryTravelIdeasFilter == null) {
        break missingId;
      }

      id = R.id.v__orders_history_cards_divider;
      View vOrdersHistoryCardsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistoryCardsDivider == null) {
        break missingId;
      }

      id = R.id.v__orders_history_carnet_divider;
      View vOrdersHistoryCarnetDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistoryCarnetDivider == null) {
        break missingId;
      }

      id = R.id.v__orders_history_pass_divider;
      View vOrdersHistoryPassDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistoryPassDivider == null) {
        break missingId;
      }

      id = R.id.v__orders_history_tickets_divider;
      View vOrdersHistoryTicketsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistoryTicketsDivider == null) {
        break missingId;
      }

      id = R.id.v__orders_history_travel_gift_cards_divider;
      View vOrdersHistoryTravelGiftCardsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistoryTravelGiftCardsDivider == null) {
        break missingId;
      }

      id = R.id.v__orders_history_travel_ideas_divider;
      View vOrdersHistoryTravelIdeasDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistoryTravelIdeasDivider == null) {
        break missingId;
      }

      // Last of the twenty-two lookups; the holder is built only when this one succeeds too.
      id = R.id.view__orders_history_filters_divider;
      View viewOrdersHistoryFiltersDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewOrdersHistoryFiltersDivider == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so with a wrong root type any missing child is still
      // reported first as a missing view, and only a complete tree reaches the ClassCastException.
      return new DialogFragmentOrdersHistoryFiltersBinding((LinearLayout) rootView,
          btnOrdersHistoryFiltersConfirm, cvDialog, llOrdersHistoryFiltersItems,
          rlOrdersHistoryCardsFilter, rlOrdersHistoryCarnetFilter, rlOrdersHistoryGiftCardsFilter,
          rlOrdersHistoryPassFilter, rlOrdersHistoryTicketsFilter, rlOrdersHistoryTravelIdeasFilter,
          swOrdersHistoryCardsFilter, swOrdersHistoryCarnetFilter, swOrdersHistoryPassFilter,
          swOrdersHistoryTicketsFilter, swOrdersHistoryTravelGiftCardsFilter,
          swOrdersHistoryTravelIdeasFilter, vOrdersHistoryCardsDivider, vOrdersHistoryCarnetDivider,
          vOrdersHistoryPassDivider, vOrdersHistoryTicketsDivider,
          vOrdersHistoryTravelGiftCardsDivider, vOrdersHistoryTravelIdeasDivider,
          viewOrdersHistoryFiltersDivider);
    }
    // getResourceName turns the numeric id into package:type/name text, so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
