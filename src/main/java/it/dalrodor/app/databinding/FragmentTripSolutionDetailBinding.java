/*
 * Gives typed access to the views of layout fragment__trip_solution_detail: a LinearLayout root,
 * with a header LinearLayout, a TabLayout and a ViewPager beneath it. Both inflate overloads
 * inflate that layout and end in bind. bind either returns a binding with every field set or
 * throws, naming the first required ID it could not find.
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

import com.google.android.material.tabs.TabLayout;

import it.dalrodor.app.R;

public final class FragmentTripSolutionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root for it instead of searching for it.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TabLayout stlSolutionTabs;

  @NonNull
  public final ViewPager vpContent;

  public FragmentTripSolutionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull LinearLayout llHeader,
      @NonNull TabLayout stlSolutionTabs, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.llHeader = llHeader;
    this.stlSolutionTabs = stlSolutionTabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripSolutionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripSolutionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is a separate addView step below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__trip_solution_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripSolutionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // Taken from the root itself because findChildViewById looks only among the root's
      // descendants.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.ll__header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.stl__solution_tabs;
      TabLayout stlSolutionTabs = ViewBindings.findChildViewById(rootView, id);
      if (stlSolutionTabs == null) {
        break missingId;
      }

      id = R.id.vp__content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentTripSolutionDetailBinding((LinearLayout) rootView, activityMain, llHeader,
          stlSolutionTabs, vpContent);
    }
    // id still holds the last ID tried, so the message names the first absent view. For example,
    // if the header is found but the tab layout is not, the message names stl__solution_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
