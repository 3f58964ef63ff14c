/*
 * Binds the item__timetable layout: a RelativeLayout root, one ImageView, a nested RelativeLayout
 * and five TextViews, all kept as final fields. inflate creates the root and defers to bind, which
 * finds each child by ID in field order before building the object, and throws naming the first ID
 * it cannot find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemTimetableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTimetable;

  /**
   * A descendant of the root found by its own ID, distinct from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvFromPlatform;

  @NonNull
  public final TextView tvTrainCode;

  @NonNull
  public final TextView tvTrainDelay;

  public ItemTimetableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTimetable,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvDepartureTime,
      @NonNull TextView tvDestination, @NonNull TextView tvFromPlatform,
      @NonNull TextView tvTrainCode, @NonNull TextView tvTrainDelay) {
    this.rootView = rootView;
    this.ivTimetable = ivTimetable;
    this.relativeLayout2 = relativeLayout2;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDestination = tvDestination;
    this.tvFromPlatform = tvFromPlatform;
    this.tvTrainCode = tvTrainCode;
    this.tvTrainDelay = tvTrainDelay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the result is the new root, not the parent; with
    // attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item__timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimetableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv__timetable;
      ImageView ivTimetable = ViewBindings.findChildViewById(rootView, id);
      if (ivTimetable == null) {
        break missingId;
      }

      // This lookup expects a RelativeLayout; if the view with this ID is another type, the
      // generic findChildViewById result fails its assignment with ClassCastException rather than
      // the missing-view error.
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv__departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv__from_platform;
      TextView tvFromPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPlatform == null) {
        break missingId;
      }

      id = R.id.tv__train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.tv__train_delay;
      TextView tvTrainDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDelay == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the root is cast last, so a root of another
      // type fails here instead of in a lookup.
      return new ItemTimetableBinding((RelativeLayout) rootView, ivTimetable, relativeLayout2,
          tvDepartureTime, tvDestination, tvFromPlatform, tvTrainCode, tvTrainDelay);
    }
    // id still holds the ID whose lookup broke out, so the message names exactly that view, for
    // example tv__train_delay when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
