/*
 * Holds typed references to the six views of the add-pass-card form, all required, under one
 * RelativeLayout root. inflate always inflates without attaching, then adds the root to the parent
 * itself only when asked. bind looks up each view by ID and either returns a complete binding or
 * throws, naming the first view it could not find.
 */
package it.lanrotor.addPassCard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.addPassCard.R;

/**
 * Binding for fragment_add_pass_user_card: a RelativeLayout root with btnAddCard, flLoading,
 * tvCardNumber, tvCardNumberError, tvClientCode, tvHolderKeyError.
 */
public final class FragmentAddPassUserCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final EditText tvCardNumber;

  @NonNull
  public final TextView tvCardNumberError;

  @NonNull
  public final EditText tvClientCode;

  @NonNull
  public final TextView tvHolderKeyError;

  public FragmentAddPassUserCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddCard, @NonNull FrameLayout flLoading, @NonNull EditText tvCardNumber,
      @NonNull TextView tvCardNumberError, @NonNull EditText tvClientCode,
      @NonNull TextView tvHolderKeyError) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.flLoading = flLoading;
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
  public static FragmentAddPassUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPassUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, which
    // bind needs; when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_pass_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPassUserCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id at the view that was missing. The lookups run in a fixed order, so if both error
    // texts are absent the reported one is tv__card_number_error.
    missingId: {
      id = R.id.btn__add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.fl__loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.tv__card_number;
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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAddPassUserCardBinding((RelativeLayout) rootView, btnAddCard, flLoading,
          tvCardNumber, tvCardNumberError, tvClientCode, tvHolderKeyError);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID back into its resource name, so the message names the view,
    // for example one ending in id/fl__loading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
