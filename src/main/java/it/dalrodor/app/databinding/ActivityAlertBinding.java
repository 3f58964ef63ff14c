/*
 * Binds the activity__alert layout, a LinearLayout root that holds a single WebView. Callers
 * either go through inflate or pass an existing root to bind. bind returns the binding when the
 * WebView is found and otherwise throws an exception that names its id.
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

public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView wvAlert;

  public ActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull WebView wvAlert) {
    this.rootView = rootView;
    this.wvAlert = wvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, and bind
    // needs the root. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity__alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the only id the exception can ever name is wv__alert.
    missingId: {
      id = R.id.wv__alert;
      WebView wvAlert = ViewBindings.findChildViewById(rootView, id);
      if (wvAlert == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityAlertBinding((LinearLayout) rootView, wvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
