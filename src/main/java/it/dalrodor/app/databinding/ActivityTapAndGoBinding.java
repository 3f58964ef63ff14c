/*
 * Binds the tap-and-go screen layout, rooted in a CoordinatorLayout, to fields for its app bar, a
 * frame container, a tab row and a CustomViewPager. inflate inflates the layout detached and, if
 * asked, adds it to the parent before calling bind. bind checks four child ids in order and stops
 * at the first that is absent, throwing a NullPointerException that names it. Otherwise it returns
 * a binding built from the found views.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import it.dalrodor.app.R;
import it.lanrotor.lanrotor_custom_views.CustomViewPager;

public final class ActivityTapAndGoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  /**
   * Refers to the same object as rootView; bind fills both from the one root argument.
   */
  @NonNull
  public final CoordinatorLayout activityMain;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TabLayout stlBuyTabs;

  @NonNull
  public final CustomViewPager vpBuyDetail;

  public ActivityTapAndGoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull CoordinatorLayout activityMain,
      @NonNull FrameLayout flContainer, @NonNull TabLayout stlBuyTabs,
      @NonNull CustomViewPager vpBuyDetail) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.activityMain = activityMain;
    this.flContainer = flContainer;
    this.stlBuyTabs = stlBuyTabs;
    this.vpBuyDetail = vpBuyDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapAndGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapAndGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching waits for the addView
    // call, so the layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.activity__tap_and_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapAndGoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abl__appbar;
      AppBarLayout ablAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppbar == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be the missing view; the
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout activityMain = (CoordinatorLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.stl__buy_tabs;
      TabLayout stlBuyTabs = ViewBindings.findChildViewById(rootView, id);
      if (stlBuyTabs == null) {
        break missingId;
      }

      id = R.id.vp__buy_detail;
      CustomViewPager vpBuyDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpBuyDetail == null) {
        break missingId;
      }

      return new ActivityTapAndGoBinding((CoordinatorLayout) rootView, ablAppbar, activityMain,
          flContainer, stlBuyTabs, vpBuyDetail);
    }
    // id still holds the last id assigned before the break, for example R.id.stl__buy_tabs when
    // the tab row is absent but the app bar and container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
