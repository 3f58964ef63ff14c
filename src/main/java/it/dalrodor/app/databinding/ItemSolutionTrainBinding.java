/*
 * Holds typed references to a fixed set of views in the item__solution_train layout so callers can
 * reach them without repeated id lookups. The inflate methods turn the layout resource into a view
 * tree and pass its root to bind. bind resolves each required id in a fixed order and either
 * builds the binding from the views it found or throws, naming the first id it could not find. The
 * constructor only stores the references it is given and does no lookups. All fields are final, so
 * each binding stays tied to the one tree it was built from, and a new tree needs a new bind call.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import it.dalrodor.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances are plain
 * holders and do not track the tree, so a view removed or replaced after binding keeps its old
 * reference here.
 */
public final class ItemSolutionTrainBinding implements ViewBinding {
  /**
   * Top view of the layout. It is typed LinearLayout because bind casts its argument to that class
   * at the end, so a layout whose root is any other class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clTrainBanner;

  @NonNull
  public final ConstraintLayout clTrainCrowdingDataAvailableFeedback;

  @NonNull
  public final ConstraintLayout clTrainCrowdingDataNotAvailable;

  @NonNull
  public final CardView cvCrowdingButton;

  @NonNull
  public final CardView cvTrainBanner;

  @NonNull
  public final CardView cvTrainCrowdingStatusQuestionDataNotAvailable;

  @NonNull
  public final CardView cvTrainStatus;

  @NonNull
  public final CardView cvTrainStatusDataNotAvailable;

  @NonNull
  public final ImageView ivChangeIcon;

  /**
   * Typed as the CircleImageView library class, so the layout must declare that class for this id;
   * bind's typed assignment would otherwise throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCircleEnd;

  @NonNull
  public final CircleImageView ivCirclePass;

  @NonNull
  public final ImageView ivInfoBike;

  @NonNull
  public final ImageView ivInfoHandicap;

  @NonNull
  public final ImageView ivMoovitTransportType;

  /**
   * Typed AppCompatImageView rather than ImageView, so a plain ImageView under this id in the
   * layout fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivPassengersCrowdingLogo;

  /**
   * Bound like the others: if this id is removed from the layout, bind throws.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llCardButtonDataNotAvailableContainer;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llCommercialInfoContainer;

  @NonNull
  public final LinearLayout llTrainCodeContainer;

  @NonNull
  public final LinearLayout llTrainDetails;

  @NonNull
  public final LinearLayout llTrainStatusContainer;

  @NonNull
  public final LinearLayout llTrainStatusNotAvailableContainer;

  @NonNull
  public final RelativeLayout rlDeparturePoint;

  @NonNull
  public final RelativeLayout rlDivider;

  @NonNull
  public final RelativeLayout rlDividerLine;

  /**
   * AppCompatTextView fields need that exact class or a subclass in the layout, while the TextView
   * fields below accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvAgreeWithCrowdingStatusQuestion;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromPlatform;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToPlatform;

  @NonNull
  public final AppCompatTextView tvTrainBannerMessage;

  @NonNull
  public final TextView tvTrainClass;

  @NonNull
  public final TextView tvTrainCode;

  @NonNull
  public final TextView tvTrainDelay;

  @NonNull
  public final TextView tvTrainDirection;

  @NonNull
  public final TextView tvTrainDurationChange;

  @NonNull
  public final AppCompatTextView tvTrainStatusDataNotAvailable;

  @NonNull
  public final AppCompatTextView tvTrainStatusText;

  /**
   * Despite the view prefix, this field is typed ImageView, so the layout must declare an
   * ImageView or a subclass for this id.
   */
  @NonNull
  public final ImageView viewBeforeLine;

  /**
   * Typed as plain View, so only View methods are available without a cast, and the lookup in bind
   * can fail only on absence, never on class.
   */
  @NonNull
  public final View viewDottedLine;

  @NonNull
  public final View viewFirstHalf;

  @NonNull
  public final View viewSecondHalf;

