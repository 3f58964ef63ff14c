/*
 * Wraps the RelativeLayout root of default_placeholder_error. Binding looks up no children: bind
 * only rejects a null root and casts it, and both inflate overloads lead to bind.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.dalrodor.app.R;

/**
 * Binding for default_placeholder_error: a RelativeLayout root.
 */
public final class DefaultPlaceholderErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DefaultPlaceholderErrorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultPlaceholderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so its layout_
    // attributes do not apply until some container assigns params. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPlaceholderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_placeholder_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPlaceholderErrorBinding bind(@NonNull View rootView) {
    // A null root is rejected here because no child lookup would reject it later. A view that is
    // not a RelativeLayout fails at the cast on the return line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DefaultPlaceholderErrorBinding((RelativeLayout) rootView);
  }
}
