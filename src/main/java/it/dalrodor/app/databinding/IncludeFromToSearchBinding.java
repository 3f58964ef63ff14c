/*
 * Holds typed references to the views of the include__from_to_search layout, so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by ID, stops at the first one it cannot find, and passes
 * the found views to the constructor. The root must be a LinearLayout, and it is stored both as
 * rootView and as llFromToSearch, so those two fields refer to the same object.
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

public final class IncludeFromToSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBuyPass;

  @NonNull
  public final CardView cvFromToSearch;

  @NonNull
  public final ImageView ivArrowFrom;

  @NonNull
  public final ImageView ivArrowTo;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final LinearLayout llFromToSearch;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final RelativeLayout rlTo;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Only assigns fields and checks nothing, so a caller other than bind must itself supply
   * matching views.
   */
  public IncludeFromToSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyPass,
      @NonNull CardView cvFromToSearch, @NonNull ImageView ivArrowFrom,
      @NonNull ImageView ivArrowTo, @NonNull ImageView ivFrom, @NonNull ImageView ivTo,
      @NonNull LinearLayout llFromToSearch, @NonNull RelativeLayout rlFrom,
      @NonNull RelativeLayout rlTo, @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnBuyPass = btnBuyPass;
    this.cvFromToSearch = cvFromToSearch;
    this.ivArrowFrom = ivArrowFrom;
    this.ivArrowTo = ivArrowTo;
    this.ivFrom = ivFrom;
    this.ivTo = ivTo;
    this.llFromToSearch = llFromToSearch;
    this.rlFrom = rlFrom;
    this.rlTo = rlTo;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFromToSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for callers that add it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFromToSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit that container, and attachToRoot
    // is false. Attaching is done below by addView, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.include__from_to_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFromToSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id naming the first absent view in the order checked. Success returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn__buy_pass;
      Button btnBuyPass = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPass == null) {
        break missingId;
      }

      id = R.id.cv__from_to_search;
      CardView cvFromToSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvFromToSearch == null) {
        break missingId;
      }

      id = R.id.iv__arrow_from;
      ImageView ivArrowFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFrom == null) {
        break missingId;
      }

      id = R.id.iv__arrow_to;
      ImageView ivArrowTo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTo == null) {
        break missingId;
      }

      id = R.id.iv__from;
      ImageView ivFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv__to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      // Not looked up, because this view is the root itself. id is left unchanged, and a root that
      // is not a LinearLayout fails here with a ClassCastException rather than the missing-view
      // error.
      LinearLayout llFromToSearch = (LinearLayout) rootView;

      id = R.id.rl__from;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      id = R.id.rl__to;
      RelativeLayout rlTo = ViewBindings.findChildViewById(rootView, id);
      if (rlTo == null) {
        break missingId;
      }

      id = R.id.tv__from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv__to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      return new IncludeFromToSearchBinding((LinearLayout) rootView, btnBuyPass, cvFromToSearch,
          ivArrowFrom, ivArrowTo, ivFrom, ivTo, llFromToSearch, rlFrom, rlTo, tvFrom, tvTo);
    }
    // Turns the numeric ID into its resource name, so the message names the view. For example, if
    // only the tv__to lookup failed, the message names tv__to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
