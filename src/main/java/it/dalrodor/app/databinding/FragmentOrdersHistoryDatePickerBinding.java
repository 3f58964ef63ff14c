/*
 * Gives typed access to the date picker layout: inflate builds the tree and bind fetches its
 * single required DatePicker, returning it with the LinearLayout root or throwing with the id's
 * resource name when it is absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentOrdersHistoryDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DatePicker dpDate;

  public FragmentOrdersHistoryDatePickerBinding(@NonNull LinearLayout root,
      @NonNull DatePicker dpDate) {
    this.root = root;
    this.dpDate = dpDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrdersHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added here instead, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment__orders_history_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersHistoryDatePickerBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled block is needed: the id is passed straight to
    // getResourceName when the lookup returns null.
    DatePicker dpDate = ViewBindings.findChildViewById(rootView, R.id.dp__date);
    if (dpDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dp__date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new FragmentOrdersHistoryDatePickerBinding((LinearLayout) rootView, dpDate);
  }
}
