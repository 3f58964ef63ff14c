/*
 * Wraps the rating_fragment layout, a LinearLayout root with two buttons and five star image
 * buttons, each held in a final field. inflate builds the tree and passes it to bind, which looks
 * up all seven children in a fixed order and constructs the binding only once every one is found.
 * Any missing child stops the lookups and ends in a NullPointerException naming that child's
 * resource.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class RatingFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bNo;

  @NonNull
  public final Button bNotNow;

  @NonNull
  public final ImageButton ibFifthStar;

  @NonNull
  public final ImageButton ibFirstStar;

  @NonNull
  public final ImageButton ibFourthStar;

  @NonNull
  public final ImageButton ibSecondStar;

  @NonNull
  public final ImageButton ibThirdStar;

  /**
   * Arguments are positional and follow the field names alphabetically, so the stars arrive as
   * fifth, first, fourth, second, third; passing them in star order would bind each field to the
   * wrong button.
   */
  public RatingFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button bNo,
      @NonNull Button bNotNow, @NonNull ImageButton ibFifthStar,
      @NonNull ImageButton ibFirstStar, @NonNull ImageButton ibFourthStar,
      @NonNull ImageButton ibSecondStar, @NonNull ImageButton ibThirdStar) {
    this.rootView = rootView;
    this.bNo = bNo;
    this.bNotNow = bNotNow;
    this.ibFifthStar = ibFifthStar;
    this.ibFirstStar = ibFirstStar;
    this.ibFourthStar = ibFourthStar;
    this.ibSecondStar = ibSecondStar;
    this.ibThirdStar = ibThirdStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating_fragment, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers that attach must pass
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, the block exits with its id to report the resource name.
    int id;
    missingId: {
      // Because id is set before each lookup, the first absent child is the one reported: if both
      // bNotNow and ibThirdStar are missing, the message names bNotNow and ibThirdStar is never
      // searched.
      id = R.id.bNo;
      Button bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
        break missingId;
      }

      id = R.id.bNotNow;
      Button bNotNow = ViewBindings.findChildViewById(rootView, id);
      if (bNotNow == null) {
        break missingId;
      }

      id = R.id.ibFifthStar;
      ImageButton ibFifthStar = ViewBindings.findChildViewById(rootView, id);
      if (ibFifthStar == null) {
        break missingId;
      }

      id = R.id.ibFirstStar;
      ImageButton ibFirstStar = ViewBindings.findChildViewById(rootView, id);
      if (ibFirstStar == null) {
        break missingId;
      }

      id = R.id.ibFourthStar;
      ImageButton ibFourthStar = ViewBindings.findChildViewById(rootView, id);
      if (ibFourthStar == null) {
        break missingId;
      }

      id = R.id.ibSecondStar;
      ImageButton ibSecondStar = ViewBindings.findChildViewById(rootView, id);
      if (ibSecondStar == null) {
        break missingId;
      }

      id = R.id.ibThirdStar;
      ImageButton ibThirdStar = ViewBindings.findChildViewById(rootView, id);
      if (ibThirdStar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new RatingFragmentBinding((LinearLayout) rootView, bNo, bNotNow, ibFifthStar,
          ibFirstStar, ibFourthStar, ibSecondStar, ibThirdStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
