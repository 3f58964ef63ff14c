/*
 * Holds the time picker layout, a LinearLayout root with one TimePicker child reached through
 * tpTime. inflate builds the layout and passes its root to bind, which can also take an existing
 * root. bind looks for the picker among the root's descendants and throws NullPointerException
 * naming the id when the picker is absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentPickerTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TimePicker tpTime;

  public FragmentPickerTimeBinding(@NonNull LinearLayout rootView, @NonNull TimePicker tpTime) {
    this.rootView = rootView;
    this.tpTime = tpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root to cast; attaching happens only
    // through the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment__picker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerTimeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tp_time;
      TimePicker tpTime = ViewBindings.findChildViewById(rootView, id);
      if (tpTime == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root raises ClassCastException only after the
      // picker was found.
      return new FragmentPickerTimeBinding((LinearLayout) rootView, tpTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
