/*
 * Holds typed, non-null references to the views of a form layout whose top view is a
 * RelativeLayout. Among them are five FormEditText fields, five checkboxes, a button and a loading
 * overlay. The inflate overloads build the tree and pass it to bind, which fetches each view by id
 * in a fixed sequence and throws on the first one that is absent. One id comes from another
 * module's resource class, so this layout depends on both sets of ids.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to RelativeLayout. flLoading is also a RelativeLayout,
   * but it is a child found by id, not this root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnRegister;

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
  public final FormEditText etLastname;

  @NonNull
  public final FormEditText etName;

  @NonNull
  public final FormEditText etPassword;

  @NonNull
  public final FormEditText etPasswordConfirm;

  /**
   * The id for this view comes from a different resource class than the other ids (see bind). It
   * is still required and exposed like every other field.
   */
  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivBalls;

  /**
   * Declared as CardView. The view with its id must be a CardView or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView rlSearchForm;

  /**
   * A scrolling container inside the root, not the root itself. getRoot returns the
   * RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Assigns each view unchanged. The parameters include runs of five CheckBox and five
   * FormEditText views of the same type, so callers must keep the exact order for each view to
   * reach its own field.
   */
  public FragmentRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull CheckBox cbPrivacy1, @NonNull CheckBox cbPrivacy2,
      @NonNull CheckBox cbPrivacy3, @NonNull CheckBox cbPrivacy4, @NonNull CheckBox cbPrivacy5,
      @NonNull FormEditText etEmail, @NonNull FormEditText etLastname, @NonNull FormEditText etName,
      @NonNull FormEditText etPassword, @NonNull FormEditText etPasswordConfirm,
      @NonNull RelativeLayout flLoading, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView ivBalls, @NonNull CardView rlSearchForm,
      @NonNull ScrollView scrollView2, @NonNull TextView textView12, @NonNull TextView tvPrivacy) {
    this.root = rootView;
    this.btnRegister = btnRegister;
    this.cbPrivacy1 = cbPrivacy1;
    this.cbPrivacy2 = cbPrivacy2;
    this.cbPrivacy3 = cbPrivacy3;
    this.cbPrivacy4 = cbPrivacy4;
    this.cbPrivacy5 = cbPrivacy5;
    this.etEmail = etEmail;
    this.etLastname = etLastname;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.flLoading = flLoading;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivBalls = ivBalls;
    this.rlSearchForm = rlSearchForm;
    this.scrollView2 = scrollView2;
    this.textView12 = textView12;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout's own root rather than the parent.
    // bind needs that root to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment__registration, parent, false);
    // A null parent together with attachToParent set to true fails at this addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The first lookup that finds nothing breaks out of this block, and the id of that lookup is
    // the one reported.
    missingId: {
      id = R.id.btn__register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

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

      id = R.id.etLastname;
      FormEditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.etName;
      FormEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // This id comes from the it.lanrotor.buyUserCard R class rather than this module's R. The
      // loading overlay must therefore be declared under that module's resources to be found here.
      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // From here on, the lookups use this module's ids again.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv__balls;
      ImageView ivBalls = ViewBindings.findChildViewById(rootView, id);
      if (ivBalls == null) {
        break missingId;
      }

      id = R.id.rl__search_form;
      CardView rlSearchForm = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchForm == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv__privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast then requires rootView itself to be a
      // RelativeLayout.
      return new FragmentRegistrationBinding((RelativeLayout) rootView, btnRegister, cbPrivacy1,
          cbPrivacy2, cbPrivacy3, cbPrivacy4, cbPrivacy5, etEmail, etLastname, etName, etPassword,
          etPasswordConfirm, flLoading, imageView4, imageView5, ivBalls, rlSearchForm, scrollView2,
          textView12, tvPrivacy);
    }
    // id holds the lookup that failed, which may be the other module's loading-overlay id. Its
    // name is resolved through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
