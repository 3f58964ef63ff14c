/*
 * Wraps the view tree of the mia__feedback_fragment layout, a LinearLayout root holding a
 * FrameLayout container, so callers reach both without lookups. Either inflate overload builds the
 * tree and hands it to bind, which finds the container and then constructs the binding. bind can
 * also be called directly on a tree inflated elsewhere.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class MiaFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout miaFlContainer;

  public MiaFeedbackFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout miaFlContainer) {
    this.rootView = rootView;
    this.miaFlContainer = miaFlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root, so sizes
    // set on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately so that bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.mia__feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaFeedbackFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, the loop exits with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.mia__fl_container;
      FrameLayout miaFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (miaFlContainer == null) {
        break missingId;
      }

      return new MiaFeedbackFragmentBinding((LinearLayout) rootView, miaFlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
