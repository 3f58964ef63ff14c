/*
 * Binds the views of the fragment__new_home layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by id, wraps the included banner view in its own nested
 * binding, and builds the instance. bind can also be called directly on a tree inflated elsewhere.
 * The root CoordinatorLayout is stored twice, as rootView and as activityMain, and an instance
 * holds nothing beyond these references, set once in the constructor.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.dalrodor.app.R;

/**
 * Class file referring to {@link R.layout#fragment__new_home}
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as activityMain, because bind passes the root for
   * both.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  @NonNull
  public final CoordinatorLayout activityMain;

  @NonNull
  public final ComposeView cvUnpaidOrdersBanner;

  @NonNull
  public final FrameLayout flSearchButton;

  /**
   * Nested binding for the included bottom alert banner; bind builds it from the include view
   * instead of keeping a plain view reference.
   */
  @NonNull
  public final IncludeBottomAlertBannerBinding include;

  @NonNull
  public final ImageView ivSearchButton;

  @NonNull
  public final RelativeLayout rlSearchButton;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout stlBuyTabs;

  @NonNull
  public final TextView tvSearchButton;

  /**
   * Stores the references as given without checking them; bind is the path that confirms every
   * view exists before calling this.
   */
  public FragmentNewHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull CoordinatorLayout activityMain,
      @NonNull ComposeView cvUnpaidOrdersBanner, @NonNull FrameLayout flSearchButton,
      @NonNull IncludeBottomAlertBannerBinding include, @NonNull ImageView ivSearchButton,
      @NonNull RelativeLayout rlSearchButton, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout stlBuyTabs, @NonNull TextView tvSearchButton) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.activityMain = activityMain;
    this.cvUnpaidOrdersBanner = cvUnpaidOrdersBanner;
    this.flSearchButton = flSearchButton;
    this.include = include;
    this.ivSearchButton = ivSearchButton;
    this.rlSearchButton = rlSearchButton;
    this.rvList = rvList;
    this.stlBuyTabs = stlBuyTabs;
    this.tvSearchButton = tvSearchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and no parent layout params are
    // applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the root is added afterwards, so bind
    // receives the layout's own root rather than the parent. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment__new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was absent. For example, if rv__list is not found, the exception names rv__list and the
    // lookups for stl__buy_tabs and tv__search_button never run.
    missingId: {
      id = R.id.abl__appbar;
      AppBarLayout ablAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppbar == null) {
        break missingId;
      }

      // The root itself serves as activityMain. The cast throws ClassCastException if the tree's
      // root is not a CoordinatorLayout, and that check comes only after the app bar lookup
      // succeeds.
      CoordinatorLayout activityMain = (CoordinatorLayout) rootView;

      id = R.id.cv__unpaid__orders_banner;
      ComposeView cvUnpaidOrdersBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvUnpaidOrdersBanner == null) {
        break missingId;
      }

      id = R.id.fl__search_button;
      FrameLayout flSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (flSearchButton == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the presence of the include view is checked here; its contents are resolved by
      // IncludeBottomAlertBannerBinding.bind.
      IncludeBottomAlertBannerBinding binding_include = IncludeBottomAlertBannerBinding.bind(include);

      id = R.id.iv__search_button;
      ImageView ivSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchButton == null) {
        break missingId;
      }

      id = R.id.rl__search_button;
      RelativeLayout rlSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchButton == null) {
        break missingId;
      }

      // This id is taken from the it.lanrotor.stibm R class rather than the app's R, so the lookup
      // uses whatever value that class holds for rv__list.
      id = it.lanrotor.stibm.R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stl__buy_tabs;
      RelativeLayout stlBuyTabs = ViewBindings.findChildViewById(rootView, id);
      if (stlBuyTabs == null) {
        break missingId;
      }

      id = R.id.tv__search_button;
      TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchButton == null) {
        break missingId;
      }

      return new FragmentNewHomeBinding((CoordinatorLayout) rootView, ablAppbar, activityMain,
          cvUnpaidOrdersBanner, flSearchButton, binding_include, ivSearchButton, rlSearchButton,
          rvList, stlBuyTabs, tvSearchButton);
    }
    // Reached only through a break. The resource name of the last id tried becomes the message,
    // and the failure surfaces as a NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
