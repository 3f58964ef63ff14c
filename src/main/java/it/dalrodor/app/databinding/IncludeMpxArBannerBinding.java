/*
 * Wraps the include__mpx_ar_banner layout, whose root is a CardView and whose children get no
 * fields, so binding needs no child lookups. inflate builds the view tree, and bind only casts its
 * root.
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

public final class IncludeMpxArBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public IncludeMpxArBannerBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMpxArBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMpxArBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include__mpx_ar_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMpxArBannerBinding bind(@NonNull View rootView) {
    // bind checks for null itself despite the annotation, so a null root gives a
    // NullPointerException with the message rootView. A root of another type fails at the cast
    // with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeMpxArBannerBinding((CardView) rootView);
  }
}
