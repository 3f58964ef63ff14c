/*
 * Binds the activity__alarm_setup layout under a RelativeLayout root. The layout holds seven day
 * buttons (btnDay0 through btnDay6), a save button, an offset card with its text, and a station
 * spinner. inflate creates the tree without attaching it, adds it to the parent if asked, and then
 * calls bind. bind fetches the eleven children in a fixed order and builds the binding only if it
 * finds them all. The first missing child stops the search and is named in a NullPointerException.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityAlarmSetupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The seven day buttons are separate fields, numbered 0 to 6 only by name. Code that wants to
   * loop over them has to collect them itself.
   */
  @NonNull
  public final Button btnDay0;

  @NonNull
  public final Button btnDay1;

  @NonNull
  public final Button btnDay2;

  @NonNull
  public final Button btnDay3;

  @NonNull
  public final Button btnDay4;

  @NonNull
  public final Button btnDay5;

  @NonNull
  public final Button btnDay6;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvOffset;

  @NonNull
  public final Spinner spinnerStations;

  @NonNull
  public final TextView tvSetAlarmOffset;

  public ActivityAlarmSetupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDay0,
      @NonNull Button btnDay1, @NonNull Button btnDay2, @NonNull Button btnDay3,
      @NonNull Button btnDay4, @NonNull Button btnDay5, @NonNull Button btnDay6,
      @NonNull Button btnSave, @NonNull CardView cvOffset, @NonNull Spinner spinnerStations,
      @NonNull TextView tvSetAlarmOffset) {
    this.rootView = rootView;
    this.btnDay0 = btnDay0;
    this.btnDay1 = btnDay1;
    this.btnDay2 = btnDay2;
    this.btnDay3 = btnDay3;
    this.btnDay4 = btnDay4;
    this.btnDay5 = btnDay5;
    this.btnDay6 = btnDay6;
    this.btnSave = btnSave;
    this.cvOffset = cvOffset;
    this.spinnerStations = spinnerStations;
    this.tvSetAlarmOffset = tvSetAlarmOffset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the inflated root comes
    // back instead of the parent and can be bound.
    View root = inflater.inflate(R.layout.activity__alarm_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSetupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches. A break then carries the failing id to the code
    // after this block.
    missingId: {
      // findChildViewById searches the views below the root, not the root itself, so a view with
      // this id anywhere under the root satisfies the lookup.
      id = R.id.btn__day0;
      Button btnDay0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay0 == null) {
        break missingId;
      }

      id = R.id.btn__day1;
      Button btnDay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay1 == null) {
        break missingId;
      }

      id = R.id.btn__day2;
      Button btnDay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay2 == null) {
        break missingId;
      }

      id = R.id.btn__day3;
      Button btnDay3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay3 == null) {
        break missingId;
      }

      id = R.id.btn__day4;
      Button btnDay4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay4 == null) {
        break missingId;
      }

      id = R.id.btn__day5;
      Button btnDay5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay5 == null) {
        break missingId;
      }

      id = R.id.btn__day6;
      Button btnDay6 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay6 == null) {
        break missingId;
      }

      id = R.id.btn__save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv__offset;
      CardView cvOffset = ViewBindings.findChildViewById(rootView, id);
      if (cvOffset == null) {
        break missingId;
      }

      id = R.id.spinner__stations;
      Spinner spinnerStations = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStations == null) {
        break missingId;
      }

      id = R.id.tv__set_alarm_offset;
      TextView tvSetAlarmOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmOffset == null) {
        break missingId;
      }

      // The arguments follow the order of the constructor. The root cast assumes the layout's top
      // element is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityAlarmSetupBinding((RelativeLayout) rootView, btnDay0, btnDay1, btnDay2,
          btnDay3, btnDay4, btnDay5, btnDay6, btnSave, cvOffset, spinnerStations,
          tvSetAlarmOffset);
    }
    // getResourceName maps the int id back to a readable name. For example, a missing save button
    // is reported by its btn__save entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
