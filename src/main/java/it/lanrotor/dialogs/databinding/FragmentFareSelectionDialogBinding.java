/*
 * Binds a dialog layout with a LinearLayout root to its six required children: cancel and confirm
 * buttons, two cards, a list and a horizontal divider. inflate builds the view tree, optionally
 * adds it to a parent, then delegates to bind. bind looks the children up in a fixed order and
 * only then calls the constructor, so no instance exists with a missing view. After construction
 * the final fields keep pointing at the same views, and getRoot returns the root they hang from.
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

public final class FragmentFareSelectionDialogBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * cvDialog and cvStibmMessage are both CardViews; only their ids, cv_dialog and
   * cv__stibm_message, tell them apart in bind.
   */
  @NonNull
  public final CardView cvDialog;

  @NonNull
  public final CardView cvStibmMessage;

  @NonNull
  public final RecyclerView rvFareList;

  @NonNull
  public final View vDividerHorizontal;

  public FragmentFareSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CardView cvDialog,
      @NonNull CardView cvStibmMessage, @NonNull RecyclerView rvFareList,
      @NonNull View vDividerHorizontal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cvDialog = cvDialog;
    this.cvStibmMessage = cvStibmMessage;
    this.rvFareList = rvFareList;
    this.vDividerHorizontal = vDividerHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFareSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params from a container reach the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFareSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the root's layout params without
    // adding it. Adding happens below only when asked, and then a null parent fails.
    View root = inflater.inflate(R.layout.fragment__fare_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFareSelectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // The lookup order is btn__cancel, btn__confirm, cv_dialog, cv__stibm_message, rv__fare_list,
    // v__divider_horizontal. When several views are absent, only the first in this order is
    // reported. If only cv__stibm_message is missing, both buttons and cv_dialog are found, then
    // the break leaves id at R.id.cv__stibm_message.
    missingId: {
      id = R.id.btn__cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn__confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cv_dialog;
      CardView cvDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDialog == null) {
        break missingId;
      }

      id = R.id.cv__stibm_message;
      CardView cvStibmMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvStibmMessage == null) {
        break missingId;
      }

      id = R.id.rv__fare_list;
      RecyclerView rvFareList = ViewBindings.findChildViewById(rootView, id);
      if (rvFareList == null) {
        break missingId;
      }

      id = R.id.v__divider_horizontal;
      View vDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHorizontal == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentFareSelectionDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          cvDialog, cvStibmMessage, rvFareList, vDividerHorizontal);
    }
    // Only a break gets here; getResourceName turns the id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
