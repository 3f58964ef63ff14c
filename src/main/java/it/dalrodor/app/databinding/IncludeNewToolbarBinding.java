/*
 * Wraps the toolbar layout in a binding that exposes its two logo images and two title texts as
 * fields. inflate inflates the layout and delegates to bind. bind looks up the four children by
 * id, takes the root itself as the toolbar field, and throws a NullPointerException that names the
 * first absent child.
 */
package it.dalrodor.app.databinding;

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

import it.lanrotor.buyUserCard.R;

/**
 * Binding for the new toolbar layout, rooted at a Toolbar; the lookups below use ids from
 * it.lanrotor.buyUserCard.R while the layout comes from it.dalrodor.app.R.
 */
public final class IncludeNewToolbarBinding implements ViewBinding {
  /**
   * Same object as toolbar; both are the Toolbar view passed to bind.
   */
  @NonNull
  public final Toolbar rootView;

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

  public IncludeNewToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivToolbarLogo,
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
    // Inflated unattached so that the Toolbar root, not the parent, reaches bind.
    View root = inflater.inflate(it.dalrodor.app.R.layout.include__new_toolbar, parent, false);
    // attachToParent true needs a non-null parent. The one-argument overload passes false, so its
    // null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      // Not looked up: the root is cast here, after the two logo lookups. A root that is not a
      // Toolbar but has both logos fails with a ClassCastException before the title lookups run.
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

      // Only reached once all four lookups have returned views.
      return new IncludeNewToolbarBinding((Toolbar) rootView, ivToolbarLogo, ivToolbarLogoMpx,
          toolbar, tvToolbarSubTitle, tvToolbarTitle);
    }
    // For example, a missing tv__toolbar_title leaves id at R.id.tv__toolbar_title, and that id's
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
