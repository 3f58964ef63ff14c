/*
 * Binds a subscription row whose RelativeLayout root contains a RecyclerView list and a
 * SwitchCompat toggle, keeping both as final fields. inflate builds the view tree and hands it to
 * bind, which looks up the list first and the switch second. It throws a NullPointerException
 * naming whichever id is absent first.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNotificationSolutionsSubscriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSubList;

  @NonNull
  public final SwitchCompat swActivation;

  public ItemNotificationSolutionsSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSubList, @NonNull SwitchCompat swActivation) {
    this.rootView = rootView;
    this.rvSubList = rvSubList;
    this.swActivation = swActivation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSolutionsSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSolutionsSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item__notification_solutions_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSolutionsSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, only rv__sub_list is reported, because the lookup order decides
    // which id reaches the exception message.
    missingId: {
      id = R.id.rv__sub_list;
      RecyclerView rvSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubList == null) {
        break missingId;
      }

      id = R.id.sw__activation;
      SwitchCompat swActivation = ViewBindings.findChildViewById(rootView, id);
      if (swActivation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails.
      return new ItemNotificationSolutionsSubscriptionBinding((RelativeLayout) rootView, rvSubList,
          swActivation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
