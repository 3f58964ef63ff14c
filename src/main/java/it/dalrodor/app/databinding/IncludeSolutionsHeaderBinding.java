/*
 * Binds the solutions-header layout, whose LinearLayout root holds eight TextViews that the fields
 * expose directly. inflate always delegates to bind, which collects the TextViews by ID in a fixed
 * order and passes them to the constructor together with the root. Unlike the other children,
 * rlHeader is not searched for: it is the root itself, so rootView and rlHeader always refer to
 * the same object. If any TextView is absent, no binding is created and bind throws a
 * NullPointerException naming the first missing ID.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class IncludeSolutionsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same instance as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final TextView tvDalle;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvHeaderFrom;

  @NonNull
  public final TextView tvHeaderTime;

  @NonNull
  public final TextView tvHeaderTo;

  @NonNull
  public final TextView tvSolutionType;

  @NonNull
  public final TextView tvStartStation;

  public IncludeSolutionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlHeader, @NonNull TextView tvDalle, @NonNull TextView tvEndStation,
      @NonNull TextView tvHeaderDate, @NonNull TextView tvHeaderFrom,
      @NonNull TextView tvHeaderTime, @NonNull TextView tvHeaderTo,
      @NonNull TextView tvSolutionType, @NonNull TextView tvStartStation) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.tvDalle = tvDalle;
    this.tvEndStation = tvEndStation;
    this.tvHeaderDate = tvHeaderDate;
    this.tvHeaderFrom = tvHeaderFrom;
    this.tvHeaderTime = tvHeaderTime;
    this.tvHeaderTo = tvHeaderTo;
    this.tvSolutionType = tvSolutionType;
    this.tvStartStation = tvStartStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSolutionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSolutionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of parent, so bind
    // receives the layout itself. The parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.include__solutions_header, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSolutionsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block past the return. The first absent TextView in
    // this order ends the search, so later gaps are not reported.
    missingId: {
      // The root doubles as rlHeader, so this cast happens before any lookup. A root that is not a
      // LinearLayout throws ClassCastException here, before a missing child could be reported.
      LinearLayout rlHeader = (LinearLayout) rootView;

      id = R.id.tv__dalle;
      TextView tvDalle = ViewBindings.findChildViewById(rootView, id);
      if (tvDalle == null) {
        break missingId;
      }

      id = R.id.tv__end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv__header_date;
      TextView tvHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = R.id.tv__header_from;
      TextView tvHeaderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFrom == null) {
        break missingId;
      }

      id = R.id.tv__header_time;
      TextView tvHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTime == null) {
        break missingId;
      }

      id = R.id.tv__header_to;
      TextView tvHeaderTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTo == null) {
        break missingId;
      }

      id = R.id.tv__solution_type;
      TextView tvSolutionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionType == null) {
        break missingId;
      }

      id = R.id.tv__start_station;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order: all but the root and rlHeader
      // are TextViews, so a swap would still compile.
      return new IncludeSolutionsHeaderBinding((LinearLayout) rootView, rlHeader, tvDalle,
          tvEndStation, tvHeaderDate, tvHeaderFrom, tvHeaderTime, tvHeaderTo, tvSolutionType,
          tvStartStation);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing tv__dalle
    // is reported as it.dalrodor.app:id/tv__dalle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
