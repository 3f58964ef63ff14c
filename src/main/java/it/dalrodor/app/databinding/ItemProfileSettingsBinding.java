/*
 * Binds the views of layout R.layout.item__profile_settings into one object whose public final
 * fields hold its required child views, so callers reach them without repeated findViewById calls.
 * Control runs from inflate, which inflates the layout and optionally attaches it to a parent,
 * into bind, which looks up every required ID under the root in a fixed order. bind either builds
 * the binding through the constructor with all views found, or throws a NullPointerException
 * naming the first ID it could not find. The root must be a LinearLayout, because bind casts it
 * and getRoot returns it with that type. Once built, the binding does no further work.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Final class holding only final view references. An instance is tied to one inflated view tree
 * and keeps every bound view reachable for as long as the binding itself is referenced.
 */
public final class ItemProfileSettingsBinding implements ViewBinding {
  /**
   * The layout's root: the same View given to bind, cast to LinearLayout. getRoot returns it, and
   * inflate with attachToParent true is what adds it to a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.btn__logout, the first ID bind checks. A layout lacking it reports this ID
   * even when later IDs are also absent.
   */
  @NonNull
  public final Button btnLogout;

  /**
   * Bound from R.id.ic__claims. This field and the next two use IDs starting with ic__, while the
   * other image fields use iv__; bind looks each one up by its own ID.
   */
  @NonNull
  public final AppCompatImageView icClaims;

  @NonNull
  public final AppCompatImageView icSupportSendSuggestions;

  @NonNull
  public final AppCompatImageView icSupportUsingApp;

  /**
   * Bound from R.id.iv__112. For this and every other AppCompatImageView field, bind's generic
   * lookup casts the found view to the declared type. A view of another class under the ID
   * therefore fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final AppCompatImageView iv112;

  @NonNull
  public final AppCompatImageView ivAccessibility;

  @NonNull
  public final AppCompatImageView ivAlarms;

  @NonNull
  public final AppCompatImageView ivCookies;

  @NonNull
  public final AppCompatImageView ivDisabledInfo;

  @NonNull
  public final AppCompatImageView ivGeofence;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInvoiceData;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivPassCard;

  @NonNull
  public final AppCompatImageView ivPhonePass;

  @NonNull
  public final AppCompatImageView ivPurchaseHistory;

  @NonNull
  public final AppCompatImageView ivRate;

  /**
   * Bound from R.id.ll__pass_card. The LinearLayout fields are looked up after all image fields,
   * because bind checks IDs in the same order the fields are declared, and that order decides
   * which ID a failing bind reports.
   */
  @NonNull
  public final LinearLayout llPassCard;

  /**
   * Bound from R.id.ll__personal_area_favorites_visualization. It is one of five fields whose IDs
   * start with ll__personal_area_, each required like every other field.
   */
  @NonNull
  public final LinearLayout llPersonalAreaFavoritesVisualization;

  @NonNull
  public final LinearLayout llPersonalAreaImproveApp;

  @NonNull
  public final LinearLayout llPersonalAreaPurchases;

  @NonNull
  public final LinearLayout llPersonalAreaUsefulServices;

  @NonNull
  public final LinearLayout llPersonalAreaYourSettings;

  /**
   * Bound from R.id.rl__accessibility. The RelativeLayout fields only require that the view found
   * under their ID be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout rlAccessibility;

  @NonNull
  public final RelativeLayout rlAlarms;

  @NonNull
  public final RelativeLayout rlCall112;

  @NonNull
  public final RelativeLayout rlClaims;

  @NonNull
  public final RelativeLayout rlCookies;

  @NonNull
  public final RelativeLayout rlDisabledSupport;

  /**
   * Bound from R.id.rl__divider1 and declared FrameLayout, unlike the RelativeLayout fields around
   * it. bind casts by the declared type, so the view under this ID, and under rl__divider2 to
   * rl__divider5, must be a FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout rlDivider1;

  @NonNull
  public final FrameLayout rlDivider2;

  @NonNull
  public final FrameLayout rlDivider3;

  @NonNull
  public final FrameLayout rlDivider4;

  @NonNull
  public final FrameLayout rlDivider5;

  @NonNull
  public final RelativeLayout rlGeofence;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlInvoiceData;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlPassCards;

  @NonNull
  public final RelativeLayout rlPhonePass;

  @NonNull
  public final RelativeLayout rlPurchaseHistory;

  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final RelativeLayout rlSendSuggestions;

  @NonNull
  public final RelativeLayout rlSupportUsingApp;

  /**
   * Bound from R.id.sw__manual_train_order. It and swVerticalTrain are the only SwitchCompat
   * fields, and because they share a type, swapping their positions in the constructor call would
   * still compile while silently exchanging the two switches.
   */
  @NonNull
  public final SwitchCompat swManualTrainOrder;

