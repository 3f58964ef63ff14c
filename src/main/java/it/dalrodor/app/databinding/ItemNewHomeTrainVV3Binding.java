/*
 * Gives typed access to the child views of the item__new_home_train_v_v3 layout, whose root is a
 * CardView, so callers avoid repeated id lookups. Both inflate overloads end in bind, and bind can
 * also be called on its own with an already inflated view. bind resolves all twenty-one child ids
 * in a fixed order and passes the views to the constructor. The field references never change
 * after construction. If any required id is absent from the tree, bind throws rather than return a
 * partly filled binding.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). The root is
 * narrowed to CardView to match the cast in bind.
 */
public final class ItemNewHomeTrainVV3Binding implements ViewBinding {
  /**
   * The inflated layout's top view itself, not a child of it. bind obtains it by casting rootView,
   * not by an id lookup.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final ConstraintLayout clFavoriteLiveTiming;

  @NonNull
  public final CardView cvCrowdingButton;

  @NonNull
  public final CardView cvFavoriteAlertIcon;

  @NonNull
  public final CardView cvFavoriteLiveNewsAlertIcon;

  @NonNull
  public final CardView cvTrainStatus;

  @NonNull
  public final AppCompatImageView ivFavoriteAlertIcon;

  @NonNull
  public final AppCompatImageView ivLiveNewsAlertIcon;

  @NonNull
  public final AppCompatImageView ivMoovitTransportType;

  @NonNull
  public final AppCompatImageView ivPassengersCrowdingLogo;

  @NonNull
  public final AppCompatTextView tvArrivalStation;

  @NonNull
  public final AppCompatTextView tvArrivalTime;

  @NonNull
  public final AppCompatTextView tvDelay;

  @NonNull
  public final AppCompatTextView tvDepartureStation;

  @NonNull
  public final AppCompatTextView tvDepartureTime;

  @NonNull
  public final AppCompatTextView tvFavoriteAlertDescription;

  @NonNull
  public final AppCompatTextView tvFavoriteLiveNewsAlert;

  @NonNull
  public final AppCompatTextView tvTrainCode;

  @NonNull
  public final AppCompatTextView tvTrainStatus;

  @NonNull
  public final View vDividerHorizontal;

  @NonNull
  public final View vDividerVertical;

  @NonNull
  public final View vFavoriteVerticalBar;

  /**
   * Only stores the references and does no lookup or null check of its own. When reached through
   * bind, all twenty-one children have already been checked to be non-null.
   */
  public ItemNewHomeTrainVV3Binding(@NonNull CardView root,
      @NonNull ConstraintLayout clFavoriteLiveTiming, @NonNull CardView cvCrowdingButton,
      @NonNull CardView cvFavoriteAlertIcon, @NonNull CardView cvFavoriteLiveNewsAlertIcon,
      @NonNull CardView cvTrainStatus, @NonNull AppCompatImageView ivFavoriteAlertIcon,
      @NonNull AppCompatImageView ivLiveNewsAlertIcon,
      @NonNull AppCompatImageView ivMoovitTransportType,
      @NonNull AppCompatImageView ivPassengersCrowdingLogo,
      @NonNull AppCompatTextView tvArrivalStation, @NonNull AppCompatTextView tvArrivalTime,
      @NonNull AppCompatTextView tvDelay, @NonNull AppCompatTextView tvDepartureStation,
      @NonNull AppCompatTextView tvDepartureTime,
      @NonNull AppCompatTextView tvFavoriteAlertDescription,
      @NonNull AppCompatTextView tvFavoriteLiveNewsAlert, @NonNull AppCompatTextView tvTrainCode,
      @NonNull AppCompatTextView tvTrainStatus, @NonNull View vDividerHorizontal,
      @NonNull View vDividerVertical, @NonNull View vFavoriteVerticalBar) {
    this.root = root;
    this.clFavoriteLiveTiming = clFavoriteLiveTiming;
    this.cvCrowdingButton = cvCrowdingButton;
    this.cvFavoriteAlertIcon = cvFavoriteAlertIcon;
    this.cvFavoriteLiveNewsAlertIcon = cvFavoriteLiveNewsAlertIcon;
    this.cvTrainStatus = cvTrainStatus;
    this.ivFavoriteAlertIcon = ivFavoriteAlertIcon;
    this.ivLiveNewsAlertIcon = ivLiveNewsAlertIcon;
    this.ivMoovitTransportType = ivMoovitTransportType;
    this.ivPassengersCrowdingLogo = ivPassengersCrowdingLogo;
    this.tvArrivalStation = tvArrivalStation;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDelay = tvDelay;
    this.tvDepartureStation = tvDepartureStation;
    this.tvDepartureTime = tvDepartureTime;
    this.tvFavoriteAlertDescription = tvFavoriteAlertDescription;
    this.tvFavoriteLiveNewsAlert = tvFavoriteLiveNewsAlert;
    this.tvTrainCode = tvTrainCode;
    this.tvTrainStatus = tvTrainStatus;
    this.vDividerHorizontal = vDividerHorizontal;
    this.vDividerVertical = vDividerVertical;
    this.vFavoriteVerticalBar = vFavoriteVerticalBar;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    // Returns the same object as the public root field, typed as CardView rather than the
    // interface's plain View.
    return root;
  }

