/*
 * Fragment that inflates the station detail layout and adds no behaviour of its own.
 */
package it.dalrodor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNFragment;

public class TNStationDetailFragment extends TNFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View v = inflater.inflate(R.layout.fragment__station_detail, null);

        return v;

    }
}
