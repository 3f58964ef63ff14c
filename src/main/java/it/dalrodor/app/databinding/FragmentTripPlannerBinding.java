/*
 * Binds the trip planner layout and exposes its RelativeLayout root and twenty-three child views
 * as final fields. The children are buttons, card views, images, layouts and text views. Either
 * inflate overload builds the tree from the layout resource and hands the root to bind, which can
 * also be used on a tree inflated elsewhere. bind looks up the children in a fixed order and stops
 * at the first one not found, throwing an exception that names it. Only when all are present does
 * it cast the root and call the constructor.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentTripPlannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CardView cvGo;

  @NonNull
  public final CardView cvReturn;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivBalls;

  @NonNull
  public final ImageView ivGetMeTo;

  @NonNull
  public final ImageView ivNearestStation;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RelativeLayout rlGetMeTo;

  /**
   * Declared as a CardView; the lookup in bind assigns it to that type, so the view with this id
   * in the layout must be a CardView.
   */
  @NonNull
  public final CardView rlSearchForm;

  @NonNull
  public final TextView tvActiveOptions;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGetMeTo;

  @NonNull
  public final TextView tvOneway;

  @NonNull
  public final TextView tvReturnTime;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTripOptions;

  @NonNull
  public final TextView tvTwoway;

  /**
   * Copies the twenty-four references into the final fields without any lookup or check; only bind
   * ensures they all belong to one inflated tree.
   */
  public FragmentTripPlannerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull CardView cvGo, @NonNull CardView cvReturn, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView ivBalls, @NonNull ImageView ivGetMeTo,
      @NonNull ImageView ivNearestStation, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout7, @NonNull RelativeLayout rlGetMeTo,
      @NonNull CardView rlSearchForm, @NonNull TextView tvActiveOptions,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvFrom, @NonNull TextView tvGetMeTo,
      @NonNull TextView tvOneway, @NonNull TextView tvReturnTime, @NonNull TextView tvTo,
      @NonNull TextView tvTripOptions, @NonNull TextView tvTwoway) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cvGo = cvGo;
    this.cvReturn = cvReturn;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivBalls = ivBalls;
    this.ivGetMeTo = ivGetMeTo;
    this.ivNearestStation = ivNearestStation;
    this.ivSwitch = ivSwitch;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout7 = linearLayout7;
    this.rlGetMeTo = rlGetMeTo;
    this.rlSearchForm = rlSearchForm;
    this.tvActiveOptions = tvActiveOptions;
    this.tvDepartureTime = tvDepartureTime;
    this.tvFrom = tvFrom;
    this.tvGetMeTo = tvGetMeTo;
    this.tvOneway = tvOneway;
    this.tvReturnTime = tvReturnTime;
    this.tvTo = tvTo;
    this.tvTripOptions = tvTripOptions;
    this.tvTwoway = tvTwoway;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root itself, and a given parent
    // serves only to resolve layout parameters. Attachment is done manually on the next lines.
    View root = inflater.inflate(R.layout.fragment__trip_planner, parent, false);
    // If attachToParent is true but parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripPlannerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the failed one. For
    // example, if tvFrom is absent, the sixteen views already found are discarded and the message
    // names tv__from.
    missingId: {
      id = R.id.btn__search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cv__go;
      CardView cvGo = ViewBindings.findChildViewById(rootView, id);
      if (cvGo == null) {
        break missingId;
      }

      id = R.id.cv__return;
      CardView cvReturn = ViewBindings.findChildViewById(rootView, id);
      if (cvReturn == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv__balls;
      ImageView ivBalls = ViewBindings.findChildViewById(rootView, id);
      if (ivBalls == null) {
        break missingId;
      }

      id = R.id.iv__get_me_to;
      ImageView ivGetMeTo = ViewBindings.findChildViewById(rootView, id);
      if (ivGetMeTo == null) {
        break missingId;
      }

      id = R.id.iv__nearestStation;
      ImageView ivNearestStation = ViewBindings.findChildViewById(rootView, id);
      if (ivNearestStation == null) {
        break missingId;
      }

      id = R.id.iv__switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // These three lookups use plain generated-style ids but are required just like the others; a
      // layout without any of them makes bind throw.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.rl__get_me_to;
      RelativeLayout rlGetMeTo = ViewBindings.findChildViewById(rootView, id);
      if (rlGetMeTo == null) {
        break missingId;
      }

      // findChildViewById returns its generic type through an unchecked cast, so a view of another
      // type under this id throws ClassCastException at this assignment instead of returning null.
      id = R.id.rl__search_form;
      CardView rlSearchForm = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchForm == null) {
        break missingId;
      }

      id = R.id.tv__active_options;
      TextView tvActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOptions == null) {
        break missingId;
      }

      id = R.id.tv__departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv__get_me_to;
      TextView tvGetMeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMeTo == null) {
        break missingId;
      }

      id = R.id.tv__oneway;
      TextView tvOneway = ViewBindings.findChildViewById(rootView, id);
      if (tvOneway == null) {
        break missingId;
      }

      id = R.id.tv__return_time;
      TextView tvReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTime == null) {
        break missingId;
      }

      id = R.id.tv__to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv__trip_options;
      TextView tvTripOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvTripOptions == null) {
        break missingId;
      }

      id = R.id.tv__twoway;
      TextView tvTwoway = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoway == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise ClassCastException is thrown here after every
      // child lookup has succeeded.
      return new FragmentTripPlannerBinding((RelativeLayout) rootView, btnSearch, cvGo, cvReturn,
          imageView4, imageView5, ivBalls, ivGetMeTo, ivNearestStation, ivSwitch, linearLayout,
          linearLayout2, linearLayout7, rlGetMeTo, rlSearchForm, tvActiveOptions, tvDepartureTime,
          tvFrom, tvGetMeTo, tvOneway, tvReturnTime, tvTo, tvTripOptions, tvTwoway);
    }
    // Only reached by a break. getResourceName converts the numeric id to its full resource name,
    // so the NullPointerException message identifies which layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
