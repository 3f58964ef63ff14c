/*
 * Holds typed references to a passenger data input screen with a RelativeLayout root, a confirm
 * button and a RecyclerView list. An inflate overload inflates the layout and passes its root to
 * bind. bind finds the button and the list by id and throws a NullPointerException naming the
 * first one missing. The container field is not looked up; it is filled with the root itself.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentPassengerDataInputListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final RecyclerView list;

  /**
   * bind fills this with the same object as rootView, so both fields refer to one layout.
   */
  @NonNull
  public final RelativeLayout rlPassengerDataInputContainer;

  public FragmentPassengerDataInputListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bConfirm, @NonNull RecyclerView list,
      @NonNull RelativeLayout rlPassengerDataInputContainer) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.list = list;
    this.rlPassengerDataInputContainer = rlPassengerDataInputContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengerDataInputListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengerDataInputListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_passenger_data_input_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengerDataInputListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id naming
    // whichever of the two views was not found.
    missingId: {
      id = R.id.bConfirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast; a root that is not a RelativeLayout fails
      // here with a ClassCastException once both lookups have passed.
      RelativeLayout rlPassengerDataInputContainer = (RelativeLayout) rootView;

      return new FragmentPassengerDataInputListBinding((RelativeLayout) rootView, bConfirm, list,
          rlPassengerDataInputContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
