/*
 * Holds typed references to the views of the choose-pass layout so callers can use them without
 * repeated lookups. Either inflate overload builds the view tree from fragment__choose_pass and
 * hands its root to bind. bind finds each of the twelve child views by id and passes them, with
 * the root, to the constructor. bind stops at the first id it cannot find and throws, so a binding
 * either holds every field or is not created at all. The fields are final and set once, so they
 * keep pointing at the same views even if the tree is changed later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.ui.buy.pass.NestedScrollableHost;
import it.lanrotor.buyUserCard.R;

public final class FragmentChoosePassBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and bind casts the root view to
   * RelativeLayout to fill it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBuyNew;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final CardView cvPlaceHolderCard;

  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * Declared with the app's own NestedScrollableHost type, so the element with this id must be
   * that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final NestedScrollableHost nshRenewablePass;

  @NonNull
  public final RelativeLayout rlChoosePass;

  @NonNull
  public final RecyclerView rvRenewablePass;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvPlaceHolderSubtitle;

  @NonNull
  public final TextView tvPlaceHolderTitle;

  @NonNull
  public final TextView tvSelectPass;

  /**
   * Stores the given views without checking them. bind is the path that ensures they are non-null
   * and all come from one tree.
   */
  public FragmentChoosePassBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuyNew,
      @NonNull Button btnRenew, @NonNull CardView cvPlaceHolderCard,
      @NonNull RelativeLayout flLoading, @NonNull ImageView ivPlaceholder,
      @NonNull NestedScrollableHost nshRenewablePass, @NonNull RelativeLayout rlChoosePass,
      @NonNull RecyclerView rvRenewablePass, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvPlaceHolderSubtitle, @NonNull TextView tvPlaceHolderTitle,
      @NonNull TextView tvSelectPass) {
    this.rootView = rootView;
    this.btnBuyNew = btnBuyNew;
    this.btnRenew = btnRenew;
    this.cvPlaceHolderCard = cvPlaceHolderCard;
    this.flLoading = flLoading;
    this.ivPlaceholder = ivPlaceholder;
    this.nshRenewablePass = nshRenewablePass;
    this.rlChoosePass = rlChoosePass;
    this.rvRenewablePass = rvRenewablePass;
    this.srlRefresh = srlRefresh;
    this.tvPlaceHolderSubtitle = tvPlaceHolderSubtitle;
    this.tvPlaceHolderTitle = tvPlaceHolderTitle;
    this.tvSelectPass = tvSelectPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which would then return the parent instead
    // of the layout root. parent only supplies layout params here, and attaching happens below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__choose_pass, parent, false);
    // A call with attachToParent true and a null parent throws NullPointerException on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Most ids here come from the it.lanrotor.buyUserCard R class, while the layout,
      // nsh__renewable_pass and tv__select_pass come from it.dalrodor.app.R. Moving an id between
      // modules means changing the qualifier here.
      id = R.id.btn__buy_new;
      // findChildViewById returns its result with an unchecked cast. An id that exists on a view
      // of another class therefore fails here with ClassCastException rather than with the
      // missing-view error.
      Button btnBuyNew = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNew == null) {
        break missingId;
      }

      id = R.id.btn__renew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.cv__place_holder_card;
      CardView cvPlaceHolderCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaceHolderCard == null) {
        break missingId;
      }

      id = R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv__placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.nsh__renewable_pass;
      NestedScrollableHost nshRenewablePass = ViewBindings.findChildViewById(rootView, id);
      if (nshRenewablePass == null) {
        break missingId;
      }

      id = R.id.rl__choose_pass;
      RelativeLayout rlChoosePass = ViewBindings.findChildViewById(rootView, id);
      if (rlChoosePass == null) {
        break missingId;
      }

      id = R.id.rv__renewable_pass;
      RecyclerView rvRenewablePass = ViewBindings.findChildViewById(rootView, id);
      if (rvRenewablePass == null) {
        break missingId;
      }

      id = R.id.srl__refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv__place_holder_subtitle;
      TextView tvPlaceHolderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv__place_holder_title;
      TextView tvPlaceHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolderTitle == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.tv__select_pass;
      TextView tvSelectPass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPass == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a RelativeLayout throws
      // ClassCastException, and only after all twelve lookups have succeeded.
      return new FragmentChoosePassBinding((RelativeLayout) rootView, btnBuyNew, btnRenew,
          cvPlaceHolderCard, flLoading, ivPlaceholder, nshRenewablePass, rlChoosePass,
          rvRenewablePass, srlRefresh, tvPlaceHolderSubtitle, tvPlaceHolderTitle, tvSelectPass);
    }
    // Reached only through a break, so id still holds the first failed lookup. For example, if
    // btn__renew and tv__select_pass are both absent, only btn__renew is named. getResourceName
    // gives the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
