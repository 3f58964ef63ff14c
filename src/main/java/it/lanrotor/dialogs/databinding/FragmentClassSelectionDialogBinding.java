/*
 * Holds direct references to the child views of one inflated dialog layout: a cancel button, a
 * card, a list and a divider under a LinearLayout root. Both inflate overloads build the view tree
 * and pass it to bind. bind can also take a tree inflated elsewhere; it resolves every child and
 * builds the instance through the constructor. All fields are final, so a binding always points at
 * the same views it was built with.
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

public final class FragmentClassSelectionDialogBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands back exactly this view.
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

  public FragmentClassSelectionDialogBinding(@NonNull LinearLayout rootView,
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
  public static FragmentClassSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is
    // always left to the next step, so an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__class_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassSelectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, which
    // skips the return. If the list is absent, for example, id holds R.id.rv__list and the button
    // and card already found are discarded.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentClassSelectionDialogBinding((LinearLayout) rootView, btnCancel, cvDialog,
          rvList, viewDivider);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
