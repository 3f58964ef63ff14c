/*
 * Holds typed references to the views of the item__recycler_train_alert_not_today layout, whose
 * root is a ConstraintLayout, so callers reach each child without their own id lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up nine children by
 * id in a fixed order and returns a filled instance, or it throws on the first child it cannot
 * find. The instance keeps no state beyond its final fields, which the constructor sets once and
 * which all point into the same tree that getRoot returns.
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

public final class ItemRecyclerTrainAlertNotTodayBinding implements ViewBinding {
  /**
   * This is the root handed to bind, and getRoot returns it unchanged; every other field is a view
   * found below it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLiveNewsAlertIcon;

  @NonNull
  public final CardView cvTrainAlertBox;

  @NonNull
  public final AppCompatImageView ivLiveNewsAlertIcon;

  @NonNull
  public final AppCompatImageView ivTrainAlertArrow;

  @NonNull
  public final AppCompatImageView ivTrainAlertIcon;

  @NonNull
  public final AppCompatTextView tvLiveNewsAlert;

  @NonNull
  public final AppCompatTextView tvTrainAlertMessage;

  @NonNull
  public final AppCompatTextView tvTrainAlertTitle;

  @NonNull
  public final View vTrainAlertDivider;

  public ItemRecyclerTrainAlertNotTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLiveNewsAlertIcon, @NonNull CardView cvTrainAlertBox,
      @NonNull AppCompatImageView ivLiveNewsAlertIcon,
      @NonNull AppCompatImageView ivTrainAlertArrow,
      @NonNull AppCompatImageView ivTrainAlertIcon, @NonNull AppCompatTextView tvLiveNewsAlert,
      @NonNull AppCompatTextView tvTrainAlertMessage,
      @NonNull AppCompatTextView tvTrainAlertTitle, @NonNull View vTrainAlertDivider) {
    this.rootView = rootView;
    this.cvLiveNewsAlertIcon = cvLiveNewsAlertIcon;
    this.cvTrainAlertBox = cvTrainAlertBox;
    this.ivLiveNewsAlertIcon = ivLiveNewsAlertIcon;
    this.ivTrainAlertArrow = ivTrainAlertArrow;
    this.ivTrainAlertIcon = ivTrainAlertIcon;
    this.tvLiveNewsAlert = tvLiveNewsAlert;
    this.tvTrainAlertMessage = tvTrainAlertMessage;
    this.tvTrainAlertTitle = tvTrainAlertTitle;
    this.vTrainAlertDivider = vTrainAlertDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTrainAlertNotTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and is inflated without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTrainAlertNotTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build layout params for the root. attachToRoot stays false
    // so that inflate returns the layout's own root, which bind needs; with true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item__recycler_train_alert_not_today, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTrainAlertNotTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several views are missing, the earliest one is
    // reported. For example, if both cv__train_alert_box and tv__train_alert_title are absent, id
    // still holds R.id.cv__train_alert_box at the break, and the later lookups never run.
    missingId: {
      id = R.id.cv__live_news_alert_icon;
      // findChildViewById returns a generic type, so this assignment does the cast. A view with
      // this id of another class throws ClassCastException instead of taking the missing-view
      // path.
      CardView cvLiveNewsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveNewsAlertIcon == null) {
        break missingId;
      }

      id = R.id.cv__train_alert_box;
      CardView cvTrainAlertBox = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainAlertBox == null) {
        break missingId;
      }

      id = R.id.iv__live_news_alert_icon;
      AppCompatImageView ivLiveNewsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveNewsAlertIcon == null) {
        break missingId;
      }

      id = R.id.iv__train_alert_arrow;
      AppCompatImageView ivTrainAlertArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainAlertArrow == null) {
        break missingId;
      }

      id = R.id.iv__train_alert_icon;
      AppCompatImageView ivTrainAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainAlertIcon == null) {
        break missingId;
      }

      id = R.id.tv__live_news_alert;
      AppCompatTextView tvLiveNewsAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNewsAlert == null) {
        break missingId;
      }

      id = R.id.tv__train_alert_message;
      AppCompatTextView tvTrainAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv__train_alert_title;
      AppCompatTextView tvTrainAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainAlertTitle == null) {
        break missingId;
      }

      id = R.id.v__train_alert_divider;
      View vTrainAlertDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTrainAlertDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRecyclerTrainAlertNotTodayBinding((ConstraintLayout) rootView,
          cvLiveNewsAlertIcon, cvTrainAlertBox, ivLiveNewsAlertIcon, ivTrainAlertArrow,
          ivTrainAlertIcon, tvLiveNewsAlert, tvTrainAlertMessage, tvTrainAlertTitle,
          vTrainAlertDivider);
    }
    // This line is reached only through a break, so id names the failing lookup. getResourceName
    // turns it into the package:id/name form that the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
