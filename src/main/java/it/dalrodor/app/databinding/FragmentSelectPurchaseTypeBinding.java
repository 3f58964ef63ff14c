package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * The type Fragment select purchase type binding.
 */
public final class FragmentSelectPurchaseTypeBinding implements ViewBinding {
    /**
     * The root is the layout's top-level scroll view, the same object as svSelectPurchase.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The Cv to from ticket.
     */
    @NonNull
    public final CardView cvToFromTicket;

    /**
     * The Cv zones ticket.
     */
    @NonNull
    public final CardView cvZonesTicket;

    /**
     * The Iv to from.
     */
    @NonNull
    public final ImageView ivToFrom;

    /**
     * The Iv zones.
     */
    @NonNull
    public final ImageView ivZones;

    /**
     * The Sv select purchase.
     */
    @NonNull
    public final NestedScrollView svSelectPurchase;

    /**
     * The Tv stibm zones.
     */
    @NonNull
    public final TextView tvStibmZones;

    /**
     * The Tv to from.
     */
    @NonNull
    public final TextView tvToFrom;

    /**
     * The Tv zones.
     */
    @NonNull
    public final TextView tvZones;

    /**
     * Takes views already found by bind. Nothing is checked here, so callers outside bind must
     * pass non-null views matching the layout.
     */
    public FragmentSelectPurchaseTypeBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cvToFromTicket, @NonNull CardView cvZonesTicket,
            @NonNull ImageView ivToFrom, @NonNull ImageView ivZones,
            @NonNull NestedScrollView svSelectPurchase, @NonNull TextView tvStibmZones,
            @NonNull TextView tvToFrom, @NonNull TextView tvZones) {
        this.rootView = rootView;
        this.cvToFromTicket = cvToFromTicket;
        this.cvZonesTicket = cvZonesTicket;
        this.ivToFrom = ivToFrom;
        this.ivZones = ivZones;
        this.svSelectPurchase = svSelectPurchase;
        this.tvStibmZones = tvStibmZones;
        this.tvToFrom = tvToFrom;
        this.tvZones = tvZones;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment select purchase type binding.
     *
     * @param inflater the inflater
     * @return the fragment select purchase type binding
     */
    @NonNull
    public static FragmentSelectPurchaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment select purchase type binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment select purchase type binding
     */
    @NonNull
    public static FragmentSelectPurchaseTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards keeps the returned root equal
        // to the inflated layout root. Passing parent still lets its layout params apply.
        View root = inflater.inflate(R.layout.fragment__select_purchase_type, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment select purchase type binding.
     *
     * @param rootView the root view
     * @return the fragment select purchase type binding
     */
    @NonNull
    public static FragmentSelectPurchaseTypeBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        // Lookups run in field order, and the first missing view ends the search. Only that view's
        // id is reported, even if more are missing.
        missingId: {
            id = R.id.cv__to_from_ticket;
            CardView cvToFromTicket = ViewBindings.findChildViewById(rootView, id);
            if (cvToFromTicket == null) {
                break missingId;
            }

            id = R.id.cv__zones_ticket;
            CardView cvZonesTicket = ViewBindings.findChildViewById(rootView, id);
            if (cvZonesTicket == null) {
                break missingId;
            }

            id = R.id.iv__to_from;
            ImageView ivToFrom = ViewBindings.findChildViewById(rootView, id);
            if (ivToFrom == null) {
                break missingId;
            }

            id = R.id.iv__zones;
            ImageView ivZones = ViewBindings.findChildViewById(rootView, id);
            if (ivZones == null) {
                break missingId;
            }

            // The root is reused as svSelectPurchase without a lookup, so this cast throws
            // ClassCastException if the layout root is not a NestedScrollView.
            NestedScrollView svSelectPurchase = (NestedScrollView) rootView;

            id = R.id.tv__stibm_zones;
            TextView tvStibmZones = ViewBindings.findChildViewById(rootView, id);
            if (tvStibmZones == null) {
                break missingId;
            }

            id = R.id.tv__to_from;
            TextView tvToFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvToFrom == null) {
                break missingId;
            }

            id = R.id.tv__zones;
            TextView tvZones = ViewBindings.findChildViewById(rootView, id);
            if (tvZones == null) {
                break missingId;
            }

            return new FragmentSelectPurchaseTypeBinding((NestedScrollView) rootView,
                    cvToFromTicket, cvZonesTicket, ivToFrom, ivZones, svSelectPurchase,
                    tvStibmZones, tvToFrom, tvZones);
        }
        // The id still holds the last value tried, so the message names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
