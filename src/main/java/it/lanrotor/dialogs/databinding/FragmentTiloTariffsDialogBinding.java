/*
 * Gives code a binding object for a dialog layout: a LinearLayout root with a required cancel
 * button, card, list and divider. inflate produces the tree, adds it to a parent only on request,
 * and passes it to bind. bind checks the children one by one, then either builds the binding
 * through the constructor or throws. The references are final, so they always point at the tree
 * that was bound.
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

public final class FragmentTiloTariffsDialogBinding implements ViewBinding {
  /**
   * This is the root view bind was given, cast to LinearLayout, and it is what getRoot returns.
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

  public FragmentTiloTariffsDialogBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTiloTariffsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiloTariffsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater set the root's layout
    // params without adding it. The root is added next only on request, and only a non-null parent
    // allows that.
    View root = inflater.inflate(R.layout.fragment__tilo_tariffs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiloTariffsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // Any missing child breaks out with id still holding its resource id, skipping construction.
    // For example, with cv_dialog absent, btn__cancel has been found, the break happens at the
    // second check, and id equals R.id.cv_dialog.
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

      // Reached only if all four lookups return views. A non-LinearLayout root throws
      // ClassCastException from this cast.
      return new FragmentTiloTariffsDialogBinding((LinearLayout) rootView, btnCancel, cvDialog,
          rvList, viewDivider);
    }
    // Only a break leads here; the message carries the full resource name rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
