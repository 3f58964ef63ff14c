/*
 * Wraps the discovery train card layout: the renew label, card, photo, text, title and validity
 * text become final fields beside the ConstraintLayout root. inflate builds the tree and hands its
 * root to bind. bind resolves the six children by id in field order and either constructs the
 * binding or throws, naming the first id it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemDiscoveryTrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under btn_renew must be a TextView or a subclass; a Button
   * qualifies, since Button extends TextView.
   */
  @NonNull
  public final TextView btnRenew;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidity;

  public ItemDiscoveryTrainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRenew,
      @NonNull CardView cardView, @NonNull ImageView ivPhoto, @NonNull TextView tvText,
      @NonNull TextView tvTitle, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnRenew = btnRenew;
    this.cardView = cardView;
    this.ivPhoto = ivPhoto;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, then added by addView only when attachToParent is true, in
    // which case parent must be non-null. Either way, bind gets the card root.
    View root = inflater.inflate(R.layout.item__discovery_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryTrainBinding bind(@NonNull View rootView) {
    // Resolve every required child; on failure `id` holds the one that was not found.
    int id;
    // The order is renew, card, photo, text, title, validity. For example, if photo and title are
    // both absent, the block exits at photo and title is never looked up.
    missingId: {
      id = R.id.btn_renew;
      TextView btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv__photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv__text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv__validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      return new ItemDiscoveryTrainBinding((ConstraintLayout) rootView, btnRenew, cardView, ivPhoto,
          tvText, tvTitle, tvValidity);
    }
    // The message carries the id's resource name in package:type/entry form rather than the raw
    // int, which makes the layout entry easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
