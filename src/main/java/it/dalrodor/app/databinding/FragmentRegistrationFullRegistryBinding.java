/*
 * Binds the registry registration layout to typed final fields, so a caller can reach the name,
 * surname and fiscal code inputs, the birthday text, five spinners, two containers and the button
 * without looking anything up. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id in a fixed order, then either builds the holder or
 * throws with the name of the first id it could not find. The holder keeps no other state, and
 * getRoot returns the root the fields were found under.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

public final class FragmentRegistrationFullRegistryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bRegistry;

  @NonNull
  public final FormEditText etFiscalCode;

  @NonNull
  public final FormEditText etName;

  @NonNull
  public final FormEditText etSurname;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llCardInput;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final Spinner spNationality;

  @NonNull
  public final Spinner spProvince;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Stores the views as given with no checks; bind is the path that confirms each one exists
   * before calling this.
   */
  public FragmentRegistrationFullRegistryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bRegistry, @NonNull FormEditText etFiscalCode, @NonNull FormEditText etName,
      @NonNull FormEditText etSurname, @NonNull LinearLayout llButtonContainer,
      @NonNull LinearLayout llCardInput, @NonNull Spinner spCity, @NonNull Spinner spGender,
      @NonNull Spinner spNationality, @NonNull Spinner spProvince, @NonNull Spinner spState,
      @NonNull TextView tvBirthday) {
    this.rootView = rootView;
    this.bRegistry = bRegistry;
    this.etFiscalCode = etFiscalCode;
    this.etName = etName;
    this.etSurname = etSurname;
    this.llButtonContainer = llButtonContainer;
    this.llCardInput = llCardInput;
    this.spCity = spCity;
    this.spGender = spGender;
    this.spNationality = spNationality;
    this.spProvince = spProvince;
    this.spState = spState;
    this.tvBirthday = tvBirthday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFullRegistryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFullRegistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the root is added once, by addView below; parent is
    // still passed so layout parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment__registration_full_registry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Inflation and any attach happen before the checks, so a layout without one of the required
    // children fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFullRegistryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break out of the block keeps the id that failed; for
    // example, a layout without spGender leaves id at R.id.spGender, and the message names that
    // entry.
    missingId: {
      id = R.id.bRegistry;
      Button bRegistry = ViewBindings.findChildViewById(rootView, id);
      if (bRegistry == null) {
        break missingId;
      }

      id = R.id.etFiscalCode;
      FormEditText etFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (etFiscalCode == null) {
        break missingId;
      }

      id = R.id.etName;
      FormEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSurname;
      FormEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      // The layout ids ll__button_container and ll__card_input map to the fields llButtonContainer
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

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.spNationality;
      Spinner spNationality = ViewBindings.findChildViewById(rootView, id);
      if (spNationality == null) {
        break missingId;
      }

      id = R.id.spProvince;
      Spinner spProvince = ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.spState;
      Spinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so no field of the holder is ever null.
      return new FragmentRegistrationFullRegistryBinding((RelativeLayout) rootView, bRegistry,
          etFiscalCode, etName, etSurname, llButtonContainer, llCardInput, spCity, spGender,
          spNationality, spProvince, spState, tvBirthday);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; a partly filled holder is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
