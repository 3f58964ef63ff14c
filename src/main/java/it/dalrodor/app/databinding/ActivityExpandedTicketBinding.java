/*
 * Binds the expanded ticket layout: a QR ImageView plus seven TextViews for category, class, pnr,
 * price, tariffa, travel and validity. All eight views are required. bind looks them up in that
 * order beneath the LinearLayout root and passes them to the constructor, which keeps them in
 * final fields for callers to read or update.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityExpandedTicketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTariffa;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView tvValidity;

  /**
   * Seven of these parameters share the TextView type, so swapping two of them still compiles. The
   * argument order in bind must match this order exactly.
   */
  public ActivityExpandedTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
      @NonNull TextView tvCategory, @NonNull TextView tvClass, @NonNull TextView tvPnr,
      @NonNull TextView tvPrice, @NonNull TextView tvTariffa, @NonNull TextView tvTravel,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.tvCategory = tvCategory;
    this.tvClass = tvClass;
    this.tvPnr = tvPnr;
    this.tvPrice = tvPrice;
    this.tvTariffa = tvTariffa;
    this.tvTravel = tvTravel;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. A parent, when given, supplies layout params, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity__expanded_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandedTicketBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception below can name it.
    int id;
    missingId: {
      // The checks stop at the first null. If both tv__price and tv__validity are absent, only
      // tv__price is reported, because it is looked up first.
      id = R.id.iv__qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv__category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv__class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv__pnr;
      TextView tvPnr = ViewBindings.findChildViewById(rootView, id);
      if (tvPnr == null) {
        break missingId;
      }

      id = R.id.tv__price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv__tariffa;
      TextView tvTariffa = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffa == null) {
        break missingId;
      }

      id = R.id.tv__travel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      id = R.id.tv__validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // This is reached only after all eight lookups returned views. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityExpandedTicketBinding((LinearLayout) rootView, ivQr, tvCategory, tvClass,
          tvPnr, tvPrice, tvTariffa, tvTravel, tvValidity);
    }
    // The missing ID is turned into its package:id/name form for the message, and no binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
