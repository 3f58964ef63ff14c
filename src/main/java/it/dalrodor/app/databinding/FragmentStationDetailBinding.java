package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * The type Fragment station detail binding.
 */
public final class FragmentStationDetailBinding implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The Tv station name.
     */
    @NonNull
    public final TextView tvStationName;

    /**
     * Takes views found by bind. tvStationName must be the TextView inside rootView.
     */
    public FragmentStationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvStationName) {
        this.rootView = rootView;
        this.tvStationName = tvStationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment station detail binding.
     *
     * @param inflater the inflater
     * @return the fragment station detail binding
     */
    @NonNull
    public static FragmentStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment station detail binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment station detail binding
     */
    @NonNull
    public static FragmentStationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root and not parent.
        View root = inflater.inflate(R.layout.fragment__station_detail, parent, false);
        // When attachToParent is true, parent must not be null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment station detail binding.
     *
     * @param rootView the root view
     * @return the fragment station detail binding
     */
    @NonNull
    public static FragmentStationDetailBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        // With one required view, the block either returns a binding or exits with id set to
        // tv__station_name.
        missingId: {
            id = R.id.tv__station_name;
            TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
            if (tvStationName == null) {
                break missingId;
            }

            return new FragmentStationDetailBinding((LinearLayout) rootView, tvStationName);
        }
        // The resource name for the failed id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
