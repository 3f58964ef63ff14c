/*
 * Binds the views of R.layout.item__new_home_controllers_train_crowding to typed final fields, so
 * callers can reach them without doing their own lookups. Both inflate overloads inflate that
 * layout and pass it to bind. bind finds each required child by id and stops at the first one that
 * is absent, throwing with that id's resource name. bind also accepts a view inflated elsewhere,
 * as long as its root is a CardView. The root card fills both root and cvFastSearch, so those two
 * fields always hold the same object.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Every field is final and set once in the constructor, so a binding holds the views it was built
 * from; a view later swapped into the tree by other code is not reflected here.
 */
public final class ItemNewHomeControllersTrainCrowdingBinding implements ViewBinding {
        /**
         * getRoot returns this field, and it is the same object as cvFastSearch because bind
         * passes the cast root view for both arguments.
         */
        @NonNull
        public final CardView root;

        @NonNull
        public final AppCompatTextView appCompatTextView;

        @NonNull
        public final Button btnControllersAddYourTrain;

        @NonNull
        public final Button btnControllersChangeSelectedTrain;

        @NonNull
        public final Button btnControllersLeaveFeedbackForTrain;

        @NonNull
        public final ConstraintLayout clControllersNoTrainSelected;

        @NonNull
        public final ConstraintLayout clControllersTrainSelected;

        @NonNull
        public final ConstraintLayout clSendFreeReport;

        @NonNull
        public final ConstraintLayout clSendFreeReportNoTrain;

        /**
         * This field is not filled by a child lookup: bind assigns the root view itself, so any
         * change made through it also changes root.
         */
        @NonNull
        public final CardView cvFastSearch;

        @NonNull
        public final CardView cvTrainInformationDetail;

        @NonNull
        public final AppCompatImageView ivControllersTrainCrowdingLogo;

        @NonNull
        public final AppCompatTextView tvControllersSelectedTrainDescription;

        @NonNull
        public final AppCompatTextView tvSendFreeReport;

        @NonNull
        public final AppCompatTextView tvSendFreeReportNoTrain;

        @NonNull
        public final AppCompatTextView tvTrainName;

        @NonNull
        public final View vControllersDividerNoTrain;

        @NonNull
        public final View vControllersTrainSelectedDivider;

        public ItemNewHomeControllersTrainCrowdingBinding(@NonNull CardView root,
            @NonNull AppCompatTextView appCompatTextView, @NonNull Button btnControllersAddYourTrain,
            @NonNull Button btnControllersChangeSelectedTrain,
            @NonNull Button btnControllersLeaveFeedbackForTrain,
            @NonNull ConstraintLayout clControllersNoTrainSelected,
            @NonNull ConstraintLayout clControllersTrainSelected,
            @NonNull ConstraintLayout clSendFreeReport,
            @NonNull ConstraintLayout clSendFreeReportNoTrain, @NonNull CardView cvFastSearch,
            @NonNull CardView cvTrainInformationDetail,
            @NonNull AppCompatImageView ivControllersTrainCrowdingLogo,
            @NonNull AppCompatTextView tvControllersSelectedTrainDescription,
            @NonNull AppCompatTextView tvSendFreeReport,
            @NonNull AppCompatTextView tvSendFreeReportNoTrain,
            @NonNull AppCompatTextView tvTrainName, @NonNull View vControllersDividerNoTrain,
            @NonNull View vControllersTrainSelectedDivider) {
                this.root = root;
                this.appCompatTextView = appCompatTextView;
                this.btnControllersAddYourTrain = btnControllersAddYourTrain;
                this.btnControllersChangeSelectedTrain = btnControllersChangeSelectedTrain;
                this.btnControllersLeaveFeedbackForTrain = btnControllersLeaveFeedbackForTrain;
                this.clControllersNoTrainSelected = clControllersNoTrainSelected;
                this.clControllersTrainSelected = clControllersTrainSelected;
                this.clSendFreeReport = clSendFreeReport;
                this.clSendFreeReportNoTrain = clSendFreeReportNoTrain;
                this.cvFastSearch = cvFastSearch;
                this.cvTrainInformationDetail = cvTrainInformationDetail;
                this.ivControllersTrainCrowdingLogo = ivControllersTrainCrowdingLogo;
                this.tvControllersSelectedTrainDescription = tvControllersSelectedTrainDescription;
                this.tvSendFreeReport = tvSendFreeReport;
                this.tvSendFreeReportNoTrain = tvSendFreeReportNoTrain;
                this.tvTrainName = tvTrainName;
                this.vControllersDividerNoTrain = vControllersDividerNoTrain;
                this.vControllersTrainSelectedDivider = vControllersTrainSelectedDivider;
        }

