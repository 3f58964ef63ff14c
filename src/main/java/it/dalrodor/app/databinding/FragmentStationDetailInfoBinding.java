/*
 * Wraps an inflated station-detail-info layout whose root is a SwipeRefreshLayout and exposes its
 * child views as typed final fields. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, then hand the root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one it cannot find, reporting that id's resource name. The
 * root is stored twice, as rootView and as swipeContainer, so both fields refer to one object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.zentetix.android.chlib.MIAObservableScrollView;

import it.dalrodor.app.R;

/**
 * The type Fragment station detail info binding.
 */
public final class FragmentStationDetailInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same instance later stored in swipeContainer.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    /**
     * The Image view 6.
     */
    @NonNull
    public final ImageView imageView6;

    /**
     * The Iv operator.
     */
    @NonNull
    public final ImageView ivOperator;

    /**
     * The Ll container.
     */
    @NonNull
    public final LinearLayout llContainer;

    /**
     * The Ll ticket office.
     */
    @NonNull
    public final LinearLayout llTicketOffice;

    /**
     * The Scroll view.
     */
    @NonNull
    public final MIAObservableScrollView scrollView;

    /**
     * The Swipe container.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * The Tv automatic ticket.
     */
    @NonNull
    public final TextView tvAutomaticTicket;

    /**
     * The Tv feriale.
     */
    @NonNull
    public final TextView tvFeriale;

    /**
     * The Tv festivo.
     */
    @NonNull
    public final TextView tvFestivo;

    /**
     * The Tv no ticket office.
     */
    @NonNull
    public final TextView tvNoTicketOffice;

    /**
     * The Tv reseller.
     */
    @NonNull
    public final TextView tvReseller;

    /**
     * The Tv sabato.
     */
    @NonNull
    public final TextView tvSabato;

    /**
     * Called only with views that bind has already found and checked for null, so every field is
     * non-null once constructed.
     */
    public FragmentStationDetailInfoBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ImageView imageView6, @NonNull ImageView ivOperator,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llTicketOffice,
            @NonNull MIAObservableScrollView scrollView, @NonNull SwipeRefreshLayout swipeContainer,
            @NonNull TextView tvAutomaticTicket, @NonNull TextView tvFeriale,
            @NonNull TextView tvFestivo, @NonNull TextView tvNoTicketOffice,
            @NonNull TextView tvReseller, @NonNull TextView tvSabato) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.ivOperator = ivOperator;
        this.llContainer = llContainer;
        this.llTicketOffice = llTicketOffice;
        this.scrollView = scrollView;
        // Receives the same SwipeRefreshLayout passed as rootView, because the layout's root view
        // itself carries the swipe container role.
        this.swipeContainer = swipeContainer;
        this.tvAutomaticTicket = tvAutomaticTicket;
        this.tvFeriale = tvFeriale;
        this.tvFestivo = tvFestivo;
        this.tvNoTicketOffice = tvNoTicketOffice;
        this.tvReseller = tvReseller;
        this.tvSabato = tvSabato;
    }

    /**
     * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment station detail info binding.
     *
     * @param inflater the inflater
     * @return the fragment station detail info binding
     */
    @NonNull
    public static FragmentStationDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view is inflated without layout params
        // from a parent and is never added to one.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment station detail info binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment station detail info binding
     */
    @NonNull
    public static FragmentStationDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while leaving
        // attachment to the next step, so inflate always returns the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment__station_detail_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing child still throws even though the
        // view may already sit in the parent.
        return bind(root);
    }

    /**
     * Bind fragment station detail info binding.
     *
     * @param rootView the root view
     * @return the fragment station detail info binding
     */
    @NonNull
    public static FragmentStationDetailInfoBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        // Each break skips the constructor call and lands on the error path below with id still
        // holding the lookup that failed.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first is
            // reported. For example, if both ll__container and tv__reseller are absent, the
            // message names ll__container.
            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.iv__operator;
            ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
            if (ivOperator == null) {
                break missingId;
            }

            id = R.id.ll__container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll__ticket_office;
            LinearLayout llTicketOffice = ViewBindings.findChildViewById(rootView, id);
            if (llTicketOffice == null) {
                break missingId;
            }

            id = R.id.scrollView;
            MIAObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Cast rather than looked up, because the root itself fills this role. A root of any
            // other type fails here with a ClassCastException, but only once the four lookups
            // above have succeeded.
            SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

            id = R.id.tv__automatic_ticket;
            TextView tvAutomaticTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvAutomaticTicket == null) {
                break missingId;
            }

            id = R.id.tv__feriale;
            TextView tvFeriale = ViewBindings.findChildViewById(rootView, id);
            if (tvFeriale == null) {
                break missingId;
            }

            id = R.id.tv__festivo;
            TextView tvFestivo = ViewBindings.findChildViewById(rootView, id);
            if (tvFestivo == null) {
                break missingId;
            }

            id = R.id.tv__no_ticket_office;
            TextView tvNoTicketOffice = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTicketOffice == null) {
                break missingId;
            }

            id = R.id.tv__reseller;
            TextView tvReseller = ViewBindings.findChildViewById(rootView, id);
            if (tvReseller == null) {
                break missingId;
            }

            id = R.id.tv__sabato;
            TextView tvSabato = ViewBindings.findChildViewById(rootView, id);
            if (tvSabato == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as swipeContainer.
            return new FragmentStationDetailInfoBinding((SwipeRefreshLayout) rootView, imageView6,
                    ivOperator, llContainer, llTicketOffice, scrollView,
                    (SwipeRefreshLayout) rootView, tvAutomaticTicket, tvFeriale, tvFestivo,
                    tvNoTicketOffice, tvReseller, tvSabato);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so callers see a missing view as an
        // unchecked exception and not as a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
