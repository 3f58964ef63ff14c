package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

/**
 * The type Fragment solution train detail binding.
 */
public final class FragmentSolutionTrainDetailBinding implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The Ll generic.
     */
    @NonNull
    public final LinearLayout llGeneric;

    /**
     * Takes views found by bind. llGeneric is a descendant of rootView, not the root itself.
     */
    public FragmentSolutionTrainDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llGeneric) {
        this.rootView = rootView;
        this.llGeneric = llGeneric;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment solution train detail binding.
     *
     * @param inflater the inflater
     * @return the fragment solution train detail binding
     */
    @NonNull
    public static FragmentSolutionTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment solution train detail binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment solution train detail binding
     */
    @NonNull
    public static FragmentSolutionTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually below, so inflate always returns the layout root.
        View root = inflater.inflate(R.layout.fragment__solution_train_detail, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment solution train detail binding.
     *
     * @param rootView the root view
     * @return the fragment solution train detail binding
     */
    @NonNull
    public static FragmentSolutionTrainDetailBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        // With one required view, the block either returns a binding or exits with id set to
        // ll__generic.
        missingId: {
            id = R.id.ll__generic;
            LinearLayout llGeneric = ViewBindings.findChildViewById(rootView, id);
            if (llGeneric == null) {
                break missingId;
            }

            return new FragmentSolutionTrainDetailBinding((LinearLayout) rootView, llGeneric);
        }
        // Reaching here means the lookup failed, and the message carries the resource name for
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
