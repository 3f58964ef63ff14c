/*
 * Binds the multiple-choice item layout, a LinearLayout root holding a card and a text view, to
 * typed fields. inflate creates the views from R.layout.item__employee_multiple_choice_question
 * and hands the root to bind, which finds both children below it. If either is absent, bind throws
 * a NullPointerException naming the first missing ID.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemEmployeeMultipleChoiceQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvMultipleChoiceElement;

  @NonNull
  public final TextView tvMultipleChoiceElement;

  public ItemEmployeeMultipleChoiceQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvMultipleChoiceElement, @NonNull TextView tvMultipleChoiceElement) {
    this.rootView = rootView;
    this.cvMultipleChoiceElement = cvMultipleChoiceElement;
    this.tvMultipleChoiceElement = tvMultipleChoiceElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item__employee_multiple_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeMultipleChoiceQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID for the error message.
    int id;
    missingId: {
      // The card is checked before the text view, so when both are missing the error names
      // cv_multiple_choice_element.
      id = R.id.cv_multiple_choice_element;
      CardView cvMultipleChoiceElement = ViewBindings.findChildViewById(rootView, id);
      if (cvMultipleChoiceElement == null) {
        break missingId;
      }

      id = R.id.tv_multiple_choice_element;
      TextView tvMultipleChoiceElement = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleChoiceElement == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view class throws
      // ClassCastException here.
      return new ItemEmployeeMultipleChoiceQuestionBinding((LinearLayout) rootView,
          cvMultipleChoiceElement, tvMultipleChoiceElement);
    }
    // id still holds the ID whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
