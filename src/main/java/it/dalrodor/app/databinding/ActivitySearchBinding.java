/*
 * Holds the search screen's tab strip, pager, results list and their container as typed fields
 * beside the RelativeLayout root. inflate builds the tree from the layout resource and passes it
 * to bind. bind looks up the four children by id in a fixed order and builds the binding, or
 * throws naming the first one absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.dalrodor.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTabsPager;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TabLayout stlTabs;

  @NonNull
  public final ViewPager vpSearchDetail;

  public ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTabsPager, @NonNull RecyclerView rvSearchResults,
      @NonNull TabLayout stlTabs, @NonNull ViewPager vpSearchDetail) {
    this.rootView = rootView;
    this.llTabsPager = llTabsPager;
    this.rvSearchResults = rvSearchResults;
    this.stlTabs = stlTabs;
    this.vpSearchDetail = vpSearchDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this layout's root as the result. An attachToParent of true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity__search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the failing view. For
      // example, a tree with ll__tabs_pager and rv__search_results but no stl_tabs stops with id
      // equal to R.id.stl_tabs, and vp_search_detail is never searched.
      id = R.id.ll__tabs_pager;
      LinearLayout llTabsPager = ViewBindings.findChildViewById(rootView, id);
      if (llTabsPager == null) {
        break missingId;
      }

      id = R.id.rv__search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.stl_tabs;
      TabLayout stlTabs = ViewBindings.findChildViewById(rootView, id);
      if (stlTabs == null) {
        break missingId;
      }

      id = R.id.vp_search_detail;
      // A view with this id that is not a ViewPager fails the assignment with ClassCastException
      // rather than reaching the null check.
      ViewPager vpSearchDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchDetail == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of the wrong type
      // throws ClassCastException here.
      return new ActivitySearchBinding((RelativeLayout) rootView, llTabsPager, rvSearchResults,
          stlTabs, vpSearchDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
