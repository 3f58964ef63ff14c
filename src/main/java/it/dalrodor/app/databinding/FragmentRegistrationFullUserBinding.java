/*
 * Binds the user registration layout to typed final fields: email and password inputs with their
 * confirm fields, five privacy checkboxes, two containers and the buy button. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up twelve children by id
 * in a fixed order; it either returns a holder with every field set or throws, naming the first id
 * it did not find. getRoot returns that same root, and the holder keeps no other state.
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

public final class FragmentRegistrationFullUserBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one, or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bBuy;

  @NonNull
  public final CheckBox cbPrivacy1;

  @NonNull
  public final CheckBox cbPrivacy2;

  @NonNull
  public final CheckBox cbPrivacy3;

  @NonNull
  public final CheckBox cbPrivacy4;

  @NonNull
  public final CheckBox cbPrivacy5;

  @NonNull
  public final FormEditText etEmail;

  @NonNull
  public final FormEditText etEmailConfirm;

  @NonNull
  public final FormEditText etPassword;

  @NonNull
  public final FormEditText etPasswordConfirm;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llCardInput;

  /**
   * Stores the views unchecked; bind confirms each exists before calling this.
   */
  public FragmentRegistrationFullUserBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bBuy, @NonNull CheckBox cbPrivacy1, @NonNull CheckBox cbPrivacy2,
      @NonNull CheckBox cbPrivacy3, @NonNull CheckBox cbPrivacy4, @NonNull CheckBox cbPrivacy5,
      @NonNull FormEditText etEmail, @NonNull FormEditText etEmailConfirm,
      @NonNull FormEditText etPassword, @NonNull FormEditText etPasswordConfirm,
      @NonNull LinearLayout llButtonContainer, @NonNull LinearLayout llCardInput) {
    this.rootView = rootView;
    this.bBuy = bBuy;
    this.cbPrivacy1 = cbPrivacy1;
    this.cbPrivacy2 = cbPrivacy2;
    this.cbPrivacy3 = cbPrivacy3;
    this.cbPrivacy4 = cbPrivacy4;
    this.cbPrivacy5 = cbPrivacy5;
    this.etEmail = etEmail;
    this.etEmailConfirm = etEmailConfirm;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.llButtonContainer = llButtonContainer;
    this.llCardInput = llCardInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFullUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout parameters are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFullUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the root is added only once, by addView below;
    // parent is still used for the layout parameters.
    View root = inflater.inflate(R.layout.fragment__registration_full_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFullUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so the id of the failed lookup survives the break; for
    // example, if cbPrivacy3 is absent, the search stops there, id is R.id.cbPrivacy3, and
    // cbPrivacy4 onward are never searched.
    missingId: {
      id = R.id.bBuy;
      Button bBuy = ViewBindings.findChildViewById(rootView, id);
      if (bBuy == null) {
        break missingId;
      }

      // The five privacy checkboxes are all required, and each is looked up separately under its
      // own id.
      id = R.id.cbPrivacy1;
      CheckBox cbPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy1 == null) {
        break missingId;
      }

      id = R.id.cbPrivacy2;
      CheckBox cbPrivacy2 = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy2 == null) {
        break missingId;
      }

      id = R.id.cbPrivacy3;
      CheckBox cbPrivacy3 = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy3 == null) {
        break missingId;
      }

      id = R.id.cbPrivacy4;
      CheckBox cbPrivacy4 = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy4 == null) {
        break missingId;
      }

      id = R.id.cbPrivacy5;
      CheckBox cbPrivacy5 = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy5 == null) {
        break missingId;
      }

      id = R.id.etEmail;
      FormEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailConfirm;
      FormEditText etEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etEmailConfirm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      FormEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      FormEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      // The layout ids ll__button_container and ll__card_input are exposed as llButtonContainer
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

      // Reached only when all twelve lookups succeeded, so no field is null.
      return new FragmentRegistrationFullUserBinding((RelativeLayout) rootView, bBuy, cbPrivacy1,
          cbPrivacy2, cbPrivacy3, cbPrivacy4, cbPrivacy5, etEmail, etEmailConfirm, etPassword,
          etPasswordConfirm, llButtonContainer, llCardInput);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view ends binding with NullPointerException; a partial holder is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
