/*
 * Gives typed access to the single web view of the store screen layout, whose root is a
 * LinearLayout. inflate loads the layout and passes its root to bind, which finds the web view by
 * id and builds the instance, or throws a NullPointerException naming the id when the view is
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

public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView wvStore;

  public ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull WebView wvStore) {
    this.rootView = rootView;
    this.wvStore = wvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only supplies layout parameters,
    // and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity__store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports wv__store.
    missingId: {
      id = R.id.wv__store;
      WebView wvStore = ViewBindings.findChildViewById(rootView, id);
      if (wvStore == null) {
        break missingId;
      }

      return new ActivityStoreBinding((LinearLayout) rootView, wvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
