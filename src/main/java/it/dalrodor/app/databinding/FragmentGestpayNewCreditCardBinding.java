/*
 * Binds a new credit card form: a RelativeLayout root with a buy button, a save checkbox, five
 * FormEditText inputs and the LinearLayout that groups the card input. inflate builds the tree
 * from fragment_gestpay_new_credit_card and hands it to bind. bind checks eight ids in order and
 * either returns a binding whose fields are all set or throws a NullPointerException naming the
 * first missing one. The fields are final, so a binding stays tied to one view tree, and a newly
 * inflated tree needs a new binding.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

public final class FragmentGestpayNewCreditCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bBuy;

  @NonNull
  public final CheckBox cbCreditCardSave;

  @NonNull
  public final FormEditText etCardCvv;

  @NonNull
  public final FormEditText etCardExpiration;

  @NonNull
  public final FormEditText etCardNumber;

  @NonNull
  public final FormEditText etName;

  @NonNull
  public final FormEditText etSurname;

  @NonNull
  public final LinearLayout llCardInput;

  public FragmentGestpayNewCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bBuy, @NonNull CheckBox cbCreditCardSave, @NonNull FormEditText etCardCvv,
      @NonNull FormEditText etCardExpiration, @NonNull FormEditText etCardNumber,
      @NonNull FormEditText etName, @NonNull FormEditText etSurname,
      @NonNull LinearLayout llCardInput) {
    this.rootView = rootView;
    this.bBuy = bBuy;
    this.cbCreditCardSave = cbCreditCardSave;
    this.etCardCvv = etCardCvv;
    this.etCardExpiration = etCardExpiration;
    this.etCardNumber = etCardNumber;
    this.etName = etName;
    this.etSurname = etSurname;
    this.llCardInput = llCardInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestpayNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestpayNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater uses parent only to build layout
    // params.
    View root = inflater.inflate(R.layout.fragment_gestpay_new_credit_card, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestpayNewCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from b__buy to ll__card_input. id is updated before each lookup, so a break
    // carries out the id of the first view not found, and later views are never searched.
    missingId: {
      id = R.id.b__buy;
      Button bBuy = ViewBindings.findChildViewById(rootView, id);
      if (bBuy == null) {
        break missingId;
      }

      id = R.id.cb__credit_card_save;
      CheckBox cbCreditCardSave = ViewBindings.findChildViewById(rootView, id);
      if (cbCreditCardSave == null) {
        break missingId;
      }

      id = R.id.et__card_cvv;
      FormEditText etCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCardCvv == null) {
        break missingId;
      }

      id = R.id.et__card_expiration;
      FormEditText etCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (etCardExpiration == null) {
        break missingId;
      }

      id = R.id.et__card_number;
      FormEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et__name;
      FormEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et__surname;
      FormEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.ll__card_input;
      LinearLayout llCardInput = ViewBindings.findChildViewById(rootView, id);
      if (llCardInput == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of another type throws ClassCastException even
      // when every child was found.
      return new FragmentGestpayNewCreditCardBinding((RelativeLayout) rootView, bBuy,
          cbCreditCardSave, etCardCvv, etCardExpiration, etCardNumber, etName, etSurname,
          llCardInput);
    }
    // Example: if et__name is absent, five lookups succeed, the sixth breaks out with id set to
    // R.id.et__name, and the message ends with ":id/et__name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
