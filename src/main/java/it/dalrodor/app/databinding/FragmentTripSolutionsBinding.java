/*
 * Gives typed access to layout fragment__trip_solutions: a CoordinatorLayout root holding an
 * AppBarLayout, a RelativeLayout, a RecyclerView and a SwipeRefreshLayout. inflate produces the
 * root, and bind fetches the four children in a fixed order. bind returns a binding only when all
 * four exist and otherwise throws with the first missing ID. The root is exposed twice, as
 * rootView and activityMain.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.dalrodor.app.R;

public final class FragmentTripSolutionsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  /**
   * Same object as rootView. findChildViewById searches only below the root, so the root is cast
   * rather than looked up.
   */
  @NonNull
  public final CoordinatorLayout activityMain;

  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final RecyclerView rvSolutions;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  public FragmentTripSolutionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull CoordinatorLayout activityMain,
      @NonNull RelativeLayout flLoading, @NonNull RecyclerView rvSolutions,
      @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.activityMain = activityMain;
    this.flLoading = flLoading;
    this.rvSolutions = rvSolutions;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripSolutionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripSolutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__trip_solutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripSolutionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.abl__appbar;
      // The app bar is checked before the root is cast, so a missing abl__appbar is reported even
      // when the root is not a CoordinatorLayout.
      AppBarLayout ablAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppbar == null) {
        break missingId;
      }

      // Reached only after the app bar is found. A root of another type throws ClassCastException
      // here instead of the missing-view error.
      CoordinatorLayout activityMain = (CoordinatorLayout) rootView;

      // The loading view ID comes from it.lanrotor.buyUserCard.R, unlike the other IDs here.
      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The checks run in the order abl__appbar, fl__loading, rv__solutions, srl__refresh. With
      // only the recycler and refresh layout missing, the message names rv__solutions.
      id = R.id.rv__solutions;
      RecyclerView rvSolutions = ViewBindings.findChildViewById(rootView, id);
      if (rvSolutions == null) {
        break missingId;
      }

      id = R.id.srl__refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentTripSolutionsBinding((CoordinatorLayout) rootView, ablAppbar,
          activityMain, flLoading, rvSolutions, srlRefresh);
    }
    // The message is built from the integer id alone, resolved into a resource name through the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
