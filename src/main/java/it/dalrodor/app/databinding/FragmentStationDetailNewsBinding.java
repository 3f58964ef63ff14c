/*
 * Gives typed access to the views of the station news layout, whose root is a LinearLayout
 * containing two RecyclerViews, a nested SwipeRefreshLayout, two cards, a ConstraintLayout, an
 * image, three text views and a placeholder container. The inflate overloads build
 * R.layout.fragment__station_detail_news and hand its root to bind, which finds each of the eleven
 * required children by ID and passes them to the constructor. If a child is absent, bind throws
 * with the name of the first absent ID instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentStationDetailNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clJourneyLiveNews;

  @NonNull
  public final CardView cvFavoriteLiveNewsAlertIcon;

  @NonNull
  public final CardView cvLegacyNewsDetail;

  @NonNull
  public final AppCompatImageView ivLiveNewsAlertIcon;

  @NonNull
  public final LinearLayout llNoAlertsPlaceholder;

  @NonNull
  public final RecyclerView rvLegacyNews;

  @NonNull
  public final RecyclerView rvLiveNews;

  /**
   * A SwipeRefreshLayout found as a child rather than as the root, so its refresh gesture covers
   * only its own subtree, not the whole layout.
   */
  @NonNull
  public final SwipeRefreshLayout scLiveNews;

  @NonNull
  public final AppCompatTextView tvFavoriteLiveNewsAlert;

  @NonNull
  public final AppCompatTextView tvLegacyNewsLabel;

  @NonNull
  public final AppCompatTextView tvLiveNewsLabel;

  public FragmentStationDetailNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clJourneyLiveNews,
      @NonNull CardView cvFavoriteLiveNewsAlertIcon, @NonNull CardView cvLegacyNewsDetail,
      @NonNull AppCompatImageView ivLiveNewsAlertIcon, @NonNull LinearLayout llNoAlertsPlaceholder,
      @NonNull RecyclerView rvLegacyNews, @NonNull RecyclerView rvLiveNews,
      @NonNull SwipeRefreshLayout scLiveNews, @NonNull AppCompatTextView tvFavoriteLiveNewsAlert,
      @NonNull AppCompatTextView tvLegacyNewsLabel, @NonNull AppCompatTextView tvLiveNewsLabel) {
    this.rootView = rootView;
    this.clJourneyLiveNews = clJourneyLiveNews;
    this.cvFavoriteLiveNewsAlertIcon = cvFavoriteLiveNewsAlertIcon;
    this.cvLegacyNewsDetail = cvLegacyNewsDetail;
    this.ivLiveNewsAlertIcon = ivLiveNewsAlertIcon;
    this.llNoAlertsPlaceholder = llNoAlertsPlaceholder;
    this.rvLegacyNews = rvLegacyNews;
    this.rvLiveNews = rvLiveNews;
    this.scLiveNews = scLiveNews;
    this.tvFavoriteLiveNewsAlert = tvFavoriteLiveNewsAlert;
    this.tvLegacyNewsLabel = tvLegacyNewsLabel;
    this.tvLiveNewsLabel = tvLiveNewsLabel;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from its layout_ attributes and stays
   * detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentStationDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind requires; parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment__station_detail_news, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationDetailNewsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.cl__journey_live_news;
      // The type is inferred from the variable; a view with this ID but an incompatible class
      // fails with a ClassCastException instead of yielding null.
      ConstraintLayout clJourneyLiveNews = ViewBindings.findChildViewById(rootView, id);
      if (clJourneyLiveNews == null) {
        break missingId;
      }

      id = R.id.cv__favorite_live_news_alert_icon;
      CardView cvFavoriteLiveNewsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvFavoriteLiveNewsAlertIcon == null) {
        break missingId;
      }

      id = R.id.cv__legacy_news_detail;
      CardView cvLegacyNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvLegacyNewsDetail == null) {
        break missingId;
      }

      id = R.id.iv__live_news_alert_icon;
      AppCompatImageView ivLiveNewsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveNewsAlertIcon == null) {
        break missingId;
      }

      id = R.id.ll__no_alerts_placeholder;
      LinearLayout llNoAlertsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llNoAlertsPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv__legacy_news;
      RecyclerView rvLegacyNews = ViewBindings.findChildViewById(rootView, id);
      if (rvLegacyNews == null) {
        break missingId;
      }

      id = R.id.rv__live_news;
      RecyclerView rvLiveNews = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveNews == null) {
        break missingId;
      }

      // Looked up like the others, so if both sc__live_news and tv__live_news_label are absent,
      // sc__live_news is reported because it is checked earlier.
      id = R.id.sc__live_news;
      SwipeRefreshLayout scLiveNews = ViewBindings.findChildViewById(rootView, id);
      if (scLiveNews == null) {
        break missingId;
      }

      id = R.id.tv__favorite_live_news_alert;
      AppCompatTextView tvFavoriteLiveNewsAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteLiveNewsAlert == null) {
        break missingId;
      }

      id = R.id.tv__legacy_news_label;
      AppCompatTextView tvLegacyNewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyNewsLabel == null) {
        break missingId;
      }

      id = R.id.tv__live_news_label;
      AppCompatTextView tvLiveNewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNewsLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found, and fails with a
      // ClassCastException if bind was given a tree with a different root type.
      return new FragmentStationDetailNewsBinding((LinearLayout) rootView, clJourneyLiveNews,
          cvFavoriteLiveNewsAlertIcon, cvLegacyNewsDetail, ivLiveNewsAlertIcon,
          llNoAlertsPlaceholder, rvLegacyNews, rvLiveNews, scLiveNews, tvFavoriteLiveNewsAlert,
          tvLegacyNewsLabel, tvLiveNewsLabel);
    }
    // Reached only after a break, with id naming the first absent view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
