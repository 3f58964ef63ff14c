/*
 * Binds the ticket list layout: a RelativeLayout root with sign-in and register buttons, two
 * LinearLayouts, a RecyclerView, a SwipeRefreshLayout and two text views. Each view is exposed as
 * a final field. inflate builds the tree and optionally adds it to a parent. bind then finds all
 * eight children under the root, casts the root and constructs the binding. If any child is
 * absent, no instance is created and an exception names the first missing id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentTicketListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnTicketRegister;

  @NonNull
  public final Button btnTicketSignin;

  @NonNull
  public final LinearLayout llNotLogged;

  @NonNull
  public final LinearLayout llNotLoggedButtons;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNotLogged;

  @NonNull
  public final TextView tvNotLoggedDesc;

  /**
   * Assigns the nine references as given, without checking that they come from one tree; bind is
   * the path that guarantees they do.
   */
  public FragmentTicketListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTicketRegister, @NonNull Button btnTicketSignin,
      @NonNull LinearLayout llNotLogged, @NonNull LinearLayout llNotLoggedButtons,
      @NonNull RecyclerView rvTickets, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvNotLogged, @NonNull TextView tvNotLoggedDesc) {
    this.rootView = rootView;
    this.btnTicketRegister = btnTicketRegister;
    this.btnTicketSignin = btnTicketSignin;
    this.llNotLogged = llNotLogged;
    this.llNotLoggedButtons = llNotLoggedButtons;
    this.rvTickets = rvTickets;
    this.srlRefresh = srlRefresh;
    this.tvNotLogged = tvNotLogged;
    this.tvNotLoggedDesc = tvNotLoggedDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root, which bind needs, and not
    // the parent. A given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id holding the id whose lookup failed. For example, if llNotLoggedButtons is
    // absent, the two buttons and llNotLogged already found are dropped, and the message names
    // ll__not_logged_buttons.
    missingId: {
      id = R.id.btn__ticket_register;
      Button btnTicketRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketRegister == null) {
        break missingId;
      }

      id = R.id.btn__ticket_signin;
      Button btnTicketSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketSignin == null) {
        break missingId;
      }

      id = R.id.ll__not_logged;
      LinearLayout llNotLogged = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogged == null) {
        break missingId;
      }

      id = R.id.ll__not_logged_buttons;
      LinearLayout llNotLoggedButtons = ViewBindings.findChildViewById(rootView, id);
      if (llNotLoggedButtons == null) {
        break missingId;
      }

      id = R.id.rv__tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.srl__refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv__not_logged;
      TextView tvNotLogged = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLogged == null) {
        break missingId;
      }

      id = R.id.tv__not_logged_desc;
      TextView tvNotLoggedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoggedDesc == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a RelativeLayout, even when all eight
      // children were found.
      return new FragmentTicketListBinding((RelativeLayout) rootView, btnTicketRegister,
          btnTicketSignin, llNotLogged, llNotLoggedButtons, rvTickets, srlRefresh, tvNotLogged,
          tvNotLoggedDesc);
    }
    // Reached only by a break; the numeric id is converted to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
