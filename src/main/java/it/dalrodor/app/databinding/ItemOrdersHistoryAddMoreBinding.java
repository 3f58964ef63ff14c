/*
 * Binds a row made of a RelativeLayout root and one Button. inflate creates the tree, and bind
 * finds the button by id. bind returns the binding, or throws a NullPointerException with the
 * button's resource name when the button is absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemOrdersHistoryAddMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOrdersHistoryAddMore;

  public ItemOrdersHistoryAddMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOrdersHistoryAddMore) {
    this.rootView = rootView;
    this.btnOrdersHistoryAddMore = btnOrdersHistoryAddMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersHistoryAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersHistoryAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item__orders_history_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersHistoryAddMoreBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the break can only mean the button is absent, so the message always
    // names btn__orders_history_add_more.
    missingId: {
      id = R.id.btn__orders_history_add_more;
      Button btnOrdersHistoryAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdersHistoryAddMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemOrdersHistoryAddMoreBinding((RelativeLayout) rootView,
          btnOrdersHistoryAddMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
