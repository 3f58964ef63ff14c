/*
 * Binds the toolbar layout, whose root is itself the Toolbar, and exposes it both as getRoot() and
 * as toolbar. It also exposes two logo ImageViews and two title TextViews found beneath the root.
 * inflate builds the tree and calls bind. bind searches the four children in order and either
 * returns a binding with all fields non-null or throws a NullPointerException naming the first ID
 * it could not find.
 */
package it.lanrotor.stibm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.stibm.R;

public final class IncludeNewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivToolbarLogo;

  @NonNull
  public final ImageView ivToolbarLogoMpx;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarSubTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  private IncludeNewToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivToolbarLogo,
      @NonNull ImageView ivToolbarLogoMpx, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarSubTitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarLogo = ivToolbarLogo;
    this.ivToolbarLogoMpx = ivToolbarLogoMpx;
    this.toolbar = toolbar;
    this.tvToolbarSubTitle = tvToolbarSubTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include__new_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A break leaves id at the failing lookup, so the reported name is
    // the first of the four that is absent.
    missingId: {
      id = R.id.iv__toolbar_logo;
      ImageView ivToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLogo == null) {
        break missingId;
      }

      id = R.id.iv__toolbar_logo_mpx;
      ImageView ivToolbarLogoMpx = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLogoMpx == null) {
        break missingId;
      }

      // There is no lookup for toolbar: the root is the Toolbar. The cast both fills this field
      // and requires the layout's root to be a Toolbar; any other root type raises
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv__toolbar_sub_title;
      TextView tvToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.tv__toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rootView and toolbar are the same object here, so getRoot() and the toolbar field return
      // one view.
      return new IncludeNewToolbarBinding((Toolbar) rootView, ivToolbarLogo, ivToolbarLogoMpx,
          toolbar, tvToolbarSubTitle, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
