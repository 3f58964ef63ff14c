/*
 * Holds typed references to the image and name views of one service item layout. Both inflate
 * overloads build the view tree and hand it to bind, which looks up each required child by id once
 * and stores it in a final field, so callers read views from fields without further lookups. bind
 * can also wrap a tree inflated elsewhere.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvServiceName;

  public ItemServiceBinding(@NonNull LinearLayout root, @NonNull ImageView ivService,
      @NonNull TextView tvServiceName) {
    this.root = root;
    this.ivService = ivService;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container
    // while this method decides about attaching. A true attachToParent needs a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item__service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv__service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tv__service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ItemServiceBinding((LinearLayout) rootView, ivService, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name, for example
    // "it.dalrodor.app:id/tv__service_name", so a stale layout fails on bind instead of later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
