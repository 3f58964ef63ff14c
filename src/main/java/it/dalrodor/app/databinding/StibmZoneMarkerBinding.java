/*
 * Wraps the stibm__zone_marker layout, a FrameLayout root containing a CircleImageView from the
 * hdodenhof library. inflate builds the tree and hands it to bind, which checks for the image and
 * then constructs the binding. The root is exposed twice, as rootView and as rlStibmMarker.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import it.dalrodor.app.R;

public final class StibmZoneMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivStibmMarker;

  @NonNull
  public final FrameLayout rlStibmMarker;

  public StibmZoneMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivStibmMarker, @NonNull FrameLayout rlStibmMarker) {
    this.rootView = rootView;
    this.ivStibmMarker = ivStibmMarker;
    // rlStibmMarker and rootView refer to the same object, so a change made through one is seen
    // through the other.
    this.rlStibmMarker = rlStibmMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StibmZoneMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StibmZoneMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.stibm__zone_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StibmZoneMarkerBinding bind(@NonNull View rootView) {
    // On a missing child view, the block exits with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.iv__stibm_marker;
      CircleImageView ivStibmMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivStibmMarker == null) {
        break missingId;
      }

      // No lookup is done for this field: the root view itself is used, cast to FrameLayout, so a
      // root of another type fails here with ClassCastException.
      FrameLayout rlStibmMarker = (FrameLayout) rootView;

      return new StibmZoneMarkerBinding((FrameLayout) rootView, ivStibmMarker, rlStibmMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
