/*
 * Binds the item__informative_row layout, whose root doubles as rlInformative, and keeps one
 * required TextView, tvTitle. inflate hands the new root to bind. bind throws a
 * NullPointerException naming the id if that TextView is absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemInformativeRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is always the root object itself, never a separate child.
   */
  @NonNull
  public final RelativeLayout rlInformative;

  @NonNull
  public final TextView tvTitle;

  public ItemInformativeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlInformative, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlInformative = rlInformative;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformativeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformativeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and addView does the attaching.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item__informative_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformativeRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Casting the root means a layout whose root is not a RelativeLayout fails with
      // ClassCastException before any lookup.
      RelativeLayout rlInformative = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInformativeRowBinding((RelativeLayout) rootView, rlInformative, tvTitle);
    }
    // The message carries the resource name of tvTitle, the only id that can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
