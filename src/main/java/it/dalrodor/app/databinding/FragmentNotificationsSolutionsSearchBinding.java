/*
 * Binds the fragment__notifications_solutions_search layout, whose root is a NestedScrollView, to
 * twenty-three typed final fields. They cover a search button, date cards and rows, starting and
 * destination point containers with their icons and arrows, a stations label and divider, and a
 * loading overlay. inflate builds the tree and passes it to bind. bind resolves twenty-one
 * children by id in a fixed order and reuses the root as both rootView and headerView. If any
 * lookup returns null, bind throws with that child's resource name, so an instance exists only
 * when every field is set.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Class file referring to {@link R.layout#fragment__notifications_solutions_search}
 */
public final class FragmentNotificationsSolutionsSearchBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button bSearch;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvStartingPointContainer;

  @NonNull
  public final RelativeLayout flLoading;

  /**
   * headerView refers to the same NestedScrollView as rootView.
   */
  @NonNull
  public final NestedScrollView headerView;

  @NonNull
  public final ImageView ivArrowDestinationPoint;

  @NonNull
  public final ImageView ivArrowStartingPoint;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDestinationPointIcon;

  @NonNull
  public final ImageView ivStartingPointIcon;

  /**
   * llDate and llSearchForm are typed RelativeLayout, so the views at their ids must be
   * RelativeLayouts or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final LinearLayout llDatesContainer;

  @NonNull
  public final LinearLayout llGoingDate;

  @NonNull
  public final LinearLayout llPointInputBox;

  @NonNull
  public final RelativeLayout llSearchForm;

  @NonNull
  public final RelativeLayout rlDestinationPointContainer;

  @NonNull
  public final RelativeLayout rlStartingPointContainer;

  @NonNull
  public final TextView tvDestinationPoint;

  /**
   * Filled from the id tv_interesting_date, so changing that id in the layout changes what this
   * field is bound to, not the field name.
   */
  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartingPoint;

  @NonNull
  public final TextView tvStationsTitleLabel;

  /**
   * Typed as a plain View, so any view class at view__stations_divider satisfies the lookup.
   */
  @NonNull
  public final View viewStationsDivider;

  /**
   * Stores every reference unchecked; bind passes the root twice, once for rootView and once for
   * headerView.
   */
  public FragmentNotificationsSolutionsSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull Button bSearch, @NonNull CardView cvDate, @NonNull CardView cvStartingPointContainer,
      @NonNull RelativeLayout flLoading, @NonNull NestedScrollView headerView,
      @NonNull ImageView ivArrowDestinationPoint, @NonNull ImageView ivArrowStartingPoint,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivDestinationPointIcon,
      @NonNull ImageView ivStartingPointIcon, @NonNull RelativeLayout llDate,
      @NonNull LinearLayout llDatesContainer, @NonNull LinearLayout llGoingDate,
      @NonNull LinearLayout llPointInputBox, @NonNull RelativeLayout llSearchForm,
      @NonNull RelativeLayout rlDestinationPointContainer,
      @NonNull RelativeLayout rlStartingPointContainer, @NonNull TextView tvDestinationPoint,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartingPoint,
      @NonNull TextView tvStationsTitleLabel, @NonNull View viewStationsDivider) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.cvDate = cvDate;
    this.cvStartingPointContainer = cvStartingPointContainer;
    this.flLoading = flLoading;
    this.headerView = headerView;
    this.ivArrowDestinationPoint = ivArrowDestinationPoint;
    this.ivArrowStartingPoint = ivArrowStartingPoint;
    this.ivCalendar = ivCalendar;
    this.ivDestinationPointIcon = ivDestinationPointIcon;
    this.ivStartingPointIcon = ivStartingPointIcon;
    this.llDate = llDate;
    this.llDatesContainer = llDatesContainer;
    this.llGoingDate = llGoingDate;
    this.llPointInputBox = llPointInputBox;
    this.llSearchForm = llSearchForm;
    this.rlDestinationPointContainer = rlDestinationPointContainer;
    this.rlStartingPointContainer = rlStartingPointContainer;
    this.tvDestinationPoint = tvDestinationPoint;
    this.tvStartDate = tvStartDate;
    this.tvStartingPoint = tvStartingPoint;
    this.tvStationsTitleLabel = tvStationsTitleLabel;
    this.viewStationsDivider = viewStationsDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSolutionsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSolutionsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only after inflation, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment__notifications_solutions_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSolutionsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order below, and each assigns id first, so the first missing child
      // stops the block and its id reaches the exception. For example, if llGoingDate is absent,
      // bSearch through llDatesContainer are found and llPointInputBox onward are never searched.
      id = R.id.bSearch;
      Button bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.cvDate;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv__starting_point_container;
      CardView cvStartingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvStartingPointContainer == null) {
        break missingId;
      }

      // fl__loading is resolved from it.lanrotor.buyUserCard.R rather than the app's R, the same
      // id source the notifications settings binding uses for its loading overlay.
      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The root is reused as headerView. The cast throws ClassCastException if the tree's root is
      // not a NestedScrollView, and this happens only after the first four lookups succeed.
      NestedScrollView headerView = (NestedScrollView) rootView;

      id = R.id.iv__arrow_destination_point;
      ImageView ivArrowDestinationPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDestinationPoint == null) {
        break missingId;
      }

      id = R.id.iv__arrow_starting_point;
      ImageView ivArrowStartingPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStartingPoint == null) {
        break missingId;
      }

      id = R.id.iv__calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivDestinationPointIcon;
      ImageView ivDestinationPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDestinationPointIcon == null) {
        break missingId;
      }

      id = R.id.ivStartingPointIcon;
      ImageView ivStartingPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartingPointIcon == null) {
        break missingId;
      }

      id = R.id.ll__date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll__dates_container;
      LinearLayout llDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDatesContainer == null) {
        break missingId;
      }

      id = R.id.llGoingDate;
      LinearLayout llGoingDate = ViewBindings.findChildViewById(rootView, id);
      if (llGoingDate == null) {
        break missingId;
      }

      id = R.id.ll__point_input_box;
      LinearLayout llPointInputBox = ViewBindings.findChildViewById(rootView, id);
      if (llPointInputBox == null) {
        break missingId;
      }

      id = R.id.llSearchForm;
      RelativeLayout llSearchForm = ViewBindings.findChildViewById(rootView, id);
      if (llSearchForm == null) {
        break missingId;
      }

      id = R.id.rl__destination_point_container;
      RelativeLayout rlDestinationPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDestinationPointContainer == null) {
        break missingId;
      }

      id = R.id.rlStartingPointContainer;
      RelativeLayout rlStartingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStartingPointContainer == null) {
        break missingId;
      }

      id = R.id.tvDestinationPoint;
      TextView tvDestinationPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationPoint == null) {
        break missingId;
      }

      // The text view for the start date is found under tv_interesting_date, not under a tv start
      // date id.
      id = R.id.tv_interesting_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartingPoint;
      TextView tvStartingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingPoint == null) {
        break missingId;
      }

      id = R.id.tv__stations_title_label;
      TextView tvStationsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStationsTitleLabel == null) {
        break missingId;
      }

      id = R.id.view__stations_divider;
      View viewStationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewStationsDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found their views; the root is cast again for the
      // rootView argument.
      return new FragmentNotificationsSolutionsSearchBinding((NestedScrollView) rootView, bSearch,
          cvDate, cvStartingPointContainer, flLoading, headerView, ivArrowDestinationPoint,
          ivArrowStartingPoint, ivCalendar, ivDestinationPointIcon, ivStartingPointIcon, llDate,
          llDatesContainer, llGoingDate, llPointInputBox, llSearchForm, rlDestinationPointContainer,
          rlStartingPointContainer, tvDestinationPoint, tvStartDate, tvStartingPoint,
          tvStationsTitleLabel, viewStationsDivider);
    }
    // getResourceName returns the package:type/entry form, so a missing calendar icon yields a
    // message ending in id/iv__calendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
