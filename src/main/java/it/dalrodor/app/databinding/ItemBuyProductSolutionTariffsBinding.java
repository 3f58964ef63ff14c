/*
 * Wraps the LinearLayout root of item__buy_product_solution_tariffs, with no child views looked up
 * by id. Both inflate overloads produce the root and pass it to bind, which rejects null and casts
 * it.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.dalrodor.app.R;

/**
 * Binding for item__buy_product_solution_tariffs: a LinearLayout root.
 */
public final class ItemBuyProductSolutionTariffsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The constructor takes the root without checking it. bind is the path that rejects a null root.
   */
  public ItemBuyProductSolutionTariffsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyProductSolutionTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyProductSolutionTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent, so bind casts the right
    // view. Attaching follows by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item__buy_product_solution_tariffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyProductSolutionTariffsBinding bind(@NonNull View rootView) {
    // Nothing else in bind would reject a null root, so the check is made here. A root that is not
    // a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBuyProductSolutionTariffsBinding((LinearLayout) rootView);
  }
}
