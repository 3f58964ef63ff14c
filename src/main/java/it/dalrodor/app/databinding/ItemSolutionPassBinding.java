/*
 * Binds the nineteen child views of the item__solution_pass layout, plus its LinearLayout root, to
 * typed final fields. The inflate methods build the tree from that layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and calls the constructor only when all of
 * them are found. The first id missing in that order ends binding with a NullPointerException that
 * names it. Two fields use view classes from outside the Android framework, CircleImageView and
 * ZoneLayoutView, so the layout must declare classes assignable to those types at their ids.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import it.dalrodor.app.R;
import it.lanrotor.stibm.ZoneLayoutView;

public final class ItemSolutionPassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanchine;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than ImageView, so the view at
   * iv__circle_pass must be of that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivCirclePass;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSuppression;

  @NonNull
  public final RelativeLayout rlTimes;

  @NonNull
  public final TextView tvActualArrivalTime;

  @NonNull
  public final TextView tvActualDepartureTime;

  @NonNull
  public final TextView tvArrivalLabel;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartureLabel;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvFromPlatform;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvSuppression;

  /**
   * viewAfter, viewArrow, viewBefore and viewLineArrow are typed ImageView despite their view
   * prefix, so their layout entries must be ImageView or a subclass.
   */
  @NonNull
  public final ImageView viewAfter;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final ImageView viewBefore;

  @NonNull
  public final ImageView viewLineArrow;

  @NonNull
  public final ZoneLayoutView zlvZones;

  /**
   * Takes all twenty references in the order bind supplies them and stores them unchecked; a
   * caller using it directly gets no missing-view check.
   */
  public ItemSolutionPassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanchine,
      @NonNull CircleImageView ivCirclePass, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSuppression, @NonNull RelativeLayout rlTimes,
      @NonNull TextView tvActualArrivalTime, @NonNull TextView tvActualDepartureTime,
      @NonNull TextView tvArrivalLabel, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvDepartureLabel, @NonNull TextView tvDepartureTime,
      @NonNull TextView tvFromPlatform, @NonNull TextView tvStation,
      @NonNull TextView tvSuppression, @NonNull ImageView viewAfter, @NonNull ImageView viewArrow,
      @NonNull ImageView viewBefore, @NonNull ImageView viewLineArrow,
      @NonNull ZoneLayoutView zlvZones) {
    this.rootView = rootView;
    this.ivBanchine = ivBanchine;
    this.ivCirclePass = ivCirclePass;
    this.llContent = llContent;
    this.llSuppression = llSuppression;
    this.rlTimes = rlTimes;
    this.tvActualArrivalTime = tvActualArrivalTime;
    this.tvActualDepartureTime = tvActualDepartureTime;
    this.tvArrivalLabel = tvArrivalLabel;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureLabel = tvDepartureLabel;
    this.tvDepartureTime = tvDepartureTime;
    this.tvFromPlatform = tvFromPlatform;
    this.tvStation = tvStation;
    this.tvSuppression = tvSuppression;
    this.viewAfter = viewAfter;
    this.viewArrow = viewArrow;
    this.viewBefore = viewBefore;
    this.viewLineArrow = viewLineArrow;
    this.zlvZones = zlvZones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolutionPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolutionPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater gets false and uses parent only for layout
    // parameters. The root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item__solution_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolutionPassBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.iv__banchine;
      // findChildViewById is generic, so the assignment casts its result; a view found at this id
      // but of another class throws ClassCastException here instead of producing the missing-id
      // message.
      ImageView ivBanchine = ViewBindings.findChildViewById(rootView, id);
      if (ivBanchine == null) {
        break missingId;
      }

      id = R.id.iv__circle_pass;
      CircleImageView ivCirclePass = ViewBindings.findChildViewById(rootView, id);
      if (ivCirclePass == null) {
        break missingId;
      }

      id = R.id.ll__content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if ll__suppression and tv__suppression are
      // both absent, the break happens here and the message names ll__suppression.
      id = R.id.ll__suppression;
      LinearLayout llSuppression = ViewBindings.findChildViewById(rootView, id);
      if (llSuppression == null) {
        break missingId;
      }

      id = R.id.rl__times;
      RelativeLayout rlTimes = ViewBindings.findChildViewById(rootView, id);
      if (rlTimes == null) {
        break missingId;
      }

      id = R.id.tv__actual_arrival_time;
      TextView tvActualArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv__actual_departure_time;
      TextView tvActualDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__arrival_label;
      TextView tvArrivalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalLabel == null) {
        break missingId;
      }

      id = R.id.tv__arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv__departure_label;
      TextView tvDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tv__departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__from_platform;
      TextView tvFromPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPlatform == null) {
        break missingId;
      }

      id = R.id.tv__station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv__suppression;
      TextView tvSuppression = ViewBindings.findChildViewById(rootView, id);
      if (tvSuppression == null) {
        break missingId;
      }

      id = R.id.view__after;
      ImageView viewAfter = ViewBindings.findChildViewById(rootView, id);
      if (viewAfter == null) {
        break missingId;
      }

      id = R.id.view__arrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view__before;
      ImageView viewBefore = ViewBindings.findChildViewById(rootView, id);
      if (viewBefore == null) {
        break missingId;
      }

      id = R.id.view__line_arrow;
      ImageView viewLineArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewLineArrow == null) {
        break missingId;
      }

      id = R.id.zlv__zones;
      // This is the last lookup; reaching the return below means all nineteen children were found.
      ZoneLayoutView zlvZones = ViewBindings.findChildViewById(rootView, id);
      if (zlvZones == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // every lookup has succeeded.
      return new ItemSolutionPassBinding((LinearLayout) rootView, ivBanchine, ivCirclePass,
          llContent, llSuppression, rlTimes, tvActualArrivalTime, tvActualDepartureTime,
          tvArrivalLabel, tvArrivalTime, tvDepartureLabel, tvDepartureTime, tvFromPlatform,
          tvStation, tvSuppression, viewAfter, viewArrow, viewBefore, viewLineArrow, zlvZones);
    }
    // Resolves the integer id to its resource name for the exception text. The local reuses the
    // block label's name, which is legal because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
