/*
 * Exposes the views of the fragment__buy_pass_add_user_card layout as final typed fields on one
 * object: two EditText inputs, a Button, two error TextViews, their containers, a ScrollView and a
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind looks up nine
 * descendants by id in a fixed order and builds the holder only if all are present; otherwise it
 * throws naming the first missing id. The ids for flLoading and tvCardNumber come from
 * it.lanrotor.buyUserCard.R, and the rest come from this app's R.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentBuyPassAddUserCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final CardView cvCardNumber;

  @NonNull
  public final CardView cvClientCode;

  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final ScrollView svInputFields;

  /**
   * Typed as EditText despite the tv prefix. bind's assignment therefore fails with
   * ClassCastException if the view under this id is only a TextView.
   */
  @NonNull
  public final EditText tvCardNumber;

  @NonNull
  public final TextView tvCardNumberError;

  /**
   * Also typed as EditText, so the same cast rule applies in bind.
   */
  @NonNull
  public final EditText tvClientCode;

  @NonNull
  public final TextView tvHolderKeyError;

  public FragmentBuyPassAddUserCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddCard, @NonNull CardView cvCardNumber, @NonNull CardView cvClientCode,
      @NonNull RelativeLayout flLoading, @NonNull ScrollView svInputFields,
      @NonNull EditText tvCardNumber, @NonNull TextView tvCardNumberError,
      @NonNull EditText tvClientCode, @NonNull TextView tvHolderKeyError) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.cvCardNumber = cvCardNumber;
    this.cvClientCode = cvClientCode;
    this.flLoading = flLoading;
    this.svInputFields = svInputFields;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumberError = tvCardNumberError;
    this.tvClientCode = tvClientCode;
    this.tvHolderKeyError = tvHolderKeyError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyPassAddUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyPassAddUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back, and the root is added to parent
    // afterwards. That addView call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment__buy_pass_add_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyPassAddUserCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id left at the id just tried. For example, if
    // cv__client_code is missing, btn__add_card and cv__card_number are found, id becomes
    // R.id.cv__client_code, and the break fires. The message then names that id, and the six later
    // lookups never run.
    missingId: {
      id = R.id.btn__add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.cv__card_number;
      CardView cvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvCardNumber == null) {
        break missingId;
      }

      id = R.id.cv__client_code;
      CardView cvClientCode = ViewBindings.findChildViewById(rootView, id);
      if (cvClientCode == null) {
        break missingId;
      }

      // This id, like the one for tvCardNumber below, is read from it.lanrotor.buyUserCard.R while
      // the lookup still searches this tree.
      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.sv__input_fields;
      ScrollView svInputFields = ViewBindings.findChildViewById(rootView, id);
      if (svInputFields == null) {
        break missingId;
      }

      id = it.lanrotor.buyUserCard.R.id.tv__card_number;
      EditText tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv__card_number_error;
      TextView tvCardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberError == null) {
        break missingId;
      }

      id = R.id.tv__client_code;
      EditText tvClientCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClientCode == null) {
        break missingId;
      }

      id = R.id.tv__holder_key_error;
      TextView tvHolderKeyError = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderKeyError == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups have succeeded. A
      // root of another type therefore fails with ClassCastException rather than with the
      // missing-view error.
      return new FragmentBuyPassAddUserCardBinding((RelativeLayout) rootView, btnAddCard,
          cvCardNumber, cvClientCode, flLoading, svInputFields, tvCardNumber, tvCardNumberError,
          tvClientCode, tvHolderKeyError);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
