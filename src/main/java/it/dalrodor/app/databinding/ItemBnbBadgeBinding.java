/*
 * Binds item__bnb_badge, a LinearLayout root holding a badge TextView and a plain View,
 * viewBottom. bind locates each child by ID after inflate.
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

public final class ItemBnbBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final View viewBottom;

  public ItemBnbBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBadge,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBnbBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBnbBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. addView attaches afterwards,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item__bnb_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBnbBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is looked up before the bottom view. If both are absent, only tv__badge appears
      // in the exception.
      id = R.id.tv__badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.view__bottom;
      // Declared as a plain View, this lookup accepts any view class carrying that ID, so no
      // narrower type is checked.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemBnbBadgeBinding((LinearLayout) rootView, tvBadge, viewBottom);
    }
    // The resource name, e.g. it.dalrodor.app:id/view__bottom, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
