/*
 * Binds the item__news layout, rooted at a RelativeLayout, to one status image and four text
 * views. inflate creates the tree, attaching it to the parent only on request, and always returns
 * the result of bind. bind looks up the five children in declaration order. It builds an instance
 * only when all five are present and otherwise throws, naming the first missing id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivNewsStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvNew;

  public ItemNewsBinding(@NonNull RelativeLayout root, @NonNull ImageView ivNewsStatus,
      @NonNull TextView tvDate, @NonNull TextView tvHour, @NonNull TextView tvLineName,
      @NonNull TextView tvNew) {
    this.root = root;
    this.ivNewsStatus = ivNewsStatus;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvLineName = tvLineName;
    this.tvNew = tvNew;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type.
    // The separate addView keeps root pointing at the item view itself, which bind then casts.
    View root = inflater.inflate(R.layout.item__news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it identifies exactly one view. For
    // example, with tv__date present and tv__hour absent, the message names tv__hour, and
    // tv__line_name and tv__new are never searched.
    missingId: {
      id = R.id.iv__news_status;
      ImageView ivNewsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsStatus == null) {
        break missingId;
      }

      id = R.id.tv__date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv__hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv__line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv__new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // Reached only if all five lookups returned non-null. The root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ItemNewsBinding((RelativeLayout) rootView, ivNewsStatus, tvDate, tvHour,
          tvLineName, tvNew);
    }
    // Only the first missing view is reported; the ids after it are not checked, so fixing one may
    // reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
