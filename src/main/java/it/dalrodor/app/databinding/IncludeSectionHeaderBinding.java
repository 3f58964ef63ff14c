/*
 * Gives typed, final references to the views of the section-header layout: a RelativeLayout root,
 * four ImageViews, a ProgressBar, a nested RelativeLayout and two TextViews. Both inflate
 * overloads end in bind, which finds each child by ID once and passes them all to the constructor.
 * A binding is built only when every listed child exists. Otherwise bind throws a
 * NullPointerException that names the first absent ID.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludeSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final ProgressBar pbUpdate;

  /**
   * Found below the root by its own ID, so this is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvReadAll;

  public IncludeSectionHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivInfo, @NonNull ImageView ivSort, @NonNull ImageView ivUpdate,
      @NonNull ProgressBar pbUpdate, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvCardTitle, @NonNull TextView tvReadAll) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivInfo = ivInfo;
    this.ivSort = ivSort;
    this.ivUpdate = ivUpdate;
    this.pbUpdate = pbUpdate;
    this.rlHeader = rlHeader;
    this.tvCardTitle = tvCardTitle;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the inflated root rather than the parent. When
    // a parent is given, it only supplies layout parameters, and attachment happens below.
    View root = inflater.inflate(R.layout.include__section_header, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return and reaches the error path with id holding the
    // failed lookup. Lookups run in order and stop at the first miss: if iv__sort and tv__read_all
    // are both absent, only iv__sort is named.
    missingId: {
      id = R.id.iv__add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv__info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv__sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv__update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.pb__update;
      ProgressBar pbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdate == null) {
        break missingId;
      }

      id = R.id.rl__header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv__card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv__read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new IncludeSectionHeaderBinding((RelativeLayout) rootView, ivAdd, ivInfo, ivSort,
          ivUpdate, pbUpdate, rlHeader, tvCardTitle, tvReadAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
