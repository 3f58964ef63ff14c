/*
 * Wraps the crossed-zones layout, whose root LinearLayout serves both as getRoot() and as
 * llZoneList, together with the one child it must contain, a ZoneLayoutView. The inflate overloads
 * build the tree and delegate to bind, which throws a NullPointerException naming zlv__zones when
 * that child is absent.
 */
package it.lanrotor.stibm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.stibm.R;
import it.lanrotor.stibm.ZoneLayoutView;

public final class IncludeCrossedZonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llZoneList;

  @NonNull
  public final ZoneLayoutView zlvZones;

  private IncludeCrossedZonesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llZoneList, @NonNull ZoneLayoutView zlvZones) {
    this.rootView = rootView;
    this.llZoneList = llZoneList;
    this.zlvZones = zlvZones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCrossedZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCrossedZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout params come from the parent.
    // addView attaches the view only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include__crossed_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCrossedZonesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, taken by cast. A root of another type throws ClassCastException before
      // any lookup runs.
      LinearLayout llZoneList = (LinearLayout) rootView;

      id = R.id.zlv__zones;
      ZoneLayoutView zlvZones = ViewBindings.findChildViewById(rootView, id);
      if (zlvZones == null) {
        break missingId;
      }

      return new IncludeCrossedZonesBinding((LinearLayout) rootView, llZoneList, zlvZones);
    }
    // Reached only after the zlv__zones lookup fails, since that is the only break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
