/*
 * Binds the station timetable layout, a LinearLayout root holding a ListView and a
 * SwipeRefreshLayout, to typed fields. The inflate overloads build
 * R.layout.fragment__station_detail_timetable_old and pass its root to bind, which finds both
 * children by ID or throws naming the first one absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentStationDetailTimetableOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvTimetable;

  /**
   * Here the refresh container is a child found by ID under the LinearLayout root, not the root
   * itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentStationDetailTimetableOldBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvTimetable, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.lvTimetable = lvTimetable;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationDetailTimetableOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationDetailTimetableOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; attachment, if requested,
    // happens next via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__station_detail_timetable_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationDetailTimetableOldBinding bind(@NonNull View rootView) {
    int id;
    // lv__timetable is checked before swipe_container, so if both are absent the message names
    // lv__timetable.
    missingId: {
      id = R.id.lv__timetable;
      ListView lvTimetable = ViewBindings.findChildViewById(rootView, id);
      if (lvTimetable == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a different root type
      // fails here with a ClassCastException.
      return new FragmentStationDetailTimetableOldBinding((LinearLayout) rootView, lvTimetable,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
