/*
 * Wraps the tariff layout, whose root LinearLayout holds one required image view, and exposes both
 * as final fields. The inflate overloads build the tree and hand it to bind. bind finds the image
 * under the root, casts the root and constructs the binding, or throws an exception naming the
 * missing id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentTariffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStibmMap;

  public FragmentTariffBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStibmMap) {
    this.rootView = rootView;
    this.ivStibmMap = ivStibmMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__tariff, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv__stibm_map;
      ImageView ivStibmMap = ViewBindings.findChildViewById(rootView, id);
      if (ivStibmMap == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new FragmentTariffBinding((LinearLayout) rootView, ivStibmMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
