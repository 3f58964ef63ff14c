/*
 * Holds typed references to the views of the fragment_stibm_pass_selection layout, so callers can
 * reach them without their own lookups. The one-argument inflate delegates to the three-argument
 * one, which builds the view tree and hands it to bind; a caller that already has a tree can call
 * bind directly. bind resolves each required child by ID and passes all of them to the
 * constructor, which sets every final field once. A missing child makes bind throw instead of
 * returning a partial binding, and rootView and activityMain end up as the same RelativeLayout.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentStibmPassSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root rather than searching for it,
   * because findChildViewById only looks among the root's descendants.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button bConfirmBuy;

  @NonNull
  public final CardView cvStibmPass;

  @NonNull
  public final CardView cvUrbanStibmPass;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llItemList;

  @NonNull
  public final RadioButton rbStibmPass;

  @NonNull
  public final RadioButton rbUrbanStibmPass;

  @NonNull
  public final ScrollView rvPassList;

  @NonNull
  public final TextView tvStibmPass;

  @NonNull
  public final TextView tvStibmPassTitle;

  @NonNull
  public final TextView tvUrbanPass;

  @NonNull
  public final TextView tvUrbanStibmPassTitle;

  public FragmentStibmPassSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button bConfirmBuy,
      @NonNull CardView cvStibmPass, @NonNull CardView cvUrbanStibmPass,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llItemList,
      @NonNull RadioButton rbStibmPass, @NonNull RadioButton rbUrbanStibmPass,
      @NonNull ScrollView rvPassList, @NonNull TextView tvStibmPass,
      @NonNull TextView tvStibmPassTitle, @NonNull TextView tvUrbanPass,
      @NonNull TextView tvUrbanStibmPassTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bConfirmBuy = bConfirmBuy;
    this.cvStibmPass = cvStibmPass;
    this.cvUrbanStibmPass = cvUrbanStibmPass;
    this.llHeader = llHeader;
    this.llItemList = llItemList;
    this.rbStibmPass = rbStibmPass;
    this.rbUrbanStibmPass = rbUrbanStibmPass;
    this.rvPassList = rvPassList;
    this.tvStibmPass = tvStibmPass;
    this.tvStibmPassTitle = tvStibmPassTitle;
    this.tvUrbanPass = tvUrbanPass;
    this.tvUrbanStibmPassTitle = tvUrbanStibmPassTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStibmPassSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached, so the caller must
    // place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStibmPassSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout's own root rather
    // than the parent; the parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_stibm_pass_selection, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStibmPassSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block past the return, so control reaches the throw
    // below with id still holding the ID that was not found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.b__confirm_buy;
      // findChildViewById returns null when no descendant has the ID; its generic result is cast
      // to the local's type, so a view of another class under this ID throws ClassCastException
      // instead.
      Button bConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmBuy == null) {
        break missingId;
      }

      id = R.id.cv__stibm_pass;
      CardView cvStibmPass = ViewBindings.findChildViewById(rootView, id);
      if (cvStibmPass == null) {
        break missingId;
      }

      id = R.id.cv__urban_stibm_pass;
      CardView cvUrbanStibmPass = ViewBindings.findChildViewById(rootView, id);
      if (cvUrbanStibmPass == null) {
        break missingId;
      }

      id = R.id.ll__header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll__item_list;
      LinearLayout llItemList = ViewBindings.findChildViewById(rootView, id);
      if (llItemList == null) {
        break missingId;
      }

      id = R.id.rb__stibm_pass;
      RadioButton rbStibmPass = ViewBindings.findChildViewById(rootView, id);
      if (rbStibmPass == null) {
        break missingId;
      }

      id = R.id.rb__urban_stibm_pass;
      RadioButton rbUrbanStibmPass = ViewBindings.findChildViewById(rootView, id);
      if (rbUrbanStibmPass == null) {
        break missingId;
      }

      id = R.id.rv__pass_list;
      ScrollView rvPassList = ViewBindings.findChildViewById(rootView, id);
      if (rvPassList == null) {
        break missingId;
      }

      id = R.id.tv__stibm_pass;
      TextView tvStibmPass = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmPass == null) {
        break missingId;
      }

      id = R.id.tv__stibm_pass_title;
      TextView tvStibmPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStibmPassTitle == null) {
        break missingId;
      }

      id = R.id.tv__urban_pass;
      TextView tvUrbanPass = ViewBindings.findChildViewById(rootView, id);
      if (tvUrbanPass == null) {
        break missingId;
      }

      id = R.id.tv_urban_stibm_pass_title;
      TextView tvUrbanStibmPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrbanStibmPassTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; rootView fills both the root and
      // the activityMain slots.
      return new FragmentStibmPassSelectionBinding((RelativeLayout) rootView, activityMain,
          bConfirmBuy, cvStibmPass, cvUrbanStibmPass, llHeader, llItemList, rbStibmPass,
          rbUrbanStibmPass, rvPassList, tvStibmPass, tvStibmPassTitle, tvUrbanPass,
          tvUrbanStibmPassTitle);
    }
    // getResourceName turns the int into a package:type/entry string, for example ending in
    // id/rb__stibm_pass, so the message names the layout's view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
