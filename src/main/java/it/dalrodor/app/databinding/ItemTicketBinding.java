/*
 * Binds the views of a ticket card layout to typed, final fields, so callers can reach each widget
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated card straight to bind. bind looks
 * up every child by its resource id in a fixed order, wraps two included sub-layouts in their own
 * binding objects, and passes everything to the constructor, which only stores the references. If
 * any id is not found under the root, no binding is returned and a NullPointerException naming
 * that id is thrown instead, so a caller never holds a partly filled binding.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Holds only references to views that already exist; every field is final and set once in the
 * constructor, so the binding stays valid as long as the inflated card does, and changing a widget
 * goes through these fields rather than through the binding itself.
 */
public final class ItemTicketBinding implements ViewBinding {
    @NonNull
    public final Button bActiveTapAndGo;

    @NonNull
    public final Button bStibmTapAndGo;

    @NonNull
    public final Button btnShowTicketDetails;

    @NonNull
    public final ConstraintLayout clBadges;

    /**
     * Not found by id: bind casts the root view to CardView and stores it here, so this field and
     * root point to the same object.
     */
    @NonNull
    public final CardView cvTicket;

    /**
     * A nested binding for an included sub-layout, built by handing the view found under
     * R.id.item__digitalized_label to ItemDigitalizedLabelBinding.bind.
     */
    @NonNull
    public final ItemDigitalizedLabelBinding itemDigitalizedLabel;

    /**
     * Built the same way as itemDigitalizedLabel, from the view found under
     * R.id.item__stibm_label.
     */
    @NonNull
    public final ItemStibmLabelBinding itemStibmLabel;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final LinearLayout llStibmTicketPnr;

    @NonNull
    public final LinearLayout llStibmTicketZones;

    @NonNull
    public final LinearLayout llStibmValiditySection;

    @NonNull
    public final LinearLayout llTicketBody;

    @NonNull
    public final LinearLayout llTicketClass;

    @NonNull
    public final LinearLayout llTicketDetails;

    @NonNull
    public final LinearLayout llTicketPassenger;

    @NonNull
    public final LinearLayout llTicketPnr;

    @NonNull
    public final LinearLayout llTicketTrip;

    @NonNull
    public final RelativeLayout rlStandardTicketBody;

    @NonNull
    public final RelativeLayout rlStandardTicketValidity;

    @NonNull
    public final RelativeLayout rlStibmTapAndGo;

    @NonNull
    public final RelativeLayout rlStibmTicketValidity;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvExpiredValidityMessage;

    @NonNull
    public final TextView tvPassengerNameBirthday;

    @NonNull
    public final TextView tvPassengerTitle;

    @NonNull
    public final TextView tvPending;

    @NonNull
    public final TextView tvPnr;

    @NonNull
    public final TextView tvPnrTitle;

    @NonNull
    public final TextView tvStibmPnr;

    @NonNull
    public final TextView tvStibmValidity;

    @NonNull
    public final TextView tvStibmZones;

    @NonNull
    public final TextView tvStibmZonesTitle;

    @NonNull
    public final TextView tvTicketEnd;

    @NonNull
    public final TextView tvTicketEndStation;

    @NonNull
    public final TextView tvTicketIvol;

    @NonNull
    public final TextView tvTicketStart;

    @NonNull
    public final TextView tvTicketStartStation;

    @NonNull
    public final TextView tvTicketType;

    @NonNull
    public final TextView tvTicketValidityLabel;

    /**
     * Typed as plain View because bind looks it up without a narrower type, so only View methods
     * are available on it.
     */
    @NonNull
    public final View viewDivider2;

    /**
     * The top view of the inflated layout; returned by getRoot and the same object as cvTicket.
     */
    @NonNull
    public final CardView root;

