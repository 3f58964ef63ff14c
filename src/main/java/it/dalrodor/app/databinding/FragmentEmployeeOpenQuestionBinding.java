/*
 * Gives typed access to the employee open-question layout: a RelativeLayout root with twenty-four
 * required children. These include the answer input, confirm and skip buttons, containers for the
 * with-photo and without-photo variants, photo cards and preview image, and the topic header with
 * its progress counters. inflate builds the tree from the layout resource and passes its root to
 * bind, and bind can also wrap a tree that is already inflated. bind resolves every child in a
 * fixed order, so both photo containers must be present together. It returns a complete binding or
 * throws, naming the first ID it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import it.lanrotor.stibm.R;

public final class FragmentEmployeeOpenQuestionBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received, after the cast; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnOpenQuestionSkip;

  @NonNull
  public final ConstraintLayout clOpenQuestionContainer;

  @NonNull
  public final ConstraintLayout clOpenQuestionWithPhoto;

  @NonNull
  public final ConstraintLayout clOpenQuestionWithoutPhoto;

  @NonNull
  public final ConstraintLayout clQuestionWithTopic;

  @NonNull
  public final ConstraintLayout clTopicProgress;

  @NonNull
  public final CardView cvDeletePhoto;

  @NonNull
  public final CardView cvOpenQuestionText;

  @NonNull
  public final CardView cvPhotoNoPreview;

  @NonNull
  public final CardView cvSurveyPhoto;

  @NonNull
  public final TextInputEditText itAnswer;

  @NonNull
  public final AppCompatImageView ivPassengersCrowdingLogo;

  @NonNull
  public final AppCompatImageView ivSurveyQuestionPhoto;

  @NonNull
  public final RelativeLayout rlGradientCover;

  @NonNull
  public final TextView tvOpenQuestion;

  @NonNull
  public final TextView tvShareExperience;

  @NonNull
  public final TextView tvTakePhotoAction;

  @NonNull
  public final TextView tvTodayTopicLabel;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicCurrent;

  @NonNull
  public final TextView tvTopicTotal;

  @NonNull
  public final View vOpenQuestionPhotoDivider;

  @NonNull
  public final View viewDivider;

  public FragmentEmployeeOpenQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnOpenQuestionSkip,
      @NonNull ConstraintLayout clOpenQuestionContainer,
      @NonNull ConstraintLayout clOpenQuestionWithPhoto,
      @NonNull ConstraintLayout clOpenQuestionWithoutPhoto,
      @NonNull ConstraintLayout clQuestionWithTopic, @NonNull ConstraintLayout clTopicProgress,
      @NonNull CardView cvDeletePhoto, @NonNull CardView cvOpenQuestionText,
      @NonNull CardView cvPhotoNoPreview, @NonNull CardView cvSurveyPhoto,
      @NonNull TextInputEditText itAnswer, @NonNull AppCompatImageView ivPassengersCrowdingLogo,
      @NonNull AppCompatImageView ivSurveyQuestionPhoto, @NonNull RelativeLayout rlGradientCover,
      @NonNull TextView tvOpenQuestion, @NonNull TextView tvShareExperience,
      @NonNull TextView tvTakePhotoAction, @NonNull TextView tvTodayTopicLabel,
      @NonNull TextView tvTopic, @NonNull TextView tvTopicCurrent, @NonNull TextView tvTopicTotal,
      @NonNull View vOpenQuestionPhotoDivider, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnOpenQuestionSkip = btnOpenQuestionSkip;
    this.clOpenQuestionContainer = clOpenQuestionContainer;
    this.clOpenQuestionWithPhoto = clOpenQuestionWithPhoto;
    this.clOpenQuestionWithoutPhoto = clOpenQuestionWithoutPhoto;
    this.clQuestionWithTopic = clQuestionWithTopic;
    this.clTopicProgress = clTopicProgress;
    this.cvDeletePhoto = cvDeletePhoto;
    this.cvOpenQuestionText = cvOpenQuestionText;
    this.cvPhotoNoPreview = cvPhotoNoPreview;
    this.cvSurveyPhoto = cvSurveyPhoto;
    this.itAnswer = itAnswer;
    this.ivPassengersCrowdingLogo = ivPassengersCrowdingLogo;
    this.ivSurveyQuestionPhoto = ivSurveyQuestionPhoto;
    this.rlGradientCover = rlGradientCover;
    this.tvOpenQuestion = tvOpenQuestion;
    this.tvShareExperience = tvShareExperience;
    this.tvTakePhotoAction = tvTakePhotoAction;
    this.tvTodayTopicLabel = tvTodayTopicLabel;
    this.tvTopic = tvTopic;
    this.tvTopicCurrent = tvTopicCurrent;
    this.tvTopicTotal = tvTopicTotal;
    this.vOpenQuestionPhotoDivider = vOpenQuestionPhotoDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, leaving the caller to place the
   * returned root.
   */
  @NonNull
  public static FragmentEmployeeOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from it.dalrodor.app.R, while most IDs checked in bind come from the
    // imported R. The parent is used only to build the root's layout params, because attachToRoot
    // is false.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__employee_open_question, parent,
        false);
    // Attaching by hand keeps root as the layout's own root for bind. With attachToParent true,
    // parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child lookup, and so every failure for a missing view, happens inside bind, never
    // during inflation itself.
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeOpenQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first absent child in the listed order.
    missingId: {
      id = R.id.btn__confirm;
      // findChildViewById looks only among the children of rootView and returns null if rootView
      // is not a ViewGroup; the first match in child order wins.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnOpenQuestionSkip;
      Button btnOpenQuestionSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenQuestionSkip == null) {
        break missingId;
      }

      // IDs here are split between the imported R and it.dalrodor.app.R. A view must exist under
      // the ID from the R class named on its line, or that lookup fails.
      id = it.dalrodor.app.R.id.cl__open_question_container;
      ConstraintLayout clOpenQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOpenQuestionContainer == null) {
        break missingId;
      }

      // The with-photo and without-photo containers are both required, so a layout that holds only
      // one of them fails here or at the next lookup.
      id = R.id.clOpenQuestionWithPhoto;
      ConstraintLayout clOpenQuestionWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clOpenQuestionWithPhoto == null) {
        break missingId;
      }

      id = R.id.clOpenQuestionWithoutPhoto;
      ConstraintLayout clOpenQuestionWithoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clOpenQuestionWithoutPhoto == null) {
        break missingId;
      }

      id = R.id.clQuestionWithTopic;
      ConstraintLayout clQuestionWithTopic = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionWithTopic == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.cl__topic_progress;
      ConstraintLayout clTopicProgress = ViewBindings.findChildViewById(rootView, id);
      if (clTopicProgress == null) {
        break missingId;
      }

      // This and the three CardView lookups after it are required like every other child; a layout
      // lacking any one of them makes bind throw.
      id = R.id.cvDeletePhoto;
      CardView cvDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvDeletePhoto == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.cv_open_question_text;
      CardView cvOpenQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenQuestionText == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.cv__photo_no_preview;
      CardView cvPhotoNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoNoPreview == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.cv__survey_photo;
      CardView cvSurveyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvSurveyPhoto == null) {
        break missingId;
      }

      id = R.id.itAnswer;
      // The generic result is cast to TextInputEditText at this assignment. If the view under this
      // ID is a plain EditText, this line throws ClassCastException rather than taking the null
      // branch.
      TextInputEditText itAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itAnswer == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.iv_passengers_crowding_logo;
      AppCompatImageView ivPassengersCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersCrowdingLogo == null) {
        break missingId;
      }

      id = R.id.ivSurveyQuestionPhoto;
      AppCompatImageView ivSurveyQuestionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyQuestionPhoto == null) {
        break missingId;
      }

      id = R.id.rlGradientCover;
      RelativeLayout rlGradientCover = ViewBindings.findChildViewById(rootView, id);
      if (rlGradientCover == null) {
        break missingId;
      }

      id = R.id.tvOpenQuestion;
      TextView tvOpenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenQuestion == null) {
        break missingId;
      }

      id = R.id.tvShareExperience;
      TextView tvShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperience == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.tv__take_photo_action;
      TextView tvTakePhotoAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotoAction == null) {
        break missingId;
      }

      id = R.id.tvTodayTopicLabel;
      TextView tvTodayTopicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTopicLabel == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv__topic_current;
      TextView tvTopicCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCurrent == null) {
        break missingId;
      }

      id = R.id.tv__topic_total;
      TextView tvTopicTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTotal == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.v__open_question_photo_divider;
      View vOpenQuestionPhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOpenQuestionPhotoDivider == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. Many parameters share a type
      // (TextView, ConstraintLayout, CardView, View), so swapping two of the same type still
      // compiles but puts views in the wrong fields. The cast throws if the root is not a
      // RelativeLayout.
      return new FragmentEmployeeOpenQuestionBinding((RelativeLayout) rootView, btnConfirm,
          btnOpenQuestionSkip, clOpenQuestionContainer, clOpenQuestionWithPhoto,
          clOpenQuestionWithoutPhoto, clQuestionWithTopic, clTopicProgress, cvDeletePhoto,
          cvOpenQuestionText, cvPhotoNoPreview, cvSurveyPhoto, itAnswer, ivPassengersCrowdingLogo,
          ivSurveyQuestionPhoto, rlGradientCover, tvOpenQuestion, tvShareExperience,
          tvTakePhotoAction, tvTodayTopicLabel, tvTopic, tvTopicCurrent, tvTopicTotal,
          vOpenQuestionPhotoDivider, viewDivider);
    }
    // Example: if everything up to tvTakePhotoAction is found but that view is missing, id holds
    // its ID from it.dalrodor.app.R, and the message ends in id/tv__take_photo_action.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException carrying the resource name, so a layout mismatch
    // shows up as a crash at bind time rather than as null fields later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
