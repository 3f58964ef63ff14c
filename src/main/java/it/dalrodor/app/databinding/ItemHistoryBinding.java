/*
 * Holds typed references to the views of the item__history layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes the new root to
 * bind, and a caller that already has the view calls bind directly. bind looks up each required
 * child by id in a fixed order. It stops with a NullPointerException naming the first id it cannot
 * find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  /**
   * A Guideline only supplies a constraint position and draws nothing. If the layout turns
   * percentage_view into another view type, bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final Guideline percentageView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvStartStation;

  public ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull Guideline percentageView, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView tvEndStation, @NonNull TextView tvStartStation) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.percentageView = percentageView;
    this.relativeLayout = relativeLayout;
    this.tvEndStation = tvEndStation;
    this.tvStartStation = tvStartStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. The parent is passed only so the root gets layout
    // params that suit it, and addView below does the attaching. Passing attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item__history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break, id still names the missing view.
      // The lookups search the root's descendants, not the root itself.
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.percentage_view;
      Guideline percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than reporting
      // a missing id.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tvEndStation;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tvStartStation;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      return new ItemHistoryBinding((ConstraintLayout) rootView, imageView13, imageView14,
          imageView15, percentageView, relativeLayout, tvEndStation, tvStartStation);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. Only
    // the first missing view in lookup order gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
