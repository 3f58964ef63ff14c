/*
 * Wraps the live news item layout, whose root is a LinearLayout, holding the outer card, the icon
 * card, the icon image, four texts and a vertical bar as final fields. Callers either inflate,
 * which builds the tree and passes its root to bind, or call bind on a view they already have.
 * bind finds the eight children by id and builds the binding, or throws on the first one that is
 * missing.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemDetailNewsLiveNewsBinding implements ViewBinding {
  /**
   * The root of this item is a LinearLayout, unlike the ConstraintLayout roots of the other item
   * bindings here, and getRoot returns it with that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvLiveNews;

  @NonNull
  public final CardView cvLiveNewsIcon;

  @NonNull
  public final AppCompatImageView ivLiveNewsIcon;

  @NonNull
  public final AppCompatTextView tvLiveNewsDate;

  @NonNull
  public final AppCompatTextView tvLiveNewsMessage;

  @NonNull
  public final AppCompatTextView tvLiveNewsTime;

  @NonNull
  public final AppCompatTextView tvLiveNewsTitle;

  /**
   * Plain View type: bind accepts whatever view carries this id, and only View methods are
   * available on it.
   */
  @NonNull
  public final View vLiveNewsVerticalBar;

  public ItemDetailNewsLiveNewsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvLiveNews, @NonNull CardView cvLiveNewsIcon,
      @NonNull AppCompatImageView ivLiveNewsIcon, @NonNull AppCompatTextView tvLiveNewsDate,
      @NonNull AppCompatTextView tvLiveNewsMessage, @NonNull AppCompatTextView tvLiveNewsTime,
      @NonNull AppCompatTextView tvLiveNewsTitle, @NonNull View vLiveNewsVerticalBar) {
    this.rootView = rootView;
    this.cvLiveNews = cvLiveNews;
    this.cvLiveNewsIcon = cvLiveNewsIcon;
    this.ivLiveNewsIcon = ivLiveNewsIcon;
    this.tvLiveNewsDate = tvLiveNewsDate;
    this.tvLiveNewsMessage = tvLiveNewsMessage;
    this.tvLiveNewsTime = tvLiveNewsTime;
    this.tvLiveNewsTitle = tvLiveNewsTitle;
    this.vLiveNewsVerticalBar = vLiveNewsVerticalBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsLiveNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater, so this method returns the item root, not the parent.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item__detail_news_live_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsLiveNewsBinding bind(@NonNull View rootView) {
    // Resolve every required child; on failure `id` holds the one that was not found.
    int id;
    // Eight lookups run, outer card first and bar last. Each failure jumps past the return with id
    // still set to the lookup that failed, so later ids are never checked.
    missingId: {
      id = R.id.cv__live_news;
      CardView cvLiveNews = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveNews == null) {
        break missingId;
      }

      id = R.id.cv__live_news_icon;
      CardView cvLiveNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveNewsIcon == null) {
        break missingId;
      }

      id = R.id.iv__live_news_icon;
      AppCompatImageView ivLiveNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveNewsIcon == null) {
        break missingId;
      }

      id = R.id.tv__live_news_date;
      AppCompatTextView tvLiveNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNewsDate == null) {
        break missingId;
      }

      id = R.id.tv__live_news_message;
      AppCompatTextView tvLiveNewsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNewsMessage == null) {
        break missingId;
      }

      id = R.id.tv__live_news_time;
      AppCompatTextView tvLiveNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNewsTime == null) {
        break missingId;
      }

      id = R.id.tv__live_news_title;
      AppCompatTextView tvLiveNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNewsTitle == null) {
        break missingId;
      }

      id = R.id.v__live_news_vertical_bar;
      View vLiveNewsVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (vLiveNewsVerticalBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every child is found, so a root of another type gives
      // ClassCastException here instead of the missing-view error.
      return new ItemDetailNewsLiveNewsBinding((LinearLayout) rootView, cvLiveNews, cvLiveNewsIcon,
          ivLiveNewsIcon, tvLiveNewsDate, tvLiveNewsMessage, tvLiveNewsTime, tvLiveNewsTitle,
          vLiveNewsVerticalBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
