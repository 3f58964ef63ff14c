/*
 * Gives typed access to the views of layout fragment__trip_solution_detail_detail. Its
 * LinearLayout root holds buttons, card and linear containers, images, a TabLayout, a
 * SwipeRefreshLayout, a FrameLayout, ten text views and one nested binding. The inflate overloads
 * inflate the layout and hand the root to bind, which fetches the 29 required children one at a
 * time in alphabetical order of ID. bind calls the constructor only once all 29 are found, so its
 * caller gets either every field set or an exception naming the first missing ID; no child is
 * optional.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.dalrodor.app.R;

public final class FragmentTripSolutionDetailDetailBinding implements ViewBinding {
  /**
   * The inflated root. Unlike the other fields it is not looked up but cast from the view passed
   * to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBuy1;

  @NonNull
  public final Button btnBuy2;

  @NonNull
  public final Button btnBuyStibm;

  @NonNull
  public final Button btnNextAction;

  @NonNull
  public final CardView cvBuyButtonsContainer;

  @NonNull
  public final LinearLayout header;

  /**
   * Bound from ID ill_not_today, a different ID from the nested llNotToday below (ll__not_today).
   */
  @NonNull
  public final LinearLayout illNotToday;

  @NonNull
  public final ImageView ivArrowFares;

  @NonNull
  public final ImageView ivFares;

  @NonNull
  public final LinearLayout llBuyButtons;

  @NonNull
  public final LinearLayout llBuyDescription;

  @NonNull
  public final LinearLayout llBuyReserveView;

  /**
   * Typed RelativeLayout. bind assigns the lookup to this type, so the view with ID ll__fare must
   * be a RelativeLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llFare;

  @NonNull
  public final LinearLayout llNextAction;

  @NonNull
  public final LinearLayout llNotAvailableMessage;

  /**
   * Holds a nested binding rather than a view; bind builds it with
   * ItemRecyclerTrainAlertNotTodayBinding.bind from the child with ID ll__not_today.
   */
  @NonNull
  public final ItemRecyclerTrainAlertNotTodayBinding llNotToday;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tlPricingModel;

  @NonNull
  public final FrameLayout trainsDetailContainer;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDescriptionMessage;

  @NonNull
  public final TextView tvFareTitle;

  @NonNull
  public final TextView tvFares;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleMessage;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTotalDuration;

  public FragmentTripSolutionDetailDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuy1, @NonNull Button btnBuy2, @NonNull Button btnBuyStibm,
      @NonNull Button btnNextAction, @NonNull CardView cvBuyButtonsContainer,
      @NonNull LinearLayout header, @NonNull LinearLayout illNotToday,
      @NonNull ImageView ivArrowFares, @NonNull ImageView ivFares, @NonNull LinearLayout llBuyButtons,
      @NonNull LinearLayout llBuyDescription, @NonNull LinearLayout llBuyReserveView,
      @NonNull RelativeLayout llFare, @NonNull LinearLayout llNextAction,
      @NonNull LinearLayout llNotAvailableMessage,
      @NonNull ItemRecyclerTrainAlertNotTodayBinding llNotToday,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TabLayout tlPricingModel,
      @NonNull FrameLayout trainsDetailContainer, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvDescriptionMessage,
      @NonNull TextView tvFareTitle, @NonNull TextView tvFares, @NonNull TextView tvFrom,
      @NonNull TextView tvTitleDescription, @NonNull TextView tvTitleMessage, @NonNull TextView tvTo,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.btnBuy1 = btnBuy1;
    this.btnBuy2 = btnBuy2;
    this.btnBuyStibm = btnBuyStibm;
    this.btnNextAction = btnNextAction;
    this.cvBuyButtonsContainer = cvBuyButtonsContainer;
    this.header = header;
    this.illNotToday = illNotToday;
    this.ivArrowFares = ivArrowFares;
    this.ivFares = ivFares;
    this.llBuyButtons = llBuyButtons;
    this.llBuyDescription = llBuyDescription;
    this.llBuyReserveView = llBuyReserveView;
    this.llFare = llFare;
    this.llNextAction = llNextAction;
    this.llNotAvailableMessage = llNotAvailableMessage;
    this.llNotToday = llNotToday;
    this.swipeContainer = swipeContainer;
    this.tlPricingModel = tlPricingModel;
    this.trainsDetailContainer = trainsDetailContainer;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDescriptionMessage = tvDescriptionMessage;
    this.tvFareTitle = tvFareTitle;
    this.tvFares = tvFares;
    this.tvFrom = tvFrom;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleMessage = tvTitleMessage;
    this.tvTo = tvTo;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind received, typed as LinearLayout, for placing this layout into a
    // parent or setting it as content.
    return rootView;
  }

  @NonNull
  public static FragmentTripSolutionDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops any layout params declared on the layout's root element,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripSolutionDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only lends layout params; attaching is a separate addView step. So
    // attachToParent true requires a non-null parent, while false leaves the root detached.
    View root = inflater.inflate(R.layout.fragment__trip_solution_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripSolutionDetailDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves id pointing at the view that was not
      // found. Because the checks run in alphabetical order of ID, that order decides which name
      // is reported for a layout missing several views.
      id = R.id.btn__buy_1;
      // findChildViewById returns a generically typed result. Assigning it to Button casts it, so
      // a view of another type under this ID throws ClassCastException rather than breaking out.
      Button btnBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy1 == null) {
        break missingId;
      }

      id = R.id.btn__buy_2;
      Button btnBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy2 == null) {
        break missingId;
      }

      id = R.id.btn__buy_stibm;
      Button btnBuyStibm = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyStibm == null) {
        break missingId;
      }

      id = R.id.btn__next_action;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.cv__buy_buttons_container;
      CardView cvBuyButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyButtonsContainer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // This ill_not_today lookup is unrelated to the ll__not_today lookup further down; both IDs
      // must exist.
      id = R.id.ill_not_today;
      LinearLayout illNotToday = ViewBindings.findChildViewById(rootView, id);
      if (illNotToday == null) {
        break missingId;
      }

      id = R.id.iv__arrow_fares;
      ImageView ivArrowFares = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFares == null) {
        break missingId;
      }

      id = R.id.iv__fares;
      ImageView ivFares = ViewBindings.findChildViewById(rootView, id);
      if (ivFares == null) {
        break missingId;
      }

      id = R.id.ll__buy_buttons;
      LinearLayout llBuyButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBuyButtons == null) {
        break missingId;
      }

      id = R.id.ll__buy_description;
      LinearLayout llBuyDescription = ViewBindings.findChildViewById(rootView, id);
      if (llBuyDescription == null) {
        break missingId;
      }

      id = R.id.ll__buy_reserve_view;
      LinearLayout llBuyReserveView = ViewBindings.findChildViewById(rootView, id);
      if (llBuyReserveView == null) {
        break missingId;
      }

      id = R.id.ll__fare;
      RelativeLayout llFare = ViewBindings.findChildViewById(rootView, id);
      if (llFare == null) {
        break missingId;
      }

      id = R.id.ll__next_action;
      LinearLayout llNextAction = ViewBindings.findChildViewById(rootView, id);
      if (llNextAction == null) {
        break missingId;
      }

      id = R.id.ll__not_available_message;
      LinearLayout llNotAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNotAvailableMessage == null) {
        break missingId;
      }

      id = R.id.ll__not_today;
      // Fetched as a plain View because the field stores a binding over it, not the view itself.
      View llNotTodayView = ViewBindings.findChildViewById(rootView, id);
      if (llNotTodayView == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so the nested bind runs even if a later
      // view such as swipe_container turns out to be missing.
      ItemRecyclerTrainAlertNotTodayBinding llNotToday = ItemRecyclerTrainAlertNotTodayBinding.bind(llNotTodayView);

      id = R.id.swipe_container;
      // ID swipe_container is also looked up by the stops binding. Each binding searches only
      // below its own root, so the two lookups do not interfere.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tl__pricing_model;
      TabLayout tlPricingModel = ViewBindings.findChildViewById(rootView, id);
      if (tlPricingModel == null) {
        break missingId;
      }

      id = R.id.trains_detail_container;
      FrameLayout trainsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainsDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv__arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv__departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__description_message;
      TextView tvDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.tv__fare_title;
      TextView tvFareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFareTitle == null) {
        break missingId;
      }

      id = R.id.tv__fares;
      TextView tvFares = ViewBindings.findChildViewById(rootView, id);
      if (tvFares == null) {
        break missingId;
      }

      id = R.id.tv__from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv__title_description;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tv__title_message;
      TextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      id = R.id.tv__to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv__total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all 29 lookups succeed. A root of
      // another type that holds every child throws ClassCastException at this point.
      return new FragmentTripSolutionDetailDetailBinding((LinearLayout) rootView, btnBuy1, btnBuy2,
          btnBuyStibm, btnNextAction, cvBuyButtonsContainer, header, illNotToday, ivArrowFares,
          ivFares, llBuyButtons, llBuyDescription, llBuyReserveView, llFare, llNextAction,
          llNotAvailableMessage, llNotToday, swipeContainer, tlPricingModel, trainsDetailContainer,
          tvArrivalTime, tvDepartureTime, tvDescriptionMessage, tvFareTitle, tvFares, tvFrom,
          tvTitleDescription, tvTitleMessage, tvTo, tvTotalDuration);
    }
    // For example, if the first twelve views are found and ll__fare is missing, id is
    // R.id.ll__fare and the message names that entry. Neither the nested binding nor anything
    // after ll__fare is built.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an ID the root's resources do not
    // know, before this line is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
