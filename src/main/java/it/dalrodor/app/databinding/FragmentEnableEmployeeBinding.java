/*
 * Binds the employee code confirmation screen. inflate creates the fragment__enable_employee tree
 * and passes its root to bind, which looks up each required child by id and then builds a holder
 * of final references. The lookups run in field order inside a labeled block. The first absent
 * view breaks out while id still holds its constant, and the code after the block turns that id
 * into a resource name for the thrown exception. The loader view is not stored directly but
 * wrapped in its own LoaderBinding, so its inner views are reached through that nested object.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import it.dalrodor.app.R;

public final class FragmentEnableEmployeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmployeeConfirmCode;

  @NonNull
  public final CardView cvConfirmationStatusKo;

  @NonNull
  public final CardView cvConfirmationStatusOk;

  @NonNull
  public final CardView cvEmployeeInsertCode;

  @NonNull
  public final TextInputEditText itEmployeeCode;

  @NonNull
  public final LinearLayout llEmployeeCodeConfirmButton;

  @NonNull
  public final RelativeLayout rlEmployeeConfirmCode;

  @NonNull
  public final AppCompatTextView tvEmployeeCode;

  @NonNull
  public final AppCompatTextView tvEmployeeConfirmationStatusKo;

  @NonNull
  public final AppCompatTextView tvEmployeeConfirmationStatusOk;

  @NonNull
  public final View vEmployeeConfirmCodeShadow;

  @NonNull
  public final LoaderBinding vLoaderEmployeeConfirmCodeAnimation;

  /**
   * Stores references without checking them. Only bind guarantees that every argument was found,
   * so direct callers must supply non-null views themselves.
   */
  public FragmentEnableEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmployeeConfirmCode, @NonNull CardView cvConfirmationStatusKo,
      @NonNull CardView cvConfirmationStatusOk, @NonNull CardView cvEmployeeInsertCode,
      @NonNull TextInputEditText itEmployeeCode, @NonNull LinearLayout llEmployeeCodeConfirmButton,
      @NonNull RelativeLayout rlEmployeeConfirmCode, @NonNull AppCompatTextView tvEmployeeCode,
      @NonNull AppCompatTextView tvEmployeeConfirmationStatusKo,
      @NonNull AppCompatTextView tvEmployeeConfirmationStatusOk,
      @NonNull View vEmployeeConfirmCodeShadow,
      @NonNull LoaderBinding vLoaderEmployeeConfirmCodeAnimation) {
    this.rootView = rootView;
    this.btnEmployeeConfirmCode = btnEmployeeConfirmCode;
    this.cvConfirmationStatusKo = cvConfirmationStatusKo;
    this.cvConfirmationStatusOk = cvConfirmationStatusOk;
    this.cvEmployeeInsertCode = cvEmployeeInsertCode;
    this.itEmployeeCode = itEmployeeCode;
    this.llEmployeeCodeConfirmButton = llEmployeeCodeConfirmButton;
    this.rlEmployeeConfirmCode = rlEmployeeConfirmCode;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvEmployeeConfirmationStatusKo = tvEmployeeConfirmationStatusKo;
    this.tvEmployeeConfirmationStatusOk = tvEmployeeConfirmationStatusOk;
    this.vEmployeeConfirmCodeShadow = vEmployeeConfirmCodeShadow;
    this.vLoaderEmployeeConfirmCodeAnimation = vLoaderEmployeeConfirmCodeAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below when
    // requested, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.fragment__enable_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next, and break skips the constructor and lands
    // on the error path after the block. Reaching the return therefore means all twelve children
    // were found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it identifies the missing view.
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id.
      id = R.id.btn_employee_confirm_code;
      // The result is cast to the declared type at assignment. A view with this id but another
      // class raises ClassCastException rather than taking the missing-id path.
      Button btnEmployeeConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (btnEmployeeConfirmCode == null) {
        break missingId;
      }

      id = R.id.cv_confirmation_status_ko;
      CardView cvConfirmationStatusKo = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirmationStatusKo == null) {
        break missingId;
      }

      id = R.id.cv_confirmation_status_ok;
      CardView cvConfirmationStatusOk = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirmationStatusOk == null) {
        break missingId;
      }

      id = R.id.cv_employee_insert_code;
      CardView cvEmployeeInsertCode = ViewBindings.findChildViewById(rootView, id);
      if (cvEmployeeInsertCode == null) {
        break missingId;
      }

      id = R.id.it_employee_code;
      TextInputEditText itEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (itEmployeeCode == null) {
        break missingId;
      }

      id = R.id.ll_employee_code_confirm_button;
      LinearLayout llEmployeeCodeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeCodeConfirmButton == null) {
        break missingId;
      }

      id = R.id.rl__employee_confirm_code;
      RelativeLayout rlEmployeeConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (rlEmployeeConfirmCode == null) {
        break missingId;
      }

      id = R.id.tv__employee_code;
      AppCompatTextView tvEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeCode == null) {
        break missingId;
      }

      id = R.id.tv__employee_confirmation_status_ko;
      AppCompatTextView tvEmployeeConfirmationStatusKo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeConfirmationStatusKo == null) {
        break missingId;
      }

      id = R.id.tv__employee_confirmation_status_ok;
      AppCompatTextView tvEmployeeConfirmationStatusOk = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeConfirmationStatusOk == null) {
        break missingId;
      }

      id = R.id.v__employee_confirm_code_shadow;
      View vEmployeeConfirmCodeShadow = ViewBindings.findChildViewById(rootView, id);
      if (vEmployeeConfirmCodeShadow == null) {
        break missingId;
      }

      // The included loader root is first found as a plain View, then handed to LoaderBinding.bind
      // so that class binds the loader's inner views.
      id = R.id.v_loader_employee_confirm_code_animation;
      View vLoaderEmployeeConfirmCodeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (vLoaderEmployeeConfirmCodeAnimation == null) {
        break missingId;
      }
      LoaderBinding binding_vLoaderEmployeeConfirmCodeAnimation = LoaderBinding.bind(vLoaderEmployeeConfirmCodeAnimation);

      // The root is cast to ConstraintLayout here, so a root of another class fails only after all
      // lookups succeed.
      return new FragmentEnableEmployeeBinding((ConstraintLayout) rootView,
          btnEmployeeConfirmCode, cvConfirmationStatusKo, cvConfirmationStatusOk,
          cvEmployeeInsertCode, itEmployeeCode, llEmployeeCodeConfirmButton,
          rlEmployeeConfirmCode, tvEmployeeCode, tvEmployeeConfirmationStatusKo,
          tvEmployeeConfirmationStatusOk, vEmployeeConfirmCodeShadow,
          binding_vLoaderEmployeeConfirmCodeAnimation);
    }
    // Example: if the first two lookups succeed and cv_confirmation_status_ko is absent, id still
    // holds that constant, and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced. Callers catching it
    // learn which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
