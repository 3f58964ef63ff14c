/*
 * Wraps include__bottom_alert_banner and resolves its single tvAlert text view by id. The inflate
 * overloads inflate the banner and call bind, which either returns the binding or throws with the
 * resource name of tv__alert if that view is absent.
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

/**
 * Binding for include__bottom_alert_banner: a LinearLayout root with tvAlert.
 */
public final class IncludeBottomAlertBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAlert;

  /**
   * The public constructor stores its arguments without checking them. bind is the path that
   * guarantees tvAlert was found.
   */
  public IncludeBottomAlertBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the banner's root LinearLayout, not the parent. It
    // is added to the parent on the next line only when requested.
    View root = inflater.inflate(R.layout.include__bottom_alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomAlertBannerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break leaves id on R.id.tv__alert. The block and message still follow
    // the multi-view bindings.
    missingId: {
      id = R.id.tv__alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      return new IncludeBottomAlertBannerBinding((LinearLayout) rootView, tvAlert);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message would read the fixed prefix followed by a name such as
    // it.dalrodor.app:id/tv__alert.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
