/*
 * Holds typed references to every view of the crowding-opinion feedback layout, so callers can
 * read and change those views without repeated id lookups. Either inflate overload creates the
 * view tree from the layout and hands it to bind, which finds each required child by id and passes
 * all of them to the constructor. If any required child is absent, bind throws before a binding
 * exists, so a returned binding never holds a null view. The fields are final and set once, so a
 * binding stays tied to the tree it was built from.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Implements ViewBinding so generic code can take the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentCrowdingOpinionFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final CardView cvCrowdingHigh;

  @NonNull
  public final CardView cvCrowdingLow;

  @NonNull
  public final CardView cvCrowdingModerate;

  @NonNull
  public final CardView cvCrowdingVeryHigh;

  @NonNull
  public final AppCompatImageView ivPassengersCrowdingLogo;

  @NonNull
  public final LinearLayout llCrowdingLevels;

  @NonNull
  public final TextView tvCrowdingDescriptionAverage;

  @NonNull
  public final TextView tvCrowdingDescriptionHigh;

  @NonNull
  public final TextView tvCrowdingDescriptionLow;

  @NonNull
  public final TextView tvCrowdingDescriptionVeryHigh;

  @NonNull
  public final TextView tvCrowdingLabelAverage;

  @NonNull
  public final TextView tvCrowdingLabelHigh;

  @NonNull
  public final TextView tvCrowdingLabelLow;

  @NonNull
  public final TextView tvCrowdingLabelVeryHigh;

  @NonNull
  public final TextView tvHowCrowdedTrainQuestion;

  @NonNull
  public final TextView tvShareExperience;

  @NonNull
  public final View viewDivider;

  /**
   * Only stores the references it is given and checks nothing, so a caller that uses it directly
   * must supply views from the same tree; bind is the path that verifies them.
   */
  public FragmentCrowdingOpinionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull CardView cvCrowdingHigh,
      @NonNull CardView cvCrowdingLow, @NonNull CardView cvCrowdingModerate,
      @NonNull CardView cvCrowdingVeryHigh, @NonNull AppCompatImageView ivPassengersCrowdingLogo,
      @NonNull LinearLayout llCrowdingLevels, @NonNull TextView tvCrowdingDescriptionAverage,
      @NonNull TextView tvCrowdingDescriptionHigh, @NonNull TextView tvCrowdingDescriptionLow,
      @NonNull TextView tvCrowdingDescriptionVeryHigh,
      @NonNull TextView tvCrowdingLabelAverage, @NonNull TextView tvCrowdingLabelHigh,
      @NonNull TextView tvCrowdingLabelLow, @NonNull TextView tvCrowdingLabelVeryHigh,
      @NonNull TextView tvHowCrowdedTrainQuestion, @NonNull TextView tvShareExperience,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.cvCrowdingHigh = cvCrowdingHigh;
    this.cvCrowdingLow = cvCrowdingLow;
    this.cvCrowdingModerate = cvCrowdingModerate;
    this.cvCrowdingVeryHigh = cvCrowdingVeryHigh;
    this.ivPassengersCrowdingLogo = ivPassengersCrowdingLogo;
    this.llCrowdingLevels = llCrowdingLevels;
    this.tvCrowdingDescriptionAverage = tvCrowdingDescriptionAverage;
    this.tvCrowdingDescriptionHigh = tvCrowdingDescriptionHigh;
    this.tvCrowdingDescriptionLow = tvCrowdingDescriptionLow;
    this.tvCrowdingDescriptionVeryHigh = tvCrowdingDescriptionVeryHigh;
    this.tvCrowdingLabelAverage = tvCrowdingLabelAverage;
    this.tvCrowdingLabelHigh = tvCrowdingLabelHigh;
    this.tvCrowdingLabelLow = tvCrowdingLabelLow;
    this.tvCrowdingLabelVeryHigh = tvCrowdingLabelVeryHigh;
    this.tvHowCrowdedTrainQuestion = tvHowCrowdedTrainQuestion;
    this.tvShareExperience = tvShareExperience;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrowdingOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrowdingOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, which bind needs; the parent is still passed so layout parameters are
    // generated for it.
    View root = inflater.inflate(R.layout.fragment__crowding_opinion_feedback, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating with attach set to
      // true, but keeps root pointing at the inflated view.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCrowdingOpinionFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path;
    // the only other way out is the return at its end.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if cv_crowding_low and tv_share_experience
      // were both absent, the error would name cv_crowding_low, since it is checked first.
      id = R.id.cv_crowding_high;
      CardView cvCrowdingHigh = ViewBindings.findChildViewById(rootView, id);
      if (cvCrowdingHigh == null) {
        break missingId;
      }

      id = R.id.cv_crowding_low;
      CardView cvCrowdingLow = ViewBindings.findChildViewById(rootView, id);
      if (cvCrowdingLow == null) {
        break missingId;
      }

      id = R.id.cv_crowding_moderate;
      CardView cvCrowdingModerate = ViewBindings.findChildViewById(rootView, id);
      if (cvCrowdingModerate == null) {
        break missingId;
      }

      id = R.id.cv_crowding_very_high;
      CardView cvCrowdingVeryHigh = ViewBindings.findChildViewById(rootView, id);
      if (cvCrowdingVeryHigh == null) {
        break missingId;
      }

      id = R.id.iv_passengers_crowding_logo;
      AppCompatImageView ivPassengersCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersCrowdingLogo == null) {
        break missingId;
      }

      id = R.id.ll_crowding_levels;
      LinearLayout llCrowdingLevels = ViewBindings.findChildViewById(rootView, id);
      if (llCrowdingLevels == null) {
        break missingId;
      }

      id = R.id.tv_crowding_description_average;
      TextView tvCrowdingDescriptionAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingDescriptionAverage == null) {
        break missingId;
      }

      id = R.id.tv_crowding_description_high;
      TextView tvCrowdingDescriptionHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingDescriptionHigh == null) {
        break missingId;
      }

      id = R.id.tv_crowding_description_low;
      TextView tvCrowdingDescriptionLow = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingDescriptionLow == null) {
        break missingId;
      }

      id = R.id.tv_crowding_description_very_high;
      TextView tvCrowdingDescriptionVeryHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingDescriptionVeryHigh == null) {
        break missingId;
      }

      id = R.id.tv_crowding_label_average;
      TextView tvCrowdingLabelAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingLabelAverage == null) {
        break missingId;
      }

      id = R.id.tv_crowding_label_high;
      TextView tvCrowdingLabelHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingLabelHigh == null) {
        break missingId;
      }

      id = R.id.tv_crowding_label_low;
      TextView tvCrowdingLabelLow = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingLabelLow == null) {
        break missingId;
      }

      id = R.id.tv_crowding_label_very_high;
      TextView tvCrowdingLabelVeryHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingLabelVeryHigh == null) {
        break missingId;
      }

      id = R.id.tv_how_crowded_train_question;
      TextView tvHowCrowdedTrainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHowCrowdedTrainQuestion == null) {
        break missingId;
      }

      id = R.id.tv_share_experience;
      TextView tvShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperience == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new FragmentCrowdingOpinionFeedbackBinding((LinearLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView3, appCompatImageView4, cvCrowdingHigh,
          cvCrowdingLow, cvCrowdingModerate, cvCrowdingVeryHigh, ivPassengersCrowdingLogo,
          llCrowdingLevels, tvCrowdingDescriptionAverage, tvCrowdingDescriptionHigh,
          tvCrowdingDescriptionLow, tvCrowdingDescriptionVeryHigh, tvCrowdingLabelAverage,
          tvCrowdingLabelHigh, tvCrowdingLabelLow, tvCrowdingLabelVeryHigh,
          tvHowCrowdedTrainQuestion, tvShareExperience, viewDivider);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name such as the package, the type id and the entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the failure names the
    // layout child that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
