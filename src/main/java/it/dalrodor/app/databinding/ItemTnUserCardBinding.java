/*
 * Wraps the item__tn_user_card layout, giving typed access to a card container, a card-type image,
 * a radio button and four text views. The inflate overloads create the tree and pass its root to
 * bind. bind looks up the seven children in field order, stops at the first one missing and throws
 * with its resource name. Only when all are found does it cast the root to RelativeLayout and
 * build the binding.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Holds final references only, so one instance describes exactly one inflated view tree and never
 * switches to another.
 */
public final class ItemTnUserCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvUser;

  public ItemTnUserCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivCardType, @NonNull RadioButton rbCard, @NonNull TextView tvCardExpiry,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardType, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivCardType = ivCardType;
    this.rbCard = rbCard;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTnUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTnUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; attaching happens on
    // the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item__tn_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTnUserCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and each failure breaks out immediately, leaving id at the
      // first missing view.
      id = R.id.cv__item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv__card_type;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.rb__card;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.tv__card_expiry;
      TextView tvCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiry == null) {
        break missingId;
      }

      // This id comes from it.lanrotor.buyUserCard.R, not it.dalrodor.app.R. The layout must use the
      // view with that package's id, or this lookup returns null and bind throws.
      id = it.lanrotor.buyUserCard.R.id.tv__card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv__card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv__user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if bind is handed a root that is not a
      // RelativeLayout.
      return new ItemTnUserCardBinding((RelativeLayout) rootView, cvItem, ivCardType, rbCard,
          tvCardExpiry, tvCardNumber, tvCardType, tvUser);
    }
    // Builds the message from the id left by the failed lookup, so it names the first missing
    // view, including the tv__card_number id taken from the other package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
