/*
 * Gives typed access to the item__stibm_label layout, whose root is a CardView with no children
 * the binding needs to find. bind checks the view it is given for null, casts it, and uses the
 * same object for both fields, so rootView and cvStibmLabel always refer to one card.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.dalrodor.app.R;

public final class ItemStibmLabelBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same object as rootView, set from the same cast in bind.
   */
  @NonNull
  public final CardView cvStibmLabel;

  public ItemStibmLabelBinding(@NonNull CardView rootView, @NonNull CardView cvStibmLabel) {
    this.rootView = rootView;
    this.cvStibmLabel = cvStibmLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStibmLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStibmLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item__stibm_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStibmLabelBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with null fields, so a null view is
    // rejected before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here, before the binding is
    // constructed.
    CardView cvStibmLabel = (CardView) rootView;

    return new ItemStibmLabelBinding((CardView) rootView, cvStibmLabel);
  }
}
