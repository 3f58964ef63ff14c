/*
 * Binds the station search layout, a LinearLayout root holding one RecyclerView. inflate loads the
 * layout and passes its root to bind, which finds the list by ID and either returns a binding
 * holding both references or throws a NullPointerException naming the missing ID.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class FragmentSearchStationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSearchStationResults;

    public FragmentSearchStationBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSearchStationResults) {
        this.rootView = rootView;
        this.rvSearchStationResults = rvSearchStationResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root; it is added to
        // parent by hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchStationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, id can only hold rv__search_station_results when the block is left
        // early, so that is the only name the error message can show.
        missingId: {
            id = R.id.rv__search_station_results;
            RecyclerView rvSearchStationResults = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchStationResults == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type throws ClassCastException here,
            // after the list was already found.
            return new FragmentSearchStationBinding((LinearLayout) rootView,
                    rvSearchStationResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
