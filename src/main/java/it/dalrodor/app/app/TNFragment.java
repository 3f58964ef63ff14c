/*
 * Base fragment offering a per-fragment key-value cache, shortcuts to the application and its REST
 * interface, and toolbar and menu handling. On attach it sets the toolbar elevation to zero when
 * hosted in a TNActivity, and it clears the menu before subclasses add their items.
 */
package it.dalrodor.app.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.dalrodor.app.client.TNRestInterface;

import java.util.HashMap;

public class TNFragment extends Fragment {

    /**
     * The cache lives only as long as this fragment object and is not written to the saved state,
     * so it is empty after the fragment is recreated.
     */
    public final HashMap<String, Object> cachedResults = new HashMap<>();

    public Object getCachedResult(String key) {
        return cachedResults.get(key);
    }

    public TNRestInterface getRestInterface() {
        return TNApplication.instance.getRestInterface();
    }

    /**
     * Returns null when the fragment is detached, because getActivity returns null and the
     * resulting exception is caught.
     */
    public TNApplication getTnApplication() {
        try {
            Activity activity = getActivity();
            return (TNApplication) activity.getApplication();
        } catch (Exception ignore) {

        }
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setToolbarElevation(0.0f);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if(menu != null) {
            // Items added by the activity or earlier fragments are removed, so subclasses must add
            // their own items after calling super.
            menu.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    public void setCachedResult(String key, Object object) {
        cachedResults.put(key, object);
    }

    public void setToolbarElevation(float elevation) {
        FragmentActivity activity = getActivity();
        // Hosts of any other type are left unchanged.
        if (activity instanceof TNActivity) {
            ((TNActivity)activity).setToolbarElevation(elevation);
        }
    }
}
