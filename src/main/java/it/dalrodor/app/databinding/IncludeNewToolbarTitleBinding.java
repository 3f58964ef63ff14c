/*
 * Binds a layout whose only required view is its Toolbar root, so bind performs no child lookups
 * and cannot fail on a missing id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import it.dalrodor.app.R;

public final class IncludeNewToolbarTitleBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  /**
   * Holds the same Toolbar as rootView; the binding keeps two names for one view.
   */
  @NonNull
  public final Toolbar tbToolbar;

  public IncludeNewToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar tbToolbar) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the Toolbar itself, not the parent, is what bind receives. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include__new_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewToolbarTitleBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException with the message rootView. A non-null root
    // that is not a Toolbar fails instead at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar tbToolbar = (Toolbar) rootView;

    return new IncludeNewToolbarTitleBinding((Toolbar) rootView, tbToolbar);
  }
}
