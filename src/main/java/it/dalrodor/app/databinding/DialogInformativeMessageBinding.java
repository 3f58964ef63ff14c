/*
 * Inflates the informative message dialog layout, whose root is a ScrollView, and keeps two
 * buttons, an image, an inner LinearLayout and two text views as public final fields. bind
 * resolves them in the order confirm, dismiss, image, container, message, title, and throws on the
 * first one missing. It builds the holder only when all six are found.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class DialogInformativeMessageBinding implements ViewBinding {
  /**
   * Root view, typed ScrollView; bind casts to it, so a layout whose root is anything else fails
   * with ClassCastException once every child has been found.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final Button bDismiss;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llInformativeMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two Button and two TextView parameters share types, so swapping confirm with dismiss, or
   * message with title, compiles but binds the wrong views.
   */
  public DialogInformativeMessageBinding(@NonNull ScrollView rootView, @NonNull Button bConfirm,
      @NonNull Button bDismiss, @NonNull ImageView ivImage,
      @NonNull LinearLayout llInformativeMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.bDismiss = bDismiss;
    this.ivImage = ivImage;
    this.llInformativeMessage = llInformativeMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformativeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, because attaching would make inflate return parent and bind would
   * search from it; the manual addView attaches afterward and requires a non-null parent.
   */
  @NonNull
  public static DialogInformativeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog__informative_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformativeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If b_dismiss is missing, bConfirm has already been found and id is left at b_dismiss, so the
    // message ends in :id/b_dismiss; the image, container and text lookups never run.
    missingId: {
      id = R.id.b_confirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.b_dismiss;
      Button bDismiss = ViewBindings.findChildViewById(rootView, id);
      if (bDismiss == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll__informative_message;
      LinearLayout llInformativeMessage = ViewBindings.findChildViewById(rootView, id);
      if (llInformativeMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInformativeMessageBinding((ScrollView) rootView, bConfirm, bDismiss, ivImage,
          llInformativeMessage, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
