/*
 * Gives typed access to the views of R.layout.activity__phone_satispay: a confirm button, two
 * CardViews, two FormEditText fields and two TextViews under a RelativeLayout root. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up each child in field order
 * and throws NullPointerException naming the first missing ID; otherwise it builds the binding
 * from the found views.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

public final class ActivityPhoneSatispayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final CardView cvPhone;

  @NonNull
  public final CardView cvPrefix;

  @NonNull
  public final FormEditText etPhone;

  @NonNull
  public final FormEditText etPrefix;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrefix;

  public ActivityPhoneSatispayBinding(@NonNull RelativeLayout rootView, @NonNull Button bConfirm,
      @NonNull CardView cvPhone, @NonNull CardView cvPrefix, @NonNull FormEditText etPhone,
      @NonNull FormEditText etPrefix, @NonNull TextView tvPhone, @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.cvPhone = cvPhone;
    this.cvPrefix = cvPrefix;
    this.etPhone = etPhone;
    this.etPrefix = etPrefix;
    this.tvPhone = tvPhone;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneSatispayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneSatispayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent.addView is called,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.activity__phone_satispay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneSatispayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only the children of the view passed in. IDs such as bConfirm and etPhone,
    // which R.layout.activity__phone_number also uses, therefore resolve to this layout's own
    // views.
    missingId: {
      id = R.id.bConfirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.cv__phone;
      CardView cvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.cv__prefix;
      CardView cvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (cvPrefix == null) {
        break missingId;
      }

      id = R.id.etPhone;
      FormEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The prefix field uses et__prefix while the phone field uses etPhone. Lookups use these
      // exact IDs, so renaming either in the layout makes bind fail at that step.
      id = R.id.et__prefix;
      FormEditText etPrefix = ViewBindings.findChildViewById(rootView, id);
      if (etPrefix == null) {
        break missingId;
      }

      id = R.id.tv__phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv__prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child is found, so a wrong root type
      // is reported as ClassCastException rather than as a missing ID.
      return new ActivityPhoneSatispayBinding((RelativeLayout) rootView, bConfirm, cvPhone,
          cvPrefix, etPhone, etPrefix, tvPhone, tvPrefix);
    }
    // For example, if tv__prefix is the only absent view, the six earlier lookups succeed, and the
    // message ends with it.dalrodor.app:id/tv__prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
