/*
 * Holds typed references into the fragment__buy_mpx view tree; two of those references are
 * themselves bindings for included sub-layouts. inflate builds the tree and hands its root to
 * bind. bind finds each child by id, wraps the two include roots with their own bind methods, and
 * throws with the resource name of the first id it cannot find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentBuyMpxBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IncludeBuyHeaderBinding includeBuyHeader;

  @NonNull
  public final IncludePopularSearchBinding includePopularSearch;

  @NonNull
  public final ImageView ivBannerMpx;

  /**
   * Set by bind to the root itself, so it and rootView are the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView svMpxFragment;

  public FragmentBuyMpxBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeBuyHeaderBinding includeBuyHeader,
      @NonNull IncludePopularSearchBinding includePopularSearch, @NonNull ImageView ivBannerMpx,
      @NonNull NestedScrollView svMpxFragment) {
    this.rootView = rootView;
    this.includeBuyHeader = includeBuyHeader;
    this.includePopularSearch = includePopularSearch;
    this.ivBannerMpx = ivBannerMpx;
    this.svMpxFragment = svMpxFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyMpxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyMpxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent by hand, so the layout's own root is returned.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment__buy_mpx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyMpxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include__buy_header;
      View includeBuyHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeBuyHeader == null) {
        break missingId;
      }
      // The found include root goes straight to IncludeBuyHeaderBinding.bind, before the next
      // lookup. Any exception that call throws is not caught here, so it leaves this method
      // directly instead of through the missingId path.
      IncludeBuyHeaderBinding binding_includeBuyHeader = IncludeBuyHeaderBinding.bind(includeBuyHeader);

      id = R.id.include__popular_search;
      View includePopularSearch = ViewBindings.findChildViewById(rootView, id);
      if (includePopularSearch == null) {
        break missingId;
      }
      IncludePopularSearchBinding binding_includePopularSearch = IncludePopularSearchBinding.bind(includePopularSearch);

      id = R.id.iv__banner_mpx;
      ImageView ivBannerMpx = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerMpx == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, failing with ClassCastException if it
      // is not a NestedScrollView.
      NestedScrollView svMpxFragment = (NestedScrollView) rootView;

      return new FragmentBuyMpxBinding((NestedScrollView) rootView, binding_includeBuyHeader,
          binding_includePopularSearch, ivBannerMpx, svMpxFragment);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
