/*
 * Wraps the rv__generic_layout layout, a LinearLayout root holding one RecyclerView, and exposes
 * both as fields. Either inflate overload builds the tree and passes it to bind, which requires
 * the RecyclerView to be present before constructing the binding; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class RvGenericLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGeneric;

  public RvGenericLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGeneric) {
    this.rootView = rootView;
    this.rvGeneric = rvGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGenericLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout params be resolved against that
    // parent while the returned view stays the layout root, which bind expects.
    View root = inflater.inflate(R.layout.rv__generic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGenericLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, the block exits with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.rv_generic;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets the block exit and report the id.
      RecyclerView rvGeneric = ViewBindings.findChildViewById(rootView, id);
      if (rvGeneric == null) {
        break missingId;
      }

      return new RvGenericLayoutBinding((LinearLayout) rootView, rvGeneric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
