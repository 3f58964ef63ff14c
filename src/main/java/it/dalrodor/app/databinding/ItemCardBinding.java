/*
 * Wraps item__card and resolves its ivCard image, rbButton radio button and tvCard text by id
 * below the root. Each inflate overload builds the card and calls bind. bind checks the three
 * views in that order and either returns a binding with all of them set or throws naming the first
 * id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Binding for item__card: a RelativeLayout root with ivCard, rbButton, tvCard.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final RadioButton rbButton;

  @NonNull
  public final TextView tvCard;

  public ItemCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCard,
      @NonNull RadioButton rbButton, @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.rbButton = rbButton;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the card's root rather than the parent, which bind
    // casts to RelativeLayout. Attaching follows by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item__card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking from this block leaves it on the view that failed.
    // With the image present and the radio button absent, id holds R.id.rb__button and the text
    // view is never searched.
    missingId: {
      id = R.id.iv__card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.rb__button;
      RadioButton rbButton = ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      id = R.id.tv__card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned non-null. A root of the wrong type
      // fails at the RelativeLayout cast.
      return new ItemCardBinding((RelativeLayout) rootView, ivCard, rbButton, tvCard);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus a name such as it.dalrodor.app:id/rb__button, in the
    // package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
