/*
 * Gives typed access to the views of the search form layout. inflate loads the layout and hands
 * its root to bind, which looks up each required child by ID and, only when all are found, builds
 * an instance whose final fields hold them. The lookups run in a fixed order inside one labeled
 * block, and the first missing view aborts the block so that bind throws a NullPointerException
 * naming that view's resource. Callers reach the hierarchy through getRoot or the public fields,
 * and because every field is final the references never change after construction.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Each instance is a fixed set of view references taken when it was built; it never queries the
 * hierarchy again, so views added or replaced afterwards are not reflected in its fields.
 */
public final class FragmentSearchSolutionsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast to NestedScrollView in bind and returned by getRoot.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button bSearch;

    @NonNull
    public final CardView cvDate;

    @NonNull
    public final CardView cvLastBuy;

    @NonNull
    public final CardView cvPassType;

    @NonNull
    public final CardView cvProductType;

    @NonNull
    public final CardView cvStartingPointContainer;

    /**
     * Found with an ID from another module's R class rather than this app's R, so the layout must
     * contain a view carrying that module's ID.
     */
    @NonNull
    public final RelativeLayout flLoading;

    /**
     * Not found by a child lookup: bind sets it by casting rootView itself, so when built through
     * bind, headerView and rootView refer to the same NestedScrollView object.
     */
    @NonNull
    public final NestedScrollView headerView;

    @NonNull
    public final ImageView ivArrowDestinationPoint;

    @NonNull
    public final ImageView ivArrowStartingPoint;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final ImageView ivDestinationPointIcon;

    @NonNull
    public final ImageView ivPassType;

    @NonNull
    public final ImageView ivStartingPointIcon;

    /**
     * Declared as ImageButton, unlike the ImageView icons around it; a view of another class under
     * iv__swap makes bind fail with ClassCastException rather than with the missing-ID message.
     */
    @NonNull
    public final ImageButton ivSwap;

    @NonNull
    public final ImageView ivTicketType;

    @NonNull
    public final RelativeLayout llDate;

    @NonNull
    public final LinearLayout llDatesContainer;

    @NonNull
    public final LinearLayout llGoingDate;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llPointInputBox;

    @NonNull
    public final LinearLayout llReturnDate;

    @NonNull
    public final RelativeLayout llSearchForm;

    @NonNull
    public final RelativeLayout rlDestinationPointContainer;

    @NonNull
    public final RelativeLayout rlPassType;

    @NonNull
    public final RelativeLayout rlStartingPointContainer;

    @NonNull
    public final RelativeLayout rlTicketType;

    @NonNull
    public final SwitchCompat swNoChanges;

    @NonNull
    public final SwitchCompat swRoundtrip;

    @NonNull
    public final TextView tvDestinationPoint;

    @NonNull
    public final TextView tvLastSearchTitle;

    @NonNull
    public final TextView tvPassType;

    @NonNull
    public final TextView tvPassTypeTitle;

    @NonNull
    public final TextView tvReturnDate;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStartingPoint;

    @NonNull
    public final TextView tvStationsTitleLabel;

    @NonNull
    public final TextView tvTicketType;

    @NonNull
    public final TextView tvTicketTypeTitle;

    /**
     * Typed as plain View, so any view class under view__dates_divider is accepted; the same holds
     * for viewStationsDivider.
     */
    @NonNull
    public final View viewDatesDivider;

    @NonNull
    public final View viewStationsDivider;

    public FragmentSearchSolutionsBinding(@NonNull NestedScrollView rootView, @NonNull Button bSearch,
            @NonNull CardView cvDate, @NonNull CardView cvLastBuy, @NonNull CardView cvPassType,
            @NonNull CardView cvProductType, @NonNull CardView cvStartingPointContainer,
            @NonNull RelativeLayout flLoading, @NonNull NestedScrollView headerView,
            @NonNull ImageView ivArrowDestinationPoint, @NonNull ImageView ivArrowStartingPoint,
            @NonNull ImageView ivCalendar, @NonNull ImageView ivDestinationPointIcon,
            @NonNull ImageView ivPassType, @NonNull ImageView ivStartingPointIcon,
            @NonNull ImageButton ivSwap, @NonNull ImageView ivTicketType, @NonNull RelativeLayout llDate,
            @NonNull LinearLayout llDatesContainer, @NonNull LinearLayout llGoingDate,
            @NonNull LinearLayout llHistory, @NonNull LinearLayout llPointInputBox,
            @NonNull LinearLayout llReturnDate, @NonNull RelativeLayout llSearchForm,
            @NonNull RelativeLayout rlDestinationPointContainer, @NonNull RelativeLayout rlPassType,
            @NonNull RelativeLayout rlStartingPointContainer, @NonNull RelativeLayout rlTicketType,
            @NonNull SwitchCompat swNoChanges, @NonNull SwitchCompat swRoundtrip,
            @NonNull TextView tvDestinationPoint, @NonNull TextView tvLastSearchTitle,
            @NonNull TextView tvPassType, @NonNull TextView tvPassTypeTitle,
            @NonNull TextView tvReturnDate, @NonNull TextView tvStartDate,
            @NonNull TextView tvStartingPoint, @NonNull TextView tvStationsTitleLabel,
            @NonNull TextView tvTicketType, @NonNull TextView tvTicketTypeTitle,
            @NonNull View viewDatesDivider, @NonNull View viewStationsDivider) {
        this.rootView = rootView;
        this.bSearch = bSearch;
        this.cvDate = cvDate;
        this.cvLastBuy = cvLastBuy;
        this.cvPassType = cvPassType;
        this.cvProductType = cvProductType;
        this.cvStartingPointContainer = cvStartingPointContainer;
        this.flLoading = flLoading;
        this.headerView = headerView;
        this.ivArrowDestinationPoint = ivArrowDestinationPoint;
        this.ivArrowStartingPoint = ivArrowStartingPoint;
        this.ivCalendar = ivCalendar;
        this.ivDestinationPointIcon = ivDestinationPointIcon;
        this.ivPassType = ivPassType;
        this.ivStartingPointIcon = ivStartingPointIcon;
        this.ivSwap = ivSwap;
        this.ivTicketType = ivTicketType;
        this.llDate = llDate;
        this.llDatesContainer = llDatesContainer;
        this.llGoingDate = llGoingDate;
        this.llHistory = llHistory;
        this.llPointInputBox = llPointInputBox;
        this.llReturnDate = llReturnDate;
        this.llSearchForm = llSearchForm;
        this.rlDestinationPointContainer = rlDestinationPointContainer;
        this.rlPassType = rlPassType;
        this.rlStartingPointContainer = rlStartingPointContainer;
        this.rlTicketType = rlTicketType;
        this.swNoChanges = swNoChanges;
        this.swRoundtrip = swRoundtrip;
        this.tvDestinationPoint = tvDestinationPoint;
        this.tvLastSearchTitle = tvLastSearchTitle;
        this.tvPassType = tvPassType;
        this.tvPassTypeTitle = tvPassTypeTitle;
        this.tvReturnDate = tvReturnDate;
        this.tvStartDate = tvStartDate;
        this.tvStartingPoint = tvStartingPoint;
        this.tvStationsTitleLabel = tvStationsTitleLabel;
        this.tvTicketType = tvTicketType;
        this.tvTicketTypeTitle = tvTicketTypeTitle;
        this.viewDatesDivider = viewDatesDivider;
        this.viewStationsDivider = viewStationsDivider;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast to reach
     * scroll-specific methods.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes from the XML are not
     * resolved against any container.
     */
    @NonNull
    public static FragmentSearchSolutionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentSearchSolutionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater returns the new layout root rather
        // than the parent; the parent, when given, still supplies the root's layout parameters.
        // Attaching is then done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment__search_solutions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child view throws only after root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy holds the required IDs, not just one produced by inflate,
     * but rootView must be a NestedScrollView or the casts below throw ClassCastException.
     */
    @NonNull
    public static FragmentSearchSolutionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block is a shared failure exit: each step stores its resource ID in id
        // before looking it up, so after a break, id still holds the one that was missing.
        // Example: if bSearch is found but cv__date is not, the second check breaks out with id
        // equal to R.id.cv__date, and the message names that entry.
        missingId: {
            id = R.id.bSearch;
            // findChildViewById searches the descendants of rootView, so a matching ID anywhere
            // below the root counts; a view of the wrong class under that ID fails at this
            // assignment with ClassCastException.
            Button bSearch = ViewBindings.findChildViewById(rootView, id);
            if (bSearch == null) {
                break missingId;
            }

            id = R.id.cv__date;
            CardView cvDate = ViewBindings.findChildViewById(rootView, id);
            if (cvDate == null) {
                break missingId;
            }

            id = R.id.cv__last_buy;
            CardView cvLastBuy = ViewBindings.findChildViewById(rootView, id);
            if (cvLastBuy == null) {
                break missingId;
            }

            id = R.id.cv__pass_type;
            CardView cvPassType = ViewBindings.findChildViewById(rootView, id);
            if (cvPassType == null) {
                break missingId;
            }

            id = R.id.cv__product_type;
            CardView cvProductType = ViewBindings.findChildViewById(rootView, id);
            if (cvProductType == null) {
                break missingId;
            }

            id = R.id.cv__starting_point_container;
            CardView cvStartingPointContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvStartingPointContainer == null) {
                break missingId;
            }

            // The ID comes from another module's R class, but the search still runs under this
            // rootView.
            id = it.lanrotor.buyUserCard.R.id.fl__loading;
            RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            // A cast of the root, not a lookup, so it never takes the missing-ID path; a root that
            // is not a NestedScrollView throws ClassCastException here, before the remaining
            // lookups run.
            NestedScrollView headerView = (NestedScrollView) rootView;

            id = R.id.iv__arrow_destination_point;
            ImageView ivArrowDestinationPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDestinationPoint == null) {
                break missingId;
            }

            id = R.id.iv__arrow_starting_point;
            ImageView ivArrowStartingPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowStartingPoint == null) {
                break missingId;
            }

            id = R.id.iv__calendar;
            ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.iv__destination_point_icon;
            ImageView ivDestinationPointIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDestinationPointIcon == null) {
                break missingId;
            }

            id = R.id.iv__pass_type;
            ImageView ivPassType = ViewBindings.findChildViewById(rootView, id);
            if (ivPassType == null) {
                break missingId;
            }

            id = R.id.iv__starting_point_icon;
            ImageView ivStartingPointIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStartingPointIcon == null) {
                break missingId;
            }

            id = R.id.iv__swap;
            ImageButton ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null) {
                break missingId;
            }

            // This ID is spelled iv_ticket_type with one underscore, unlike its neighbours, so the
            // layout must use that exact spelling or the lookup breaks out here.
            id = R.id.iv_ticket_type;
            ImageView ivTicketType = ViewBindings.findChildViewById(rootView, id);
            if (ivTicketType == null) {
                break missingId;
            }

            id = R.id.ll__date;
            RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll__dates_container;
            LinearLayout llDatesContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDatesContainer == null) {
                break missingId;
            }

            id = R.id.ll__going_date;
            LinearLayout llGoingDate = ViewBindings.findChildViewById(rootView, id);
            if (llGoingDate == null) {
                break missingId;
            }

            id = R.id.ll__history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll__point_input_box;
            LinearLayout llPointInputBox = ViewBindings.findChildViewById(rootView, id);
            if (llPointInputBox == null) {
                break missingId;
            }

            id = R.id.ll__return_date;
            LinearLayout llReturnDate = ViewBindings.findChildViewById(rootView, id);
            if (llReturnDate == null) {
                break missingId;
            }

            id = R.id.ll__search_form;
            RelativeLayout llSearchForm = ViewBindings.findChildViewById(rootView, id);
            if (llSearchForm == null) {
                break missingId;
            }

            id = R.id.rl__destination_point_container;
            RelativeLayout rlDestinationPointContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDestinationPointContainer == null) {
                break missingId;
            }

            id = R.id.rl__pass_type;
            RelativeLayout rlPassType = ViewBindings.findChildViewById(rootView, id);
            if (rlPassType == null) {
                break missingId;
            }

            id = R.id.rl__starting_point_container;
            RelativeLayout rlStartingPointContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlStartingPointContainer == null) {
                break missingId;
            }

            id = R.id.rl__ticket_type;
            RelativeLayout rlTicketType = ViewBindings.findChildViewById(rootView, id);
            if (rlTicketType == null) {
                break missingId;
            }

            id = R.id.sw__no_changes;
            SwitchCompat swNoChanges = ViewBindings.findChildViewById(rootView, id);
            if (swNoChanges == null) {
                break missingId;
            }

            id = R.id.sw__roundtrip;
            SwitchCompat swRoundtrip = ViewBindings.findChildViewById(rootView, id);
            if (swRoundtrip == null) {
                break missingId;
            }

            id = R.id.tv__destination_point;
            TextView tvDestinationPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDestinationPoint == null) {
                break missingId;
            }

            id = R.id.tv__last_search_title;
            TextView tvLastSearchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLastSearchTitle == null) {
                break missingId;
            }

            id = R.id.tv__pass_type;
            TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
            if (tvPassType == null) {
                break missingId;
            }

            id = R.id.tv__pass_type_title;
            TextView tvPassTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPassTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv__return_date;
            TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnDate == null) {
                break missingId;
            }

            id = R.id.tv__start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv__starting_point;
            TextView tvStartingPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvStartingPoint == null) {
                break missingId;
            }

            id = R.id.tv__stations_title_label;
            TextView tvStationsTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStationsTitleLabel == null) {
                break missingId;
            }

            id = R.id.tv__ticket_type;
            TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketType == null) {
                break missingId;
            }

            id = R.id.tv__ticket_type_title;
            TextView tvTicketTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketTypeTitle == null) {
                break missingId;
            }

            id = R.id.view__dates_divider;
            View viewDatesDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDatesDivider == null) {
                break missingId;
            }

            id = R.id.view__stations_divider;
            View viewStationsDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewStationsDivider == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the arguments follow the
            // constructor's parameter order, and rootView is cast again for the first parameter.
            return new FragmentSearchSolutionsBinding((NestedScrollView) rootView, bSearch, cvDate,
                    cvLastBuy, cvPassType, cvProductType, cvStartingPointContainer, flLoading,
                    headerView, ivArrowDestinationPoint, ivArrowStartingPoint, ivCalendar,
                    ivDestinationPointIcon, ivPassType, ivStartingPointIcon, ivSwap, ivTicketType,
                    llDate, llDatesContainer, llGoingDate, llHistory, llPointInputBox, llReturnDate,
                    llSearchForm, rlDestinationPointContainer, rlPassType, rlStartingPointContainer,
                    rlTicketType, swNoChanges, swRoundtrip, tvDestinationPoint, tvLastSearchTitle,
                    tvPassType, tvPassTypeTitle, tvReturnDate, tvStartDate, tvStartingPoint,
                    tvStationsTitleLabel, tvTicketType, tvTicketTypeTitle, viewDatesDivider,
                    viewStationsDivider);
        }
        // getResourceName turns the stored ID into a full name of the form package:type/entry for
        // the message; if the ID has no name it throws Resources.NotFoundException, which then
        // escapes in place of the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
