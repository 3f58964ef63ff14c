/*
 * Binds the tap-and-go ticket detail layout, rooted in a RelativeLayout, to fields for its app bar
 * and a frame container. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind performs two id lookups and constructs the binding when
 * both succeed, otherwise it throws a NullPointerException carrying the resource name of the
 * missing view.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.dalrodor.app.R;

public final class ActivityTapAndGoTicketDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout flContainer;

  public ActivityTapAndGoTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull RelativeLayout activityMain,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.activityMain = activityMain;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapAndGoTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapAndGoTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity__tap_and_go_ticket_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapAndGoTicketDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abl__appbar;
      AppBarLayout ablAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppbar == null) {
        break missingId;
      }

      // Assigned from the root, not looked up, so only abl__appbar and fl_container can trigger
      // the missing-view exception.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityTapAndGoTicketDetailBinding((RelativeLayout) rootView, ablAppbar,
          activityMain, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
