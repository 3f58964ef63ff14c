/*
 * Holds the views of the tap-and-go ticket detail layout as final fields: the root ScrollView plus
 * twelve children. Both inflate overloads build the tree from the layout resource and pass it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind finds every child under the
 * root, casts the root and only then calls the constructor, so an instance built by bind has all
 * fields set. A tree lacking any child produces an exception instead of an instance.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.dalrodor.app.R;

public final class FragmentTapAndGoTicketDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind obtains it by casting the view it
   * was given, so it is that same object.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LottieAnimationView errorView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llTicketRules;

  @NonNull
  public final LottieAnimationView successView;

  @NonNull
  public final TextView tvEndValidity;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvStartValidity;

  @NonNull
  public final TextView tvStibmTicketType;

  @NonNull
  public final TextView tvStibmZones;

  /**
   * Only stores the references and does no lookup or check, so a caller using it directly decides
   * which views end up grouped together.
   */
  public FragmentTapAndGoTicketDetailBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView errorView, @NonNull ImageView ivCode,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llTicketRules,
      @NonNull LottieAnimationView successView, @NonNull TextView tvEndValidity,
      @NonNull TextView tvPnr, @NonNull TextView tvPrice, @NonNull TextView tvPriceDescription,
      @NonNull TextView tvStartValidity, @NonNull TextView tvStibmTicketType,
      @NonNull TextView tvStibmZones) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivCode = ivCode;
    this.llDetails = llDetails;
    this.llTicketRules = llTicketRules;
    this.successView = successView;
    this.tvEndValidity = tvEndValidity;
    this.tvPnr = tvPnr;
    this.tvPrice = tvPrice;
    this.tvPriceDescription = tvPriceDescription;
    this.tvStartValidity = tvStartValidity;
    this.tvStibmTicketType = tvStibmTicketType;
    this.tvStibmZones = tvStibmZones;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentTapAndGoTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTapAndGoTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent, and the parent, when given, only supplies layout parameters. Attaching is done by
    // hand below so that bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment__tap_and_go_ticket_detail, parent, false);
    // A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTapAndGoTicketDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found, and
    // the code after the block reads it. For example, if tvPrice is absent, the break happens with
    // id equal to R.id.tv__price, and the seven views already found are discarded.
    missingId: {
      id = R.id.error_view;
      LottieAnimationView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv__code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll__details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll__ticket_rules;
      LinearLayout llTicketRules = ViewBindings.findChildViewById(rootView, id);
      if (llTicketRules == null) {
        break missingId;
      }

      id = R.id.success_view;
      LottieAnimationView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.tv__end_validity;
      TextView tvEndValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValidity == null) {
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

      id = 2131364135;
      TextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = R.id.tv__start_validity;
      TextView tvStartValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValidity == null) {
        break missingId;
      }

      id = R.id.tv__stibm_ticket_type;
      TextView tvStibmTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmTicketType == null) {
        break missingId;
      }

      id = R.id.tv__stibm_zones;
      TextView tvStibmZones = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmZones == null) {
        break missingId;
      }

      // Requires the bound view to be a ScrollView; any other root type throws ClassCastException
      // here, even after all twelve lookups succeed.
      return new FragmentTapAndGoTicketDetailBinding((ScrollView) rootView, errorView, ivCode,
          llDetails, llTicketRules, successView, tvEndValidity, tvPnr, tvPrice, tvPriceDescription,
          tvStartValidity, tvStibmTicketType, tvStibmZones);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, so the failure surfaces as a NullPointerException that names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
