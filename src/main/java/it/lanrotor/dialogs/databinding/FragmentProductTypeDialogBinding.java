/*
 * Keeps typed references to a dialog layout's LinearLayout root and its four required children: a
 * cancel button, a card, a list and a divider. Control runs inflate to bind to the constructor.
 * bind either returns a complete instance or throws, naming the first child it could not find. The
 * final fields are assigned once and never point elsewhere.
 */
package it.lanrotor.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.dialogs.R;

public final class FragmentProductTypeDialogBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout, and the one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CardView cvDialog;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewDivider;

  public FragmentProductTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull CardView cvDialog, @NonNull RecyclerView rvList,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cvDialog = cvDialog;
    this.rvList = rvList;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as the source of layout params here. Attachment follows separately,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment__product_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductTypeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // A break leaves this block with id set to the child that was not found, and the return is
    // skipped. For example, if view__divider is missing, the first three lookups succeed, their
    // results are dropped, and id is R.id.view__divider.
    missingId: {
      id = R.id.btn__cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cv_dialog;
      CardView cvDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDialog == null) {
        break missingId;
      }

      id = R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentProductTypeDialogBinding((LinearLayout) rootView, btnCancel, cvDialog,
          rvList, viewDivider);
    }
    // Only a break reaches this line; the id is turned into its full resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
