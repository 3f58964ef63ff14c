/*
 * Gives typed access to the order summary screen: four required child views plus its
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind checks the views
 * in a fixed order and throws naming the first missing id; otherwise it returns a binding whose
 * final fields never change.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.stibm.R;

public final class FragmentOrderSummaryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout flLoading;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Fields are assigned exactly as passed; nothing here checks for null, so only bind guarantees
   * that all four views are present.
   */
  public FragmentOrderSummaryBinding(@NonNull RelativeLayout root, @NonNull Button btnConfirm,
      @NonNull RelativeLayout flLoading, @NonNull LinearLayout llButtonContainer,
      @NonNull RecyclerView rvList) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.flLoading = flLoading;
    this.llButtonContainer = llButtonContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params; when
    // attachToParent is true the view is added below, which requires parent to be non-null.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks btn__confirm, fl__loading, ll__button_container and then rv__list; a break leaves id
    // set to the first one that failed, and that is the id named in the exception.
    missingId: {
      id = R.id.btn__confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      // The lookup's result is cast to the variable's type, so a view with this id that is not a
      // RelativeLayout throws ClassCastException here instead of being reported as missing.
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.ll__button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new FragmentOrderSummaryBinding((RelativeLayout) rootView, btnConfirm, flLoading,
          llButtonContainer, rvList);
    }
    // Converts the failing id into its package:id/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
