/*
 * Holds the informative web view layout: a ScrollView root that contains a RecyclerView and a
 * WebView. inflate builds the layout from it.dalrodor.app.R and passes its root to bind. bind
 * finds the list by an id from the imported it.lanrotor.stibm.R and the web view by an id from
 * it.dalrodor.app.R. It then returns a binding or throws, naming the first id that has no matching
 * descendant.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.lanrotor.stibm.R;

public final class FragmentProfileInformativeWebViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final WebView webView;

  public FragmentProfileInformativeWebViewBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvList, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInformativeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInformativeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root, not parent; attaching afterwards
    // through addView needs a non-null parent.
    View root = inflater.inflate(it.dalrodor.app.R.layout.fragment__profile_informative_web_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInformativeWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this block, skipping the return; the list is checked before
    // the web view, so the list id is reported when both are missing.
    missingId: {
      // rv__list comes from the imported R while web_view and the layout come from
      // it.dalrodor.app.R; both ids must be present in the inflated layout.
      id = R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = it.dalrodor.app.R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after both lookups succeed, so a different root type
      // throws ClassCastException here.
      return new FragmentProfileInformativeWebViewBinding((ScrollView) rootView, rvList, webView);
    }
    // getResourceName turns the failing id into its full package:type/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
