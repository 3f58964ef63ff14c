/*
 * Binds the traffic screen layout, rooted in a LinearLayout, to a nested LinearLayout and a
 * ViewPager. inflate loads the layout detached, adds it to the parent only when requested, then
 * calls bind. bind looks up ll__tabs_pager and then vp__pager, and either returns the filled
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import it.dalrodor.app.R;

public final class ActivityTrafficBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTabsPager;

  @NonNull
  public final ViewPager vpPager;

  public ActivityTrafficBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTabsPager, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.llTabsPager = llTabsPager;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity__traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its own id in id before breaking out; a layout with the tab
    // container but no pager reports vp__pager.
    missingId: {
      id = R.id.ll__tabs_pager;
      LinearLayout llTabsPager = ViewBindings.findChildViewById(rootView, id);
      if (llTabsPager == null) {
        break missingId;
      }

      id = R.id.vp__pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityTrafficBinding((LinearLayout) rootView, llTabsPager, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
