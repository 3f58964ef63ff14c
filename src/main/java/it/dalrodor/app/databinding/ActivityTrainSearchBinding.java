/*
 * Binds the train search layout, rooted in a LinearLayout, to a RecyclerView and to two included
 * placeholder layouts that get their own binding objects. inflate inflates the layout detached and
 * hands its root to bind. bind finds each included view by id and wraps it right away with that
 * layout's binding class, then looks up the results list. The binding is built only if all three
 * lookups succeed, and the first missing id is named in a NullPointerException.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityTrainSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its root is the included view found under R.id.loading.
   */
  @NonNull
  public final DefaultPlaceholderLoadingBinding loading;

  @NonNull
  public final DefaultPlaceholderNocontentBinding nocontent;

  @NonNull
  public final RecyclerView rvSearchResults;

  public ActivityTrainSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultPlaceholderLoadingBinding loading,
      @NonNull DefaultPlaceholderNocontentBinding nocontent,
      @NonNull RecyclerView rvSearchResults) {
    this.rootView = rootView;
    this.loading = loading;
    this.nocontent = nocontent;
    this.rvSearchResults = rvSearchResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity__train_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      // Fetched as a plain View because the nested binding's bind, not this class, resolves the
      // included layout's inner views.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, before
      // nocontent or the results list are checked.
      DefaultPlaceholderLoadingBinding binding_loading = DefaultPlaceholderLoadingBinding.bind(loading);

      id = R.id.nocontent;
      View nocontent = ViewBindings.findChildViewById(rootView, id);
      if (nocontent == null) {
        break missingId;
      }
      DefaultPlaceholderNocontentBinding binding_nocontent = DefaultPlaceholderNocontentBinding.bind(nocontent);

      id = R.id.rv__search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new ActivityTrainSearchBinding((LinearLayout) rootView, binding_loading,
          binding_nocontent, rvSearchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
