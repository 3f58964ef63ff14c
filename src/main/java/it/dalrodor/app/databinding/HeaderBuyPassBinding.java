/*
 * Wraps header__buy_pass and resolves its ivPassSectionInfoBox image and tvPassSectionTitle text
 * by id below the root. The inflate overloads build the header and pass it to bind. bind looks up
 * the image first and then the title, and either returns a complete binding or throws naming the
 * first id it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Binding for header__buy_pass: a RelativeLayout root with ivPassSectionInfoBox,
 * tvPassSectionTitle.
 */
public final class HeaderBuyPassBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPassSectionInfoBox;

  @NonNull
  public final TextView tvPassSectionTitle;

  public HeaderBuyPassBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPassSectionInfoBox, @NonNull TextView tvPassSectionTitle) {
    this.rootView = rootView;
    this.ivPassSectionInfoBox = ivPassSectionInfoBox;
    this.tvPassSectionTitle = tvPassSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBuyPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBuyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned instead of the parent because attachToRoot is false. It is
    // added to the parent on the next line only when attachToParent is true, so that call needs a
    // parent.
    View root = inflater.inflate(R.layout.header__buy_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBuyPassBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break out of the block carries the id of the missing
    // view. The check order, image then title, decides which one is reported when both are absent.
    missingId: {
      id = R.id.iv__pass_section_info_box;
      ImageView ivPassSectionInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (ivPassSectionInfoBox == null) {
        break missingId;
      }

      id = R.id.tv__pass_section_title;
      TextView tvPassSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassSectionTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a RelativeLayout, or the cast
      // throws before any binding is built.
      return new HeaderBuyPassBinding((RelativeLayout) rootView, ivPassSectionInfoBox, tvPassSectionTitle);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: the image is found, the title is not, so id is still R.id.tv__pass_section_title at
    // the break. The message becomes the fixed prefix followed by the name, such as
    // it.dalrodor.app:id/tv__pass_section_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
