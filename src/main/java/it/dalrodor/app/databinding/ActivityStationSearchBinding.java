/*
 * Holds typed references to the views of the station search screen layout, so callers reach the
 * search bar, tabs, pager and result list without their own lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or call bind
 * directly on a root they already hold. bind looks up ten child views by id in a fixed order and
 * builds the instance only when every one is found. The first absent id ends the search and is
 * reported in a NullPointerException. All fields are final and set once in the constructor.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.dalrodor.app.R;

public final class ActivityStationSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMapPinIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llTabsPager;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TabLayout stlTabs;

  @NonNull
  public final SearchView svSearchBar;

  @NonNull
  public final TextView tvRenewInstruction;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Stores each view as given, without checks; bind is the path that ensures they are non-null and
   * all come from one inflated tree.
   */
  public ActivityStationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMapPinIcon, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llTabsPager, @NonNull RelativeLayout rlSearchBar,
      @NonNull RelativeLayout rlSearchResult, @NonNull RecyclerView rvSearchResults,
      @NonNull TabLayout stlTabs, @NonNull SearchView svSearchBar,
      @NonNull TextView tvRenewInstruction, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivMapPinIcon = ivMapPinIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.llTabsPager = llTabsPager;
    this.rlSearchBar = rlSearchBar;
    this.rlSearchResult = rlSearchResult;
    this.rvSearchResults = rvSearchResults;
    this.stlTabs = stlTabs;
    this.svSearchBar = svSearchBar;
    this.tvRenewInstruction = tvRenewInstruction;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout
    // parameters and returns the layout's own root; attaching, if asked, happens next via addView.
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity__station_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just returned null.
    int id;
    // Each lookup sets id first, then breaks out of the block on a null result; reaching the
    // return means all ten views exist. Example: if the layout lacks tv__renew_instruction, the
    // first eight lookups succeed, the ninth breaks, and the exception names that view.
    missingId: {
      id = R.id.iv_map_pin_icon;
      ImageView ivMapPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPinIcon == null) {
        break missingId;
      }

      id = R.id.iv__search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll__tabs_pager;
      LinearLayout llTabsPager = ViewBindings.findChildViewById(rootView, id);
      if (llTabsPager == null) {
        break missingId;
      }

      id = R.id.rl__search_bar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.rl__search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.rv__search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.stl__tabs;
      TabLayout stlTabs = ViewBindings.findChildViewById(rootView, id);
      if (stlTabs == null) {
        break missingId;
      }

      id = R.id.sv__search_bar;
      SearchView svSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (svSearchBar == null) {
        break missingId;
      }

      id = R.id.tv__renew_instruction;
      TextView tvRenewInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewInstruction == null) {
        break missingId;
      }

      id = R.id.vp__content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a root of
      // another type.
      return new ActivityStationSearchBinding((LinearLayout) rootView, ivMapPinIcon, ivSearchIcon,
          llTabsPager, rlSearchBar, rlSearchResult, rvSearchResults, stlTabs, svSearchBar,
          tvRenewInstruction, vpContent);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
