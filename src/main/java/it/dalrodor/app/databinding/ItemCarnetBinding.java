/*
 * Wraps item__carnet, a CardView, and resolves fifteen views below it by id: a button, an image, a
 * RelativeLayout, eleven text views and one included layout held as its own ItemStibmLabelBinding.
 * Both inflate overloads route through bind. bind checks the views in the order the fields are
 * declared and stops at the first one it cannot find. A binding therefore exists only when every
 * view was found and the included layout bound as well.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Binding for item__carnet: a CardView root with bTapAndGo, includeStibmLabel, ivInfo, rlVia,
 * tvCarnetTickets, tvCarnetTicketsTitle, tvClass, tvClassTitle, tvPnr, tvTicketEndStation,
 * tvTicketStartStation, tvTicketType, tvTravel, tvVia, tvViaKm.
 */
public final class ItemCarnetBinding implements ViewBinding {
  /**
   * The root's type is CardView here, so the card returned by getRoot needs no cast.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button bTapAndGo;

  /**
   * Held as a nested binding instead of a View, so callers reach the included layout's own views
   * through its fields.
   */
  @NonNull
  public final ItemStibmLabelBinding includeStibmLabel;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RelativeLayout rlVia;

  @NonNull
  public final TextView tvCarnetTickets;

  @NonNull
  public final TextView tvCarnetTicketsTitle;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvTicketEndStation;

  @NonNull
  public final TextView tvTicketStartStation;

  @NonNull
  public final TextView tvTicketType;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView tvVia;

  @NonNull
  public final TextView tvViaKm;

  /**
   * Stores each argument without checking it. bind is the path that guarantees none is null.
   */
  public ItemCarnetBinding(@NonNull CardView rootView, @NonNull Button bTapAndGo,
      @NonNull ItemStibmLabelBinding includeStibmLabel, @NonNull ImageView ivInfo,
      @NonNull RelativeLayout rlVia, @NonNull TextView tvCarnetTickets,
      @NonNull TextView tvCarnetTicketsTitle, @NonNull TextView tvClass,
      @NonNull TextView tvClassTitle, @NonNull TextView tvPnr, @NonNull TextView tvTicketEndStation,
      @NonNull TextView tvTicketStartStation, @NonNull TextView tvTicketType,
      @NonNull TextView tvTravel, @NonNull TextView tvVia, @NonNull TextView tvViaKm) {
    this.rootView = rootView;
    this.bTapAndGo = bTapAndGo;
    this.includeStibmLabel = includeStibmLabel;
    this.ivInfo = ivInfo;
    this.rlVia = rlVia;
    this.tvCarnetTickets = tvCarnetTickets;
    this.tvCarnetTicketsTitle = tvCarnetTicketsTitle;
    this.tvClass = tvClass;
    this.tvClassTitle = tvClassTitle;
    this.tvPnr = tvPnr;
    this.tvTicketEndStation = tvTicketEndStation;
    this.tvTicketStartStation = tvTicketStartStation;
    this.tvTicketType = tvTicketType;
    this.tvTravel = tvTravel;
    this.tvVia = tvVia;
    this.tvViaKm = tvViaKm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root rather than the parent. It is added to the parent
    // on the next line only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item__carnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarnetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it on the view that
    // failed. The checks run in declaration order, so with several views missing only the earliest
    // is reported.
    missingId: {
      id = R.id.b__tap_and_go;
      Button bTapAndGo = ViewBindings.findChildViewById(rootView, id);
      if (bTapAndGo == null) {
        break missingId;
      }

      // The include is found by the id given on the include tag, and the view it finds is handed
      // to the nested bind.
      id = R.id.include__stibm_label;
      View includeStibmLabel = ViewBindings.findChildViewById(rootView, id);
      if (includeStibmLabel == null) {
        break missingId;
      }
      // Binding the include throws on its own if that layout lacks one of its views.
      ItemStibmLabelBinding binding_includeStibmLabel =
          ItemStibmLabelBinding.bind(includeStibmLabel);

      // Views after the include are checked only once the nested binding has succeeded. A failure
      // inside the include is raised by the nested bind and never reaches this block's message.
      id = R.id.iv__info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rl__via;
      RelativeLayout rlVia = ViewBindings.findChildViewById(rootView, id);
      if (rlVia == null) {
        break missingId;
      }

      id = R.id.tv__carnet_tickets;
      TextView tvCarnetTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvCarnetTickets == null) {
        break missingId;
      }

      id = R.id.tv__carnet_tickets_title;
      TextView tvCarnetTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarnetTicketsTitle == null) {
        break missingId;
      }

      id = R.id.tv__class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv__class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv__pnr;
      TextView tvPnr = ViewBindings.findChildViewById(rootView, id);
      if (tvPnr == null) {
        break missingId;
      }

      id = R.id.tv__ticket_end_station;
      TextView tvTicketEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketEndStation == null) {
        break missingId;
      }

      id = R.id.tv__ticket_start_station;
      TextView tvTicketStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStartStation == null) {
        break missingId;
      }

      id = R.id.tv__ticket_type;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      id = R.id.tv__travel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      id = R.id.tv__via;
      TextView tvVia = ViewBindings.findChildViewById(rootView, id);
      if (tvVia == null) {
        break missingId;
      }

      // The last lookup. Finding it means all fifteen views are present, because every earlier one
      // would already have broken out.
      id = R.id.tv__via_km;
      TextView tvViaKm = ViewBindings.findChildViewById(rootView, id);
      if (tvViaKm == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, so includeStibmLabel already has its
      // own views resolved.
      return new ItemCarnetBinding((CardView) rootView, bTapAndGo, binding_includeStibmLabel, ivInfo,
          rlVia, tvCarnetTickets, tvCarnetTicketsTitle, tvClass, tvClassTitle, tvPnr,
          tvTicketEndStation, tvTicketStartStation, tvTicketType, tvTravel, tvVia, tvViaKm);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a card layout without rl__via fails with the fixed prefix followed by a name
    // such as it.dalrodor.app:id/rl__via, after bTapAndGo, the include and ivInfo were all found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
