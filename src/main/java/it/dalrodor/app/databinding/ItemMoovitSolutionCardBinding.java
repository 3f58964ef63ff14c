/*
 * Collects typed references to the views of the item__moovit_solution_card layout, including a
 * nested binding for an included details section. inflate creates the layout and passes its root
 * to bind. bind looks up twenty-eight direct ids in a fixed order, and one of them is handed to
 * ItemMoovitSolutionDetailBinding.bind. Any failed lookup breaks out of a labelled block with id
 * still holding the missing view's id, and a NullPointerException with that resource name follows.
 * A holder returned by bind therefore has every lookup satisfied, while the constructor itself
 * checks nothing.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemMoovitSolutionCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTrainBanner;

  @NonNull
  public final CardView cvQuickDetails;

  @NonNull
  public final CardView cvTrainBanner;

  /**
   * Holds a binding object rather than a view, so the nested section's children are reached
   * through it and not through this class.
   */
  @NonNull
  public final ItemMoovitSolutionDetailBinding itemMoovitSolutionDetails;

  @NonNull
  public final AppCompatImageView ivDashedStroke;

  @NonNull
  public final AppCompatImageView ivNotSellableAlert;

  @NonNull
  public final AppCompatImageView ivNotSellableIcon;

  /**
   * Declared as a RelativeLayout. If the layout changes this element's type, bind throws
   * ClassCastException at its lookup rather than reporting a missing id.
   */
  @NonNull
  public final RelativeLayout llNotSellable;

  /**
   * Also a RelativeLayout, and the same type rule as llNotSellable applies.
   */
  @NonNull
  public final RelativeLayout llPricesContainer;

  /**
   * Declared as a LinearLayout, unlike the other ll-prefixed fields.
   */
  @NonNull
  public final LinearLayout llTransportCategoryView;

  @NonNull
  public final RelativeLayout rlChanges;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlNotSellableIcon;

  @NonNull
  public final RelativeLayout rlSolutionCard;

  @NonNull
  public final RelativeLayout rlSolutionDetailsContainer;

  @NonNull
  public final RelativeLayout rlStibmInfo;

  @NonNull
  public final TextView tvChanges;

  @NonNull
  public final TextView tvFirstClass;

  @NonNull
  public final TextView tvFirstClassPrice;

  @NonNull
  public final TextView tvNextSolutions;

  @NonNull
  public final TextView tvNotSellable;

  @NonNull
  public final TextView tvNotSellableDescription;

  @NonNull
  public final TextView tvPrevSolutions;

  @NonNull
  public final TextView tvSecondClass;

  @NonNull
  public final TextView tvSecondClassPrice;

  @NonNull
  public final TextView tvStartingPrice;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so bind's lookup requires that class
   * or a subclass at this id.
   */
  @NonNull
  public final AppCompatTextView tvTrainBannerMessage;

  @NonNull
  public final TextView tvTrainSolution;

  /**
   * The parameters are positional and several share a type. Swapping two TextView arguments still
   * compiles but binds the wrong views, so the order must match the field order bind passes.
   */
  public ItemMoovitSolutionCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTrainBanner, @NonNull CardView cvQuickDetails,
      @NonNull CardView cvTrainBanner,
      @NonNull ItemMoovitSolutionDetailBinding itemMoovitSolutionDetails,
      @NonNull AppCompatImageView ivDashedStroke, @NonNull AppCompatImageView ivNotSellableAlert,
      @NonNull AppCompatImageView ivNotSellableIcon, @NonNull RelativeLayout llNotSellable,
      @NonNull RelativeLayout llPricesContainer,
      @NonNull LinearLayout llTransportCategoryView, @NonNull RelativeLayout rlChanges,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlNotSellableIcon,
      @NonNull RelativeLayout rlSolutionCard, @NonNull RelativeLayout rlSolutionDetailsContainer,
      @NonNull RelativeLayout rlStibmInfo, @NonNull TextView tvChanges,
      @NonNull TextView tvFirstClass, @NonNull TextView tvFirstClassPrice,
      @NonNull TextView tvNextSolutions, @NonNull TextView tvNotSellable,
      @NonNull TextView tvNotSellableDescription, @NonNull TextView tvPrevSolutions,
      @NonNull TextView tvSecondClass, @NonNull TextView tvSecondClassPrice,
      @NonNull TextView tvStartingPrice, @NonNull TextView tvSubscribe,
      @NonNull AppCompatTextView tvTrainBannerMessage, @NonNull TextView tvTrainSolution) {
    // The references are stored as given. @NonNull is only an annotation, so a direct caller
    // passing null gets no error here.
    this.rootView = rootView;
    this.clTrainBanner = clTrainBanner;
    this.cvQuickDetails = cvQuickDetails;
    this.cvTrainBanner = cvTrainBanner;
    this.itemMoovitSolutionDetails = itemMoovitSolutionDetails;
    this.ivDashedStroke = ivDashedStroke;
    this.ivNotSellableAlert = ivNotSellableAlert;
    this.ivNotSellableIcon = ivNotSellableIcon;
    this.llNotSellable = llNotSellable;
    this.llPricesContainer = llPricesContainer;
    this.llTransportCategoryView = llTransportCategoryView;
    this.rlChanges = rlChanges;
    this.rlInfo = rlInfo;
    this.rlNotSellableIcon = rlNotSellableIcon;
    this.rlSolutionCard = rlSolutionCard;
    this.rlSolutionDetailsContainer = rlSolutionDetailsContainer;
    this.rlStibmInfo = rlStibmInfo;
    this.tvChanges = tvChanges;
    this.tvFirstClass = tvFirstClass;
    this.tvFirstClassPrice = tvFirstClassPrice;
    this.tvNextSolutions = tvNextSolutions;
    this.tvNotSellable = tvNotSellable;
    this.tvNotSellableDescription = tvNotSellableDescription;
    this.tvPrevSolutions = tvPrevSolutions;
    this.tvSecondClass = tvSecondClass;
    this.tvSecondClassPrice = tvSecondClassPrice;
    this.tvStartingPrice = tvStartingPrice;
    this.tvSubscribe = tvSubscribe;
    this.tvTrainBannerMessage = tvTrainBannerMessage;
    this.tvTrainSolution = tvTrainSolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoovitSolutionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoovitSolutionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens
    // afterward through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item__moovit_solution_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoovitSolutionCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each step assigns id first so that, after a break, id names the view that was missing. For
      // example, if cv__train_banner is absent, the loop breaks there and the remaining lookups
      // never run.
      id = R.id.cl_train_banner;
      ConstraintLayout clTrainBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTrainBanner == null) {
        break missingId;
      }

      id = R.id.cv__quick_details;
      CardView cvQuickDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvQuickDetails == null) {
        break missingId;
      }

      id = R.id.cv__train_banner;
      CardView cvTrainBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainBanner == null) {
        break missingId;
      }

      id = R.id.item__moovit_solution_details;
      // The included section is fetched as a plain View, because only its presence is checked here
      // before it is bound.
      View itemMoovitSolutionDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemMoovitSolutionDetails == null) {
        break missingId;
      }
      // This call sits outside the null checks, so an exception from the nested bind passes
      // straight out of this method instead of becoming a missing-id error. id still holds the
      // details id at that point.
      ItemMoovitSolutionDetailBinding binditemMoovitSolutionDetails = ItemMoovitSolutionDetailBinding.bind(itemMoovitSolutionDetails);

      id = R.id.iv__dashed_stroke;
      // Each generic lookup casts to the declared type, and a type mismatch throws
      // ClassCastException at that line.
      AppCompatImageView ivDashedStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivDashedStroke == null) {
        break missingId;
      }

      id = R.id.iv__not_sellable_alert;
      AppCompatImageView ivNotSellableAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSellableAlert == null) {
        break missingId;
      }

      id = R.id.iv__not_sellable_icon;
      AppCompatImageView ivNotSellableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSellableIcon == null) {
        break missingId;
      }

      id = R.id.ll__not_sellable;
      RelativeLayout llNotSellable = ViewBindings.findChildViewById(rootView, id);
      if (llNotSellable == null) {
        break missingId;
      }

      id = R.id.ll__prices_container;
      RelativeLayout llPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPricesContainer == null) {
        break missingId;
      }

      id = R.id.ll__transport_category_view;
      LinearLayout llTransportCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (llTransportCategoryView == null) {
        break missingId;
      }

      id = R.id.rl__changes;
      RelativeLayout rlChanges = ViewBindings.findChildViewById(rootView, id);
      if (rlChanges == null) {
        break missingId;
      }

      id = R.id.rl__info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl__not_sellable_icon;
      RelativeLayout rlNotSellableIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlNotSellableIcon == null) {
        break missingId;
      }

      id = R.id.rl__solution_card;
      RelativeLayout rlSolutionCard = ViewBindings.findChildViewById(rootView, id);
      if (rlSolutionCard == null) {
        break missingId;
      }

      id = R.id.rl__solution_details_container;
      RelativeLayout rlSolutionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSolutionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.rl__stibm_info;
      RelativeLayout rlStibmInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlStibmInfo == null) {
        break missingId;
      }

      id = R.id.tv__changes;
      TextView tvChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvChanges == null) {
        break missingId;
      }

      id = R.id.tv__first_class;
      TextView tvFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstClass == null) {
        break missingId;
      }

      id = R.id.tv__first_class_price;
      TextView tvFirstClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstClassPrice == null) {
        break missingId;
      }

      id = R.id.tv__next_solutions;
      TextView tvNextSolutions = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSolutions == null) {
        break missingId;
      }

      id = R.id.tv__not_sellable;
      TextView tvNotSellable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSellable == null) {
        break missingId;
      }

      id = R.id.tv__not_sellable_description;
      TextView tvNotSellableDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSellableDescription == null) {
        break missingId;
      }

      id = R.id.tv__prev_solutions;
      TextView tvPrevSolutions = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevSolutions == null) {
        break missingId;
      }

      id = R.id.tv__second_class;
      TextView tvSecondClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondClass == null) {
        break missingId;
      }

      id = R.id.tv__second_class_price;
      TextView tvSecondClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondClassPrice == null) {
        break missingId;
      }

      id = R.id.tv__starting_price;
      TextView tvStartingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingPrice == null) {
        break missingId;
      }

      id = R.id.tv__subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv__train_banner_message;
      // A plain TextView at this id fails here with ClassCastException, because the lookup must
      // yield an AppCompatTextView.
      AppCompatTextView tvTrainBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainBannerMessage == null) {
        break missingId;
      }

      id = R.id.tv__train_solution;
      TextView tvTrainSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSolution == null) {
        break missingId;
      }

      // The root is cast only now, so a non-RelativeLayout root fails after every lookup has
      // succeeded. Arguments follow the constructor's positional order, and the nested binding
      // goes in place of its view.
      return new ItemMoovitSolutionCardBinding((RelativeLayout) rootView, clTrainBanner, cvQuickDetails,
          cvTrainBanner, binditemMoovitSolutionDetails, ivDashedStroke, ivNotSellableAlert,
          ivNotSellableIcon, llNotSellable, llPricesContainer, llTransportCategoryView, rlChanges,
          rlInfo, rlNotSellableIcon, rlSolutionCard, rlSolutionDetailsContainer, rlStibmInfo,
          tvChanges, tvFirstClass, tvFirstClassPrice, tvNextSolutions, tvNotSellable,
          tvNotSellableDescription, tvPrevSolutions, tvSecondClass, tvSecondClassPrice,
          tvStartingPrice, tvSubscribe, tvTrainBannerMessage, tvTrainSolution);
    }
    // getResourceName gives the package:type/entry form of the first missing id, which keeps the
    // message readable. Only that one view is reported even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
