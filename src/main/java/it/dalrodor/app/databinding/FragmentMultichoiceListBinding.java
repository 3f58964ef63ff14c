/*
 * Holds typed references to the multichoice list layout: two confirm buttons, four linear layouts,
 * a relative layout, a scroll view and five text views. Both inflate methods build the tree and
 * pass its root to bind, which finds the thirteen children by id in a fixed order. bind builds the
 * instance only when all thirteen are present and otherwise throws with the name of the first id
 * it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentMultichoiceListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bConfirmBuy;

  /**
   * A separate button under its own id, b__confirm_buy_1, looked up after bConfirmBuy; the layout
   * must contain both buttons for bind to succeed.
   */
  @NonNull
  public final Button bConfirmBuy1;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llItemList;

  @NonNull
  public final LinearLayout llStationsSummary;

  @NonNull
  public final RelativeLayout rlClassSummary;

  /**
   * Declared as ScrollView, so the view under rv__class_list must be a ScrollView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView rvClassList;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvHeaderFrom;

  @NonNull
  public final TextView tvHeaderTo;

  @NonNull
  public final TextView tvStartStation;

  public FragmentMultichoiceListBinding(@NonNull RelativeLayout rootView, @NonNull Button bConfirmBuy,
      @NonNull Button bConfirmBuy1, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llItemList,
      @NonNull LinearLayout llStationsSummary, @NonNull RelativeLayout rlClassSummary,
      @NonNull ScrollView rvClassList, @NonNull TextView tvClass, @NonNull TextView tvEndStation,
      @NonNull TextView tvHeaderFrom, @NonNull TextView tvHeaderTo,
      @NonNull TextView tvStartStation) {
    this.rootView = rootView;
    this.bConfirmBuy = bConfirmBuy;
    this.bConfirmBuy1 = bConfirmBuy1;
    this.llBottomButton = llBottomButton;
    this.llHeader = llHeader;
    this.llItemList = llItemList;
    this.llStationsSummary = llStationsSummary;
    this.rlClassSummary = rlClassSummary;
    this.rvClassList = rvClassList;
    this.tvClass = tvClass;
    this.tvEndStation = tvEndStation;
    this.tvHeaderFrom = tvHeaderFrom;
    this.tvHeaderTo = tvHeaderTo;
    this.tvStartStation = tvStartStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultichoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultichoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout name uses a single underscore, unlike the other layouts in this package, so any
    // rename must match it exactly; attachToRoot stays false and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_multichoice_list, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultichoiceListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null the break leaves it holding
    // that id; for example, if both buttons and ll__bottom_button are found but ll__header is not,
    // the message names ll__header and the later views are not searched.
    missingId: {
      id = R.id.b__confirm_buy;
      Button bConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmBuy == null) {
        break missingId;
      }

      id = R.id.b__confirm_buy_1;
      Button bConfirmBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmBuy1 == null) {
        break missingId;
      }

      id = R.id.ll__bottom_button;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.ll__header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll__item_list;
      LinearLayout llItemList = ViewBindings.findChildViewById(rootView, id);
      if (llItemList == null) {
        break missingId;
      }

      id = R.id.ll__stations_summary;
      LinearLayout llStationsSummary = ViewBindings.findChildViewById(rootView, id);
      if (llStationsSummary == null) {
        break missingId;
      }

      id = R.id.rl__class_summary;
      RelativeLayout rlClassSummary = ViewBindings.findChildViewById(rootView, id);
      if (rlClassSummary == null) {
        break missingId;
      }

      id = R.id.rv__class_list;
      ScrollView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.tv__class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv__end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv__header_from;
      TextView tvHeaderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFrom == null) {
        break missingId;
      }

      id = R.id.tv__header_to;
      TextView tvHeaderTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTo == null) {
        break missingId;
      }

      id = R.id.tv__start_station;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentMultichoiceListBinding((RelativeLayout) rootView, bConfirmBuy, bConfirmBuy1,
          llBottomButton, llHeader, llItemList, llStationsSummary, rlClassSummary, rvClassList,
          tvClass, tvEndStation, tvHeaderFrom, tvHeaderTo, tvStartStation);
    }
    // Resolves the id left by the break to its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
