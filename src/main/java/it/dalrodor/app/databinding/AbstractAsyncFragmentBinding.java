/*
 * Holds typed references to the views of the abstract_async_fragment layout: a content frame, a
 * header view, and a container for the error, loading and no-content placeholders. Each of the
 * three placeholders is wrapped in its own binding. Callers either go through inflate, which
 * builds the tree and then calls bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id and throws if any is absent, so a constructed instance has
 * every field set.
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

public final class AbstractAsyncFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llPlaceholderContainer;

  /**
   * A nested binding that bind builds from the child with id view__error_placeholder, not the raw
   * view.
   */
  @NonNull
  public final DefaultPlaceholderErrorBinding viewErrorPlaceholder;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final DefaultPlaceholderLoadingBinding viewLoadingPlaceholder;

  @NonNull
  public final DefaultPlaceholderNocontentBinding viewNocontentPlaceholder;

  public AbstractAsyncFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull LinearLayout llPlaceholderContainer,
      @NonNull DefaultPlaceholderErrorBinding viewErrorPlaceholder, @NonNull View viewHeader,
      @NonNull DefaultPlaceholderLoadingBinding viewLoadingPlaceholder,
      @NonNull DefaultPlaceholderNocontentBinding viewNocontentPlaceholder) {
    this.rootView = rootView;
    this.content = content;
    this.llPlaceholderContainer = llPlaceholderContainer;
    this.viewErrorPlaceholder = viewErrorPlaceholder;
    this.viewHeader = viewHeader;
    this.viewLoadingPlaceholder = viewLoadingPlaceholder;
    this.viewNocontentPlaceholder = viewNocontentPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbstractAsyncFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractAsyncFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the new root comes back instead of the parent, and
    // bind can use it. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.abstract_async_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbstractAsyncFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break at any failed lookup
    // carries that id to the error code after the block. Lookups run in a fixed order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll__placeholder_container;
      LinearLayout llPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.view__error_placeholder;
      View viewErrorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorPlaceholder == null) {
        break missingId;
      }
      // The found child becomes its nested binding before the next lookup starts.
      DefaultPlaceholderErrorBinding binding_viewErrorPlaceholder = DefaultPlaceholderErrorBinding.bind(viewErrorPlaceholder);

      id = R.id.view__header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view__loading_placeholder;
      View viewLoadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingPlaceholder == null) {
        break missingId;
      }
      DefaultPlaceholderLoadingBinding binding_viewLoadingPlaceholder = DefaultPlaceholderLoadingBinding.bind(viewLoadingPlaceholder);

      id = R.id.view__nocontent_placeholder;
      View viewNocontentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewNocontentPlaceholder == null) {
        break missingId;
      }
      DefaultPlaceholderNocontentBinding binding_viewNocontentPlaceholder = DefaultPlaceholderNocontentBinding.bind(viewNocontentPlaceholder);

      // The root is cast to FrameLayout, so bind throws ClassCastException if the root of the
      // layout is some other type.
      return new AbstractAsyncFragmentBinding((FrameLayout) rootView, content,
          llPlaceholderContainer, binding_viewErrorPlaceholder, viewHeader,
          binding_viewLoadingPlaceholder, binding_viewNocontentPlaceholder);
    }
    // Turns the id of the first missing view into its resource name, such as package:id/content,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
