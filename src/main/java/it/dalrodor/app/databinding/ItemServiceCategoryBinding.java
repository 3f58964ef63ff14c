/*
 * Binds a service category layout to final fields: an icon, title and subtitle texts, a table
 * container, and help email and phone text views. inflate builds the tree from the layout and
 * passes it to bind. bind resolves the six children in a fixed order and either returns a binding
 * holding all of them or throws, so a binding it returns never holds a null view.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemServiceCategoryBinding implements ViewBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TableLayout tlContainer;

  @NonNull
  public final TextView tvCategorySubtitle;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvHelpEmail;

  @NonNull
  public final TextView tvHelpPhone;

  /**
   * Takes views that are already resolved and checks none of them, so any caller other than bind
   * must supply views that match the annotations.
   */
  public ItemServiceCategoryBinding(@NonNull LinearLayout root, @NonNull ImageView ivIcon,
      @NonNull TableLayout tlContainer, @NonNull TextView tvCategorySubtitle,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvHelpEmail,
      @NonNull TextView tvHelpPhone) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tlContainer = tlContainer;
    this.tvCategorySubtitle = tvCategorySubtitle;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvHelpEmail = tvHelpEmail;
    this.tvHelpPhone = tvHelpPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, then added only when asked. Passing
    // true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item__service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one error path. For example, if the icon
    // and table are found but tv__category_subtitle is absent, the break leaves id at the
    // subtitle's value and the message names it.
    missingId: {
      id = R.id.iv__icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tl__container;
      TableLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.tv__category_subtitle;
      TextView tvCategorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySubtitle == null) {
        break missingId;
      }

      id = R.id.tv__category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv__help_email;
      TextView tvHelpEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpEmail == null) {
        break missingId;
      }

      id = R.id.tv__help_phone;
      TextView tvHelpPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails here
      // with ClassCastException.
      return new ItemServiceCategoryBinding((LinearLayout) rootView, ivIcon, tlContainer,
          tvCategorySubtitle, tvCategoryTitle, tvHelpEmail, tvHelpPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
