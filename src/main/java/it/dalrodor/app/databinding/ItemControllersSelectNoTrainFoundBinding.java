/*
 * Wraps the no-train-found item layout in typed view references. An inflate overload builds the
 * view tree from the layout, and bind finds the image and the message text by id and passes them,
 * with the root, to the constructor. The fields are final and set once, so a binding only mirrors
 * the views it was built from and keeps no other state.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemControllersSelectNoTrainFoundBinding implements ViewBinding {
  /**
   * Root of the tree that getRoot hands back. bind casts the given root to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivControllersSelectNoTrainFound;

  @NonNull
  public final AppCompatTextView tvControllersSelectTrainNoTrainFoundMessage;

  public ItemControllersSelectNoTrainFoundBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivControllersSelectNoTrainFound,
      @NonNull AppCompatTextView tvControllersSelectTrainNoTrainFoundMessage) {
    this.rootView = rootView;
    this.ivControllersSelectNoTrainFound = ivControllersSelectNoTrainFound;
    this.tvControllersSelectTrainNoTrainFoundMessage = tvControllersSelectTrainNoTrainFoundMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControllersSelectNoTrainFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControllersSelectNoTrainFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and the root
    // itself is returned for bind. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item__controllers_select_no_train_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControllersSelectNoTrainFoundBinding bind(@NonNull View rootView) {
    // Resolve every required child; on failure `id` holds the one that was not found.
    int id;
    // The first lookup to fail breaks out past the return, so the image is reported before the
    // text if both are absent.
    missingId: {
      id = R.id.iv__controllers_select_no_train_found;
      AppCompatImageView ivControllersSelectNoTrainFound = ViewBindings.findChildViewById(rootView, id);
      if (ivControllersSelectNoTrainFound == null) {
        break missingId;
      }

      id = R.id.tv__controllers_select_train_no_train_found_message;
      AppCompatTextView tvControllersSelectTrainNoTrainFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvControllersSelectTrainNoTrainFoundMessage == null) {
        break missingId;
      }

      return new ItemControllersSelectNoTrainFoundBinding((ConstraintLayout) rootView,
          ivControllersSelectNoTrainFound, tvControllersSelectTrainNoTrainFoundMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
