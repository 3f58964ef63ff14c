/*
 * Holds typed references to the views of the pass card placeholder layout, so callers reach them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * hands the new root to bind, or from bind called on a view that is already inflated. bind
 * resolves each required child by id in a fixed order and stops at the first one that is absent,
 * so every field of a returned binding points at a real view.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemPassCardPlaceHolderBinding implements ViewBinding {

    /**
     * Top-level card of the layout; bind passes the same root view here and as cvPassItem, so both
     * fields are one object.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final CardView cvPassItem;

    @NonNull
    public final LinearLayout llLoadingView;

    @NonNull
    public final RadioButton rbPass;

    @NonNull
    public final TextView tvMarginEnd;

    @NonNull
    public final TextView tvPassStart;

    @NonNull
    public final TextView tvPassType;

    @NonNull
    public final TextView tvPassengerName;

    @NonNull
    public final TextView tvRenewalDate;

    @NonNull
    public final TextView tvStibmZones;

    /**
     * Only stores references; bind has already checked that each one was found before it calls
     * this.
     */
    public ItemPassCardPlaceHolderBinding(@NonNull CardView rootView, @NonNull CardView cvPassItem,
            @NonNull LinearLayout llLoadingView, @NonNull RadioButton rbPass,
            @NonNull TextView tvMarginEnd, @NonNull TextView tvPassStart,
            @NonNull TextView tvPassType, @NonNull TextView tvPassengerName,
            @NonNull TextView tvRenewalDate, @NonNull TextView tvStibmZones) {
        this.root = rootView;
        this.cvPassItem = cvPassItem;
        this.llLoadingView = llLoadingView;
        this.rbPass = rbPass;
        this.tvMarginEnd = tvMarginEnd;
        this.tvPassStart = tvPassStart;
        this.tvPassType = tvPassType;
        this.tvPassengerName = tvPassengerName;
        this.tvRenewalDate = tvRenewalDate;
        this.tvStibmZones = tvStibmZones;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root is left detached and gets no layout params from a container;
     * the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static ItemPassCardPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPassCardPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the inflater returns the layout's own root
        // rather than the parent, which is what bind needs; attaching is done by hand afterwards.
        // If attachToParent is true while parent is null, parent.addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item__pass_card_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPassCardPlaceHolderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break out of the labeled block it
        // names exactly the view that was missing.
        int id;
        missingId: {
            // The root itself is the pass card; this cast throws ClassCastException before any
            // child lookup if the root is not a CardView.
            CardView cvPassItem = (CardView) rootView;

            // Lookups run in this order and the first miss ends the search, so only one id is
            // reported; if both rb__pass and tv__pass_start are absent, the message names
            // rb__pass.
            id = R.id.ll__loading_view;
            LinearLayout llLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (llLoadingView == null) {
                break missingId;
            }

            id = R.id.rb__pass;
            RadioButton rbPass = ViewBindings.findChildViewById(rootView, id);
            if (rbPass == null) {
                break missingId;
            }

            id = R.id.tv__margin_end;
            TextView tvMarginEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginEnd == null) {
                break missingId;
            }

            id = R.id.tv__pass_start;
            TextView tvPassStart = ViewBindings.findChildViewById(rootView, id);
            if (tvPassStart == null) {
                break missingId;
            }

            id = R.id.tv__pass_type;
            TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
            if (tvPassType == null) {
                break missingId;
            }

            id = R.id.tv__passenger_name;
            TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerName == null) {
                break missingId;
            }

            id = R.id.tv__renewal_date;
            TextView tvRenewalDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRenewalDate == null) {
                break missingId;
            }

            id = R.id.tv__stibm_zones;
            TextView tvStibmZones = ViewBindings.findChildViewById(rootView, id);
            if (tvStibmZones == null) {
                break missingId;
            }

            // Reached only when all eight child lookups returned a view.
            return new ItemPassCardPlaceHolderBinding((CardView) rootView, cvPassItem,
                    llLoadingView, rbPass, tvMarginEnd, tvPassStart, tvPassType, tvPassengerName,
                    tvRenewalDate, tvStibmZones);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
