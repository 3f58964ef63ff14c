/*
 * Binds the step layout: a LinearLayout root with four FrameLayouts and eight plain Views,
 * numbered 1 to 4 in three groups (fl__step, step_bar, step_point). bind finds all twelve children
 * by ID in group order (FrameLayouts, then bars, then points) and hands them to the constructor
 * only when all exist. The bar and point fields are typed View, so any view class in the layout
 * satisfies those lookups. The FrameLayout lookups need a FrameLayout or a subclass, or the
 * assignment throws ClassCastException. The first missing ID stops binding with a
 * NullPointerException that names it.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludeStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStep1;

  @NonNull
  public final FrameLayout flStep2;

  @NonNull
  public final FrameLayout flStep3;

  @NonNull
  public final FrameLayout flStep4;

  /**
   * Typed as View, not a subclass, so only the generic View API is available without a cast.
   */
  @NonNull
  public final View stepBar1;

  @NonNull
  public final View stepBar2;

  @NonNull
  public final View stepBar3;

  @NonNull
  public final View stepBar4;

  @NonNull
  public final View stepPoint1;

  @NonNull
  public final View stepPoint2;

  @NonNull
  public final View stepPoint3;

  @NonNull
  public final View stepPoint4;

  /**
   * Parameters come in the same group order bind uses. The twelve children share two types, so
   * swapped arguments of the same type compile without error.
   */
  public IncludeStepBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flStep1,
      @NonNull FrameLayout flStep2, @NonNull FrameLayout flStep3, @NonNull FrameLayout flStep4,
      @NonNull View stepBar1, @NonNull View stepBar2, @NonNull View stepBar3,
      @NonNull View stepBar4, @NonNull View stepPoint1, @NonNull View stepPoint2,
      @NonNull View stepPoint3, @NonNull View stepPoint4) {
    this.rootView = rootView;
    this.flStep1 = flStep1;
    this.flStep2 = flStep2;
    this.flStep3 = flStep3;
    this.flStep4 = flStep4;
    this.stepBar1 = stepBar1;
    this.stepBar2 = stepBar2;
    this.stepBar3 = stepBar3;
    this.stepBar4 = stepBar4;
    this.stepPoint1 = stepPoint1;
    this.stepPoint2 = stepPoint2;
    this.stepPoint3 = stepPoint3;
    this.stepPoint4 = stepPoint4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects. A
    // non-null parent supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.include__step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStepBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Twelve lookups run before the return, and any null result breaks here to the error path with
    // id set to that lookup. For example, if fl__step_3 is missing, fl__step_1 and fl__step_2 are
    // found, id becomes R.id.fl__step_3, and no bar or point is searched.
    missingId: {
      id = R.id.fl__step_1;
      FrameLayout flStep1 = ViewBindings.findChildViewById(rootView, id);
      if (flStep1 == null) {
        break missingId;
      }

      id = R.id.fl__step_2;
      FrameLayout flStep2 = ViewBindings.findChildViewById(rootView, id);
      if (flStep2 == null) {
        break missingId;
      }

      id = R.id.fl__step_3;
      FrameLayout flStep3 = ViewBindings.findChildViewById(rootView, id);
      if (flStep3 == null) {
        break missingId;
      }

      id = R.id.fl__step_4;
      FrameLayout flStep4 = ViewBindings.findChildViewById(rootView, id);
      if (flStep4 == null) {
        break missingId;
      }

      id = R.id.step_bar_1;
      View stepBar1 = ViewBindings.findChildViewById(rootView, id);
      if (stepBar1 == null) {
        break missingId;
      }

      id = R.id.step_bar_2;
      View stepBar2 = ViewBindings.findChildViewById(rootView, id);
      if (stepBar2 == null) {
        break missingId;
      }

      id = R.id.step_bar_3;
      View stepBar3 = ViewBindings.findChildViewById(rootView, id);
      if (stepBar3 == null) {
        break missingId;
      }

      id = R.id.step_bar_4;
      View stepBar4 = ViewBindings.findChildViewById(rootView, id);
      if (stepBar4 == null) {
        break missingId;
      }

      id = R.id.step_point_1;
      View stepPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (stepPoint1 == null) {
        break missingId;
      }

      id = R.id.step_point_2;
      View stepPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (stepPoint2 == null) {
        break missingId;
      }

      id = R.id.step_point_3;
      View stepPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (stepPoint3 == null) {
        break missingId;
      }

      id = R.id.step_point_4;
      View stepPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (stepPoint4 == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root. Any other type throws ClassCastException after
      // all twelve lookups succeed.
      return new IncludeStepBinding((LinearLayout) rootView, flStep1, flStep2, flStep3, flStep4,
          stepBar1, stepBar2, stepBar3, stepBar4, stepPoint1, stepPoint2, stepPoint3, stepPoint4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
