/*
 * Wraps the train row layout in typed references to its two images, three texts and divider. An
 * inflate overload builds the tree, bind resolves the six children by id in a fixed order, and the
 * constructor stores them with the root in final fields. The binding reads and changes nothing
 * else, so callers set the row's content through these fields.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemControllersSelectTrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivTrainTypeLogo;

  @NonNull
  public final AppCompatTextView tvTrainDepartureTime;

  @NonNull
  public final AppCompatTextView tvTrainDescription;

  @NonNull
  public final AppCompatTextView tvTrainDestination;

  /**
   * Typed as plain View, so bind accepts any kind of view under this id, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View vDividerHorizontal;

  public ItemControllersSelectTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivTrainTypeLogo,
      @NonNull AppCompatTextView tvTrainDepartureTime,
      @NonNull AppCompatTextView tvTrainDescription,
      @NonNull AppCompatTextView tvTrainDestination, @NonNull View vDividerHorizontal) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTrainTypeLogo = ivTrainTypeLogo;
    this.tvTrainDepartureTime = tvTrainDepartureTime;
    this.tvTrainDescription = tvTrainDescription;
    this.tvTrainDestination = tvTrainDestination;
    this.vDividerHorizontal = vDividerHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControllersSelectTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControllersSelectTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards rather than by the inflater, so bind always
    // receives the row root. A true flag with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item__controllers_select_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControllersSelectTrainBinding bind(@NonNull View rootView) {
    // Resolve every required child; on failure `id` holds the one that was not found.
    int id;
    // Lookups run arrow, logo, departure time, description, destination, divider. A break at any
    // step skips the remaining ones, so only the first absent id reaches the exception even if
    // several are missing.
    missingId: {
      id = R.id.iv__arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv__train_type_logo;
      AppCompatImageView ivTrainTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainTypeLogo == null) {
        break missingId;
      }

      id = R.id.tv__train_departure_time;
      AppCompatTextView tvTrainDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__train_description;
      AppCompatTextView tvTrainDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDescription == null) {
        break missingId;
      }

      id = R.id.tv__train_destination;
      AppCompatTextView tvTrainDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDestination == null) {
        break missingId;
      }

      id = R.id.v__divider_horizontal;
      View vDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHorizontal == null) {
        break missingId;
      }

      // The cast happens only after all six lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ItemControllersSelectTrainBinding((ConstraintLayout) rootView, ivArrow,
          ivTrainTypeLogo, tvTrainDepartureTime, tvTrainDescription, tvTrainDestination,
          vDividerHorizontal);
    }
    // getResourceName maps the int id to its package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
