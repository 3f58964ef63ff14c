/*
 * Binds the dialog__pass_no_compatible_cards layout, whose root is a ScrollView, to three buttons,
 * the ll__stibm_info container and two text views. Callers inflate through here or hand an
 * inflated tree to bind. bind resolves the six children one after another in field order and
 * throws a NullPointerException naming the first ID it does not find, so a partly built binding is
 * never returned.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class DialogPassNoCompatibleCardsBinding implements ViewBinding {
  /**
   * This is the ScrollView root itself, and getRoot returns this exact instance.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button bDismiss;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button btnChangePassType;

  @NonNull
  public final LinearLayout llStibmInfo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Does no checking of its own; bind is the path that guarantees every argument was found under
   * the same root.
   */
  public DialogPassNoCompatibleCardsBinding(@NonNull ScrollView rootView, @NonNull Button bDismiss,
      @NonNull Button btnAddCard, @NonNull Button btnChangePassType,
      @NonNull LinearLayout llStibmInfo, @NonNull TextView tvDescription,
      @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.bDismiss = bDismiss;
    this.btnAddCard = btnAddCard;
    this.btnChangePassType = btnChangePassType;
    this.llStibmInfo = llStibmInfo;
    this.tvDescription = tvDescription;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassNoCompatibleCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassNoCompatibleCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the ScrollView from the layout, and the step
    // below adds it to parent only when asked.
    View root = inflater.inflate(R.layout.dialog__pass_no_compatible_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassNoCompatibleCardsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bDismiss;
      Button bDismiss = ViewBindings.findChildViewById(rootView, id);
      if (bDismiss == null) {
        break missingId;
      }

      id = R.id.btn__add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn__change_pass_type;
      Button btnChangePassType = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassType == null) {
        break missingId;
      }

      id = R.id.ll__stibm_info;
      LinearLayout llStibmInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStibmInfo == null) {
        break missingId;
      }

      id = R.id.tv__description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv__main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      return new DialogPassNoCompatibleCardsBinding((ScrollView) rootView, bDismiss, btnAddCard,
          btnChangePassType, llStibmInfo, tvDescription, tvMainTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string. For example,
    // it names btn__add_card when bDismiss exists but the add-card button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
