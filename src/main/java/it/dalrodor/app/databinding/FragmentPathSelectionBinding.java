/*
 * Holds the views of the path selection layout in final fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through inflate, which passes the new root
 * to bind, or give an already inflated root to bind directly. bind finds eleven child views by id
 * in a fixed order. It either returns a binding with every field filled or throws on the first id
 * it cannot find. The root is exposed twice: as rootView, which getRoot returns, and as
 * activityMain.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentPathSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button bConfirmBuy;

  @NonNull
  public final RelativeLayout llClassSection;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llOriginDestinationSection;

  @NonNull
  public final LinearLayout llRouteList;

  @NonNull
  public final ScrollView svRouteList;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvHeaderFrom;

  @NonNull
  public final TextView tvHeaderTo;

  @NonNull
  public final TextView tvStartStation;

  /**
   * Stores the views as given without checking them; bind calls this only after every lookup
   * returned a non-null view.
   */
  public FragmentPathSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button bConfirmBuy,
      @NonNull RelativeLayout llClassSection, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llOriginDestinationSection, @NonNull LinearLayout llRouteList,
      @NonNull ScrollView svRouteList, @NonNull TextView tvClass, @NonNull TextView tvEndStation,
      @NonNull TextView tvHeaderFrom, @NonNull TextView tvHeaderTo,
      @NonNull TextView tvStartStation) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bConfirmBuy = bConfirmBuy;
    this.llClassSection = llClassSection;
    this.llHeader = llHeader;
    this.llOriginDestinationSection = llOriginDestinationSection;
    this.llRouteList = llRouteList;
    this.svRouteList = svRouteList;
    this.tvClass = tvClass;
    this.tvEndStation = tvEndStation;
    this.tvHeaderFrom = tvHeaderFrom;
    this.tvHeaderTo = tvHeaderTo;
    this.tvStartStation = tvStartStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, which is the same object as activityMain.
    return rootView;
  }

  @NonNull
  public static FragmentPathSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPathSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and bind can cast that root; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_path_selection, parent, false);
    // With attachToParent true, parent must be non-null, or addView below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPathSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // A lookup that finds nothing breaks out of this block, which skips the return and falls
    // through to the exception. The id reported is the first missing one in this order, even when
    // later ones are also absent.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.b__confirm_buy;
      // findChildViewById searches the root's descendants and skips the root itself, so every id
      // here must belong to a child of the layout root.
      Button bConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmBuy == null) {
        break missingId;
      }

      id = R.id.ll__class_section;
      RelativeLayout llClassSection = ViewBindings.findChildViewById(rootView, id);
      if (llClassSection == null) {
        break missingId;
      }

      id = R.id.ll__header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll__origin_destination_section;
      LinearLayout llOriginDestinationSection = ViewBindings.findChildViewById(rootView, id);
      if (llOriginDestinationSection == null) {
        break missingId;
      }

      id = R.id.ll__route_list;
      LinearLayout llRouteList = ViewBindings.findChildViewById(rootView, id);
      if (llRouteList == null) {
        break missingId;
      }

      id = R.id.sv__route_list;
      ScrollView svRouteList = ViewBindings.findChildViewById(rootView, id);
      if (svRouteList == null) {
        break missingId;
      }

      id = R.id.tv__class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv__endStation;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv__header_from;
      TextView tvHeaderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFrom == null) {
        break missingId;
      }

      id = R.id.tv__header_to;
      TextView tvHeaderTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTo == null) {
        break missingId;
      }

      id = R.id.tv__startStation;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      // activityMain is passed twice and fills both rootView and activityMain.
      return new FragmentPathSelectionBinding(activityMain, activityMain, bConfirmBuy,
          llClassSection, llHeader, llOriginDestinationSection, llRouteList, svRouteList, tvClass,
          tvEndStation, tvHeaderFrom, tvHeaderTo, tvStartStation);
    }
    // getResourceName turns the numeric id kept in id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
