/*
 * Wraps activity__login and finds its pager and tabs by id under the root. Both inflate overloads
 * end in bind, which either returns a binding with both children set or throws naming the first
 * view it could not find. A binding object therefore never holds a null child.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.dalrodor.app.R;

/**
 * Binding for activity__login: a LinearLayout root with pager, tabs.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which keeps
    // bind's cast valid. The view is added to the parent on the next line only when attachToParent
    // is true, so a caller passing true must also pass a parent.
    View root = inflater.inflate(R.layout.activity__login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before it searches, so breaking out of this labeled block
    // leaves id on the view that failed. Because pager is checked before tabs, a layout missing
    // both reports pager.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, pager, tabs);
    }
    // id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so a layout without tabs fails with a
    // message ending in it.dalrodor.app:id/tabs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
