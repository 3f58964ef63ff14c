/*
 * Binds the item__notification_line layout, rooted at a RelativeLayout, to a switch and a line
 * label. inflate builds the tree and passes it to bind. bind finds both children and returns a new
 * instance, or throws a NullPointerException naming the first id not found.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNotificationLineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final TextView tvLine;

  public ItemNotificationLineBinding(@NonNull RelativeLayout root,
      @NonNull SwitchCompat swNotification, @NonNull TextView tvLine) {
    this.root = root;
    this.swNotification = swNotification;
    this.tvLine = tvLine;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotificationLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the LayoutParams type here. Attaching is done separately so bind
    // always receives the item root, never the parent.
    View root = inflater.inflate(R.layout.item__notification_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // sw__notification is searched first, so if both views are absent the message names it, and
    // tv__line is never looked up.
    missingId: {
      id = R.id.sw__notification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.tv__line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // Runs only when both children exist. The cast requires the layout's top element to be a
      // RelativeLayout.
      return new ItemNotificationLineBinding((RelativeLayout) rootView, swNotification, tvLine);
    }
    // Converts the failing id to its resource name for the message; getResourceName itself throws
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
