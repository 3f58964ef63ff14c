/*
 * Binds the confirmation layout: a Lottie animation, a description text, two buttons, and an
 * included toolbar that is exposed as its own IncludeNewToolbarBinding instead of a plain view.
 * Both inflate overloads end in bind. bind checks the required IDs in a fixed order and throws on
 * the first one that is absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.dalrodor.app.R;

public final class ActivityConfirmationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * This holds a nested binding for the include, so the toolbar's children are reached through
   * this object's fields, not looked up from the root.
   */
  @NonNull
  public final IncludeNewToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvConfirmDescription;

  @NonNull
  public final Button tvGoToBuy;

  @NonNull
  public final Button tvGoToHome;

  public ActivityConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull IncludeNewToolbarBinding includeToolbar,
      @NonNull TextView tvConfirmDescription, @NonNull Button tvGoToBuy,
      @NonNull Button tvGoToHome) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.includeToolbar = includeToolbar;
    this.tvConfirmDescription = tvConfirmDescription;
    this.tvGoToBuy = tvGoToBuy;
    this.tvGoToHome = tvGoToHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity__confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include's root is bound at once, so any failure inside IncludeNewToolbarBinding.bind
      // surfaces before tv__confirm_description and the later IDs are checked.
      IncludeNewToolbarBinding binding_includeToolbar = IncludeNewToolbarBinding.bind(includeToolbar);

      id = R.id.tv__confirm_description;
      TextView tvConfirmDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDescription == null) {
        break missingId;
      }

      id = R.id.tv__go_to_buy;
      Button tvGoToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToBuy == null) {
        break missingId;
      }

      id = R.id.tv__go_to_home;
      Button tvGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToHome == null) {
        break missingId;
      }

      // rootView is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, and only after every lookup has passed.
      return new ActivityConfirmationBinding((RelativeLayout) rootView, animationView,
          binding_includeToolbar, tvConfirmDescription, tvGoToBuy, tvGoToHome);
    }
    // id still holds the last ID tried, which is the missing one. For example, a layout lacking
    // only tv__go_to_home yields a message ending in id/tv__go_to_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
