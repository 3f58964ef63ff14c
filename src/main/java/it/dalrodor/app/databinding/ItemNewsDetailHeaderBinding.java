/*
 * Binds the item__news_detail_header layout, rooted at a RelativeLayout, to a status image and a
 * status text. inflate produces the tree and passes it to bind. bind requires both ids to be
 * present and otherwise throws a NullPointerException carrying the missing id's resource name.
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

public final class ItemNewsDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  public ItemNewsDetailHeaderBinding(@NonNull RelativeLayout root, @NonNull ImageView ivStatus,
      @NonNull TextView tvStatus) {
    this.root = root;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's LayoutParams while letting
    // root remain the item view that bind expects.
    View root = inflater.inflate(R.layout.item__news_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv__status is missing, the break leaves id at that value, and tv__status is never
    // searched.
    missingId: {
      id = R.id.iv__status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv__status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new ItemNewsDetailHeaderBinding((RelativeLayout) rootView, ivStatus, tvStatus);
    }
    // Turns the last assigned id into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