  public ItemSolutionTrainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clTrainBanner,
      @NonNull ConstraintLayout clTrainCrowdingDataAvailableFeedback,
      @NonNull ConstraintLayout clTrainCrowdingDataNotAvailable, @NonNull CardView cvCrowdingButton,
      @NonNull CardView cvTrainBanner, @NonNull CardView cvTrainCrowdingStatusQuestionDataNotAvailable,
      @NonNull CardView cvTrainStatus, @NonNull CardView cvTrainStatusDataNotAvailable,
      @NonNull ImageView ivChangeIcon, @NonNull CircleImageView ivCircleEnd,
      @NonNull CircleImageView ivCirclePass, @NonNull ImageView ivInfoBike,
      @NonNull ImageView ivInfoHandicap, @NonNull ImageView ivMoovitTransportType,
      @NonNull AppCompatImageView ivPassengersCrowdingLogo, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llCardButtonDataNotAvailableContainer, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llCommercialInfoContainer, @NonNull LinearLayout llTrainCodeContainer,
      @NonNull LinearLayout llTrainDetails, @NonNull LinearLayout llTrainStatusContainer,
      @NonNull LinearLayout llTrainStatusNotAvailableContainer,
      @NonNull RelativeLayout rlDeparturePoint, @NonNull RelativeLayout rlDivider,
      @NonNull RelativeLayout rlDividerLine,
      @NonNull AppCompatTextView tvAgreeWithCrowdingStatusQuestion, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvChange, @NonNull TextView tvDepartureTime, @NonNull TextView tvFrom,
      @NonNull TextView tvFromPlatform, @NonNull TextView tvTo, @NonNull TextView tvToPlatform,
      @NonNull AppCompatTextView tvTrainBannerMessage, @NonNull TextView tvTrainClass,
      @NonNull TextView tvTrainCode, @NonNull TextView tvTrainDelay,
      @NonNull TextView tvTrainDirection, @NonNull TextView tvTrainDurationChange,
      @NonNull AppCompatTextView tvTrainStatusDataNotAvailable,
      @NonNull AppCompatTextView tvTrainStatusText, @NonNull ImageView viewBeforeLine,
      @NonNull View viewDottedLine, @NonNull View viewFirstHalf, @NonNull View viewSecondHalf) {
    // Many parameters share a type, for example the many TextView ones. Swapping two of them in a
    // call still compiles, and binds each field to the wrong view.
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clTrainBanner = clTrainBanner;
    this.clTrainCrowdingDataAvailableFeedback = clTrainCrowdingDataAvailableFeedback;
    this.clTrainCrowdingDataNotAvailable = clTrainCrowdingDataNotAvailable;
    this.cvCrowdingButton = cvCrowdingButton;
    this.cvTrainBanner = cvTrainBanner;
    this.cvTrainCrowdingStatusQuestionDataNotAvailable = cvTrainCrowdingStatusQuestionDataNotAvailable;
    this.cvTrainStatus = cvTrainStatus;
    this.cvTrainStatusDataNotAvailable = cvTrainStatusDataNotAvailable;
    this.ivChangeIcon = ivChangeIcon;
    this.ivCircleEnd = ivCircleEnd;
    this.ivCirclePass = ivCirclePass;
    this.ivInfoBike = ivInfoBike;
    this.ivInfoHandicap = ivInfoHandicap;
    this.ivMoovitTransportType = ivMoovitTransportType;
    this.ivPassengersCrowdingLogo = ivPassengersCrowdingLogo;
    this.linearLayout4 = linearLayout4;
    this.llCardButtonDataNotAvailableContainer = llCardButtonDataNotAvailableContainer;
    this.llChange = llChange;
    this.llCommercialInfoContainer = llCommercialInfoContainer;
    this.llTrainCodeContainer = llTrainCodeContainer;
    this.llTrainDetails = llTrainDetails;
    this.llTrainStatusContainer = llTrainStatusContainer;
    this.llTrainStatusNotAvailableContainer = llTrainStatusNotAvailableContainer;
    this.rlDeparturePoint = rlDeparturePoint;
    this.rlDivider = rlDivider;
    this.rlDividerLine = rlDividerLine;
    this.tvAgreeWithCrowdingStatusQuestion = tvAgreeWithCrowdingStatusQuestion;
    this.tvArrivalTime = tvArrivalTime;
    this.tvChange = tvChange;
    this.tvDepartureTime = tvDepartureTime;
    this.tvFrom = tvFrom;
    this.tvFromPlatform = tvFromPlatform;
    this.tvTo = tvTo;
    this.tvToPlatform = tvToPlatform;
    this.tvTrainBannerMessage = tvTrainBannerMessage;
    this.tvTrainClass = tvTrainClass;
    this.tvTrainCode = tvTrainCode;
    this.tvTrainDelay = tvTrainDelay;
    this.tvTrainDirection = tvTrainDirection;
    this.tvTrainDurationChange = tvTrainDurationChange;
    this.tvTrainStatusDataNotAvailable = tvTrainStatusDataNotAvailable;
    this.tvTrainStatusText = tvTrainStatusText;
    this.viewBeforeLine = viewBeforeLine;
    this.viewDottedLine = viewDottedLine;
    this.viewFirstHalf = viewFirstHalf;
    this.viewSecondHalf = viewSecondHalf;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. The narrower return type lets callers
   * use LinearLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params and the view is left detached. The caller must attach it.
   */
  @NonNull
  public static ItemSolutionTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root that match the parent's
   * type, even though it never attaches during inflation. When attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static ItemSolutionTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so this call returns the layout root rather
    // than the parent, and that root is what bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item__solution_train, parent, false);
    if (attachToParent) {
      // addView uses the layout params computed from parent during inflation, so the root keeps
      // its XML sizing once attached.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout, and looks each id up inside rootView. Because rootView itself
   * is cast to LinearLayout at the end, passing an inner view, or the root of a layout with a
   * different top view, fails even when every child exists.
   */
  @NonNull
  public static ItemSolutionTrainBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Each failed lookup jumps past the return straight to the throw below, so there is one error
    // path instead of a throw for each view.
    missingId: {
      // Example: if cl__container and cl_train_banner resolve but
      // cl_train_crowding_data_available_feedback does not, id holds that third id at the break
      // and every later lookup is skipped.
      id = R.id.cl__container;
      // findChildViewById is generic, and assigning its result to a ConstraintLayout adds a cast.
      // A view of another class under this id therefore throws ClassCastException here, not the
      // missing-view error.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // Some ids use one underscore and others, such as cl__container, use two, yet both map to
      // camel-case fields. When editing the layout, match the R.id spelling, not the field name.
      id = R.id.cl_train_banner;
      ConstraintLayout clTrainBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTrainBanner == null) {
        break missingId;
      }

      id = R.id.cl_train_crowding_data_available_feedback;
      ConstraintLayout clTrainCrowdingDataAvailableFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clTrainCrowdingDataAvailableFeedback == null) {
        break missingId;
      }

      id = R.id.cl_train_crowding_data_not_available;
      ConstraintLayout clTrainCrowdingDataNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (clTrainCrowdingDataNotAvailable == null) {
        break missingId;
      }

      id = R.id.cv__crowding_button;
      CardView cvCrowdingButton = ViewBindings.findChildViewById(rootView, id);
      if (cvCrowdingButton == null) {
        break missingId;
      }

      id = R.id.cv__train_banner;
      CardView cvTrainBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainBanner == null) {
        break missingId;
      }

      id = R.id.cv__train_crowding_status_question_data_not_available;
      CardView cvTrainCrowdingStatusQuestionDataNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainCrowdingStatusQuestionDataNotAvailable == null) {
        break missingId;
      }

      id = R.id.cv__train_status;
      CardView cvTrainStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainStatus == null) {
        break missingId;
      }

      id = R.id.cv__train_status_data_not_available;
      CardView cvTrainStatusDataNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainStatusDataNotAvailable == null) {
        break missingId;
      }

      id = R.id.iv__change_icon;
      ImageView ivChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv__circle_end;
      CircleImageView ivCircleEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleEnd == null) {
        break missingId;
      }

      id = R.id.iv__circle_pass;
      CircleImageView ivCirclePass = ViewBindings.findChildViewById(rootView, id);
      if (ivCirclePass == null) {
        break missingId;
      }

      id = R.id.iv__info_bike;
      ImageView ivInfoBike = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBike == null) {
        break missingId;
      }

      id = R.id.iv__info_handicap;
      ImageView ivInfoHandicap = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHandicap == null) {
        break missingId;
      }

      id = R.id.iv__moovit_transport_type;
      ImageView ivMoovitTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoovitTransportType == null) {
        break missingId;
      }

      // Only the R.id constant decides which view is found. Two ids that produce similar field
      // names can still differ in the layout, so check the resource name when a lookup fails
      // unexpectedly.
      id = R.id.iv_passengers_crowding_logo;
      AppCompatImageView ivPassengersCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersCrowdingLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_card_button_data_not_available_container;
      LinearLayout llCardButtonDataNotAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardButtonDataNotAvailableContainer == null) {
        break missingId;
      }

      id = R.id.ll__change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll__commercial_info_container;
      LinearLayout llCommercialInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommercialInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll__train_code_container;
      LinearLayout llTrainCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll__train_details;
      LinearLayout llTrainDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTrainDetails == null) {
        break missingId;
      }

      id = R.id.ll_train_status_container;
      LinearLayout llTrainStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainStatusContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_status_not_available_container;
      LinearLayout llTrainStatusNotAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainStatusNotAvailableContainer == null) {
        break missingId;
      }

      id = R.id.rl__departure_point;
      RelativeLayout rlDeparturePoint = ViewBindings.findChildViewById(rootView, id);
      if (rlDeparturePoint == null) {
        break missingId;
      }

      id = R.id.rl__divider;
      RelativeLayout rlDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider == null) {
        break missingId;
      }

      id = R.id.rl__divider_line;
      RelativeLayout rlDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (rlDividerLine == null) {
        break missingId;
      }

      id = R.id.tv__agree_with_crowding_status_question;
      AppCompatTextView tvAgreeWithCrowdingStatusQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeWithCrowdingStatusQuestion == null) {
        break missingId;
      }

      id = R.id.tv__arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv__change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv__departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv__from_platform;
      TextView tvFromPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPlatform == null) {
        break missingId;
      }

      id = R.id.tv__to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv__to_platform;
      TextView tvToPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvToPlatform == null) {
        break missingId;
      }

      // The AppCompatTextView lookups throw ClassCastException if the layout declares a plain
      // TextView under these ids, so changing a widget class in the XML needs the field type
      // changed to match.
      id = R.id.tv__train_banner_message;
      AppCompatTextView tvTrainBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainBannerMessage == null) {
        break missingId;
      }

      id = R.id.tv__train_class;
      TextView tvTrainClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainClass == null) {
        break missingId;
      }

      id = R.id.tv__train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.tv__train_delay;
      TextView tvTrainDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDelay == null) {
        break missingId;
      }

      id = R.id.tv__train_direction;
      TextView tvTrainDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDirection == null) {
        break missingId;
      }

      id = R.id.tv__train_duration_change;
      TextView tvTrainDurationChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDurationChange == null) {
        break missingId;
      }

      id = R.id.tv__train_status_data_not_available;
      AppCompatTextView tvTrainStatusDataNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainStatusDataNotAvailable == null) {
        break missingId;
      }

      id = R.id.tv__train_status_text;
      AppCompatTextView tvTrainStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainStatusText == null) {
        break missingId;
      }

      // view__before_line is resolved as ImageView, so the layout must use an ImageView or a
      // subclass for it, even though the name does not say so.
      id = R.id.view__before_line;
      ImageView viewBeforeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBeforeLine == null) {
        break missingId;
      }

      // These last plain View lookups can only fail by absence, so any failure here reaches the
      // throw with one of their ids.
      id = R.id.view__dotted_line;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      id = R.id.view__first_half;
      View viewFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstHalf == null) {
        break missingId;
      }

      id = R.id.view__second_half;
      View viewSecondHalf = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondHalf == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. The cast of rootView is
      // the last check, and it fails with ClassCastException rather than going through the
      // missingId path.
      return new ItemSolutionTrainBinding((LinearLayout) rootView, clContainer, clTrainBanner,
          clTrainCrowdingDataAvailableFeedback, clTrainCrowdingDataNotAvailable, cvCrowdingButton,
          cvTrainBanner, cvTrainCrowdingStatusQuestionDataNotAvailable, cvTrainStatus,
          cvTrainStatusDataNotAvailable, ivChangeIcon, ivCircleEnd, ivCirclePass, ivInfoBike,
          ivInfoHandicap, ivMoovitTransportType, ivPassengersCrowdingLogo, linearLayout4,
          llCardButtonDataNotAvailableContainer, llChange, llCommercialInfoContainer,
          llTrainCodeContainer, llTrainDetails, llTrainStatusContainer,
          llTrainStatusNotAvailableContainer, rlDeparturePoint, rlDivider, rlDividerLine,
          tvAgreeWithCrowdingStatusQuestion, tvArrivalTime, tvChange, tvDepartureTime, tvFrom,
          tvFromPlatform, tvTo, tvToPlatform, tvTrainBannerMessage, tvTrainClass, tvTrainCode,
          tvTrainDelay, tvTrainDirection, tvTrainDurationChange, tvTrainStatusDataNotAvailable,
          tvTrainStatusText, viewBeforeLine, viewDottedLine, viewFirstHalf, viewSecondHalf);
    }
    // getResourceName returns the form package:type/entry, for example
    // <package>:id/tv__train_delay when that lookup failed. id always holds one of the R.id
    // constants assigned above when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers that rely on the @NonNull return never get
    // a partial binding. The message names only the first missing id, so after that one is added
    // to the layout, another run may report a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
