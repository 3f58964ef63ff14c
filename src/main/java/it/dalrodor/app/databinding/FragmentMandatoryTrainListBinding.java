/*
 * Wraps a layout whose only exposed view is its LinearLayout root. inflate builds the tree and
 * passes it to bind, which checks for null and casts without looking up any child views.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.dalrodor.app.R;

public final class FragmentMandatoryTrainListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentMandatoryTrainListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMandatoryTrainListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMandatoryTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__mandatory_train_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMandatoryTrainListBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before the cast; the @NonNull
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMandatoryTrainListBinding((LinearLayout) rootView);
  }
}
