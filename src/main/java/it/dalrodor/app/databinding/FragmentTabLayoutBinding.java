/*
 * Holds typed references to the fragment__tab_layout layout: a CoordinatorLayout root holding a
 * RelativeLayout, a TabLayout and a ViewPager from androidx.viewpager. inflate builds the tree and
 * calls bind, which finds each child by ID in order and throws with the name of the first one
 * absent. Otherwise bind builds a binding with final fields, two of which refer to the root.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.lanrotor.buyUserCard.R;

public final class FragmentTabLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final CoordinatorLayout llMoovitFullSolutionDetails;

  @NonNull
  public final TabLayout tlTabs;

  /**
   * A ViewPager, not a ViewPager2, so the layout's vp__content must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager vpContent;

  public FragmentTabLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout flLoading, @NonNull CoordinatorLayout llMoovitFullSolutionDetails,
      @NonNull TabLayout tlTabs, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.llMoovitFullSolutionDetails = llMoovitFullSolutionDetails;
    this.tlTabs = tlTabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // Not looked up: this field is the root cast to CoordinatorLayout, which findChildViewById
      // could not return because it searches below the root.
      CoordinatorLayout llMoovitFullSolutionDetails = (CoordinatorLayout) rootView;

      id = R.id.tl__tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.vp__content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentTabLayoutBinding((CoordinatorLayout) rootView, flLoading,
          llMoovitFullSolutionDetails, tlTabs, vpContent);
    }
    // The label's break lands here with id naming the first missing child; getResourceName makes
    // the message readable, for example ending in id/tl__tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
