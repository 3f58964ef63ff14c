/*
 * Binds the item__new_home_ticket layout, a RelativeLayout root with thirteen text, image and
 * linear-layout children, to final public fields. Callers either inflate the layout through one of
 * the inflate overloads or hand an existing tree to bind, and both routes end in bind. bind
 * resolves the thirteen ids one after another and passes them with the root to the constructor. A
 * layout missing any of them yields a NullPointerException that names the first absent id, so a
 * binding built by bind never holds a null field.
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

import it.dalrodor.app.R;

public final class ItemNewHomeTicketBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared and looked up as a TextView, so its layout element must be a TextView or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnRenew;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llPnrContainer;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTrip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValidita;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvVia;

  /**
   * Stores the views as given, without checks. bind is the path that ensures none are null, so a
   * direct caller must supply the matching views itself.
   */
  public ItemNewHomeTicketBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRenew,
      @NonNull ImageView ivCardType, @NonNull ImageView ivInfo, @NonNull LinearLayout llPnrContainer,
      @NonNull TextView tvClass, @NonNull TextView tvFrom, @NonNull TextView tvPnr,
      @NonNull TextView tvTo, @NonNull TextView tvTrip, @NonNull TextView tvType,
      @NonNull TextView tvValidita, @NonNull TextView tvValidity, @NonNull TextView tvVia) {
    this.rootView = rootView;
    this.btnRenew = btnRenew;
    this.ivCardType = ivCardType;
    this.ivInfo = ivInfo;
    this.llPnrContainer = llPnrContainer;
    this.tvClass = tvClass;
    this.tvFrom = tvFrom;
    this.tvPnr = tvPnr;
    this.tvTo = tvTo;
    this.tvTrip = tvTrip;
    this.tvType = tvType;
    this.tvValidita = tvValidita;
    this.tvValidity = tvValidity;
    this.tvVia = tvVia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated layout root, which
    // bind then casts. Attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item__new_home_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn__renew;
      TextView btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.iv__card_type;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv__info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // This id has a single underscore after ll, unlike the others, and the lookup only matches
      // the exact name declared in the layout.
      id = R.id.ll_pnr_container;
      LinearLayout llPnrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPnrContainer == null) {
        break missingId;
      }

      id = R.id.tv__class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv__from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv__pnr;
      TextView tvPnr = ViewBindings.findChildViewById(rootView, id);
      if (tvPnr == null) {
        break missingId;
      }

      id = R.id.tv__to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv__trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      id = R.id.tv__type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // tv__validita and tv__validity are separate ids, and each must be present for bind to
      // succeed.
      id = R.id.tv__validita;
      TextView tvValidita = ViewBindings.findChildViewById(rootView, id);
      if (tvValidita == null) {
        break missingId;
      }

      id = R.id.tv__validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv__via;
      TextView tvVia = ViewBindings.findChildViewById(rootView, id);
      if (tvVia == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind receives a root of another
      // type, even when every child was found.
      return new ItemNewHomeTicketBinding((RelativeLayout) rootView, btnRenew, ivCardType, ivInfo,
          llPnrContainer, tvClass, tvFrom, tvPnr, tvTo, tvTrip, tvType, tvValidita, tvValidity,
          tvVia);
    }
    // id still holds the lookup that failed. For example, a missing tv__via is reported only after
    // the twelve earlier ids were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
