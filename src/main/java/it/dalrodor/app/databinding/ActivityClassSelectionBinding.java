/*
 * Wraps the class-selection layout so callers reach its header, the two class cards with their
 * radio buttons, the scroll view, the station labels and the confirm button through typed final
 * fields. Both inflate overloads end in bind. bind can also be called directly on a view inflated
 * elsewhere; it finds each required view below the root in a fixed order and hands them all to the
 * constructor. Fields are assigned once, so one instance always refers to a single view tree.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityClassSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking up a child,
   * so both fields point at one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final CardView cvFirstClass;

  @NonNull
  public final CardView cvSecondClass;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RadioButton rbFirstClass;

  @NonNull
  public final RadioButton rbSecondClass;

  @NonNull
  public final ScrollView rvClassList;

  @NonNull
  public final Button tvConfirmBuy;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvHeaderFrom;

  @NonNull
  public final TextView tvHeaderTo;

  @NonNull
  public final TextView tvStartStation;

  /**
   * The constructor only stores what it is given and does no lookup or null check of its own, so
   * bind is the path that ensures every argument was found.
   */
  public ActivityClassSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull CardView cvFirstClass,
      @NonNull CardView cvSecondClass, @NonNull LinearLayout llHeader,
      @NonNull RadioButton rbFirstClass, @NonNull RadioButton rbSecondClass,
      @NonNull ScrollView rvClassList, @NonNull Button tvConfirmBuy,
      @NonNull TextView tvEndStation, @NonNull TextView tvHeaderFrom,
      @NonNull TextView tvHeaderTo, @NonNull TextView tvStartStation) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.cvFirstClass = cvFirstClass;
    this.cvSecondClass = cvSecondClass;
    this.llHeader = llHeader;
    this.rbFirstClass = rbFirstClass;
    this.rbSecondClass = rbSecondClass;
    this.rvClassList = rvClassList;
    this.tvConfirmBuy = tvConfirmBuy;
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
  public static ActivityClassSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent, when given, only supplies layout
    // params; attaching happens by hand below, which means attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_class_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSelectionBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break out of the block it still holds the ID
    // that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.cv__first_class;
      // Lookups run in this fixed order and stop at the first null; if both cards are absent, only
      // cv__first_class is reported.
      CardView cvFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstClass == null) {
        break missingId;
      }

      id = R.id.cv__second_class;
      CardView cvSecondClass = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondClass == null) {
        break missingId;
      }

      id = R.id.ll__header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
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

      id = R.id.rv__class_list;
      ScrollView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.tv__confirm_buy;
      Button tvConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBuy == null) {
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

      // This point is reached only when all eleven child lookups returned non-null views.
      return new ActivityClassSelectionBinding((RelativeLayout) rootView, activityMain,
          cvFirstClass, cvSecondClass, llHeader, rbFirstClass, rbSecondClass, rvClassList,
          tvConfirmBuy, tvEndStation, tvHeaderFrom, tvHeaderTo, tvStartStation);
    }
    // getResourceName turns the int ID into a package:id/name string. For example, a layout
    // lacking only tv__header_to produces a message ending in id/tv__header_to, and no partial
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
