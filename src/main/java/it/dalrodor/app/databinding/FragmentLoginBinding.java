/*
 * Holds typed references to the login layout's root and eight child views: a button, two
 * FormEditText fields, two images, a scroll view and two text views. Both inflate methods build
 * the view tree and pass its root to bind, and callers that already have a root can call bind
 * directly. bind finds each child by id in a fixed order and builds the instance only when all
 * eight are present; otherwise it throws with the name of the first id it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andreabaccega.widget.FormEditText;

import it.dalrodor.app.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FormEditText etEmail;

  @NonNull
  public final FormEditText etPassword;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvLoginInfo;

  @NonNull
  public final TextView tvRestorePassword;

  public FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull FormEditText etEmail, @NonNull FormEditText etPassword,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ScrollView scrollView2,
      @NonNull TextView tvLoginInfo, @NonNull TextView tvRestorePassword) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.scrollView2 = scrollView2;
    this.tvLoginInfo = tvLoginInfo;
    this.tvRestorePassword = tvRestorePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params for the
    // root, and attaching is done only in the next step, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment__login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds that view's id; for example, if btn__ok is found but et__email is not, the exception
    // names et__email and the later ids are never checked.
    missingId: {
      id = R.id.btn__ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et__email;
      FormEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et__password;
      FormEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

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

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv__login_info;
      TextView tvLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginInfo == null) {
        break missingId;
      }

      id = R.id.tv__restore_password;
      TextView tvRestorePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnOk, etEmail, etPassword,
          imageView4, imageView5, scrollView2, tvLoginInfo, tvRestorePassword);
    }
    // Turns the numeric id left by the break into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
