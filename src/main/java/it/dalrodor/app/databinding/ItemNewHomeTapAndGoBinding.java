/*
 * Binds the item__new_home_tap_and_go layout, whose root is a CardView, to final fields for a
 * button, a nested card and a message text. The inflate overloads create the tree and pass it to
 * bind. bind finds the children by id and throws on the first missing one, naming it. The root is
 * exposed twice, as rootView and as cvFastSearch.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewHomeTapAndGoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnBuyTapAndGo;

  @NonNull
  public final CardView cvFastSearch;

  @NonNull
  public final CardView cvStibmLabel;

  @NonNull
  public final TextView tvBuyStibmMessage;

  public ItemNewHomeTapAndGoBinding(@NonNull CardView rootView, @NonNull Button btnBuyTapAndGo,
      @NonNull CardView cvFastSearch, @NonNull CardView cvStibmLabel,
      @NonNull TextView tvBuyStibmMessage) {
    this.rootView = rootView;
    this.btnBuyTapAndGo = btnBuyTapAndGo;
    this.cvFastSearch = cvFastSearch;
    this.cvStibmLabel = cvStibmLabel;
    this.tvBuyStibmMessage = tvBuyStibmMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeTapAndGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeTapAndGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and a non-null parent only supplies layout
    // params. If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.item__new_home_tap_and_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeTapAndGoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn__buy_tap_and_go;
      Button btnBuyTapAndGo = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTapAndGo == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as this card. cvFastSearch and rootView are
      // therefore the same object, and this step can never cause the missing-view error.
      CardView cvFastSearch = (CardView) rootView;

      id = R.id.cv__stibm_label;
      CardView cvStibmLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvStibmLabel == null) {
        break missingId;
      }

      id = R.id.tv__buy_stibm_message;
      TextView tvBuyStibmMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStibmMessage == null) {
        break missingId;
      }

      return new ItemNewHomeTapAndGoBinding((CardView) rootView, btnBuyTapAndGo, cvFastSearch,
          cvStibmLabel, tvBuyStibmMessage);
    }
    // Only reached via break, with id set to the lookup that failed. For example, if the button is
    // found but the card is not, the message names cv__stibm_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
