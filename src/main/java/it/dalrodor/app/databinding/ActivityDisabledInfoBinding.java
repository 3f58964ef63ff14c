/*
 * Binds a LinearLayout-rooted layout that holds one WebView under the ID webView. Callers can
 * inflate through either overload or pass an already inflated view to bind. A missing WebView
 * raises NullPointerException naming that ID.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityDisabledInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the view reference is kept; no page is loaded or configured here.
   */
  @NonNull
  public final WebView webView;

  public ActivityDisabledInfoBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisabledInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisabledInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. A parent, when given, shapes layout params, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity__disabled_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisabledInfoBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either succeeds or breaks out with id set to webView for the error
    // message.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type, even though the WebView was found.
      return new ActivityDisabledInfoBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
