/*
 * Binds the tickets screen layout, rooted in a CoordinatorLayout, to its app bar, a tab row and a
 * ViewPager. Callers get an instance through inflate, which inflates the layout and forwards its
 * root to bind, or through bind on a root they already hold. bind resolves the three ids in the
 * order app bar, tabs, pager and returns the binding only when all resolve. The first unresolved
 * id is reported in a NullPointerException.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import it.dalrodor.app.R;

public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  @NonNull
  public final TabLayout stlTicketTabs;

  @NonNull
  public final ViewPager vpTicketDetail;

  public ActivityTicketsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull TabLayout stlTicketTabs,
      @NonNull ViewPager vpTicketDetail) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.stlTicketTabs = stlTicketTabs;
    this.vpTicketDetail = vpTicketDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout's own root, which is
    // what bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    int id;
    // If more than one view is absent, only the first in lookup order is reported, since the break
    // skips all later lookups.
    missingId: {
      id = R.id.abl__appbar;
      AppBarLayout ablAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppbar == null) {
        break missingId;
      }

      id = R.id.stl__ticket_tabs;
      TabLayout stlTicketTabs = ViewBindings.findChildViewById(rootView, id);
      if (stlTicketTabs == null) {
        break missingId;
      }

      id = R.id.vp__ticket_detail;
      ViewPager vpTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpTicketDetail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // CoordinatorLayout.
      return new ActivityTicketsBinding((CoordinatorLayout) rootView, ablAppbar, stlTicketTabs,
          vpTicketDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
