/*
 * Gives typed access to the views of the buy-pass detail layout, so callers do not have to look
 * each one up by ID. There are two ways to get an instance: one of the inflate methods, or bind on
 * a view that is already inflated. inflate builds the view tree and hands its root to bind. bind
 * finds every required descendant by ID and passes them all to the constructor, which stores them
 * in final fields. If any required view is absent, bind throws instead of returning a partial
 * object, so every field of a returned instance refers to a real view.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentBuyPassDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree; it is the same object that getRoot returns and that bind receives
     * as rootView.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button btnAddNewCard;

    @NonNull
    public final Button btnChangePassCard;

    @NonNull
    public final Button btnConfirmProduct;

    @NonNull
    public final CardView cvActivationStation;

    @NonNull
    public final CardView cvBuyButtonsContainer;

    @NonNull
    public final CardView cvFirstClass;

    @NonNull
    public final CardView cvPassCardItem;

    @NonNull
    public final CardView cvSecondClass;

    /**
     * Loading view; its ID comes from a different R class than the other views, as bind shows.
     */
    @NonNull
    public final RelativeLayout flLoading;

    @NonNull
    public final ImageView ivActivationStation;

    @NonNull
    public final ImageView ivInfoActivationStation;

    @NonNull
    public final ImageView ivPassCard;

    @NonNull
    public final ComposeView layoutCompose;

    /**
     * Typed as RelativeLayout, whatever its prefix suggests, so code that changes it must use
     * RelativeLayout APIs and layout params.
     */
    @NonNull
    public final RelativeLayout llActivationStation;

    @NonNull
    public final LinearLayout llBuyButtons;

    @NonNull
    public final LinearLayout llClassButtonsContainer;

    @NonNull
    public final RadioButton rbFirstClass;

    @NonNull
    public final RadioButton rbSecondClass;

    /**
     * Typed as LinearLayout, whatever its prefix suggests.
     */
    @NonNull
    public final LinearLayout rlNoCardView;

    @NonNull
    public final RelativeLayout rlPassActivationStation;

    @NonNull
    public final RecyclerView rvPassItemList;

    @NonNull
    public final TextView tvClassButtonsLabel;

    @NonNull
    public final TextView tvNoPassCardViewDescription;

    @NonNull
    public final TextView tvNoPassCardViewTitle;

    @NonNull
    public final TextView tvPassActivationStation;

    @NonNull
    public final TextView tvPassActivationStationTitle;

    @NonNull
    public final TextView tvPassCardTitle;

    public FragmentBuyPassDetailBinding(@NonNull RelativeLayout root, @NonNull Button btnAddNewCard,
            @NonNull Button btnChangePassCard, @NonNull Button btnConfirmProduct,
            @NonNull CardView cvActivationStation, @NonNull CardView cvBuyButtonsContainer,
            @NonNull CardView cvFirstClass, @NonNull CardView cvPassCardItem,
            @NonNull CardView cvSecondClass, @NonNull RelativeLayout flLoading,
            @NonNull ImageView ivActivationStation, @NonNull ImageView ivInfoActivationStation,
            @NonNull ImageView ivPassCard, @NonNull ComposeView layoutCompose,
            @NonNull RelativeLayout llActivationStation, @NonNull LinearLayout llBuyButtons,
            @NonNull LinearLayout llClassButtonsContainer, @NonNull RadioButton rbFirstClass,
            @NonNull RadioButton rbSecondClass, @NonNull LinearLayout rlNoCardView,
            @NonNull RelativeLayout rlPassActivationStation, @NonNull RecyclerView rvPassItemList,
            @NonNull TextView tvClassButtonsLabel, @NonNull TextView tvNoPassCardViewDescription,
            @NonNull TextView tvNoPassCardViewTitle, @NonNull TextView tvPassActivationStation,
            @NonNull TextView tvPassActivationStationTitle, @NonNull TextView tvPassCardTitle) {
        this.root = root;
        this.btnAddNewCard = btnAddNewCard;
        this.btnChangePassCard = btnChangePassCard;
        this.btnConfirmProduct = btnConfirmProduct;
        this.cvActivationStation = cvActivationStation;
        this.cvBuyButtonsContainer = cvBuyButtonsContainer;
        this.cvFirstClass = cvFirstClass;
        this.cvPassCardItem = cvPassCardItem;
        this.cvSecondClass = cvSecondClass;
        this.flLoading = flLoading;
        this.ivActivationStation = ivActivationStation;
        this.ivInfoActivationStation = ivInfoActivationStation;
        this.ivPassCard = ivPassCard;
        this.layoutCompose = layoutCompose;
        this.llActivationStation = llActivationStation;
        this.llBuyButtons = llBuyButtons;
        this.llClassButtonsContainer = llClassButtonsContainer;
        this.rbFirstClass = rbFirstClass;
        this.rbSecondClass = rbSecondClass;
        this.rlNoCardView = rlNoCardView;
        this.rlPassActivationStation = rlPassActivationStation;
        this.rvPassItemList = rvPassItemList;
        this.tvClassButtonsLabel = tvClassButtonsLabel;
        this.tvNoPassCardViewDescription = tvNoPassCardViewDescription;
        this.tvNoPassCardViewTitle = tvNoPassCardViewTitle;
        this.tvPassActivationStation = tvPassActivationStation;
        this.tvPassActivationStationTitle = tvPassActivationStationTitle;
        this.tvPassCardTitle = tvPassCardTitle;
    }

    /**
     * Returns the stored root without searching again, so repeated calls return the same object
     * for as long as this binding is kept.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the result is detached. LayoutInflater cannot build layout
     * params for a root that has no parent, so the layout_ attributes on the layout's root element
     * have no effect until the view is added to a parent.
     */
    @NonNull
    public static FragmentBuyPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true value makes the code
     * below call addView on parent.
     */
    @NonNull
    public static FragmentBuyPassDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and the view is added by hand below, so the value passed to
        // bind is always the layout's own root. With true, LayoutInflater would return the parent
        // instead. parent is still supplied so the root gets layout params that match the parent's
        // type.
        View root = inflater.inflate(R.layout.fragment__buy_pass_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must hold every ID below among its descendants and must itself be a RelativeLayout.
     * If it is not, the cast in the constructor call throws ClassCastException instead of the
     * NullPointerException used for missing views.
     */
    @NonNull
    public static FragmentBuyPassDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup the code following the
        // labeled block knows which view was missing.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor call. Only the
        // first missing ID, in this order, is reported: if both btn__add_new_card and
        // tv__pass_card_title are absent, the error names only btn__add_new_card.
        missingId: {
            id = R.id.btn__add_new_card;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the ID; that null is what triggers the break.
            Button btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (btnAddNewCard == null) {
                break missingId;
            }

            id = R.id.btn__change_pass_card;
            Button btnChangePassCard = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassCard == null) {
                break missingId;
            }

            id = R.id.btn__confirm_product;
            Button btnConfirmProduct = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmProduct == null) {
                break missingId;
            }

            id = R.id.cv__activation_station;
            CardView cvActivationStation = ViewBindings.findChildViewById(rootView, id);
            if (cvActivationStation == null) {
                break missingId;
            }

            id = R.id.cv__buy_buttons_container;
            CardView cvBuyButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvBuyButtonsContainer == null) {
                break missingId;
            }

            id = R.id.cv__first_class;
            CardView cvFirstClass = ViewBindings.findChildViewById(rootView, id);
            if (cvFirstClass == null) {
                break missingId;
            }

            id = R.id.cv__pass_card_item;
            CardView cvPassCardItem = ViewBindings.findChildViewById(rootView, id);
            if (cvPassCardItem == null) {
                break missingId;
            }

            id = R.id.cv__second_class;
            CardView cvSecondClass = ViewBindings.findChildViewById(rootView, id);
            if (cvSecondClass == null) {
                break missingId;
            }

            // This ID comes from the R class of the it.lanrotor.buyUserCard package rather than the
            // app's own R, so the loading view is declared there. Renaming it in that package
            // breaks this line.
            id = it.lanrotor.buyUserCard.R.id.fl__loading;
            RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.iv__activation_station;
            ImageView ivActivationStation = ViewBindings.findChildViewById(rootView, id);
            if (ivActivationStation == null) {
                break missingId;
            }

            id = R.id.iv__info_activation_station;
            ImageView ivInfoActivationStation = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoActivationStation == null) {
                break missingId;
            }

            id = R.id.iv__pass_card;
            ImageView ivPassCard = ViewBindings.findChildViewById(rootView, id);
            if (ivPassCard == null) {
                break missingId;
            }

            // The Compose host is bound like any other view; this lookup only checks that it
            // exists and sets no content on it.
            id = R.id.layout_compose;
            ComposeView layoutCompose = ViewBindings.findChildViewById(rootView, id);
            if (layoutCompose == null) {
                break missingId;
            }

            id = R.id.ll__activation_station;
            RelativeLayout llActivationStation = ViewBindings.findChildViewById(rootView, id);
            if (llActivationStation == null) {
                break missingId;
            }

            id = R.id.ll__buy_buttons;
            LinearLayout llBuyButtons = ViewBindings.findChildViewById(rootView, id);
            if (llBuyButtons == null) {
                break missingId;
            }

            id = R.id.ll__class_buttons_container;
            LinearLayout llClassButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llClassButtonsContainer == null) {
                break missingId;
            }

            id = R.id.rb__first_class;
            RadioButton rbFirstClass = ViewBindings.findChildViewById(rootView, id);
            if (rbFirstClass == null) {
                break missingId;
            }

            id = R.id.rb__second_class;
            RadioButton rbSecondClass = ViewBindings.findChildViewById(rootView, id);
            if (rbSecondClass == null) {
                break missingId;
            }

            id = R.id.rl__no_card_view;
            LinearLayout rlNoCardView = ViewBindings.findChildViewById(rootView, id);
            if (rlNoCardView == null) {
                break missingId;
            }

            id = R.id.rl__pass_activation_station;
            RelativeLayout rlPassActivationStation = ViewBindings.findChildViewById(rootView, id);
            if (rlPassActivationStation == null) {
                break missingId;
            }

            id = R.id.rv__pass_item_list;
            RecyclerView rvPassItemList = ViewBindings.findChildViewById(rootView, id);
            if (rvPassItemList == null) {
                break missingId;
            }

            id = R.id.tv__class_buttons_label;
            TextView tvClassButtonsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClassButtonsLabel == null) {
                break missingId;
            }

            id = R.id.tv__no_pass_card_view_description;
            TextView tvNoPassCardViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPassCardViewDescription == null) {
                break missingId;
            }

            id = R.id.tv__no_pass_card_view_title;
            TextView tvNoPassCardViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPassCardViewTitle == null) {
                break missingId;
            }

            id = R.id.tv__pass_activation_station;
            TextView tvPassActivationStation = ViewBindings.findChildViewById(rootView, id);
            if (tvPassActivationStation == null) {
                break missingId;
            }

            id = R.id.tv__pass_activation_station_title;
            TextView tvPassActivationStationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPassActivationStationTitle == null) {
                break missingId;
            }

            id = R.id.tv__pass_card_title;
            TextView tvPassCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPassCardTitle == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeed; rootView itself is the 28th reference and
            // is cast rather than looked up.
            return new FragmentBuyPassDetailBinding((RelativeLayout) rootView, btnAddNewCard,
                    btnChangePassCard, btnConfirmProduct, cvActivationStation, cvBuyButtonsContainer,
                    cvFirstClass, cvPassCardItem, cvSecondClass, flLoading, ivActivationStation,
                    ivInfoActivationStation, ivPassCard, layoutCompose, llActivationStation,
                    llBuyButtons, llClassButtonsContainer, rbFirstClass, rbSecondClass,
                    rlNoCardView, rlPassActivationStation, rvPassItemList, tvClassButtonsLabel,
                    tvNoPassCardViewDescription, tvNoPassCardViewTitle, tvPassActivationStation,
                    tvPassActivationStationTitle, tvPassCardTitle);
        }
        // Turns the numeric ID into its resource name, in package:type/entry form, so the message
        // says which view is missing. For example, a missing change-card button yields a name
        // ending in id/btn__change_pass_card.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view ends in this same exception type and message prefix, so a caller can
        // tell a layout that lacks a required view from a wrong root type, which fails with
        // ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