    public ItemTicketBinding(@NonNull CardView root, @NonNull Button bActiveTapAndGo,
            @NonNull Button bStibmTapAndGo, @NonNull Button btnShowTicketDetails,
            @NonNull ConstraintLayout clBadges, @NonNull CardView cvTicket,
            @NonNull ItemDigitalizedLabelBinding itemDigitalizedLabel,
            @NonNull ItemStibmLabelBinding itemStibmLabel, @NonNull ImageView ivInfo,
            @NonNull LinearLayout llStibmTicketPnr, @NonNull LinearLayout llStibmTicketZones,
            @NonNull LinearLayout llStibmValiditySection, @NonNull LinearLayout llTicketBody,
            @NonNull LinearLayout llTicketClass, @NonNull LinearLayout llTicketDetails,
            @NonNull LinearLayout llTicketPassenger, @NonNull LinearLayout llTicketPnr,
            @NonNull LinearLayout llTicketTrip, @NonNull RelativeLayout rlStandardTicketBody,
            @NonNull RelativeLayout rlStandardTicketValidity, @NonNull RelativeLayout rlStibmTapAndGo,
            @NonNull RelativeLayout rlStibmTicketValidity, @NonNull TextView tvClass,
            @NonNull TextView tvExpiredValidityMessage,
            @NonNull TextView tvPassengerNameBirthday, @NonNull TextView tvPassengerTitle,
            @NonNull TextView tvPending, @NonNull TextView tvPnr, @NonNull TextView tvPnrTitle,
            @NonNull TextView tvStibmPnr, @NonNull TextView tvStibmValidity,
            @NonNull TextView tvStibmZones, @NonNull TextView tvStibmZonesTitle,
            @NonNull TextView tvTicketEnd, @NonNull TextView tvTicketEndStation,
            @NonNull TextView tvTicketIvol, @NonNull TextView tvTicketStart,
            @NonNull TextView tvTicketStartStation, @NonNull TextView tvTicketType,
            @NonNull TextView tvTicketValidityLabel, @NonNull View viewDivider2) {
        this.root = root;
        this.bActiveTapAndGo = bActiveTapAndGo;
        this.bStibmTapAndGo = bStibmTapAndGo;
        this.btnShowTicketDetails = btnShowTicketDetails;
        this.clBadges = clBadges;
        this.cvTicket = cvTicket;
        this.itemDigitalizedLabel = itemDigitalizedLabel;
        this.itemStibmLabel = itemStibmLabel;
        this.ivInfo = ivInfo;
        this.llStibmTicketPnr = llStibmTicketPnr;
        this.llStibmTicketZones = llStibmTicketZones;
        this.llStibmValiditySection = llStibmValiditySection;
        this.llTicketBody = llTicketBody;
        this.llTicketClass = llTicketClass;
        this.llTicketDetails = llTicketDetails;
        this.llTicketPassenger = llTicketPassenger;
        this.llTicketPnr = llTicketPnr;
        this.llTicketTrip = llTicketTrip;
        this.rlStandardTicketBody = rlStandardTicketBody;
        this.rlStandardTicketValidity = rlStandardTicketValidity;
        this.rlStibmTapAndGo = rlStibmTapAndGo;
        this.rlStibmTicketValidity = rlStibmTicketValidity;
        this.tvClass = tvClass;
        this.tvExpiredValidityMessage = tvExpiredValidityMessage;
        this.tvPassengerNameBirthday = tvPassengerNameBirthday;
        this.tvPassengerTitle = tvPassengerTitle;
        this.tvPending = tvPending;
        this.tvPnr = tvPnr;
        this.tvPnrTitle = tvPnrTitle;
        this.tvStibmPnr = tvStibmPnr;
        this.tvStibmValidity = tvStibmValidity;
        this.tvStibmZones = tvStibmZones;
        this.tvStibmZonesTitle = tvStibmZonesTitle;
        this.tvTicketEnd = tvTicketEnd;
        this.tvTicketEndStation = tvTicketEndStation;
        this.tvTicketIvol = tvTicketIvol;
        this.tvTicketStart = tvTicketStart;
        this.tvTicketStartStation = tvTicketStartStation;
        this.tvTicketType = tvTicketType;
        this.tvTicketValidityLabel = tvTicketValidityLabel;
        this.viewDivider2 = viewDivider2;
    }

