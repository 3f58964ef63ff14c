/*
 * Binds the item__new_home_trains_list layout, rooted at a RelativeLayout, by resolving three
 * child views once and keeping them in final fields. inflate builds the view tree and hands it to
 * bind. bind checks each id in turn and throws with the resource name of the first one missing;
 * otherwise it wraps the root and the three children in a new instance.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewHomeTrainsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView cvReservationRequired;

  @NonNull
  public final ImageView ivReservationRequired;

  @NonNull
  public final RelativeLayout rlReservation;

  public ItemNewHomeTrainsListBinding(@NonNull RelativeLayout root,
      @NonNull CardView cvReservationRequired, @NonNull ImageView ivReservationRequired,
      @NonNull RelativeLayout rlReservation) {
    this.root = root;
    this.cvReservationRequired = cvReservationRequired;
    this.ivReservationRequired = ivReservationRequired;
    this.rlReservation = rlReservation;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewHomeTrainsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeTrainsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies LayoutParams. Attaching happens below so that bind always
    // receives the item root and never the parent.
    View root = inflater.inflate(R.layout.item__new_home_trains_list, parent, false);
    // parent is used only on this branch, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeTrainsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the id that failed. For example, an absent iv__reservation_required
    // leaves id at that value, and rl__reservation is never searched.
    missingId: {
      id = R.id.cv__reservation_required;
      CardView cvReservationRequired = ViewBindings.findChildViewById(rootView, id);
      if (cvReservationRequired == null) {
        break missingId;
      }

      id = R.id.iv__reservation_required;
      ImageView ivReservationRequired = ViewBindings.findChildViewById(rootView, id);
      if (ivReservationRequired == null) {
        break missingId;
      }

      id = R.id.rl__reservation;
      RelativeLayout rlReservation = ViewBindings.findChildViewById(rootView, id);
      if (rlReservation == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root throws
      // ClassCastException here, even after all three lookups succeed.
      return new ItemNewHomeTrainsListBinding((RelativeLayout) rootView, cvReservationRequired,
          ivReservationRequired, rlReservation);
    }
    // getResourceName renders the failing id by name, so the message points to the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
