/*
 * Binds the item__add_solution_category layout to typed fields. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the one required
 * child by ID and builds the holder. The root LinearLayout is stored twice, as rootView and as
 * llAddCategory.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemAddSolutionCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTrainCategoryDots;

  @NonNull
  public final LinearLayout llAddCategory;

  public ItemAddSolutionCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTrainCategoryDots, @NonNull LinearLayout llAddCategory) {
    this.rootView = rootView;
    this.ivTrainCategoryDots = ivTrainCategoryDots;
    this.llAddCategory = llAddCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSolutionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSolutionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout parameters, and the view is
    // attached separately. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item__add_solution_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSolutionCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so a failed lookup can break out of the block with
    // that ID still available for the error message.
    missingId: {
      id = R.id.iv__train_category_dots;
      ImageView ivTrainCategoryDots = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainCategoryDots == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is the LinearLayout. The cast throws
      // ClassCastException if the layout root has another type.
      LinearLayout llAddCategory = (LinearLayout) rootView;

      return new ItemAddSolutionCategoryBinding((LinearLayout) rootView, ivTrainCategoryDots,
          llAddCategory);
    }
    // For a missing dots image, the resource name has the package:type/entry form, e.g.
    // it.dalrodor.app:id/iv__train_category_dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