    /**
     * Returns the card that was passed to bind, which is what a caller adds to or reads from a
     * view hierarchy.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so no parent layout parameters are applied to the card and
     * nothing is attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own top
        // card and not the parent; passing the parent still lets it supply layout parameters for
        // the card.
        View root = inflater.inflate(R.layout.item__ticket, parent, false);
        // Attaching is done by hand after inflation so that bind always receives the card itself;
        // when attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw here, after the card may already have been added to
        // the parent when attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static ItemTicketBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the id of the failed lookup is still readable
        // after a break.
        int id;
        // Labeled block used as an early exit: each failed lookup breaks out to the error code
        // after the block, while the success path returns from inside it, so the code below the
        // block runs only on failure.
        missingId: {
            // id is updated before every lookup; on a break it therefore holds exactly the id that
            // was not found, and lookups after that one are never attempted.
            id = R.id.b__active_tap_and_go;
            // The result type comes from the assignment target, so a view with this id but of
            // another class would fail with a ClassCastException here rather than with the
            // missing-id error.
            Button bActiveTapAndGo = ViewBindings.findChildViewById(rootView, id);
            if (bActiveTapAndGo == null) {
                break missingId;
            }

            id = R.id.b__stibm_tap_and_go;
            Button bStibmTapAndGo = ViewBindings.findChildViewById(rootView, id);
            if (bStibmTapAndGo == null) {
                break missingId;
            }

            id = R.id.btn__show_ticket_details;
            Button btnShowTicketDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnShowTicketDetails == null) {
                break missingId;
            }

            id = R.id.cl__badges;
            ConstraintLayout clBadges = ViewBindings.findChildViewById(rootView, id);
            if (clBadges == null) {
                break missingId;
            }

            // No lookup is needed for the card: the root view itself is cast, so a root that is
            // not a CardView fails with a ClassCastException rather than the missing-id error.
            CardView cvTicket = (CardView) rootView;

            id = R.id.item__digitalized_label;
            // Only the included view is found here; its own children are resolved by the nested
            // bind call below, after this null check has passed.
            View itemDigitalizedLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemDigitalizedLabel == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind, for example for a child missing inside the
            // included layout, propagates out of this method unchanged.
            ItemDigitalizedLabelBinding binditemDigitalizedLabel = ItemDigitalizedLabelBinding.bind(itemDigitalizedLabel);

            id = R.id.item__stibm_label;
            View itemStibmLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemStibmLabel == null) {
                break missingId;
            }
            // Same two-step pattern as the digitalized label: null check on the included view
            // first, then the nested binding.
            ItemStibmLabelBinding binditemStibmLabel = ItemStibmLabelBinding.bind(itemStibmLabel);

            id = R.id.iv__info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.ll__stibm_ticket_pnr;
            LinearLayout llStibmTicketPnr = ViewBindings.findChildViewById(rootView, id);
            if (llStibmTicketPnr == null) {
                break missingId;
            }

            id = R.id.ll__stibm_ticket_zones;
            LinearLayout llStibmTicketZones = ViewBindings.findChildViewById(rootView, id);
            if (llStibmTicketZones == null) {
                break missingId;
            }

            id = R.id.ll__stibm_validity_section;
            LinearLayout llStibmValiditySection = ViewBindings.findChildViewById(rootView, id);
            if (llStibmValiditySection == null) {
                break missingId;
            }

            // The remaining lookups follow the same find, null check, break pattern; their order
            // only decides which id is reported when several are missing, since the first missing
            // one stops the search.
            id = R.id.ll__ticket_body;
            LinearLayout llTicketBody = ViewBindings.findChildViewById(rootView, id);
            if (llTicketBody == null) {
                break missingId;
            }

            id = R.id.ll__ticket_class;
            LinearLayout llTicketClass = ViewBindings.findChildViewById(rootView, id);
            if (llTicketClass == null) {
                break missingId;
            }

            id = R.id.ll__ticket_details;
            LinearLayout llTicketDetails = ViewBindings.findChildViewById(rootView, id);
            if (llTicketDetails == null) {
                break missingId;
            }

            id = R.id.ll__ticket_passenger;
            LinearLayout llTicketPassenger = ViewBindings.findChildViewById(rootView, id);
            if (llTicketPassenger == null) {
                break missingId;
            }

            id = R.id.ll__ticket_pnr;
            LinearLayout llTicketPnr = ViewBindings.findChildViewById(rootView, id);
            if (llTicketPnr == null) {
                break missingId;
            }

            id = R.id.ll__ticket_trip;
            LinearLayout llTicketTrip = ViewBindings.findChildViewById(rootView, id);
            if (llTicketTrip == null) {
                break missingId;
            }

            id = R.id.rl__standard_ticket_body;
            RelativeLayout rlStandardTicketBody = ViewBindings.findChildViewById(rootView, id);
            if (rlStandardTicketBody == null) {
                break missingId;
            }

            id = R.id.rl__standard_ticket_validity;
            RelativeLayout rlStandardTicketValidity = ViewBindings.findChildViewById(rootView, id);
            if (rlStandardTicketValidity == null) {
                break missingId;
            }

            id = R.id.rl__stibm_tap_and_go;
            RelativeLayout rlStibmTapAndGo = ViewBindings.findChildViewById(rootView, id);
            if (rlStibmTapAndGo == null) {
                break missingId;
            }

            id = R.id.rl__stibm_ticket_validity;
            RelativeLayout rlStibmTicketValidity = ViewBindings.findChildViewById(rootView, id);
            if (rlStibmTicketValidity == null) {
                break missingId;
            }

            id = R.id.tv__class;
            TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.tv__expired_validity_message;
            TextView tvExpiredValidityMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiredValidityMessage == null) {
                break missingId;
            }

            id = R.id.tv__passenger_name_birthday;
            TextView tvPassengerNameBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerNameBirthday == null) {
                break missingId;
            }

            id = R.id.tv__passenger_title;
            TextView tvPassengerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerTitle == null) {
                break missingId;
            }

            id = R.id.tv__pending;
            TextView tvPending = ViewBindings.findChildViewById(rootView, id);
            if (tvPending == null) {
                break missingId;
            }

            id = R.id.tv__pnr;
            TextView tvPnr = ViewBindings.findChildViewById(rootView, id);
            if (tvPnr == null) {
                break missingId;
            }

            id = R.id.tv__pnr_title;
            TextView tvPnrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPnrTitle == null) {
                break missingId;
            }

            id = R.id.tv__stibm_pnr;
            TextView tvStibmPnr = ViewBindings.findChildViewById(rootView, id);
            if (tvStibmPnr == null) {
                break missingId;
            }

            id = R.id.tv__stibm_validity;
            TextView tvStibmValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvStibmValidity == null) {
                break missingId;
            }

            id = R.id.tv__stibm_zones;
            TextView tvStibmZones = ViewBindings.findChildViewById(rootView, id);
            if (tvStibmZones == null) {
                break missingId;
            }

            id = R.id.tv__stibm_zones_title;
            TextView tvStibmZonesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStibmZonesTitle == null) {
                break missingId;
            }

            id = R.id.tv__ticket_end;
            TextView tvTicketEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketEnd == null) {
                break missingId;
            }

            id = R.id.tv__ticket_end_station;
            TextView tvTicketEndStation = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketEndStation == null) {
                break missingId;
            }

            id = R.id.tv__ticket_ivol;
            TextView tvTicketIvol = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketIvol == null) {
                break missingId;
            }

            id = R.id.tv__ticket_start;
            TextView tvTicketStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketStart == null) {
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

            id = R.id.tv__ticket_validity_label;
            TextView tvTicketValidityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketValidityLabel == null) {
                break missingId;
            }

            id = R.id.view__divider2;
            // Last required lookup; once it passes, every constructor argument is known to be
            // non-null.
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // rootView is cast again for the root argument, giving the same object already stored
            // as cvTicket.
            return new ItemTicketBinding((CardView) rootView, bActiveTapAndGo, bStibmTapAndGo,
                    btnShowTicketDetails, clBadges, cvTicket, binditemDigitalizedLabel,
                    binditemStibmLabel, ivInfo, llStibmTicketPnr, llStibmTicketZones,
                    llStibmValiditySection, llTicketBody, llTicketClass, llTicketDetails,
                    llTicketPassenger, llTicketPnr, llTicketTrip, rlStandardTicketBody,
                    rlStandardTicketValidity, rlStibmTapAndGo, rlStibmTicketValidity, tvClass,
                    tvExpiredValidityMessage, tvPassengerNameBirthday, tvPassengerTitle, tvPending,
                    tvPnr, tvPnrTitle, tvStibmPnr, tvStibmValidity, tvStibmZones,
                    tvStibmZonesTitle, tvTicketEnd, tvTicketEndStation, tvTicketIvol, tvTicketStart,
                    tvTicketStartStation, tvTicketType, tvTicketValidityLabel, viewDivider2);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name, so if every view up to tv__pending was found but that one was not, id equals
        // R.id.tv__pending and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resolved name, so a layout that lacks a
        // required child fails at bind time instead of later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
