/*
 * Holds typed references to a dialog layout made of a card, a cancel button, a RecyclerView list
 * and a divider. An inflate overload inflates the layout and passes its root to bind. bind finds
 * the four children by id, throws a NullPointerException naming the first one missing, and
 * otherwise builds the binding around a LinearLayout root.
 */
package it.dalrodor.app.databinding;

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

import it.lanrotor.stibm.R;

public final class FragmentPassViasDialogBinding implements ViewBinding {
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

  public FragmentPassViasDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull CardView cvDialog, @NonNull RecyclerView rvList, @NonNull View viewDivider) {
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
  public static FragmentPassViasDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassViasDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from it.dalrodor.app.R, written out in full because the imported R here is
    // it.lanrotor.stibm.R; the root is never attached by the inflater itself.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__pass_vias_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids here come from two R classes, it.lanrotor.stibm.R and it.dalrodor.app.R. Each lookup uses
   * the one named on its line, and the error message names whichever id failed.
   */
  @NonNull
  public static FragmentPassViasDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.btn__cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.cv_dialog;
      CardView cvDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDialog == null) {
        break missingId;
      }

      id = R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with a ClassCastException, and only
      // after all four lookups have passed.
      return new FragmentPassViasDialogBinding((LinearLayout) rootView, btnCancel, cvDialog, rvList,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
