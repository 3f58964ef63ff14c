/*
 * Binds item__bus_direction, a LinearLayout root holding four TextViews for address, description,
 * direction and maps. inflate delegates to bind. bind requires every child, resolving them in a
 * fixed order, and throws naming the first one that is missing.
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

public final class ItemBusDirectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvMaps;

  public ItemBusDirectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvDescription, @NonNull TextView tvDirection, @NonNull TextView tvMaps) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvDirection = tvDirection;
    this.tvMaps = tvMaps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back detached, and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView keeps the returned binding rooted at the row, not the parent.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item__bus_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusDirectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is address, description, direction, maps. id is reassigned before each lookup, so
      // when a lookup returns null, id holds exactly the ID that failed.
      id = R.id.tv__address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv__description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv__direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv__maps;
      TextView tvMaps = ViewBindings.findChildViewById(rootView, id);
      if (tvMaps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ItemBusDirectionBinding((LinearLayout) rootView, tvAddress, tvDescription,
          tvDirection, tvMaps);
    }
    // Example: a layout without tv__maps yields a message ending in it.dalrodor.app:id/tv__maps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
