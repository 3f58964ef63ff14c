/*
 * Holds the QR code ticket detail screen's app bar and fragment container as typed fields next to
 * the RelativeLayout root. inflate creates the tree from the layout resource and passes it to
 * bind. bind finds the two children by id and builds the binding, or throws naming the first one
 * absent.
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

public final class ActivityQrCodeTicketDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  /**
   * Filled by bind with the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout flContainerFragment;

  public ActivityQrCodeTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull RelativeLayout activityMain,
      @NonNull FrameLayout flContainerFragment) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.activityMain = activityMain;
    this.flContainerFragment = flContainerFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the inflater returns this layout's root. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity__qr_code_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeTicketDetailBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      id = R.id.abl__appbar;
      AppBarLayout ablAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppbar == null) {
        break missingId;
      }

      // The cast comes after the app bar lookup, so a tree missing abl__appbar reports that view
      // before the root's type is ever checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.fl_container_fragment;
      FrameLayout flContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (flContainerFragment == null) {
        break missingId;
      }

      return new ActivityQrCodeTicketDetailBinding((RelativeLayout) rootView, ablAppbar,
          activityMain, flContainerFragment);
    }
    // For a missing fl_container_fragment, id still holds that id here, and the message ends with
    // its package:id/fl_container_fragment name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
