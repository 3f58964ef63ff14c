/*
 * Binds the employee_spinner_dropdown layout, whose whole content is one TextView used as the
 * root. No child lookups are made, so bind succeeds for any non-null TextView.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.dalrodor.app.R;

public final class EmployeeSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public EmployeeSpinnerDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeSpinnerDropdownBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure this method reports by message.
    // A root that is not a TextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmployeeSpinnerDropdownBinding((TextView) rootView);
  }
}
