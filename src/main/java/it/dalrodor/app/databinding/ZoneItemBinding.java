/*
 * Wraps the zone__item layout, a RelativeLayout root holding an ImageView and a TextView, and
 * exposes each as a final field. inflate builds the tree and passes it to bind, which finds the
 * image first and then the text, and builds the binding only when both exist. A missing child ends
 * in a NullPointerException carrying its resource name.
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

public final class ZoneItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemZone;

  @NonNull
  public final TextView tvItemZone;

  /**
   * The constructor only assigns its arguments, so calling it directly skips the presence checks
   * that bind performs.
   */
  public ZoneItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemZone,
      @NonNull TextView tvItemZone) {
    this.rootView = rootView;
    this.ivItemZone = ivItemZone;
    this.tvItemZone = tvItemZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zone__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneItemBinding bind(@NonNull View rootView) {
    // On a missing child view, the block exits with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.iv__item_zone;
      ImageView ivItemZone = ViewBindings.findChildViewById(rootView, id);
      if (ivItemZone == null) {
        break missingId;
      }

      // If the image is absent, the text is never looked up, so with both children missing only
      // iv__item_zone is reported.
      id = R.id.tv__item_zone;
      TextView tvItemZone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZone == null) {
        break missingId;
      }

      return new ZoneItemBinding((RelativeLayout) rootView, ivItemZone, tvItemZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
