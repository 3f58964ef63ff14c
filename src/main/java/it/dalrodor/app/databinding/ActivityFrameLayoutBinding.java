/*
 * Binds a RelativeLayout that holds a FragmentContainerView and an included loader, the loader
 * being exposed as a nested LoaderBinding. bind looks up fragment_container first, then
 * v__loader_animation, binds that include, and builds the binding. Either missing ID stops with a
 * NullPointerException that names it.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityFrameLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is a nested binding for the included loader; its inner views are reached through it, not
   * through this class.
   */
  @NonNull
  public final LoaderBinding vLoaderAnimation;

  public ActivityFrameLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LoaderBinding vLoaderAnimation) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.vLoaderAnimation = vLoaderAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. With attachToParent true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.activity__frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.v__loader_animation;
      View vLoaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (vLoaderAnimation == null) {
        break missingId;
      }
      // LoaderBinding.bind runs on the found view before the root is cast, so its own failures
      // surface before any ClassCastException from the cast below.
      LoaderBinding binding_vLoaderAnimation = LoaderBinding.bind(vLoaderAnimation);

      return new ActivityFrameLayoutBinding((RelativeLayout) rootView, fragmentContainer,
          binding_vLoaderAnimation);
    }
    // id holds either fragment_container or v__loader_animation, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
