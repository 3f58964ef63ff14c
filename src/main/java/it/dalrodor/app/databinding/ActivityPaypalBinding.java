/*
 * Wraps R.layout.activity_paypal, giving typed access to its LinearLayout root and the wvStore
 * WebView. Both inflate overloads inflate that layout and pass the root to bind. bind looks up
 * wv__store among the root's children and throws NullPointerException naming the ID if it is
 * absent.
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

public final class ActivityPaypalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView wvStore;

  public ActivityPaypalBinding(@NonNull LinearLayout rootView, @NonNull WebView wvStore) {
    this.rootView = rootView;
    this.wvStore = wvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaypalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wv__store;
      WebView wvStore = ViewBindings.findChildViewById(rootView, id);
      if (wvStore == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after wvStore is found, so a different
      // root type throws ClassCastException here.
      return new ActivityPaypalBinding((LinearLayout) rootView, wvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
