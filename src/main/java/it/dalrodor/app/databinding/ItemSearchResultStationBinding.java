/*
 * inflate builds the item__search_result_station tree and passes its root to bind. bind looks up
 * seven children by id in a fixed order and throws on the first one missing. The ids cv__zone,
 * iv__marker and view__divider are the same R constants that the item__search_station binding
 * uses, and tv__name is shared with item__search; each bind searches only the tree it receives.
 * Fields are final and are set only by the constructor.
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

/**
 * Holds the views of the item__search_result_station layout, including the ZoneLayoutView from
 * it.lanrotor.stibm.
 */
public final class ItemSearchResultStationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as ZoneLayoutView, so the view with id cv__zone must be of that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ZoneLayoutView cvZone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivMarker;

  /**
   * This is a RelativeLayout inside the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout rlBookmark;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any view class carrying view__divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Performs no null checks; bind passes only views that it has already checked.
   */
  public ItemSearchResultStationBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoneLayoutView cvZone, @NonNull ImageView ivArrow, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivMarker, @NonNull RelativeLayout rlBookmark, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cvZone = cvZone;
    this.ivArrow = ivArrow;
    this.ivBookmark = ivBookmark;
    this.ivMarker = ivMarker;
    this.rlBookmark = rlBookmark;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.item__search_result_station, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // cv__zone is checked first, so if both cv__zone and iv__bookmark are missing, id holds
    // R.id.cv__zone and that is the id reported.
    missingId: {
      id = R.id.cv__zone;
      ZoneLayoutView cvZone = ViewBindings.findChildViewById(rootView, id);
      if (cvZone == null) {
        break missingId;
      }

      id = R.id.iv__arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv__bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv__marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.rl__bookmark;
      RelativeLayout rlBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rlBookmark == null) {
        break missingId;
      }

      id = R.id.tv__name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root of item__search_result_station to be a RelativeLayout.
      return new ItemSearchResultStationBinding((RelativeLayout) rootView, cvZone, ivArrow,
          ivBookmark, ivMarker, rlBookmark, tvName, viewDivider);
    }
    // This is reached only after a break, so id names the failing view, in the package:id/name
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
