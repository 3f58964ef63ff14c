/*
 * Inflates the orders-history from/to date picker dialog layout and keeps typed references to its
 * RelativeLayout root, two buttons, a TabLayout and a ViewPager. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and then either builds the holder or
 * throws, naming the first id it could not find. Callers read the public final fields after
 * binding; nothing here attaches listeners or changes the views.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.dalrodor.app.R;

public final class DialogFragmentOrdersHistoryDatePickerFromToBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind casts the view it receives to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOrdersHistoryFromToCancel;

  @NonNull
  public final Button btnOrdersHistoryFromToOk;

  @NonNull
  public final TabLayout tlOrdersHistoryFromToTabs;

  @NonNull
  public final ViewPager vpOrdersHistoryFromTo;

  public DialogFragmentOrdersHistoryDatePickerFromToBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOrdersHistoryFromToCancel, @NonNull Button btnOrdersHistoryFromToOk,
      @NonNull TabLayout tlOrdersHistoryFromToTabs, @NonNull ViewPager vpOrdersHistoryFromTo) {
    this.rootView = rootView;
    this.btnOrdersHistoryFromToCancel = btnOrdersHistoryFromToCancel;
    this.btnOrdersHistoryFromToOk = btnOrdersHistoryFromToOk;
    this.tlOrdersHistoryFromToTabs = tlOrdersHistoryFromToTabs;
    this.vpOrdersHistoryFromTo = vpOrdersHistoryFromTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOrdersHistoryDatePickerFromToBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still gets layout params built from
   * parent, then adds it by hand. Inflating with attach set would return parent instead of the new
   * root, and bind would then search the wrong view. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogFragmentOrdersHistoryDatePickerFromToBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment__orders_history_date_picker_from_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOrdersHistoryDatePickerFromToBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step overwrites id before searching, so when the block is left, id holds exactly the
    // absent view's id and the lookups after it never run.
    missingId: {
      id = R.id.btn__orders_history_from_to_cancel;
      Button btnOrdersHistoryFromToCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdersHistoryFromToCancel == null) {
        break missingId;
      }

      id = R.id.btn__orders_history_from_to_ok;
      Button btnOrdersHistoryFromToOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdersHistoryFromToOk == null) {
        break missingId;
      }

      id = R.id.tl__orders_history_from_to_tabs;
      TabLayout tlOrdersHistoryFromToTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlOrdersHistoryFromToTabs == null) {
        break missingId;
      }

      id = R.id.vp__orders_history_from_to;
      ViewPager vpOrdersHistoryFromTo = ViewBindings.findChildViewById(rootView, id);
      if (vpOrdersHistoryFromTo == null) {
        break missingId;
      }

      return new DialogFragmentOrdersHistoryDatePickerFromToBinding((RelativeLayout) rootView,
          btnOrdersHistoryFromToCancel, btnOrdersHistoryFromToOk, tlOrdersHistoryFromToTabs,
          vpOrdersHistoryFromTo);
    }
    // If only the OK button is missing, the cancel lookup succeeds, id is left at
    // btn__orders_history_from_to_ok, and the message ends with the package name followed by
    // :id/btn__orders_history_from_to_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
