/*
 * Wraps the views of the item__bus_line layout so callers reach the direction list container, the
 * line text and the station text through typed fields instead of repeated lookups. A binding comes
 * either from inflate, which builds the view tree and hands it to bind, or from bind called
 * directly on a tree that is already inflated. bind resolves every child by id and, if any is
 * absent, fails with a single NullPointerException naming the first one not found, so a
 * constructed binding always holds all three views.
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

public final class ItemBusLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDirectionList;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvStation;

  public ItemBusLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDirectionList, @NonNull TextView tvLine,
      @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.llDirectionList = llDirectionList;
    this.tvLine = tvLine;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by the addView below, and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item__bus_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusLineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break the id names the view that was
    // missing.
    missingId: {
      id = R.id.ll__direction_list;
      LinearLayout llDirectionList = ViewBindings.findChildViewById(rootView, id);
      if (llDirectionList == null) {
        break missingId;
      }

      id = R.id.tv__line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv__station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      return new ItemBusLineBinding((LinearLayout) rootView, llDirectionList, tvLine, tvStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
