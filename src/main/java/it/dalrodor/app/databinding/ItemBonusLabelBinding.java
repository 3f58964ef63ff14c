/*
 * Binds item__bonus_label, whose only bound view is its CardView root, exposed as both rootView
 * and cvBonusLabel. bind has no child lookups, so it fails only on a null root or one that is not
 * a CardView.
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

public final class ItemBonusLabelBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvBonusLabel;

  public ItemBonusLabelBinding(@NonNull CardView rootView, @NonNull CardView cvBonusLabel) {
    this.rootView = rootView;
    this.cvBonusLabel = cvBonusLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item__bonus_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root even when it has been attached, because the parent is never returned.
    return bind(root);
  }

  @NonNull
  public static ItemBonusLabelBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is bind's only null handling. A null
    // root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a CardView.
    CardView cvBonusLabel = (CardView) rootView;

    return new ItemBonusLabelBinding((CardView) rootView, cvBonusLabel);
  }
}
