/*
 * Binds a solution category layout to its alert image and train category image under a
 * RelativeLayout root. inflate creates the tree and delegates to bind, which checks ivAlert first,
 * then ivTrainCategory, and throws on the first one absent, so a returned binding holds both
 * views.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemSolutionCategoryBinding implements ViewBinding {
  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivTrainCategory;

  @NonNull
  public final RelativeLayout root;

  public ItemSolutionCategoryBinding(@NonNull RelativeLayout root, @NonNull ImageView ivAlert,
      @NonNull ImageView ivTrainCategory) {
    this.root = root;
    this.ivAlert = ivAlert;
    this.ivTrainCategory = ivTrainCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSolutionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolutionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but left unattached. Attaching happens next
    // only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item__solution_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolutionCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv__alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv__train_category;
      ImageView ivTrainCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainCategory == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemSolutionCategoryBinding((RelativeLayout) rootView, ivAlert, ivTrainCategory);
    }
    // If both images are missing, only iv__alert is reported, since its check breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
