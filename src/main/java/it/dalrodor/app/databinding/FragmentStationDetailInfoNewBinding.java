/*
 * Holds typed references to the views of the station detail info layout, whose root is a
 * SwipeRefreshLayout, so callers reach each button, grid, image, row container, list and scroll
 * view without their own findViewById calls. The inflate overloads turn
 * R.layout.fragment__station_detail_info_new into a view tree and pass its root to bind; bind can
 * also be called directly on a tree that other code inflated. bind looks up each required child by
 * ID in a fixed order and either builds the binding through the constructor or throws naming the
 * first ID it could not find. An instance only keeps the references it was given and adds no state
 * or behaviour of its own.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.zentetix.android.chlib.MIAObservableScrollView;

import it.dalrodor.app.R;

/**
 * Every field is final and set once by the constructor, so a newly inflated tree needs a new
 * binding from bind rather than an update to an existing one.
 */
public final class FragmentStationDetailInfoNewBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button bResellers;

  @NonNull
  public final GridLayout glServices;

  @NonNull
  public final ImageView ivOnlinePass;

  @NonNull
  public final ImageView ivOtherServices;

  @NonNull
  public final ImageView ivPayAndGo;

  @NonNull
  public final ImageView ivServices;

  @NonNull
  public final ImageView ivVendingMachine;

  @NonNull
  public final LinearLayout llBanchine;

  @NonNull
  public final LinearLayout llBus;

  @NonNull
  public final LinearLayout llDisabled;

  @NonNull
  public final LinearLayout llElevator;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llLuggage;

  @NonNull
  public final LinearLayout llMachine;

  @NonNull
  public final LinearLayout llParking;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPolfer;

  @NonNull
  public final LinearLayout llResellers;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llTicketOfficeList;

  @NonNull
  public final LinearLayout llVelostazioni;

  @NonNull
  public final LinearLayout llWaiting;

  @NonNull
  public final LinearLayout llWc;

  @NonNull
  public final RelativeLayout rlServices;

  @NonNull
  public final RecyclerView rvOffices;

  @NonNull
  public final MIAObservableScrollView scrollView;

  /**
   * Not looked up by ID: bind casts the root itself to SwipeRefreshLayout, so a binding built by
   * bind holds the same object here and in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final View vSeparator;

  /**
   * The constructor only stores its arguments without checking them; bind is the path that
   * supplies non-null views actually found under the given root, in the same order as this
   * parameter list.
   */
  public FragmentStationDetailInfoNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button bResellers, @NonNull GridLayout glServices, @NonNull ImageView ivOnlinePass,
      @NonNull ImageView ivOtherServices, @NonNull ImageView ivPayAndGo,
      @NonNull ImageView ivServices, @NonNull ImageView ivVendingMachine,
      @NonNull LinearLayout llBanchine, @NonNull LinearLayout llBus,
      @NonNull LinearLayout llDisabled, @NonNull LinearLayout llElevator,
      @NonNull LinearLayout llFood, @NonNull LinearLayout llLuggage, @NonNull LinearLayout llMachine,
      @NonNull LinearLayout llParking, @NonNull LinearLayout llPass, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llPolfer, @NonNull LinearLayout llResellers,
      @NonNull LinearLayout llService, @NonNull LinearLayout llTicketOfficeList,
      @NonNull LinearLayout llVelostazioni, @NonNull LinearLayout llWaiting,
      @NonNull LinearLayout llWc, @NonNull RelativeLayout rlServices,
      @NonNull RecyclerView rvOffices, @NonNull MIAObservableScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.bResellers = bResellers;
    this.glServices = glServices;
    this.ivOnlinePass = ivOnlinePass;
    this.ivOtherServices = ivOtherServices;
    this.ivPayAndGo = ivPayAndGo;
    this.ivServices = ivServices;
    this.ivVendingMachine = ivVendingMachine;
    this.llBanchine = llBanchine;
    this.llBus = llBus;
    this.llDisabled = llDisabled;
    this.llElevator = llElevator;
    this.llFood = llFood;
    this.llLuggage = llLuggage;
    this.llMachine = llMachine;
    this.llParking = llParking;
    this.llPass = llPass;
    this.llPay = llPay;
    this.llPolfer = llPolfer;
    this.llResellers = llResellers;
    this.llService = llService;
    this.llTicketOfficeList = llTicketOfficeList;
    this.llVelostazioni = llVelostazioni;
    this.llWaiting = llWaiting;
    this.llWc = llWc;
    this.rlServices = rlServices;
    this.rvOffices = rvOffices;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
    this.vSeparator = vSeparator;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use refresh methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout parameters and the root is
   * attached nowhere, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentStationDetailInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater even when attachToParent is false, which lets the root's
   * layout_ attributes become layout parameters suited to that parent type.
   */
  @NonNull
  public static FragmentStationDetailInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment__station_detail_info_new, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable annotation; a
    // null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so with attachToParent true the returned views are already
    // inside the parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static FragmentStationDetailInfoNewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that was not found,
    // which the code after the block turns into the error message.
    int id;
    // Each break leaves this labelled block early and skips the return, so reaching the statements
    // after the block always means one required view was absent.
    missingId: {
      id = R.id.b__resellers;
      // The result type is inferred from the variable, so a view with this ID but an incompatible
      // class fails with a ClassCastException here instead of giving null.
      Button bResellers = ViewBindings.findChildViewById(rootView, id);
      if (bResellers == null) {
        break missingId;
      }

      id = R.id.gl__services;
      GridLayout glServices = ViewBindings.findChildViewById(rootView, id);
      if (glServices == null) {
        break missingId;
      }

      id = R.id.iv__online_pass;
      ImageView ivOnlinePass = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlinePass == null) {
        break missingId;
      }

      id = R.id.iv__other_services;
      ImageView ivOtherServices = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherServices == null) {
        break missingId;
      }

      id = R.id.iv__pay_and_go;
      ImageView ivPayAndGo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAndGo == null) {
        break missingId;
      }

      id = R.id.iv__services;
      ImageView ivServices = ViewBindings.findChildViewById(rootView, id);
      if (ivServices == null) {
        break missingId;
      }

      id = R.id.iv__vending_machine;
      ImageView ivVendingMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivVendingMachine == null) {
        break missingId;
      }

      id = R.id.ll__banchine;
      LinearLayout llBanchine = ViewBindings.findChildViewById(rootView, id);
      if (llBanchine == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several IDs are absent the error names the
      // earliest; for example, with both ll__bus and ll__wc absent, ll__bus is reported because it
      // is checked first.
      id = R.id.ll__bus;
      LinearLayout llBus = ViewBindings.findChildViewById(rootView, id);
      if (llBus == null) {
        break missingId;
      }

      id = R.id.ll__disabled;
      LinearLayout llDisabled = ViewBindings.findChildViewById(rootView, id);
      if (llDisabled == null) {
        break missingId;
      }

      id = R.id.ll__elevator;
      LinearLayout llElevator = ViewBindings.findChildViewById(rootView, id);
      if (llElevator == null) {
        break missingId;
      }

      id = R.id.ll__food;
      LinearLayout llFood = ViewBindings.findChildViewById(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      id = R.id.ll__luggage;
      LinearLayout llLuggage = ViewBindings.findChildViewById(rootView, id);
      if (llLuggage == null) {
        break missingId;
      }

      id = R.id.ll__machine;
      LinearLayout llMachine = ViewBindings.findChildViewById(rootView, id);
      if (llMachine == null) {
        break missingId;
      }

      id = R.id.ll__parking;
      LinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.ll__pass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll__pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll__polfer;
      LinearLayout llPolfer = ViewBindings.findChildViewById(rootView, id);
      if (llPolfer == null) {
        break missingId;
      }

      id = R.id.ll__resellers;
      LinearLayout llResellers = ViewBindings.findChildViewById(rootView, id);
      if (llResellers == null) {
        break missingId;
      }

      id = R.id.ll__service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll__ticket_office_list;
      LinearLayout llTicketOfficeList = ViewBindings.findChildViewById(rootView, id);
      if (llTicketOfficeList == null) {
        break missingId;
      }

      id = R.id.ll__velostazioni;
      LinearLayout llVelostazioni = ViewBindings.findChildViewById(rootView, id);
      if (llVelostazioni == null) {
        break missingId;
      }

      id = R.id.ll__waiting;
      LinearLayout llWaiting = ViewBindings.findChildViewById(rootView, id);
      if (llWaiting == null) {
        break missingId;
      }

      id = R.id.ll__wc;
      LinearLayout llWc = ViewBindings.findChildViewById(rootView, id);
      if (llWc == null) {
        break missingId;
      }

      id = R.id.rl__services;
      RelativeLayout rlServices = ViewBindings.findChildViewById(rootView, id);
      if (rlServices == null) {
        break missingId;
      }

      id = R.id.rv__offices;
      RecyclerView rvOffices = ViewBindings.findChildViewById(rootView, id);
      if (rvOffices == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MIAObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast before the v__separator lookup, so a root of another type fails with a
      // ClassCastException even when the separator exists, and the separator check is never
      // reached.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.v__separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The same rootView object is passed twice, once as the root and once as swipeContainer.
      return new FragmentStationDetailInfoNewBinding((SwipeRefreshLayout) rootView, bResellers,
          glServices, ivOnlinePass, ivOtherServices, ivPayAndGo, ivServices, ivVendingMachine,
          llBanchine, llBus, llDisabled, llElevator, llFood, llLuggage, llMachine, llParking,
          llPass, llPay, llPolfer, llResellers, llService, llTicketOfficeList, llVelostazioni,
          llWaiting, llWc, rlServices, rvOffices, scrollView, swipeContainer, vSeparator);
    }
    // getResourceName turns the integer ID into a readable package:type/entry string so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a fully
    // populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
