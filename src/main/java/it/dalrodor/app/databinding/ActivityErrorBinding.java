/*
 * Binds the error layout: an animation, an error message text, a home button, and an included
 * toolbar exposed as a nested IncludeNewToolbarBinding. bind checks animation_view, then the
 * toolbar, then tv__error_message, then tv__go_to_home, and throws on the first one that is
 * absent. Unlike ActivityConfirmationBinding, the toolbar field is named toolbar and its ID comes
 * from another R class.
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

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * This holds a nested binding, so the toolbar's children are reached through it rather than from
   * the root.
   */
  @NonNull
  public final IncludeNewToolbarBinding toolbar;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final Button tvGoToHome;

  public ActivityErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull IncludeNewToolbarBinding toolbar,
      @NonNull TextView tvErrorMessage, @NonNull Button tvGoToHome) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.toolbar = toolbar;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGoToHome = tvGoToHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. If attachToParent is true, parent must be non-null,
    // or addView fails.
    View root = inflater.inflate(R.layout.activity__error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // This ID comes from the it.lanrotor.buyUserCard R class, not the app's own R. The include in
      // the layout must use that resource ID, or the lookup fails.
      id = it.lanrotor.buyUserCard.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound right after it is found, so a failure inside
      // IncludeNewToolbarBinding.bind comes before the message text and the button are checked.
      IncludeNewToolbarBinding binding_toolbar = IncludeNewToolbarBinding.bind(toolbar);

      id = R.id.tv__error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv__go_to_home;
      Button tvGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToHome == null) {
        break missingId;
      }

      // The root cast runs last, so a non-RelativeLayout root throws ClassCastException only once
      // all four lookups have passed.
      return new ActivityErrorBinding((RelativeLayout) rootView, animationView, binding_toolbar,
          tvErrorMessage, tvGoToHome);
    }
    // getResourceName also resolves the toolbar ID from the other R class, so the message names
    // whichever package owns the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
