/*
 * Gives typed access to the activity__alarm_manager layout, whose LinearLayout root holds one
 * RecyclerView. inflate builds the view tree and hands it to bind. bind looks up the list by id
 * and either returns the binding or throws a NullPointerException that names the missing id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityAlarmManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlarms;

  public ActivityAlarmManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlarms) {
    this.rootView = rootView;
    this.rvAlarms = rvAlarms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout params. It is attached in the next step if
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity__alarm_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and reaches the throw while id still holds the
    // lookup that failed.
    missingId: {
      id = R.id.rv__alarms;
      RecyclerView rvAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarms == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new ActivityAlarmManagerBinding((LinearLayout) rootView, rvAlarms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
