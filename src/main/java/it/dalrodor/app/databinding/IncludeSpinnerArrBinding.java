/*
 * Binds a layout whose RelativeLayout root contains a single Spinner with ID sp__timetable.
 * inflate passes the inflated root to bind, which looks the Spinner up once and throws a
 * NullPointerException naming the ID if it is absent. IncludeSpinnerDepBinding binds the same ID
 * from a different layout resource.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludeSpinnerArrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Spinner spTimetable;

  public IncludeSpinnerArrBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner spTimetable) {
    this.rootView = rootView;
    this.spTimetable = spTimetable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSpinnerArrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSpinnerArrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. A non-null parent only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.include__spinner_arr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSpinnerArrBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists, so a break here always means sp__timetable was not found under the
    // root.
    missingId: {
      id = R.id.sp__timetable;
      Spinner spTimetable = ViewBindings.findChildViewById(rootView, id);
      if (spTimetable == null) {
        break missingId;
      }

      return new IncludeSpinnerArrBinding((RelativeLayout) rootView, spTimetable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
