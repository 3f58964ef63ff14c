/*
 * Wraps the legacy news item layout, exposing the icon card, the icon image and the date, message,
 * time and title texts as final typed fields. Creation goes inflate, then bind, then the
 * constructor. bind looks up each child by id under the given root and either builds the binding
 * from all six or throws, naming the first id it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemDetailNewsLegacyNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Card for the icon; bind requires it under its own id, separate from ivLegacyNewsIcon.
   */
  @NonNull
  public final CardView cvLegacyNewsIcon;

  @NonNull
  public final AppCompatImageView ivLegacyNewsIcon;

  @NonNull
  public final AppCompatTextView tvLegacyNewsDate;

  @NonNull
  public final AppCompatTextView tvLegacyNewsMessage;

  @NonNull
  public final AppCompatTextView tvLegacyNewsTime;

  @NonNull
  public final AppCompatTextView tvLegacyNewsTitle;

  public ItemDetailNewsLegacyNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLegacyNewsIcon, @NonNull AppCompatImageView ivLegacyNewsIcon,
      @NonNull AppCompatTextView tvLegacyNewsDate,
      @NonNull AppCompatTextView tvLegacyNewsMessage,
      @NonNull AppCompatTextView tvLegacyNewsTime, @NonNull AppCompatTextView tvLegacyNewsTitle) {
    this.rootView = rootView;
    this.cvLegacyNewsIcon = cvLegacyNewsIcon;
    this.ivLegacyNewsIcon = ivLegacyNewsIcon;
    this.tvLegacyNewsDate = tvLegacyNewsDate;
    this.tvLegacyNewsMessage = tvLegacyNewsMessage;
    this.tvLegacyNewsTime = tvLegacyNewsTime;
    this.tvLegacyNewsTitle = tvLegacyNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsLegacyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsLegacyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView below does so when asked, so the
    // same root reaches bind either way. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item__detail_news_legacy_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsLegacyNewsBinding bind(@NonNull View rootView) {
    // Resolve every required child; on failure `id` holds the one that was not found.
    int id;
    // Checks follow the field order: card, image, then date, message, time and title. A missing
    // card is therefore reported even when every text is also absent.
    missingId: {
      id = R.id.cv__legacy_news_icon;
      CardView cvLegacyNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvLegacyNewsIcon == null) {
        break missingId;
      }

      id = R.id.iv__legacy_news_icon;
      AppCompatImageView ivLegacyNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLegacyNewsIcon == null) {
        break missingId;
      }

      id = R.id.tv__legacy_news_date;
      AppCompatTextView tvLegacyNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyNewsDate == null) {
        break missingId;
      }

      id = R.id.tv__legacy_news_message;
      AppCompatTextView tvLegacyNewsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyNewsMessage == null) {
        break missingId;
      }

      id = R.id.tv__legacy_news_time;
      AppCompatTextView tvLegacyNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyNewsTime == null) {
        break missingId;
      }

      id = R.id.tv__legacy_news_title;
      AppCompatTextView tvLegacyNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyNewsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which keeps the @NonNull promise of
      // every field. The root cast to ConstraintLayout can still fail for another root type.
      return new ItemDetailNewsLegacyNewsBinding((ConstraintLayout) rootView, cvLegacyNewsIcon,
          ivLegacyNewsIcon, tvLegacyNewsDate, tvLegacyNewsMessage, tvLegacyNewsTime,
          tvLegacyNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
