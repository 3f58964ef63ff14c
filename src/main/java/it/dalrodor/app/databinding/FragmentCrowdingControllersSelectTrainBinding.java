/*
 * Binds the train-search screen for crowding controllers: a RelativeLayout root holding a search
 * field, a train list and a loader. bind finds eleven child views by id in a fixed order. The
 * loader view is wrapped in its own LoaderBinding, so this binding nests another binding instead
 * of storing that raw view. The first missing id aborts bind with a NullPointerException, so a
 * constructed binding has every field set.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentCrowdingControllersSelectTrainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSearchTrain;

  @NonNull
  public final ConstraintLayout clControllersSearchTrain;

  @NonNull
  public final AppCompatEditText etControllersSearchTrain;

  @NonNull
  public final AppCompatImageView ivPassengersCrowdingLogo;

  @NonNull
  public final AppCompatImageView ivSearchTrainLogo;

  /**
   * Typed as RelativeLayout, so the ll_gradient element must be a RelativeLayout or bind's
   * assignment fails.
   */
  @NonNull
  public final RelativeLayout llGradient;

  @NonNull
  public final RecyclerView rvControllersTrains;

  @NonNull
  public final TextView tvCrowdingFindTravellingTrain;

  @NonNull
  public final TextView tvCrowdingInformation;

  /**
   * Holds the nested binding made from the v__loader_animation view, not the view itself.
   */
  @NonNull
  public final LoaderBinding vLoaderAnimation;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views and the nested binding as passed, without checks. bind is what guarantees
   * they are present.
   */
  public FragmentCrowdingControllersSelectTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSearchTrain, @NonNull ConstraintLayout clControllersSearchTrain,
      @NonNull AppCompatEditText etControllersSearchTrain,
      @NonNull AppCompatImageView ivPassengersCrowdingLogo,
      @NonNull AppCompatImageView ivSearchTrainLogo, @NonNull RelativeLayout llGradient,
      @NonNull RecyclerView rvControllersTrains,
      @NonNull TextView tvCrowdingFindTravellingTrain, @NonNull TextView tvCrowdingInformation,
      @NonNull LoaderBinding vLoaderAnimation, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnSearchTrain = btnSearchTrain;
    this.clControllersSearchTrain = clControllersSearchTrain;
    this.etControllersSearchTrain = etControllersSearchTrain;
    this.ivPassengersCrowdingLogo = ivPassengersCrowdingLogo;
    this.ivSearchTrainLogo = ivSearchTrainLogo;
    this.llGradient = llGradient;
    this.rvControllersTrains = rvControllersTrains;
    this.tvCrowdingFindTravellingTrain = tvCrowdingFindTravellingTrain;
    this.tvCrowdingInformation = tvCrowdingInformation;
    this.vLoaderAnimation = vLoaderAnimation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrowdingControllersSelectTrainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrowdingControllersSelectTrainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed on, so the returned root is the
    // layout's own view. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment__crowding_controllers_select_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrowdingControllersSelectTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null one decides which id the exception
    // names.
    missingId: {
      id = R.id.btn__search_train;
      Button btnSearchTrain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTrain == null) {
        break missingId;
      }

      id = R.id.cl__controllers_search_train;
      ConstraintLayout clControllersSearchTrain = ViewBindings.findChildViewById(rootView, id);
      if (clControllersSearchTrain == null) {
        break missingId;
      }

      id = R.id.et__controllers_search_train;
      AppCompatEditText etControllersSearchTrain = ViewBindings.findChildViewById(rootView, id);
      if (etControllersSearchTrain == null) {
        break missingId;
      }

      id = R.id.iv_passengers_crowding_logo;
      AppCompatImageView ivPassengersCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersCrowdingLogo == null) {
        break missingId;
      }

      id = R.id.iv_search_train_logo;
      AppCompatImageView ivSearchTrainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTrainLogo == null) {
        break missingId;
      }

      id = R.id.ll_gradient;
      RelativeLayout llGradient = ViewBindings.findChildViewById(rootView, id);
      if (llGradient == null) {
        break missingId;
      }

      id = R.id.rv__controllers_trains;
      RecyclerView rvControllersTrains = ViewBindings.findChildViewById(rootView, id);
      if (rvControllersTrains == null) {
        break missingId;
      }

      id = R.id.tv_crowding_find_travelling_train;
      TextView tvCrowdingFindTravellingTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingFindTravellingTrain == null) {
        break missingId;
      }

      id = R.id.tv_crowding_information;
      TextView tvCrowdingInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdingInformation == null) {
        break missingId;
      }

      id = R.id.v__loader_animation;
      // Checked before LoaderBinding.bind, so a missing loader is reported here under
      // v__loader_animation instead of reaching LoaderBinding.bind with null.
      View vLoaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (vLoaderAnimation == null) {
        break missingId;
      }
      // An exception thrown inside LoaderBinding.bind leaves this method directly rather than
      // through the break below. A faulty loader layout therefore hides a missing view__divider,
      // which is looked up only afterwards.
      LoaderBinding binding_vLoaderAnimation = LoaderBinding.bind(vLoaderAnimation);

      id = R.id.view__divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs after every lookup and the nested bind. A root of another type throws
      // ClassCastException only at this point.
      return new FragmentCrowdingControllersSelectTrainBinding((RelativeLayout) rootView,
          btnSearchTrain, clControllersSearchTrain, etControllersSearchTrain,
          ivPassengersCrowdingLogo, ivSearchTrainLogo, llGradient, rvControllersTrains,
          tvCrowdingFindTravellingTrain, tvCrowdingInformation, binding_vLoaderAnimation,
          viewDivider);
    }
    // id still holds the lookup that broke out, for example rv__controllers_trains when only the
    // train list is absent. getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
