/*
 * Gives typed access to the item__spinner_view layout, a LinearLayout root with one required
 * TextView. It uses the same tv__element id as the dropdown binding, so both layouts can be filled
 * the same way. The inflate overloads create the layout and pass its root to bind. bind finds the
 * text view and stores both references, or throws a NullPointerException naming the id if the view
 * is missing.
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

public final class ItemSpinnerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvElement;

  public ItemSpinnerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvElement) {
    this.rootView = rootView;
    this.tvElement = tvElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item__spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first means the failure path after the block knows which lookup failed.
      id = R.id.tv__element;
      TextView tvElement = ViewBindings.findChildViewById(rootView, id);
      if (tvElement == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSpinnerViewBinding((LinearLayout) rootView, tvElement);
    }
    // Resolves the failing id to a resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
