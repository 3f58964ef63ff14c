/*
 * Binds item__breakingnews, a RelativeLayout root holding a FrameLayout and three TextViews for
 * date, hour and title. inflate passes the new tree to bind. bind finds all four children in a
 * fixed order and only then casts the root and builds the holder.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemBreakingnewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGreen;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvTitle;

  public ItemBreakingnewsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGreen,
      @NonNull TextView tvDate, @NonNull TextView tvHour, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flGreen = flGreen;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakingnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakingnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only. The view is attached afterwards by addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item__breakingnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakingnewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run fl__green, tv__date, tv__hour, tv__title. Example: if tv__date and tv__title
      // are both absent, the block exits at tv__date, and only that ID is reported.
      id = R.id.fl__green;
      FrameLayout flGreen = ViewBindings.findChildViewById(rootView, id);
      if (flGreen == null) {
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

      id = R.id.tv__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type.
      return new ItemBreakingnewsBinding((RelativeLayout) rootView, flGreen, tvDate, tvHour,
          tvTitle);
    }
    // getResourceName maps the stored int back to a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
