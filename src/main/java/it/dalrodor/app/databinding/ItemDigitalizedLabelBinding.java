/*
 * Binds a layout whose root is itself the only bound view, a CardView, so no child lookups happen:
 * bind casts the given root and stores it twice.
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

public final class ItemDigitalizedLabelBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView; bind assigns both fields from the one cast root.
   */
  @NonNull
  public final CardView cvDigitalizedLabel;

  public ItemDigitalizedLabelBinding(@NonNull CardView rootView,
      @NonNull CardView cvDigitalizedLabel) {
    this.rootView = rootView;
    this.cvDigitalizedLabel = cvDigitalizedLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalizedLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalizedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item__digitalized_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalizedLabelBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check that keeps null out of the two @NonNull
    // fields, because casting null to CardView would pass without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails here with ClassCastException.
    CardView cvDigitalizedLabel = (CardView) rootView;

    return new ItemDigitalizedLabelBinding((CardView) rootView, cvDigitalizedLabel);
  }
}
