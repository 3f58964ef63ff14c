/*
 * Binds the item__news_detail_news layout, rooted at a RelativeLayout, to a status image plus
 * date, hour and news text views. inflate creates the tree and delegates to bind. bind resolves
 * the four children in order and throws on the first absent id instead of returning a partial
 * binding.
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

public final class ItemNewsDetailNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvNews;

  public ItemNewsDetailNewsBinding(@NonNull RelativeLayout root, @NonNull ImageView ivStatus,
      @NonNull TextView tvDate, @NonNull TextView tvHour, @NonNull TextView tvNews) {
    this.root = root;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvNews = tvNews;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewsDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root get LayoutParams from the parent's type.
    // Attaching afterwards keeps root as the item view passed to bind.
    View root = inflater.inflate(R.layout.item__news_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids iv__status, tv__date and tv__hour also appear in other bindings here, but each
    // search is limited to this rootView, so each finds only this item's own view. After a break,
    // id is the one that failed.
    missingId: {
      id = R.id.iv__status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      id = R.id.tv__news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ItemNewsDetailNewsBinding((RelativeLayout) rootView, ivStatus, tvDate, tvHour,
          tvNews);
    }
    // Reports only the first missing view, e.g. tv__hour when tv__date was found, since later
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
