package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * The type Fragment solution quick detail dialog binding.
 */
public final class FragmentSolutionQuickDetailDialogBinding implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout, returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The Btn go to journey.
     */
    @NonNull
    public final Button btnGoToJourney;

    /**
     * The Cv dialog.
     */
    @NonNull
    public final CardView cvDialog;

    /**
     * The Ll buttons container.
     */
    @NonNull
    public final RelativeLayout llButtonsContainer;

    /**
     * The Ll train details.
     */
    @NonNull
    public final LinearLayout llTrainDetails;

    /**
     * The Nsv train detail.
     */
    @NonNull
    public final NestedScrollView nsvTrainDetail;

    /**
     * The Rl solution details.
     */
    @NonNull
    public final RelativeLayout rlSolutionDetails;

    /**
     * The Trains detail container.
     */
    @NonNull
    public final FrameLayout trainsDetailContainer;

    /**
     * The V divider horizontal.
     */
    @NonNull
    public final View vDividerHorizontal;

    /**
     * Takes views already found by bind. Nothing here checks them for null or for belonging to the
     * same layout.
     */
    public FragmentSolutionQuickDetailDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnGoToJourney, @NonNull CardView cvDialog,
            @NonNull RelativeLayout llButtonsContainer, @NonNull LinearLayout llTrainDetails,
            @NonNull NestedScrollView nsvTrainDetail, @NonNull RelativeLayout rlSolutionDetails,
            @NonNull FrameLayout trainsDetailContainer, @NonNull View vDividerHorizontal) {
        this.rootView = rootView;
        this.btnGoToJourney = btnGoToJourney;
        this.cvDialog = cvDialog;
        this.llButtonsContainer = llButtonsContainer;
        this.llTrainDetails = llTrainDetails;
        this.nsvTrainDetail = nsvTrainDetail;
        this.rlSolutionDetails = rlSolutionDetails;
        this.trainsDetailContainer = trainsDetailContainer;
        this.vDividerHorizontal = vDividerHorizontal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment solution quick detail dialog binding.
     *
     * @param inflater the inflater
     * @return the fragment solution quick detail dialog binding
     */
    @NonNull
    public static FragmentSolutionQuickDetailDialogBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // With a null parent, the root has no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment solution quick detail dialog binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment solution quick detail dialog binding
     */
    @NonNull
    public static FragmentSolutionQuickDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps the returned view equal to the layout
        // root rather than parent.
        View root = inflater.inflate(R.layout.fragment__solution_quick_detail_dialog, parent, false
        );
        // If attachToParent is true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment solution quick detail dialog binding.
     *
     * @param rootView the root view
     * @return the fragment solution quick detail dialog binding
     */
    @NonNull
    public static FragmentSolutionQuickDetailDialogBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        // Each lookup assigns id before searching, so breaking out after any failed lookup leaves
        // the missing view's id for the message. Lookups stop at the first missing view.
        missingId: {
            id = R.id.btn__go_to_journey;
            Button btnGoToJourney = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToJourney == null) {
                break missingId;
            }

            id = R.id.cv_dialog;
            CardView cvDialog = ViewBindings.findChildViewById(rootView, id);
            if (cvDialog == null) {
                break missingId;
            }

            id = R.id.ll__buttons_container;
            // The field name begins with ll, but this view is a RelativeLayout. The declared type
            // must match the layout, or the generic lookup fails with a ClassCastException.
            RelativeLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonsContainer == null) {
                break missingId;
            }

            id = R.id.ll__train_details;
            LinearLayout llTrainDetails = ViewBindings.findChildViewById(rootView, id);
            if (llTrainDetails == null) {
                break missingId;
            }

            id = R.id.nsv__train_detail;
            NestedScrollView nsvTrainDetail = ViewBindings.findChildViewById(rootView, id);
            if (nsvTrainDetail == null) {
                break missingId;
            }

            id = R.id.rl__solution_details;
            RelativeLayout rlSolutionDetails = ViewBindings.findChildViewById(rootView, id);
            if (rlSolutionDetails == null) {
                break missingId;
            }

            id = R.id.trains__detail__container;
            FrameLayout trainsDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (trainsDetailContainer == null) {
                break missingId;
            }

            id = R.id.v__divider_horizontal;
            // This is typed as a plain View, so any widget class with this id in the layout is
            // accepted.
            View vDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (vDividerHorizontal == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentSolutionQuickDetailDialogBinding((LinearLayout) rootView,
                    btnGoToJourney, cvDialog, llButtonsContainer, llTrainDetails, nsvTrainDetail,
                    rlSolutionDetails, trainsDetailContainer, vDividerHorizontal);
        }
        // The id is turned into its resource name so the failure names the view rather than
        // showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
