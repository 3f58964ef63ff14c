/*
 * Wraps one inflated edit-train row so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Both inflate overloads create the views from
 * R.layout.item__edit_train and pass the root to bind, which finds each child below that root and
 * builds the object only when every lookup succeeds. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID. The instance keeps only these references, so
 * getRoot returns the same FrameLayout that bind received.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemEditTrainBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the passed view to FrameLayout, so a root of any other class fails
   * with ClassCastException before any object is built.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView ivTrainIcon;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final TextView tvTrainDestination;

  @NonNull
  public final TextView tvTrainName;

  @NonNull
  public final TextView tvTrainTime;

  public ItemEditTrainBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView dragHandle, @NonNull ImageView ivTrainIcon, @NonNull ImageView ivTrash,
      @NonNull TextView tvTrainDestination, @NonNull TextView tvTrainName,
      @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.container = container;
    this.dragHandle = dragHandle;
    this.ivTrainIcon = ivTrainIcon;
    this.ivTrash = ivTrash;
    this.tvTrainDestination = tvTrainDestination;
    this.tvTrainName = tvTrainName;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from, and
    // the new row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent; the addView below then attaches it. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item__edit_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTrainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null: if drag_handle and iv__trash are
      // both absent, id still holds R.id.drag_handle at the break, so only that view is reported.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.iv__train_icon;
      ImageView ivTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainIcon == null) {
        break missingId;
      }

      id = R.id.iv__trash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.tv__train_destination;
      TextView tvTrainDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDestination == null) {
        break missingId;
      }

      id = R.id.tv__train_name;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      id = R.id.tv__train_time;
      TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ItemEditTrainBinding((FrameLayout) rootView, container, dragHandle, ivTrainIcon,
          ivTrash, tvTrainDestination, tvTrainName, tvTrainTime);
    }
    // Turns the numeric ID into its resource name so the error names the view, for example
    // "it.dalrodor.app:id/drag_handle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
