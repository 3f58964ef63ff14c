/*
 * Wraps the view tree of the fragment__buy_ivol_accordion layout in one holder with typed final
 * fields: the root, 23 descendants looked up by id, and headerView as a second reference to the
 * root. Callers either use inflate, which builds the tree from the layout and passes its root to
 * bind, or call bind on a tree they already have. bind looks up each id in a fixed order. At the
 * first id that cannot be found, it stops and throws with that id's resource name. Only when every
 * lookup succeeds does it call the constructor, so the fields keep pointing at the views found at
 * bind time.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentBuyIvolAccordionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Each field from here on holds the descendant that bind found under the id matching its name.
   * bind builds the object only after every lookup succeeded, so none of them is null when created
   * that way.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvIvolInfo;

  @NonNull
  public final CardView cvProductType;

  @NonNull
  public final CardView cvTicketNumber;

  /**
   * Its id comes from the R class of it.lanrotor.buyUserCard rather than this app's R, as the
   * lookup in bind shows.
   */
  @NonNull
  public final RelativeLayout flLoading;

  /**
   * Not looked up by id: bind stores the root itself here, so headerView and rootView refer to the
   * same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView headerView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivTicketNumber;

  @NonNull
  public final ImageView ivTicketType;

  @NonNull
  public final LinearLayout llActivationDate;

  @NonNull
  public final LinearLayout llActivationDateContainer;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llIvolForm;

  @NonNull
  public final RelativeLayout llTicketNumber;

  @NonNull
  public final LinearLayout llTicketNumberContainer;

  @NonNull
  public final RelativeLayout rlTicketType;

  @NonNull
  public final TextView tvActivationDate;

  @NonNull
  public final TextView tvActivationDateTitle;

  @NonNull
  public final TextView tvIvolAccordionDescription;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final TextView tvTicketNumberTitle;

  @NonNull
  public final TextView tvTicketType;

  @NonNull
  public final TextView tvTicketTypeTitle;

  /**
   * Only stores its arguments and checks nothing itself, so code that calls it directly instead of
   * going through bind must supply every view from one tree.
   */
  public FragmentBuyIvolAccordionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnBuy, @NonNull CardView cvDate, @NonNull CardView cvIvolInfo,
      @NonNull CardView cvProductType, @NonNull CardView cvTicketNumber,
      @NonNull RelativeLayout flLoading, @NonNull NestedScrollView headerView,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivTicketNumber,
      @NonNull ImageView ivTicketType, @NonNull LinearLayout llActivationDate,
      @NonNull LinearLayout llActivationDateContainer, @NonNull RelativeLayout llDate,
      @NonNull RelativeLayout llIvolForm, @NonNull RelativeLayout llTicketNumber,
      @NonNull LinearLayout llTicketNumberContainer, @NonNull RelativeLayout rlTicketType,
      @NonNull TextView tvActivationDate, @NonNull TextView tvActivationDateTitle,
      @NonNull TextView tvIvolAccordionDescription, @NonNull TextView tvTicketNumber,
      @NonNull TextView tvTicketNumberTitle, @NonNull TextView tvTicketType,
      @NonNull TextView tvTicketTypeTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cvDate = cvDate;
    this.cvIvolInfo = cvIvolInfo;
    this.cvProductType = cvProductType;
    this.cvTicketNumber = cvTicketNumber;
    this.flLoading = flLoading;
    this.headerView = headerView;
    this.ivCalendar = ivCalendar;
    this.ivTicketNumber = ivTicketNumber;
    this.ivTicketType = ivTicketType;
    this.llActivationDate = llActivationDate;
    this.llActivationDateContainer = llActivationDateContainer;
    this.llDate = llDate;
    this.llIvolForm = llIvolForm;
    this.llTicketNumber = llTicketNumber;
    this.llTicketNumberContainer = llTicketNumberContainer;
    this.rlTicketType = rlTicketType;
    this.tvActivationDate = tvActivationDate;
    this.tvActivationDateTitle = tvActivationDateTitle;
    this.tvIvolAccordionDescription = tvIvolAccordionDescription;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTicketNumberTitle = tvTicketNumberTitle;
    this.tvTicketType = tvTicketType;
    this.tvTicketTypeTitle = tvTicketTypeTitle;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, which the interface permits as a
   * covariant return, so callers can use scroll methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyIvolAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyIvolAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that LayoutInflater returns the layout's own root rather
    // than the parent. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment__buy_ivol_accordion, parent, false);
    // The root is attached by hand here instead. parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyIvolAccordionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit. Each failed lookup breaks out while id still
    // holds the id just tried, so the code after the block reports the first missing view in this
    // order. For example, if cv__date is absent, btn__buy is found, id becomes R.id.cv__date, the
    // break fires, and no later lookup runs.
    missingId: {
      id = R.id.btn__buy;
      // findChildViewById searches beneath the root and returns null when no view has the id. The
      // result is assigned to the declared type without a check, so a view of another class under
      // this id fails with ClassCastException instead of being reported as missing.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cv__date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv__ivol_info;
      CardView cvIvolInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvIvolInfo == null) {
        break missingId;
      }

      id = R.id.cv__product_type;
      CardView cvProductType = ViewBindings.findChildViewById(rootView, id);
      if (cvProductType == null) {
        break missingId;
      }

      id = R.id.cv__ticket_number;
      CardView cvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvTicketNumber == null) {
        break missingId;
      }

      // This id is taken from it.lanrotor.buyUserCard.R, not this package's R. The lookup still
      // runs against this tree, so the inflated layout must contain a view carrying that id.
      id = it.lanrotor.buyUserCard.R.id.fl__loading;
      RelativeLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The root is reused here with no lookup and no null check. The cast throws
      // ClassCastException if the root is not a NestedScrollView, and it does so before any of the
      // later lookups run.
      NestedScrollView headerView = (NestedScrollView) rootView;

      id = R.id.iv__calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv__ticket_number;
      ImageView ivTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketNumber == null) {
        break missingId;
      }

      id = R.id.iv_ticket_type;
      ImageView ivTicketType = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketType == null) {
        break missingId;
      }

      id = R.id.ll__activation_date;
      LinearLayout llActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (llActivationDate == null) {
        break missingId;
      }

      id = R.id.ll__activation_date_container;
      LinearLayout llActivationDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActivationDateContainer == null) {
        break missingId;
      }

      id = R.id.ll__date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll__ivol_form;
      RelativeLayout llIvolForm = ViewBindings.findChildViewById(rootView, id);
      if (llIvolForm == null) {
        break missingId;
      }

      id = R.id.ll__ticket_number;
      RelativeLayout llTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTicketNumber == null) {
        break missingId;
      }

      id = R.id.ll__ticket_number_container;
      LinearLayout llTicketNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTicketNumberContainer == null) {
        break missingId;
      }

      id = R.id.rl__ticket_type;
      RelativeLayout rlTicketType = ViewBindings.findChildViewById(rootView, id);
      if (rlTicketType == null) {
        break missingId;
      }

      id = R.id.tv__activation_date;
      TextView tvActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDate == null) {
        break missingId;
      }

      id = R.id.tv__activation_date_title;
      TextView tvActivationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDateTitle == null) {
        break missingId;
      }

      id = R.id.tv__ivol_accordion_description;
      TextView tvIvolAccordionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIvolAccordionDescription == null) {
        break missingId;
      }

      id = R.id.tv__ticket_number;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tv__ticket_number_title;
      TextView tvTicketNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv__ticket_type;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      id = R.id.tv__ticket_type_title;
      TextView tvTicketTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTypeTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view. The root is cast again for the rootView
      // parameter, and headerView is passed as the same object.
      return new FragmentBuyIvolAccordionBinding((NestedScrollView) rootView, btnBuy, cvDate,
          cvIvolInfo, cvProductType, cvTicketNumber, flLoading, headerView, ivCalendar,
          ivTicketNumber, ivTicketType, llActivationDate, llActivationDateContainer, llDate,
          llIvolForm, llTicketNumber, llTicketNumberContainer, rlTicketType, tvActivationDate,
          tvActivationDateTitle, tvIvolAccordionDescription, tvTicketNumber, tvTicketNumberTitle,
          tvTicketType, tvTicketTypeTitle);
    }
    // Turns the numeric ID into its resource name so the error names the missing view, for example
    // "it.dalrodor.app:id/btn__buy".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name points straight at the view missing from
    // the layout, instead of at some later dereference of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
