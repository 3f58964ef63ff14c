/*
 * Binds the train search layout: a LinearLayout root with a results RecyclerView and two nested
 * placeholder layouts, loading and nocontent, each wrapped in its own binding. bind looks up the
 * three children in order, passes each placeholder's view to that binding's bind, and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class FragmentSearchTrainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding built from the view found under R.id.loading, rather than the raw view
     * itself.
     */
    @NonNull
    public final DefaultPlaceholderLoadingBinding loading;

    @NonNull
    public final DefaultPlaceholderNocontentBinding nocontent;

    @NonNull
    public final RecyclerView rvSearchResults;

    public FragmentSearchTrainBinding(@NonNull LinearLayout rootView,
            @NonNull DefaultPlaceholderLoadingBinding loading,
            @NonNull DefaultPlaceholderNocontentBinding nocontent,
            @NonNull RecyclerView rvSearchResults) {
        this.rootView = rootView;
        this.loading = loading;
        this.nocontent = nocontent;
        this.rvSearchResults = rvSearchResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchTrainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchTrainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so bind receives the layout root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_train, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchTrainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Called as soon as the placeholder view is found, before nocontent and
            // rv__search_results are looked up; anything this call throws escapes bind directly
            // instead of going through the missing-ID message below.
            DefaultPlaceholderLoadingBinding binding_loading = DefaultPlaceholderLoadingBinding.bind(loading);

            id = R.id.nocontent;
            View nocontent = ViewBindings.findChildViewById(rootView, id);
            if (nocontent == null) {
                break missingId;
            }
            DefaultPlaceholderNocontentBinding binding_nocontent = DefaultPlaceholderNocontentBinding.bind(nocontent);

            id = R.id.rv__search_results;
            RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResults == null) {
                break missingId;
            }

            // Receives the wrapper bindings rather than the raw placeholder views, with rootView
            // cast to LinearLayout, which throws ClassCastException for any other root type.
            return new FragmentSearchTrainBinding((LinearLayout) rootView, binding_loading,
                    binding_nocontent, rvSearchResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
