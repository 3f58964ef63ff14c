/*
 * Wraps the menu__info layout, a RelativeLayout root with one required button found by the id
 * notif_count. inflate creates the tree and passes its root to bind, which either returns a
 * binding holding that button or throws naming the missing id.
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

public final class MenuInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button notifCount;

  public MenuInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button notifCount) {
    this.rootView = rootView;
    this.notifCount = notifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; with attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.menu__info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notif_count;
      Button notifCount = ViewBindings.findChildViewById(rootView, id);
      if (notifCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MenuInfoBinding((RelativeLayout) rootView, notifCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
