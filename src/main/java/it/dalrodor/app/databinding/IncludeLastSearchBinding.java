/*
 * Holds typed references to the LinearLayout root of the include__last_search layout and its three
 * required children. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID in a fixed order and throws on the first one absent. The constructor
 * only stores what bind found.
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

public final class IncludeLastSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopularInfo;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvLastSearchTitle;

  public IncludeLastSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopularInfo,
      @NonNull LinearLayout llHistory, @NonNull TextView tvLastSearchTitle) {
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
  public static IncludeLastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching, when asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include__last_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLastSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. For example, if the iv__popular_info search returns null, the
    // throw below reports that name rather than a later one.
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

      // The root is cast, not looked up. A root that is not a LinearLayout fails here with a
      // ClassCastException, after all three children were found.
      return new IncludeLastSearchBinding((LinearLayout) rootView, ivPopularInfo, llHistory,
          tvLastSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