  @NonNull
  public final SwitchCompat swVerticalTrain;

  @NonNull
  public final TextView tv112;

  @NonNull
  public final TextView tvAccessibility;

  @NonNull
  public final TextView tvAlarms;

  /**
   * Bound from R.id.tv__app_version. Like the other TextView fields, it accepts any TextView
   * subclass placed under its ID.
   */
  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvClaims;

  @NonNull
  public final TextView tvCookies;

  @NonNull
  public final TextView tvDisabledInfo;

  @NonNull
  public final TextView tvGeofence;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInvoiceData;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPassCard;

  @NonNull
  public final TextView tvPhonePass;

  @NonNull
  public final TextView tvPurchaseHistory;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSupportSendSuggestions;

  @NonNull
  public final TextView tvSupportUsingApp;

  /**
   * Bound from R.id.v__cookies and typed as plain View, so any view class under this ID passes and
   * only its absence makes bind fail. The same holds for every View field that follows.
   */
  @NonNull
  public final View vCookies;

  @NonNull
  public final View vDisabledInfo;

  @NonNull
  public final View vGeofence;

  /**
   * Bound from R.id.v__line_, an ID ending in an underscore and distinct from R.id.v__line_112 and
   * the other v__line_ IDs.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine112;

  @NonNull
  public final View vLineAccessibility;

  @NonNull
  public final View vLineAlarms;

  @NonNull
  public final View vLineClaims;

  @NonNull
  public final View vLineInfo;

  @NonNull
  public final View vLineInvoice;

  @NonNull
  public final View vLineNotifications;

  @NonNull
  public final View vLinePhonePass;

  @NonNull
  public final View vLinePurchaseHistory;

  @NonNull
  public final View vLineRate;

  @NonNull
  public final View vLineSupportSendSuggestions;

  @NonNull
  public final View vLineSupportUsingApp;

  public ItemProfileSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull AppCompatImageView icClaims, @NonNull AppCompatImageView icSupportSendSuggestions,
      @NonNull AppCompatImageView icSupportUsingApp, @NonNull AppCompatImageView iv112,
      @NonNull AppCompatImageView ivAccessibility, @NonNull AppCompatImageView ivAlarms,
      @NonNull AppCompatImageView ivCookies, @NonNull AppCompatImageView ivDisabledInfo,
      @NonNull AppCompatImageView ivGeofence, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivInvoiceData, @NonNull AppCompatImageView ivNotification,
      @NonNull AppCompatImageView ivPassCard, @NonNull AppCompatImageView ivPhonePass,
      @NonNull AppCompatImageView ivPurchaseHistory, @NonNull AppCompatImageView ivRate,
      @NonNull LinearLayout llPassCard,
      @NonNull LinearLayout llPersonalAreaFavoritesVisualization,
      @NonNull LinearLayout llPersonalAreaImproveApp, @NonNull LinearLayout llPersonalAreaPurchases,
      @NonNull LinearLayout llPersonalAreaUsefulServices,
      @NonNull LinearLayout llPersonalAreaYourSettings, @NonNull RelativeLayout rlAccessibility,
      @NonNull RelativeLayout rlAlarms, @NonNull RelativeLayout rlCall112,
      @NonNull RelativeLayout rlClaims, @NonNull RelativeLayout rlCookies,
      @NonNull RelativeLayout rlDisabledSupport, @NonNull FrameLayout rlDivider1,
      @NonNull FrameLayout rlDivider2, @NonNull FrameLayout rlDivider3,
      @NonNull FrameLayout rlDivider4, @NonNull FrameLayout rlDivider5,
      @NonNull RelativeLayout rlGeofence, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlInvoiceData, @NonNull RelativeLayout rlNotifications,
      @NonNull RelativeLayout rlPassCards, @NonNull RelativeLayout rlPhonePass,
      @NonNull RelativeLayout rlPurchaseHistory, @NonNull RelativeLayout rlRateApp,
      @NonNull RelativeLayout rlSendSuggestions, @NonNull RelativeLayout rlSupportUsingApp,
      @NonNull SwitchCompat swManualTrainOrder, @NonNull SwitchCompat swVerticalTrain,
      @NonNull TextView tv112, @NonNull TextView tvAccessibility, @NonNull TextView tvAlarms,
      @NonNull TextView tvAppVersion, @NonNull TextView tvClaims, @NonNull TextView tvCookies,
      @NonNull TextView tvDisabledInfo, @NonNull TextView tvGeofence, @NonNull TextView tvInfo,
      @NonNull TextView tvInvoiceData, @NonNull TextView tvNotification,
      @NonNull TextView tvPassCard, @NonNull TextView tvPhonePass,
      @NonNull TextView tvPurchaseHistory, @NonNull TextView tvRate,
      @NonNull TextView tvSupportSendSuggestions, @NonNull TextView tvSupportUsingApp,
      @NonNull View vCookies, @NonNull View vDisabledInfo, @NonNull View vGeofence,
      @NonNull View vLine, @NonNull View vLine112, @NonNull View vLineAccessibility,
      @NonNull View vLineAlarms, @NonNull View vLineClaims, @NonNull View vLineInfo,
      @NonNull View vLineInvoice, @NonNull View vLineNotifications, @NonNull View vLinePhonePass,
      @NonNull View vLinePurchaseHistory, @NonNull View vLineRate,
      @NonNull View vLineSupportSendSuggestions, @NonNull View vLineSupportUsingApp) {
    // Assignments follow the parameter order, and bind passes its locals positionally. With 17
    // TextView parameters alone sharing one type, a reordered parameter list can still compile
    // while wiring fields to the wrong views.
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.icClaims = icClaims;
    this.icSupportSendSuggestions = icSupportSendSuggestions;
    this.icSupportUsingApp = icSupportUsingApp;
    this.iv112 = iv112;
    this.ivAccessibility = ivAccessibility;
    this.ivAlarms = ivAlarms;
    this.ivCookies = ivCookies;
    this.ivDisabledInfo = ivDisabledInfo;
    this.ivGeofence = ivGeofence;
    this.ivInfo = ivInfo;
    this.ivInvoiceData = ivInvoiceData;
    this.ivNotification = ivNotification;
    this.ivPassCard = ivPassCard;
    this.ivPhonePass = ivPhonePass;
    this.ivPurchaseHistory = ivPurchaseHistory;
    this.ivRate = ivRate;
    this.llPassCard = llPassCard;
    this.llPersonalAreaFavoritesVisualization = llPersonalAreaFavoritesVisualization;
    this.llPersonalAreaImproveApp = llPersonalAreaImproveApp;
    this.llPersonalAreaPurchases = llPersonalAreaPurchases;
    this.llPersonalAreaUsefulServices = llPersonalAreaUsefulServices;
    this.llPersonalAreaYourSettings = llPersonalAreaYourSettings;
    this.rlAccessibility = rlAccessibility;
    this.rlAlarms = rlAlarms;
    this.rlCall112 = rlCall112;
    this.rlClaims = rlClaims;
    this.rlCookies = rlCookies;
    this.rlDisabledSupport = rlDisabledSupport;
    this.rlDivider1 = rlDivider1;
    this.rlDivider2 = rlDivider2;
    this.rlDivider3 = rlDivider3;
    this.rlDivider4 = rlDivider4;
    this.rlDivider5 = rlDivider5;
    this.rlGeofence = rlGeofence;
    this.rlInfo = rlInfo;
    this.rlInvoiceData = rlInvoiceData;
    this.rlNotifications = rlNotifications;
    this.rlPassCards = rlPassCards;
    this.rlPhonePass = rlPhonePass;
    this.rlPurchaseHistory = rlPurchaseHistory;
    this.rlRateApp = rlRateApp;
    this.rlSendSuggestions = rlSendSuggestions;
    this.rlSupportUsingApp = rlSupportUsingApp;
    this.swManualTrainOrder = swManualTrainOrder;
    this.swVerticalTrain = swVerticalTrain;
    this.tv112 = tv112;
    this.tvAccessibility = tvAccessibility;
    this.tvAlarms = tvAlarms;
    this.tvAppVersion = tvAppVersion;
    this.tvClaims = tvClaims;
    this.tvCookies = tvCookies;
    this.tvDisabledInfo = tvDisabledInfo;
    this.tvGeofence = tvGeofence;
    this.tvInfo = tvInfo;
    this.tvInvoiceData = tvInvoiceData;
    this.tvNotification = tvNotification;
    this.tvPassCard = tvPassCard;
    this.tvPhonePass = tvPhonePass;
    this.tvPurchaseHistory = tvPurchaseHistory;
    this.tvRate = tvRate;
    this.tvSupportSendSuggestions = tvSupportSendSuggestions;
    this.tvSupportUsingApp = tvSupportUsingApp;
    this.vCookies = vCookies;
    this.vDisabledInfo = vDisabledInfo;
    this.vGeofence = vGeofence;
    this.vLine = vLine;
    this.vLine112 = vLine112;
    this.vLineAccessibility = vLineAccessibility;
    this.vLineAlarms = vLineAlarms;
    this.vLineClaims = vLineClaims;
    this.vLineInfo = vLineInfo;
    this.vLineInvoice = vLineInvoice;
    this.vLineNotifications = vLineNotifications;
    this.vLinePhonePass = vLinePhonePass;
    this.vLinePurchaseHistory = vLinePurchaseHistory;
    this.vLineRate = vLineRate;
    this.vLineSupportSendSuggestions = vLineSupportSendSuggestions;
    this.vLineSupportUsingApp = vLineSupportUsingApp;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the LinearLayout without
   * casting. It is the very object bind received, stored by the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent, the root's layout_ attributes get
   * no LayoutParams from a parent, and the returned root stays detached for the caller to add.
   */
  @NonNull
  public static ItemProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with parent null and attachToParent false, so this
    // call never reaches the addView path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.item__profile_settings and binds it. parent may be null only when
   * attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ItemProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so LayoutInflater builds the root's LayoutParams from
    // the parent yet returns the layout's own root rather than the parent. Attaching is then done
    // by hand, so bind always receives the root LinearLayout.
    View root = inflater.inflate(R.layout.item__profile_settings, parent, false);
    // Adds the root as the parent's last child. With attachToParent true and a null parent, this
    // throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as bind's NullPointerException, which happens after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root, such as one from inflate or a view inflated
   * elsewhere. rootView must be a LinearLayout, or the cast before the constructor throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ItemProfileSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the ID just tried.
    // Only the path that finds every view reaches the return inside, so the code after the block
    // runs solely on failure.
    missingId: {
      // Setting id before each lookup lets the error after the block name the right view. For
      // example, if btn__logout is present but ic__claims is absent, the break happens with id
      // equal to R.id.ic__claims.
      id = R.id.btn__logout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // returning null when no view carries the ID. Its generic result is cast to the declared
      // local type on assignment.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ic__claims;
      AppCompatImageView icClaims = ViewBindings.findChildViewById(rootView, id);
      if (icClaims == null) {
        break missingId;
      }

      id = R.id.ic__support_send_suggestions;
      AppCompatImageView icSupportSendSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (icSupportSendSuggestions == null) {
        break missingId;
      }

      id = R.id.ic__support_using_app;
      AppCompatImageView icSupportUsingApp = ViewBindings.findChildViewById(rootView, id);
      if (icSupportUsingApp == null) {
        break missingId;
      }

      id = R.id.iv__112;
      AppCompatImageView iv112 = ViewBindings.findChildViewById(rootView, id);
      if (iv112 == null) {
        break missingId;
      }

      id = R.id.iv__accessibility;
      AppCompatImageView ivAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessibility == null) {
        break missingId;
      }

