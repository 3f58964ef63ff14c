/*
 * Gives typed access to the item__spinner_dropdown_view layout, a LinearLayout root holding one
 * required TextView. The inflate overloads create the layout and pass its root to bind. bind finds
 * tv__element among the root's children and returns an instance holding both views. If the text
 * view is absent, bind throws a NullPointerException naming the id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemSpinnerDropdownViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvElement;

  public ItemSpinnerDropdownViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElement) {
    this.rootView = rootView;
    this.tvElement = tvElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the layout params still come from parent; the
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item__spinner_dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the failure path can report exactly which view
      // was absent.
      id = R.id.tv__element;
      TextView tvElement = ViewBindings.findChildViewById(rootView, id);
      if (tvElement == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemSpinnerDropdownViewBinding((LinearLayout) rootView, tvElement);
    }
    // Converts the stored id into its resource name, so the message reads "Missing required view
    // with ID: " followed by a name ending in id/tv__element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
