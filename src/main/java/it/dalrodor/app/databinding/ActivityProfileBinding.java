/*
 * Holds the profile screen's views as typed final fields so callers reach them without repeated
 * lookups. A caller either inflates the layout through inflate, which hands the new tree to bind,
 * or calls bind on a tree it already has. bind checks that the root is a ConstraintLayout and
 * finds each required child by resource id in a fixed order. It builds the binding only when all
 * of them are present, and otherwise throws naming the first one absent. Instances keep no state
 * beyond the views set once by the constructor.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding is built by bind, this is the same ConstraintLayout as
   * activityMain.
   */
  @NonNull public final ConstraintLayout root;

  /**
   * This is not a separate child: bind fills it with the root view itself, so anything done
   * through it affects root.
   */
  @NonNull public final ConstraintLayout activityMain;

  @NonNull public final AppCompatImageView appCompatImageView;

  @NonNull public final Button btnProfileRegister;

  @NonNull public final Button btnProfileSignin;

  @NonNull public final ConstraintLayout clLoggedContainer;

  @NonNull public final ConstraintLayout clNotLoggedContainer;

  @NonNull public final CardView cvUser;

  @NonNull public final AppCompatImageView ivToolbarLogoCentered;

  @NonNull public final LinearLayout llGradientWhite;

  @NonNull public final LinearLayout llToolbarBottomLayout;

  @NonNull public final RelativeLayout rlToolbar;

  @NonNull public final RecyclerView rvList;

  @NonNull public final AppCompatTextView tvHeaderEmail;

  @NonNull public final AppCompatTextView tvHeaderName;

  @NonNull public final AppCompatTextView tvLoginOrRegister;

  @NonNull public final AppCompatTextView tvLoginOrRegisterDescription;

  @NonNull public final AppCompatTextView tvProfileUserHi;

  /**
   * Stores the views without checking them, so only bind guarantees that each one was actually
   * found under the root.
   */
  public ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull AppCompatImageView appCompatImageView,
      @NonNull Button btnProfileRegister, @NonNull Button btnProfileSignin,
      @NonNull ConstraintLayout clLoggedContainer,
      @NonNull ConstraintLayout clNotLoggedContainer, @NonNull CardView cvUser,
      @NonNull AppCompatImageView ivToolbarLogoCentered, @NonNull LinearLayout llGradientWhite,
      @NonNull LinearLayout llToolbarBottomLayout, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvHeaderEmail,
      @NonNull AppCompatTextView tvHeaderName, @NonNull AppCompatTextView tvLoginOrRegister,
      @NonNull AppCompatTextView tvLoginOrRegisterDescription,
      @NonNull AppCompatTextView tvProfileUserHi) {
    this.root = rootView;
    this.activityMain = activityMain;
    this.appCompatImageView = appCompatImageView;
    this.btnProfileRegister = btnProfileRegister;
    this.btnProfileSignin = btnProfileSignin;
    this.clLoggedContainer = clLoggedContainer;
    this.clNotLoggedContainer = clNotLoggedContainer;
    this.cvUser = cvUser;
    this.ivToolbarLogoCentered = ivToolbarLogoCentered;
    this.llGradientWhite = llGradientWhite;
    this.llToolbarBottomLayout = llToolbarBottomLayout;
    this.rlToolbar = rlToolbar;
    this.rvList = rvList;
    this.tvHeaderEmail = tvHeaderEmail;
    this.tvHeaderName = tvHeaderName;
    this.tvLoginOrRegister = tvLoginOrRegister;
    this.tvLoginOrRegisterDescription = tvLoginOrRegisterDescription;
    this.tvProfileUserHi = tvProfileUserHi;
  }

  /**
   * Returns the top of the bound tree, which is the view the binding was built from.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root rather than
    // parent, while passing parent still lets it build layout parameters for the root. When
    // attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity__profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      // Throws ClassCastException before any child lookup when the tree's root is not a
      // ConstraintLayout.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view that failed.
      // Lookups run in this order and stop at the first miss: a tree with btn__profile_register
      // but no btn__profile_signin breaks with id equal to R.id.btn__profile_signin, and nothing
      // after it is searched.
      id = R.id.appCompatImageView;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. A view of another type instead fails the assignment with ClassCastException.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn__profile_register;
      Button btnProfileRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileRegister == null) {
        break missingId;
      }

      id = R.id.btn__profile_signin;
      Button btnProfileSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileSignin == null) {
        break missingId;
      }

      id = R.id.cl__logged_container;
      ConstraintLayout clLoggedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoggedContainer == null) {
        break missingId;
      }

      id = R.id.cl__not_logged_container;
      ConstraintLayout clNotLoggedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNotLoggedContainer == null) {
        break missingId;
      }

      id = R.id.cv__user;
      CardView cvUser = ViewBindings.findChildViewById(rootView, id);
      if (cvUser == null) {
        break missingId;
      }

      id = R.id.iv__toolbar_logo_centered;
      AppCompatImageView ivToolbarLogoCentered = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLogoCentered == null) {
        break missingId;
      }

      id = R.id.ll__gradient_white;
      LinearLayout llGradientWhite = ViewBindings.findChildViewById(rootView, id);
      if (llGradientWhite == null) {
        break missingId;
      }

      id = R.id.ll__toolbar_bottom_layout;
      LinearLayout llToolbarBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl__toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // This id is taken from the it.lanrotor.stibm resource class rather than the app's own R, so
      // the match depends on that package's value for rv__list.
      id = it.lanrotor.stibm.R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv__header_email;
      AppCompatTextView tvHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderEmail == null) {
        break missingId;
      }

      id = R.id.tv__header_name;
      AppCompatTextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv__login_or_register;
      AppCompatTextView tvLoginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrRegister == null) {
        break missingId;
      }

      id = R.id.tv__login_or_register_description;
      AppCompatTextView tvLoginOrRegisterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrRegisterDescription == null) {
        break missingId;
      }

      id = R.id.tv__profile_user_hi;
      AppCompatTextView tvProfileUserHi = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserHi == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is passed both as the root and,
      // through activityMain, as the second field.
      return new ActivityProfileBinding((ConstraintLayout) rootView, activityMain, appCompatImageView,
          btnProfileRegister, btnProfileSignin, clLoggedContainer, clNotLoggedContainer, cvUser,
          ivToolbarLogoCentered, llGradientWhite, llToolbarBottomLayout, rlToolbar, rvList,
          tvHeaderEmail, tvHeaderName, tvLoginOrRegister, tvLoginOrRegisterDescription,
          tvProfileUserHi);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing. The local can share the label's name because Java keeps labels and
    // variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
