/*
 * Binds the item__buy_pass_disabled_message layout: a RelativeLayout root with a MaterialCardView
 * message card, a CardView warning, a LinearLayout title container, and the title and message
 * texts. inflate creates the tree and delegates to bind. bind resolves the five children in order
 * and returns a binding only when all are present; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.dalrodor.app.R;

public final class ItemBuyPassDisabledMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvMessageCard;

  @NonNull
  public final CardView cvWarning;

  /**
   * Typed as LinearLayout here, while the field of the same name in the pass-item binding is a
   * RelativeLayout; each binding assigns the lookup to its own declared type, and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPassTypeTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public ItemBuyPassDisabledMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvMessageCard, @NonNull CardView cvWarning,
      @NonNull LinearLayout rlPassTypeTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvMessageCard = cvMessageCard;
    this.cvWarning = cvWarning;
    this.rlPassTypeTitle = rlPassTypeTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyPassDisabledMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPassDisabledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; addView does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item__buy_pass_disabled_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPassDisabledMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and leave the block at the first null, with id still holding that
    // child's id for the error message.
    missingId: {
      id = R.id.cv__message_card;
      MaterialCardView cvMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (cvMessageCard == null) {
        break missingId;
      }

      id = R.id.cv__warning;
      CardView cvWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvWarning == null) {
        break missingId;
      }

      id = R.id.rl__pass_type_title;
      LinearLayout rlPassTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPassTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv__message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBuyPassDisabledMessageBinding((RelativeLayout) rootView, cvMessageCard,
          cvWarning, rlPassTypeTitle, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
