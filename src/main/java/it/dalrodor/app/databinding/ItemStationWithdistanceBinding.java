/*
 * Gives typed access to the item__station_withdistance layout, a RelativeLayout root with six
 * required descendants, one of which is a ZoneLayoutView. The inflate overloads create the layout
 * and pass its root to bind. bind looks the children up one by one in field order and stops at the
 * first that is absent, reporting its id in a NullPointerException. When all six are found, it
 * returns an instance holding every reference.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;
import it.lanrotor.stibm.ZoneLayoutView;

public final class ItemStationWithdistanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared with the ZoneLayoutView type, so the lookup below returns that class; the view with
   * this id must be a ZoneLayoutView, not just any View.
   */
  @NonNull
  public final ZoneLayoutView cvZone;

  @NonNull
  public final ImageView ivFavourited;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final RelativeLayout rlFavourited;

  @NonNull
  public final TextView tvName;

  /**
   * Kept as a plain View, so any widget type carrying the view__divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  public ItemStationWithdistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoneLayoutView cvZone, @NonNull ImageView ivFavourited,
      @NonNull ImageView ivMarker, @NonNull RelativeLayout rlFavourited,
      @NonNull TextView tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cvZone = cvZone;
    this.ivFavourited = ivFavourited;
    this.ivMarker = ivMarker;
    this.rlFavourited = rlFavourited;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationWithdistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationWithdistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item__station_withdistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationWithdistanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view;
    // for example, if both iv__marker and tv__name are absent, only iv__marker is reported.
    missingId: {
      id = R.id.cv__zone;
      ZoneLayoutView cvZone = ViewBindings.findChildViewById(rootView, id);
      if (cvZone == null) {
        break missingId;
      }

      id = R.id.iv__favourited;
      ImageView ivFavourited = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourited == null) {
        break missingId;
      }

      id = R.id.iv__marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.rl__favourited;
      RelativeLayout rlFavourited = ViewBindings.findChildViewById(rootView, id);
      if (rlFavourited == null) {
        break missingId;
      }

      id = R.id.tv__name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view__divider;
      // The lookup here places no constraint on the view type, which is why viewDivider can be any
      // View.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new ItemStationWithdistanceBinding((RelativeLayout) rootView, cvZone, ivFavourited,
          ivMarker, rlFavourited, tvName, viewDivider);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