  @NonNull
  public static ItemNewHomeTrainVV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The layout root then has no parent from which to
    // build LayoutParams, and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeTrainVV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type from the root's layout attributes without adding the view yet. Attaching is done
    // separately below because inflate returns the parent instead of the layout root when it
    // attaches itself, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item__new_home_train_v_v3, parent, false);
    // parent is dereferenced only on this branch, so passing attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeTrainVV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A null result breaks out of this labeled
    // block and skips the return, so id still names the first view that was not found. For
    // example, if cl__favorite_live_timing is found but cv__crowding_button is not, the search
    // stops at the second step, none of the later ids are looked up, and the error names
    // cv__crowding_button.
    missingId: {
      id = R.id.cl__favorite_live_timing;
      // findChildViewById yields null when the id is absent under rootView. The result is assigned
      // to the declared type without an explicit check, so an id that belongs to a view of another
      // class fails with ClassCastException at this assignment.
      ConstraintLayout clFavoriteLiveTiming = ViewBindings.findChildViewById(rootView, id);
      if (clFavoriteLiveTiming == null) {
        break missingId;
      }

      id = R.id.cv__crowding_button;
      CardView cvCrowdingButton = ViewBindings.findChildViewById(rootView, id);
      if (cvCrowdingButton == null) {
        break missingId;
      }

      id = R.id.cv__favorite_alert_icon;
      CardView cvFavoriteAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvFavoriteAlertIcon == null) {
        break missingId;
      }

      id = R.id.cv__favorite_live_news_alert_icon;
      CardView cvFavoriteLiveNewsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvFavoriteLiveNewsAlertIcon == null) {
        break missingId;
      }

      id = R.id.cv__train_status;
      CardView cvTrainStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainStatus == null) {
        break missingId;
      }

      id = R.id.iv__favorite_alert_icon;
      AppCompatImageView ivFavoriteAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteAlertIcon == null) {
        break missingId;
      }

      id = R.id.iv__live_news_alert_icon;
      AppCompatImageView ivLiveNewsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveNewsAlertIcon == null) {
        break missingId;
      }

      id = R.id.iv__moovit_transport_type;
      AppCompatImageView ivMoovitTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoovitTransportType == null) {
        break missingId;
      }

      id = R.id.iv__passengers_crowding_logo;
      AppCompatImageView ivPassengersCrowdingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersCrowdingLogo == null) {
        break missingId;
      }

      id = R.id.tv__arrival_station;
      AppCompatTextView tvArrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalStation == null) {
        break missingId;
      }

      id = R.id.tv__arrival_time;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv__delay;
      AppCompatTextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv__departure_station;
      AppCompatTextView tvDepartureStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureStation == null) {
        break missingId;
      }

      id = R.id.tv__departure_time;
      AppCompatTextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv__favorite_alert_description;
      AppCompatTextView tvFavoriteAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteAlertDescription == null) {
        break missingId;
      }

      id = R.id.tv__favorite_live_news_alert;
      AppCompatTextView tvFavoriteLiveNewsAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteLiveNewsAlert == null) {
        break missingId;
      }

      id = R.id.tv__train_code;
      AppCompatTextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.tv__train_status;
      AppCompatTextView tvTrainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainStatus == null) {
        break missingId;
      }

      id = R.id.v__divider_horizontal;
      View vDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.v__divider_vertical;
      View vDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVertical == null) {
        break missingId;
      }

      id = R.id.v__favorite_vertical_bar;
      View vFavoriteVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (vFavoriteVerticalBar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the layout's top
      // element to be a CardView and throws ClassCastException for any other rootView.
      return new ItemNewHomeTrainVV3Binding((CardView) rootView, clFavoriteLiveTiming,
          cvCrowdingButton, cvFavoriteAlertIcon, cvFavoriteLiveNewsAlertIcon, cvTrainStatus,
          ivFavoriteAlertIcon, ivLiveNewsAlertIcon, ivMoovitTransportType, ivPassengersCrowdingLogo,
          tvArrivalStation, tvArrivalTime, tvDelay, tvDepartureStation, tvDepartureTime,
          tvFavoriteAlertDescription, tvFavoriteLiveNewsAlert, tvTrainCode, tvTrainStatus,
          vDividerHorizontal, vDividerVertical, vFavoriteVerticalBar);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry form for the message, and it throws Resources.NotFoundException itself if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both inflate and bind get this exception, so no half-built binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
