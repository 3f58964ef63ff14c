/*
 * Binds the item__buy_pass layout, whose RelativeLayout root holds a pass entry: name,
 * description, train solution, first and second class labels and prices, a starting price, a
 * not-sellable message, a radio button and several grouping layouts. It also includes a bonus
 * label, exposed as its own ItemBonusLabelBinding. inflate builds the tree and passes it to bind,
 * which resolves all nineteen children in a fixed sequence, starting with the included label, and
 * returns a binding only when every lookup succeeds. Any miss ends the sequence with a
 * NullPointerException that names the resource id not found.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemBuyPassBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a raw view but a nested binding, built in bind from the view found under
   * item__bonus_label, so its members are reached through itemBonusLabel's own fields.
   */
  @NonNull
  public final ItemBonusLabelBinding itemBonusLabel;

  @NonNull
  public final ImageView ivDashedStroke;

  /**
   * Declared as RelativeLayout; bind assigns the lookup result to this type, so a view of a
   * different class under ll__not_sellable throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNotSellable;

  @NonNull
  public final RelativeLayout llPricesContainer;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlPassDescription;

  @NonNull
  public final RelativeLayout rlPassType;

  @NonNull
  public final RelativeLayout rlPassTypeTitle;

  @NonNull
  public final RelativeLayout rlSingleClass;

  @NonNull
  public final TextView tvFirstClass;

  @NonNull
  public final TextView tvFirstClassPrice;

  @NonNull
  public final TextView tvNotSellable;

  @NonNull
  public final TextView tvPassDescription;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvSecondClass;

  @NonNull
  public final TextView tvSecondClassPrice;

  @NonNull
  public final TextView tvStartingPrice;

  @NonNull
  public final TextView tvTrainSolution;

  /**
   * Takes every view already resolved; bind is the usual caller and never passes null, and the
   * NonNull annotations state the same rule for direct callers.
   */
  public ItemBuyPassBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemBonusLabelBinding itemBonusLabel, @NonNull ImageView ivDashedStroke,
      @NonNull RelativeLayout llNotSellable, @NonNull RelativeLayout llPricesContainer,
      @NonNull RadioButton rbItem, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlPassDescription, @NonNull RelativeLayout rlPassType,
      @NonNull RelativeLayout rlPassTypeTitle, @NonNull RelativeLayout rlSingleClass,
      @NonNull TextView tvFirstClass, @NonNull TextView tvFirstClassPrice,
      @NonNull TextView tvNotSellable, @NonNull TextView tvPassDescription,
      @NonNull TextView tvPassName, @NonNull TextView tvSecondClass,
      @NonNull TextView tvSecondClassPrice, @NonNull TextView tvStartingPrice,
      @NonNull TextView tvTrainSolution) {
    this.rootView = rootView;
    this.itemBonusLabel = itemBonusLabel;
    this.ivDashedStroke = ivDashedStroke;
    this.llNotSellable = llNotSellable;
    this.llPricesContainer = llPricesContainer;
    this.rbItem = rbItem;
    this.rlInfo = rlInfo;
    this.rlPassDescription = rlPassDescription;
    this.rlPassType = rlPassType;
    this.rlPassTypeTitle = rlPassTypeTitle;
    this.rlSingleClass = rlSingleClass;
    this.tvFirstClass = tvFirstClass;
    this.tvFirstClassPrice = tvFirstClassPrice;
    this.tvNotSellable = tvNotSellable;
    this.tvPassDescription = tvPassDescription;
    this.tvPassName = tvPassName;
    this.tvSecondClass = tvSecondClass;
    this.tvSecondClassPrice = tvSecondClassPrice;
    this.tvStartingPrice = tvStartingPrice;
    this.tvTrainSolution = tvTrainSolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from its argument, not a wrapper around it.
    return rootView;
  }

  @NonNull
  public static ItemBuyPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attachment
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item__buy_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and the block is left at the first null; id always holds the
    // id of the step being tried, so after a break it names the missing view. Example: if
    // tv__first_class_price is absent, the eleven lookups before it succeed, id ends as
    // R.id.tv__first_class_price and the message reports that name.
    missingId: {
      id = R.id.item__bonus_label;
      View itemBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBonusLabel == null) {
        break missingId;
      }
      // The included root is bound only after its null check, so a missing item__bonus_label
      // reports that id here rather than reaching the nested bind.
      ItemBonusLabelBinding binding_itemBonusLabel = ItemBonusLabelBinding.bind(itemBonusLabel);

      id = R.id.iv__dashed_stroke;
      ImageView ivDashedStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivDashedStroke == null) {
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

      id = R.id.rb__item;
      RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.rl__info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl__pass_description;
      RelativeLayout rlPassDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlPassDescription == null) {
        break missingId;
      }

      id = R.id.rl__pass_type;
      RelativeLayout rlPassType = ViewBindings.findChildViewById(rootView, id);
      if (rlPassType == null) {
        break missingId;
      }

      id = R.id.rl__pass_type_title;
      RelativeLayout rlPassTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPassTypeTitle == null) {
        break missingId;
      }

      id = R.id.rl__single_class;
      RelativeLayout rlSingleClass = ViewBindings.findChildViewById(rootView, id);
      if (rlSingleClass == null) {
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

      id = R.id.tv__not_sellable;
      TextView tvNotSellable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSellable == null) {
        break missingId;
      }

      id = R.id.tv__pass_description;
      TextView tvPassDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPassDescription == null) {
        break missingId;
      }

      id = R.id.tv__pass_name;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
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

      id = R.id.tv__train_solution;
      TextView tvTrainSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSolution == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, matching getRoot's return type; a root of another class
      // throws ClassCastException.
      return new ItemBuyPassBinding((RelativeLayout) rootView, binding_itemBonusLabel,
          ivDashedStroke, llNotSellable, llPricesContainer, rbItem, rlInfo, rlPassDescription,
          rlPassType, rlPassTypeTitle, rlSingleClass, tvFirstClass, tvFirstClassPrice,
          tvNotSellable, tvPassDescription, tvPassName, tvSecondClass, tvSecondClassPrice,
          tvStartingPrice, tvTrainSolution);
    }
    // getResourceName turns the numeric id into its resource name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
