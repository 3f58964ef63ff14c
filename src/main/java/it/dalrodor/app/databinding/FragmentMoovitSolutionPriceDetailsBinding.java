/*
 * Holds typed references to the price details layout: its buy button, three cards, several
 * layouts, a recycler view, text views and two nested bindings for included layouts. inflate
 * builds the tree and hands the root to bind. bind finds every child by id in a fixed order and
 * turns each included view into a nested binding by calling that binding's own bind on it. It
 * constructs the instance only after all twenty-one lookups succeed; the first absent id ends the
 * search and is named in the thrown exception.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentMoovitSolutionPriceDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout clTrainSuppression;

  @NonNull
  public final CardView cvInfoBox;

  @NonNull
  public final CardView cvSolutionDetails;

  @NonNull
  public final CardView cvTrainAlerts;

  /**
   * Typed as RelativeLayout, so the view under fl__loading must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flLoading;

  /**
   * Stores the included layout as a nested binding rather than a View, so its children are reached
   * through this object.
   */
  @NonNull
  public final ItemBuyProductSolutionTariffsBinding includeBuyProductSolutionTariffs;

  /**
   * Second nested binding, built in bind the same way from the include__solution_quick_detail
   * view.
   */
  @NonNull
  public final ItemMoovitSolutionDetailBinding includeSolutionQuickDetail;

  @NonNull
  public final AppCompatImageView ivTrainSuppressionAlertIcon;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llDowngradeMessage;

  @NonNull
  public final LinearLayout llInfoBox;

  @NonNull
  public final LinearLayout llInfoBoxContent;

  @NonNull
  public final LinearLayout llSolutionDetails;

  @NonNull
  public final LinearLayout llSolutionQuickDetail;

  @NonNull
  public final LinearLayout llSolutionTariffs;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvTrainAlerts;

  @NonNull
  public final FrameLayout trainsDetailContainer;

  @NonNull
  public final TextView tvInfoBoxDescription;

  @NonNull
  public final TextView tvInfoBoxTitle;

  @NonNull
  public final AppCompatTextView tvTrainSuppressionAlert;

  public FragmentMoovitSolutionPriceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBuy, @NonNull ConstraintLayout clTrainSuppression,
      @NonNull CardView cvInfoBox, @NonNull CardView cvSolutionDetails,
      @NonNull CardView cvTrainAlerts, @NonNull RelativeLayout flLoading,
      @NonNull ItemBuyProductSolutionTariffsBinding includeBuyProductSolutionTariffs,
      @NonNull ItemMoovitSolutionDetailBinding includeSolutionQuickDetail,
      @NonNull AppCompatImageView ivTrainSuppressionAlertIcon,
      @NonNull LinearLayout llButtonsContainer, @NonNull LinearLayout llDowngradeMessage,
      @NonNull LinearLayout llInfoBox, @NonNull LinearLayout llInfoBoxContent,
      @NonNull LinearLayout llSolutionDetails, @NonNull LinearLayout llSolutionQuickDetail,
      @NonNull LinearLayout llSolutionTariffs, @NonNull RecyclerView rvTrainAlerts,
      @NonNull FrameLayout trainsDetailContainer, @NonNull TextView tvInfoBoxDescription,
      @NonNull TextView tvInfoBoxTitle, @NonNull AppCompatTextView tvTrainSuppressionAlert) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clTrainSuppression = clTrainSuppression;
    this.cvInfoBox = cvInfoBox;
    this.cvSolutionDetails = cvSolutionDetails;
    this.cvTrainAlerts = cvTrainAlerts;
    this.flLoading = flLoading;
    this.includeBuyProductSolutionTariffs = includeBuyProductSolutionTariffs;
    this.includeSolutionQuickDetail = includeSolutionQuickDetail;
    this.ivTrainSuppressionAlertIcon = ivTrainSuppressionAlertIcon;
    this.llButtonsContainer = llButtonsContainer;
    this.llDowngradeMessage = llDowngradeMessage;
    this.llInfoBox = llInfoBox;
    this.llInfoBoxContent = llInfoBoxContent;
    this.llSolutionDetails = llSolutionDetails;
    this.llSolutionQuickDetail = llSolutionQuickDetail;
    this.llSolutionTariffs = llSolutionTariffs;
    this.rvTrainAlerts = rvTrainAlerts;
    this.trainsDetailContainer = trainsDetailContainer;
    this.tvInfoBoxDescription = tvInfoBoxDescription;
    this.tvInfoBoxTitle = tvInfoBoxTitle;
    this.tvTrainSuppressionAlert = tvTrainSuppressionAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoovitSolutionPriceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoovitSolutionPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params. Attaching
    // happens in the next step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment__moovit_solution_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoovitSolutionPriceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the failing view's id; for
    // example, if btn__buy and cl__train_suppression are found but cv__info_box is not, the
    // message names cv__info_box.
    missingId: {
      id = R.id.btn__buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cl__train_suppression;
      ConstraintLayout clTrainSuppression = ViewBindings.findChildViewById(rootView, id);
      if (clTrainSuppression == null) {
        break missingId;
      }

      id = R.id.cv__info_box;
      CardView cvInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoBox == null) {
        break missingId;
      }

      id = R.id.cv__solution_details;
      CardView cvSolutionDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvSolutionDetails == null) {
        break missingId;
      }

      id = R.id.cv__train_alerts;
      CardView cvTrainAlerts = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainAlerts == null) {
        break missingId;
      }

      // This id comes from the it.lanrotor.buyUserCard module's R class, not the app's, so renaming
      // it there changes this lookup.
      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.include__buy_product_solution_tariffs;
      // The include is first found as a plain View, so its presence is checked under this layout's
      // id before its own children are looked up.
      View includeBuyProductSolutionTariffs = ViewBindings.findChildViewById(rootView, id);
      if (includeBuyProductSolutionTariffs == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method at once, ahead of checks on later ids such as include__solution_quick_detail.
      ItemBuyProductSolutionTariffsBinding binding_includeBuyProductSolutionTariffs = ItemBuyProductSolutionTariffsBinding.bind(includeBuyProductSolutionTariffs);

      id = R.id.include__solution_quick_detail;
      View includeSolutionQuickDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeSolutionQuickDetail == null) {
        break missingId;
      }
      // Same pattern for the second include; it resolves its children relative to the included
      // view, not this layout's root.
      ItemMoovitSolutionDetailBinding binding_includeSolutionQuickDetail = ItemMoovitSolutionDetailBinding.bind(includeSolutionQuickDetail);

      id = R.id.iv__train_suppression_alert_icon;
      AppCompatImageView ivTrainSuppressionAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainSuppressionAlertIcon == null) {
        break missingId;
      }

      id = R.id.ll__buttons_container;
      LinearLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ll__downgrade_message;
      LinearLayout llDowngradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (llDowngradeMessage == null) {
        break missingId;
      }

      id = R.id.ll__info_box;
      LinearLayout llInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBox == null) {
        break missingId;
      }

      id = R.id.ll__info_box_content;
      LinearLayout llInfoBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBoxContent == null) {
        break missingId;
      }

      id = R.id.ll__solution_details;
      LinearLayout llSolutionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionDetails == null) {
        break missingId;
      }

      id = R.id.ll__solution_quick_detail;
      LinearLayout llSolutionQuickDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionQuickDetail == null) {
        break missingId;
      }

      id = R.id.ll__solution_tariffs;
      LinearLayout llSolutionTariffs = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionTariffs == null) {
        break missingId;
      }

      id = R.id.rv__train_alerts;
      // Cast to RecyclerView at assignment, so a view of another class under this id throws
      // ClassCastException rather than reaching the null check.
      RecyclerView rvTrainAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainAlerts == null) {
        break missingId;
      }

      id = R.id.trains_detail_container;
      FrameLayout trainsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainsDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv__info_box_description;
      TextView tvInfoBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBoxDescription == null) {
        break missingId;
      }

      id = R.id.tv__info_box_title;
      TextView tvInfoBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv__train_suppression_alert;
      AppCompatTextView tvTrainSuppressionAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSuppressionAlert == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentMoovitSolutionPriceDetailsBinding((RelativeLayout) rootView, btnBuy,
          clTrainSuppression, cvInfoBox, cvSolutionDetails, cvTrainAlerts, flLoading,
          binding_includeBuyProductSolutionTariffs, binding_includeSolutionQuickDetail,
          ivTrainSuppressionAlertIcon, llButtonsContainer, llDowngradeMessage, llInfoBox,
          llInfoBoxContent, llSolutionDetails, llSolutionQuickDetail, llSolutionTariffs,
          rvTrainAlerts, trainsDetailContainer, tvInfoBoxDescription, tvInfoBoxTitle,
          tvTrainSuppressionAlert);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
