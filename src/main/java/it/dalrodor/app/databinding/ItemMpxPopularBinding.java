/*
 * Binds the item__mpx_popular layout: a LinearLayout root with an arrow image and three text
 * views. It also has a relativeLayout field that is the root itself. inflate produces the root and
 * hands it to bind. bind checks the four children in order and either builds the binding or throws
 * naming the first one missing.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemMpxPopularBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Despite its name this is a LinearLayout. bind sets it to the root view, so it and rootView are
   * one object.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView tvPopularEndStation;

  @NonNull
  public final TextView tvPopularStartStation;

  @NonNull
  public final TextView tvPriceMpx;

  /**
   * Takes views without checks. bind passes the root twice, once as rootView and once as
   * relativeLayout.
   */
  public ItemMpxPopularBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowRight,
      @NonNull LinearLayout relativeLayout, @NonNull TextView tvPopularEndStation,
      @NonNull TextView tvPopularStartStation, @NonNull TextView tvPriceMpx) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.relativeLayout = relativeLayout;
    this.tvPopularEndStation = tvPopularEndStation;
    this.tvPopularStartStation = tvPopularStartStation;
    this.tvPriceMpx = tvPriceMpx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ItemMpxPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemMpxPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, and parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item__mpx_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast at the relativeLayout step, after the first lookup. So if iv__arrow_right is
   * present but the root is not a LinearLayout, a ClassCastException occurs before the text views
   * are checked.
   */
  @NonNull
  public static ItemMpxPopularBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // For example, with iv__arrow_right present but tv__popular_start_station absent, id ends at
    // R.id.tv__popular_start_station, and that name appears in the exception.
    missingId: {
      id = R.id.iv__arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      LinearLayout relativeLayout = (LinearLayout) rootView;

      id = R.id.tv__popular_end_station;
      TextView tvPopularEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularEndStation == null) {
        break missingId;
      }

      id = R.id.tv__popular_start_station;
      TextView tvPopularStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularStartStation == null) {
        break missingId;
      }

      id = R.id.tv__price_mpx;
      TextView tvPriceMpx = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMpx == null) {
        break missingId;
      }

      return new ItemMpxPopularBinding((LinearLayout) rootView, ivArrowRight, relativeLayout,
          tvPopularEndStation, tvPopularStartStation, tvPriceMpx);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
