/*
 * Fragment that shows a single layout resource, chosen through newInstance and stored in its
 * arguments, with no behaviour of its own.
 */
package it.dalrodor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class TNEmptyFragment extends Fragment {

    /**
     * Stores the layout id under ARG_LAYOUT so it survives fragment recreation.
     */
    public static TNEmptyFragment newInstance(int layout) {

        Bundle args = new Bundle();
        args.putInt("ARG_LAYOUT", layout);
        TNEmptyFragment fragment = new TNEmptyFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Needs arguments set by newInstance. Inflating with a null parent means the root's layout
        // params are not applied from the container.
        return inflater.inflate(getArguments().getInt("ARG_LAYOUT"), null);

    }
}
