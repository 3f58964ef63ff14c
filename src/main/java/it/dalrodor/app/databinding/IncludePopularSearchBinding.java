/*
 * Binds a LinearLayout section containing an info image, a history container and a title text. It
 * is created through inflate, which inflates and then delegates, or through bind on an existing
 * view. bind checks the three children in the order image, container, title, and throws a
 * NullPointerException with the first missing id's name. The root is cast to LinearLayout only
 * after all three are found.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludePopularSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopularInfo;

  /**
   * Uses the same ll__history id as the home header binding's llHistory; each bind searches only
   * below the root it is given.
   */
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvLastSearchTitle;

  public IncludePopularSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopularInfo, @NonNull LinearLayout llHistory,
      @NonNull TextView tvLastSearchTitle) {
    this.rootView = rootView;
    this.ivPopularInfo = ivPopularInfo;
    this.llHistory = llHistory;
    this.tvLastSearchTitle = tvLastSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePopularSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include__popular_search, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePopularSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv__popular_info;
      ImageView ivPopularInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularInfo == null) {
        break missingId;
      }

      id = R.id.ll__history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.tv__last_search_title;
      TextView tvLastSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSearchTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups have returned views.
      return new IncludePopularSearchBinding((LinearLayout) rootView, ivPopularInfo, llHistory,
          tvLastSearchTitle);
    }
    // id still holds the failed lookup's id; for example, it is R.id.tv__last_search_title when
    // only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
