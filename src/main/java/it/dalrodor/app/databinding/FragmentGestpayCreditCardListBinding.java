/*
 * Binds a credit card list screen: a RelativeLayout root holding two buttons, a LinearLayout for
 * cards and two text views. inflate creates the tree from fragment_gestpay_credit_card_list and
 * passes it to bind. bind resolves all five children by id in a fixed order and builds the binding
 * only if every one is present. Callers then reach the widgets through the public final fields,
 * and getRoot returns the same root that was inflated or passed in.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentGestpayCreditCardListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bAddNew;

  @NonNull
  public final Button bBuy;

  @NonNull
  public final LinearLayout llCardList;

  @NonNull
  public final TextView tvCardListDesc;

  @NonNull
  public final TextView tvRemoveCard;

  public FragmentGestpayCreditCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bAddNew, @NonNull Button bBuy, @NonNull LinearLayout llCardList,
      @NonNull TextView tvCardListDesc, @NonNull TextView tvRemoveCard) {
    this.rootView = rootView;
    this.bAddNew = bAddNew;
    this.bBuy = bBuy;
    this.llCardList = llCardList;
    this.tvCardListDesc = tvCardListDesc;
    this.tvRemoveCard = tvRemoveCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestpayCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout params, and the
    // root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestpayCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The parent is used only for layout params, and attaching is
    // left to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_gestpay_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestpayCreditCardListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the missing view. Only the first absent
    // view in the order b__add_new, b__buy, ll__card_list, tv__card_list_desc, tv__remove_card is
    // reported.
    missingId: {
      id = R.id.b__add_new;
      Button bAddNew = ViewBindings.findChildViewById(rootView, id);
      if (bAddNew == null) {
        break missingId;
      }

      id = R.id.b__buy;
      Button bBuy = ViewBindings.findChildViewById(rootView, id);
      if (bBuy == null) {
        break missingId;
      }

      id = R.id.ll__card_list;
      LinearLayout llCardList = ViewBindings.findChildViewById(rootView, id);
      if (llCardList == null) {
        break missingId;
      }

      id = R.id.tv__card_list_desc;
      TextView tvCardListDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardListDesc == null) {
        break missingId;
      }

      id = R.id.tv__remove_card;
      TextView tvRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveCard == null) {
        break missingId;
      }

      return new FragmentGestpayCreditCardListBinding((RelativeLayout) rootView, bAddNew, bBuy,
          llCardList, tvCardListDesc, tvRemoveCard);
    }
    // For example, if ll__card_list is absent, two lookups succeed, id holds R.id.ll__card_list,
    // and the message ends with ":id/ll__card_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
