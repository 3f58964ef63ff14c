/*
 * Binds the activity__breakingnews_detail layout: a LinearLayout root with a message container,
 * title and message text views, and a WebView. bind looks up the four children in order, stops at
 * the first one that is absent, and reports it by resource name. inflate only creates the tree,
 * attaches it if asked, and passes it to bind.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityBreakingnewsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPushMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvAlert;

  public ActivityBreakingnewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPushMessage, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull WebView wvAlert) {
    this.rootView = rootView;
    this.llPushMessage = llPushMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.wvAlert = wvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakingnewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakingnewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity__breakingnews_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakingnewsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These id constants follow several naming styles (ll_push_message, tv_message, tvTitle,
      // wv__alert). Each must match the layout exactly, or bind throws at that step.
      id = R.id.ll_push_message;
      LinearLayout llPushMessage = ViewBindings.findChildViewById(rootView, id);
      if (llPushMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The lookup order decides which id the exception names. If both text views were missing,
      // tv_message would be reported, not tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The search covers only the views under this root, so the same id name in another layout
      // does not interfere.
      id = R.id.wv__alert;
      WebView wvAlert = ViewBindings.findChildViewById(rootView, id);
      if (wvAlert == null) {
        break missingId;
      }

      // tvMessage and tvTitle are both TextViews, so swapping them in this argument list would
      // still compile but bind the wrong fields.
      return new ActivityBreakingnewsDetailBinding((LinearLayout) rootView, llPushMessage,
          tvMessage, tvTitle, wvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