        /**
         * Narrows the return type of ViewBinding.getRoot from View to CardView, so callers need no
         * cast.
         */
        @Override
        @NonNull
        public CardView getRoot() {
                return root;
        }

        /**
         * With no parent, the layout_ attributes on the root are not turned into layout params,
         * and a container it is added to later applies its own defaults. Use the three-argument
         * form when a parent is known.
         */
        @NonNull
        public static ItemNewHomeControllersTrainCrowdingBinding inflate(
            @NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        /**
         * Passing parent lets the inflater build layout params for the root even when the root is
         * not attached; attachToParent decides whether it is added to parent straight away.
         */
        @NonNull
        public static ItemNewHomeControllersTrainCrowdingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot is always false here so that inflate returns the layout root itself
                // rather than parent; attaching, when asked for, is done separately below.
                View root = inflater.inflate(R.layout.item__new_home_controllers_train_crowding, parent, false);
                if (attachToParent) {
                        // Requires a non-null parent whenever attachToParent is true; if parent is
                        // null, this call throws a NullPointerException.
                        parent.addView(root);
                }
                // Binding runs after attaching, so if bind throws, the view has already been added
                // to parent.
                return bind(root);
        }

        /**
         * Fails fast on the first missing view in lookup order. For a layout that lacks both
         * btn__controllers_add_your_train and tv__train_name, only the button's name is reported,
         * because the block breaks at the second lookup and never reaches tv__train_name.
         */
        @NonNull
        public static ItemNewHomeControllersTrainCrowdingBinding bind(@NonNull View rootView) {
                // Each lookup records its id so a missing view can be reported by name.
                int id;
                // The labelled block lets any failed lookup jump straight to the error code after
                // it; reaching the return inside the block means every required view was found.
                missingId: {
                        id = R.id.appCompatTextView;
                        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView == null) {
                                break missingId;
                        }

                        id = R.id.btn__controllers_add_your_train;
                        Button btnControllersAddYourTrain = ViewBindings.findChildViewById(rootView, id);
                        if (btnControllersAddYourTrain == null) {
                                break missingId;
                        }

                        id = R.id.btn__controllers_change_selected_train;
                        Button btnControllersChangeSelectedTrain = ViewBindings.findChildViewById(rootView, id);
                        if (btnControllersChangeSelectedTrain == null) {
                                break missingId;
                        }

                        id = R.id.btn__controllers_leave_feedback_for_train;
                        Button btnControllersLeaveFeedbackForTrain = ViewBindings.findChildViewById(rootView, id);
                        if (btnControllersLeaveFeedbackForTrain == null) {
                                break missingId;
                        }

                        id = R.id.cl__controllers_no_train_selected;
                        ConstraintLayout clControllersNoTrainSelected = ViewBindings.findChildViewById(rootView, id);
                        if (clControllersNoTrainSelected == null) {
                                break missingId;
                        }

                        id = R.id.cl__controllers_train_selected;
                        ConstraintLayout clControllersTrainSelected = ViewBindings.findChildViewById(rootView, id);
                        if (clControllersTrainSelected == null) {
                                break missingId;
                        }

                        id = R.id.cl__send_free_report;
                        ConstraintLayout clSendFreeReport = ViewBindings.findChildViewById(rootView, id);
                        if (clSendFreeReport == null) {
                                break missingId;
                        }

                        id = R.id.cl__send_free_report_no_train;
                        ConstraintLayout clSendFreeReportNoTrain = ViewBindings.findChildViewById(rootView, id);
                        if (clSendFreeReportNoTrain == null) {
                                break missingId;
                        }

                        // The root is taken by a cast rather than looked up, because
                        // ViewBindings.findChildViewById searches only below rootView. id still
                        // holds the previous lookup's id here, and a root that is not a CardView
                        // fails with ClassCastException instead of the missing-view message.
                        CardView cvFastSearch = (CardView) rootView;

                        id = R.id.cv__train_information_detail;
                        CardView cvTrainInformationDetail = ViewBindings.findChildViewById(rootView, id);
                        if (cvTrainInformationDetail == null) {
                                break missingId;
                        }

                        id = R.id.iv_controllers_train_crowding_logo;
                        AppCompatImageView ivControllersTrainCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
                        if (ivControllersTrainCrowdingLogo == null) {
                                break missingId;
                        }

                        id = R.id.tv__controllers_selected_train_description;
                        AppCompatTextView tvControllersSelectedTrainDescription = ViewBindings.findChildViewById(rootView, id);
                        if (tvControllersSelectedTrainDescription == null) {
                                break missingId;
                        }

                        id = R.id.tv__send_free_report;
                        AppCompatTextView tvSendFreeReport = ViewBindings.findChildViewById(rootView, id);
                        if (tvSendFreeReport == null) {
                                break missingId;
                        }

                        id = R.id.tv__send_free_report_no_train;
                        AppCompatTextView tvSendFreeReportNoTrain = ViewBindings.findChildViewById(rootView, id);
                        if (tvSendFreeReportNoTrain == null) {
                                break missingId;
                        }

                        id = R.id.tv__train_name;
                        AppCompatTextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
                        if (tvTrainName == null) {
                                break missingId;
                        }

                        id = R.id.v__controllers_divider_no_train;
                        View vControllersDividerNoTrain = ViewBindings.findChildViewById(rootView, id);
                        if (vControllersDividerNoTrain == null) {
                                break missingId;
                        }

                        id = R.id.v__controllers_train_selected_divider;
                        View vControllersTrainSelectedDivider = ViewBindings.findChildViewById(rootView, id);
                        if (vControllersTrainSelectedDivider == null) {
                                break missingId;
                        }

                        // rootView is cast again for the root argument, so root and cvFastSearch
                        // refer to the same CardView.
                        return new ItemNewHomeControllersTrainCrowdingBinding((CardView) rootView, appCompatTextView,
                            btnControllersAddYourTrain, btnControllersChangeSelectedTrain,
                            btnControllersLeaveFeedbackForTrain, clControllersNoTrainSelected,
                            clControllersTrainSelected, clSendFreeReport, clSendFreeReportNoTrain,
                            cvFastSearch, cvTrainInformationDetail, ivControllersTrainCrowdingLogo,
                            tvControllersSelectedTrainDescription, tvSendFreeReport,
                            tvSendFreeReportNoTrain, tvTrainName, vControllersDividerNoTrain,
                            vControllersTrainSelectedDivider);
                }
                // Every break follows an assignment to id, so id holds the id whose lookup failed;
                // getResourceName turns it into a name such as package:id/tv__train_name. The
                // local variable missingId does not clash with the block label, since Java keeps
                // labels and variables in separate namespaces.
                String missingId = rootView.getResources().getResourceName(id);
                // The exception is unchecked, so it propagates out of bind, or out of inflate, to
                // the caller; the message names the missing id, which makes a mismatch between
                // layout and binding easy to trace.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
