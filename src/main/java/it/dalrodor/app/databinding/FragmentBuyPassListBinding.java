/*
 * Gives typed access to the views of the buy-pass list layout, so callers do not have to look each
 * one up by ID. inflate builds the view tree and hands it to bind. bind looks up each required
 * descendant by ID, throws an exception naming the first one that is missing, and passes the
 * results to the constructor. The root RelativeLayout is stored twice, as root and as
 * activityMain.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.dalrodor.app.R;

public final class FragmentBuyPassListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppBarLayout ablAppbar;

    /**
     * Same object as root, because bind takes it from rootView instead of looking it up.
     */
    @NonNull
    public final RelativeLayout activityMain;

    @NonNull
    public final Button btnConfirmProduct;

    @NonNull
    public final Button btnPassValidityFilter;

    @NonNull
    public final CardView cvBuyButtonsContainer;

    /**
     * Loading view, found through an ID that belongs to a different R class than the other views.
     */
    @NonNull
    public final RelativeLayout flLoading;

    @NonNull
    public final LinearLayout llBuyButtons;

    @NonNull
    public final LinearLayout llPassVia;

    @NonNull
    public final RecyclerView rvPassList;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvBonusFooter;

    @NonNull
    public final TextView tvPassVia;

    /**
     * Stores references only; bind checks each lookup before supplying them.
     */
    public FragmentBuyPassListBinding(@NonNull RelativeLayout root,
            @NonNull AppBarLayout ablAppbar, @NonNull RelativeLayout activityMain,
            @NonNull Button btnConfirmProduct, @NonNull Button btnPassValidityFilter,
            @NonNull CardView cvBuyButtonsContainer, @NonNull RelativeLayout flLoading,
            @NonNull LinearLayout llBuyButtons, @NonNull LinearLayout llPassVia,
            @NonNull RecyclerView rvPassList, @NonNull SwipeRefreshLayout srlRefresh,
            @NonNull TextView tvBonusFooter, @NonNull TextView tvPassVia) {
        this.root = root;
        this.ablAppbar = ablAppbar;
        this.activityMain = activityMain;
        this.btnConfirmProduct = btnConfirmProduct;
        this.btnPassValidityFilter = btnPassValidityFilter;
        this.cvBuyButtonsContainer = cvBuyButtonsContainer;
        this.flLoading = flLoading;
        this.llBuyButtons = llBuyButtons;
        this.llPassVia = llPassVia;
        this.rvPassList = rvPassList;
        this.srlRefresh = srlRefresh;
        this.tvBonusFooter = tvBonusFooter;
        this.tvPassVia = tvPassVia;
    }

    /**
     * Returns the same RelativeLayout that activityMain also holds.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBuyPassListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the layout_ attributes on the layout's root element
        // have no effect until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyPassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which is then added by
        // hand; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment__buy_pass_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuyPassListBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress so the failure path after the block can name it.
        int id;
        // The first failed lookup breaks out of this block, so the message names only the earliest
        // missing view in this order.
        missingId: {
            id = R.id.abl__appbar;
            AppBarLayout ablAppbar = ViewBindings.findChildViewById(rootView, id);
            if (ablAppbar == null) {
                break missingId;
            }

            // The root is cast directly rather than looked up. If rootView is not a
            // RelativeLayout, this throws ClassCastException once the app bar lookup has
            // succeeded.
            RelativeLayout activityMain = (RelativeLayout) rootView;

            id = R.id.btn__confirm_product;
            Button btnConfirmProduct = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmProduct == null) {
                break missingId;
            }

            id = R.id.btn__pass_validity_filter;
            Button btnPassValidityFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnPassValidityFilter == null) {
                break missingId;
            }

            id = R.id.cv__buy_buttons_container;
            CardView cvBuyButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvBuyButtonsContainer == null) {
                break missingId;
            }

            // The loading view's ID belongs to the it.lanrotor.buyUserCard R class, not this
            // module's R.
            id = it.lanrotor.buyUserCard.R.id.fl__loading;
            RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.ll__buy_buttons;
            LinearLayout llBuyButtons = ViewBindings.findChildViewById(rootView, id);
            if (llBuyButtons == null) {
                break missingId;
            }

            id = R.id.ll__pass_via;
            LinearLayout llPassVia = ViewBindings.findChildViewById(rootView, id);
            if (llPassVia == null) {
                break missingId;
            }

            id = R.id.rv__pass_list;
            RecyclerView rvPassList = ViewBindings.findChildViewById(rootView, id);
            if (rvPassList == null) {
                break missingId;
            }

            id = R.id.srl__refresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.tv__bonus_footer;
            TextView tvBonusFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusFooter == null) {
                break missingId;
            }

            id = R.id.tv__pass_via;
            TextView tvPassVia = ViewBindings.findChildViewById(rootView, id);
            if (tvPassVia == null) {
                break missingId;
            }

            // Reached only after all 11 lookups succeed; rootView is passed twice, as root and as
            // activityMain.
            return new FragmentBuyPassListBinding((RelativeLayout) rootView, ablAppbar,
                    activityMain, btnConfirmProduct, btnPassValidityFilter, cvBuyButtonsContainer,
                    flLoading, llBuyButtons, llPassVia, rvPassList, srlRefresh, tvBonusFooter,
                    tvPassVia);
        }
        // Converts the failing ID into its resource name, so a missing refresh layout, for
        // example, produces a message ending in id/srl__refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
