/*
 * Binds the substitute bus screen layout, whose root is a RelativeLayout, to typed fields for a
 * LinearLayout and a ScrollView inside it. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up ll_bus_list and then rv__class_list and constructs the instance
 * only when both are found. A missing view stops the lookups and produces a NullPointerException
 * naming that view's resource.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivitySubstituteBusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBusList;

  @NonNull
  public final ScrollView rvClassList;

  public ActivitySubstituteBusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBusList, @NonNull ScrollView rvClassList) {
    this.rootView = rootView;
    this.llBusList = llBusList;
    this.rvClassList = rvClassList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubstituteBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubstituteBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_substitute_bus, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubstituteBusBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in this order, so if both views are absent the exception names
    // ll_bus_list, the first one checked.
    missingId: {
      id = R.id.ll_bus_list;
      LinearLayout llBusList = ViewBindings.findChildViewById(rootView, id);
      if (llBusList == null) {
        break missingId;
      }

      id = R.id.rv__class_list;
      ScrollView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivitySubstituteBusBinding((RelativeLayout) rootView, llBusList, rvClassList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
