/*
 * Binds a solutions list screen. Its LinearLayout root is also exposed as activityMain, alongside
 * a loading RelativeLayout, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree from
 * fragment__hafas_solutions_list. bind resolves the three children by id and throws with the
 * resource name of the first missing one.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.buyUserCard.R;

public final class FragmentHafasSolutionsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  public FragmentHafasSolutionsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull RelativeLayout flLoading,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.flLoading = flLoading;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHafasSolutionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHafasSolutionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here, and addView below is the only path that attaches. A null
    // parent with attachToParent true therefore throws there.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__hafas_solutions_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHafasSolutionsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, because activityMain and rootView are the same object. A root
      // that is not a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout activityMain = (LinearLayout) rootView;

      // Lookups run in the order fl__loading, rv__list, srl__refresh, and id keeps the one that
      // failed for the message below.
      id = R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = it.lanrotor.stibm.R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl__refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentHafasSolutionsListBinding((LinearLayout) rootView, activityMain, flLoading,
          rvList, srlRefresh);
    }
    // For example, a missing srl__refresh after two successful lookups gives a message ending in
    // ":id/srl__refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
