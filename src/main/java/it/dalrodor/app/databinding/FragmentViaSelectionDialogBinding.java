/*
 * Wraps fragment__via_selection_dialog and resolves its btnCancel button and rvList RecyclerView
 * by id. The inflate overloads inflate the layout, attach it only on request, and call bind. bind
 * either returns a binding with both views set or throws with the resource name of the first view
 * it could not find. btnCancel is always searched before rvList.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Binding for fragment__via_selection_dialog: a LinearLayout root with btnCancel, rvList.
 */
public final class FragmentViaSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rvList;

  public FragmentViaSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViaSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViaSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog layout's own root, which bind casts to
    // LinearLayout. Attaching to a parent happens by hand next, and only when asked.
    View root = inflater.inflate(R.layout.fragment__via_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViaSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break from this labeled block leaves id on the view
    // that failed. If both views are absent, the cancel button is reported because it is checked
    // first.
    missingId: {
      id = R.id.btn__cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This return is reached only after every lookup has returned non-null, so no field of the
      // binding is ever null.
      return new FragmentViaSelectionDialogBinding((LinearLayout) rootView, btnCancel, rvList);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the list reports a resource name of the form
    // it.dalrodor.app:id/rv__list after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
