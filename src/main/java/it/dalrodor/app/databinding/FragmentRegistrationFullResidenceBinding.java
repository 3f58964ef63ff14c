/*
 * Binds the residence registration layout to typed final fields: the address, CAP and number
 * inputs, a checkbox, three spinners, two containers and the button. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up ten children by id in a fixed
 * order and builds the holder only if it finds all of them; otherwise it throws, naming the first
 * id that was absent. getRoot returns the root those fields were found under, and the holder keeps
 * no other state.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

public final class FragmentRegistrationFullResidenceBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bResidence;

  @NonNull
  public final CheckBox cbResidenceDomicile;

  @NonNull
  public final FormEditText etAddress;

  @NonNull
  public final FormEditText etCap;

  @NonNull
  public final FormEditText etNumber;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llCardInput;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final Spinner spProvince;

  /**
   * Assigns the views as passed without checking them; bind checks them before calling this.
   */
  public FragmentRegistrationFullResidenceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bResidence, @NonNull CheckBox cbResidenceDomicile,
      @NonNull FormEditText etAddress, @NonNull FormEditText etCap, @NonNull FormEditText etNumber,
      @NonNull LinearLayout llButtonContainer, @NonNull LinearLayout llCardInput,
      @NonNull Spinner spCity, @NonNull Spinner spCountry, @NonNull Spinner spProvince) {
    this.rootView = rootView;
    this.bResidence = bResidence;
    this.cbResidenceDomicile = cbResidenceDomicile;
    this.etAddress = etAddress;
    this.etCap = etCap;
    this.etNumber = etNumber;
    this.llButtonContainer = llButtonContainer;
    this.llCardInput = llCardInput;
    this.spCity = spCity;
    this.spCountry = spCountry;
    this.spProvince = spProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFullResidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout parameters are not
    // built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFullResidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so addView below adds the root exactly once;
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment__registration_full_residence, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFullResidenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its search, so a layout without etCap, for example, breaks out with
    // id still at R.id.etCap.
    missingId: {
      id = R.id.bResidence;
      Button bResidence = ViewBindings.findChildViewById(rootView, id);
      if (bResidence == null) {
        break missingId;
      }

      id = R.id.cbResidenceDomicile;
      CheckBox cbResidenceDomicile = ViewBindings.findChildViewById(rootView, id);
      if (cbResidenceDomicile == null) {
        break missingId;
      }

      id = R.id.etAddress;
      FormEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCap;
      FormEditText etCap = ViewBindings.findChildViewById(rootView, id);
      if (etCap == null) {
        break missingId;
      }

      id = R.id.etNumber;
      FormEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // The layout ids ll__button_container and ll__card_input become the fields llButtonContainer
      // and llCardInput.
      id = R.id.ll__button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll__card_input;
      LinearLayout llCardInput = ViewBindings.findChildViewById(rootView, id);
      if (llCardInput == null) {
        break missingId;
      }

      id = R.id.spCity;
      Spinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spCountry;
      Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spProvince;
      Spinner spProvince = ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      // Reached only after all ten views were found, so every field is non-null.
      return new FragmentRegistrationFullResidenceBinding((RelativeLayout) rootView, bResidence,
          cbResidenceDomicile, etAddress, etCap, etNumber, llButtonContainer, llCardInput, spCity,
          spCountry, spProvince);
    }
    // Turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view as NullPointerException instead of returning a holder with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
