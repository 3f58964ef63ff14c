/*
 * Wraps header__notification_sub and resolves its tvCount and tvTitle text views by id. Both
 * inflate overloads route through bind. bind searches for the count first and then the title, and
 * either returns a binding holding both or throws with the resource name of the first one missing.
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

/**
 * Binding for header__notification_sub: a RelativeLayout root with tvCount, tvTitle.
 */
public final class HeaderNotificationSubBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public HeaderNotificationSubBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNotificationSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNotificationSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the header's root instead of the parent, which
    // bind's cast needs. Attaching is done by hand and only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header__notification_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNotificationSubBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave early with id still on the view that was not
    // found. When both views are missing, the count view is reported because it is checked first.
    missingId: {
      id = R.id.tv__count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderNotificationSubBinding((RelativeLayout) rootView, tvCount, tvTitle);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into package:type/entry form. A missing title, for example,
    // fails with a message ending in it.dalrodor.app:id/tv__title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
