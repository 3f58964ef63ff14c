/*
 * Binds the free report form. inflate creates the fragment__free_report tree and passes its root
 * to bind, which resolves twenty-one required children in field order and returns a holder of
 * final references rooted at a LinearLayout. As in the other bindings, a labeled block stops at
 * the first absent child, and the code after it reports that id's resource name in a
 * NullPointerException. A layout that lacks a view therefore fails once, at bind time, instead of
 * later when a field is used.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import it.lanrotor.stibm.R;

/**
 * All fields are final and set once by the constructor, and the class keeps no other state, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentFreeReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clQuestionContainer;

  @NonNull
  public final ConstraintLayout clQuestionWithPhoto;

  @NonNull
  public final ConstraintLayout clQuestionWithoutPhoto;

  @NonNull
  public final CardView cvDeletePhoto;

  @NonNull
  public final CardView cvDialog;

  @NonNull
  public final CardView cvPhotoNoPreview;

  @NonNull
  public final CardView cvQuestionText;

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
  public final AppCompatSpinner spinnerEmployeeTopics;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTakePhotoAction;

  @NonNull
  public final TextView tvTrainDestination;

  @NonNull
  public final TextView tvTrainName;

  @NonNull
  public final View vQuestionPhotoDivider;

  @NonNull
  public final View viewDivider;

  /**
   * Argument order must match the call in bind exactly. Many parameters share a type, so swapping
   * two CardView or TextView arguments compiles and silently binds the wrong views.
   */
  public FragmentFreeReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clQuestionContainer,
      @NonNull ConstraintLayout clQuestionWithPhoto,
      @NonNull ConstraintLayout clQuestionWithoutPhoto, @NonNull CardView cvDeletePhoto,
      @NonNull CardView cvDialog, @NonNull CardView cvPhotoNoPreview,
      @NonNull CardView cvQuestionText, @NonNull CardView cvSurveyPhoto,
      @NonNull TextInputEditText itAnswer, @NonNull AppCompatImageView ivPassengersCrowdingLogo,
      @NonNull AppCompatImageView ivSurveyQuestionPhoto, @NonNull RelativeLayout rlGradientCover,
      @NonNull AppCompatSpinner spinnerEmployeeTopics, @NonNull TextView tvQuestion,
      @NonNull TextView tvTakePhotoAction, @NonNull TextView tvTrainDestination,
      @NonNull TextView tvTrainName, @NonNull View vQuestionPhotoDivider,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clQuestionContainer = clQuestionContainer;
    this.clQuestionWithPhoto = clQuestionWithPhoto;
    this.clQuestionWithoutPhoto = clQuestionWithoutPhoto;
    this.cvDeletePhoto = cvDeletePhoto;
    this.cvDialog = cvDialog;
    this.cvPhotoNoPreview = cvPhotoNoPreview;
    this.cvQuestionText = cvQuestionText;
    this.cvSurveyPhoto = cvSurveyPhoto;
    this.itAnswer = itAnswer;
    this.ivPassengersCrowdingLogo = ivPassengersCrowdingLogo;
    this.ivSurveyQuestionPhoto = ivSurveyQuestionPhoto;
    this.rlGradientCover = rlGradientCover;
    this.spinnerEmployeeTopics = spinnerEmployeeTopics;
    this.tvQuestion = tvQuestion;
    this.tvTakePhotoAction = tvTakePhotoAction;
    this.tvTrainDestination = tvTrainDestination;
    this.tvTrainName = tvTrainName;
    this.vQuestionPhotoDivider = vQuestionPhotoDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from it.dalrodor.app.R, while many ids in bind come from the imported R
    // class. Both must describe the same inflated layout for the lookups to succeed.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__free_report, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the layout's own
    // root. With attachToParent true and parent null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids. It does not check that the view
   * came from fragment__free_report, only that each lookup finds a view of the expected class.
   */
  @NonNull
  public static FragmentFreeReportBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return at the end of this block proves that all twenty-one lookups succeeded.
    // Every break jumps past it to the error path.
    missingId: {
      // id is overwritten before every lookup, so after a break it names exactly the first view
      // found missing, in field order.
      id = R.id.btn__cancel;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The assignment casts the result, so a match of another class throws ClassCastException
      // instead of breaking.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn__confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This id and several below are qualified with it.dalrodor.app.R, while the others use the
      // imported R. Each constant has to match the id actually present in the inflated layout.
      id = it.dalrodor.app.R.id.cl__question_container;
      ConstraintLayout clQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionContainer == null) {
        break missingId;
      }

      id = R.id.cl__question_with_photo;
      ConstraintLayout clQuestionWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionWithPhoto == null) {
        break missingId;
      }

      id = R.id.cl__question_without_photo;
      ConstraintLayout clQuestionWithoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionWithoutPhoto == null) {
        break missingId;
      }

      id = R.id.cv__delete_photo;
      CardView cvDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvDeletePhoto == null) {
        break missingId;
      }

      // cv_dialog has no double underscore, unlike most ids here. Names must match the layout ids
      // character for character.
      id = it.dalrodor.app.R.id.cv_dialog;
      CardView cvDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDialog == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.cv__photo_no_preview;
      CardView cvPhotoNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoNoPreview == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.cv_question_text;
      CardView cvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestionText == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.cv__survey_photo;
      CardView cvSurveyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvSurveyPhoto == null) {
        break missingId;
      }

      id = R.id.it_answer;
      TextInputEditText itAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itAnswer == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.iv_passengers_crowding_logo;
      AppCompatImageView ivPassengersCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersCrowdingLogo == null) {
        break missingId;
      }

      id = R.id.iv__survey_question_photo;
      AppCompatImageView ivSurveyQuestionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyQuestionPhoto == null) {
        break missingId;
      }

      id = R.id.rl__gradient_cover;
      RelativeLayout rlGradientCover = ViewBindings.findChildViewById(rootView, id);
      if (rlGradientCover == null) {
        break missingId;
      }

      // The spinner is only located here and no adapter or selection is set, so whoever holds the
      // binding must fill it.
      id = R.id.spinner__employee_topics;
      AppCompatSpinner spinnerEmployeeTopics = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeTopics == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.tv__take_photo_action;
      TextView tvTakePhotoAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotoAction == null) {
        break missingId;
      }

      id = R.id.tv__train_destination;
      TextView tvTrainDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDestination == null) {
        break missingId;
      }

      id = R.id.tv__train_name;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.v__question_photo_divider;
      View vQuestionPhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionPhotoDivider == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-id message.
      return new FragmentFreeReportBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          clQuestionContainer, clQuestionWithPhoto, clQuestionWithoutPhoto, cvDeletePhoto, cvDialog,
          cvPhotoNoPreview, cvQuestionText, cvSurveyPhoto, itAnswer, ivPassengersCrowdingLogo,
          ivSurveyQuestionPhoto, rlGradientCover, spinnerEmployeeTopics, tvQuestion,
          tvTakePhotoAction, tvTrainDestination, tvTrainName, vQuestionPhotoDivider, viewDivider);
    }
    // Worked case: if btn__cancel and btn__confirm resolve but cl__question_container does not, id
    // equals that constant here, and getResourceName turns it into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing was dereferenced. Its message is
    // the only place the absent view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
