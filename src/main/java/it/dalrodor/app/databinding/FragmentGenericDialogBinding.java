/*
 * Binds a dialog shell. inflate builds fragment__generic_dialog, and bind resolves a CardView and
 * a FrameLayout child beneath the LinearLayout root. The lookups stop at the first absent id, and
 * the code after the labeled block reports that id by resource name in a NullPointerException.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentGenericDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvDialog;

  /**
   * Holds the FrameLayout found as fragment_container. This binding only exposes it and places
   * nothing inside.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  public FragmentGenericDialogBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDialog,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.cvDialog = cvDialog;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root rather than parent. Attaching, if
    // requested, is left to addView below.
    View root = inflater.inflate(R.layout.fragment__generic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cv_dialog is checked first, so when both children are absent the message names cv_dialog,
      // not fragment_container.
      id = R.id.cv_dialog;
      CardView cvDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDialog == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both children are required, so reaching this line means both lookups returned views of the
      // declared classes.
      return new FragmentGenericDialogBinding((LinearLayout) rootView, cvDialog, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
