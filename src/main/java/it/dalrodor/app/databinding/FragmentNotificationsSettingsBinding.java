/*
 * Binds the fragment__notifications_settings layout, whose root is a RelativeLayout, to typed
 * fields for a search button, a loading overlay, a list and a scroll container. The layout
 * resource comes from it.dalrodor.app.R, while the child ids come from the imported
 * it.lanrotor.buyUserCard R class. inflate builds the tree and calls bind, which stops on the
 * first child it cannot find and throws.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.buyUserCard.R;

/**
 * Class file referring to {@link it.dalrodor.app.R.layout#fragment__notifications_settings}
 */
public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bSearch;

  @NonNull
  public final RelativeLayout flLoading;

  /**
   * headerView is the root RelativeLayout itself, not a separate child; bind passes the same
   * object here and as rootView.
   */
  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final RecyclerView rvSubList;

  @NonNull
  public final ScrollView srlRefresh;

  public FragmentNotificationsSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bSearch, @NonNull RelativeLayout flLoading,
      @NonNull RelativeLayout headerView, @NonNull RecyclerView rvSubList,
      @NonNull ScrollView srlRefresh) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.flLoading = flLoading;
    this.headerView = headerView;
    this.rvSubList = rvSubList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R, because the plain name R in this file
    // means the imported it.lanrotor.buyUserCard class. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every unqualified R.id below comes from it.lanrotor.buyUserCard.R, and a view with that id
      // value must exist in the inflated tree for the lookup to succeed.
      id = R.id.bSearch;
      Button bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // headerView needs no lookup. The root is cast here, after bSearch and flLoading have been
      // found, so a wrong root type fails with ClassCastException at this point.
      RelativeLayout headerView = (RelativeLayout) rootView;

      id = R.id.rvSubList;
      RecyclerView rvSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      // srlRefresh is typed ScrollView, so the view at this id must be a ScrollView or a subclass.
      ScrollView srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentNotificationsSettingsBinding((RelativeLayout) rootView, bSearch, flLoading,
          headerView, rvSubList, srlRefresh);
    }
    // Reached only through a break; the message carries the resource name of the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
