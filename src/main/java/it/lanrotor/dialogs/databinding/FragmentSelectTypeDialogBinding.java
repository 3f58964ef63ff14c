/*
 * Turns an inflated dialog layout into an object with fixed references to its LinearLayout root,
 * cancel button, card, list and divider. Callers use one of the inflate overloads, or call bind on
 * an existing tree. Both paths end in bind, which checks the four children in order before
 * constructing the instance. Since every field is final, the references stay tied to the tree that
 * was bound.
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

public final class FragmentSelectTypeDialogBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot exposes this same object.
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

  public FragmentSelectTypeDialogBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSelectTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create the root's layout params. Adding the root is
    // done below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment__select_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTypeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // Breaking out keeps id on the failed lookup and bypasses the return. If rv__list is absent,
    // btn__cancel and cv_dialog are found first, then id stays R.id.rv__list. These ids also
    // appear in the other dialog bindings, but each search is confined to this root.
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

      // Built only when all four children exist. The cast still throws ClassCastException for a
      // root of another type.
      return new FragmentSelectTypeDialogBinding((LinearLayout) rootView, btnCancel, cvDialog,
          rvList, viewDivider);
    }
    // Reached only after a break; the id is mapped to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
