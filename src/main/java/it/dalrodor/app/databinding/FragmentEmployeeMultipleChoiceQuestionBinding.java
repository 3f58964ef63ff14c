/*
 * Gives typed access to the employee multiple-choice question layout: a RelativeLayout root with
 * thirteen required children. These cover a skip button, topic header and progress counters, a
 * choice RecyclerView and decorative views. inflate builds the tree from the layout resource and
 * passes its root to bind, and bind can also be called on a tree that is already inflated. bind
 * resolves every child by ID in a fixed order and either returns a binding built only from
 * non-null lookups or throws, naming the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * All fields are final and set once by the constructor, so an instance keeps pointing at the one
 * view tree it was built from.
 */
public final class FragmentEmployeeMultipleChoiceQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMultipleChoiceQuestionSkip;

  @NonNull
  public final ConstraintLayout clQuestionWithTopic;

  @NonNull
  public final ConstraintLayout clTopicProgress;

  @NonNull
  public final AppCompatImageView ivPassengersCrowdingLogo;

  @NonNull
  public final RelativeLayout rlGradientCover;

  @NonNull
  public final RecyclerView rvMultipleChoiceSelection;

  @NonNull
  public final TextView tvMultipleChoiceQuestion;

  @NonNull
  public final TextView tvShareExperience;

  @NonNull
  public final TextView tvTodayTopicLabel;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicCurrent;

  @NonNull
  public final TextView tvTopicTotal;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor only stores references and checks none of them against null or the layout, so
   * any caller other than bind must pass matching views itself.
   */
  public FragmentEmployeeMultipleChoiceQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMultipleChoiceQuestionSkip,
      @NonNull ConstraintLayout clQuestionWithTopic, @NonNull ConstraintLayout clTopicProgress,
      @NonNull AppCompatImageView ivPassengersCrowdingLogo,
      @NonNull RelativeLayout rlGradientCover, @NonNull RecyclerView rvMultipleChoiceSelection,
      @NonNull TextView tvMultipleChoiceQuestion, @NonNull TextView tvShareExperience,
      @NonNull TextView tvTodayTopicLabel, @NonNull TextView tvTopic,
      @NonNull TextView tvTopicCurrent, @NonNull TextView tvTopicTotal, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnMultipleChoiceQuestionSkip = btnMultipleChoiceQuestionSkip;
    this.clQuestionWithTopic = clQuestionWithTopic;
    this.clTopicProgress = clTopicProgress;
    this.ivPassengersCrowdingLogo = ivPassengersCrowdingLogo;
    this.rlGradientCover = rlGradientCover;
    this.rvMultipleChoiceSelection = rvMultipleChoiceSelection;
    this.tvMultipleChoiceQuestion = tvMultipleChoiceQuestion;
    this.tvShareExperience = tvShareExperience;
    this.tvTodayTopicLabel = tvTodayTopicLabel;
    this.tvTopic = tvTopic;
    this.tvTopicCurrent = tvTopicCurrent;
    this.tvTopicTotal = tvTopicTotal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeMultipleChoiceQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeMultipleChoiceQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while attachToRoot stays
    // false so that inflate returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment__employee_multiple_choice_question, parent, false);
    // Adding the view here instead of passing true to inflate keeps root pointing at the layout
    // root, not at parent, so bind receives the right tree. A true flag with a null parent throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeMultipleChoiceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup comes back null and breaks out of
    // this block, id still holds that child's ID for the error message below.
    missingId: {
      id = R.id.btnMultipleChoiceQuestionSkip;
      // findChildViewById is generic and its type is taken from the variable it is assigned to. An
      // ID that points at a view of another class therefore throws ClassCastException on this line
      // rather than reaching the null check.
      Button btnMultipleChoiceQuestionSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleChoiceQuestionSkip == null) {
        break missingId;
      }

      id = R.id.clQuestionWithTopic;
      ConstraintLayout clQuestionWithTopic = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionWithTopic == null) {
        break missingId;
      }

      id = R.id.cl__topic_progress;
      ConstraintLayout clTopicProgress = ViewBindings.findChildViewById(rootView, id);
      if (clTopicProgress == null) {
        break missingId;
      }

      // The ID constants mix camelCase and double-underscore styles, and each must match the
      // android:id written in the layout XML exactly.
      id = R.id.iv_passengers_crowding_logo;
      AppCompatImageView ivPassengersCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersCrowdingLogo == null) {
        break missingId;
      }

      id = R.id.rlGradientCover;
      RelativeLayout rlGradientCover = ViewBindings.findChildViewById(rootView, id);
      if (rlGradientCover == null) {
        break missingId;
      }

      id = R.id.rvMultipleChoiceSelection;
      RecyclerView rvMultipleChoiceSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvMultipleChoiceSelection == null) {
        break missingId;
      }

      id = R.id.tvMultipleChoiceQuestion;
      TextView tvMultipleChoiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleChoiceQuestion == null) {
        break missingId;
      }

      id = R.id.tvShareExperience;
      TextView tvShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperience == null) {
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

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new FragmentEmployeeMultipleChoiceQuestionBinding((RelativeLayout) rootView,
          btnMultipleChoiceQuestionSkip, clQuestionWithTopic, clTopicProgress,
          ivPassengersCrowdingLogo, rlGradientCover, rvMultipleChoiceSelection,
          tvMultipleChoiceQuestion, tvShareExperience, tvTodayTopicLabel, tvTopic, tvTopicCurrent,
          tvTopicTotal, viewDivider);
    }
    // Example: if every child up to tvTodayTopicLabel is found but tvTopic is not, id still equals
    // R.id.tvTopic, and the message ends in id/tvTopic. An ID unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // handle it and usually see it as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
