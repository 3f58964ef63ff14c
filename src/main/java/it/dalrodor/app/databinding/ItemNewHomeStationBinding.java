/*
 * Binds the item__new_home_station layout, a RelativeLayout root with a frame, two images and
 * three text views, to final fields so callers can reach them without repeated lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each child by id in a
 * fixed order and wraps the root and the six children in one immutable object. If a child is
 * absent, bind stops at the first one and throws, so a binding it returns has every field set.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewHomeStationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBoxed;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivAlertCircle;

  @NonNull
  public final TextView tvBoxed;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTitle;

  public ItemNewHomeStationBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBoxed,
      @NonNull ImageView imageView12, @NonNull ImageView ivAlertCircle, @NonNull TextView tvBoxed,
      @NonNull TextView tvDistance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBoxed = flBoxed;
    this.imageView12 = imageView12;
    this.ivAlertCircle = ivAlertCircle;
    this.tvBoxed = tvBoxed;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated RelativeLayout rather than
    // the parent, and attaching is done separately below. A non-null parent still lends its layout
    // params. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item__new_home_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl__boxed;
      FrameLayout flBoxed = ViewBindings.findChildViewById(rootView, id);
      if (flBoxed == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.iv__alert_circle;
      ImageView ivAlertCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertCircle == null) {
        break missingId;
      }

      id = R.id.tv__boxed;
      TextView tvBoxed = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxed == null) {
        break missingId;
      }

      id = R.id.tv__distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewHomeStationBinding((RelativeLayout) rootView, flBoxed, imageView12,
          ivAlertCircle, tvBoxed, tvDistance, tvTitle);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, a
    // layout lacking tv__distance reports that name even though tv__title was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
