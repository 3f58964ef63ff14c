/*
 * Binds the thank-you page layout, a RelativeLayout root with a button, a LottieAnimationView and
 * two text views, and exposes them as final fields. inflate builds the tree without attaching,
 * adds it to the parent if asked, then calls bind. bind finds each of the four children, casts the
 * root and constructs the instance, or throws an exception naming the first one missing.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.lanrotor.stibm.R;

public final class FragmentThankYouPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LottieAnimationView lawIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; no lookup or validation happens here, so a direct caller decides which
   * views are grouped together.
   */
  public FragmentThankYouPageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull LottieAnimationView lawIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lawIcon = lawIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false gives the root layout parameters from that parent
    // but still returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__thank_you_page, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouPageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn__confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.law__icon;
      LottieAnimationView lawIcon = ViewBindings.findChildViewById(rootView, id);
      if (lawIcon == null) {
        break missingId;
      }

      id = R.id.tv__description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv__title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise ClassCastException is thrown after all four
      // lookups have succeeded.
      return new FragmentThankYouPageBinding((RelativeLayout) rootView, btnConfirm, lawIcon,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
