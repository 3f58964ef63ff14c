/*
 * Binds the add-cop item layout: a RelativeLayout root containing a Button, an ImageView, a
 * CardView, a LinearLayout and two TextViews. Both inflate overloads end in bind, which looks up
 * the six children in a fixed order and builds the binding only when all are found. The first
 * absent child raises a NullPointerException naming its ID. The field names do not follow the view
 * types: rlCop holds a CardView and rlCopTitle a LinearLayout.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemAddCopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCop;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Typed CardView: findChildViewById's result is cast to the assigned type, so the view with ID
   * rl__cop must be a CardView or a ClassCastException is thrown.
   */
  @NonNull
  public final CardView rlCop;

  @NonNull
  public final LinearLayout rlCopTitle;

  @NonNull
  public final TextView tvCopDescription;

  @NonNull
  public final TextView tvCopType;

  public ItemAddCopBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddCop,
      @NonNull ImageView ivInfo, @NonNull CardView rlCop, @NonNull LinearLayout rlCopTitle,
      @NonNull TextView tvCopDescription, @NonNull TextView tvCopType) {
    this.rootView = rootView;
    this.btnAddCop = btnAddCop;
    this.ivInfo = ivInfo;
    this.rlCop = rlCop;
    this.rlCopTitle = rlCopTitle;
    this.tvCopDescription = tvCopDescription;
    this.tvCopType = tvCopType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root that bind needs. A non-null
    // parent lets the root's layout parameters resolve against it.
    View root = inflater.inflate(R.layout.item__add_cop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves this block past the return with id naming the failed lookup. For example, if
    // only tv__cop_type is missing, five lookups succeed and the message names tv__cop_type.
    missingId: {
      id = R.id.btn__add_cop;
      Button btnAddCop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCop == null) {
        break missingId;
      }

      id = R.id.iv__info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rl__cop;
      CardView rlCop = ViewBindings.findChildViewById(rootView, id);
      if (rlCop == null) {
        break missingId;
      }

      id = R.id.rl__cop_title;
      LinearLayout rlCopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCopTitle == null) {
        break missingId;
      }

      id = R.id.tv__cop_description;
      TextView tvCopDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCopDescription == null) {
        break missingId;
      }

      id = R.id.tv__cop_type;
      TextView tvCopType = ViewBindings.findChildViewById(rootView, id);
      if (tvCopType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemAddCopBinding((RelativeLayout) rootView, btnAddCop, ivInfo, rlCop, rlCopTitle,
          tvCopDescription, tvCopType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
