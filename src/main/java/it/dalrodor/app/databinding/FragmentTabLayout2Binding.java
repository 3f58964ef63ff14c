/*
 * Holds typed references to the fragment__tab_layout_2 layout: a CoordinatorLayout root with a
 * RelativeLayout, a TabLayout and a ViewPager2 beneath it. inflate builds the tree and passes it
 * to bind. bind looks up the three children by ID and throws with the resource name of the first
 * one missing; otherwise it builds a binding whose fields are all final. Two of those fields hold
 * the root itself.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.lanrotor.buyUserCard.R;

public final class FragmentTabLayout2Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout flLoading;

  /**
   * Same object as rootView; bind assigns it by casting the root, not through a lookup.
   */
  @NonNull
  public final CoordinatorLayout llMoovitFullSolutionDetails;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager2 vpContent;

  public FragmentTabLayout2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout flLoading, @NonNull CoordinatorLayout llMoovitFullSolutionDetails,
      @NonNull TabLayout tlTabs, @NonNull ViewPager2 vpContent) {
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
  public static FragmentTabLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID and vp__content come from it.dalrodor.app.R by full name, while fl__loading
    // and tl__tabs use the imported R class; a lookup only succeeds if its int matches the ID on
    // the inflated view.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__tab_layout_2, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabLayout2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The root cast comes after the fl__loading lookup, so a root of the wrong type fails only
      // once that child was found.
      CoordinatorLayout llMoovitFullSolutionDetails = (CoordinatorLayout) rootView;

      id = R.id.tl__tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.vp__content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentTabLayout2Binding((CoordinatorLayout) rootView, flLoading,
          llMoovitFullSolutionDetails, tlTabs, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
