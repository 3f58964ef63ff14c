/*
 * Binds the item__search_station layout, a RelativeLayout root with seven child views that include
 * a ZoneLayoutView. inflate builds the tree and passes the root to bind. bind looks up each child
 * by id in a fixed order and returns a filled instance, or it throws naming the first view it
 * cannot find. The ids cv__zone, iv__marker and view__divider are shared with the
 * item__search_result_station binding, and each lookup stays inside its own tree.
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

public final class ItemSearchStationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with id cv__zone must be a ZoneLayoutView or a subclass, since the assignment in bind
   * casts to it.
   */
  @NonNull
  public final ZoneLayoutView cvZone;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final RelativeLayout rlFavourite;

  /**
   * findChildViewById searches the root's children and their descendants, not the root itself, so
   * rl__station_item must be a view below rootView.
   */
  @NonNull
  public final RelativeLayout rlStationItem;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final View viewDivider;

  /**
   * Stores arguments as given, with no null check; bind guarantees that each one is non-null.
   */
  public ItemSearchStationBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoneLayoutView cvZone, @NonNull ImageView ivFavourite,
      @NonNull ImageView ivMarker, @NonNull RelativeLayout rlFavourite,
      @NonNull RelativeLayout rlStationItem, @NonNull TextView tvStationName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cvZone = cvZone;
    this.ivFavourite = ivFavourite;
    this.ivMarker = ivMarker;
    this.rlFavourite = rlFavourite;
    this.rlStationItem = rlStationItem;
    this.tvStationName = tvStationName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // the parent only shapes layout params.
    View root = inflater.inflate(R.layout.item__search_station, parent, false);
    // When this is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported. For example, if iv__favourite and
    // tv__station_name are both missing, id holds R.id.iv__favourite at the break.
    missingId: {
      id = R.id.cv__zone;
      ZoneLayoutView cvZone = ViewBindings.findChildViewById(rootView, id);
      if (cvZone == null) {
        break missingId;
      }

      id = R.id.iv__favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.iv__marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.rl__favourite;
      RelativeLayout rlFavourite = ViewBindings.findChildViewById(rootView, id);
      if (rlFavourite == null) {
        break missingId;
      }

      id = R.id.rl__station_item;
      RelativeLayout rlStationItem = ViewBindings.findChildViewById(rootView, id);
      if (rlStationItem == null) {
        break missingId;
      }

      id = R.id.tv__station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root of item__search_station to be a RelativeLayout; another root
      // type throws ClassCastException.
      return new ItemSearchStationBinding((RelativeLayout) rootView, cvZone, ivFavourite, ivMarker,
          rlFavourite, rlStationItem, tvStationName, viewDivider);
    }
    // id holds the lookup that failed, and getResourceName turns it into package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
