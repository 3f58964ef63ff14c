/*
 * Gives typed access to the survey loader layout: a ConstraintLayout root holding a LinearLayout,
 * a ProgressBar and a divider view. inflate builds the tree from the layout resource and passes
 * its root to bind. bind looks up each of the three children in order and returns the binding, or
 * throws with the name of the first ID not found.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentEmployeeSurveyLoaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar pbLoadingDialog;

  @NonNull
  public final View viewDivider;

  public FragmentEmployeeSurveyLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProgressBar, @NonNull ProgressBar pbLoadingDialog,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llProgressBar = llProgressBar;
    this.pbLoadingDialog = pbLoadingDialog;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeSurveyLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeSurveyLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment__employee_survey_loader, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeSurveyLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets a break out of the labeled block report exactly which
      // child was missing.
      id = R.id.ll__progress_bar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.pbLoadingDialog;
      ProgressBar pbLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingDialog == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new FragmentEmployeeSurveyLoaderBinding((ConstraintLayout) rootView, llProgressBar,
          pbLoadingDialog, viewDivider);
    }
    // Example: with ll__progress_bar present but pbLoadingDialog absent, id holds
    // R.id.pbLoadingDialog, and the message ends in id/pbLoadingDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
