/*
 * Holds the reseller screen's ScrollView and sellers list as typed fields beside the
 * RelativeLayout root. inflate builds the tree from the layout resource and hands it to bind. bind
 * finds both children by id and builds the binding, or throws naming the first one absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityResellerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as ScrollView and bound from the view whose id is rv__class_list.
   */
  @NonNull
  public final ScrollView rvClassList;

  @NonNull
  public final RecyclerView rvTicketSellers;

  public ActivityResellerBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView rvClassList,
      @NonNull RecyclerView rvTicketSellers) {
    this.rootView = rootView;
    this.rvClassList = rvClassList;
    this.rvTicketSellers = rvTicketSellers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reseller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResellerBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      // rv__class_list is searched first, so when both children are missing, the message names it
      // and rv__ticket_sellers is never looked up.
      id = R.id.rv__class_list;
      ScrollView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.rv__ticket_sellers;
      RecyclerView rvTicketSellers = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketSellers == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws ClassCastException
      // only after both children were found.
      return new ActivityResellerBinding((RelativeLayout) rootView, rvClassList, rvTicketSellers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
