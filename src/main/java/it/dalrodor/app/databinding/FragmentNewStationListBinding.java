/*
 * Binds the required children of the fragment__new_station_list layout, whose root is a
 * LinearLayout, to typed final fields: two icons, a list and a search text field. inflate creates
 * the tree and delegates to bind. bind looks each child up by id in turn and either builds the
 * binding or throws, naming the first child it could not find.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * Class file referring to {@link R.layout#fragment__new_station_list}
 */
public final class FragmentNewStationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The view at tv__search_station must be an EditText or a subclass, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvSearchStation;

  public FragmentNewStationListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocationIcon, @NonNull ImageView ivSearchIcon,
      @NonNull RecyclerView rvList, @NonNull EditText tvSearchStation) {
    this.rootView = rootView;
    this.ivLocationIcon = ivLocationIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.rvList = rvList;
    this.tvSearchStation = tvSearchStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating without attachment, so bind always receives
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment__new_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStationListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only one id is reported
    // even when several views are absent.
    missingId: {
      id = R.id.iv__location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv__search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // Unlike the other ids here, rv__list is resolved against the it.lanrotor.stibm R class.
      id = it.lanrotor.stibm.R.id.rv__list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv__search_station;
      EditText tvSearchStation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStation == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the bound tree has a
      // different root type.
      return new FragmentNewStationListBinding((LinearLayout) rootView, ivLocationIcon,
          ivSearchIcon, rvList, tvSearchStation);
    }
    // id still holds the id of the lookup that returned null; it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
