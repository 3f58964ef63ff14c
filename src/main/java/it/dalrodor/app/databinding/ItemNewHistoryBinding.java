/*
 * Binds the item__new_history layout: a LinearLayout root with a frame, two arrow images, and
 * start and end station text views. inflate creates the root and always finishes in bind. bind
 * resolves five children by id, reuses the root for relativeLayout, and either returns the binding
 * or throws naming the first id not found.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Required by bind. The generic lookup result is cast on assignment, so a view of another class
   * under fl__divisor fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout flDivisor;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivArrowUp;

  /**
   * Not looked up: bind assigns the root here, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvStartStation;

  /**
   * Stores the views as passed. Only bind guarantees they are non-null and belong to one tree.
   */
  public ItemNewHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDivisor,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivArrowUp,
      @NonNull LinearLayout relativeLayout, @NonNull TextView tvEndStation,
      @NonNull TextView tvStartStation) {
    this.rootView = rootView;
    this.flDivisor = flDivisor;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowUp = ivArrowUp;
    this.relativeLayout = relativeLayout;
    this.tvEndStation = tvEndStation;
    this.tvStartStation = tvStartStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params and no attachment.
   */
  @NonNull
  public static ItemNewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemNewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.item__new_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. Each child is searched for beneath it
   * by id.
   */
  @NonNull
  public static ItemNewHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order fl__divisor, iv__arrow_right, iv__arrow_up, tv__end_station,
    // tv__start_station. If, say, iv__arrow_up is missing, the first two pass, the break leaves id
    // at R.id.iv__arrow_up, and no cast of the root is attempted.
    missingId: {
      id = R.id.fl__divisor;
      FrameLayout flDivisor = ViewBindings.findChildViewById(rootView, id);
      if (flDivisor == null) {
        break missingId;
      }

      id = R.id.iv__arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv__arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      // From this point the root must be a LinearLayout, or a ClassCastException is thrown instead
      // of the missing-view error.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      id = R.id.tv__end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv__start_station;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ItemNewHistoryBinding((LinearLayout) rootView, flDivisor, ivArrowRight, ivArrowUp,
          relativeLayout, tvEndStation, tvStartStation);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
