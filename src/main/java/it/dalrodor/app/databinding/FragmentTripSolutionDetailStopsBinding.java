/*
 * Gives typed access to layout fragment__trip_solution_detail_stops: a LinearLayout root with a
 * RecyclerView and a SwipeRefreshLayout beneath it. inflate produces the root, and bind looks up
 * both children. bind returns a filled binding or throws a NullPointerException naming the first
 * absent ID.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentTripSolutionDetailStopsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPasses;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentTripSolutionDetailStopsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPasses, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.rvPasses = rvPasses;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripSolutionDetailStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripSolutionDetailStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. With attachToParent true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__trip_solution_detail_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripSolutionDetailStopsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // rv__passes is checked before swipe_container, so a layout lacking both reports rv__passes.
      id = R.id.rv__passes;
      RecyclerView rvPasses = ViewBindings.findChildViewById(rootView, id);
      if (rvPasses == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type holding both
      // children fails here with ClassCastException.
      return new FragmentTripSolutionDetailStopsBinding((LinearLayout) rootView, rvPasses,
          swipeContainer);
    }
    // getResourceName turns the integer ID, through the root's resources, into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
