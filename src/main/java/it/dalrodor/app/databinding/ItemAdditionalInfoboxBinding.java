/*
 * Holds typed references to the views of the item__additional_infobox layout, whose root is a
 * CardView. Both inflate overloads end in bind. bind casts the root, then looks up three required
 * children in a fixed order and throws if any is absent. cvInfoBox and rootView refer to the same
 * CardView instance.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemAdditionalInfoboxBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvInfoBox;

  @NonNull
  public final LinearLayout llInfoBoxContent;

  @NonNull
  public final TextView tvInfoBoxDescription;

  @NonNull
  public final TextView tvInfoBoxTitle;

  public ItemAdditionalInfoboxBinding(@NonNull CardView rootView, @NonNull CardView cvInfoBox,
      @NonNull LinearLayout llInfoBoxContent, @NonNull TextView tvInfoBoxDescription,
      @NonNull TextView tvInfoBoxTitle) {
    this.rootView = rootView;
    this.cvInfoBox = cvInfoBox;
    this.llInfoBoxContent = llInfoBoxContent;
    this.tvInfoBoxDescription = tvInfoBoxDescription;
    this.tvInfoBoxTitle = tvInfoBoxTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalInfoboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against. The
    // caller must supply layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalInfoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item__additional_infobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalInfoboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first and is not guarded. A root that is not a CardView fails with
      // ClassCastException before any child lookup.
      CardView cvInfoBox = (CardView) rootView;

      // Lookups run content, then description, then title. The first absent one ends the block, so
      // only that ID is reported, even if later ones are missing too.
      id = R.id.ll__info_box_content;
      LinearLayout llInfoBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBoxContent == null) {
        break missingId;
      }

      id = R.id.tv__info_box_description;
      TextView tvInfoBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBoxDescription == null) {
        break missingId;
      }

      id = R.id.tv__info_box_title;
      TextView tvInfoBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBoxTitle == null) {
        break missingId;
      }

      return new ItemAdditionalInfoboxBinding((CardView) rootView, cvInfoBox, llInfoBoxContent,
          tvInfoBoxDescription, tvInfoBoxTitle);
    }
    // getResourceName turns the int ID back into its name, e.g.
    // it.dalrodor.app:id/tv__info_box_title, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
