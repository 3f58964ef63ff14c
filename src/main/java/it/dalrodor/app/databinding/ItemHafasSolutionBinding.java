/*
 * Binds the solution-card item layout to typed fields for its twenty-five child views so callers
 * can reach them without repeated lookups. Both inflate overloads create the views from
 * R.layout.item__hafas_solution and pass the root to bind. bind searches below that root for each
 * child in field order and builds the object only when every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first missing ID. The instance keeps only these view
 * references and no other state, so getRoot returns the same LinearLayout that bind received.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemHafasSolutionBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the item; bind casts the passed view to this class, so a root of any
   * other class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A CardView found by R.id.cv__changes; this is a separate view from hafasSolutionCard, though
   * both have the same class.
   */
  @NonNull
  public final CardView cvChanges;

  @NonNull
  public final CardView hafasSolutionCard;

  @NonNull
  public final ImageView ivDashedStroke;

  @NonNull
  public final ImageView ivNotSellableAlert;

  @NonNull
  public final ImageView ivNotSellableIcon;

  /**
   * Declared as RelativeLayout, and the lookup in bind assigns to this type, so a view of another
   * class under R.id.ll__not_sellable would throw ClassCastException during binding.
   */
  @NonNull
  public final RelativeLayout llNotSellable;

  /**
   * A LinearLayout child found by R.id.ll__solution_card; it is distinct from rootView, which is
   * also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llSolutionCard;

  @NonNull
  public final LinearLayout llSuppression;

  @NonNull
  public final LinearLayout llTransportCategoryView;

  @NonNull
  public final RelativeLayout rlChanges;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlNotSellableIcon;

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
  public final TextView tvSuppression;

  @NonNull
  public final TextView tvTrainSolution;

  /**
   * Takes every view as a non-null argument in the same order as the fields; bind is the path that
   * checks each one before calling this.
   */
  public ItemHafasSolutionBinding(@NonNull LinearLayout rootView, @NonNull CardView cvChanges,
      @NonNull CardView hafasSolutionCard, @NonNull ImageView ivDashedStroke,
      @NonNull ImageView ivNotSellableAlert, @NonNull ImageView ivNotSellableIcon,
      @NonNull RelativeLayout llNotSellable, @NonNull LinearLayout llSolutionCard,
      @NonNull LinearLayout llSuppression, @NonNull LinearLayout llTransportCategoryView,
      @NonNull RelativeLayout rlChanges, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlNotSellableIcon, @NonNull RelativeLayout rlStibmInfo,
      @NonNull TextView tvChanges, @NonNull TextView tvFirstClass,
      @NonNull TextView tvFirstClassPrice, @NonNull TextView tvNextSolutions,
      @NonNull TextView tvNotSellable, @NonNull TextView tvNotSellableDescription,
      @NonNull TextView tvPrevSolutions, @NonNull TextView tvSecondClass,
      @NonNull TextView tvSecondClassPrice, @NonNull TextView tvStartingPrice,
      @NonNull TextView tvSuppression, @NonNull TextView tvTrainSolution) {
    // The constructor only stores references and does not validate them, so calling it directly
    // with null views bypasses the checks in bind.
    this.rootView = rootView;
    this.cvChanges = cvChanges;
    this.hafasSolutionCard = hafasSolutionCard;
    this.ivDashedStroke = ivDashedStroke;
    this.ivNotSellableAlert = ivNotSellableAlert;
    this.ivNotSellableIcon = ivNotSellableIcon;
    this.llNotSellable = llNotSellable;
    this.llSolutionCard = llSolutionCard;
    this.llSuppression = llSuppression;
    this.llTransportCategoryView = llTransportCategoryView;
    this.rlChanges = rlChanges;
    this.rlInfo = rlInfo;
    this.rlNotSellableIcon = rlNotSellableIcon;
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
    this.tvSuppression = tvSuppression;
    this.tvTrainSolution = tvTrainSolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHafasSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned item has no parent-derived layout params and must
    // be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHafasSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout's own root; when attachToParent is
    // true, the addView below attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item__hafas_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHafasSolutionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null; for example, if tv__changes and
      // tv__suppression are both absent, bind stops at tv__changes, and the later lookups never
      // run.
      id = R.id.cv__changes;
      CardView cvChanges = ViewBindings.findChildViewById(rootView, id);
      if (cvChanges == null) {
        break missingId;
      }

      id = R.id.hafas_solution_card;
      CardView hafasSolutionCard = ViewBindings.findChildViewById(rootView, id);
      if (hafasSolutionCard == null) {
        break missingId;
      }

      id = R.id.iv__dashed_stroke;
      ImageView ivDashedStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivDashedStroke == null) {
        break missingId;
      }

      id = R.id.iv__not_sellable_alert;
      ImageView ivNotSellableAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSellableAlert == null) {
        break missingId;
      }

      id = R.id.iv__not_sellable_icon;
      ImageView ivNotSellableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSellableIcon == null) {
        break missingId;
      }

      // The local type must match what the layout puts under this ID, because the generic lookup
      // result is cast on assignment.
      id = R.id.ll__not_sellable;
      RelativeLayout llNotSellable = ViewBindings.findChildViewById(rootView, id);
      if (llNotSellable == null) {
        break missingId;
      }

      // The lookup searches the views below rootView, not rootView itself, so the root's own ID
      // cannot satisfy this check.
      id = R.id.ll__solution_card;
      LinearLayout llSolutionCard = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionCard == null) {
        break missingId;
      }

      id = R.id.ll__suppression;
      LinearLayout llSuppression = ViewBindings.findChildViewById(rootView, id);
      if (llSuppression == null) {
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

      // Looked up by R.id.rl__stibm_info under the name rlStibmInfo, and required like every other
      // view here.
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

      // The view for R.id.tv__prev_solutions is checked after R.id.tv__next_solutions, following
      // field order.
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

      id = R.id.tv__suppression;
      TextView tvSuppression = ViewBindings.findChildViewById(rootView, id);
      if (tvSuppression == null) {
        break missingId;
      }

      // This is the last of the twenty-five checks, so a failure here means every earlier view was
      // found.
      id = R.id.tv__train_solution;
      TextView tvTrainSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSolution == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which matches field order;
      // swapping two views of the same class would still compile but bind the wrong views.
      return new ItemHafasSolutionBinding((LinearLayout) rootView, cvChanges, hafasSolutionCard,
          ivDashedStroke, ivNotSellableAlert, ivNotSellableIcon, llNotSellable, llSolutionCard,
          llSuppression, llTransportCategoryView, rlChanges, rlInfo, rlNotSellableIcon, rlStibmInfo,
          tvChanges, tvFirstClass, tvFirstClassPrice, tvNextSolutions, tvNotSellable,
          tvNotSellableDescription, tvPrevSolutions, tvSecondClass, tvSecondClassPrice,
          tvStartingPrice, tvSuppression, tvTrainSolution);
    }
    // Converts the failing ID to its resource name, so the message reads like "Missing required
    // view with ID: it.dalrodor.app:id/tv__changes".
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown only after a break, since a successful pass returns from inside the labeled
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
