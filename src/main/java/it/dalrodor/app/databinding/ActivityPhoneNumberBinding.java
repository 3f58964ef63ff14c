/*
 * Gives typed access to the views of R.layout.activity__phone_number: three buttons, a
 * FormEditText, an image and two containers under a RelativeLayout root. Both inflate overloads
 * inflate that layout and delegate to bind. bind looks up the seven children in field order and
 * stops at the first one missing, throwing NullPointerException with its resource name. The IDs
 * mix two styles, such as bAdd and llPhoneInput beside iv__phone, and each must match the layout
 * exactly.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

public final class ActivityPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bAdd;

  @NonNull
  public final Button bAddNew;

  @NonNull
  public final Button bConfirm;

  /**
   * Typed as FormEditText, so the element with ID etPhone must be that class. A plain EditText
   * there would fail the cast in bind.
   */
  @NonNull
  public final FormEditText etPhone;

  @NonNull
  public final ImageView ivPhone;

  /**
   * A RelativeLayout despite the ll prefix, while llPhoneList is a LinearLayout. Each layout
   * element must match its declared type.
   */
  @NonNull
  public final RelativeLayout llPhoneInput;

  @NonNull
  public final LinearLayout llPhoneList;

  public ActivityPhoneNumberBinding(@NonNull RelativeLayout rootView, @NonNull Button bAdd,
      @NonNull Button bAddNew, @NonNull Button bConfirm, @NonNull FormEditText etPhone,
      @NonNull ImageView ivPhone, @NonNull RelativeLayout llPhoneInput,
      @NonNull LinearLayout llPhoneList) {
    this.rootView = rootView;
    this.bAdd = bAdd;
    this.bAddNew = bAddNew;
    this.bConfirm = bConfirm;
    this.etPhone = etPhone;
    this.ivPhone = ivPhone;
    this.llPhoneInput = llPhoneInput;
    this.llPhoneList = llPhoneList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added with addView after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity__phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the missing
    // view. For instance, a layout lacking bConfirm stops at the third check: the bAdd and bAddNew
    // already found are discarded and etPhone onward are never searched.
    missingId: {
      id = R.id.bAdd;
      Button bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.bAddNew;
      Button bAddNew = ViewBindings.findChildViewById(rootView, id);
      if (bAddNew == null) {
        break missingId;
      }

      id = R.id.bConfirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.etPhone;
      FormEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv__phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.llPhoneInput;
      RelativeLayout llPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInput == null) {
        break missingId;
      }

      id = R.id.llPhoneList;
      LinearLayout llPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed. A layout with
      // another root type throws ClassCastException here instead of the missing-ID exception.
      return new ActivityPhoneNumberBinding((RelativeLayout) rootView, bAdd, bAddNew, bConfirm,
          etPhone, ivPhone, llPhoneInput, llPhoneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
