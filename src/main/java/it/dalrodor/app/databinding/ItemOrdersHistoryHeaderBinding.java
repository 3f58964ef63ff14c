/*
 * Binds a header row made of a RelativeLayout root and one AppCompatTextView. inflate produces the
 * tree and hands it to bind, which finds the text view by id. bind either wraps both views in a
 * binding or throws a NullPointerException with that id's resource name.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemOrdersHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvOrdersHistoryHeaderNumItems;

  public ItemOrdersHistoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvOrdersHistoryHeaderNumItems) {
    this.rootView = rootView;
    this.tvOrdersHistoryHeaderNumItems = tvOrdersHistoryHeaderNumItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's root is returned. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item__orders_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv__orders_history_header_num_items;
      AppCompatTextView tvOrdersHistoryHeaderNumItems = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersHistoryHeaderNumItems == null) {
        break missingId;
      }

      // Reached only when the single lookup succeeded; the cast fails if the root is not a
      // RelativeLayout.
      return new ItemOrdersHistoryHeaderBinding((RelativeLayout) rootView,
          tvOrdersHistoryHeaderNumItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
