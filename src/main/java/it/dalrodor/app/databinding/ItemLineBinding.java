/*
 * Gives typed access to the five required child views of the item__line layout. inflate creates
 * the layout without attaching it during inflation and then passes the root to bind. bind checks
 * the children in field order and builds the holder only when all five are present. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name.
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

public final class ItemLineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFavourited;

  @NonNull
  public final ImageView ivLineStatus;

  /**
   * Unlike the root-cast fields of the other bindings, this one is a distinct child found by id.
   */
  @NonNull
  public final RelativeLayout rlNameTest;

  @NonNull
  public final TextView tvLineName;

  public ItemLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFavourited, @NonNull ImageView ivLineStatus,
      @NonNull RelativeLayout rlNameTest, @NonNull TextView tvLineName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFavourited = ivFavourited;
    this.ivLineStatus = ivLineStatus;
    this.rlNameTest = rlNameTest;
    this.tvLineName = tvLineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding afterward keeps the same view as the root passed to
    // bind. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item__line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the failure message name the right view. The
      // search covers only the root's descendants.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv__favourited;
      ImageView ivFavourited = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourited == null) {
        break missingId;
      }

      id = R.id.iv__line_status;
      ImageView ivLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLineStatus == null) {
        break missingId;
      }

      id = R.id.rl__name_test;
      // The lookup is generic, so a child with this id that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlNameTest = ViewBindings.findChildViewById(rootView, id);
      if (rlNameTest == null) {
        break missingId;
      }

      id = R.id.tv__line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      // The root is cast here, so a non-RelativeLayout root fails only after all five lookups
      // succeed.
      return new ItemLineBinding((RelativeLayout) rootView, ivArrow, ivFavourited, ivLineStatus,
          rlNameTest, tvLineName);
    }
    // Only the first missing id in lookup order reaches the message. Later children are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
