/*
 * Wraps an inflated activity_phone_pass_with_passes layout whose root is a ConstraintLayout and
 * exposes only that root. Both inflate overloads end in bind, which wraps the view.
 */
package it.lanrotor.passCardList.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.lanrotor.passCardList.R;

public final class ActivityPhonePassWithPassesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityPhonePassWithPassesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePassWithPassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonePassWithPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned root is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_phone_pass_with_passes, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonePassWithPassesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
    return new ActivityPhonePassWithPassesBinding((ConstraintLayout) rootView);
  }
}
