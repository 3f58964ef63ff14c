/*
 * Binds the activity__bookmark_manager layout, a LinearLayout root that holds one RecyclerView.
 * inflate creates the views, adds them to a parent only when asked, and hands the result to bind.
 * bind checks that the list exists and, if it does not, throws with the list's resource name.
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

public final class ActivityBookmarkManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookmarks;

  public ActivityBookmarkManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookmarks) {
    this.rootView = rootView;
    this.rvBookmarks = rvBookmarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached here. If attachToParent is true, the next step adds it and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity__bookmark_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkManagerBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the return and leaves id set to rv__bookmarks for the
    // message.
    missingId: {
      id = R.id.rv__bookmarks;
      RecyclerView rvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarks == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityBookmarkManagerBinding((LinearLayout) rootView, rvBookmarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
