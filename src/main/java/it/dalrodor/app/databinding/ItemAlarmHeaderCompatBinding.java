/*
 * Wraps the item__alarm_header_compat layout, a LinearLayout holding a train icon and name, in a
 * binding whose fields are set once at construction. inflate delegates to bind, which checks both
 * children before building the object.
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

public final class ItemAlarmHeaderCompatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTrainIcon;

  @NonNull
  public final TextView tvTrainName;

  public ItemAlarmHeaderCompatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTrainIcon, @NonNull TextView tvTrainName) {
    this.rootView = rootView;
    this.ivTrainIcon = ivTrainIcon;
    this.tvTrainName = tvTrainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmHeaderCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmHeaderCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while the returned view
    // stays the header root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item__alarm_header_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmHeaderCompatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the name. A layout missing both reports only the icon ID.
      id = R.id.iv__train_icon;
      ImageView ivTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainIcon == null) {
        break missingId;
      }

      id = R.id.tv__train_name;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      // The root cast comes after both lookups and throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemAlarmHeaderCompatBinding((LinearLayout) rootView, ivTrainIcon, tvTrainName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups report absence as null rather than throwing, so this is where the
    // NullPointerException is raised, naming the missing view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
