/*
 * Binds item__box, a CardView root containing an ImageView, a RelativeLayout and a TextView.
 * inflate creates the tree and hands it to bind. bind casts the root first, then finds the image,
 * the relative layout and the text in that order. rootView and cvBoxWithoutArrow hold the same
 * CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemBoxBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvBoxWithoutArrow;

  @NonNull
  public final ImageView ivBoxWithoutArrow;

  @NonNull
  public final RelativeLayout rlBoxWithoutArrow;

  @NonNull
  public final TextView tvBoxWithoutArrow;

  public ItemBoxBinding(@NonNull CardView rootView, @NonNull CardView cvBoxWithoutArrow,
      @NonNull ImageView ivBoxWithoutArrow, @NonNull RelativeLayout rlBoxWithoutArrow,
      @NonNull TextView tvBoxWithoutArrow) {
    this.rootView = rootView;
    this.cvBoxWithoutArrow = cvBoxWithoutArrow;
    this.ivBoxWithoutArrow = ivBoxWithoutArrow;
    this.rlBoxWithoutArrow = rlBoxWithoutArrow;
    this.tvBoxWithoutArrow = tvBoxWithoutArrow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the card's layout_ attributes are not applied
    // until a caller adds it with parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView rather than the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item__box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unguarded cast runs before any lookup. A root of another type throws
      // ClassCastException, not the missing-view exception.
      CardView cvBoxWithoutArrow = (CardView) rootView;

      // Example: if rl__box_without_arrow is missing, the image is found, id becomes
      // R.id.rl__box_without_arrow, and control breaks out. The text view is then never checked.
      id = R.id.iv__box_without_arrow;
      ImageView ivBoxWithoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxWithoutArrow == null) {
        break missingId;
      }

      id = R.id.rl__box_without_arrow;
      RelativeLayout rlBoxWithoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxWithoutArrow == null) {
        break missingId;
      }

      id = R.id.tv__box_without_arrow;
      TextView tvBoxWithoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxWithoutArrow == null) {
        break missingId;
      }

      return new ItemBoxBinding((CardView) rootView, cvBoxWithoutArrow, ivBoxWithoutArrow,
          rlBoxWithoutArrow, tvBoxWithoutArrow);
    }
    // The message carries the resource name, e.g. it.dalrodor.app:id/rl__box_without_arrow, taken
    // from the last ID stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
