/*
 * Binds the crowding feedback confirmation layout, whose root is a ConstraintLayout. inflate
 * creates the view tree and passes it to bind, which looks up nine child views in a fixed order
 * and throws for the first one missing. Only a complete set of views reaches the constructor, so
 * callers can use every field without null checks. getRoot hands back the same ConstraintLayout
 * that bind received.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentCrowdingConfirmFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * A Guideline is an invisible constraint helper. It is still required like the other views, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final AppCompatImageView ivCrowdingStatus;

  @NonNull
  public final AppCompatImageView ivPassengersCrowdingLogo;

  @NonNull
  public final ProgressBar pbCloseUi;

  @NonNull
  public final TextView tvShareExperience;

  @NonNull
  public final TextView tvTrainCrowdingStatus;

  /**
   * Typed as plain View, so any view class at view__divider satisfies bind's lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Assigns the views as given, with no checks. Callers that build it directly must supply views
   * from one tree themselves.
   */
  public FragmentCrowdingConfirmFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull Guideline guidelineMiddle,
      @NonNull AppCompatImageView ivCrowdingStatus,
      @NonNull AppCompatImageView ivPassengersCrowdingLogo, @NonNull ProgressBar pbCloseUi,
      @NonNull TextView tvShareExperience, @NonNull TextView tvTrainCrowdingStatus,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.guidelineMiddle = guidelineMiddle;
    this.ivCrowdingStatus = ivCrowdingStatus;
    this.ivPassengersCrowdingLogo = ivPassengersCrowdingLogo;
    this.pbCloseUi = pbCloseUi;
    this.tvShareExperience = tvShareExperience;
    this.tvTrainCrowdingStatus = tvTrainCrowdingStatus;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrowdingConfirmFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrowdingConfirmFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching is done separately so that
    // bind gets the layout root, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment__crowding_confirm_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several are missing. If both
   * btn__yes and view__divider are absent, the message names btn__yes.
   */
  @NonNull
  public static FragmentCrowdingConfirmFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn__no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn__yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      // findChildViewById casts its result without a check, so a view of the wrong class at this
      // id throws ClassCastException here instead of the missing-view error.
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.iv__crowding_status;
      AppCompatImageView ivCrowdingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCrowdingStatus == null) {
        break missingId;
      }

      id = R.id.iv_passengers_crowding_logo;
      AppCompatImageView ivPassengersCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersCrowdingLogo == null) {
        break missingId;
      }

      id = R.id.pb__close_ui;
      ProgressBar pbCloseUi = ViewBindings.findChildViewById(rootView, id);
      if (pbCloseUi == null) {
        break missingId;
      }

      id = R.id.tv__share_experience;
      TextView tvShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperience == null) {
        break missingId;
      }

      id = R.id.tv__train_crowding_status;
      TextView tvTrainCrowdingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCrowdingStatus == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout fails only after all nine
      // lookups have passed.
      return new FragmentCrowdingConfirmFeedbackBinding((ConstraintLayout) rootView, btnNo, btnYes,
          guidelineMiddle, ivCrowdingStatus, ivPassengersCrowdingLogo, pbCloseUi,
          tvShareExperience, tvTrainCrowdingStatus, viewDivider);
    }
    // Runs only when a lookup broke out of the block. getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
