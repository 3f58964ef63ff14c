/*
 * Wraps the menu__badge layout: a RelativeLayout root containing an image view and a button found
 * by the id notif_count. bind looks up the image first and then the button, throwing with the
 * first missing id's name, and otherwise builds a binding holding both.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class MenuBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button notifCount;

  public MenuBadgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull Button notifCount) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.notifCount = notifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu__badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id stays R.id.imageView2 and the button lookup never runs.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The same notif_count id is required by the menu__info binding below, so both layouts carry
      // a button under this id.
      id = R.id.notif_count;
      Button notifCount = ViewBindings.findChildViewById(rootView, id);
      if (notifCount == null) {
        break missingId;
      }

      return new MenuBadgeBinding((RelativeLayout) rootView, imageView2, notifCount);
    }
    // Reached only through a break; id names whichever of the two views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