      id = R.id.iv__alarms;
      AppCompatImageView ivAlarms = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarms == null) {
        break missingId;
      }

      id = R.id.iv__cookies;
      AppCompatImageView ivCookies = ViewBindings.findChildViewById(rootView, id);
      if (ivCookies == null) {
        break missingId;
      }

      id = R.id.iv__disabled_info;
      AppCompatImageView ivDisabledInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDisabledInfo == null) {
        break missingId;
      }

      id = R.id.iv__geofence;
      AppCompatImageView ivGeofence = ViewBindings.findChildViewById(rootView, id);
      if (ivGeofence == null) {
        break missingId;
      }

      id = R.id.iv__info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv__invoice_data;
      AppCompatImageView ivInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiceData == null) {
        break missingId;
      }

      id = R.id.iv__notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv__pass_card;
      AppCompatImageView ivPassCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPassCard == null) {
        break missingId;
      }

      id = R.id.iv__phone_pass;
      AppCompatImageView ivPhonePass = ViewBindings.findChildViewById(rootView, id);
      if (ivPhonePass == null) {
        break missingId;
      }

      id = R.id.iv__purchase_history;
      AppCompatImageView ivPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.iv__rate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ll__pass_card;
      LinearLayout llPassCard = ViewBindings.findChildViewById(rootView, id);
      if (llPassCard == null) {
        break missingId;
      }

      id = R.id.ll__personal_area_favorites_visualization;
      LinearLayout llPersonalAreaFavoritesVisualization = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAreaFavoritesVisualization == null) {
        break missingId;
      }

      id = R.id.ll__personal_area_improve_app;
      LinearLayout llPersonalAreaImproveApp = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAreaImproveApp == null) {
        break missingId;
      }

      id = R.id.ll__personal_area_purchases;
      LinearLayout llPersonalAreaPurchases = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAreaPurchases == null) {
        break missingId;
      }

      id = R.id.ll__personal_area_useful_services;
      LinearLayout llPersonalAreaUsefulServices = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAreaUsefulServices == null) {
        break missingId;
      }

      id = R.id.ll__personal_area_your_settings;
      LinearLayout llPersonalAreaYourSettings = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAreaYourSettings == null) {
        break missingId;
      }

      id = R.id.rl__accessibility;
      RelativeLayout rlAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (rlAccessibility == null) {
        break missingId;
      }

      id = R.id.rl__alarms;
      RelativeLayout rlAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarms == null) {
        break missingId;
      }

      id = R.id.rl__call_112;
      RelativeLayout rlCall112 = ViewBindings.findChildViewById(rootView, id);
      if (rlCall112 == null) {
        break missingId;
      }

      id = R.id.rl__claims;
      RelativeLayout rlClaims = ViewBindings.findChildViewById(rootView, id);
      if (rlClaims == null) {
        break missingId;
      }

      id = R.id.rl__cookies;
      RelativeLayout rlCookies = ViewBindings.findChildViewById(rootView, id);
      if (rlCookies == null) {
        break missingId;
      }

      id = R.id.rl__disabled_support;
      RelativeLayout rlDisabledSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlDisabledSupport == null) {
        break missingId;
      }

      // This lookup expects a FrameLayout. If another ViewGroup class held this ID, the assignment
      // here would throw ClassCastException rather than break to the missing-view error.
      id = R.id.rl__divider1;
      FrameLayout rlDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider1 == null) {
        break missingId;
      }

      id = R.id.rl__divider2;
      FrameLayout rlDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider2 == null) {
        break missingId;
      }

      id = R.id.rl__divider3;
      FrameLayout rlDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider3 == null) {
        break missingId;
      }

      id = R.id.rl__divider4;
      FrameLayout rlDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider4 == null) {
        break missingId;
      }

      id = R.id.rl__divider5;
      FrameLayout rlDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider5 == null) {
        break missingId;
      }

      id = R.id.rl__geofence;
      RelativeLayout rlGeofence = ViewBindings.findChildViewById(rootView, id);
      if (rlGeofence == null) {
        break missingId;
      }

      id = R.id.rl__info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl__invoice_data;
      RelativeLayout rlInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceData == null) {
        break missingId;
      }

      id = R.id.rl__notifications;
      RelativeLayout rlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.rl__pass_cards;
      RelativeLayout rlPassCards = ViewBindings.findChildViewById(rootView, id);
      if (rlPassCards == null) {
        break missingId;
      }

      id = R.id.rl__phone_pass;
      RelativeLayout rlPhonePass = ViewBindings.findChildViewById(rootView, id);
      if (rlPhonePass == null) {
        break missingId;
      }

      id = R.id.rl__purchase_history;
      RelativeLayout rlPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.rl__rate_app;
      RelativeLayout rlRateApp = ViewBindings.findChildViewById(rootView, id);
      if (rlRateApp == null) {
        break missingId;
      }

      id = R.id.rl__send_suggestions;
      RelativeLayout rlSendSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rlSendSuggestions == null) {
        break missingId;
      }

      id = R.id.rl__support_using_app;
      RelativeLayout rlSupportUsingApp = ViewBindings.findChildViewById(rootView, id);
      if (rlSupportUsingApp == null) {
        break missingId;
      }

      // Moving a lookup to another position changes only which ID is reported when several are
      // missing. The binding built on success stays the same, since every check must pass anyway.
      id = R.id.sw__manual_train_order;
      SwitchCompat swManualTrainOrder = ViewBindings.findChildViewById(rootView, id);
      if (swManualTrainOrder == null) {
        break missingId;
      }

      id = R.id.sw__vertical_train;
      SwitchCompat swVerticalTrain = ViewBindings.findChildViewById(rootView, id);
      if (swVerticalTrain == null) {
        break missingId;
      }

      id = R.id.tv__112;
      TextView tv112 = ViewBindings.findChildViewById(rootView, id);
      if (tv112 == null) {
        break missingId;
      }

      id = R.id.tv__accessibility;
      TextView tvAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibility == null) {
        break missingId;
      }

      id = R.id.tv__alarms;
      TextView tvAlarms = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarms == null) {
        break missingId;
      }

      id = R.id.tv__app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv__claims;
      TextView tvClaims = ViewBindings.findChildViewById(rootView, id);
      if (tvClaims == null) {
        break missingId;
      }

      id = R.id.tv__cookies;
      TextView tvCookies = ViewBindings.findChildViewById(rootView, id);
      if (tvCookies == null) {
        break missingId;
      }

      id = R.id.tv__disabled_info;
      TextView tvDisabledInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledInfo == null) {
        break missingId;
      }

      id = R.id.tv__geofence;
      TextView tvGeofence = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofence == null) {
        break missingId;
      }

      id = R.id.tv__info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv__invoice_data;
      TextView tvInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceData == null) {
        break missingId;
      }

      id = R.id.tv__notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv__pass_card;
      TextView tvPassCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCard == null) {
        break missingId;
      }

      id = R.id.tv__phone_pass;
      TextView tvPhonePass = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePass == null) {
        break missingId;
      }

      id = R.id.tv__purchase_history;
      TextView tvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tv__rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv__support_send_suggestions;
      TextView tvSupportSendSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportSendSuggestions == null) {
        break missingId;
      }

      id = R.id.tv__support_using_app;
      TextView tvSupportUsingApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportUsingApp == null) {
        break missingId;
      }

      id = R.id.v__cookies;
      View vCookies = ViewBindings.findChildViewById(rootView, id);
      if (vCookies == null) {
        break missingId;
      }

      id = R.id.v__disabled_info;
      View vDisabledInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDisabledInfo == null) {
        break missingId;
      }

      id = R.id.v__geofence;
      View vGeofence = ViewBindings.findChildViewById(rootView, id);
      if (vGeofence == null) {
        break missingId;
      }

      // The ID here is R.id.v__line_ with its trailing underscore. Renaming it in the layout
      // without changing this line makes every bind fail at this point with that ID in the
      // message.
      id = R.id.v__line_;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v__line_112;
      View vLine112 = ViewBindings.findChildViewById(rootView, id);
      if (vLine112 == null) {
        break missingId;
      }

      id = R.id.v__line_accessibility;
      View vLineAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (vLineAccessibility == null) {
        break missingId;
      }

      id = R.id.v__line_alarms;
      View vLineAlarms = ViewBindings.findChildViewById(rootView, id);
      if (vLineAlarms == null) {
        break missingId;
      }

      id = R.id.v__line_claims;
      View vLineClaims = ViewBindings.findChildViewById(rootView, id);
      if (vLineClaims == null) {
        break missingId;
      }

      id = R.id.v__line_info;
      View vLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (vLineInfo == null) {
        break missingId;
      }

      id = R.id.v__line_invoice;
      View vLineInvoice = ViewBindings.findChildViewById(rootView, id);
      if (vLineInvoice == null) {
        break missingId;
      }

      id = R.id.v__line_notifications;
      View vLineNotifications = ViewBindings.findChildViewById(rootView, id);
      if (vLineNotifications == null) {
        break missingId;
      }

      id = R.id.v__line_phone_pass;
      View vLinePhonePass = ViewBindings.findChildViewById(rootView, id);
      if (vLinePhonePass == null) {
        break missingId;
      }

      id = R.id.v__line_purchase_history;
      View vLinePurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (vLinePurchaseHistory == null) {
        break missingId;
      }

      id = R.id.v__line_rate;
      View vLineRate = ViewBindings.findChildViewById(rootView, id);
      if (vLineRate == null) {
        break missingId;
      }

      id = R.id.v__line_support_send_suggestions;
      View vLineSupportSendSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (vLineSupportSendSuggestions == null) {
        break missingId;
      }

      // Last of the lookups: getting past this check means every required ID was found under
      // rootView.
      id = R.id.v__line_support_using_app;
      View vLineSupportUsingApp = ViewBindings.findChildViewById(rootView, id);
      if (vLineSupportUsingApp == null) {
        break missingId;
      }

      // Hands all the found views to the constructor in parameter order. The rootView cast happens
      // here, only after every lookup has passed.
      return new ItemProfileSettingsBinding((LinearLayout) rootView, btnLogout, icClaims,
          icSupportSendSuggestions, icSupportUsingApp, iv112, ivAccessibility, ivAlarms, ivCookies,
          ivDisabledInfo, ivGeofence, ivInfo, ivInvoiceData, ivNotification, ivPassCard,
          ivPhonePass, ivPurchaseHistory, ivRate, llPassCard,
          llPersonalAreaFavoritesVisualization, llPersonalAreaImproveApp, llPersonalAreaPurchases,
          llPersonalAreaUsefulServices, llPersonalAreaYourSettings, rlAccessibility, rlAlarms,
          rlCall112, rlClaims, rlCookies, rlDisabledSupport, rlDivider1, rlDivider2, rlDivider3,
          rlDivider4, rlDivider5, rlGeofence, rlInfo, rlInvoiceData, rlNotifications, rlPassCards,
          rlPhonePass, rlPurchaseHistory, rlRateApp, rlSendSuggestions, rlSupportUsingApp,
          swManualTrainOrder, swVerticalTrain, tv112, tvAccessibility, tvAlarms, tvAppVersion,
          tvClaims, tvCookies, tvDisabledInfo, tvGeofence, tvInfo, tvInvoiceData, tvNotification,
          tvPassCard, tvPhonePass, tvPurchaseHistory, tvRate, tvSupportSendSuggestions,
          tvSupportUsingApp, vCookies, vDisabledInfo, vGeofence, vLine, vLine112,
          vLineAccessibility, vLineAlarms, vLineClaims, vLineInfo, vLineInvoice, vLineNotifications,
          vLinePhonePass, vLinePurchaseHistory, vLineRate, vLineSupportSendSuggestions,
          vLineSupportUsingApp);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:type/entry, such as one ending in id/ic__claims, so the message names the
    // layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and no partial binding is returned.
    // Callers that want to tolerate an absent view must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
