/*
 * Wraps a layout whose root is its only bound view. inflate builds the view tree from
 * fragment__empty and hands it to bind, which casts the root to CoordinatorLayout and stores it
 * twice.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.dalrodor.app.R;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityMain;

  public FragmentEmptyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityMain) {
    this.rootView = rootView;
    this.activityMain = activityMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attaching to
    // the addView below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment__empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so activityMain and rootView are the same object. A root of any
    // other class fails this cast.
    CoordinatorLayout activityMain = (CoordinatorLayout) rootView;

    return new FragmentEmptyBinding((CoordinatorLayout) rootView, activityMain);
  }
}
