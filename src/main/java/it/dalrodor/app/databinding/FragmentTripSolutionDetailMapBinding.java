/*
 * Gives typed access to layout fragment__trip_solution_detail_map, whose LinearLayout root holds a
 * single required child: an included toolbar, exposed as a nested
 * IncludeToolbarTransparentBinding. inflate produces the root, and bind finds the toolbar, wraps
 * it and returns the binding. If the toolbar is absent, bind throws naming the toolbar ID.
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

import it.lanrotor.buyUserCard.R;

public final class FragmentTripSolutionDetailMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view; bind builds it from the child found under the toolbar ID.
   */
  @NonNull
  public final IncludeToolbarTransparentBinding toolbar;

  public FragmentTripSolutionDetailMapBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarTransparentBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripSolutionDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripSolutionDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from it.dalrodor.app.R while the view ID below comes from
    // it.lanrotor.buyUserCard.R.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__trip_solution_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripSolutionDetailMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // This ID is taken from it.lanrotor.buyUserCard.R, not from the layout's own R class.
      id = R.id.toolbar;
      // Fetched as a plain View because only the nested bind needs it; that call runs only after
      // the null check passes.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTransparentBinding binding_toolbar = IncludeToolbarTransparentBinding.bind(toolbar);

      // The root is cast to LinearLayout only after the toolbar is found, so a root of another
      // type throws ClassCastException here.
      return new FragmentTripSolutionDetailMapBinding((LinearLayout) rootView, binding_toolbar);
    }
    // The integer id is resolved through the root's resources into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
